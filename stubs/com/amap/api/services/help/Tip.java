/*
 * Stand-in for com.amap.api.services.help.Tip of the AMap search SDK (a map service, not served by
 * any Maven repository). One input tip: the name of a matching place.
 */
package com.amap.api.services.help;

public class Tip {

    private final String name;

    Tip(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
