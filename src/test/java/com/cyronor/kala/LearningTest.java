/*
 * Checks the article list and detail screens against the in-process server: listing, liking,
 * sharing and opening articles, a like that is refused the second time, and a token the server no
 * longer knows. Each test signs in through Backend, opens a screen with MerchantTest's open and
 * waits with answered. It then checks both the views and the Store's article objects, whose like
 * and share collections show the server's changes. closeAll runs after every test and shuts the
 * screens that were opened.
 */
package com.cyronor.kala;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyronor.kala.ui.activity.home.HomeLearningActivity;
import com.cyronor.kala.ui.activity.home.HomeLearningInfoActivity;
import com.cyronor.kala.utils.SPUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import kala.server.Store;

import static com.cyronor.kala.MainScreenTest.lastUrl;
import static com.cyronor.kala.MainScreenTest.openNext;
import static com.cyronor.kala.MainScreenTest.page;
import static com.cyronor.kala.MainScreenTest.row;
import static com.cyronor.kala.MainScreenTest.tap;
import static com.cyronor.kala.MainScreenTest.text;
import static com.cyronor.kala.MerchantTest.answered;
import static com.cyronor.kala.MerchantTest.closeAll;
import static com.cyronor.kala.MerchantTest.open;
import static com.cyronor.kala.MerchantTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J35 learning: articles, likes and shares. */
@RunWith(RobolectricTestRunner.class)
public class LearningTest {
    /**
     * Initialising this field starts the server, and so sets the app's base URL, before a test
     * body runs.
     */
    private final Store store = Backend.server().store();

    @After
    public void close() {
        closeAll();
    }

    /**
     * The text of the view with this id in the row at position, taken from the list that rows()
     * reads off the whole RecyclerView.
     */
    private static String count(RecyclerView rv, int position, int id) {
        return rows(rv, id).get(position);
    }

    /** Shares through the ShareDialog's choice; the link goes to the system share sheet. */
    private static String share(Activity activity, int choice) {
        // The share tap made this dialog the latest one. Tapping a choice must close it and start
        // a chooser whose wrapped ACTION_SEND intent carries the shared text.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        tap(dialog.findViewById(choice));
        assertFalse(dialog.isShowing());
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void articlesAreLikedSharedAndOpened() throws Exception {
        // A new user, so his id is in no article's likes yet.
        Store.User user = MainScreenTest.newUser();
        Backend.signIn(user.mobile);
        Store.Article first = store.article("1");
        Store.Article second = store.article("2");
        // Counts are taken before the screens act, so the checks below hold whatever earlier tests
        // left in the shared store.
        int likes = first.likes.size();
        int shares = first.shares.size();

        HomeLearningActivity learning = open(HomeLearningActivity.class, null);
        answered();
        assertEquals("学习讲堂", text(learning, R.id.title_center));
        ViewPager banners = (ViewPager) ((ViewGroup) learning.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(2, banners.getAdapter().getCount());
        RecyclerView rv = learning.findViewById(R.id.rv);
        assertEquals(Arrays.asList("如何快速拓展商户", "机具激活常见问题", "服务商政策解读"), rows(rv, R.id.item_tv_title));
        assertEquals("展业技巧,2020-01-08", count(rv, 0, R.id.item_tv_time));

        TextView love = row(rv, 0).findViewById(R.id.item_tv_love);
        assertFalse(love.isSelected());
        tap(love);
        answered();
        // Row 0 now shows likes + 1, for example 3 becoming 4, and its heart is selected.
        assertEquals(String.valueOf(likes + 1), count(rv, 0, R.id.item_tv_love));
        assertTrue(((TextView) row(rv, 0).findViewById(R.id.item_tv_love)).isSelected());
        assertTrue(first.likes.contains(user.id));

        tap(row(rv, 0).findViewById(R.id.item_tv_share));
        assertEquals("欢迎使用卡拉联盟 " + Backend.server().url("index.php/Api/UserSet/article?article_id=1"),
                share(learning, R.id.tv_share_wechat));
        assertEquals("成功了", ShadowToast.getTextOfLatestToast());
        // Two waits: the answer delivered by the first may send a further request, and only the
        // second wait covers that one.
        answered();
        answered();
        assertEquals(String.valueOf(shares + 1), count(rv, 0, R.id.item_tv_share));
        assertEquals(shares + 1, first.shares.size());

        // Row 1 is article 2; the detail screen gets that article's URL through the intent and
        // loads it.
        tap(row(rv, 1));
        HomeLearningInfoActivity info = openNext(learning, HomeLearningInfoActivity.class);
        String url = Backend.server().url("index.php/Api/UserSet/article?article_id=2");
        assertEquals("详情", text(info, R.id.title_center));
        assertEquals(url, lastUrl(info));
        assertTrue(page(url).contains("<h3>机具激活常见问题</h3>"));
        int secondLikes = second.likes.size();
        AccountTest.click(info, R.id.ll_love);
        answered();
        answered();
        assertTrue(info.findViewById(R.id.tv_love).isSelected());
        assertTrue(second.likes.contains(user.id));
        // The list behind the detail screen shows the new count too.
        assertEquals(String.valueOf(secondLikes + 1), count(rv, 1, R.id.item_tv_love));
        int secondShares = second.shares.size();
        AccountTest.click(info, R.id.ll_share);
        // The detail screen shares with a different text prefix than the list does.
        assertEquals("欢迎使用星河商圈 " + url, share(info, R.id.tv_share_friends));
        answered();
        answered();
        assertEquals(String.valueOf(secondShares + 1), count(rv, 1, R.id.item_tv_share));
    }

    @Test
    public void anArticleIsLikedOnceAndAnUnknownTokenSendsBackToLogin() throws Exception {
        // This seeded user already likes article 2, so its heart starts selected and tapping it
        // again leaves the count unchanged.
        Backend.signIn("13800000001");
        Store.Article liked = store.article("2");
        int likes = liked.likes.size();
        HomeLearningActivity learning = open(HomeLearningActivity.class, null);
        answered();
        RecyclerView rv = learning.findViewById(R.id.rv);
        TextView love = row(rv, 1).findViewById(R.id.item_tv_love);
        assertTrue(love.isSelected());
        tap(love);
        answered();
        assertEquals(likes, liked.likes.size());

        // the detail screen opened as not liked: the server keeps the one like
        HomeLearningInfoActivity info = open(HomeLearningInfoActivity.class, new Intent()
                .putExtra("artical_url", Backend.server().url("index.php/Api/UserSet/article?article_id=2"))
                .putExtra("artical_id", "2").putExtra("is_love", "0"));
        // With is_love "0" the screen believes the article is not liked; the server refuses the
        // second like with a toast, and the heart stays off.
        AccountTest.click(info, R.id.ll_love);
        AccountTest.awaitToast("您已经点过赞了");
        assertFalse(info.findViewById(R.id.tv_love).isSelected());
        assertEquals(likes, liked.likes.size());

        // An unknown article id still answers 200, with a page saying the article does not exist.
        assertTrue(page(Backend.server().url("index.php/Api/UserSet/article?article_id=99")).contains("文章不存在"));

        // Replacing the stored token makes the next request fail authentication; the list screen
        // then shows a toast and starts LoginActivity.
        SPUtils.getInstance().put("token", "no-longer-known");
        learning = open(HomeLearningActivity.class, null);
        AccountTest.awaitToast("账号信息过期,需要重新登录");
        assertEquals(LoginActivity.class.getName(), shadowOf(learning).getNextStartedActivity().getComponent().getClassName());
    }
}
