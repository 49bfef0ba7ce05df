/*
 * Single callback asking to join the given circle.
 */
package com.altalia.common.listener;

import com.altalia.response.bean.CircleData;

public interface OnJoinCircleClickListener {

    void joinCircle(CircleData circleData);
}
