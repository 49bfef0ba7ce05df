/*
 * An empty Serializable type with no fields or methods.
 */
package com.altalia.response.bean;

import java.io.Serializable;

public class CatData implements Serializable {

}
