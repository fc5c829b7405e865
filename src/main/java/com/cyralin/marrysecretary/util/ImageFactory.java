/*
 * Encodes a bitmap, or an image file, as JPEG bytes. It lowers the quality until the size fits a
 * KB limit or the quality reaches its floor.
 */
package com.cyralin.marrysecretary.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * 图片压缩
 */
public class ImageFactory {

    /**
     * 把图片压成JPEG，质量逐步降低直到不超过maxSize KB（质量最低到10）
     */
    public static byte[] compressionImageSize(File imgFile, int maxSize) {
        // decodeFile returns null for an unreadable file, and the next compress call then throws
        // NullPointerException.
        return compressionImageSize(BitmapFactory.decodeFile(imgFile.getPath()), maxSize);
    }

    public static byte[] compressionImageSize(Bitmap bitmap, int maxSize) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // The size is compared in whole KB. With maxSize 100, 150 KB at quality 100 retries at 90,
        // 80, and so on. It stops at 10 even if the result is still too large, after at most ten
        // encodes.
        while (out.size() / 1024 > maxSize && quality > 10) {
            quality -= 10;
            // The buffer is cleared, so only the latest encode is returned.
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return out.toByteArray();
    }
}
