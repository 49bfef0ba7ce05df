/*
 * The relation arrives as an untyped Object, so the receiver must cast it.
 */
package com.altalia.listener.action;

/**
 * Taps on a user page's title: the follow/fans counts (the relation list to open).
 */
public interface DynamicsActionListener {
    void onFollowRelationClick(Object relation);
}
