/*
 * Adds a page descriptor and a typed data list to the common response fields.
 */
package com.altalia.other.bean.base;

import java.util.List;

/**
 * @description: 分页管理公共封装
 */
public class BaseListResponse <T> extends BaseResultInfo {

  public DataPage paged;
  public List<T> data;

}
