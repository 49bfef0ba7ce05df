/*
 * Common Serializable response fields shared by the result wrappers: a status code defaulting to
 * 0, a message, error text, a time value and an optional toast.
 */
package com.altalia.other.bean.base;

import com.telnono.lib.bean.ToastBean;

import java.io.Serializable;

/**
 * @description: 基本的BaseResponse
 */
public class BaseResultInfo implements Serializable {

  private static final long serialVersionUID = 4538549518358523961L;

  public int code = 0;
  public String msg;
  public String err;
  public long time;

  public ToastBean energy_toast;

}
