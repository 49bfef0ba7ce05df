/*
 * Plain holder of seven int fields read and written through getters and setters, with one derived
 * check: isShop reports whether fbshop equals 2 or 6. No setter validates its argument, so any int
 * is stored as given.
 */
package com.telnono.lib.bean;

public class Config {
    /**
     * Every field is 0 until its setter assigns it.
     */
    private int google_verify;

    private int google_bind;
    private int payment_password_set;
    private int phone_bind;
    private int email_bind;
    private int security_level;
    private int fbshop;

    public int getGoogle_verify() {
        return google_verify;
    }

    public void setGoogle_verify(int google_verify) {
        this.google_verify = google_verify;
    }

    public int getGoogle_bind() {
        return google_bind;
    }

    public void setGoogle_bind(int google_bind) {
        this.google_bind = google_bind;
    }

    public int getPayment_password_set() {
        return payment_password_set;
    }

    public void setPayment_password_set(int payment_password_set) {
        this.payment_password_set = payment_password_set;
    }

    public int getPhone_bind() {
        return phone_bind;
    }

    public void setPhone_bind(int phone_bind) {
        this.phone_bind = phone_bind;
    }

    public int getEmail_bind() {
        return email_bind;
    }

    public void setEmail_bind(int email_bind) {
        this.email_bind = email_bind;
    }

    public int getSecurity_level() {
        return security_level;
    }

    public void setSecurity_level(int security_level) {
        this.security_level = security_level;
    }

    public int getFbshop() {
        return fbshop;
    }

    /**
     * Compares exactly against 2 and 6; any other value, including the unset 0, gives false, and
     * no other field affects the result.
     */
    public boolean isShop() {
        return fbshop == 2 || fbshop == 6;
    }

    public void setFbshop(int fbshop) {
        this.fbshop = fbshop;
    }
}
