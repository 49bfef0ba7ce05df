package com.altalia.event.bean;

import com.altalia.response.bean.AuthorData;

import java.io.Serializable;

public class FollowUserEvent implements Serializable {

    public AuthorData author;
    public String authorData;
    public AuthorData user;
}
