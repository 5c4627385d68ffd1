/*
 * Robolectric tests that drive the register, forgotten-password, log-out and expired-token screens
 * through their views, against a server whose data is read and seeded through Store. Each test
 * builds screens with Robolectric, types into fields and clicks. It then waits through
 * Backend.await for server answers, which show up as toasts or finishing activities. The static
 * helpers are package-visible so that other tests can reuse them. Every RegisterActivity built
 * here is kept so it can be torn down after each test.
 */
package com.cyronor.kala;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.provider.MediaStore;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.cyronor.kala.constants.Url;
import com.cyronor.kala.ui.activity.home.HomeScanActivity;
import com.cyronor.kala.ui.activity.mine.MineNormalPwdActivity;
import com.cyronor.kala.utils.SPUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Scanner;

import kala.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J4 register (agreement, invite code scan), J5 forgotten password, J9 log out and forced
 * re-login. The helpers here are shared with PasswordTest.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Used only to pick phone numbers, which newPhone then checks against the store.
     */
    private static final Random RANDOM = new Random();
    private Store store;
    /**
     * Every RegisterActivity built by register(), so that idle() can destroy each one after the
     * test.
     */
    private final List<ActivityController<RegisterActivity>> registers = new ArrayList<>();

    @Before
    public void open() {
        store = Backend.server().store();
    }

    @After
    public void idle() {
        // Runs main-thread work still posted by the test before the register screens are torn
        // down.
        shadowOf(Looper.getMainLooper()).idle();
        for (ActivityController<RegisterActivity> c : registers) {
            c.pause().stop().destroy(); // leaves EventBus, where it listens for scan results
        }
    }

    private RegisterActivity register() {
        // setup() takes the activity through create, start and resume, so its views and click
        // handlers are ready.
        ActivityController<RegisterActivity> c = Robolectric.buildActivity(RegisterActivity.class).setup();
        registers.add(c);
        return c.get();
    }

    // ---- shared helpers ----

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Clicks a view and idles, so the next click is not swallowed by ButterKnife's debouncing. */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void awaitToast(String text) {
        // Passes as soon as the latest toast has exactly this text, whichever call showed it.
        Backend.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The activity this one started, checked to be of the expected class and built from that intent. */
    static <T extends Activity> T next(Activity from, Class<T> expected) {
        // Takes the next recorded start from the shadow, so each call consumes one started
        // activity.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** A phone nobody has yet. */
    static String newPhone(Store store) {
        String mobile;
        do {
            // "139" plus 8 zero-padded digits; for example, nextInt returning 4207 gives
            // 13900004207. A new number is drawn while the store already has a user with it.
            mobile = "139" + String.format("%08d", RANDOM.nextInt(100000000));
        } while (store.userByMobile(mobile) != null);
        return mobile;
    }

    /** A new verified user (password 123456, ID number 110101199003071233) invited by user 1. */
    static Store.User newUser(Store store) {
        Store.User u = new Store.User();
        u.mobile = newPhone(store);
        // Passwords are stored as md5, so tests compare against Store.md5 of the plain text.
        u.password = Store.md5("123456");
        u.name = "王芳";
        // Derived from the phone, so the invite code is unique because the phone is.
        u.invite_code = "T" + u.mobile;
        u.inviter_id = "";
        u.real_type = "1";
        u.id_card_num = "110101199003071233";
        return store.addUser(u);
    }

    /** Logs in on a new login screen; true when it opened the main screen. */
    static boolean logsIn(String mobile, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.ed_account, mobile);
        type(login, R.id.ed_pwd, password);
        // Cleared so that an error toast from an earlier login cannot end this wait.
        ShadowToast.reset();
        click(login, R.id.btn_login);
        // Waits for either outcome: the screen finishing after success, or the wrong-credentials
        // toast.
        Backend.await(() -> login.isFinishing() || "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        return login.isFinishing();
    }

    // ---- J4 register ----

    @Test
    public void registerWithAnInviteCodeAndTheNewAccountLogsIn() {
        Store.User inviter = newUser(store);
        String mobile = newPhone(store);
        RegisterActivity register = register();
        type(register, R.id.ed_account, mobile);
        click(register, R.id.tv_code);
        // The countdown label is checked right after the click, before the server's answer
        // arrives.
        assertEquals("60s后重新获取", text(register, R.id.tv_code));
        assertFalse(register.findViewById(R.id.tv_code).isEnabled());
        awaitToast("验证码已发送");

        type(register, R.id.ed_invite_code, inviter.invite_code);
        // The code is read from the store under the "reg" purpose, so it is the one the server
        // expects.
        type(register, R.id.ed_code, store.smsCode(mobile, "reg"));
        click(register, R.id.img_proxy);
        click(register, R.id.btn_submit);
        // Register finishes only after the server accepts the phone, code and invite; it then
        // passes them on as the INVTE and MOBILE extras.
        Backend.await(register::isFinishing);

        RegisterSetPwdActivity setPwd = next(register, RegisterSetPwdActivity.class);
        assertEquals(inviter.invite_code, setPwd.getIntent().getStringExtra("INVTE"));
        assertEquals(mobile, setPwd.getIntent().getStringExtra("MOBILE"));
        type(setPwd, R.id.ed_new_pwd, "abc123");
        type(setPwd, R.id.ed_confirm_new_pwd, "abc123");
        click(setPwd, R.id.btn_confirm);
        Backend.await(setPwd::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        // The server resolved the invite code to the inviter's id.
        assertEquals(inviter.id, store.userByMobile(mobile).inviter_id);

        assertTrue(logsIn(mobile, "abc123"));
        // After login, SPUtils holds the inviter's name and mobile; 王芳 is the name newUser gives
        // every user.
        assertEquals(mobile, SPUtils.getInstance().getString("user_mobile"));
        assertEquals("王芳", SPUtils.getInstance().getString("invte_name"));
        assertEquals(inviter.mobile, SPUtils.getInstance().getString("invte_mobile"));
    }

    @Test
    public void agreementOpensAsAWebPage() throws Exception {
        RegisterActivity register = register();
        click(register, R.id.tv_proxy);
        CommonWebActivity web = next(register, CommonWebActivity.class);
        assertEquals("协议详情", text(web, R.id.title_center));
        // The web screen loads Url.agreement; the rest of the test fetches that URL over the
        // network, so the URL must be reachable.
        assertEquals(Url.agreement, shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());

        HttpURLConnection page = (HttpURLConnection) new URL(Url.agreement).openConnection();
        assertEquals(200, page.getResponseCode());
        assertTrue(page.getContentType().startsWith("text/html"));
        try (Scanner in = new Scanner(page.getInputStream(), "UTF-8")) {
            // \A matches only at the start of input, so next() returns the whole body.
            String html = in.useDelimiter("\\A").next();
            assertTrue(html.contains("<html>") && html.contains("支付协议"));
        }
    }

    @Test
    public void scanningAQrCodeFillsTheInviteCode() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        RegisterActivity register = register();

        // A readable code gives result_type 1, and the user_invite_code query value ends up in the
        // invite field.
        assertEquals(1, scan(register, qrCode("http://app.example/share?user_invite_code=KL0001&from=app"))
                .getIntExtra("result_type", 0));
        assertEquals("KL0001", text(register, R.id.ed_invite_code));

        // A blank 200×200 picture cannot be decoded, so result_type is 2 and a failure toast is
        // shown.
        assertEquals(2, scan(register, Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888))
                .getIntExtra("result_type", 0));
        assertEquals("解析二维码失败", ShadowToast.getTextOfLatestToast());
    }

    /** img_scan, then the camera answers HomeScanActivity with this picture; its result goes back to register. */
    private static Intent scan(RegisterActivity register, Bitmap picture) {
        click(register, R.id.img_scan);
        // Each hop is checked: the request code to the scanner, the camera intent, and the
        // scanner's result passed back to register.
        ShadowActivity.IntentForResult forScan = shadowOf(register).getNextStartedActivityForResult();
        assertEquals(HomeScanActivity.class.getName(), forScan.intent.getComponent().getClassName());
        assertEquals(RegisterActivity.REQUEST_CODE, forScan.requestCode);
        HomeScanActivity scan = Robolectric.buildActivity(HomeScanActivity.class, forScan.intent).setup().get();
        assertEquals("扫一扫", text(scan, R.id.title_center));

        Intent camera = shadowOf(scan).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // Delivers the picture as the "data" extra, which is how ACTION_IMAGE_CAPTURE returns a
        // bitmap when no output file is given.
        shadowOf(scan).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", picture));
        assertTrue(scan.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        Intent result = shadowOf(scan).getResultIntent();
        shadowOf(register).receiveResult(forScan.intent, Activity.RESULT_OK, result);
        return result;
    }

    private static Bitmap qrCode(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        int[] pixels = new int[matrix.getWidth() * matrix.getHeight()];
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                // Row-major order: pixel (x, y) goes to index y × width + x, so with width 300,
                // (5, 2) is index 605.
                pixels[y * matrix.getWidth() + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
    }

    @Test
    public void registerChecksTheFormAndTheServerRefusesBadCodesTakenPhonesAndUnknownInvites() {
        String mobile = newPhone(store);
        RegisterActivity register = register();
        click(register, R.id.tv_code);
        // Each empty-field check answers with a toast straight away, with no server round trip, so
        // the assertion does not wait.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        click(register, R.id.btn_submit);
        assertEquals("请先阅读支付协议", ShadowToast.getTextOfLatestToast());
        click(register, R.id.tv_agree);
        click(register, R.id.btn_submit);
        assertEquals("请输入邀请码", ShadowToast.getTextOfLatestToast());
        type(register, R.id.ed_invite_code, "KL0001");
        click(register, R.id.btn_submit);
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        type(register, R.id.ed_account, mobile);
        click(register, R.id.btn_submit);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        click(register, R.id.tv_code);
        awaitToast("验证码已发送");
        String code = store.smsCode(mobile, "reg");
        // Chooses a code that is certain to differ from the real one.
        type(register, R.id.ed_code, code.equals("000000") ? "000001" : "000000");
        click(register, R.id.btn_submit);
        awaitToast("验证码错误");
        type(register, R.id.ed_code, code);
        type(register, R.id.ed_invite_code, "NOBODY");
        click(register, R.id.btn_submit);
        awaitToast("邀请码不存在");

        // the 60 s countdown gives the button back
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("获取验证码", text(register, R.id.tv_code));
        assertTrue(register.findViewById(R.id.tv_code).isEnabled());

        // 13800000002 must already be registered in the store, as the expected 该手机号已注册 answer
        // shows.
        type(register, R.id.ed_account, "13800000002");
        type(register, R.id.ed_invite_code, "KL0001");
        click(register, R.id.tv_code);
        awaitToast("验证码已发送");
        type(register, R.id.ed_code, store.smsCode("13800000002", "reg"));
        click(register, R.id.btn_submit);
        awaitToast("该手机号已注册");
        assertFalse(register.isFinishing());

        // Opens the password step directly, with extras for a phone the server never checked.
        Intent checked = new Intent().putExtra("INVTE", "KL0001").putExtra("MOBILE", mobile);
        RegisterSetPwdActivity setPwd = Robolectric.buildActivity(RegisterSetPwdActivity.class, checked).setup().get();
        click(setPwd, R.id.btn_confirm);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(setPwd, R.id.ed_new_pwd, "abc123");
        click(setPwd, R.id.btn_confirm);
        assertEquals("请输入确认密码", ShadowToast.getTextOfLatestToast());
        type(setPwd, R.id.ed_confirm_new_pwd, "abc124");
        click(setPwd, R.id.btn_confirm);
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        // the phone never passed checkmobile
        type(setPwd, R.id.ed_confirm_new_pwd, "abc123");
        click(setPwd, R.id.btn_confirm);
        awaitToast("请先验证手机号");
        // No account was created for that phone.
        assertNull(store.userByMobile(mobile));
    }

    // ---- J5 forgotten password ----

    @Test
    public void forgottenPasswordIsResetAfterAnSmsCode() {
        Store.User user = newUser(store);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_forget_pwd);
        ForgetPwdActivity forget = next(login, ForgetPwdActivity.class);
        assertEquals("忘记密码", text(forget, R.id.title_center));
        type(forget, R.id.ed_account, user.mobile);
        click(forget, R.id.tv_code);
        assertEquals("60s后重新获取", text(forget, R.id.tv_code));
        awaitToast("验证码已发送");
        type(forget, R.id.ed_code, store.smsCode(user.mobile, "forget"));
        click(forget, R.id.btn_next);
        Backend.await(forget::isFinishing);

        ResettingPwdActivity reset = next(forget, ResettingPwdActivity.class);
        assertEquals(user.mobile, reset.getIntent().getStringExtra("MOBILE"));
        type(reset, R.id.ed_new_pwd, "654321");
        type(reset, R.id.ed_confirm_new_pwd, "654321");
        click(reset, R.id.btn_confirm);
        Backend.await(reset::isFinishing);
        assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());

        // The old password no longer works after the reset.
        assertFalse(logsIn(user.mobile, "123456"));
        assertTrue(logsIn(user.mobile, "654321"));
    }

    @Test
    public void forgottenPasswordNeedsARegisteredPhoneAndItsCode() {
        Store.User user = newUser(store);
        ForgetPwdActivity forget = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        click(forget, R.id.btn_next);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(forget, R.id.ed_account, newPhone(store));
        click(forget, R.id.btn_next);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        type(forget, R.id.ed_code, "123456");
        click(forget, R.id.btn_next);
        awaitToast("该手机号未注册");
        type(forget, R.id.ed_account, user.mobile);
        click(forget, R.id.btn_next);
        awaitToast("验证码错误");
        assertFalse(forget.isFinishing());

        // a phone that did not pass checkforget keeps its password
        ResettingPwdActivity reset = Robolectric.buildActivity(ResettingPwdActivity.class,
                new Intent().putExtra("MOBILE", user.mobile)).setup().get();
        type(reset, R.id.ed_new_pwd, "654321");
        type(reset, R.id.ed_confirm_new_pwd, "654321");
        click(reset, R.id.btn_confirm);
        awaitToast("请先验证手机号");
        assertEquals(Store.md5("123456"), user.password);
    }

    // ---- J9 log out and forced re-login ----

    @Test
    public void logOutAfterConfirmingKeepsOnlyTheGuideFlag() {
        // Set beforehand so the test can check that log-out keeps this flag while clearing token
        // and mobile.
        SPUtils.getInstance().put("login_ed", true);
        Backend.signIn("13800000002");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tv_mine);
        click(main, R.id.btn_logout);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定退出登录吗?", ((TextView) dialog.findViewById(R.id.tv_dialog_msg)).getText().toString());
        // Confirming in the dialog clears the session and goes back to login.
        dialog.findViewById(R.id.btn_dialog_pos).performClick();

        assertFalse(dialog.isShowing());
        assertEquals("", SPUtils.getInstance().getString("token"));
        assertEquals("", SPUtils.getInstance().getString("user_mobile"));
        assertTrue(SPUtils.getInstance().getBoolean("login_ed"));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void aTokenTheServerNoLongerKnowsSendsBackToLogin() {
        Backend.signIn("13800000002");
        // A token the server does not recognise, so the next authenticated call gets the
        // expired-session answer.
        SPUtils.getInstance().put("token", "no-longer-known");
        MineNormalPwdActivity pwd = Robolectric.buildActivity(MineNormalPwdActivity.class).setup().get();
        type(pwd, R.id.ed_old_pwd, "123456");
        type(pwd, R.id.ed_new_pwd, "654321");
        type(pwd, R.id.ed_confirm_new_pwd, "654321");
        click(pwd, R.id.btn_sure);
        awaitToast("账号信息过期,需要重新登录");

        assertEquals("", SPUtils.getInstance().getString("user_id"));
        assertEquals("", SPUtils.getInstance().getString("token"));
        assertTrue(SPUtils.getInstance().getBoolean("login_ed"));
        assertTrue(pwd.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(pwd).getNextStartedActivity().getComponent().getClassName());
        // The password change was not applied.
        assertEquals(Store.md5("123456"), store.userByMobile("13800000002").password);
    }
}
