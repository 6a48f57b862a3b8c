package com.iss.citycloud;

import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * main() for scripts/run-app.sh: runs AppLauncher (a Robolectric sandbox) outside surefire.
 * -Dapp.location: the device's location fix (the Baidu stand-in's baidu.location).
 */
public class RunApp {
    public static void main(String[] args) {
        System.setProperty("baidu.location", System.getProperty("app.location", ""));
        Result result = new JUnitCore().run(Request.method(AppLauncher.class, "launch"));
        for (Failure f : result.getFailures()) System.err.println(f.getTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
