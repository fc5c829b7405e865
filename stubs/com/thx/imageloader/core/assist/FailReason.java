/*
 * Stand-in for the video SDK's bundled image loader (com.thx.imageloader), which is not served:
 * the reason a load failed (its callers read nothing from it).
 */
package com.thx.imageloader.core.assist;

public class FailReason {
}
