/*
 * Wraps a single AuthorData reference in a public field, null by default.
 */
package com.altalia.eb.bean;

import com.altalia.response.bean.AuthorData;

public class FollowEBData {
	public AuthorData authorData;
}
