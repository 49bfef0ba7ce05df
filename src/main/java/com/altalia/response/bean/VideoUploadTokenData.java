/*
 * Holds an upload token string and an int time value, each with a get/set pair named after its
 * underscore-prefixed field.
 */
package com.altalia.response.bean;

public final class VideoUploadTokenData {
    private int _time;
    private String _token;

    public int get_time() {
        return _time;
    }

    public void set_time(int _time) {
        this._time = _time;
    }

    public String get_token() {
        return _token;
    }

    public void set_token(String _token) {
        this._token = _token;
    }
}
