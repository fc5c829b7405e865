/*
 * Serializable bean describing one background image: its id and resource URL, colour strings, a
 * footer int, and a box given by x, y, width and highly. Every field is private and is reached
 * only through plain getter and setter pairs with no defaults or null handling. Callers therefore
 * read back exactly what was stored.
 */
package com.cyralin.marrysecretary.model;

import java.io.Serializable;

public class ImgbgDelBean implements Serializable {

    /**
     * typeid : 背景图ID
     */

    private String typeid;
    /**
     * typebgurl : 背景图资源URL地址
     */

    private String typebgurl;
    /**
     * Stored as a plain int with no range check; Invitation carries a field of the same name and
     * type.
     */
    private int footer;
    /**
     * color with colorrgb, and footcolor with footcolorrgb, form pairs of two string forms each;
     * nothing here keeps the two values of a pair consistent.
     */
    private String color;

    private String footcolor;

    private String footcolorrgb;

    private String colorrgb;

    /**
     * highly and width, like xcoordinates and ycoordinates below, are plain ints that stay 0 when
     * never set.
     */
    private int highly;

    private int width;

    private int ycoordinates;

    private int xcoordinates;

    public String getColorrgb() {
        return colorrgb;
    }

    public void setColorrgb(String colorrgb) {
        this.colorrgb = colorrgb;
    }

    public String getFootcolorrgb() {
        return footcolorrgb;
    }

    public void setFootcolorrgb(String footcolorrgb) {
        this.footcolorrgb = footcolorrgb;
    }

    public String getFootcolor() {
        return footcolor;
    }

    public void setFootcolor(String footcolor) {
        this.footcolor = footcolor;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public int getFooter() {
        return footer;
    }

    public void setFooter(int footer) {
        this.footer = footer;
    }

    public String getTypeid() {
        return typeid;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }

    public String getTypebgurl() {
        return typebgurl;
    }

    public void setTypebgurl(String typebgurl) {
        this.typebgurl = typebgurl;
    }

    public int getXcoordinates() {
        return xcoordinates;
    }

    public void setXcoordinates(int xcoordinates) {
        this.xcoordinates = xcoordinates;
    }

    public int getYcoordinates() {
        return ycoordinates;
    }

    public void setYcoordinates(int ycoordinates) {
        this.ycoordinates = ycoordinates;
    }

    public int getHighly() {
        return highly;
    }

    public void setHighly(int highly) {
        this.highly = highly;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
