/*
 * Pairs a date name and a count with a select-photo area id and a second count, all with getters
 * and setters. The two ints read 0 when unset, and the Strings read null.
 */
package com.cyralin.marrysecretary.model;

import java.io.Serializable;

public class SelectPhotoDatetimDelBean implements Serializable{

    private String datename;
    private int count;

    public String getDatename() {
        // Returns the raw value, so a missing name is null, not "".
        return datename  ;
    }

    public void setDatename(String datename) {
        this.datename = datename;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getSelectphotoareaid() {
        return selectphotoareaid  ;
    }

    public void setSelectphotoareaid(String selectphotoareaid) {
        this.selectphotoareaid = selectphotoareaid;
    }

    public int getSelect_count() {
        return select_count;
    }

    public void setSelect_count(int select_count) {
        this.select_count = select_count;
    }

    /**
     * These two fields are declared after their accessors. select_count is separate from count, so
     * updating one leaves the other unchanged.
     */
    private String selectphotoareaid;
    private int select_count;

}
