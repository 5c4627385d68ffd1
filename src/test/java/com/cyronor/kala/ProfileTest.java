/*
 * Robolectric tests of the profile screens: the Mine tab and profile center, avatar upload from
 * gallery and camera, real-name identification with ID photos followed by binding a payout card,
 * the invite QR code and share, the authorization letter, and changing the payout card with an SMS
 * code. Before each test the two seeded users are copied through Gson, with their bank ids. After
 * it, each public field is written back onto the live records and the bank binding is reset, so
 * later tests start from the same data. Activities are built through open(), which records their
 * controllers so the @After hook can tear them down before restoring. Gallery picks and camera
 * captures are answered through Robolectric's result for the intent the screen started.
 */
package com.cyronor.kala;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyronor.kala.constants.Url;
import com.cyronor.kala.ui.activity.home.HomeInviteBusinessActivity;
import com.cyronor.kala.ui.activity.mine.ManageBankCardActivity;
import com.cyronor.kala.ui.activity.mine.MineBillingMsgActivity;
import com.cyronor.kala.ui.activity.mine.MineCenterActivity;
import com.cyronor.kala.ui.activity.mine.MineEmPowerActivity;
import com.cyronor.kala.ui.activity.mine.MineIdentifyActivity;
import com.cyronor.kala.ui.activity.mine.MineIdentifySuccessActivity;
import com.cyronor.kala.ui.activity.mine.MineSettingActivity;
import com.cyronor.kala.ui.fragment.main.MineFragment;
import com.cyronor.kala.utils.SPUtils;
import com.google.gson.Gson;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import kala.server.Store;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J23 profile and avatar, J24 real-name identification, J25 authorization letter, J26 payout card,
 * against the server stand-in. The seeded users these jobs change are put back after each test.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * Controllers of every activity built by open() or openNext(), destroyed after the test.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * Indexed in step with savedBanks: entry i of each belongs to the same user, and a bank id is
     * null for a user without a bank.
     */
    private final List<Store.User> saved = new ArrayList<>();
    private final List<String> savedBanks = new ArrayList<>();
    private Store store;

    @Before
    public void save() {
        store = Backend.server().store();
        Gson gson = new Gson();
        for (String mobile : Arrays.asList("13800000001", "13800000002")) {
            Store.User user = store.userByMobile(mobile);
            // A JSON round trip gives a copy that shares no objects with the live record, so the
            // app's changes during the test don't reach it.
            saved.add(gson.fromJson(gson.toJson(user), Store.User.class));
            savedBanks.add(store.userBank(user) == null ? null : store.userBank(user).bank_id);
        }
    }

    @After
    public void restore() throws IllegalAccessException {
        // Drains pending work, destroys the activities, then drains again so work queued by their
        // teardown runs before the records are reset.
        idle();
        for (ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
        idle();
        for (int i = 0; i < saved.size(); i++) {
            // Copies fields onto the live object instead of replacing it, so references already
            // held to that record see the original values again.
            Store.User user = store.user(saved.get(i).id);
            for (Field f : Store.User.class.getFields()) {
                f.set(user, f.get(saved.get(i)));
            }
            // Puts back the saved bank id, or null when the user had none.
            store.changeBank(user, user.bank_num, savedBanks.get(i));
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        opened.add(c);
        return c.get();
    }

    /** Opens the activity the given one started last, with the intent it sent. */
    private <T extends Activity> T openNext(Activity from, Class<T> expected) {
        // Asserts which screen was started, then builds it with the very intent sent so its extras
        // arrive as in the app.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return open(expected, next);
    }

    /** The main screen on its Mine tab. */
    private MineFragment mine(MainActivity main) {
        // Switches to the Mine tab and searches the attached fragments for MineFragment; if none
        // is there the test fails.
        click(main, R.id.tv_mine);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                return (MineFragment) f;
            }
        }
        throw new AssertionError("no Mine tab");
    }

    /**
     * Encodes a blank RGB image of the given size as PNG; different sizes make the gallery and
     * camera images differ in bytes, which the upload checks compare.
     */
    private static byte[] png(int width, int height) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    /** Picks the image in the TakePhotoDialog's gallery choice, as the system gallery answers. */
    private static void pickFromGallery(Activity activity, byte[] image) throws IOException {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The gallery choice must start an ACTION_PICK intent for a result.
        dialog.findViewById(R.id.tv_pic).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The image goes to a temp file whose file URI is returned as the result data, the way a
        // gallery answer points at its content.
        File file = File.createTempFile("picked", ".png");
        file.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(image);
        }
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        idle();
    }

    /** Takes a photo through the TakePhotoDialog's camera choice, as the system camera answers. */
    private static void takeWithCamera(Activity activity, byte[] image) throws IOException {
        // FileProvider keeps the storage root it resolved first, so every test shares one root.
        ShadowEnvironment.setExternalStorageDirectory(Paths.get("target", "external").toAbsolutePath());
        // Granting the camera permission up front lets the click start the capture intent the next
        // lines expect.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_camera).performClick();
        ShadowActivity.IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // The screen supplies its own output URI; the image is written there through the content
        // resolver, and the result carries no data, as with a real capture.
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = activity.getContentResolver().openOutputStream(output)) {
            out.write(image);
        }
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null);
        idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(Fragment fragment, int id) {
        // Needs the fragment's view to exist, so it is used only after the tab has been shown.
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    /**
     * Sets the text directly, without key events.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Opens the bank popup with the view that shows it and picks the bank at this position. */
    private static void pickBank(Activity activity, int opener, int position) {
        click(activity, opener);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        RecyclerView banks = popup.getContentView().findViewById(R.id.rv);
        // The bank list is filled from the server, so its five entries are awaited before a pick.
        Backend.await(() -> banks.getAdapter().getItemCount() == 5);
        // Measuring and laying out at 800×1200 creates the view holders that
        // findViewHolderForAdapterPosition needs; the pick must also close the popup.
        banks.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        banks.layout(0, 0, 800, 1200);
        banks.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
        assertTrue(!popup.isShowing());
    }

    @Test
    public void profileShowsTheUserAndANewAvatarIsUploadedAndShown() throws IOException {
        Store.User user = Backend.signIn("13800000001");
        MainActivity main = open(MainActivity.class, null);
        MineFragment mine = mine(main);
        ImageView mineAvatar = mine.getView().findViewById(R.id.img_user_icon);
        // No avatar is shown before the upload.
        assertNull(mineAvatar.getDrawable());

        mine.getView().findViewById(R.id.ll_user).performClick();
        idle();
        MineCenterActivity center = openNext(main, MineCenterActivity.class);
        assertEquals("张伟", text(center, R.id.tv_user_name));
        assertEquals("13800000001", text(center, R.id.tv_user_mobile));
        // The ID number and card number are shown masked.
        assertEquals("110101****071233", text(center, R.id.tv_user_id_card));
        assertEquals("62220****890123", text(center, R.id.tv_user_bank_no));

        click(center, R.id.rl_icon);
        // 40×30 for the gallery pick, 30×40 for the camera photo.
        byte[] picture = png(40, 30);
        pickFromGallery(center, picture);
        Backend.await(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        // The upload is kept under "upload/" with the picked bytes, SPUtils holds its full server
        // URL, and the Mine tab's avatar then loads.
        assertTrue(user.avatar.startsWith("upload/"));
        assertArrayEquals(picture, store.upload(user.avatar).bytes);
        assertEquals(Backend.server().url(user.avatar), SPUtils.getInstance().getString("user_avatar"));
        Backend.await(() -> mineAvatar.getDrawable() != null);

        // Clearing toasts means the next success toast can only come from the camera upload.
        ShadowToast.reset();
        click(center, R.id.rl_icon);
        byte[] photo = png(30, 40);
        takeWithCamera(center, photo);
        Backend.await(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        assertArrayEquals(photo, store.upload(user.avatar).bytes);
        assertTrue(!ShadowToast.showedToast("拍照或选择照片失败"));
    }

    @Test
    public void profileOfAUserWithoutIdNumberOrCardShowsTheirHints() {
        Backend.signIn("13800000002");
        MineCenterActivity center = open(MineCenterActivity.class, null);
        assertEquals("13800000002", text(center, R.id.tv_user_mobile));
        // The second seeded user has no ID number or card, so both fields stay empty.
        assertEquals("", text(center, R.id.tv_user_id_card));
        assertEquals("", text(center, R.id.tv_user_bank_no));
    }

    @Test
    public void idPhotosAndAPayoutCardMakeTheUserVerified() throws IOException {
        Store.User user = Backend.signIn("13800000002");
        MainActivity main = open(MainActivity.class, null);
        MineFragment mine = mine(main);
        assertEquals("去实名认证", text(mine, R.id.tv_identify_status));
        mine.getView().findViewById(R.id.rl_mine_identify).performClick();
        idle();

        MineIdentifyActivity identify = openNext(main, MineIdentifyActivity.class);
        click(identify, R.id.ll_add_front);
        // The front photo comes from the camera and the back from the gallery, so both routes are
        // used in one flow.
        takeWithCamera(identify, png(60, 40));
        click(identify, R.id.ll_add_back);
        pickFromGallery(identify, png(60, 40));
        click(identify, R.id.btn_next);
        // The identify screen finishes once the server reads the photos, then starts the card
        // screen with name and ID number filled in.
        Backend.await(() -> identify.isFinishing());

        ManageBankCardActivity card = openNext(identify, ManageBankCardActivity.class);
        assertEquals("李娜", text(card, R.id.ed_name));
        assertEquals("31010419920815002X", text(card, R.id.ed_no));
        pickBank(card, R.id.ll_select_bank_type, 1);
        assertEquals("中国建设银行", text(card, R.id.tv_bank_name));
        type(card, R.id.ed_bank_no, "6217001234567890");
        click(card, R.id.btn_over);
        Backend.await(() -> card.isFinishing());

        MineIdentifySuccessActivity success = openNext(card, MineIdentifySuccessActivity.class);
        // Binding the card completes verification: real_type becomes "1" on the server and in
        // SPUtils, and the Mine tab shows the new status and invite code.
        assertEquals("1", user.real_type);
        assertEquals("31010419920815002X", user.id_card_num);
        assertEquals("6217001234567890", user.bank_num);
        assertEquals("中国建设银行", store.userBank(user).bank_name);
        assertEquals("1", SPUtils.getInstance().getString("real_type"));
        assertEquals("认证通过", text(mine, R.id.tv_identify_status));
        assertEquals("KL0002", text(mine, R.id.tv_user_invite_code_info));

        // the real-name gate now opens the menu screens
        mine.getView().findViewById(R.id.tv_mine_empower).performClick();
        // Once verified, the letter entry starts its screen; the success screen's share button
        // opens the invite screen.
        idle();
        assertEquals(MineEmPowerActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(success, R.id.btn_share);
        assertEquals(HomeInviteBusinessActivity.class.getName(),
                shadowOf(success).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void inviteScreenShowsTheServersQrCodeOfThePromotionLinkAndShares() throws Exception {
        Backend.signIn("13800000001");
        HomeInviteBusinessActivity invite = open(HomeInviteBusinessActivity.class, null);
        assertEquals("张伟", text(invite, R.id.tv_user_name));
        assertEquals("KL0001", text(invite, R.id.tv_invite_code));
        ImageView qr = invite.findViewById(R.id.img_erwema);
        Backend.await(() -> qr.getDrawable() != null);
        // The test decodes the PNG the server serves at Url.inviteQr for this code and expects the
        // promotion link; the app's own image is only checked to have loaded.
        String link = Backend.server().url("index.php/Api/share/extendewm/?user_invite_code=KL0001");
        assertEquals(link, readQr(Url.inviteQr + "?user_invite_code=KL0001"));

        click(invite, R.id.ll_share_wechat);
        Intent chooser = shadowOf(invite).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The share chooser wraps the send intent, whose text ends with the link, and a success
        // toast follows.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(link));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }

    /** The text of the QR code in the PNG the server answers at this URL. */
    private static String readQr(String url) throws Exception {
        BufferedImage image;
        // Reads the PNG over HTTP with ImageIO, copies its ARGB pixels row by row with the image
        // width as scan width, and lets ZXing binarize and decode it; decode throws when it finds
        // no code.
        try (InputStream in = new URL(url).openStream()) {
            image = ImageIO.read(in);
        }
        int[] pixels = image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
        RGBLuminanceSource source = new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    @Test
    public void letterShowsTheStoredNameInviteCodeAndDate() {
        Backend.signIn("13800000001");
        MineEmPowerActivity letter = open(MineEmPowerActivity.class, null);
        assertEquals("张伟", text(letter, R.id.tv_name));
        assertEquals("KL0001", text(letter, R.id.tv_code));
        // The expected date is fixed, so it comes from stored data, not the clock.
        assertEquals("2019-03-15", text(letter, R.id.tv_time));
    }

    @Test
    public void payoutCardIsChangedWithTheSmsCode() {
        Store.User user = Backend.signIn("13800000001");
        MineSettingActivity settings = open(MineSettingActivity.class, null);
        click(settings, R.id.tv_change_balance);
        MineBillingMsgActivity billing = openNext(settings, MineBillingMsgActivity.class);
        // The screen fills in after a request, so the name is awaited before the masked values are
        // read.
        Backend.await(() -> text(billing, R.id.tv_name).length() > 0);
        assertEquals("110101*********071233", text(billing, R.id.tv_card_code));
        assertEquals("13800000001", text(billing, R.id.tv_mobile));
        assertEquals("中国工商银行", text(billing, R.id.tv_bank_name_new));
        assertEquals("结算卡号:622202*********890123", text(billing, R.id.tv_bank_num_new));

        pickBank(billing, R.id.tv_bank_name, 4);
        assertEquals("招商银行", text(billing, R.id.tv_bank_name));
        pickRegion(billing);
        assertEquals("北京市北京市东城区", text(billing, R.id.tv_address));

        click(billing, R.id.tv_get_code);
        TextView getCode = billing.findViewById(R.id.tv_get_code);
        // Right after the request the button is disabled with a countdown, before the server's
        // toast arrives.
        assertTrue(!getCode.isEnabled() && getCode.getText().toString().endsWith("s后重新获取"));
        Backend.await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        type(billing, R.id.ed_bank_num, "6225881234567890");
        // Codes for this screen use the purpose "bank_change".
        type(billing, R.id.ed_code, store.smsCode("13800000001", "bank_change"));
        click(billing, R.id.btn_submit);
        Backend.await(() -> billing.isFinishing());
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals("6225881234567890", user.bank_num);
        assertEquals("招商银行", store.userBank(user).bank_name);
    }

    @Test
    public void payoutCardNumberAloneIsChangedKeepingTheShownBank() {
        Store.User user = Backend.signIn("13800000001");
        MineBillingMsgActivity billing = open(MineBillingMsgActivity.class, null);
        // No new bank is picked, so submitting keeps the bank the server sent.
        Backend.await(() -> "中国工商银行".equals(text(billing, R.id.tv_bank_name)));
        click(billing, R.id.tv_get_code);
        Backend.await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        type(billing, R.id.ed_bank_num, "6222021234567890");
        type(billing, R.id.ed_code, store.smsCode("13800000001", "bank_change"));
        click(billing, R.id.btn_submit);
        Backend.await(() -> billing.isFinishing());
        assertEquals("6222021234567890", user.bank_num);
        assertEquals("中国工商银行", store.userBank(user).bank_name);
    }

    /** Opens the region picker (once the regions are read) and confirms its first picks. */
    private static void pickRegion(Activity activity) {
        Dialog before = ShadowDialog.getLatestDialog();
        // Regions load after a request, so the click is repeated inside the wait until a new
        // dialog replaces the one shown before; its confirm button then takes the picker's first
        // choices.
        Backend.await(() -> {
            click(activity, R.id.tv_address);
            return ShadowDialog.getLatestDialog() != before;
        });
        Button confirm = button(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        confirm.performClick();
        idle();
    }

    private static Button button(View view, String text) {
        // Depth-first search over the view tree; returns the first button with this text, or null
        // if none.
        if (view instanceof Button && text.equals(((Button) view).getText().toString())) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = button(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void identificationWantsBothPhotosAndARegisteredPhone() throws IOException {
        Backend.signIn("13800000002");
        MineIdentifyActivity identify = open(MineIdentifyActivity.class, null);
        // The front photo is checked first, then the back one.
        click(identify, R.id.btn_next);
        assertEquals("请上传身份证正面照片", ShadowToast.getTextOfLatestToast());
        click(identify, R.id.ll_add_front);
        pickFromGallery(identify, png(60, 40));
        click(identify, R.id.btn_next);
        assertEquals("请上传身份证反面照片", ShadowToast.getTextOfLatestToast());

        // a phone the identity register holds nothing for
        Store.User stranger = new Store.User();
        stranger.mobile = "13700000077";
        stranger.password = Store.md5("123456");
        // Added only when missing, because this record is not among those restored after each test
        // and stays in the Store.
        if (store.userByMobile(stranger.mobile) == null) {
            store.addUser(stranger);
        }
        Backend.signIn(stranger.mobile);
        MineIdentifyActivity other = open(MineIdentifyActivity.class, null);
        click(other, R.id.ll_add_front);
        pickFromGallery(other, png(60, 40));
        click(other, R.id.ll_add_back);
        pickFromGallery(other, png(60, 40));
        click(other, R.id.btn_next);
        // The server finds no identity data for this phone, so the screen reports a failure and
        // stays open.
        Backend.await(() -> "身份证信息识别失败，请重新上传".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!other.isFinishing());
    }

    @Test
    public void cardBindingRefusesMissingOrWrongEntries() {
        Store.User user = Backend.signIn("13800000002");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ManageBankCardActivity.class)
                .putExtra("user_name", "李娜").putExtra("id_card_num", "31010419920815002X");
        ManageBankCardActivity card = open(ManageBankCardActivity.class, intent);
        // Each row gives name, ID number, card number and the expected toast; each row breaks one
        // field of the full set, and the last, complete row shows a bank must still be picked.
        String[][] steps = {
                {"", "31010419920815002X", "6217001234567890", "请输入姓名"},
                {"李娜", "", "6217001234567890", "请输入身份证号"},
                {"李娜", "310104199208150021", "6217001234567890", "身份证号不合法"},
                {"李娜", "31010419920815002X", "", "请输入银行卡号"},
                {"李娜", "31010419920815002X", "6217001234567890", "请选择开户行"},
        };
        for (String[] step : steps) {
            type(card, R.id.ed_name, step[0]);
            type(card, R.id.ed_no, step[1]);
            type(card, R.id.ed_bank_no, step[2]);
            click(card, R.id.btn_over);
            assertEquals(step[3], ShadowToast.getTextOfLatestToast());
        }
        // the server wants the ID photos first
        pickBank(card, R.id.ll_select_bank_type, 0);
        // With every field valid the request reaches the server, which refuses because this user
        // has no ID photos; real_type stays "0" and no screen is started.
        click(card, R.id.btn_over);
        Backend.await(() -> "请先上传身份证照片".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", user.real_type);
        assertNull(shadowOf(card).getNextStartedActivity());
    }

    @Test
    public void payoutCardChangeRefusesMissingEntriesAndAWrongCode() {
        // a user with no card yet
        Store.User user = Backend.signIn("13800000002");
        MineBillingMsgActivity billing = open(MineBillingMsgActivity.class, null);
        // The status text is awaited as a sign the screen's data has loaded.
        Backend.await(() -> "未设置".equals(text(billing, R.id.tv_status)));
        assertEquals("请选择结算银行", text(billing, R.id.tv_bank_name));
        // Local checks come in order: card number, bank, then code.
        click(billing, R.id.btn_submit);
        assertEquals("请输入银行卡号", ShadowToast.getTextOfLatestToast());
        type(billing, R.id.ed_bank_num, "6225881234567890");
        click(billing, R.id.btn_submit);
        assertEquals("请选择结算银行!", ShadowToast.getTextOfLatestToast());
        pickBank(billing, R.id.tv_bank_name, 4);
        click(billing, R.id.btn_submit);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        type(billing, R.id.ed_code, "000000");
        click(billing, R.id.btn_submit);
        Backend.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The wrong code leaves the card number empty and the screen open.
        assertEquals("", user.bank_num);
        assertTrue(!billing.isFinishing());
    }
}
