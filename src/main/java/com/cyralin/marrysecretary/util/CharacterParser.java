/*
 * Converts Chinese text to pinyin through pinyin4j, with one shared output format. The single
 * instance is created lazily. The format is built once in the constructor: lowercase, no tone
 * marks, ü written as v. getSelling handles empty input, calls pinyin4j, and lowercases the
 * result.
 */
package com.cyralin.marrysecretary.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.Locale;

/**
 * 汉字转拼音(pinyin4j)，城市列表用它排序和按拼音搜索。
 * 例如 "广州" 得到 "guangzhou"，"重庆" 得到 "chongqing"(多音字按词组取音)。
 */
public class CharacterParser {

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static CharacterParser sInstance;

    private final HanyuPinyinOutputFormat mFormat;

    private CharacterParser() {
        mFormat = new HanyuPinyinOutputFormat();
        mFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        mFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        // ü 写成 v，例如 "吕梁" 得到 "lvliang"
        mFormat.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    /**
     * Synchronized, so concurrent first calls cannot create two instances.
     */
    public static synchronized CharacterParser getInstance() {
        if (sInstance == null) {
            sInstance = new CharacterParser();
        }
        return sInstance;
    }

    /**
     * 把一个词转成小写、不带声调、不带分隔的拼音；不是汉字的字符原样保留(字母转成小写)。
     * null 得到空串。城市列表在后台线程和主线程都会调用，所以加锁。
     */
    public synchronized String getSelling(String chs) {
        // Empty input returns before pinyin4j is called.
        if (chs == null || chs.isEmpty()) {
            return "";
        }
        String pinyin;
        try {
            // The separator is "", so syllables are joined. The last argument keeps characters
            // that have no pinyin.
            pinyin = PinyinHelper.toHanYuPinyinString(chs, mFormat, "", true);
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            // 上面的格式组合是合法的，不会走到这里；万一出错就退回原文
            pinyin = chs;
        }
        // Locale.ROOT keeps lowercasing the same on every device locale, so "ABC" always becomes
        // "abc".
        return pinyin == null ? "" : pinyin.toLowerCase(Locale.ROOT);
    }
}
