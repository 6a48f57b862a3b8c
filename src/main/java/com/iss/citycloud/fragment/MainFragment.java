/*
 * Hosts five tab pages in a single container and switches which one is visible when a bottom tab
 * button is tapped. All five pages are created once and then only shown or hidden. mSelectIndex
 * records the visible page and serves three purposes: it is the page hidden on the next switch, it
 * picks which TabButton is highlighted, and it is saved in the state bundle and restored with it.
 * The status bar colour is set on each switch. A main-thread EventBus subscription lets other code
 * push a new fragment through start.
 */
package com.iss.citycloud.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.iss.citycloud.R;
import com.iss.citycloud.base.BaseFragment;
import com.iss.citycloud.event.MainFgStartEvent;
import com.iss.citycloud.fragment.affair.AffairFragment;
import com.iss.citycloud.fragment.life.LifeFragment;
import com.iss.citycloud.widget.TabButton;

import java.util.ArrayList;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainFragment extends BaseFragment {
    /**
     * Holds the five pages, indexed by FIRST..FIFTH. The same indices address tabButtons, so the
     * slot order here must match the add order in bindView.
     */
    private SupportFragment[] mFragments = new SupportFragment[5];
    /**
     * Cached in onCreateView and used by statusBarColor to recolour the status bar.
     */
    private Window window;

    private HomepageFragment homeFragment;
    @BindView(R.id.mainfg_tab_home)
    TabButton mainfgTabHome;
    @BindView(R.id.mainfg_tab_work)
    TabButton mainfgTabWork;
    @BindView(R.id.mainfg_tab_live)
    TabButton mainfgTabService;
    @BindView(R.id.mainfg_tab_news)
    TabButton mainfgTabNews;
    @BindView(R.id.mainfg_tab_me)
    TabButton mainfgTabMe;

    /**
     * These indices are shared by mFragments, tabButtons and mSelectIndex. For example, the work
     * tab is SECOND = 1, so its page is mFragments[1] and its button is tabButtons.get(1).
     */
    public static final int FIRST = 0;
    public static final int SECOND = 1;
    public static final int THIRD = 2;
    public static final int FOURTH = 3;
    public static final int FIFTH = 4;

    /**
     * The index of the page currently shown. It is passed as the page to hide on the next tab
     * click, so it must always name the visible page.
     */
    private int mSelectIndex = FIRST;

    private ArrayList<TabButton> tabButtons;

    /**
     * Runs on the main thread; a null event is ignored. Otherwise the event's targetFragment is
     * opened with start from this fragment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MainFgStartEvent result){
        if(result != null){
            start(result.targetFragment);
        }
    }

    public static MainFragment newInstance() {
        Bundle args = new Bundle();
        MainFragment fragment = new MainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_main, container, false);
        ButterKnife.bind(this, mView);
        // The isRegistered guard is needed because onCreateView can run again on the same
        // instance, and EventBus throws if a subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        window = getActivity().getWindow();

        // On a fresh start all five pages are built and loaded into mainfg_main_layout. Only the
        // page at FIRST is shown, so later switches only toggle visibility.
        if (savedInstanceState == null) {
            mFragments[FIRST] = HomepageFragment.newInstance();
            mFragments[SECOND] = AffairFragment.newInstance();
            mFragments[THIRD] = LifeFragment.newInstance();
            mFragments[FOURTH] = InformationFragment.newInstance();
            mFragments[FIFTH] = MyFragment.newInstance();

            loadMultipleRootFragment(R.id.mainfg_main_layout, FIRST, mFragments[FIRST], mFragments[SECOND], mFragments[THIRD], mFragments[FOURTH], mFragments[FIFTH]);
        } else {
            // 恢复已存在的子Fragment
            mFragments[FIRST] = findChildFragment(HomepageFragment.class);
            mFragments[SECOND] = findChildFragment(AffairFragment.class);
            mFragments[THIRD] = findChildFragment(LifeFragment.class);
            mFragments[FOURTH] = findChildFragment(InformationFragment.class);
            mFragments[FIFTH] = findChildFragment(MyFragment.class);
            // A missing key falls back to FIRST, the same page a fresh start shows.
            mSelectIndex = savedInstanceState.getInt("mSelectIndex", FIRST);
        }

        return mView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same key that onCreateView reads back when restoring.
        outState.putInt("mSelectIndex", mSelectIndex);
    }

    @Override
    public void bindView() {
        // The add order fixes each button's index: home 0, work 1, live 2, news 3, me 4. It must
        // match the FIRST..FIFTH slots in mFragments.
        tabButtons = new ArrayList<>();
        tabButtons.add(mainfgTabHome);
        tabButtons.add(mainfgTabWork);
        tabButtons.add(mainfgTabService);
        tabButtons.add(mainfgTabNews);
        tabButtons.add(mainfgTabMe);
    }

    @Override
    public void initEvent() {
        // Highlights the button at mSelectIndex, which after a restore may not be FIRST. It relies
        // on tabButtons already being filled.
        updateTabs();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initHttp() {

    }

    @OnClick({R.id.mainfg_tab_home, R.id.mainfg_tab_work, R.id.mainfg_tab_live, R.id.mainfg_tab_news, R.id.mainfg_tab_me})
    public void onViewClicked(View view) {
        // Each case must call showHideFragment before overwriting mSelectIndex, because the old
        // index names the page to hide. Example: on home (0), tapping news shows mFragments[3],
        // hides mFragments[0] and sets the index to 3. Only the home tab uses standard_bg; the
        // other four use white.
        switch (view.getId()) {
            case R.id.mainfg_tab_home:
                showHideFragment(mFragments[FIRST], mFragments[mSelectIndex]);
                mSelectIndex = FIRST;
                statusBarColor(R.color.standard_bg);
                updateTabs();
                break;
            case R.id.mainfg_tab_work:
                showHideFragment(mFragments[SECOND], mFragments[mSelectIndex]);
                mSelectIndex = SECOND;
                statusBarColor(R.color.white);
                updateTabs();
                break;
            case R.id.mainfg_tab_live:
                showHideFragment(mFragments[THIRD], mFragments[mSelectIndex]);
                mSelectIndex = THIRD;
                statusBarColor(R.color.white);
                updateTabs();
                break;
            case R.id.mainfg_tab_news:
                showHideFragment(mFragments[FOURTH], mFragments[mSelectIndex]);
                mSelectIndex = FOURTH;
                statusBarColor(R.color.white);
                updateTabs();
                break;
            case R.id.mainfg_tab_me:
                showHideFragment(mFragments[FIFTH], mFragments[mSelectIndex]);
                mSelectIndex = FIFTH;
                statusBarColor(R.color.white);
                updateTabs();
                break;
        }
    }

    private void updateTabs() {
        // Exactly one button ends up selected, the one at mSelectIndex's position. For example, an
        // index of 2 selects only the third button.
        for (int i=0; i<tabButtons.size(); ++i)
            tabButtons.get(i).setTabSelected(i == mSelectIndex);
    }

    private void statusBarColor(int colorId) {
        // Acts only on API 23 (M) and later; on older versions the colour stays unchanged.
        // Translucent status must be cleared and bar-background drawing enabled, otherwise
        // setStatusBarColor has no visible effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(getActivity(), colorId));//设置颜色
        }
    }
}
