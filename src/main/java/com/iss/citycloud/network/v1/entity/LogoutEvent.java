package com.iss.citycloud.network.v1.entity;

/**
 * 用户退出登录事件
 */
public class LogoutEvent {
}
