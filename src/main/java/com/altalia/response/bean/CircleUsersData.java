/*
 * Links a user to a circle through a role code; it is Serializable, so the nested AuthorData must
 * be Serializable too.
 */
package com.altalia.response.bean;

import java.io.Serializable;

public class CircleUsersData  implements Serializable {
    private String circleId;
    private int role; //9:圈子管理员  其他是成员
    private AuthorData user;

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public AuthorData getUser() {
        return user;
    }

    public void setUser(AuthorData user) {
        this.user = user;
    }
    //是否是圈主
    public boolean isCircleLeader(){
        // Only role 9 marks the leader; every other value is a plain member.
        return role == 9;
    }

    public String getCircleId() {
        return circleId;
    }

    public void setCircleId(String circleId) {
        this.circleId = circleId;
    }
}
