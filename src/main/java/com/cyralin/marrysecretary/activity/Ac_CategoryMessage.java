package com.cyralin.marrysecretary.activity;

import com.cyralin.marrysecretary.ui.activity.MessageActivity;

/**
 * 分类消息的收件箱(extras: isType "0" / "1")：即消息中心的分类模式，打开时把这一类全部标为已读
 */
public class Ac_CategoryMessage extends MessageActivity {
}
