/*
 * Adds a list to the page, ts and hasNextPage logic it inherits from PagerData.
 */
package com.altalia.response.bean;

import java.util.ArrayList;

/**
 * One page of private-letter dialogues.
 */
public class PrivateLetterListData extends PagerData {

    private ArrayList<PrivateLetterData> list;

    public ArrayList<PrivateLetterData> getList() {
        return list;
    }
}
