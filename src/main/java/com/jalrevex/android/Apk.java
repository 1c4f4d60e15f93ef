/*
 * Serializable holder for three strings (a version number, an agent code and a download URL), each
 * read and written through a plain getter and setter pair with no checks.
 */
package com.jalrevex.android;

import java.io.Serializable;

public class Apk implements Serializable {

    private  String ver_no;
    private  String agent_code;
    private  String download_url;

    public String getVer_no() {
        return ver_no;
    }

    public void setVer_no(String ver_no) {
        this.ver_no = ver_no;
    }

    public String getAgent_code() {
        return agent_code;
    }

    public void setAgent_code(String agent_code) {
        this.agent_code = agent_code;
    }

    public String getDownload_url() {
        return download_url;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }
}
