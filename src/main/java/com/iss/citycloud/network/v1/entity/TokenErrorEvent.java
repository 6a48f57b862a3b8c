package com.iss.citycloud.network.v1.entity;

/**
 * Token失效事件
 */
public class TokenErrorEvent {
}
