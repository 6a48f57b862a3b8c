package com.iss.citycloud;

import com.umeng.socialize.media.WBShareCallBackActivity;

/**
 * @dw UmengWBShareActivity
 */

public class WBShareActivity extends WBShareCallBackActivity {

}
