/*
 * Holds every column of the user table as a plain field with a getter and setter and no logic of
 * its own. UserDbDataDao reads and writes each field by position, so the full constructor, the
 * field list and the DAO's column order have to stay aligned. Most values are Strings, three are
 * Integer, sell_know is Boolean and the key is a Long. All are boxed, so any of them may be null.
 */
package com.altalia.db.bean;

/**
 * The signed-in user, kept in one row (id 1) of USER_DB_DATA; filled from LoginData by UserHelper.
 */
public class UserDbData {

    /**
     * Primary key, stored in column _id. Null marks an object not yet inserted, and the DAO writes
     * the new row id into it after an insert.
     */
    private Long id;
    /**
     * Every String field maps to a TEXT column and round-trips unchanged, including empty strings.
     * Only the DAO's null check decides whether a value is written or left NULL.
     */
    private String userId;
    private String token;
    private String nickName;
    private String avatar;
    private String tel;
    private String sex;
    private String birthday;
    private String city;
    private String credit;
    private String email;
    private String fans;
    private String follow;
    /**
     * A String, not a Boolean like sell_know, so it is stored and compared as text. is_wx follows
     * the same rule.
     */
    private String is_tel;
    private String is_wx;
    private String level;
    private String post_num;
    private String rv_brand;
    private String integral_store_url;
    private String integral_url;
    /**
     * The name is spelled as it stands, and the DAO property and the SIGN_IN_CONTIUNUS column use
     * the same spelling. Renaming it means changing all three together.
     */
    private String signInContiunus;
    private String signInEnergy;
    /**
     * Boxed Integer stored in an INTEGER column and read back with Cursor.getInt, so its range is
     * that of int. upload_time and isrv work the same way.
     */
    private Integer signInStatus;
    private Integer upload_time;
    private String version;
    private String default_rv_id;
    private Integer isrv;
    private String credit_num;
    private String default_rv;
    private String energy;
    private String auth_url;
    /**
     * The DAO stores this as 1 or 0 and reads it back as true for any non-zero value. A NULL
     * column gives null, so three states are possible.
     */
    private Boolean sell_know;
    private String brand_name;
    private String rv_type_name;

    /**
     * Parameter order is the DAO's column order 0 to 33, because readEntity passes cursor values
     * in by position. Swapping two String parameters would still compile but would load values
     * into the wrong fields.
     */
    public UserDbData(Long id, String userId, String token, String nickName, String avatar, String tel, String sex, String birthday, String city, String credit, String email, String fans, String follow, String is_tel, String is_wx, String level, String post_num, String rv_brand, String integral_store_url, String integral_url, String signInContiunus, String signInEnergy, Integer signInStatus, Integer upload_time, String version, String default_rv_id, Integer isrv, String credit_num, String default_rv, String energy, String auth_url, Boolean sell_know, String brand_name, String rv_type_name) {
        this.id = id;
        this.userId = userId;
        this.token = token;
        this.nickName = nickName;
        this.avatar = avatar;
        this.tel = tel;
        this.sex = sex;
        this.birthday = birthday;
        this.city = city;
        this.credit = credit;
        this.email = email;
        this.fans = fans;
        this.follow = follow;
        this.is_tel = is_tel;
        this.is_wx = is_wx;
        this.level = level;
        this.post_num = post_num;
        this.rv_brand = rv_brand;
        this.integral_store_url = integral_store_url;
        this.integral_url = integral_url;
        this.signInContiunus = signInContiunus;
        this.signInEnergy = signInEnergy;
        this.signInStatus = signInStatus;
        this.upload_time = upload_time;
        this.version = version;
        this.default_rv_id = default_rv_id;
        this.isrv = isrv;
        this.credit_num = credit_num;
        this.default_rv = default_rv;
        this.energy = energy;
        this.auth_url = auth_url;
        this.sell_know = sell_know;
        this.brand_name = brand_name;
        this.rv_type_name = rv_type_name;
    }

    /**
     * Leaves every field null, so the DAO's hasKey treats the object as not yet stored.
     */
    public UserDbData() {
    }

    /**
     * Read by the DAO's getKey and hasKey to decide which row an entity refers to.
     */
    public Long getId() {
        return id;
    }

    /**
     * Setting a different id makes later DAO operations on this object address that row instead.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCredit() {
        return credit;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFans() {
        return fans;
    }

    public void setFans(String fans) {
        this.fans = fans;
    }

    public String getFollow() {
        return follow;
    }

    public void setFollow(String follow) {
        this.follow = follow;
    }

    public String getIs_tel() {
        return is_tel;
    }

    public void setIs_tel(String is_tel) {
        this.is_tel = is_tel;
    }

    public String getIs_wx() {
        return is_wx;
    }

    public void setIs_wx(String is_wx) {
        this.is_wx = is_wx;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getPost_num() {
        return post_num;
    }

    public void setPost_num(String post_num) {
        this.post_num = post_num;
    }

    public String getRv_brand() {
        return rv_brand;
    }

    public void setRv_brand(String rv_brand) {
        this.rv_brand = rv_brand;
    }

    public String getIntegral_store_url() {
        return integral_store_url;
    }

    public void setIntegral_store_url(String integral_store_url) {
        this.integral_store_url = integral_store_url;
    }

    public String getIntegral_url() {
        return integral_url;
    }

    public void setIntegral_url(String integral_url) {
        this.integral_url = integral_url;
    }

    public String getSignInContiunus() {
        return signInContiunus;
    }

    public void setSignInContiunus(String signInContiunus) {
        this.signInContiunus = signInContiunus;
    }

    public String getSignInEnergy() {
        return signInEnergy;
    }

    public void setSignInEnergy(String signInEnergy) {
        this.signInEnergy = signInEnergy;
    }

    /**
     * Returns the boxed value, which is null when the column was NULL. Unboxing it into an int
     * then throws NullPointerException.
     */
    public Integer getSignInStatus() {
        return signInStatus;
    }

    public void setSignInStatus(Integer signInStatus) {
        this.signInStatus = signInStatus;
    }

    public Integer getUpload_time() {
        return upload_time;
    }

    public void setUpload_time(Integer upload_time) {
        this.upload_time = upload_time;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getDefault_rv_id() {
        return default_rv_id;
    }

    public void setDefault_rv_id(String default_rv_id) {
        this.default_rv_id = default_rv_id;
    }

    /**
     * Same null rule as getSignInStatus: check for null before unboxing.
     */
    public Integer getIsrv() {
        return isrv;
    }

    public void setIsrv(Integer isrv) {
        this.isrv = isrv;
    }

    public String getCredit_num() {
        return credit_num;
    }

    public void setCredit_num(String credit_num) {
        this.credit_num = credit_num;
    }

    public String getDefault_rv() {
        return default_rv;
    }

    public void setDefault_rv(String default_rv) {
        this.default_rv = default_rv;
    }

    public String getEnergy() {
        return energy;
    }

    public void setEnergy(String energy) {
        this.energy = energy;
    }

    public String getAuth_url() {
        return auth_url;
    }

    public void setAuth_url(String auth_url) {
        this.auth_url = auth_url;
    }

    /**
     * Returns null, true or false. Using the result directly as an if condition throws
     * NullPointerException in the null case.
     */
    public Boolean getSell_know() {
        return sell_know;
    }

    /**
     * Passing null stores NULL rather than false.
     */
    public void setSell_know(Boolean sell_know) {
        this.sell_know = sell_know;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public String getRv_type_name() {
        return rv_type_name;
    }

    /**
     * Last field, matching the DAO's column 33 and bind index 34.
     */
    public void setRv_type_name(String rv_type_name) {
        this.rv_type_name = rv_type_name;
    }
}
