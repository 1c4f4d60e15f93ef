// Stand-in for com.iflytek.cloud.Version (iFlytek speech SDK, not served by the registry).
package com.iflytek.cloud;

public class Version {
    public static String getVersion() {
        return "stand-in";
    }
}
