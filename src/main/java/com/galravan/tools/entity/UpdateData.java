/*
 * Bundles app update details: a numeric version code, a display name, a message, three download
 * URLs and a forced flag. The fields are public and also reached through getters and setters, so
 * both paths read and write the same values. Nothing here compares versions or chooses among the
 * URLs.
 */
package com.galravan.tools.entity;

public class UpdateData {
    public int versionCode;
    public String versionName;
    public String updateMsg;
    public String downUrl;
    public String downUrl2;
    public String downUrl3;
    /**
     * The getter for this field is isForce() and the setter is setForce(boolean); both act on this
     * one field.
     */
    public boolean isForce;

    public UpdateData(int versionCode, String versionName, String updateMsg, String downUrl, String downUrl2, String downUrl3, boolean isForce) {
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.updateMsg = updateMsg;
        this.downUrl = downUrl;
        this.downUrl2 = downUrl2;
        this.downUrl3 = downUrl3;
        this.isForce = isForce;
    }

    public String getDownUrl() {
        return downUrl;
    }

    public String getDownUrl2() {
        return downUrl2;
    }

    public String getDownUrl3() {
        return downUrl3;
    }

    public String getUpdateMsg() {
        return updateMsg;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public boolean isForce() {
        return isForce;
    }

    public void setDownUrl(String downUrl) {
        this.downUrl = downUrl;
    }

    public void setDownUrl2(String downUrl2) {
        this.downUrl2 = downUrl2;
    }

    public void setDownUrl3(String downUrl3) {
        this.downUrl3 = downUrl3;
    }

    public void setForce(boolean force) {
        isForce = force;
    }

    public void setUpdateMsg(String updateMsg) {
        this.updateMsg = updateMsg;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
