/*
 * EventBus message whose single final field holds the fragment the receiver should start.
 */
package com.iss.citycloud.event;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 在首页 MainFragment 之上打开一个 Fragment 的事件
 */
public class MainFgStartEvent {
    public final SupportFragment targetFragment;

    public MainFgStartEvent(SupportFragment targetFragment) {
        this.targetFragment = targetFragment;
    }
}
