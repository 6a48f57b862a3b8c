/*
 * Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), not served by any registry.
 * Written from the app's calls, with only the members the app uses.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * A decoration drawn under a CommonNavigator's titles (the app uses none).
 */
public interface IPagerIndicator {
}
