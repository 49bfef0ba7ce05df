/*
 * Callback contract that a detail list calls on taps; a comment thumbs-up passes only an id
 * string, while post taps, follow and reply pass the related data object.
 */
package com.altalia.common.listener;

import com.altalia.response.bean.AuthorData;
import com.altalia.response.bean.DynamicsDetailsData;
import com.altalia.response.bean.SuperCommentData;

/**
 * Taps on a detail page's list: the post itself, its author's follow button, a comment's and the
 * post's thumbs-up, a comment's reply.
 */
public interface CommentActionListener {
    void onDynamicsClick(DynamicsDetailsData data);

    void onFollowClick(AuthorData authorData);

    void onCommentThumbsUpClick(String commentId);

    void onDynamicsThumbsUpClick(String commentId);

    void onReplyClick(SuperCommentData commentData);
}
