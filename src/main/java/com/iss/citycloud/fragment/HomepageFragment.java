/*
 * Drives the home tab: it binds its views, gets a HomeTabModel and renders what the model's four
 * LiveData streams deliver, which are the recommended services, the headline flipper, the weather
 * and the city info. The recommend result fills two fixed eight-slot icon grids and a paged list
 * of three items per page with a dot indicator. The city-info result is compared with the city
 * cached in CacheManage and may raise a location popup. Accepting the popup caches that city and
 * posts a CityChangeEvent, which comes back through onEventBus to updateCity. homeTabModel is
 * assigned only in bindView, so initHttp, updateCity and the click handler depend on bindView
 * having run first.
 */
package com.iss.citycloud.fragment;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.TimeUtils;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.iss.citycloud.R;
import com.iss.citycloud.activity.SelectCityActivity;
import com.iss.citycloud.activity.loginregister.LoginActivity;
import com.iss.citycloud.activity.qrcode.CaptureActivity;
import com.iss.citycloud.activity.search.SearchActivity;
import com.iss.citycloud.activity.service.ServiceNavigationActivity;
import com.iss.citycloud.activity.xiaomi.XiaoMiActivity;
import com.iss.citycloud.adapter.HomepageViewpagerAdapter;
import com.iss.citycloud.base.BaseFragment;
import com.iss.citycloud.cache.CacheManage;
import com.iss.citycloud.event.CityChangeEvent;
import com.iss.citycloud.network.v1.entity.HRApplicationInfo;
import com.iss.citycloud.network.v1.entity.HRServiceGetCityList;
import com.iss.citycloud.network.v1.entity.HRServiceListSvcRecommend;
import com.iss.citycloud.network.v1.entity.HRViewFlipper;
import com.iss.citycloud.network.v1.entity.tianqi.HttpCaiYunTianQiResult;
import com.iss.citycloud.util.FrescoBuilder;
import com.iss.citycloud.util.WeatherUtil;
import com.iss.citycloud.view.LocationPopupWindow;
import com.iss.citycloud.viewmodel.HomeTabModel;
import com.iss.citycloud.widget.MyViewFlipper;
import com.iss.citycloud.widget.NormalToast;
import com.iss.citycloud.widget.statuslayout.MyStatusLayout;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.circlenavigator.CircleNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomepageFragment extends BaseFragment {
    /**
     * Replaced by the A2 list of every recommend result, and starts out empty; createViewpager
     * derives the page count from it and hands it to the pager adapter.
     */
    List<HRServiceListSvcRecommend.ResultBean.A2Bean> A2BeanList = new ArrayList<>();
    /**
     * Number of pager pages at three items per page, and also the dot count for the indicator; it
     * is 1 until the first recommend result arrives.
     */
    int size = 1;
    /**
     * Page views, rebuilt from scratch on every createViewpager call.
     */
    private List<View> viewlist;
    @BindView(R.id.home_tab_scan)
    LinearLayout homeTabScan;
    @BindView(R.id.home_tab_search)
    LinearLayout homeTabSearch;
    @BindView(R.id.home_tab_xiaomi)
    ImageView homeTabXiaomi;
    @BindView(R.id.home_tab_city)
    TextView cityTv;
    @BindView(R.id.home_tab_city_time)
    TextView city_timeTv;
    @BindView(R.id.home_tab_weather_empty)
    TextView weatherEmptyTv;
    @BindView(R.id.home_tab_pm)
    TextView pmTv;
    @BindView(R.id.home_tab_tempture)
    TextView temptureTv;
    @BindView(R.id.home_tab_weather_describe)
    TextView weatherDescribeTv;
    @BindView(R.id.home_banner_car_root)
    LinearLayout bannerRootRl;
    @BindView(R.id.home_banner_nocar_root)
    LinearLayout bannerNoCarRootRl;
    @BindView(R.id.weather_nocar_empty)
    TextView noCarEmptyTv;
    @BindView(R.id.weather_nocar_date)
    TextView noCarDateTv;
    @BindView(R.id.weather_nocar_pm)
    TextView noCarPmTv;
    @BindView(R.id.weather_nocar_tempture)
    TextView noCarTemtureTv;
    @BindView(R.id.weather_nocar_cloud)
    TextView noCarCloudTv;
    @BindView(R.id.weather_nocar_weather)
    TextView noCarWeatherTv;
    @BindView(R.id.weather_nocar_humidity)
    TextView noCarHumidityTv;
    @BindView(R.id.home_tab_root)
    RelativeLayout rootRl;
    @BindView(R.id.homepage_viewpager)
    ViewPager homepageViewpager;
    @BindView(R.id.homepage_indicator)
    MagicIndicator homepageIndicator;
    @BindView(R.id.homepage_viewpager_notice)
    TextView homepageViewpagerNotice;
    @BindView(R.id.viewflipper_homepage_cstt_layout)
    MyViewFlipper viewflipperHomepageCsttLayout;
    @BindView(R.id.iv_homepage_shjf)
    SimpleDraweeView ivHomepageShjf;
    @BindView(R.id.iv_homepage_wzcx)
    SimpleDraweeView ivHomepageWzcx;
    @BindView(R.id.iv_homepage_qcby)
    SimpleDraweeView ivHomepageQcby;
    @BindView(R.id.iv_homepage_edsfz)
    SimpleDraweeView ivHomepageEdsfz;
    @BindView(R.id.iv_homepage_ghyy)
    SimpleDraweeView ivHomepageGhyy;
    @BindView(R.id.iv_homepage_sjjf)
    SimpleDraweeView ivHomepageSjjf;
    @BindView(R.id.iv_homepage_cjrj)
    SimpleDraweeView ivHomepageCjrj;
    @BindView(R.id.iv_homepage_gd)
    SimpleDraweeView ivHomepageGd;
    @BindView(R.id.iv_homepage_hydj)
    SimpleDraweeView ivHomepageHydj;
    @BindView(R.id.iv_homepage_wzcj)
    SimpleDraweeView ivHomepageWzcj;
    @BindView(R.id.iv_homepage_gssb)
    SimpleDraweeView ivHomepageGssb;
    @BindView(R.id.iv_homepage_fccx)
    SimpleDraweeView ivHomepageFccx;
    @BindView(R.id.iv_homepage_sfz)
    SimpleDraweeView ivHomepageSfz;
    @BindView(R.id.iv_homepage_hz)
    SimpleDraweeView ivHomepageHz;
    @BindView(R.id.iv_homepage_gjjdk)
    SimpleDraweeView ivHomepageGjjdk;
    @BindView(R.id.iv_homepage_ylj)
    SimpleDraweeView ivHomepageYlj;
    @BindView(R.id.tv_homepage_shjf)
    TextView tvHomepageShjf;
    @BindView(R.id.tv_homepage_wzcx)
    TextView tvHomepageWzcx;
    @BindView(R.id.tv_homepage_qcby)
    TextView tvHomepageQcby;
    @BindView(R.id.tv_homepage_edsfz)
    TextView tvHomepageEdsfz;
    @BindView(R.id.tv_homepage_ghyy)
    TextView tvHomepageGhyy;
    @BindView(R.id.tv_homepage_sjjf)
    TextView tvHomepageSjjf;
    @BindView(R.id.tv_homepage_cjrj)
    TextView tvHomepageCjrj;
    @BindView(R.id.tv_homepage_gd)
    TextView tvHomepageGd;
    @BindView(R.id.tv_homepage_gssb)
    TextView tvHomepageGssb;
    @BindView(R.id.tv_homepage_hydj)
    TextView tvHomepageHydj;
    @BindView(R.id.tv_homepage_wzcj)
    TextView tvHomepageWzcj;
    @BindView(R.id.tv_homepage_hz)
    TextView tvHomepageHz;
    @BindView(R.id.tv_homepage_gjjdk)
    TextView tvHomepageGjjdk;
    @BindView(R.id.tv_homepage_ylj)
    TextView tvHomepageYlj;
    @BindView(R.id.tv_homepage_fccx)
    TextView tvHomepageFccx;
    @BindView(R.id.tv_homepage_sfz)
    TextView tvHomepageSfz;
    @BindView(R.id.home_total_root)
    MyStatusLayout home_total_root;
    @BindView(R.id.home_tab_title_ll)
    LinearLayout homeTabTitleLl;
    @BindView(R.id.home_tab_city_ll)
    LinearLayout homeTabCityLl;
    @BindView(R.id.home_tab_weather_ll)
    LinearLayout homeTabWeatherLl;
    @BindView(R.id.home_tab_banner_iv)
    SimpleDraweeView bannerIv;
    @BindView(R.id.homepage_viewpager_layout)
    RelativeLayout homepageViewpagerLayout;
    /**
     * Created in bindView; it owns the network requests whose results the observers below render.
     */
    private HomeTabModel homeTabModel;

    /**
     * Runs on the main thread whenever a CityChangeEvent is posted, including the one posted by
     * locationSuceess, and re-reads the cached city.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(CityChangeEvent result) {
        updateCity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated with attachToRoot false because the fragment manager attaches the
        // returned view itself.
        mView = inflater.inflate(R.layout.fragment_homepage, container, false);
        // Fills every @BindView field from mView; until this runs all of those view fields are
        // null.
        ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void bindView() {
        // Scoping the model to this fragment keeps the same instance, and its LiveData, across
        // configuration changes of the fragment.
        homeTabModel = ViewModelProviders.of(this).get(HomeTabModel.class);
        // The order inside onChanged matters: initA1BeanRecommend replaces A2BeanList, and
        // createViewpager then reads it, so swapping the two calls would page the previous
        // result's list.
        homeTabModel.getListRecommend().observe(this, new Observer<HRServiceListSvcRecommend.ResultBean>() {
            @Override
            public void onChanged(@Nullable HRServiceListSvcRecommend.ResultBean resultBean) {
                initA1BeanRecommend(resultBean);
                createViewpager();
            }
        });


        //为viewFlipper赋值
        homeTabModel.getViewFlipperData().observe(this, new Observer<HRViewFlipper.ResultBean>() {
            @Override
            public void onChanged(@Nullable HRViewFlipper.ResultBean resultBean) {
                initViewFlipper(resultBean);
            }
        });

        //天气
        homeTabModel.getWeatherInfo().observe(this, new Observer<HttpCaiYunTianQiResult>() {
            @Override
            public void onChanged(@Nullable HttpCaiYunTianQiResult result) {
                setWeather(result);
            }
        });

        //根据cityid查询城市信息
        homeTabModel.getCityInfo().observe(this, new Observer<HRServiceGetCityList.ResultBean>() {
            @Override
            public void onChanged(@Nullable final HRServiceGetCityList.ResultBean resultInfo) {
                // A null city info is treated as a failed location.
                if (resultInfo == null) {
                    //定位失败
                    locationFail();
                } else {
                    //定位成功
                    final HRServiceGetCityList.ResultBean localCity = CacheManage.getV2CityInfo();
                    // The detected city is offered when no city is cached or when it differs from
                    // the cached name; if it matches, nothing is shown. This is what stops the
                    // popup from reappearing after the user accepts a city, because updateCity
                    // then requests that same city again.
                    if (localCity == null || TextUtils.isEmpty(localCity.getCitysiteName())) {
                        //没有选择城市
                        locationSuceess(resultInfo.getCitysiteName(), resultInfo);
                    } else if (!localCity.getCitysiteName().equals(resultInfo.getCitysiteName())) {
                        locationSuceess(resultInfo.getCitysiteName(), resultInfo);
                    }
                }
            }
        });
        // Runs after every observer is registered, so the city-info answer it requests is
        // received, and the cached city label and banner show at once.
        updateCity();
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initHttp() {
        // Starts the requests whose results reach the recommend, flipper and weather observers
        // registered in bindView.
        homeTabModel.initHttp();
        homeTabModel.initRecommendHttp();
    }

    @OnClick({R.id.home_tab_city_ll, R.id.home_tab_search, R.id.home_tab_scan, R.id.home_tab_xiaomi})
    void click(View v) {
        // Search and the assistant entry both need the model to hold city info; otherwise a toast
        // is shown and nothing opens.
        switch (v.getId()) {
            case R.id.home_tab_city_ll:
                Intent cityIntent = new Intent(getActivity(), SelectCityActivity.class);
                startActivity(cityIntent);
                break;
            case R.id.home_tab_search:
                if (!homeTabModel.isHaveCityInfo()) {
                    NormalToast.showToast(getActivity(), "请先选择城市站点");
                    break;
                }
                Intent searchIntent = new Intent(getActivity(), SearchActivity.class);
                startActivity(searchIntent);
                break;
            case R.id.home_tab_scan:
                Intent scanCenterIntent = new Intent(getActivity(), CaptureActivity.class);
                startActivity(scanCenterIntent);
                break;
            case R.id.home_tab_xiaomi:
                if (!homeTabModel.isHaveCityInfo()) {
                    NormalToast.showToast(getActivity(), "请先选择城市站点");
                    break;
                }

                // The assistant additionally needs a login; users who are not logged in are sent
                // to LoginActivity instead, and the assistant is not opened afterwards by this
                // code.
                if (!CacheManage.isLogin()) {
                    Intent loginIntent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(loginIntent);
                    break;
                }

                Intent xiaomiCenterIntent = new Intent(getActivity(), XiaoMiActivity.class);
                startActivity(xiaomiCenterIntent);
                break;

        }
    }

    /**
     * Attaches an empty argument Bundle; no state is passed in, so everything is loaded later
     * through the model.
     */
    public static HomepageFragment newInstance() {
        Bundle args = new Bundle();
        HomepageFragment fragment = new HomepageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds a CommonNavigator with one title view per page, taken from size, so it must run after
     * size has been recomputed. Each title view inflates a single dot image that switches between
     * the selected and unselected drawables. No indicator line is drawn, because getIndicator
     * returns null. ViewPagerHelper forwards page scroll and selection events from the pager to
     * the navigator.
     */
    public void initMaginc() {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return size == 0 ? 0 : size;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                // The context parameter is not used; the dot view is built from the hosting
                // activity.
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(getActivity());
                commonPagerTitleView.setContentView(R.layout.item_homepage_indicator);
                final ImageView titleImg = (ImageView) commonPagerTitleView.findViewById(R.id.iv_indicator);
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {

                    @Override
                    public void onSelected(int index, int totalCount) {
                        titleImg.setImageResource(R.drawable.indicator_selected);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        titleImg.setImageResource(R.drawable.indicator_unselected);
                    }

                    // Scroll progress is ignored, so a dot changes only when a page is fully
                    // selected or deselected.
                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return null;
            }
        });
        homepageIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(homepageIndicator, homepageViewpager);
    }

    /**
     * Alternative indicator that draws size blue circles; with follow-touch off, the highlight
     * moves only on page selection and not while dragging.
     */
    public void initMagicIndicator2() {
        CircleNavigator circleNavigator = new CircleNavigator(getActivity());
        circleNavigator.setFollowTouch(false);
        circleNavigator.setCircleCount(size);
        circleNavigator.setCircleColor(Color.BLUE);
        homepageIndicator.setNavigator(circleNavigator);
        ViewPagerHelper.bind(homepageIndicator, homepageViewpager);
    }

    /**
     * Page count is the ceiling of the item count over three. For example, 2 items give 1 page, 6
     * give 6/3 = 2, and 7 give 7/3 = 2 plus 1 for the remainder, so 3. An empty or null list gives
     * 0 pages and shows the notice text instead.
     */
    public void createViewpager() {
        if (A2BeanList != null && A2BeanList.size() != 0) {
            homepageViewpagerNotice.setVisibility(View.INVISIBLE);
            if (A2BeanList.size() <= 3) {
                size = 1;
            } else if (A2BeanList.size() % 3 == 0) {
                size = A2BeanList.size() / 3;
            } else {
                size = A2BeanList.size() / 3 + 1;
            }
        } else {
            size = 0;
            homepageViewpagerNotice.setVisibility(View.VISIBLE);
        }

        // Pages are inflated empty with no parent; the adapter receives the page views together
        // with A2BeanList and is responsible for filling them.
        viewlist = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_homepage_viewpager, null);
            viewlist.add(view);
        }

        final HomepageViewpagerAdapter homepageViewpagerAdapter = new HomepageViewpagerAdapter(viewlist, getContext(), A2BeanList);

        homepageViewpager.setAdapter(homepageViewpagerAdapter);
        // A fresh adapter is set on every recommend result, and the pager is reset to the first
        // page.
        homepageViewpagerAdapter.notifyDataSetChanged();
        homepageViewpager.setCurrentItem(0);
        // Touches on the surrounding layout are forwarded to the pager, so swipes that land
        // outside the pager's own bounds still turn pages.
        homepageViewpagerLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return homepageViewpager.dispatchTouchEvent(event);
            }
        });
        // Rebuilt after the adapter is set so the dot count matches the new size.
        initMaginc();
    }

    /**
     * Fills two parallel grids of eight icon and label pairs from the A1 and A3 lists; index i of
     * each list maps to slot i. Every slot is first reset to the local default icon and text and
     * made unclickable. It is then overwritten only if the list has an item at i, so slots beyond
     * a list's length, or all of them when a list is null, keep the default. Only the first eight
     * items of each list are ever shown.
     */
    public void initA1BeanRecommend(HRServiceListSvcRecommend.ResultBean resultBean) {
        final SimpleDraweeView[] recommendA1Views = {ivHomepageShjf, ivHomepageWzcx, ivHomepageQcby, ivHomepageEdsfz, ivHomepageGhyy, ivHomepageSjjf, ivHomepageCjrj, ivHomepageGd};
        final TextView[] recommendA1TextViews = {tvHomepageShjf, tvHomepageWzcx, tvHomepageQcby, tvHomepageEdsfz, tvHomepageGhyy, tvHomepageSjjf, tvHomepageCjrj, tvHomepageGd};
        final SimpleDraweeView[] recommendA3Views = {ivHomepageHydj, ivHomepageWzcj, ivHomepageGssb, ivHomepageFccx, ivHomepageSfz, ivHomepageHz, ivHomepageGjjdk, ivHomepageYlj};
        final TextView[] recommendA3TextViews = {tvHomepageHydj, tvHomepageWzcj, tvHomepageGssb, tvHomepageFccx, tvHomepageSfz, tvHomepageHz, tvHomepageGjjdk, tvHomepageYlj};
        // Fresco resource URI pointing at a bundled drawable by its resource id, used as the
        // default icon of each slot.
        String initicon = "res://" + getContext().getPackageName() + "/" + R.drawable.home_ruzhu;
        List<HRServiceListSvcRecommend.ResultBean.A1Bean> A1List = resultBean.getA1();
        List<HRServiceListSvcRecommend.ResultBean.A3Bean> A3List = resultBean.getA3();
        A2BeanList = resultBean.getA2();
        for (int i = 0; i < recommendA1Views.length; i++) {
            FrescoBuilder.newBuilder(recommendA1Views[i], initicon).setFailUrl(R.drawable.base_placeholder).show();
            recommendA1TextViews[i].setText("服务入驻");
            // The reset matters because slots are reused across results; setOnClickListener below
            // makes a slot clickable again only when its item has an application.
            recommendA1Views[i].setClickable(false);

            FrescoBuilder.newBuilder(recommendA3Views[i], initicon).setFailUrl(R.drawable.base_placeholder).show();
            recommendA3TextViews[i].setText("服务入驻");
            recommendA3Views[i].setClickable(false);

            if (A1List != null && A1List.size() > i) {
                final HRApplicationInfo A1hrApplicationInfo = A1List.get(i).getApplication();
                // Icon choice: with no application, the item's default icon is used; otherwise the
                // item's own icon if it is non-null, falling back to the application's file URL.
                // The label likewise uses the place name when there is no application, and
                // otherwise the application name or a fixed fallback when that name is null.
                FrescoBuilder.newBuilder(recommendA1Views[i], A1hrApplicationInfo == null ? A1List.get(i).getDefaultIcon() :
                        A1List.get(i).getIcon() == null ? A1hrApplicationInfo.getFileUrl() :
                                A1List.get(i).getIcon()).setFailUrl(R.drawable.base_placeholder).show();
                recommendA1TextViews[i].setText(A1hrApplicationInfo == null ? A1List.get(i).getPlaceName() :
                        A1hrApplicationInfo.getAppName() == null ? "未知" : A1hrApplicationInfo.getAppName());
                if (A1hrApplicationInfo != null) {
                    recommendA1Views[i].setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent recommedIntent = new Intent(getActivity(), ServiceNavigationActivity.class);
                            Bundle bundle = new Bundle();
                            // The application object is passed whole as a Serializable extra under
                            // "applicationinfo", which ServiceNavigationActivity reads.
                            bundle.putSerializable("applicationinfo", A1hrApplicationInfo);
                            recommedIntent.putExtras(bundle);
                            startActivity(recommedIntent);
                        }
                    });
                }
            }

            // The A3 grid follows exactly the same icon, label and click rules as the A1 grid
            // above.
            if (A3List != null && A3List.size() > i) {
                final HRApplicationInfo A3hrApplicationInfo = A3List.get(i).getApplication();
                FrescoBuilder.newBuilder(recommendA3Views[i], A3hrApplicationInfo == null ? A3List.get(i).getDefaultIcon() :
                        A3List.get(i).getIcon() == null ? A3hrApplicationInfo.getFileUrl() :
                                A3List.get(i).getIcon()).setFailUrl(R.drawable.base_placeholder).show();
                recommendA3TextViews[i].setText(A3hrApplicationInfo == null ? A3List.get(i).getPlaceName() :
                        A3hrApplicationInfo.getAppName() == null ? "未知" : A3hrApplicationInfo.getAppName());
                if (A3hrApplicationInfo != null) {
                    recommendA3Views[i].setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent recommedIntent = new Intent(getActivity(), ServiceNavigationActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("applicationinfo", A3hrApplicationInfo);
                            recommedIntent.putExtras(bundle);
                            startActivity(recommedIntent);
                        }
                    });
                }
            }
        }
    }

    public void initViewFlipper(HRViewFlipper.ResultBean resultBean) {
        // Old rows are cleared first so repeated results do not accumulate; a null data list
        // leaves the flipper empty.
        viewflipperHomepageCsttLayout.removeAllViews();
        if (resultBean.getData() != null) {
            for (int i = 0; i < resultBean.getData().size(); i++) {
                // One inflated row per data item, showing only its title, in list order.
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_homepage_cstt, null);
                HRViewFlipper.ResultBean.DataBean viewFlipperDataBean = resultBean.getData().get(i);
                TextView title = (TextView) view.findViewById(R.id.tv_homepage_cstt);
                title.setText(viewFlipperDataBean.getTitle());
                viewflipperHomepageCsttLayout.addView(view);
            }
        }
    }

    /**
     * Does nothing unless a cached city with a non-empty name exists. Otherwise it sets the label,
     * asks the model for that city's info by id, whose answer arrives in the getCityInfo observer,
     * and loads the city banner with the default banner stretched to FIT_XY while loading or when
     * no URL is given.
     */
    private void updateCity() {
        HRServiceGetCityList.ResultBean cityInfo = CacheManage.getV2CityInfo();
        if (cityInfo != null && !TextUtils.isEmpty(cityInfo.getCitysiteName())) {
            String city = cityInfo.getCitysiteName();
            cityTv.setText(city);
            homeTabModel.requestCityInfo(cityInfo.getCitysiteId());
            FrescoBuilder.newBuilder(bannerIv, cityInfo.getPicUrlSim()).setPlaceholder(R.drawable.home_banner).
                    setPlaceholderScaleType(ScalingUtils.ScaleType.FIT_XY).show();
        }
    }

    /**
     * The no-car banner is always shown and the car banner hidden, whatever the result. A null
     * result info only reveals the two empty-weather labels, leaving any earlier values in place.
     */
    private void setWeather(HttpCaiYunTianQiResult result) {
        HttpCaiYunTianQiResult.ResultInfo resultBean = result.getResult();
        bannerNoCarRootRl.setVisibility(View.VISIBLE);
        bannerRootRl.setVisibility(View.GONE);
        if (resultBean == null) {
            weatherEmptyTv.setVisibility(View.VISIBLE);
            noCarEmptyTv.setVisibility(View.VISIBLE);
        } else {
            weatherEmptyTv.setVisibility(View.GONE);
            noCarEmptyTv.setVisibility(View.GONE);
            // The cast truncates rather than rounds, so 23.7 is shown as "23°".
            temptureTv.setText((int) resultBean.getTemperature() + "°");
            // The server time is in seconds; multiplying by 1000L makes the arithmetic long before
            // converting to milliseconds, then it is formatted as month and day.
            city_timeTv.setText(TimeUtils.millis2String(result.getServer_time() * 1000L, "MM/dd"));
            weatherDescribeTv.setText(WeatherUtil.getWeatherDescribe(resultBean));
            pmTv.setText((int) resultBean.getPm25() + WeatherUtil.getPmDescription(resultBean));

            // The second banner repeats the same values and adds wind level and humidity.
            noCarTemtureTv.setText((int) resultBean.getTemperature() + "°");
            noCarDateTv.setText(TimeUtils.millis2String(result.getServer_time() * 1000L, "MM/dd"));
            noCarPmTv.setText((int) resultBean.getPm25() + WeatherUtil.getPmDescription(resultBean));
            noCarWeatherTv.setText(WeatherUtil.getWeatherDescribe(resultBean));
            noCarCloudTv.setText(WeatherUtil.getWindLevel(resultBean));
            // Humidity arrives as a fraction; it is scaled and truncated, so 0.5 is shown as "50"
            // with no unit.
            noCarHumidityTv.setText("" + (int) (resultBean.getHumidity() * 100.0));
        }
    }

    /**
     * Acts only while the model holds no city info. It shows the city-prompt label and the
     * empty-weather labels, then opens the failure popup centred on the root layout. The label's
     * position relative to its parent is passed in, which is 0 before layout. Both callbacks are
     * empty, so dismissing the popup changes nothing here.
     */
    private void locationFail() {
        if (!homeTabModel.isHaveCityInfo()) {
            cityTv.setText("选择城市");
            weatherEmptyTv.setVisibility(View.VISIBLE);
            noCarEmptyTv.setVisibility(View.VISIBLE);
            int top = cityTv.getTop();
            int left = cityTv.getLeft();
            LocationPopupWindow locationFailpopupWindow = new LocationPopupWindow(getActivity(), "", false, left, top, new LocationPopupWindow.LocationAble() {
                @Override
                public void selectCity() {

                }

                @Override
                public void notSelectCity() {

                }
            });
            locationFailpopupWindow.showAtLocation(rootRl, Gravity.CENTER, 0, 0);
        }
    }

    private void locationSuceess(final String currentcity, final HRServiceGetCityList.ResultBean resultInfo) {
        // The true flag and the detected city name go to the popup, which offers that city to the
        // user.
        final LocationPopupWindow popupWindow = new LocationPopupWindow(getActivity(), currentcity, true, 0, 0, new LocationPopupWindow.LocationAble() {
            @Override
            public void selectCity() {
                // Accepting caches the detected city and broadcasts the change; onEventBus then
                // runs updateCity, which refreshes the label and banner and requests the city
                // again.
                CacheManage.setV2CityInfo(resultInfo);
                EventBus.getDefault().post(new CityChangeEvent());
            }

            @Override
            public void notSelectCity() {
                // Declining falls back to the failure flow only when no usable city is cached; a
                // user who already has a city keeps it silently.
                HRServiceGetCityList.ResultBean localCity = CacheManage.getV2CityInfo();
                if (localCity == null || TextUtils.isEmpty(localCity.getCitysiteName())) {
                    locationFail();
                }
            }
        });
        popupWindow.showAtLocation(rootRl, Gravity.CENTER, 0, 0);
    }

    /**
     * Only delegates to the base class; no view-specific cleanup happens here.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


}
