/*
 * Adds a typed DataPage payload to the common response fields.
 */
package com.altalia.other.bean.base;

public class BaseResultDataList <T> extends BaseResultInfo{

  private static final long serialVersionUID = -4448706416466731109L;

  public DataPage<T> data ;

}
