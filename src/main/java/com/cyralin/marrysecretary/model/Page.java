/*
 * A read-only trio of String values with no setters, so each stays null until it is assigned from
 * outside.
 */
package com.cyralin.marrysecretary.model;

public class Page{

    String page;
    String pagenumber;
    String pagetime;

    public String getPage() {
        return page;
    }


    public String getPagenumber() {
        return pagenumber;
    }


    public String getPagetime() {
        return pagetime;
    }

}
