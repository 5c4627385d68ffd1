/*
 * Robolectric tests of the account security flows: changing the login password, setting a pay
 * password after an SMS and ID check, changing the bound phone in two steps, and the main screen's
 * profile refresh. Each test makes a user with newUser and signs in as them. It then drives the
 * screens by typing and clicking, and checks toasts, the SPUtils values the app keeps and the
 * user's record in the Store. SMS codes are read from store.smsCode for the mobile and a purpose
 * ("pwd" or "change") after the screen has asked for one.
 */
package com.cyronor.kala;

import android.content.Intent;
import android.os.Looper;

import com.cyronor.kala.ui.activity.mine.MineNormalPwdActivity;
import com.cyronor.kala.ui.activity.mine.MinePayPwdActivity;
import com.cyronor.kala.ui.activity.mine.MinePayPwdSettingActivity;
import com.cyronor.kala.ui.activity.mine.MinePwdSettingActivity;
import com.cyronor.kala.ui.activity.mine.MineSettingActivity;
import com.cyronor.kala.ui.activity.phone.CPStepOneActivity;
import com.cyronor.kala.ui.activity.phone.CPStepTwoActivity;
import com.cyronor.kala.utils.SPUtils;
import com.cyronor.kala.widget.PayPsdInputView;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import kala.server.Store;

import static com.cyronor.kala.AccountTest.awaitToast;
import static com.cyronor.kala.AccountTest.click;
import static com.cyronor.kala.AccountTest.logsIn;
import static com.cyronor.kala.AccountTest.newPhone;
import static com.cyronor.kala.AccountTest.newUser;
import static com.cyronor.kala.AccountTest.next;
import static com.cyronor.kala.AccountTest.text;
import static com.cyronor.kala.AccountTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J27 change login password, J28 pay password, J29 change phone, and the profile refresh. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {
    private Store store;
    private Store.User user;

    /**
     * Signing in first gives SPUtils a token, which the login password test reads before changing
     * anything.
     */
    @Before
    public void signIn() {
        store = Backend.server().store();
        user = newUser(store);
        Backend.signIn(user.mobile);
    }

    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reaches the password menu as a user would, from the settings screen, so the menu's own
     * finish can be checked later.
     */
    private static MinePwdSettingActivity pwdSetting() {
        MineSettingActivity setting = Robolectric.buildActivity(MineSettingActivity.class).setup().get();
        click(setting, R.id.tv_pwd_setting);
        return next(setting, MinePwdSettingActivity.class);
    }

    /**
     * Appends digit by digit so each character passes through the view's own text handling, as
     * separate key presses do.
     */
    private static void typePay(PayPsdInputView view, String digits) {
        for (char c : digits.toCharArray()) {
            view.append(String.valueOf(c));
        }
    }

    // ---- J27 change login password ----

    @Test
    public void changedLoginPasswordSignsOutAndLogsIn() {
        // Saved before the change so the test can check afterwards that the server no longer
        // resolves it.
        String token = SPUtils.getInstance().getString("token");
        MinePwdSettingActivity menu = pwdSetting();
        click(menu, R.id.tv_pwd);
        MineNormalPwdActivity pwd = next(menu, MineNormalPwdActivity.class);
        // "123456" is the password the user starts with, as the refusal test confirms by its MD5.
        type(pwd, R.id.ed_old_pwd, "123456");
        type(pwd, R.id.ed_new_pwd, "abc789");
        type(pwd, R.id.ed_confirm_new_pwd, "abc789");
        click(pwd, R.id.btn_sure);
        // The screen finishes only after the server answers, so later checks wait for that.
        Backend.await(pwd::isFinishing);

        assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());
        // On success the token is blanked while login_ed stays true, the menu closes too, and the
        // login screen is started; only the new password logs in afterwards.
        assertEquals("", SPUtils.getInstance().getString("token"));
        assertTrue(SPUtils.getInstance().getBoolean("login_ed"));
        assertTrue(menu.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(pwd).getNextStartedActivity().getComponent().getClassName());
        assertNull(store.userByToken(token));
        assertFalse(logsIn(user.mobile, "123456"));
        assertTrue(logsIn(user.mobile, "abc789"));
    }

    @Test
    public void loginPasswordChangeRefusesEmptyFieldsAMismatchAndAWrongOldPassword() {
        MineNormalPwdActivity pwd = Robolectric.buildActivity(MineNormalPwdActivity.class).setup().get();
        // Each click fills one more field and hits the next local check in order: old, new,
        // confirm, then a mismatch. Only the last click reaches the server, which rejects "111111"
        // as the old password.
        click(pwd, R.id.btn_sure);
        assertEquals("请输入旧密码", ShadowToast.getTextOfLatestToast());
        type(pwd, R.id.ed_old_pwd, "111111");
        click(pwd, R.id.btn_sure);
        assertEquals("请输入新密码", ShadowToast.getTextOfLatestToast());
        type(pwd, R.id.ed_new_pwd, "abc789");
        click(pwd, R.id.btn_sure);
        assertEquals("请确认新密码", ShadowToast.getTextOfLatestToast());
        type(pwd, R.id.ed_confirm_new_pwd, "abc788");
        click(pwd, R.id.btn_sure);
        assertEquals("两次新密码不一致", ShadowToast.getTextOfLatestToast());
        type(pwd, R.id.ed_confirm_new_pwd, "abc789");
        click(pwd, R.id.btn_sure);
        awaitToast("原密码错误");
        assertFalse(pwd.isFinishing());
        // The stored password is still the MD5 of the old one, so nothing was changed.
        assertEquals(Store.md5("123456"), user.password);
    }

    // ---- J28 pay password ----

    @Test
    public void payPasswordIsSetAfterPhoneCodeAndIdDigitsAndTwoMatchingEntries() {
        MinePwdSettingActivity menu = pwdSetting();
        click(menu, R.id.tv_pwd_pay);
        MinePayPwdActivity check = next(menu, MinePayPwdActivity.class);
        type(check, R.id.ed_account, user.mobile);
        // Asking for the code first is needed, since smsCode reads the code the server issued for
        // this mobile and purpose.
        click(check, R.id.tv_code);
        awaitToast("验证码已发送");
        type(check, R.id.ed_code, store.smsCode(user.mobile, "pwd"));
        // These six digits end the user's ID number, which the phone test types in full.
        type(check, R.id.ed_card_no, "071233");
        click(check, R.id.btn_submit);
        Backend.await(check::isFinishing);

        MinePayPwdSettingActivity setting = next(check, MinePayPwdSettingActivity.class);
        PayPsdInputView input = setting.findViewById(R.id.password);
        // The first six-digit entry moves to the confirm stage: the hint changes and the field is
        // cleared for the second entry.
        typePay(input, "135790");
        assertEquals("请确认支付密码", text(setting, R.id.tv_hint));
        assertEquals("", input.getText().toString());
        // Confirming before a second entry, and then a differing entry, both leave the screen open
        // with nothing stored.
        click(setting, R.id.btn_sure);
        typePay(input, "135791");
        assertEquals("两次密码输入不同", ShadowToast.getTextOfLatestToast());
        click(setting, R.id.btn_sure);
        assertFalse(setting.isFinishing());
        assertNull(store.payPassword(user.id));

        // A matching entry locks the input and shows the verified toast; only the next click saves
        // the password, kept as MD5.
        typePay(input, "135790");
        assertEquals("核实成功,点击确认保存密码", ShadowToast.getTextOfLatestToast());
        assertFalse(input.isEnabled());
        click(setting, R.id.btn_sure);
        Backend.await(setting::isFinishing);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Store.md5("135790"), store.payPassword(user.id));
    }

    @Test
    public void payPasswordNeedsTheFieldsAVerifiedUserTheRightCodeAndIdDigits() {
        // Opened directly, so each local check can be hit in turn before anything is sent.
        MinePayPwdActivity check = Robolectric.buildActivity(MinePayPwdActivity.class).setup().get();
        click(check, R.id.btn_submit);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(check, R.id.ed_account, user.mobile);
        click(check, R.id.btn_submit);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        type(check, R.id.ed_code, "000000");
        click(check, R.id.btn_submit);
        assertEquals("请输入身份证号后六位", ShadowToast.getTextOfLatestToast());
        type(check, R.id.ed_card_no, "071233");
        // With real_type "0" the screen refuses before calling the server; it is set back to "1"
        // for the steps that follow.
        SPUtils.getInstance().put("real_type", "0");
        click(check, R.id.btn_submit);
        assertEquals("请认证并审核通过再进行此次操作", ShadowToast.getTextOfLatestToast());
        SPUtils.getInstance().put("real_type", "1");

        click(check, R.id.tv_code);
        awaitToast("验证码已发送");
        String code = store.smsCode(user.mobile, "pwd");
        // Picks a code sure to differ from the real one: "000001" when the real code is "000000".
        type(check, R.id.ed_code, code.equals("000000") ? "000001" : "000000");
        click(check, R.id.btn_submit);
        awaitToast("验证码错误");
        type(check, R.id.ed_code, code);
        // Right code, wrong ID digits, so the refusal can only come from the ID check.
        type(check, R.id.ed_card_no, "071234");
        click(check, R.id.btn_submit);
        awaitToast("身份证号后六位不正确");
        assertFalse(check.isFinishing());

        // the second step alone is refused
        MinePayPwdSettingActivity setting = Robolectric.buildActivity(MinePayPwdSettingActivity.class,
                new Intent().putExtra("MOBILE", user.mobile)).setup().get();
        PayPsdInputView input = setting.findViewById(R.id.password);
        // Two equal entries reach the confirm stage as in the full flow, so the refusal comes from
        // the missing identity check, not from a mismatch.
        typePay(input, "135790");
        typePay(input, "135790");
        click(setting, R.id.btn_sure);
        awaitToast("请先验证身份");
        assertNull(store.payPassword(user.id));
    }

    // ---- J29 change phone ----

    @Test
    public void changedPhoneLogsInAndTheOldOneIsRefused() {
        String oldMobile = user.mobile;
        // A number no user has yet, so the change can succeed.
        String newMobile = newPhone(store);
        MineSettingActivity setting = Robolectric.buildActivity(MineSettingActivity.class).setup().get();
        click(setting, R.id.tv_change_mobile);
        CPStepOneActivity one = next(setting, CPStepOneActivity.class);
        type(one, R.id.ed_old_phone, oldMobile);
        click(one, R.id.tv_code);
        awaitToast("验证码已发送");
        // The full ID number matching the user's record; the code is for the old phone with
        // purpose "change".
        type(one, R.id.ed_card_no, "110101199003071233");
        type(one, R.id.ed_code, store.smsCode(oldMobile, "change"));
        click(one, R.id.btn_confirm);
        Backend.await(one::isFinishing);
        // Step one finishes only after the server accepts the old phone, ID and code.
        assertEquals("校验成功", ShadowToast.getTextOfLatestToast());

        CPStepTwoActivity two = next(one, CPStepTwoActivity.class);
        // The second code is asked for and read for the new number.
        type(two, R.id.ed_new_phone, newMobile);
        click(two, R.id.tv_code);
        awaitToast("验证码已发送");
        type(two, R.id.ed_code, store.smsCode(newMobile, "change"));
        click(two, R.id.btn_confirm);
        // Success clears the token, closes the screen and starts the login screen.
        awaitToast("修改成功，请重新登录");
        assertTrue(two.isFinishing());
        assertEquals("", SPUtils.getInstance().getString("token"));
        next(two, LoginActivity.class);

        // The user record is changed in place; the old number no longer logs in while the same
        // password works with the new one.
        assertEquals(newMobile, user.mobile);
        assertFalse(logsIn(oldMobile, "123456"));
        assertTrue(logsIn(newMobile, "123456"));
    }

    @Test
    public void phoneChangeChecksTheIdNumberTheOldPhoneAndTheNewOne() {
        // the second step alone is refused
        CPStepTwoActivity alone = Robolectric.buildActivity(CPStepTwoActivity.class).setup().get();
        String newMobile = newPhone(store);
        type(alone, R.id.ed_new_phone, newMobile);
        click(alone, R.id.tv_code);
        awaitToast("验证码已发送");
        type(alone, R.id.ed_code, store.smsCode(newMobile, "change"));
        click(alone, R.id.btn_confirm);
        // Even with a valid code for the new number, the server refuses because no first step
        // passed.
        awaitToast("请先验证原手机号");

        CPStepOneActivity one = Robolectric.buildActivity(CPStepOneActivity.class).setup().get();
        // Fields are checked locally in order: old phone, ID number and its format, then code.
        click(one, R.id.btn_confirm);
        assertEquals("请输入旧手机号", ShadowToast.getTextOfLatestToast());
        type(one, R.id.ed_old_phone, user.mobile);
        click(one, R.id.btn_confirm);
        assertEquals("请输入身份证号", ShadowToast.getTextOfLatestToast());
        type(one, R.id.ed_card_no, "110101199003071234"); // wrong check digit
        click(one, R.id.btn_confirm);
        assertEquals("身份证号不合法", ShadowToast.getTextOfLatestToast());
        type(one, R.id.ed_card_no, "11010119900307125X"); // valid, but another person's
        click(one, R.id.btn_confirm);
        // A well-formed ID number passes the format check, so the missing code is reported next;
        // that this number is someone else's is found only by the server once a code is given.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        click(one, R.id.tv_code);
        awaitToast("验证码已发送");
        type(one, R.id.ed_code, store.smsCode(user.mobile, "change"));
        click(one, R.id.btn_confirm);
        awaitToast("身份证号与实名信息不符");
        // Correcting the ID number with the same code completes step one.
        type(one, R.id.ed_card_no, "110101199003071233");
        click(one, R.id.btn_confirm);
        Backend.await(one::isFinishing);

        // a phone someone has is refused
        CPStepTwoActivity two = next(one, CPStepTwoActivity.class);
        // This number belongs to the second seeded user, whose record must still hold it after the
        // refusal.
        type(two, R.id.ed_new_phone, "13800000002");
        click(two, R.id.tv_code);
        awaitToast("验证码已发送");
        type(two, R.id.ed_code, store.smsCode("13800000002", "change"));
        click(two, R.id.btn_confirm);
        awaitToast("该手机号已注册");
        assertFalse(two.isFinishing());
        assertEquals("2", store.userByMobile("13800000002").id);
    }

    // ---- user/user_info ----

    @Test
    public void mainScreenRefreshesTheStoredProfileFromTheServer() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tv_mine);
        // Blanking the stored name and inviter mobile means the values awaited below can only come
        // from a new profile request.
        SPUtils.getInstance().put("user_name", "");
        SPUtils.getInstance().put("invte_mobile", "");
        Store.User inviter = newUser(store);
        // The inviter is set on the server record, so the refreshed inviter mobile must be read
        // from the server.
        user.inviter_id = inviter.id;
        // Posting this event is what makes the main screen request the profile here.
        EventBus.getDefault().post("update_bank_num");
        // Once the name arrives the other stored fields are checked: mobile, inviter mobile and
        // real_type "1".
        Backend.await(() -> "王芳".equals(SPUtils.getInstance().getString("user_name")));
        assertEquals("王芳", text(main, R.id.tv_user_name));
        assertEquals(user.mobile, SPUtils.getInstance().getString("user_mobile"));
        assertEquals(inviter.mobile, SPUtils.getInstance().getString("invte_mobile"));
        assertEquals("1", SPUtils.getInstance().getString("real_type"));
    }
}
