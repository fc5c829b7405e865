/*
 * Drives the profile screen end to end with Robolectric against the backend rule. open() reaches
 * the screen the way a user does. edit() and pickDate() each carry out one change, and list()
 * finds the image selector's list so a photo can be tapped. The single test changes every field
 * and takes a new avatar through the selector, crop and upload. It then overwrites the cached
 * nickname and reopens the screen, so what the screen shows cannot come from that cache. The
 * temporary folder and the system property set in the test are shared with the selector, and
 * tearDown clears the property.
 */
package com.cyralin.marrysecretary.ui.activity.user;

import static com.cyralin.marrysecretary.AppStartTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.cyralin.marrysecretary.AppApplication;
import com.cyralin.marrysecretary.AppStartTest;
import com.cyralin.marrysecretary.activity.AccountTest;
import com.cyralin.marrysecretary.activity.PhotoCropActivity;
import com.cyralin.youga.mitaoxiu.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

/**
 * Editing the profile, opened from the mine tab: nickname, signature, sex, wedding date
 * and a new avatar from the gallery stand-in, cropped and uploaded; reopened, it shows the backend's values.
 */
@RunWith(RobolectricTestRunner.class)
public class UserInformationActivityTest {

    /**
     * Holds the picture the image selector lists; JUnit creates a fresh folder for each test and
     * deletes it afterwards.
     */
    @Rule
    public TemporaryFolder gallery = new TemporaryFolder();
    /**
     * The backend whose tables the test reads back to check what the app stored.
     */
    @Rule
    public final AppStartTest.Backend server = new AppStartTest.Backend();

    @After
    public void tearDown() {
        // Clearing the property keeps a later test from pointing the selector at a folder that has
        // already been deleted.
        System.clearProperty("multi_image_selector.dir");
    }

    /** The profile screen, opened from the mine tab as the user does. */
    private static UserInformationActivity open() throws Exception {
        // Launches the app, switches to the mine tab and taps the header row; AccountTest.next
        // returns the UserInformationActivity that the tap started.
        Activity main = AppStartTest.launch();
        AccountTest.click(main, R.id.ll_mine);
        main.findViewById(R.id.ll_head).performClick();
        return AccountTest.next(main, UserInformationActivity.class);
    }

    /** Opens the text editor from the row, submits the text and hands the result back. */
    private static void edit(UserInformationActivity info, int row, String value) throws Exception {
        info.findViewById(row).performClick();
        // The same intent object is handed to receiveResult, which matches the result to the
        // request that opened the editor.
        Intent intent = shadowOf(info).getNextStartedActivity();
        Activity editor = Robolectric.buildActivity(UserModifyInfoActivity.class, intent).setup().get();
        AccountTest.type(editor, R.id.nick_name, value);
        AccountTest.click(editor, R.id.person_submit);
        // The editor finishes only when the submit is accepted, so its result code is read only
        // after that.
        assertTrue(editor.isFinishing());
        // No data intent comes back, only the editor's result code.
        shadowOf(info).receiveResult(intent, shadowOf(editor).getResultCode(), null);
    }

    /**
     * Months are zero-based, as DatePicker takes them: (2027, 9, 1) is shown as 2027-10-01.
     */
    private static void pickDate(UserInformationActivity info, int year, int month, int day) throws Exception {
        info.findViewById(R.id.ll_wedding).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((DatePicker) dialog.findViewById(R.id.dp_dialog_date)).updateDate(year, month, day);
        dialog.findViewById(R.id.tv_confirm).performClick();
        // Lets the work started by the confirm button finish before the caller asserts on the row
        // or the toast.
        AppStartTest.settle();
    }

    /**
     * Depth-first search for the first ListView under a view, returning null if there is none; for
     * a view that is not a group, the loop condition fails at once.
     */
    private static ListView list(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = list(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void editTheProfileAndReopenIt() throws Exception {
        AppStartTest.logIn("13800000003", "654321");
        UserInformationActivity info = open();
        // Both rows open the same editor, whose input field id is nick_name.
        edit(info, R.id.ll_nickname, "Zhang San");
        edit(info, R.id.ll_qianming, "Forever young");
        assertEquals("Zhang San", text(info, R.id.information_nickname));

        // In the sex dialog's radio group, the child at index 2 is clicked, after which the row
        // must read 女.
        info.findViewById(R.id.ll_sex).performClick();
        ((RadioGroup) ShadowDialog.getLatestDialog().findViewById(R.id.rg_live_select)).getChildAt(2).performClick();
        AppStartTest.settle();
        assertEquals("女", text(info, R.id.information_sex));

        // The date 2020-01-01 is refused with the task_toast_small toast, and 2027-10-01 is then
        // accepted and shown as yyyy-MM-dd.
        pickDate(info, 2020, 0, 1);
        assertEquals(info.getString(R.string.task_toast_small), ShadowToast.getTextOfLatestToast());
        pickDate(info, 2027, 9, 1);
        assertEquals("2027-10-01", text(info, R.id.information_wedding));

        // the avatar: the gallery stand-in's picture, cropped, uploaded, then set as the avatar
        ImageIO.write(new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB), "png", gallery.newFile("me.png"));
        // The PNG written into the folder is the only file there for the selector to list.
        System.setProperty("multi_image_selector.dir", gallery.getRoot().getPath());
        // Reports external storage as mounted before the selector starts.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        info.findViewById(R.id.ll_image).performClick();
        Intent pick = shadowOf(info).getNextStartedActivity();
        Activity picker = Robolectric.buildActivity(MultiImageSelectorActivity.class, pick).setup().get();
        // Clicks position 1 of the selector's list with a null view; the chosen path comes back in
        // the selector's result intent.
        list(picker.getWindow().getDecorView()).performItemClick(null, 1, 1);
        shadowOf(info).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Receiving the pick makes the profile screen start the crop screen, captured here.
        Intent cropping = shadowOf(info).getNextStartedActivity();
        Activity crop = Robolectric.buildActivity(PhotoCropActivity.class, cropping).setup().get();
        // The action bar's right button confirms the crop.
        crop.findViewById(R.id.action_bar_right).performClick();
        shadowOf(info).receiveResult(cropping, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        // Two passes let the chained work after the crop finish before the backend is read.
        AppStartTest.settle();
        AppStartTest.settle();
        JsonObject user = server.tables().find("user", "id", "3");
        // Once its host prefix is removed, the stored avatar URL must name a file that exists.
        assertTrue(user.toString(), new File(user.get("avatar").getAsString().replace("http://img.example", "")).isFile());

        // Once the cached nickname is overwritten, the reopen assertions pass only if the screen
        // shows the values saved in the backend.
        AppApplication.app.getUserCommon().getData().setUser_nicename("stale");
        UserInformationActivity again = open();
        assertEquals("Zhang San", text(again, R.id.information_nickname));
        assertEquals("Forever young", text(again, R.id.information_qianming));
        assertEquals("女", text(again, R.id.information_sex));
        assertEquals("2027-10-01", text(again, R.id.information_wedding));
        // The cached user's avatar must equal the URL the backend stored.
        assertEquals(user.get("avatar").getAsString(), AppApplication.app.getUserCommon().getData().getAvatar());
    }
}
