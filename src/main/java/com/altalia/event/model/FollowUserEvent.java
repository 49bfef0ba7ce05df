package com.altalia.event.model;

import com.altalia.response.bean.AuthorData;

import java.io.Serializable;

public class FollowUserEvent implements Serializable {

    public AuthorData author;
}
