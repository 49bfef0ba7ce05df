/*
 * Callback contract for rows in a post list; each tap hands the implementer either the row's post
 * data or its author's data.
 */
package com.altalia.callback.listener;

import com.altalia.response.bean.AuthorData;
import com.altalia.response.bean.DynamicsData;

/**
 * Taps on a post in a list: its "more" menu, its author's follow button, its praise count.
 */
public interface DynamicsActionListener {
    void onMoreClick(DynamicsData data);

    void onFollowClick(AuthorData author);

    void onPraiseClick(DynamicsData data);
}
