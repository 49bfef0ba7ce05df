/*
 * Three public AuthorData fields, each null unless set before posting, so subscribers must check
 * which one is filled.
 */
package com.altalia.event.bean;

import com.altalia.response.bean.AuthorData;

/**
 * EventBus event posted after the follow state of a user changes.
 */
public class FollowUserEvent {

    public AuthorData author;
    public AuthorData authorData;
    public AuthorData user;
}
