/*
 * Public mutable fields with no checks; id starts null and both flags start false until set.
 */
package com.altalia.common.data;

/**
 * What a follow or thumbs-up tap acts on: the item's id, whether it is a feed item, and whether
 * it was already followed.
 */
public class FollowActionData {
    public String id;
    public boolean isFeed;
    public boolean followed;
}
