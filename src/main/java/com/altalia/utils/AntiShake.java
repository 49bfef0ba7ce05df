/*
 * Keeps one OneClickUtil per tag and delegates each repeat-click check to it. The tag is the
 * object's toString, or the calling method's name when no object is given.
 */
package com.altalia.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 双击管理器
 */

public class AntiShake {

  private List<OneClickUtil> utils = new ArrayList<>();

  /**
   * 判断是否重复点击
   *
   * @param v 需要监听的View，或者tag 保证View或者Tag唯一性；为null时使用调用方的方法名
   */
  public boolean check(Object v) {

    String tag;
    if (v == null) {
      StackTraceElement[] stack = Thread.currentThread().getStackTrace();
      // Frame 0 is getStackTrace and frame 1 is this method, so frame 2 is its direct caller.
      StackTraceElement e = stack[2];
      tag = e.getMethodName();
    } else {
      tag = v.toString();
    }

    for (OneClickUtil u : utils) {
      if (u.getMethodName().equals(tag)) {
        return u.check();
      }
    }

    OneClickUtil u = new OneClickUtil(tag);
    utils.add(u);
    return u.check();
  }

  public boolean check() {
    return check(null);
  }
}
