/*
 * Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), not served by any registry.
 * Written from the app's calls, with only the members the app uses.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * A page's title in a CommonNavigator, told when its page is selected, deselected, left or entered.
 */
public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
