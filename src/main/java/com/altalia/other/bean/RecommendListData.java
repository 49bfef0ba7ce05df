/*
 * Holds one recommendation section (header flags, a title, a navigation string and a list of item
 * entries) and makes the section and each item Parcelable. writeToParcel and the Parcel
 * constructor must use the same fields in the same order and types, and CREATOR calls that
 * constructor to rebuild an instance. The nested ItemList follows the same pattern. The outer list
 * is written with writeList, so each element goes through ItemList's own writeToParcel and is
 * rebuilt using ItemList's class loader.
 */
package com.altalia.other.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class RecommendListData implements Parcelable {

    public int is_show_title;
    public String title;
    public int is_more;
    public int type;
    public String navigation;
    public  List<ItemList> list;


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the read order in the Parcel constructor. Adding, removing or
        // reordering a field means changing both places in the same way, or every later field is
        // read from the wrong position.
        dest.writeInt(this.is_show_title);
        dest.writeString(this.title);
        dest.writeInt(this.is_more);
        dest.writeInt(this.type);
        dest.writeString(this.navigation);
        dest.writeList(this.list);
    }

    public RecommendListData() {
    }

    protected RecommendListData(Parcel in) {
        this.is_show_title = in.readInt();
        this.title = in.readString();
        this.is_more = in.readInt();
        this.type = in.readInt();
        this.navigation = in.readString();
        // The list is created first because readList appends into an existing list. ItemList's
        // class loader is passed so the parceled elements can be instantiated.
        this.list = new ArrayList<ItemList>();
        in.readList(this.list, ItemList.class.getClassLoader());
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel looks up this static factory to rebuild instances; newArray supports typed arrays of
     * this class.
     */
    public static final Creator<RecommendListData> CREATOR = new Creator<RecommendListData>() {
        public RecommendListData createFromParcel(Parcel source) {
            return new RecommendListData(source);
        }

        public RecommendListData[] newArray(int size) {
            return new RecommendListData[size];
        }
    };


    /**
     * One entry in the section's list; its Parcel layout is six ints (id through disable_option)
     * followed by thirteen strings (type_id through wfc).
     */
    public static class ItemList implements Parcelable{
        public  int id;
        public  int type;
        public  int weight;
        public  int jump_rules;
        public  int disable_bar;
        public  int disable_option;
        public  String type_id;
        public  String title;
        public  String subtitle;
        public  String subdesc;
        public  String desc;
        public  String summary;
        public  String image;
        public  String jump_type;
        public  String jump_type_id;
        public  String jump_type_params;
        public  String jump_type_title;
        public  String navigation;
        public  String wfc;

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The same order rule as the outer class applies: this sequence must match the
            // ItemList Parcel constructor exactly.
            dest.writeInt(this.id);
            dest.writeInt(this.type);
            dest.writeInt(this.weight);
            dest.writeInt(this.jump_rules);
            dest.writeInt(this.disable_bar);
            dest.writeInt(this.disable_option);
            dest.writeString(this.type_id);
            dest.writeString(this.title);
            dest.writeString(this.subtitle);
            dest.writeString(this.subdesc);
            dest.writeString(this.desc);
            dest.writeString(this.summary);
            dest.writeString(this.image);
            dest.writeString(this.jump_type);
            dest.writeString(this.jump_type_id);
            dest.writeString(this.jump_type_params);
            dest.writeString(this.jump_type_title);
            dest.writeString(this.navigation);
            dest.writeString(this.wfc);
        }

        public ItemList() {
        }

        /**
         * Reads back the six ints, then the thirteen strings, in the order they were written; a
         * string written as null comes back as null.
         */
        protected ItemList(Parcel in) {
            this.id = in.readInt();
            this.type = in.readInt();
            this.weight = in.readInt();
            this.jump_rules = in.readInt();
            this.disable_bar = in.readInt();
            this.disable_option = in.readInt();
            this.type_id = in.readString();
            this.title = in.readString();
            this.subtitle = in.readString();
            this.subdesc = in.readString();
            this.desc = in.readString();
            this.summary = in.readString();
            this.image = in.readString();
            this.jump_type = in.readString();
            this.jump_type_id = in.readString();
            this.jump_type_params = in.readString();
            this.jump_type_title = in.readString();
            this.navigation = in.readString();
            this.wfc = in.readString();
        }

        /**
         * The outer class's readList uses this CREATOR to rebuild each ItemList.
         */
        public static final Creator<ItemList> CREATOR = new Creator<ItemList>() {
            @Override
            public ItemList createFromParcel(Parcel source) {
                return new ItemList(source);
            }

            @Override
            public ItemList[] newArray(int size) {
                return new ItemList[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
