package com.altalia.model.item;

import java.io.Serializable;

public class FeedItem implements Serializable {

    public Object commentData;
    public Object detailData;
    public int itemType;
    public Object recommendData;
    public String type;
}
