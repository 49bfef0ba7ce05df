/*
 * Adds one typed data payload to the common response fields.
 */
package com.altalia.other.bean.base;

/**
 * @description: 数据需要转化的基本封装
 */
public class BaseResultDataInfo<T> extends BaseResultInfo {

  private static final long serialVersionUID = 729682219625054574L;

  public T data ;

}
