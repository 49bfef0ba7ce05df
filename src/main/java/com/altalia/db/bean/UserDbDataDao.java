/*
 * Maps UserDbData objects to rows of a 34-column SQLite table through greenDAO's AbstractDao,
 * keyed by the Long id in column _id. Properties fixes each field's ordinal and column name, and
 * createTable and dropTable manage the schema. The two bindValues methods copy an entity into
 * statement parameters, and the readEntity methods copy a cursor row back. All of these share one
 * column order, 0 to 33, which is also the order of UserDbData's full constructor. A new column
 * must therefore go in at the same position everywhere.
 */
package com.altalia.db.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_DB_DATA".
*/
public class UserDbDataDao extends AbstractDao<UserDbData, Long> {

    /**
     * The table name is also written out literally in createTable and dropTable, so a rename must
     * change all three.
     */
    public static final String TABLENAME = "USER_DB_DATA";

    /**
     * Properties of entity UserDbData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property lists its ordinal, Java type, field name, primary-key flag and column
         * name. The ordinal is the cursor index readEntity uses after offset and is one less than
         * the bind index. For example, Token has ordinal 2, is read at offset + 2 and is bound at
         * 3.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property Token = new Property(2, String.class, "token", false, "TOKEN");
        public final static Property NickName = new Property(3, String.class, "nickName", false, "NICK_NAME");
        public final static Property Avatar = new Property(4, String.class, "avatar", false, "AVATAR");
        public final static Property Tel = new Property(5, String.class, "tel", false, "TEL");
        public final static Property Sex = new Property(6, String.class, "sex", false, "SEX");
        public final static Property Birthday = new Property(7, String.class, "birthday", false, "BIRTHDAY");
        public final static Property City = new Property(8, String.class, "city", false, "CITY");
        public final static Property Credit = new Property(9, String.class, "credit", false, "CREDIT");
        public final static Property Email = new Property(10, String.class, "email", false, "EMAIL");
        public final static Property Fans = new Property(11, String.class, "fans", false, "FANS");
        public final static Property Follow = new Property(12, String.class, "follow", false, "FOLLOW");
        /**
         * Is_tel and Is_wx are String properties with TEXT columns, not booleans, so the DAO binds
         * them with bindString.
         */
        public final static Property Is_tel = new Property(13, String.class, "is_tel", false, "IS_TEL");
        public final static Property Is_wx = new Property(14, String.class, "is_wx", false, "IS_WX");
        public final static Property Level = new Property(15, String.class, "level", false, "LEVEL");
        public final static Property Post_num = new Property(16, String.class, "post_num", false, "POST_NUM");
        public final static Property Rv_brand = new Property(17, String.class, "rv_brand", false, "RV_BRAND");
        public final static Property Integral_store_url = new Property(18, String.class, "integral_store_url", false, "INTEGRAL_STORE_URL");
        public final static Property Integral_url = new Property(19, String.class, "integral_url", false, "INTEGRAL_URL");
        /**
         * The property name and the column keep the field's spelling, so queries built from this
         * constant pick SIGN_IN_CONTIUNUS.
         */
        public final static Property SignInContiunus = new Property(20, String.class, "signInContiunus", false, "SIGN_IN_CONTIUNUS");
        public final static Property SignInEnergy = new Property(21, String.class, "signInEnergy", false, "SIGN_IN_ENERGY");
        /**
         * Integer properties map to INTEGER columns. SignInStatus, Upload_time and Isrv are read
         * with getInt and bound with bindLong.
         */
        public final static Property SignInStatus = new Property(22, Integer.class, "signInStatus", false, "SIGN_IN_STATUS");
        public final static Property Upload_time = new Property(23, Integer.class, "upload_time", false, "UPLOAD_TIME");
        public final static Property Version = new Property(24, String.class, "version", false, "VERSION");
        public final static Property Default_rv_id = new Property(25, String.class, "default_rv_id", false, "DEFAULT_RV_ID");
        public final static Property Isrv = new Property(26, Integer.class, "isrv", false, "ISRV");
        public final static Property Credit_num = new Property(27, String.class, "credit_num", false, "CREDIT_NUM");
        public final static Property Default_rv = new Property(28, String.class, "default_rv", false, "DEFAULT_RV");
        public final static Property Energy = new Property(29, String.class, "energy", false, "ENERGY");
        public final static Property Auth_url = new Property(30, String.class, "auth_url", false, "AUTH_URL");
        /**
         * Boolean kept in an INTEGER column as 1 or 0, since SQLite has no separate boolean type.
         */
        public final static Property Sell_know = new Property(31, Boolean.class, "sell_know", false, "SELL_KNOW");
        public final static Property Brand_name = new Property(32, String.class, "brand_name", false, "BRAND_NAME");
        /**
         * Highest ordinal is 33, so the table has 34 columns and bind indexes run from 1 to 34.
         */
        public final static Property Rv_type_name = new Property(33, String.class, "rv_type_name", false, "RV_TYPE_NAME");
    }

    /**
     * Builds the DAO without a session, passing only the configuration to AbstractDao.
     */
    public UserDbDataDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes both the configuration and the session up to AbstractDao.
     */
    public UserDbDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement starts CREATE TABLE IF NOT EXISTS. Calling it when
        // the table already exists then does nothing instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are listed in ordinal order, and only _id carries a constraint, so every other
        // column accepts NULL. Because _id is declared INTEGER PRIMARY KEY, SQLite makes it the
        // rowid, and an insert with a NULL id gets a fresh one.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_DB_DATA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USER_ID\" TEXT," + // 1: userId
                "\"TOKEN\" TEXT," + // 2: token
                "\"NICK_NAME\" TEXT," + // 3: nickName
                "\"AVATAR\" TEXT," + // 4: avatar
                "\"TEL\" TEXT," + // 5: tel
                "\"SEX\" TEXT," + // 6: sex
                "\"BIRTHDAY\" TEXT," + // 7: birthday
                "\"CITY\" TEXT," + // 8: city
                "\"CREDIT\" TEXT," + // 9: credit
                "\"EMAIL\" TEXT," + // 10: email
                "\"FANS\" TEXT," + // 11: fans
                "\"FOLLOW\" TEXT," + // 12: follow
                "\"IS_TEL\" TEXT," + // 13: is_tel
                "\"IS_WX\" TEXT," + // 14: is_wx
                "\"LEVEL\" TEXT," + // 15: level
                "\"POST_NUM\" TEXT," + // 16: post_num
                "\"RV_BRAND\" TEXT," + // 17: rv_brand
                "\"INTEGRAL_STORE_URL\" TEXT," + // 18: integral_store_url
                "\"INTEGRAL_URL\" TEXT," + // 19: integral_url
                "\"SIGN_IN_CONTIUNUS\" TEXT," + // 20: signInContiunus
                "\"SIGN_IN_ENERGY\" TEXT," + // 21: signInEnergy
                "\"SIGN_IN_STATUS\" INTEGER," + // 22: signInStatus
                "\"UPLOAD_TIME\" INTEGER," + // 23: upload_time
                "\"VERSION\" TEXT," + // 24: version
                "\"DEFAULT_RV_ID\" TEXT," + // 25: default_rv_id
                "\"ISRV\" INTEGER," + // 26: isrv
                "\"CREDIT_NUM\" TEXT," + // 27: credit_num
                "\"DEFAULT_RV\" TEXT," + // 28: default_rv
                "\"ENERGY\" TEXT," + // 29: energy
                "\"AUTH_URL\" TEXT," + // 30: auth_url
                "\"SELL_KNOW\" INTEGER," + // 31: sell_know
                "\"BRAND_NAME\" TEXT," + // 32: brand_name
                "\"RV_TYPE_NAME\" TEXT);"); // 33: rv_type_name
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true a missing table is not an error. Either way, dropping the table
        // removes every stored row.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_DB_DATA\"";
        db.execSQL(sql);
    }

    /**
     * Called by AbstractDao with a statement prepared for this table. The entity must be non-null,
     * since every getter is called on it.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, UserDbData entity) {
        // Statements are reused across entities, so the bindings are cleared first. Any parameter
        // skipped below because its value is null then stays NULL instead of keeping the previous
        // entity's value.
        stmt.clearBindings();
 
        // Bind indexes are 1-based, one above each Property ordinal. A null id leaves parameter 1
        // NULL, so SQLite assigns the row id on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // A null String is not bound at all and ends up as NULL. An empty string is bound and
        // stored as an empty TEXT value.
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(3, token);
        }
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(4, nickName);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(5, avatar);
        }
 
        String tel = entity.getTel();
        if (tel != null) {
            stmt.bindString(6, tel);
        }
 
        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(7, sex);
        }
 
        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(8, birthday);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(9, city);
        }
 
        String credit = entity.getCredit();
        if (credit != null) {
            stmt.bindString(10, credit);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(11, email);
        }
 
        String fans = entity.getFans();
        if (fans != null) {
            stmt.bindString(12, fans);
        }
 
        String follow = entity.getFollow();
        if (follow != null) {
            stmt.bindString(13, follow);
        }
 
        String is_tel = entity.getIs_tel();
        if (is_tel != null) {
            stmt.bindString(14, is_tel);
        }
 
        String is_wx = entity.getIs_wx();
        if (is_wx != null) {
            stmt.bindString(15, is_wx);
        }
 
        String level = entity.getLevel();
        if (level != null) {
            stmt.bindString(16, level);
        }
 
        String post_num = entity.getPost_num();
        if (post_num != null) {
            stmt.bindString(17, post_num);
        }
 
        String rv_brand = entity.getRv_brand();
        if (rv_brand != null) {
            stmt.bindString(18, rv_brand);
        }
 
        String integral_store_url = entity.getIntegral_store_url();
        if (integral_store_url != null) {
            stmt.bindString(19, integral_store_url);
        }
 
        String integral_url = entity.getIntegral_url();
        if (integral_url != null) {
            stmt.bindString(20, integral_url);
        }
 
        String signInContiunus = entity.getSignInContiunus();
        if (signInContiunus != null) {
            stmt.bindString(21, signInContiunus);
        }
 
        String signInEnergy = entity.getSignInEnergy();
        if (signInEnergy != null) {
            stmt.bindString(22, signInEnergy);
        }
 
        // bindLong widens Integer fields to long. A null Integer leaves the parameter NULL, which
        // readEntity later turns back into null.
        Integer signInStatus = entity.getSignInStatus();
        if (signInStatus != null) {
            stmt.bindLong(23, signInStatus);
        }
 
        Integer upload_time = entity.getUpload_time();
        if (upload_time != null) {
            stmt.bindLong(24, upload_time);
        }
 
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(25, version);
        }
 
        // default_rv_id is a String bound at 26, while isrv next to it is an Integer bound with
        // bindLong. Each bind call has to follow its field's Java type.
        String default_rv_id = entity.getDefault_rv_id();
        if (default_rv_id != null) {
            stmt.bindString(26, default_rv_id);
        }
 
        Integer isrv = entity.getIsrv();
        if (isrv != null) {
            stmt.bindLong(27, isrv);
        }
 
        String credit_num = entity.getCredit_num();
        if (credit_num != null) {
            stmt.bindString(28, credit_num);
        }
 
        String default_rv = entity.getDefault_rv();
        if (default_rv != null) {
            stmt.bindString(29, default_rv);
        }
 
        String energy = entity.getEnergy();
        if (energy != null) {
            stmt.bindString(30, energy);
        }
 
        // auth_url at 31 is the last String before the Boolean at 32, matching the column sequence
        // in createTable.
        String auth_url = entity.getAuth_url();
        if (auth_url != null) {
            stmt.bindString(31, auth_url);
        }
 
        // Encoded as 1L for true and 0L for false. Null is not bound, which keeps the three states
        // apart in the column.
        Boolean sell_know = entity.getSell_know();
        if (sell_know != null) {
            stmt.bindLong(32, sell_know ? 1L : 0L);
        }
 
        String brand_name = entity.getBrand_name();
        if (brand_name != null) {
            stmt.bindString(33, brand_name);
        }
 
        // Index 34 for ordinal 33 is the highest bind index in this method.
        String rv_type_name = entity.getRv_type_name();
        if (rv_type_name != null) {
            stmt.bindString(34, rv_type_name);
        }
    }

    /**
     * Same mapping as the DatabaseStatement overload, but for Android's SQLiteStatement. Both must
     * bind the same index to the same field, so a change to one has to be copied into the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserDbData entity) {
        // Cleared for the same reason as in the other overload: unset parameters must read as
        // NULL.
        stmt.clearBindings();
 
        // Index 1, left NULL when id is null, exactly as in the other overload.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(3, token);
        }
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(4, nickName);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(5, avatar);
        }
 
        String tel = entity.getTel();
        if (tel != null) {
            stmt.bindString(6, tel);
        }
 
        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(7, sex);
        }
 
        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(8, birthday);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(9, city);
        }
 
        String credit = entity.getCredit();
        if (credit != null) {
            stmt.bindString(10, credit);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(11, email);
        }
 
        String fans = entity.getFans();
        if (fans != null) {
            stmt.bindString(12, fans);
        }
 
        String follow = entity.getFollow();
        if (follow != null) {
            stmt.bindString(13, follow);
        }
 
        String is_tel = entity.getIs_tel();
        if (is_tel != null) {
            stmt.bindString(14, is_tel);
        }
 
        String is_wx = entity.getIs_wx();
        if (is_wx != null) {
            stmt.bindString(15, is_wx);
        }
 
        String level = entity.getLevel();
        if (level != null) {
            stmt.bindString(16, level);
        }
 
        String post_num = entity.getPost_num();
        if (post_num != null) {
            stmt.bindString(17, post_num);
        }
 
        String rv_brand = entity.getRv_brand();
        if (rv_brand != null) {
            stmt.bindString(18, rv_brand);
        }
 
        String integral_store_url = entity.getIntegral_store_url();
        if (integral_store_url != null) {
            stmt.bindString(19, integral_store_url);
        }
 
        String integral_url = entity.getIntegral_url();
        if (integral_url != null) {
            stmt.bindString(20, integral_url);
        }
 
        String signInContiunus = entity.getSignInContiunus();
        if (signInContiunus != null) {
            stmt.bindString(21, signInContiunus);
        }
 
        String signInEnergy = entity.getSignInEnergy();
        if (signInEnergy != null) {
            stmt.bindString(22, signInEnergy);
        }
 
        // The null check also guards the unboxing that bindLong needs. Passing a null Integer on
        // would throw NullPointerException.
        Integer signInStatus = entity.getSignInStatus();
        if (signInStatus != null) {
            stmt.bindLong(23, signInStatus);
        }
 
        Integer upload_time = entity.getUpload_time();
        if (upload_time != null) {
            stmt.bindLong(24, upload_time);
        }
 
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(25, version);
        }
 
        String default_rv_id = entity.getDefault_rv_id();
        if (default_rv_id != null) {
            stmt.bindString(26, default_rv_id);
        }
 
        Integer isrv = entity.getIsrv();
        if (isrv != null) {
            stmt.bindLong(27, isrv);
        }
 
        String credit_num = entity.getCredit_num();
        if (credit_num != null) {
            stmt.bindString(28, credit_num);
        }
 
        String default_rv = entity.getDefault_rv();
        if (default_rv != null) {
            stmt.bindString(29, default_rv);
        }
 
        String energy = entity.getEnergy();
        if (energy != null) {
            stmt.bindString(30, energy);
        }
 
        String auth_url = entity.getAuth_url();
        if (auth_url != null) {
            stmt.bindString(31, auth_url);
        }
 
        // Same 1L/0L encoding as the other overload, so rows written through either path read back
        // alike.
        Boolean sell_know = entity.getSell_know();
        if (sell_know != null) {
            stmt.bindLong(32, sell_know ? 1L : 0L);
        }
 
        String brand_name = entity.getBrand_name();
        if (brand_name != null) {
            stmt.bindString(33, brand_name);
        }
 
        // Index 34 closes the list here as well.
        String rv_type_name = entity.getRv_type_name();
        if (rv_type_name != null) {
            stmt.bindString(34, rv_type_name);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, so with offset 0 the key
        // is column 0. A NULL key returns null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public UserDbData readEntity(Cursor cursor, int offset) {
        // Reads columns offset to offset + 33 straight into the constructor in its parameter
        // order. Each isNull check turns a NULL column into null instead of letting a numeric
        // getter read it as 0.
        UserDbData entity = new UserDbData( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // token
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // nickName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // avatar
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // tel
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // sex
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // birthday
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // city
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // credit
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // email
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // fans
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // follow
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // is_tel
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // is_wx
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // level
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // post_num
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // rv_brand
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // integral_store_url
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // integral_url
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // signInContiunus
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // signInEnergy
            cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22), // signInStatus
            cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23), // upload_time
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // version
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // default_rv_id
            cursor.isNull(offset + 26) ? null : cursor.getInt(offset + 26), // isrv
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // credit_num
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // default_rv
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // energy
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // auth_url
            cursor.isNull(offset + 31) ? null : cursor.getShort(offset + 31) != 0, // sell_know
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // brand_name
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33) // rv_type_name
        );
        // The new object holds copied values only, with no link to the cursor, which may be moved
        // or closed afterwards.
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, UserDbData entity, int offset) {
        // Refills an existing object in place, id included. Every field is assigned, so a field
        // whose column is NULL becomes null rather than keeping its old value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setToken(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNickName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAvatar(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTel(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSex(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setBirthday(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCity(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCredit(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setEmail(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setFans(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setFollow(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setIs_tel(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setIs_wx(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setLevel(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setPost_num(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setRv_brand(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setIntegral_store_url(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setIntegral_url(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        // The setter calls follow column order too. Here a wrong index would not fail to compile;
        // it would just show up as a wrong value.
        entity.setSignInContiunus(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setSignInEnergy(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setSignInStatus(cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22));
        entity.setUpload_time(cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23));
        entity.setVersion(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setDefault_rv_id(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setIsrv(cursor.isNull(offset + 26) ? null : cursor.getInt(offset + 26));
        entity.setCredit_num(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setDefault_rv(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setEnergy(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setAuth_url(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        // Any non-zero stored value, such as 1 or 2, reads as true; only 0 reads as false, and
        // NULL gives null.
        entity.setSell_know(cursor.isNull(offset + 31) ? null : cursor.getShort(offset + 31) != 0);
        entity.setBrand_name(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        // Last column, offset + 33, matching the constructor's final parameter.
        entity.setRv_type_name(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(UserDbData entity, long rowId) {
        // Copies the SQLite row id into the entity and returns it as the key. For example, an
        // insert with a null id that lands in row 5 leaves the entity with id 5, so hasKey is true
        // afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(UserDbData entity) {
        // Null-safe: a null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserDbData entity) {
        // Requires a non-null entity, unlike getKey, and is true exactly when the id field is set.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that entities of this type may be updated in place
        // after loading.
        return true;
    }
    
}
