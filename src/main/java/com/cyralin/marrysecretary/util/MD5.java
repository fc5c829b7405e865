/*
 * Hashes a string as UTF-8 with MD5 and writes the 16-byte digest as 32 lowercase hex characters.
 */
package com.cyralin.marrysecretary.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 摘要工具
 */
public class MD5 {

    private static final char[] HEX = "0123456789abcdef".toCharArray();

    /**
     * 字符串按 UTF-8 取 MD5，返回 32 位小写十六进制串；null 按空串处理
     */
    public static String GetMD5Code(String str) {
        if (str == null) {
            str = "";
        }
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest(str.getBytes("UTF-8"));
            char[] out = new char[digest.length * 2];
            for (int i = 0; i < digest.length; i++) {
                // The mask turns a signed byte into 0 to 255 before the shifts.
                int b = digest[i] & 0xff;
                // The high nibble comes first, so the byte 0xA5 becomes "a5".
                out[i * 2] = HEX[b >>> 4];
                out[i * 2 + 1] = HEX[b & 0x0f];
            }
            return new String(out);
        } catch (NoSuchAlgorithmException e) {
            // 每个 Java 平台都必须提供 MD5，不会走到这里
            throw new IllegalStateException(e);
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
    }
}
