/*
 * Bundles what a series detail screen receives in one object. It holds the series itself in info,
 * its models, news and videos as lists, a comment block, share content, an album count and two
 * further values, all read and written through plain accessors.
 */
package com.altalia.response.vehicle;

import com.altalia.response.bean.DynamicsNewData;
import com.altalia.response.bean.ShareContentData;

import java.util.ArrayList;

public class VehicleSeriesDetailData {

    /**
     * is_agency is an int flag rather than a boolean and reads 0 when unset.
     */
    private int is_agency;
    private String rv_id;
    private VehicleSeriesData info;
    private int imgcount;   //相册数量
    private VehicleCommentData comment;// 车系评论
    private ShareContentData wechat_share;
    private ArrayList<DynamicsNewData> videolist;// 车系视频列表

    public VehicleSeriesData getInfo() {
        return info;
    }

    public void setInfo(VehicleSeriesData info) {
        this.info = info;
    }

    /**
     * Java lets a field be declared after methods that use it, as newslist further down is. The
     * placement of these lists therefore does not change behavior.
     */
    private ArrayList<VehicleModeData> modellist;

    public ArrayList<VehicleModeData> getModellist() {
        return modellist;
    }

    public void setModellist(ArrayList<VehicleModeData> modellist) {
        this.modellist = modellist;
    }

    public ArrayList<DynamicsNewData> getVideolist() {
        return videolist;
    }

    public void setVideolist(ArrayList<DynamicsNewData> videolist) {
        this.videolist = videolist;
    }

    /**
     * Like every list here, this returns null until its setter has been called.
     */
    public ArrayList<VehicleDealerNewsData> getNewslist() {
        return newslist;
    }

    public void setNewslist(ArrayList<VehicleDealerNewsData> newslist) {
        this.newslist = newslist;
    }

    private ArrayList<VehicleDealerNewsData> newslist;

    public int getImgcount() {
        return imgcount;
    }

    public void setImgcount(int imgcount) {
        this.imgcount = imgcount;
    }

    public VehicleCommentData getComment() {
        return comment;
    }

    public void setComment(VehicleCommentData comment) {
        this.comment = comment;
    }

    public ShareContentData getWechat_share() {
        return wechat_share;
    }

    public void setWechat_share(ShareContentData wechat_share) {
        this.wechat_share = wechat_share;
    }

    public int getIs_agency() {
        return is_agency;
    }

    public void setIs_agency(int is_agency) {
        this.is_agency = is_agency;
    }

    public String getRv_id() {
        return rv_id;
    }

    public void setRv_id(String rv_id) {
        this.rv_id = rv_id;
    }
}
