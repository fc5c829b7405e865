/*
 * Single-method click callback that passes one String to the listener.
 */
package com.cyralin.marrysecretary.listener;

public interface CustomOnClick2 {
    void click(String p);
}
