/*
 * Carries pwd, repwd and uuid as Strings with setters only; nothing here compares pwd with repwd.
 */
package com.altalia.request.bean;

import java.io.Serializable;

public class ForgetPasswordRequestBean implements Serializable {

    private String pwd;
    private String repwd;
    private String uuid;

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public void setRepwd(String repwd) {
        this.repwd = repwd;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
