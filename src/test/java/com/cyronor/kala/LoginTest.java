/*
 * Logs in through LoginActivity's form against the server's seeded users and checks the toasts,
 * the values saved in SPUtils and the activity started next. A new LoginActivity is built before
 * each test, and the looper is idled after each one so that queued work does not run into the next
 * test.
 */
package com.cyronor.kala;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.cyronor.kala.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J3 log in, against the server stand-in's seeded users. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private LoginActivity login;

    @Before
    public void open() {
        // Starts the server first, so the app's base URL points at it before LoginActivity loads
        // the Url class.
        Backend.server();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void logIn(String account, String password) {
        ((EditText) login.findViewById(R.id.ed_account)).setText(account);
        ((EditText) login.findViewById(R.id.ed_pwd)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        // Idling runs the click's checks on the device, so their toasts can be read at once.
        idle();
    }

    @Test
    public void rightPasswordStoresTheUserAndOpensMain() {
        logIn("13800000002", "123456");
        // The login answer arrives asynchronously; the screen finishes only after the user's data
        // has been stored.
        Backend.await(() -> login.isFinishing());
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        SPUtils sp = SPUtils.getInstance();
        assertTrue(sp.getString("token").length() > 0);
        assertEquals("2", sp.getString("user_id"));
        assertEquals("李娜", sp.getString("user_name"));
        assertEquals("13800000002", sp.getString("user_mobile"));
        assertEquals("KL0002", sp.getString("user_invite_code"));
        assertEquals("0", sp.getString("real_type"));
        assertEquals("13800000001", sp.getString("invte_mobile"));
        assertEquals("张伟", sp.getString("invte_name"));
    }

    @Test
    public void emptyFieldsAndAWrongPasswordAreRefused() {
        // Empty fields are refused without waiting on the server, so those toasts are checked
        // directly; the wrong password needs the server's answer and is awaited.
        logIn("", "123456");
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        logIn("13800000001", "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        logIn("13800000001", "654321");
        Backend.await(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
        // A refused attempt leaves the stored token empty.
        assertEquals("", SPUtils.getInstance().getString("token"));
    }

    @Test
    public void aStoredTokenGoesStraightToMain() {
        // Any non-empty stored token skips the form: during setup the activity starts MainActivity
        // and finishes.
        SPUtils.getInstance().put("token", "t");
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }
}
