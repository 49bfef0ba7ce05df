/*
 * Holds one suggestion from the associational-word search: its name and a count.
 */
package com.altalia.other.business.usedCar.usedcarSearch;

import java.io.Serializable;

public class UsedcarNameBean implements Serializable {
    public String key;
    public int doc_count;
}
