package com.altalia.db.bean.ArticleDraftBeanDao;

import java.io.Serializable;

public class Properties implements Serializable {

    public String Content;
    public String Title;
}
