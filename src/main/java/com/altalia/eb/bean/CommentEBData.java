/*
 * Holds an id, an isReply flag and a SuperCommentData reference.
 */
package com.altalia.eb.bean;

import com.altalia.response.bean.SuperCommentData;

public final class CommentEBData {
	public String id;
	public boolean isReply;
	public SuperCommentData superCommentData;
}
