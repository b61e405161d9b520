/*
 * Holds five string values that Gson reads from and writes to JSON under the same key names. It
 * has plain getters and setters with no checks or defaults, so any key missing from the JSON
 * leaves its field null.
 */
package com.talnotec.taekwondo.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class AppInfo {
    @Expose @SerializedName("icon") private String icon;
    @Expose @SerializedName("appId") private String appId;
    @Expose @SerializedName("appName") private String appName;
    @Expose @SerializedName("descriptions") private String descriptions;
    @Expose @SerializedName("promotion") private String promotion;

    public final String getAppId() {
        return this.appId;
    }

    public final String getAppName() {
        return this.appName;
    }

    public final String getDescriptions() {
        return this.descriptions;
    }

    public final String getIcon() {
        return this.icon;
    }

    public final String getPromotion() {
        return this.promotion;
    }

    public final void setAppId(String appId) {
        this.appId = appId;
    }

    public final void setAppName(String appName) {
        this.appName = appName;
    }

    public final void setDescriptions(String descriptions) {
        this.descriptions = descriptions;
    }

    public final void setIcon(String icon) {
        this.icon = icon;
    }

    public final void setPromotion(String promotion) {
        this.promotion = promotion;
    }
}
