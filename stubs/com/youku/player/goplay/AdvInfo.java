/*
 * Stand-in for com.youku.player.goplay.AdvInfo of the Youku player SDK (a video device/renderer
 * SDK that no Maven repository serves). One ad item: RS resource url, RST resource type ("img"
 * for an image), CU click url.
 */
package com.youku.player.goplay;

public class AdvInfo {

    public String RS;
    public String RST;
    public String CU;
}
