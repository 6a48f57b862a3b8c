/*
 * EventBus message whose single final field holds the fragment to open.
 */
package com.iss.citycloud.event;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 在 MainActivity 中打开一个 Fragment 的事件
 */
public class ActivityFgStartEvent {
    public final SupportFragment targetFragment;

    public ActivityFgStartEvent(SupportFragment targetFragment) {
        this.targetFragment = targetFragment;
    }
}
