/*
 * Robolectric tests for the notice screens and the customer-service chat, built on helpers
 * imported from MerchantTest and MainScreenTest. There is no shared sign-in, so each test signs in
 * its own user. The expectations compare rendered rows with the backend's Store or with fixed
 * notice texts. closeAll runs after every test so that the opened screens are destroyed.
 */
package com.cyronor.kala;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.cyronor.kala.ui.activity.home.HomeMsgInfoActivity;
import com.cyronor.kala.ui.activity.home.HomeNoticeActivity;
import com.cyronor.kala.ui.activity.home.HomeNoticeInfoActivity;
import com.cyronor.kala.ui.activity.mine.MineChatActivity;
import com.cyronor.kala.ui.fragment.notice.NoticePerformanceFragment;
import com.cyronor.kala.ui.fragment.notice.NoticeSystemFragment;
import com.cyronor.kala.utils.SPUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kala.server.Store;

import static com.cyronor.kala.MainScreenTest.openNext;
import static com.cyronor.kala.MainScreenTest.row;
import static com.cyronor.kala.MainScreenTest.tap;
import static com.cyronor.kala.MainScreenTest.text;
import static com.cyronor.kala.MerchantTest.answered;
import static com.cyronor.kala.MerchantTest.closeAll;
import static com.cyronor.kala.MerchantTest.open;
import static com.cyronor.kala.MerchantTest.pull;
import static com.cyronor.kala.MerchantTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J33 notices, J37 chat with the service. */
@RunWith(RobolectricTestRunner.class)
public class NoticeTest {
    /**
     * The shared backend's store. It supplies expected chat contents and receives messages added
     * before a screen opens.
     */
    private final Store store = Backend.server().store();

    @After
    public void close() {
        closeAll();
    }

    /**
     * Returns the list of the first fragment of the given class in the notices screen. It fails
     * the test when no such fragment is attached.
     */
    private static <T extends Fragment> RecyclerView list(HomeNoticeActivity notices, Class<T> cls) {
        for (Fragment f : notices.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f.getView().findViewById(R.id.rv);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    // ---- J33 notices ----

    @Test
    public void noticesListMachineDeliveriesAndSystemNoticesWithTheirDetails() {
        Backend.signIn("13800000001");
        HomeNoticeActivity notices = open(HomeNoticeActivity.class, null);
        answered();
        assertEquals("通知", text(notices, R.id.title_center));
        // NoticePerformanceFragment holds one row per machine delivery, and NoticeSystemFragment
        // holds the system notices.
        RecyclerView service = list(notices, NoticePerformanceFragment.class);
        assertEquals(Arrays.asList("发送人:卡拉联盟", "发送人:卡拉联盟"), rows(service, R.id.item_tv_type));
        assertEquals(Arrays.asList("您的机具已下发，共计2台，请注意查收", "您的机具已下发，共计3台，请注意查收"),
                rows(service, R.id.item_tv_info));
        RecyclerView system = list(notices, NoticeSystemFragment.class);
        assertEquals(Arrays.asList("春节期间服务安排", "系统升级公告", "新版业绩统计上线"), rows(system, R.id.item_tv_type));

        // The first delivery's detail shows a count of 2 and a date five days before today, so the
        // stored time follows the clock.
        tap(row(service, 0).findViewById(R.id.tv_see));
        HomeMsgInfoActivity info = openNext(notices, HomeMsgInfoActivity.class);
        assertEquals("2", text(info, R.id.tv_count_info));
        assertEquals("卡拉联盟", text(info, R.id.tv_user_info));
        assertEquals(LocalDate.now().minusDays(5).toString(), text(info, R.id.tv_time_info));
        assertEquals("KL8800000004", text(info, R.id.tv_new_machine_info));
        // Tapping the machine row shows a dialog listing both delivered machine numbers. Its close
        // view must dismiss it.
        AccountTest.click(info, R.id.ll_new_machine);
        Dialog machines = ShadowDialog.getLatestDialog();
        assertTrue(machines.isShowing());
        RecyclerView numbers = machines.findViewById(R.id.rv_dialog_msg);
        assertEquals(Arrays.asList("KL8800000004", "KL8800000005"), rows(numbers, R.id.tv_no));
        assertEquals(Arrays.asList("1", "2"), rows(numbers, R.id.tv_count));
        tap(machines.findViewById(R.id.tv_dialog_close));
        assertFalse(machines.isShowing());

        // Opens the second system notice. The detail screen shows its type, time and full text.
        tap(row(system, 1).findViewById(R.id.tv_see));
        HomeNoticeInfoActivity notice = openNext(notices, HomeNoticeInfoActivity.class);
        assertEquals("通知", text(notice, R.id.title_center));
        assertEquals("系统消息", text(notice, R.id.tv_type));
        assertEquals("2020-01-10 18:30", text(notice, R.id.tv_time));
        assertEquals("本周六凌晨0点至6点系统升级，期间暂停提现，给您带来不便敬请谅解。", text(notice, R.id.tv_info));
    }

    @Test
    public void noDeliveriesNoMachinesAndAnUnknownToken() {
        // This user has no deliveries. The delivery tab is empty with tv_no_data visible, while
        // the system tab still lists three notices.
        Backend.signIn("13600000003");
        HomeNoticeActivity notices = open(HomeNoticeActivity.class, null);
        answered();
        assertEquals(0, list(notices, NoticePerformanceFragment.class).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, notices.findViewById(R.id.tv_no_data).getVisibility());
        assertEquals(3, list(notices, NoticeSystemFragment.class).getAdapter().getItemCount());

        // a message without machines shows none and opens no list
        HomeMsgInfoActivity info = open(HomeMsgInfoActivity.class, new Intent().putExtra("msg_json",
                "{\"send_user\":\"张伟\",\"add_time\":\"2020-01-02\",\"mac_count\":\"0\",\"mac_list\":[]}"));
        assertEquals("暂无数据", text(info, R.id.tv_new_machine_info));
        assertFalse(info.findViewById(R.id.ll_new_machine).isEnabled());

        SPUtils.getInstance().put("token", "no-longer-known");
        notices = open(HomeNoticeActivity.class, null);
        // Waits for the expiry toast itself, then expects the login screen to have been started.
        AccountTest.awaitToast("账号信息过期,需要重新登录");
        assertEquals(LoginActivity.class.getName(), shadowOf(notices).getNextStartedActivity().getComponent().getClassName());
    }

    // ---- J37 chat ----

    private static List<String> contents(List<Store.ChatMessage> messages) {
        // Collects cus_content in the store's order, for comparison with the chat rows in display
        // order.
        List<String> list = new ArrayList<>();
        for (Store.ChatMessage m : messages) {
            list.add(m.cus_content);
        }
        return list;
    }

    @Test
    public void chatListsTheConversationAndASentMessageAppears() {
        Backend.signIn("13800000001");
        MineChatActivity chat = open(MineChatActivity.class, null);
        answered();
        assertEquals("联盟客服", text(chat, R.id.title_center));
        RecyclerView rv = chat.findViewById(R.id.rv);
        List<String> shown = rows(rv, R.id.tv_msg);
        assertEquals(contents(store.chatOf("1")), shown);
        // The service's reply uses view type 0 and the message before it uses type 1. A sent
        // message must also be type 1, and it is stored with cus_type 1.
        int reply = shown.indexOf("您好，机具已发出，请注意查收。");
        assertEquals(0, rv.getAdapter().getItemViewType(reply));
        assertEquals(1, rv.getAdapter().getItemViewType(reply - 1));

        ((EditText) chat.findViewById(R.id.ed_msg)).setText("收到了，谢谢");
        AccountTest.click(chat, R.id.btn_send);
        answered();
        // Waits again so the conversation's reload after the send has arrived.
        answered();
        shown = rows(rv, R.id.tv_msg);
        assertEquals("收到了，谢谢", shown.get(shown.size() - 1));
        assertEquals(1, rv.getAdapter().getItemViewType(shown.size() - 1));
        assertEquals("", text(chat, R.id.ed_msg));
        Store.ChatMessage sent = store.chatOf("1").get(store.chatOf("1").size() - 1);
        assertEquals("收到了，谢谢", sent.cus_content);
        assertEquals(1, sent.cus_type);
    }

    @Test
    public void olderMessagesLoadOnPullAndABlankMessageIsNotSent() {
        // A new user with twelve messages. The first page shows ten, starting at 消息3, and a pull
        // adds the two older ones at the top for twelve.
        Store.User user = MainScreenTest.newUser();
        for (int i = 1; i <= 12; i++) {
            store.addChat(user, "消息" + i);
        }
        Backend.signIn(user.mobile);
        MineChatActivity chat = open(MineChatActivity.class, null);
        answered();
        RecyclerView rv = chat.findViewById(R.id.rv);
        assertEquals(10, rv.getAdapter().getItemCount());
        assertEquals("消息3", rows(rv, R.id.tv_msg).get(0));
        pull(chat.findViewById(R.id.refresh_layout), 300);
        answered();
        assertEquals(12, rv.getAdapter().getItemCount());
        assertEquals(Arrays.asList("消息1", "消息2", "消息3"), rows(rv, R.id.tv_msg).subList(0, 3));

        // An empty send is refused with a toast, and the store still holds twelve messages.
        AccountTest.click(chat, R.id.btn_send);
        assertEquals("不能发送空白消息", ShadowToast.getTextOfLatestToast());
        answered();
        assertEquals(12, store.chatOf(user.id).size());

        // the list is scrolled while the conversation is reloaded after a message was sent
        ((EditText) chat.findViewById(R.id.ed_msg)).setText("消息13");
        AccountTest.click(chat, R.id.btn_send);
        // Waits for the input to clear after sending, then scrolls during the reload. The reload
        // shows ten items again, with 消息13 last at index 9.
        Backend.await(() -> text(chat, R.id.ed_msg).isEmpty());
        rv.scrollBy(0, 2000);
        answered();
        assertEquals(10, rv.getAdapter().getItemCount());
        assertEquals("消息13", rows(rv, R.id.tv_msg).get(9));
    }
}
