/*
 * Carries a camp being added on the map: its id, three CampServiceData lists for scale, basic
 * facilities and special services, a PriceData, address text and a camp type name. It implements
 * Parcelable so it can pass between Android components. The Parcel constructor reads the fields in
 * exactly the order writeToParcel writes them, and CREATOR is how the framework rebuilds
 * instances.
 */
package com.altalia.response.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Description: 地图添加营地时的营地模型
 */

public final class CampAddData implements Parcelable {
    private String id; //营地id
    private ArrayList<CampServiceData> scale; //规模
    private ArrayList<CampServiceData> service; //基础设施
    private ArrayList<CampServiceData> feature_service; //特色服务
    private PriceData price;
    private String address; //地址
    private String addressName; //地址名字 原输入的中文名字
    private String campTypeName;

    public CampAddData() {
    }

    /**
     * The read order must match writeToParcel field for field; a new field has to go at the same
     * position in both, or every later value is read from the wrong slot.
     */
    protected CampAddData(Parcel in) {
        id = in.readString();
        // createTypedArrayList gives null for a list that writeTypedList wrote as null, so a null
        // list stays null after the round trip.
        scale = in.createTypedArrayList(CampServiceData.CREATOR);
        service = in.createTypedArrayList(CampServiceData.CREATOR);
        feature_service = in.createTypedArrayList(CampServiceData.CREATOR);
        // The class loader lets the Parcel instantiate PriceData, which must itself be Parcelable.
        price = in.readParcelable(PriceData.class.getClassLoader());
        address = in.readString();
        addressName = in.readString();
        campTypeName = in.readString();
    }

    @Override
    public void  writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeTypedList(scale);
        dest.writeTypedList(service);
        dest.writeTypedList(feature_service);
        dest.writeParcelable(price, flags);
        dest.writeString(address);
        dest.writeString(addressName);
        dest.writeString(campTypeName);
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are written.
        return 0;
    }

    public static final Creator<CampAddData> CREATOR = new Creator<CampAddData>() {
        @Override
        public CampAddData createFromParcel(Parcel in) {
            return new CampAddData(in);
        }

        @Override
        public CampAddData[] newArray(int size) {
            return new CampAddData[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ArrayList<CampServiceData> getScale() {
        return scale;
    }

    public void setScale(ArrayList<CampServiceData> scale) {
        this.scale = scale;
    }

    public ArrayList<CampServiceData> getService() {
        return service;
    }

    public void setService(ArrayList<CampServiceData> service) {
        this.service = service;
    }

    public ArrayList<CampServiceData> getFeature_service() {
        return feature_service;
    }

    public void setFeature_service(ArrayList<CampServiceData> feature_service) {
        this.feature_service = feature_service;
    }

    public PriceData getPrice() {
        return price;
    }

    public void setPrice(PriceData price) {
        this.price = price;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddressName() {
        return addressName;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public String getCampTypeName() {
        return campTypeName;
    }

    public void setCampTypeName(String campTypeName) {
        this.campTypeName = campTypeName;
    }
}
