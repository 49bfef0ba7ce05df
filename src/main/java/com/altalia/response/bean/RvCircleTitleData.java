/*
 * Describes a titled section with visibility flags and a list of items; each item carries a title,
 * a method name, a url and a nested params object with one query string.
 */
package com.altalia.response.bean;

import java.io.Serializable;
import java.util.List;

public class RvCircleTitleData implements Serializable {

    public String navigation;
    public int is_show_title;
    public int is_more;
    public String title;
    public List<RvCircleTitleListItemBean> list;

    public static final class RvCircleTitleListItemBean implements Serializable {
        public String title;
        public String method;
        public ParamsBean params;
        public String url;

    }

    public static final class ParamsBean implements Serializable {
        public String query;
    }
}
