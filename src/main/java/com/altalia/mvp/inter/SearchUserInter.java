/*
 * Combines FollowUserInter and SearchInter callbacks without declaring any of its own.
 */
package com.altalia.mvp.inter;

public interface SearchUserInter extends FollowUserInter, SearchInter{
}
