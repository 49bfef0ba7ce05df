package com.altalia.db.bean.UserDbDataDao;

import java.io.Serializable;

public class Properties implements Serializable {

    public String Id;
}
