/*
 * Holds the base URL from a shared library config, the comment list and delete paths appended to
 * it, and the value 1 named as success.
 */
package com.altalia.http;

public class HttpConfig {

  public static final String BASE_URL = com.telnono.lib.BaseHttpConfig .BASE_URL;

  public static final String DISCUSS_LIST = "/comment/replylist";
  public static final String DISCUSS_DELETE="/community/public/comment/replydel";
  public static final String DISCUSS_DELETE_RV="/community/public/comment/replydel";
  public static final String DISCUSS_DELETE_CAMP="/community/public/comment/campreplydel";


  public static final int OK = 1;

}
