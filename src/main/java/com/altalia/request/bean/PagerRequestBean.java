/*
 * Paging request with a getter and a setter for every field; the ints page and size start at 0,
 * flag at false, and the Strings at null until set.
 */
package com.altalia.request.bean;

import java.io.Serializable;

public class PagerRequestBean implements Serializable {

    private String id;
    private int page;
    private String param;
    private int size;
    /**
     * ts is kept as a String; nothing here parses it.
     */
    private String ts;
    private String type;
    private boolean flag;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public String getTs() {
        return ts;
    }

    public void setTs(String ts) {
        this.ts = ts;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
