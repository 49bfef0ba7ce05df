/*
 * Carries a section header: whether to show the title, the title text, whether more content
 * exists, and a navigation string. isShowTitle and isHasMore turn the two int flags into booleans.
 * It is Parcelable; the Parcel constructor reads the four fields in the same order writeToParcel
 * writes them.
 */
package com.altalia.response.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 返回的带有关注状态的场景数据,以及标题
 */

public class CommonHead implements Parcelable {
    private int is_show_title; //是否显示标题  1是  0否
    private String title;
    private int is_more;    //是否有更多  1：有  0：没有
    private String navigation;

    public int getIs_show_title() {
        return is_show_title;
    }

    public void setIs_show_title(int is_show_title) {
        this.is_show_title = is_show_title;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIs_more() {
        return is_more;
    }

    public void setIs_more(int is_more) {
        this.is_more = is_more;
    }

    public String getNavigation() {
        return navigation;
    }

    public void setNavigation(String navigation) {
        this.navigation = navigation;
    }

    public boolean isShowTitle() {
        // Only 1 shows the title; 0, an unset field or any other code hides it.
        return is_show_title == 1;
    }

    public boolean isHasMore() {
        // Only 1 means more content exists; every other value gives false.
        return is_more == 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order int, string, int, string must match the Parcel constructor, or title and
        // navigation are read from the wrong slots.
        dest.writeInt(this.is_show_title);
        dest.writeString(this.title);
        dest.writeInt(this.is_more);
        dest.writeString(this.navigation);
    }

    public CommonHead() {
    }

    protected CommonHead(Parcel in) {
        this.is_show_title = in.readInt();
        this.title = in.readString();
        this.is_more = in.readInt();
        this.navigation = in.readString();
    }

    public static final Parcelable.Creator<CommonHead> CREATOR = new Parcelable.Creator<CommonHead>() {
        @Override
        public CommonHead createFromParcel(Parcel source) {
            return new CommonHead(source);
        }

        @Override
        public CommonHead[] newArray(int size) {
            return new CommonHead[size];
        }
    };
}
