/*
 * Tests the main tab screen, the home and performance tabs, the real-name gate, the promotion
 * pages, and the banner and hot-activity pages, all against the in-process server. The helpers at
 * the top find fragments, read texts, lay out list rows, tap views and fetch served pages over
 * plain HTTP; NoticeTest and LearningTest reuse them. Tests sign in through Backend, open screens
 * with MerchantTest's open and wait with answered before reading views. Fixtures are added to the
 * shared Store and checked through sums traced from them, and closeAll closes the opened screens
 * after each test.
 */
package com.cyronor.kala;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.cyronor.kala.constants.Url;
import com.cyronor.kala.ui.activity.home.HomeBannerInfoActivity;
import com.cyronor.kala.ui.activity.home.HomeBusinessRegisterNewActivity;
import com.cyronor.kala.ui.activity.home.HomeHotActiveActivity;
import com.cyronor.kala.ui.activity.home.HomeNoticeActivity;
import com.cyronor.kala.ui.activity.home.HomeSelfAchieveActivity;
import com.cyronor.kala.ui.activity.home.HomeServiceAchieveActivity;
import com.cyronor.kala.ui.activity.home.HomeShareActivity;
import com.cyronor.kala.ui.activity.home.HomeShareInfoActivity;
import com.cyronor.kala.ui.activity.mine.MineBillingMsgActivity;
import com.cyronor.kala.ui.activity.mine.MineIdentifyActivity;
import com.cyronor.kala.ui.activity.mine.MineSettingActivity;
import com.cyronor.kala.ui.fragment.main.HomeFragment;
import com.cyronor.kala.ui.fragment.main.MineFragment;
import com.cyronor.kala.ui.fragment.main.PerformanceFragment;
import com.cyronor.kala.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.Scanner;

import kala.server.Store;

import static com.cyronor.kala.MerchantTest.answered;
import static com.cyronor.kala.MerchantTest.closeAll;
import static com.cyronor.kala.MerchantTest.idle;
import static com.cyronor.kala.MerchantTest.open;
import static com.cyronor.kala.MerchantTest.pull;
import static com.cyronor.kala.MerchantTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J6 main tabs, J7 home, J8 performance tab, J10 real-name gate, J34 promotion, J36 banner and
 * hot-activity pages. The helpers here are shared with NoticeTest and LearningTest.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Initialising the field starts the server and sets the app's base URL before any screen or
     * the Url class is loaded.
     */
    private final Store store = Backend.server().store();

    @After
    public void close() {
        closeAll();
    }

    // ---- shared helpers ----

    static <T extends Fragment> T fragment(MainActivity main, Class<T> cls) {
        // Returns the first fragment of this class among those added to the activity; hidden tabs
        // stay added, so they are found too.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    static String text(Activity a, int id) {
        return MerchantTest.text(a, id);
    }

    /**
     * Reads from the fragment's root view, so the fragment must already have a view.
     */
    static String text(Fragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    /** The row at this position of the list, laid out as on a screen. */
    static View row(RecyclerView rv, int position) {
        // A RecyclerView only creates holders for laid-out positions. Measuring and laying it out
        // at 1080 by 4000 pixels makes rows exist up to that height; a position beyond them gives
        // a null holder and a NullPointerException.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Clicks a view inside a screen (a row, a fragment's view) and idles. */
    static void tap(View view) {
        view.performClick();
        idle();
    }

    /** The activity the given one started last, opened with the intent it sent. */
    static <T extends Activity> T openNext(Activity from, Class<T> expected) {
        // Consumes the next started intent, so a second call sees the one after it; the opened
        // activity receives that intent's extras.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return open(expected, next);
    }

    /**
     * Like openNext, but it only checks the class and does not open the activity.
     */
    static void assertStarted(Activity from, Class<?> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
    }

    /** The body of the page the server answers at this URL (a GET, as a web view asks). */
    static String page(String url) throws IOException {
        // A direct connection outside the app's OkGo client, so it never shows up in the
        // dispatcher counts that answered waits on.
        HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, page.getResponseCode());
        try (Scanner in = new Scanner(page.getInputStream(), "UTF-8")) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // body as one token; an empty body makes next() throw.
            return in.useDelimiter("\\A").next();
        }
    }

    static String lastUrl(Activity activity) {
        // The URL last handed to the screen's web view; Robolectric does not fetch it, which is
        // why page() asks the server directly.
        return shadowOf((WebView) activity.findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    /** A new verified user nobody invited (so not among user 1's providers, which other tests count). */
    static Store.User newUser() {
        Store.User user = AccountTest.newUser(Backend.server().store());
        user.inviter_id = "";
        return user;
    }

    /**
     * Leaves user 1 with his seeded providers: users that other tests created as invited by him
     * (ids after the seeded ones) are detached, for the tests that count his providers.
     */

    /**
     * A new verified user with this month's figures: merchant A registered today (trades today
     * 100.00 and 50.50, and 999.00 in 2019), merchant B registered in 2019; provider P joined today
     * (his merchant traded 200.00 today), provider Q in 2019.
     */
    private Store.User userWithFigures() throws Exception {
        Store.User user = newUser();
        Store.Merchant a = store.saveMerchant(user, "", "甲店", "15100000001", "A" + user.mobile);
        // Two trades are dated today and one is older, so only the first two fall in this month.
        a.trades.add(trade(LocalDate.now().toString(), "100.00"));
        a.trades.add(trade(LocalDate.now().toString(), "50.50"));
        a.trades.add(trade("2019-05-01", "999.00"));
        // Merchant B is backdated, so it counts toward all merchants (2) but not toward this
        // month's new ones (1).
        store.saveMerchant(user, "", "乙店", "15100000002", "B" + user.mobile).add_time = "2019-05-01";
        Store.User p = newUser();
        // P is invited by the user, so the 200.00 his merchant trades today counts among the
        // user's providers' figures.
        p.inviter_id = user.id;
        store.saveMerchant(p, "", "丙店", "15100000003", "C" + p.mobile).trades.add(trade(LocalDate.now().toString(), "200.00"));
        Store.User q = newUser();
        q.inviter_id = user.id;
        // Q joins on the older date and adds no merchant.
        q.add_time = "2019-05-01";
        return user;
    }

    private static Store.Trade trade(String date, String money) {
        Store.Trade t = new Store.Trade();
        t.date = date;
        t.money = money;
        return t;
    }

    // ---- J6 main tabs ----

    @Test
    public void tabsSwitchFragmentsAndTheIdentifyEventRefreshesTheProfile() {
        Backend.signIn("13800000001");
        MainActivity main = open(MainActivity.class, null);
        answered();
        HomeFragment home = fragment(main, HomeFragment.class);
        assertTrue(home.isVisible());
        assertTrue(main.findViewById(R.id.tv_home).isSelected());

        AccountTest.click(main, R.id.tv_performance);
        PerformanceFragment performance = fragment(main, PerformanceFragment.class);
        assertTrue(performance.isVisible());
        // Switching tabs hides the previous fragment rather than removing it, so the same
        // instances are found again later.
        assertTrue(home.isHidden());
        assertTrue(main.findViewById(R.id.tv_performance).isSelected());
        assertFalse(main.findViewById(R.id.tv_home).isSelected());

        AccountTest.click(main, R.id.tv_mine);
        MineFragment mine = fragment(main, MineFragment.class);
        assertTrue(mine.isVisible());
        assertTrue(performance.isHidden());

        AccountTest.click(main, R.id.tv_home);
        assertTrue(home.isVisible());
        assertTrue(mine.isHidden());
        // tv_more on the home tab switches to the performance tab and selects its label too.
        tap(home.getView().findViewById(R.id.tv_more));
        assertTrue(performance.isVisible());
        assertTrue(home.isHidden());
        assertTrue(main.findViewById(R.id.tv_performance).isSelected());

        String token = SPUtils.getInstance().getString("token");
        // Blanking the stored profile and posting the identify event makes the main screen fetch
        // the profile again; the wait ends when real_type comes back from the server as "1".
        SPUtils.getInstance().put("real_type", "0");
        SPUtils.getInstance().put("user_name", "");
        EventBus.getDefault().post("identify_success");
        Backend.await(() -> "1".equals(SPUtils.getInstance().getString("real_type")));
        assertEquals("张伟", SPUtils.getInstance().getString("user_name"));
        assertEquals("张伟", text(mine, R.id.tv_user_name));
        // The refresh rewrites the profile but keeps the stored token.
        assertEquals(token, SPUtils.getInstance().getString("token"));
    }

    // ---- J7 home ----

    @Test
    public void homeShowsBannersMenuNoticesAndThisMonthsFigures() throws Exception {
        Backend.signIn(userWithFigures().mobile);
        MainActivity main = open(MainActivity.class, null);
        answered();
        HomeFragment home = fragment(main, HomeFragment.class);
        // Today's trades of merchant A give 100.00 + 50.50 = 150.50; the older 999.00 is left out.
        assertEquals("150.50", text(home, R.id.tv_price_info));
        // 0.5% of 150.50 is 0.7525, shown to two decimal places as 0.75.
        assertEquals("本月收益0.75元", text(home, R.id.tv_income_info)); // 0.5% of 150.50
        assertEquals("1", text(home, R.id.tv_business_info));
        assertEquals("1", text(home, R.id.tv_activation_info));

        RecyclerView menu = home.getView().findViewById(R.id.rv_menu);
        // Five columns, so the ten entries fill two rows; row 0 opens merchant registration.
        assertEquals(5, ((GridLayoutManager) menu.getLayoutManager()).getSpanCount());
        assertEquals(Arrays.asList("商户登记", "推荐服务商", "个人业绩", "业绩趋势", "机具物料",
                "我的商户", "我的服务商", "服务商业绩", "学习讲堂", "热门活动"), rows(menu, R.id.item_tv_home_menu));
        tap(row(menu, 0));
        assertStarted(main, HomeBusinessRegisterNewActivity.class);

        ViewGroup ticker = home.getView().findViewById(R.id.up_marquee_view);
        // The ticker has three child views; the one at index 1 is a notice whose id, 2, is passed
        // to the notice screen.
        assertEquals(3, ticker.getChildCount());
        TextView line = ticker.getChildAt(1).findViewById(R.id.tv_notice);
        assertEquals("系统升级公告", line.getText().toString());
        tap(line);
        Intent notices = shadowOf(main).getNextStartedActivity();
        assertEquals(HomeNoticeActivity.class.getName(), notices.getComponent().getClassName());
        assertEquals("2", notices.getStringExtra("notice_id"));
        tap(home.getView().findViewById(R.id.ll_notice));
        assertStarted(main, HomeNoticeActivity.class);
        tap(home.getView().findViewById(R.id.img_share));
        assertStarted(main, HomeShareActivity.class);

        // The banner view wraps a ViewPager as its first child; the two banners come from the
        // server.
        ViewPager banners = (ViewPager) ((ViewGroup) home.getView().findViewById(R.id.banner)).getChildAt(0);
        assertEquals(2, banners.getAdapter().getCount());
        tap(banners.getChildAt(0));
        // Tapping the first banner passes its page URL, equal to Url.act1, as the banner_url
        // extra.
        assertEquals(Url.act1, shadowOf(main).getNextStartedActivity().getStringExtra("banner_url"));
    }

    // ---- J8 performance tab ----

    @Test
    public void performanceTabShowsTheUsersAndHisProvidersFigures() throws Exception {
        Backend.signIn(userWithFigures().mobile);
        MainActivity main = open(MainActivity.class, null);
        AccountTest.click(main, R.id.tv_performance);
        // The wait comes after the switch, so it covers requests sent both when the screen opened
        // and when the tab was shown.
        answered();
        PerformanceFragment performance = fragment(main, PerformanceFragment.class);
        // The user's own figures come from the same fixture: 150.50 this month, 1 new merchant (A)
        // out of 2 in all (A and B), and 200.00 from provider P's merchant.
        assertEquals("150.50", text(performance, R.id.tv_month_achieve_info));
        assertEquals("1", text(performance, R.id.tv_new_business_info));
        assertEquals("2", text(performance, R.id.tv_total_business_info));
        assertEquals("200.00", text(performance, R.id.tv_service_achieve_info));
        assertEquals("2", text(performance, R.id.tv_service_business_info));
        assertEquals("1", text(performance, R.id.tv_service_total_business_info));

        tap(performance.getView().findViewById(R.id.rl_self_achieve));
        assertStarted(main, HomeSelfAchieveActivity.class);
        tap(performance.getView().findViewById(R.id.rl_service_achieve));
        assertStarted(main, HomeServiceAchieveActivity.class);
        tap(performance.getView().findViewById(R.id.right_img));
        assertStarted(main, HomeShareActivity.class);
    }

    // ---- J10 real-name gate ----

    /** The gate's dialog, checked to ask for identification. */
    private static AlertDialog gate() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("请先进行实名认证～", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        return dialog;
    }

    @Test
    public void anUnverifiedUserIsSentToIdentificationFromScreensAndTabs() {
        // This seeded user is stored unverified (real_type "0"), so guarded actions show the gate.
        Backend.signIn("13800000002");
        MineSettingActivity settings = open(MineSettingActivity.class, null);
        AccountTest.click(settings, R.id.tv_change_balance);
        tap(gate().getButton(DialogInterface.BUTTON_POSITIVE));
        assertStarted(settings, MineIdentifyActivity.class);

        MainActivity main = open(MainActivity.class, null);
        answered();
        HomeFragment home = fragment(main, HomeFragment.class);
        tap(home.getView().findViewById(R.id.img_share));
        AlertDialog dialog = gate();
        tap(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());
        // The eighth menu entry is gated too, like the share icon.
        tap(row(home.getView().findViewById(R.id.rv_menu), 7));
        tap(gate().getButton(DialogInterface.BUTTON_POSITIVE));
        assertStarted(main, MineIdentifyActivity.class);
    }

    @Test
    public void aVerifiedUserPassesTheGateStraight() {
        Backend.signIn("13800000001");
        MineSettingActivity settings = open(MineSettingActivity.class, null);
        // The latest dialog before the taps; if it is still the latest one afterwards, no gate
        // dialog was opened.
        Dialog before = ShadowDialog.getLatestDialog();
        AccountTest.click(settings, R.id.tv_change_balance);
        assertStarted(settings, MineBillingMsgActivity.class);
        MainActivity main = open(MainActivity.class, null);
        answered();
        tap(fragment(main, HomeFragment.class).getView().findViewById(R.id.img_share));
        assertStarted(main, HomeShareActivity.class);
        assertTrue(before == ShadowDialog.getLatestDialog());
    }

    // ---- J34 promotion ----

    @Test
    public void promotionMaterialOpensTheUsersPromotionPageWhoseLinkIsShared() throws Exception {
        Backend.signIn("13800000001");
        HomeShareActivity share = open(HomeShareActivity.class, null);
        answered();
        RecyclerView rv = share.findViewById(R.id.rv);
        assertEquals(3, rv.getAdapter().getItemCount()); // the header and two materials
        View material = row(rv, 2);
        // Two pulls send two refreshes while the first list is shown; the tap below comes before
        // either answer arrives.
        pull(share.findViewById(R.id.refresh_layout), 300);
        pull(share.findViewById(R.id.refresh_layout), 300);
        tap(material); // before the answers: the materials are still there
        answered();
        assertEquals(3, rv.getAdapter().getItemCount()); // two answers, not four materials
        Intent intent = shadowOf(share).getNextStartedActivity();
        // Row 2 is the second material, after the header at row 0; its id and poster URL travel as
        // extras.
        assertEquals("2", intent.getStringExtra("img_id"));
        assertEquals(Backend.server().url("upload/poster-2.png"), intent.getStringExtra("img_url"));

        HomeShareInfoActivity info = open(HomeShareInfoActivity.class, intent);
        assertEquals("专属推广码", text(info, R.id.title_center));
        // The screen loads the promotion URL built from the signed-in user's invite code and the
        // material id.
        String link = Url.extendEwm + "?user_invite_code=KL0001&ad_id=2";
        assertEquals(link, lastUrl(info));
        // The served page embeds the poster, the invitation text and invite code, and a QR image
        // link for the same code; an unknown code gets an error page.
        String html = page(link);
        assertTrue(html.contains(Backend.server().url("upload/poster-2.png")));
        assertTrue(html.contains("张伟 邀请您加入卡拉联盟") && html.contains("邀请码：KL0001"));
        assertTrue(html.contains(Url.inviteQr + "?user_invite_code=KL0001"));
        assertTrue(page(Url.extendEwm + "?user_invite_code=KL9999&ad_id=2").contains("邀请码不存在"));

        // The right icon opens a share dialog; the choice starts a chooser wrapping ACTION_SEND
        // with the title and the link.
        AccountTest.click(info, R.id.right_img);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        tap(dialog.findViewById(R.id.tv_share_friends));
        assertFalse(dialog.isShowing());
        Intent chooser = shadowOf(info).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("专属推广码 " + link, send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }

    // ---- J36 banner and hot-activity pages ----

    @Test
    public void bannerAndHotActivityPagesAreServedAndShown() throws Exception {
        Backend.signIn("13800000001");
        // online(false) saves the active network info and then clears it, so the screen opened
        // next starts without a network and keeps its default banner.
        Backend.online(false);
        MainActivity offline = open(MainActivity.class, null);
        idle();
        tap(((ViewGroup) ((ViewGroup) fragment(offline, HomeFragment.class).getView().findViewById(R.id.banner)).getChildAt(0)).getChildAt(0));
        assertNull(shadowOf(offline).getNextStartedActivity()); // the default banner opens nothing
        // Puts back the network info saved above, which only a preceding call with false provides.
        Backend.online(true);

        MainActivity main = open(MainActivity.class, null);
        answered();
        ViewPager banners = (ViewPager) ((ViewGroup) fragment(main, HomeFragment.class).getView().findViewById(R.id.banner)).getChildAt(0);
        // Moving to page 1 and idling lays out the second banner, whose view is then tapped.
        banners.setCurrentItem(1);
        idle();
        tap(banners.getChildAt(1));
        HomeBannerInfoActivity banner = openNext(main, HomeBannerInfoActivity.class);
        assertEquals("详情", text(banner, R.id.title_center));
        String article = Backend.server().url("index.php/Api/UserSet/article?article_id=1");
        // The second banner links to article 1's page, which the server serves with that article's
        // title.
        assertEquals(article, lastUrl(banner));
        assertTrue(page(article).contains("如何快速拓展商户"));

        HomeHotActiveActivity hot = open(HomeHotActiveActivity.class, null);
        assertEquals("热门活动", text(hot, R.id.title_center));
        // The hot-activity screen loads Url.act1 directly, the same page as the first banner.
        assertEquals(Url.act1, lastUrl(hot));
        assertTrue(page(Url.act1).contains("<h3>新春激活有礼</h3>"));
    }

    // ---- forced re-login from the tabs ----

    @Test
    public void homeAndPerformanceTabsSendAnUnknownTokenBackToLogin() {
        Backend.signIn("13800000001");
        // A token the server does not know makes the home tab's first request fail: a toast,
        // LoginActivity started, the main screen finishing and the stored user cleared.
        SPUtils.getInstance().put("token", "no-longer-known");
        MainActivity main = open(MainActivity.class, null);
        AccountTest.awaitToast("账号信息过期,需要重新登录");
        assertStarted(main, LoginActivity.class);
        assertTrue(main.isFinishing());
        assertEquals("", SPUtils.getInstance().getString("user_id"));

        // The first failure cleared the stored profile, so the unknown token is put back for the
        // performance tab; resetting the toasts means the toast awaited next can only come from
        // that tab's request.
        SPUtils.getInstance().put("token", "no-longer-known");
        ShadowToast.reset();
        AccountTest.click(main, R.id.tv_performance);
        AccountTest.awaitToast("账号信息过期,需要重新登录");
        assertStarted(main, LoginActivity.class);
        assertEquals("", SPUtils.getInstance().getString("token"));
    }
}
