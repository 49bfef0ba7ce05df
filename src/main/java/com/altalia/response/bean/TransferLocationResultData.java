/*
 * Wraps a single TransferLocationData under the name result, read-only, with no other fields.
 */
package com.altalia.response.bean;

import java.io.Serializable;

public class TransferLocationResultData implements Serializable {

    private TransferLocationData result;

    public TransferLocationData getResult() {
        return result;
    }
}
