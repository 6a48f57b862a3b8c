package com.iss.citycloud.event;

/**
 * 缓存的用户信息已更新事件
 */
public class UpdateUserInfo {
}
