/*
 * Robolectric test that starts the app against the test backend, goes from the mine tab to the
 * about screen and checks its features in one run. It reads the version label and long-presses the
 * QR code to get the share popup. It checks that the more-share option starts a chooser whose text
 * joins two string resources and a link with newlines. It then opens the privacy screen from the
 * service row and taps the logo until Ac_Game starts.
 */
package com.cyralin.marrysecretary.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyralin.marrysecretary.AppStartTest;
import com.cyralin.marrysecretary.ui.activity.user.Ac_Game;
import com.cyralin.youga.mitaoxiu.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * About us, from the mine tab: the version, sharing, the privacy page and the hidden game.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutCompanyActivityTest {

    @Rule
    public final AppStartTest.Backend server = new AppStartTest.Backend();

    @Test
    public void versionSharePrivacyAndTheGame() throws Exception {
        Activity main = AppStartTest.launch();
        AccountTest.click(main, R.id.ll_mine);
        AccountTest.click(main, R.id.ll_aboutus);
        Activity about = AccountTest.next(main, AboutCompanyActivity.class);
        assertEquals("V 1.0", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());

        about.findViewById(R.id.iv_qrcode).performLongClick();
        PopupWindow share = shadowOf(about.getApplication()).getLatestPopupWindow();
        share.getContentView().findViewById(R.id.tv_share_more).performClick();
        Intent chooser = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent in EXTRA_INTENT, so the shared text is read from
        // that inner intent.
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(about.getString(R.string.shareremind) + "\n" + about.getString(R.string.sharecontent)
                + "\nhttp://share.example", sent.getStringExtra(Intent.EXTRA_TEXT));

        AccountTest.click(about, R.id.ll_service);
        AccountTest.next(about, PrivacyProtectionActivity.class);

        // more than ten quick taps on the logo open the game on the next one
        for (int i = 0; i < 11; i++) {
            about.findViewById(R.id.iv_log).performClick();
        }
        // After eleven taps nothing has started yet, which pins the threshold: the twelfth tap is
        // the first to open the game.
        assertNull(shadowOf(about).getNextStartedActivity());
        about.findViewById(R.id.iv_log).performClick();
        AccountTest.next(about, Ac_Game.class);
    }
}
