/* Stand-in for the Xiaomi game center SDK's app info (see MiCommplatform). */
package com.xiaomi.gamecenter.sdk.entry;

public class MiAppInfo {
    private String appId;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    /** The stand-in signs nothing in, so the key and the game type are not kept. */
    public void setAppKey(String appKey) {
    }

    public void setAppType(MiGameType appType) {
    }
}
