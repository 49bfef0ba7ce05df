/*
 * Serializable holder for a single dialogue_id string.
 */
package com.altalia.response.vehicle;

import java.io.Serializable;

public class SendtosaleData implements Serializable {
    public String dialogue_id;
}
