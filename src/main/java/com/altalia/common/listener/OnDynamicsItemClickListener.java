/*
 * Generic callbacks for a list item of type T, plus joining a circle on an author's behalf.
 */
package com.altalia.common.listener;

import com.altalia.response.bean.CircleData;

public interface OnDynamicsItemClickListener<T> {

    void onItemClick(T data, int pos);

    void onThumbsUpClick(T data);

    void onFollowClick(T data);

    void joinCircle(String authorId, String authorName,CircleData circleData);

    void onMoreClick(T data);
}
