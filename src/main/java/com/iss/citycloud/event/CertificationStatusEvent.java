/*
 * EventBus message carrying the verified real name.
 */
package com.iss.citycloud.event;

/**
 * 实名认证成功事件
 */
public class CertificationStatusEvent {
    public final String realName;

    public CertificationStatusEvent(String realName) {
        this.realName = realName;
    }
}
