/*
 * Builds one XiaomiCategaryFragment for each list of strings and shows them as ViewPager pages.
 * The constructor and updateData both go through setFragments. It removes the old list's fragments
 * from the FragmentManager at once, then swaps in the new list and notifies. Because
 * getItemPosition returns POSITION_NONE, the pager destroys and recreates every page on each
 * notify, so the new fragments replace the old ones.
 */
package com.iss.citycloud.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.ViewGroup;

import com.iss.citycloud.activity.xiaomi.XiaomiCategaryFragment;

import java.util.ArrayList;
import java.util.List;

public class XiaomiVPAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment> fragmentList;
    private FragmentManager mFragmentManager;

    public XiaomiVPAdapter(FragmentManager fm, List<List<String>> types) {
        super(fm);
        mFragmentManager = fm;
        fragmentList = new ArrayList<>();
        for (int i = 0, size = types.size(); i < size; i++) {
            fragmentList.add(XiaomiCategaryFragment.newInstance(types.get(i)));
        }
        setFragments(fragmentList);
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Every page counts as changed, so no page survives notifyDataSetChanged.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        return super.instantiateItem(container, position);
    }


    public void updateData(final List<List<String>> dataList) {
        ArrayList<Fragment> fragments = new ArrayList<>();
        for (int i = 0, size = dataList.size(); i < size; i++) {
            XiaomiCategaryFragment xiaomiCategaryFragment = XiaomiCategaryFragment.newInstance(dataList.get(i));
            Log.e("FPagerAdapter1", dataList.get(i).toString());
            fragments.add(xiaomiCategaryFragment);
        }
        setFragments(fragments);
    }

    /**
     * 替换FrmentPagerAdapter里的fragmentList
     *
     * @param mFragmentList
     */
    public void setFragments(ArrayList<Fragment> mFragmentList) {
        if (fragmentList != null) {
            FragmentTransaction ft = mFragmentManager.beginTransaction();
            // FragmentPagerAdapter looks up fragments in the manager by tag. If the old ones were
            // not removed, instantiateItem would reattach them instead of calling getItem for the
            // new list.
            for (Fragment fragment : fragmentList) {
                ft.remove(fragment);
            }
            ft.commit();
            // Runs the removal now instead of later, so it is finished before the pager
            // instantiates the pages again.
            mFragmentManager.executePendingTransactions();
        }
        fragmentList = mFragmentList;
        notifyDataSetChanged();
    }

}
