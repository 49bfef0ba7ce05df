/*
 * A Serializable page of items with page number, count and size fields.
 */
package com.altalia.other.bean.base;

import java.io.Serializable;
import java.util.List;

public class DataPage <T> implements Serializable{

  public List<T> list;
  public int page;
  public int count;
  public int size;
}
