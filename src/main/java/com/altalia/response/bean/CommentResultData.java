/*
 * Holds a parsed comment result and turns it into the comment models used in lists. Flag helpers
 * read floor_num, reply_id and parent_id to tell the kinds of reply apart. The four static
 * translate methods build a CommentData for a top-level entry or a SuperCommentData for a nested
 * one, and each returns null for null input. Each translate method copies content, takes the
 * publish time from create_time and falls back to created_at when that is empty. Each sets the
 * author through createNewAuthorData, which reads the stored logged-in user from UserHelper
 * instead of this object's user field.
 */
package com.altalia.response.bean;

import android.text.TextUtils;

import com.altalia.db.bean.UserDbData;
import com.altalia.db.helper.UserHelper;

/**
 * Description: 解析的评价的数据
 */

public final class CommentResultData {
    private String  id;
    private String parent_id;//父评论id 如果是二级评论时有该值 否则为"0"
    private int reply_id;
    private String article_id;
    private String created_at;
    private String credit_num;
    private String reply_num;
    private String is_del;
    private String is_recommend;
    /**
     * None of the static translators read this field; they take the author from
     * createNewAuthorData.
     */
    private AuthorData user;




    private String user_id;
    private String content;
    private String post_id; //文章id
    private String reply_post_content_id;
    private String imgpath;
    private int floor_num = -1;//楼层代数  0代表一级回复 1代表二级回复 只有0和1  -1代表未赋值
    private String now_time;
    private String create_time;



    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }



    public String getPost_id() {
        return post_id;
    }

    public void setPost_id(String post_id) {
        this.post_id = post_id;
    }

    public String getReply_post_content_id() {
        return reply_post_content_id;
    }

    public void setReply_post_content_id(String reply_post_content_id) {
        this.reply_post_content_id = reply_post_content_id;
    }

    public String getImgpath() {
        return imgpath;
    }

    public void setImgpath(String imgpath) {
        this.imgpath = imgpath;
    }

    public int getFloor_num() {
        return floor_num;
    }

    public void setFloor_num(int floor_num) {
        this.floor_num = floor_num;
    }

    public String getNow_time() {
        return now_time;
    }

    public void setNow_time(String now_time) {
        this.now_time = now_time;
    }



    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public boolean isReply(){
        // True only when floor_num is exactly 0; the unset default -1 and level 1 both give false.
        return floor_num == 0;
    }
   //车厂是否添加评论拓展
    public boolean isCampReply(){
      // Any non-zero reply_id counts; the int default 0 means no reply target.
      return reply_id != 0;
    }
  //是否是cms评论拓展
    public boolean isCmsReply(){
        // A null or empty parent_id gives false before the "0" check; e.g. "0" gives false and
        // "15" gives true.
        if(TextUtils.isEmpty(parent_id)){
            return false;
        }
        return !"0".equals(parent_id);
    }







    /**
     * Builds the author from the stored logged-in user, not from this result's user field. Returns
     * null when no user is stored. A sex value that is null, empty or not an integer is left unset.
     */
    public static AuthorData createNewAuthorData(){
        UserDbData userDbData = UserHelper.getInstance().getUserDbData();
        // Stays null when UserHelper holds no stored user, so callers then receive a null author.
        AuthorData userData = null;
        if(userDbData!=null){
            userData = new AuthorData();
            userData.setNickname(userDbData.getNickName());
            userData.setAvatar(userDbData.getAvatar());
            userData.setId(userDbData.getUserId());
            userData.setIsrv(userDbData.getIsrv());
            userData.setDefault_rv(userDbData.getDefault_rv());

            try {
                // The broad catch covers the NumberFormatException from null or non-numeric text
                // and prints the stack trace instead of failing the whole conversion.
                int sexInt = Integer.parseInt(userDbData.getSex());
                userData.setSex(sexInt);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return userData;
    }

    //回复转换为1级回复
    public static CommentData translateCommentData(CommentResultData commentResultData){
        if(commentResultData == null){
            return null;
        }
        // Only id, content, publish time and author are set; the reply list stays null, so the
        // result has no nested replies.
        CommentData commentData = new CommentData();
        commentData.setId(commentResultData.getId());
        commentData.setContent(commentResultData.getContent());
        // create_time wins when non-empty; otherwise created_at is used even if it is also null,
        // e.g. create_time "" and created_at "t1" gives publish_time "t1".
        String timeStamp = commentResultData.getCreate_time();
        if(TextUtils.isEmpty(timeStamp)){
            commentData.setPublish_time(commentResultData.getCreated_at());
        }else {
            commentData.setPublish_time(timeStamp);
        }

        // The author is built from the stored current user; this object's user field is ignored.
        commentData.setAuthor( createNewAuthorData());
        return commentData;
    }
    //回复转换为1级回复
    public static CommentData translateCmsCommentData(CommentResultData resultData){
        if(resultData == null){
            return null;
        }
        // Same mapping as translateCommentData: id, content, publish time with the same fallback,
        // and the current-user author.
        CommentData commentData = new CommentData();
        commentData.setId(resultData.getId());
        commentData.setContent(resultData.getContent());
        String timeStamp = resultData.getCreate_time();
        if(TextUtils.isEmpty(timeStamp)){
            commentData.setPublish_time(resultData.getCreated_at());
        }else {
            commentData.setPublish_time(timeStamp);
        }
        commentData.setAuthor( createNewAuthorData());
        return commentData;
    }
    //说明是回复的回复，需要转换
    public static SuperCommentData translateSuperCommentData(CommentResultData commentResultData){
        if(commentResultData == null){
            return null;
        }
        SuperCommentData commentData = new SuperCommentData();
        // The id comes from post_id here, while translateCmsSuperCommentData uses id; the other
        // fields are filled the same way.
        commentData.setId(commentResultData.getPost_id());
        commentData.setContent(commentResultData.getContent());
        String timeStamp = commentResultData.getCreate_time();
        if(TextUtils.isEmpty(timeStamp)){
            commentData.setPublish_time(commentResultData.getCreated_at());
        }else {
            commentData.setPublish_time(timeStamp);
        }
        commentData.setAuthor( createNewAuthorData());
        return commentData;
    }

    /**
     * Builds a nested SuperCommentData from this result's id, with the same time fallback and
     * current-user author as the other translators.
     */
    public static SuperCommentData translateCmsSuperCommentData(CommentResultData resultData){
        if(resultData == null){
            return null;
        }
        SuperCommentData commentData = new SuperCommentData();
        commentData.setId(resultData.getId());
        commentData.setContent(resultData.getContent());
        String timeStamp = resultData.getCreate_time();
        if(TextUtils.isEmpty(timeStamp)){
            commentData.setPublish_time(resultData.getCreated_at());
        }else {
            commentData.setPublish_time(timeStamp);
        }
        commentData.setAuthor( createNewAuthorData());
        return commentData;
    }









    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public int getReply_id() {
        return reply_id;
    }

    public void setReply_id(int reply_id) {
        this.reply_id = reply_id;
    }

    public String getArticle_id() {
        return article_id;
    }

    public void setArticle_id(String article_id) {
        this.article_id = article_id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getCredit_num() {
        return credit_num;
    }

    public void setCredit_num(String credit_num) {
        this.credit_num = credit_num;
    }

    public String getReply_num() {
        return reply_num;
    }

    public void setReply_num(String reply_num) {
        this.reply_num = reply_num;
    }

    public String getIs_del() {
        return is_del;
    }

    public void setIs_del(String is_del) {
        this.is_del = is_del;
    }

    public String getIs_recommend() {
        return is_recommend;
    }

    public void setIs_recommend(String is_recommend) {
        this.is_recommend = is_recommend;
    }

    public AuthorData getUser() {
        return user;
    }

    public void setUser(AuthorData user) {
        this.user = user;
    }
}
