/*
 * Gathers a comment list's taps in one callback object; the thumbs-up tap passes only the
 * comment's id, not its data.
 */
package com.altalia.listener;

import com.altalia.response.bean.SuperCommentData;

/**
 * Clicks in a comment list: a comment (to reply), its thumbs-up, the "more comments" row and the
 * empty-list row.
 */
public interface OnCommentClickListener {
    void onCommentClick(SuperCommentData commentData);

    void onThumbsUpCommentClick(String commentId);

    void onCommentMoreClick();

    void onEmptyCommentClick();
}
