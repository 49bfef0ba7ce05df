/*
 * Holds a list of PrivateLetterLastData and an integer is_more. hasMore is true only when is_more
 * equals exactly 1, so 0, 2 or an unset field read as false.
 */
package com.altalia.response.bean;

import java.util.ArrayList;

public class PrivateLetterMsgListData {
    private ArrayList<PrivateLetterLastData> list;
    private int is_more;

    public ArrayList<PrivateLetterLastData> getList() {
        return list;
    }

    public void setList(ArrayList<PrivateLetterLastData> list) {
        this.list = list;
    }

    public int getIs_more() {
        return is_more;
    }

    public void setIs_more(int is_more) {
        this.is_more = is_more;
    }

    public boolean hasMore() {
        return is_more == 1;
    }
}
