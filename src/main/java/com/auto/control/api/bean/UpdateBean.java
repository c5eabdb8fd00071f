/*
 * Describes an available app update: version code and name, download URL, whether the update is
 * forced, and release notes. @SerializedName maps the short JSON keys (verCode, verName, apkUrl,
 * force, desc) to the fields. fromJson turns a parse failure into null instead of throwing.
 */
package com.auto.control.api.bean;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class UpdateBean {
    @SerializedName("verCode")
    private int versionCode;

    @SerializedName("verName")
    private String versionName;

    @SerializedName("apkUrl")
    private String apkUrl;

    @SerializedName("force")
    private boolean forcedUpgrade; // true: 强制升级, false: 可以跳过

    @SerializedName("desc")
    private String description; // 升级描述/日志

    /**
     * Gson uses this constructor, so keys missing from the JSON leave 0, null or false.
     */
    public UpdateBean() {
    }

    public UpdateBean(int versionCode, String versionName, String apkUrl, boolean forcedUpgrade, String description) {
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.apkUrl = apkUrl;
        this.forcedUpgrade = forcedUpgrade;
        this.description = description;
    }

    /**
     * 从JSON字符串创建对象
     */
    public static UpdateBean fromJson(String json) {
        try {
            // Uses a fresh Gson on each call. Any exception, such as malformed JSON or a value of
            // the wrong type, is printed and turned into null, and null input also gives null, so
            // callers must check for null.
            return new Gson().fromJson(json, UpdateBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public String getDescription() {
        return description;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public boolean isForcedUpgrade() {
        return forcedUpgrade;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setForcedUpgrade(boolean forcedUpgrade) {
        this.forcedUpgrade = forcedUpgrade;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    @Override
    public String toString() {
        return "UpdateBean{" +
                "versionCode=" + versionCode +
                ", versionName='" + versionName + '\'' +
                ", apkUrl='" + apkUrl + '\'' +
                ", forcedUpgrade=" + forcedUpgrade +
                ", description='" + description + '\'' +
                '}';
    }
}
