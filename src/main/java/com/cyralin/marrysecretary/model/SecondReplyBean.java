/*
 * Holds one reply's add time and comment text. Only the comment getter hides null.
 */
package com.cyralin.marrysecretary.model;

import java.io.Serializable;

public class SecondReplyBean implements Serializable{
    String addtime;
    String secondcomment ;

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getSecondcomment() {
        // Returns "" instead of null, so the comment text can be shown or measured directly, while
        // getAddtime may still return null.
        return secondcomment==null?"":secondcomment;
    }

    public void setSecondcomment(String secondcomment) {
        this.secondcomment = secondcomment;
    }
}
