/*
 * Holds an app version check result: status code, version name, build number, download URL, name,
 * description and a forced-update flag. Only the flag has a setter, so it is the one value that
 * can be changed after the object is filled.
 */
package com.cyralin.marrysecretary.model;

import java.io.Serializable;

public class VersionBean implements Serializable{

    private int code;
    private String version;
    private String appurl;
    private String appname;
    private String appdesc;

    public String getIsForcibly() {
        return isForcibly;
    }

    public void setIsForcibly(String isForcibly) {
        this.isForcibly = isForcibly;
    }

    private String isForcibly;

    public int getCode() {
        return code;
    }

    public int getBuild() {
        return build;
    }

    private int build;

    public String getVersion() {
        return version;
    }

    public String getAppname() {
        return appname;
    }

    public String getAppdesc() {
        return appdesc;
    }

    public String getAppurl() {
        return appurl;
    }
}
