package com.iss.citycloud;

import android.content.ComponentName;
import android.content.Intent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;

/**
 * Android parcels an Intent when a service is started; Robolectric keeps the caller's object. StatsManager reuses one
 * Intent for every call, so the host copies it here as Android would.
 */
@Implements(className = ShadowContextImpl.CLASS_NAME)
public class ParcelingContextImpl extends ShadowContextImpl {
    @Implementation
    @Override
    protected ComponentName startService(Intent service) {
        return super.startService(new Intent(service));
    }
}
