package com.iss.citycloud.event;

/**
 * 当前城市站点切换事件
 */
public class CityChangeEvent {
}
