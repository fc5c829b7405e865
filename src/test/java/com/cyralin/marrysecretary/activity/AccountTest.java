/*
 * Drives the account screens under Robolectric against the Backend rule's sample data. The helpers
 * type into views, click and then settle, and build the screen that an activity started from its
 * recorded intent. Each test then checks four things: the toast, the user held by AppApplication,
 * the saved preferences and the backend rows. Codes and stored passwords are read straight from
 * the backend tables rather than from the app. registerInPlainText looks through the server's
 * plain-request log to show that the register and password requests went another way.
 */
package com.cyralin.marrysecretary.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cyralin.marrysecretary.AppApplication;
import com.cyralin.marrysecretary.AppStartTest;
import com.cyralin.marrysecretary.model.UserCommon;
import com.cyralin.marrysecretary.ui.activity.user.Ac_UpdatePaswoed;
import com.cyralin.marrysecretary.ui.fragment.MineFragment;
import com.cyralin.marrysecretary.util.SpUtil;
import com.cyralin.youga.mitaoxiu.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;

/**
 * The account jobs on the sample data of the stand-in backend: SMS and password login,
 * register, forgotten and changed password, settings and log out.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * JUnit creates a fresh test instance for each test, so each test gets its own rule, whose
     * tables the helpers below read.
     */
    @Rule
    public final AppStartTest.Backend server = new AppStartTest.Backend();

    /** Types into the view with that id. */
    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /**
     * AppStartTest.settle runs after each click so the assertions that follow see the effects the
     * click set going.
     */
    public static void click(Activity a, int id) throws Exception {
        a.findViewById(id).performClick();
        AppStartTest.settle();
    }

    /** The activity that the given one started last, created from its intent. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        // A null intent, meaning nothing was started, throws a NullPointerException on the next
        // line instead of failing the assertion.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The screen is built from the very intent that was started, so its extras reach it as
        // they would on a device.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private String code(String phone) {
        // Scans sms_code in table order and returns the code of the first row for that phone,
        // failing if the phone was never sent one.
        for (com.google.gson.JsonObject row : server.table("sms_code")) {
            if (phone.equals(row.get("phone").getAsString())) {
                return row.get("code").getAsString();
            }
        }
        throw new AssertionError("no code sent to " + phone);
    }

    private String password(String login) {
        // The password column is compared as stored, so the tests check it against the typed text
        // such as "newpass1".
        return server.tables().find("user", "user_login", login).get("password").getAsString();
    }

    /** Whether a request of the register module (a code or a password) came in plain HTTP. */
    private static boolean registerInPlainText() {
        for (String request : AppStartTest.Backend.server().plainRequests()) {
            if (request.startsWith("register/")) {
                return true;
            }
        }
        return false;
    }

    /** Tries a password login on its own screen; true when it got in. */
    private boolean passwordLogin(String user, String password) throws Exception {
        // Clearing the user first means a non-null user afterwards can only come from this login.
        AppApplication.app.setUserCommon(null);
        Activity login = Robolectric.buildActivity(Ac_AccountLoginActivity.class).setup().get();
        type(login, R.id.et_user, user);
        type(login, R.id.et_password, password);
        click(login, R.id.btn_login);
        return AppApplication.app.getUserCommon() != null;
    }

    @Test
    public void smsLoginWithTheSentCode() throws Exception {
        Activity login = Robolectric.buildActivity(Ac_LoginActivity.class).setup().get();
        type(login, R.id.et_user, "13800000002");
        click(login, R.id.btn_getverificationcode);
        // Chooses a code sure to differ from the sent one: if the sent code is "000000" it types
        // "111111", otherwise "000000".
        type(login, R.id.et_password, "000000".equals(code("13800000002")) ? "111111" : "000000");
        click(login, R.id.btn_login);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertNull(AppApplication.app.getUserCommon());

        type(login, R.id.et_password, code("13800000002"));
        click(login, R.id.btn_login);
        assertEquals("2", AppApplication.app.getUserCommon().getData().getId());
        // The login must also be saved in preferences, not only held in memory.
        assertEquals("2", SpUtil.getEntityPreferences(login, UserCommon.class).getData().getId());
        assertEquals(Ac_MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void passwordLoginFromTheLoginScreen() throws Exception {
        Activity sms = Robolectric.buildActivity(Ac_LoginActivity.class).setup().get();
        click(sms, R.id.tv_account_login);
        Activity login = next(sms, Ac_AccountLoginActivity.class);
        type(login, R.id.et_user, "13800000001");
        type(login, R.id.et_password, "wrong1");
        click(login, R.id.btn_login);
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(AppApplication.app.getUserCommon());

        type(login, R.id.et_password, "123456");
        click(login, R.id.btn_login);
        assertEquals("1", AppApplication.app.getUserCommon().getUid());
        assertEquals(Ac_MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void registerThenLogIn() throws Exception {
        Activity register = Robolectric.buildActivity(Ac_Register.class).setup().get();
        type(register, R.id.ed_phoneNum, "13900000009");
        click(register, R.id.bt_verification);
        type(register, R.id.ed_verification, code("13900000009"));
        type(register, R.id.ed_password, "secret9");
        // A repeat password that differs ("secret8" against "secret9") must be refused with the
        // dontConsistent toast before the matching one is tried.
        type(register, R.id.ed_rePassword, "secret8");
        click(register, R.id.bt_complete);
        assertEquals(register.getString(R.string.dontConsistent), ShadowToast.getTextOfLatestToast());
        type(register, R.id.ed_rePassword, "secret9");
        click(register, R.id.bt_complete);
        assertEquals(Ac_LoginActivity.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());
        // Logging in with the new number and password shows that the register call created a
        // working account.
        assertTrue(passwordLogin("13900000009", "secret9"));
        Activity profile = AppStartTest.fromMine(R.id.ll_head);
        assertEquals("保密", AppStartTest.text(profile, R.id.information_sex));
        // Tapping the second button of the sex dialog shows "男" on the profile and stores sex "1"
        // in the user's row.
        profile.findViewById(R.id.ll_sex).performClick();
        ((RadioGroup) ShadowDialog.getLatestDialog().findViewById(R.id.rg_live_select)).getChildAt(1).performClick();
        AppStartTest.settle();
        assertEquals("男", AppStartTest.text(profile, R.id.information_sex));
        assertEquals("1", server.tables().find("user", "user_login", "13900000009").get("sex").getAsString());

        // the two-step register: the code is checked first, the password set on the second screen
        Activity first = Robolectric.buildActivity(RegisterFristActivity.class).setup().get();
        type(first, R.id.phone_num, "13900000008");
        click(first, R.id.get_code);
        type(first, R.id.register_code, code("13900000008"));
        click(first, R.id.register_next);
        Activity second = next(first, RegisterSecondActivity.class);
        type(second, R.id.passwd_first, "secret8");
        type(second, R.id.passwd_second, "secret8");
        click(second, R.id.register_ok);
        assertEquals(Ac_LoginActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
        assertTrue(passwordLogin("13900000008", "secret8"));
        // The two-step register leaves the new user's sex at "0", while the profile edit above set
        // "1" for the other account.
        assertEquals("0", server.tables().find("user", "user_login", "13900000008").get("sex").getAsString());
        assertFalse(registerInPlainText());
    }

    @Test
    public void resetAForgottenPassword() throws Exception {
        Activity login = Robolectric.buildActivity(Ac_AccountLoginActivity.class).setup().get();
        click(login, R.id.forgetpwd);
        Activity reset = next(login, Ac_ChangePassowrd.class);
        type(reset, R.id.ed_phoneNum, "13800000002");
        click(reset, R.id.bt_verification);
        type(reset, R.id.ed_verification, code("13800000002"));
        type(reset, R.id.ed_password, "newpass1");
        type(reset, R.id.ed_rePassword, "newpass1");
        click(reset, R.id.bt_complete);
        assertEquals(Ac_AccountLoginActivity.class.getName(), shadowOf(reset).getNextStartedActivity().getComponent().getClassName());
        // "abcdef" no longer gets in after the reset, while the new password does.
        assertFalse(passwordLogin("13800000002", "abcdef"));
        assertTrue(passwordLogin("13800000002", "newpass1"));

        // the second step alone, as its caller starts it: the phone and the code it was sent
        Intent second = new Intent().putExtra("username", "13800000002").putExtra("code", "bad");
        Activity step = Robolectric.buildActivity(ForgetPasswdSecondActivity.class, second).setup().get();
        type(step, R.id.passwd_first, "newpass2");
        type(step, R.id.passwd_second, "newpass2");
        click(step, R.id.register_ok);
        assertEquals("newpass1", password("13800000002"));
        // The still-open reset screen asks for a fresh code, which then replaces "bad" in the same
        // intent before the step is built again.
        click(reset, R.id.bt_verification);
        second.putExtra("code", code("13800000002"));
        step = Robolectric.buildActivity(ForgetPasswdSecondActivity.class, second).setup().get();
        type(step, R.id.passwd_first, "newpass2");
        type(step, R.id.passwd_second, "newpass2");
        click(step, R.id.register_ok);
        assertEquals(Ac_LoginActivity.class.getName(), shadowOf(step).getNextStartedActivity().getComponent().getClassName());
        assertTrue(passwordLogin("13800000002", "newpass2"));
        assertFalse(registerInPlainText());
    }

    /** The settings screen, opened from the mine tab of the main screen. */
    private Activity settings() throws Exception {
        // Reaches settings the way a user does: launch the main screen, open the mine tab, then
        // tap the settings row.
        Activity main = AppStartTest.launch();
        click(main, R.id.ll_mine);
        click(main, R.id.ll_settings);
        return next(main, SettingActivity.class);
    }

    @Test
    public void changeThePasswordWhileLoggedIn() throws Exception {
        AppStartTest.logIn("13800000001", "123456");
        Activity settings = settings();
        click(settings, R.id.ll_updatepassword);
        Activity update = next(settings, Ac_UpdatePaswoed.class);
        // A wrong old password must leave the stored password at "123456" and show the toast.
        type(update, R.id.old_passwd, "654321");
        type(update, R.id.new_passwd, "changed1");
        type(update, R.id.repeat_passwd, "changed1");
        click(update, R.id.tv_success);
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("123456", password("13800000001"));

        type(update, R.id.old_passwd, "123456");
        click(update, R.id.tv_success);
        // A successful change logs the user out and sends them back to the SMS login screen.
        assertNull(AppApplication.app.getUserCommon());
        assertEquals(Ac_LoginActivity.class.getName(), shadowOf(update).getNextStartedActivity().getComponent().getClassName());
        assertFalse(passwordLogin("13800000001", "123456"));
        assertTrue(passwordLogin("13800000001", "changed1"));
        assertFalse(registerInPlainText());
    }

    @Test
    public void settingsShowAndClearTheCacheAndLogOut() throws Exception {
        AppStartTest.logIn("13800000001", "123456");
        File cached = new File(AppApplication.app.getCacheDir(), "cached.bin");
        try (RandomAccessFile f = new RandomAccessFile(cached, "rw")) {
            // 3 * 1024 * 1024 = 3145728 bytes, which the screen shows as a size starting with
            // "3.".
            f.setLength(3 * 1024 * 1024);
        }
        Activity settings = settings();
        TextView size = (TextView) settings.findViewById(R.id.tv_cache);
        assertTrue(size.getText().toString(), size.getText().toString().startsWith("3."));
        click(settings, R.id.ll_cache);
        // The assertions follow without a settle, so the cache is expected to be cleared within
        // the confirm click itself.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertEquals("0.0M", size.getText().toString());
        assertFalse(cached.exists());

        click(settings, R.id.tv_unloging);
        assertNull(AppApplication.app.getUserCommon());
        assertNull(SpUtil.getEntityPreferences(settings, UserCommon.class));
        // Logging out also blanks the regid field of user 1's backend row.
        assertEquals("", server.tables().find("user", "id", "1").get("regid").getAsString());
        assertEquals(Ac_LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }
}
