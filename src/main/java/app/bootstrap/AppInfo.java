package app.bootstrap;

import app.host.AppHost;

/**
 * The ids the app's requests are signed with, read from the host ({@link AppHost}):
 * {@link #load()} reads the app's ids, {@link #refresh()} the device's. Secret and token are
 * handed out by no code here, so they stay empty (the signer leaves empty values out).
 */
public class AppInfo {
    private final AppHost host;
    private String appId = "", appKey = "", projectId = "", channel = "", lsn = "";
    private String deviceId = "", oaid = "", secret = "", token = "";

    public AppInfo(AppHost host) {
        this.host = host;
    }

    public void load() {
        appId = orEmpty(host.getAppId());
        appKey = orEmpty(host.getAppKey());
        projectId = orEmpty(host.getProjectId());
        channel = orEmpty(host.getChannel());
        lsn = orEmpty(host.getLsn());
    }

    public void refresh() {
        deviceId = orEmpty(host.getDeviceId());
        oaid = orEmpty(host.getOaid());
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    public String getAppId() { return appId; }
    public String getAppKey() { return appKey; }
    public String getProjectId() { return projectId; }
    public String getChannel() { return channel; }
    public String getLsn() { return lsn; }
    public String getDeviceId() { return deviceId; }
    public String getOaid() { return oaid; }
    public String getSecret() { return secret; }
    public String getToken() { return token; }
}
