/*
 * An empty Serializable type that declares no fields or methods.
 */
package com.altalia.response.bean;

import java.io.Serializable;

public class CityListSubData implements Serializable {

}
