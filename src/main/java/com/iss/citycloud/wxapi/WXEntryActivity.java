package com.iss.citycloud.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * 微信回调类：用于授权，分享结果
 */
public class WXEntryActivity extends WXCallbackActivity {
}
