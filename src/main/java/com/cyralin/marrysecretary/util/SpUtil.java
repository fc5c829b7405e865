/*
 * Stores strings by key and whole objects as Gson JSON keyed by their class name, all in the one
 * Const.SPF_NAME file. cleanData removes every key in that file except those passed in, including
 * keys written by other classes that share the file.
 */
package com.cyralin.marrysecretary.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.Arrays;
import java.util.List;

/**
 * SharedPreferences 工具：字符串按键存取，实体对象以 JSON 存在它的类名下。
 * 所有数据都在 Const.SPF_NAME 这一个文件里。
 */
public class SpUtil {

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(Const.SPF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 读取字符串，没有存过时返回 null
     */
    public static String getStringSharedPreferences(Context context, String key) {
        return getSp(context).getString(key, null);
    }

    /**
     * 保存字符串
     */
    public static void setDataSharedPreferences(Context context, String key, String value) {
        getSp(context).edit().putString(key, value).apply();
    }

    /**
     * 把实体转成 JSON 保存，键是它的类名；传入 null 时什么也不做
     */
    public static void putEntityPreferences(Context context, Object entity) {
        if (entity == null) return;
        String json = new Gson().toJson(entity);
        // The key is the runtime class's full name, so each class holds at most one saved object,
        // and saving again replaces it.
        getSp(context).edit().putString(entity.getClass().getName(), json).apply();
    }

    /**
     * 读取 putEntityPreferences 保存的实体，没有存过或解析失败时返回 null
     */
    public static <T> T getEntityPreferences(Context context, Class<T> clazz) {
        // The lookup uses clazz.getName(). An object saved as a subclass cannot be read back
        // through its parent class.
        String json = getSp(context).getString(clazz.getName(), null);
        if (json == null) return null;
        try {
            // Any parse failure is printed and reported as null, the same result as a missing
            // entry.
            return new Gson().fromJson(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 清除保存的数据(退出登录、改密码后)，keepKeys 中的键保留，例如登录名 "UserName"
     */
    public static void cleanData(Context context, String... keepKeys) {
        SharedPreferences sp = getSp(context);
        // With no keepKeys, every entry is removed.
        List<String> keeps = Arrays.asList(keepKeys);
        SharedPreferences.Editor editor = sp.edit();
        // getAll() provides the keys. The removals are collected on one editor and written by a
        // single apply().
        for (String key : sp.getAll().keySet()) {
            if (!keeps.contains(key)) {
                editor.remove(key);
            }
        }
        editor.apply();
    }
}
