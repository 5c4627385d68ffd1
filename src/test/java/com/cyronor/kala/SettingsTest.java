/*
 * Checks the settings screen and the feedback form under Robolectric for a signed-in user. The
 * first test taps each settings entry and checks its dialog, clipboard content, dial intent or
 * started screen. The second types feedback, checks the live character counter and the
 * ten-character minimum, then confirms that the accepted text is stored under the signed-in user.
 * Clicks are followed by draining the main looper, so dialogs and toasts exist before they are
 * read.
 */
package com.cyronor.kala;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.cyronor.kala.ui.activity.mine.MineAboutUsActivity;
import com.cyronor.kala.ui.activity.mine.MineSettingActivity;
import com.cyronor.kala.ui.activity.mine.MineSuggestActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import kala.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J30 settings and feedback. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Kept from sign-in so the stored feedback can be matched to this user's id.
     */
    private Store.User user;

    @Before
    public void signIn() {
        user = Backend.signIn("13800000001");
    }

    @After
    public void idle() {
        // Runs whatever is still queued on the main looper, both after each click and once more
        // after each test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(android.app.Activity activity, int id) {
        // The click only queues some of its work; click drains the main looper right after it so
        // the result can be asserted at once.
        activity.findViewById(id).performClick();
        idle();
    }

    private static String dialogText(int id) {
        // Reads a text from the dialog shown last, which is the one the preceding click opened.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    @Test
    public void settingsOfferWechatAccountContactVersionAndAboutUs() {
        MineSettingActivity settings = Robolectric.buildActivity(MineSettingActivity.class).setup().get();
        // no WeChat on this device
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(settings, R.id.tv_wechat_common);
        assertEquals("公众号已复制,请前往微信添加", dialogText(R.id.tv_dialog_msg));
        // The confirm button copies the account name and tries to open WeChat; the failed start
        // produces the toast checked below.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_pos).performClick();
        idle();
        ClipboardManager clipboard = (ClipboardManager) settings.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("DEMO-ACCOUNT", clipboard.getText().toString());
        assertEquals("检查到您手机没有安装微信，请安装后使用该功能", ShadowToast.getTextOfLatestToast());
        // Turned off again so the dial intent below is recorded instead of failing for lack of a
        // dialer.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);

        click(settings, R.id.tv_call_us);
        Dialog call = ShadowDialog.getLatestDialog();
        // Confirming the call dialog starts ACTION_DIAL with the service number and closes the
        // dialog.
        call.findViewById(R.id.tv_call_sure).performClick();
        Intent dial = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
        assertTrue(!call.isShowing());

        click(settings, R.id.tv_version_msg);
        assertEquals("您已是最新版本", dialogText(R.id.tv_dialog_msg));

        // The about-us entry only starts a screen, so the recorded intent's class is enough to
        // check.
        click(settings, R.id.about_us);
        assertEquals(MineAboutUsActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void feedbackCountsItsCharactersWantsTenAndIsStored() {
        MineSuggestActivity suggest = Robolectric.buildActivity(MineSuggestActivity.class).setup().get();
        EditText input = suggest.findViewById(R.id.ed_input);
        input.setText("太慢了");
        // The counter follows the text as it is set: three characters out of a limit of 200.
        assertEquals("3/200", ((TextView) suggest.findViewById(R.id.tv_max_num)).getText().toString());
        // Three characters are below the minimum of ten, so the form is refused with a toast and
        // nothing is sent.
        click(suggest, R.id.btn_submit);
        assertEquals("提交内容不得低于10个字符", ShadowToast.getTextOfLatestToast());

        String content = "结算信息页面打开有点慢，希望改进";
        // Sixteen characters, so this text passes the minimum.
        input.setText(content);
        click(suggest, R.id.btn_submit);
        // The screen finishes only after the server has accepted the feedback, so waiting for that
        // keeps the store check below from racing the request.
        Backend.await(() -> suggest.isFinishing());
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        List<Store.Feedback> feedbacks = Backend.server().store().feedbacks();
        // The newest feedback is the last in the list, as the store keeps them in the order
        // received.
        Store.Feedback last = feedbacks.get(feedbacks.size() - 1);
        assertEquals(user.id, last.user_id);
        assertEquals(content, last.content);
    }
}
