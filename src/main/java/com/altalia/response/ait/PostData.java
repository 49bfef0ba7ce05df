/*
 * An empty Serializable type with no fields, so its instances carry no data.
 */
package com.altalia.response.ait;

import java.io.Serializable;

public class PostData implements Serializable {

}
