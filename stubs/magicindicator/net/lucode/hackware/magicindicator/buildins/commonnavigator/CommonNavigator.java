/*
 * Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), not served by any registry.
 * Written from the app's calls, with only the members the app uses.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * A centred row of the adapter's title views; the selected page's title is told onSelected, the others onDeselected,
 * and while the pager scrolls the page being left and the one being entered are told how far.
 */
public class CommonNavigator extends FrameLayout implements IPagerNavigator {
    private final LinearLayout titles;
    private CommonNavigatorAdapter adapter;
    private int selected = -1;

    public CommonNavigator(Context context) {
        super(context);
        // Titles sit in a plain centred row that never scrolls. The library by default puts them
        // in a horizontal scroll view that follows the selected page, so titles wider than the
        // navigator can't be reached here.
        titles = new LinearLayout(context);
        titles.setGravity(Gravity.CENTER);
        addView(titles, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
        notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetChanged() {
        titles.removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            IPagerTitleView title = adapter.getTitleView(getContext(), i);
            titles.addView((View) title);
        }
        IPagerIndicator indicator = adapter.getIndicator(getContext());
        if (indicator instanceof View) {
            addView((View) indicator, 0);
        }
        int count = titles.getChildCount();
        int current = Math.min(Math.max(selected, 0), count - 1);
        selected = -1;
        if (count > 0) {
            onPageSelected(current);
        }
    }

    private IPagerTitleView title(int index) {
        return index >= 0 && index < titles.getChildCount() ? (IPagerTitleView) titles.getChildAt(index) : null;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int count = titles.getChildCount();
        IPagerTitleView leaving = title(position);
        IPagerTitleView entering = title(position + 1);
        if (leaving != null && entering != null && positionOffset > 0) {
            // leftToRight is always true here, and the title at position always counts as the one
            // being left. The library passes false when the pager moves the other way, and then
            // swaps which title it calls leaving and entering.
            leaving.onLeave(position, count, positionOffset, true);
            entering.onEnter(position + 1, count, positionOffset, true);
        }
    }

    @Override
    public void onPageSelected(int position) {
        int count = titles.getChildCount();
        for (int i = 0; i < count; i++) {
            if (i == position) {
                title(i).onSelected(i, count);
            } else if (i == selected || selected == -1) {
                title(i).onDeselected(i, count);
            }
        }
        selected = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
