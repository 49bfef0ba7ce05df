/*
 * Three public id fields, each null unless the poster sets it.
 */
package com.altalia.event.bean;

/**
 * EventBus event posted after a post is deleted, so lists drop it.
 */
public class DeleteDynamicsEvent {

    public String dynamicsId;
    public String id;
    public String deletedPostId;
}
