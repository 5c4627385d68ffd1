/*
 * Supplies fixed sample data and small UI helpers through static methods: repeated placeholder
 * rows, the home menu entries and their activity classes, chart points, month-based series, item
 * dividers, canned JSON and message strings. No state is kept between calls, and each list method
 * builds a new ArrayList, so callers may change what they get. The menu entries and the activity
 * classes come from two separate methods laid out in the same order. The two month series take
 * their length from the current month through getTime.
 */
package com.cyronor.kala.constants;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;

import com.github.mikephil.charting.data.Entry;
import com.cyronor.kala.R;
import com.cyronor.kala.bean.DailyDimension;
import com.cyronor.kala.bean.MonthDimension;
import com.cyronor.kala.bean.NoticePerformence;
import com.cyronor.kala.bean.NoticeSystem;
import com.cyronor.kala.bean.SelfDailyDimension;
import com.cyronor.kala.bean.SelfMonthDimension;
import com.cyronor.kala.bean.TotalIncome;
import com.cyronor.kala.bean.model.ResultHome;
import com.cyronor.kala.ui.activity.home.HomeAchieveTrendActivity;
import com.cyronor.kala.ui.activity.home.HomeBusinessRegisterNewActivity;
import com.cyronor.kala.ui.activity.home.HomeHotActiveActivity;
import com.cyronor.kala.ui.activity.home.HomeLearningActivity;
import com.cyronor.kala.ui.activity.home.HomeMachinesActivity;
import com.cyronor.kala.ui.activity.home.HomeMyBusinessOneActivity;
import com.cyronor.kala.ui.activity.home.HomeMyServiceOneActivity;
import com.cyronor.kala.ui.activity.home.HomeSelfAchieveActivity;
import com.cyronor.kala.ui.activity.home.HomeServiceAchieveActivity;
import com.cyronor.kala.ui.activity.home.HomeShareActivity;
import com.cyronor.kala.widget.ItemDivider;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DataFactory {

    public static List<String> getBannerPics() {
        List<String> bannerPics = new ArrayList<>();

        bannerPics.add("https://app.example/Upload/banner/2.png");
        return bannerPics;
    }


    public static List<NoticePerformence> getNoticePerformances() {
        List<NoticePerformence> noticePerformences = new ArrayList<>();
        // Ten identical rows are added, and the loop index is never used, so every element has the
        // same text, date and tag.
        for (int i = 0; i < 10; i++) {
            noticePerformences.add(new NoticePerformence("您的机具已下发，共计5台，请注意查收",
                    "2018-09-30",
                    "入库"));
        }
        return noticePerformences;
    }

    public static List<Integer> getRankImgs() {
        List<Integer> ranks = new ArrayList<>();
        // The ids are added in no1, no2, no3 order, so list index 0 holds no1.
        ranks.add(R.mipmap.no1);
        ranks.add(R.mipmap.no2);
        ranks.add(R.mipmap.no3);
        return ranks;
    }

    public static List<NoticeSystem> getNoticeSystems() {
        List<NoticeSystem> noticeSystems = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            noticeSystems.add(new NoticeSystem("系统通知",
                    "2018-09-30",
                    "系统通知"));
        }
        return noticeSystems;
    }

    /**
     * This method and the three below each return ten equal entries built from the same three
     * strings, and only the bean type differs, so a change to the sample values has to be made in
     * all four.
     */
    public static List<DailyDimension> getDailyDimensions() {
        List<DailyDimension> dailyDimensions = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            dailyDimensions.add(new DailyDimension("0", "2", "12.00"));
        }
        return dailyDimensions;
    }

    public static List<MonthDimension> getMonthDimensions() {
        List<MonthDimension> monthDimensions = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            monthDimensions.add(new MonthDimension("0", "2", "12.00"));
        }
        return monthDimensions;
    }

    public static List<SelfDailyDimension> getSelfDailyDimensions() {
        List<SelfDailyDimension> selfDailyDimensions = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            selfDailyDimensions.add(new SelfDailyDimension("0", "2", "12.00"));
        }
        return selfDailyDimensions;
    }

    public static List<SelfMonthDimension> getSelfMonthDimensions() {
        List<SelfMonthDimension> selfMonthDimensions = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            selfMonthDimensions.add(new SelfMonthDimension("0", "2", "12.00"));
        }
        return selfMonthDimensions;
    }

    public static List<ResultHome.DatasBean.IconBean> getMenuNames() {
        List<ResultHome.DatasBean.IconBean> list = new ArrayList<>();
        // Each id is its 1-based position as a string (1 + "" gives "1"), and the icon address
        // ends with that same number plus ".png", so ids run from "1" to "10".
        list.add(new ResultHome.DatasBean.IconBean(1 + "", "商户登记", "https://app.example/Upload/icon/" + 1 + ".png"));
        list.add(new ResultHome.DatasBean.IconBean(2 + "", "推荐服务商", "https://app.example/Upload/icon/" + 2 + ".png"));
        list.add(new ResultHome.DatasBean.IconBean(3 + "", "个人业绩", "https://app.example/Upload/icon/" + 3 + ".png"));
        list.add(new ResultHome.DatasBean.IconBean(4 + "", "业绩趋势", "https://app.example/Upload/icon/" + 4 + ".png"));
        list.add(new ResultHome.DatasBean.IconBean(5 + "", "机具物料", "https://app.example/Upload/icon/" + 5 + ".png"));
        list.add(new ResultHome.DatasBean.IconBean(6 + "", "我的商户", "https://app.example/Upload/icon/" + 6 + ".png"));
        list.add(new ResultHome.DatasBean.IconBean(7 + "", "我的服务商", "https://app.example/Upload/icon/" + 7 + ".png"));
        list.add(new ResultHome.DatasBean.IconBean(8 + "", "服务商业绩", "https://app.example/Upload/icon/" + 8 + ".png"));
        list.add(new ResultHome.DatasBean.IconBean(9 + "", "学习讲堂", "https://app.example/Upload/icon/" + 9 + ".png"));
        list.add(new ResultHome.DatasBean.IconBean(10 + "", "热门活动", "https://app.example/Upload/icon/" + 10 + ".png"));
        return list;
    }

    public static Class<?>[] getMenuClazz() {
        // The ten classes are in the same order as the ten entries of getMenuNames, so the entry
        // with id n sits at index n-1 here; inserting or moving an item in only one of the two
        // shifts every later pairing.
        return new Class[]{
                HomeBusinessRegisterNewActivity.class,
                HomeShareActivity.class,
                HomeSelfAchieveActivity.class,
                HomeAchieveTrendActivity.class,
                HomeMachinesActivity.class,
                HomeMyBusinessOneActivity.class,
                HomeMyServiceOneActivity.class,
                HomeServiceAchieveActivity.class,
                HomeLearningActivity.class,
                HomeHotActiveActivity.class,
        };
    }

    public static List<Entry> getLineChatData() {
        List<Entry> entries = new ArrayList<>();
        // Five points on the line y = x, from (1,1) to (5,5); the chart library's Entry takes the
        // x value first.
        entries.add(new Entry(1, 1));
        entries.add(new Entry(2, 2));
        entries.add(new Entry(3, 3));
        entries.add(new Entry(4, 4));
        entries.add(new Entry(5, 5));

        return entries;
    }

    /**
     * 1dp 的横线
     */
    public static ItemDivider divider_1dp() {
        // Uses a platform gray and needs no Context, unlike the overloads below, which resolve
        // their colors from app resources.
        return new ItemDivider()
                .setDividerColor(Color.LTGRAY)
                .setDividerWith(1);
    }

    public static ItemDivider divider_1dp(Context context) {
        // ContextCompat.getColor resolves the resource color for the given context across API
        // levels, and each call returns a new ItemDivider, so no instance is shared.
        return new ItemDivider()
                .setDividerColor(ContextCompat.getColor(context, R.color.line_10))
                .setDividerWith(2);
    }

    public static ItemDivider divider_5dp(Context context) {
        // Here and in dp_9, divider_15dp and dp_10, the width passed is three times the number in
        // the method name (5→15, 9→27, 15→45, 10→30), while divider_1dp(Context) passes 2.
        return new ItemDivider()
                .setDividerColor(ContextCompat.getColor(context, R.color.gray_bg))
                .setDividerWith(15);
    }

    public static ItemDivider dp_9(Context context) {
        return new ItemDivider()
                .setDividerColor(ContextCompat.getColor(context, R.color.gray_bg))
                .setDividerWith(27);
    }

    public static ItemDivider divider_15dp(Context context) {
        return new ItemDivider()
                .setDividerColor(ContextCompat.getColor(context, R.color.line_10))
                .setDividerWith(45);
    }

    public static ItemDivider dp_10(Context context) {
        return new ItemDivider()
                .setDividerColor(ContextCompat.getColor(context, R.color.line_10))
                .setDividerWith(30);
    }

    public static ItemDivider dp_10_bg(Context context) {
        return new ItemDivider()
                .setDividerColor(ContextCompat.getColor(context, R.color.bg_color))
                .setDividerWith(30);
    }


    /**
     * One value per month so far, counting down, plus a closing zero: in March getTime gives "03",
     * which parses to 3, so the list is about 0.24, 0.16, 0.08, 0.0. That is month + 1 items, and
     * since these are doubles the values may not be exact.
     */
    public static List<Double> getMonthPersent() {
        List<Double> list = new ArrayList<>();
        int time = Integer.valueOf(getTime());
        for (int i = time; i >= 1; i--) {
            list.add(i * 0.08);
        }

        list.add(0.0);
        return list;
    }

    /**
     * One item per month from the current month down to 1, with no closing zero item, unlike
     * getMonthPersent.
     */
    public static List<TotalIncome> getMonthPersents() {
        List<TotalIncome> list = new ArrayList<>();
        int time = Integer.valueOf(getTime());
        for (int i = time; i >= 1; i--) {
            // Month 1 always gets the literal "0.00" and a ratio of 0.0.
            if (i == 1) {
                list.add(new TotalIncome(i + "", "0.00", 0.00));
            } else {
                // For i = 4 this adds the label "4", the amount 24.0 * 4 turned into the string
                // "96.0" by concatenation, and the ratio 0.08 * 4 = 0.32. The amount has one
                // decimal here but two in the month-1 branch.
                list.add(new TotalIncome(i + "", 24.0 * i + "", 0.08 * i));
            }
        }

        return list;
    }

    /**
     * Reads the clock at call time, so the two series above grow as the months pass. "MM" always
     * yields two digits, "01" to "12", and Integer.valueOf parses these to 1 to 12.
     */
    public static String getTime() {
        Date date = new Date(System.currentTimeMillis());
        // A new formatter is made on each call, so no SimpleDateFormat, a class that is not
        // thread-safe, is shared. It uses the default locale and time zone, so the month follows
        // the device settings.
        SimpleDateFormat format = new SimpleDateFormat("MM");
        return format.format(date);
    }

    public static String addressJson() {
        // A two-record sample in the shape of an address list: a data array whose items carry id,
        // name, phone, is_default and address, with exactly one record marked is_default 1.
        return "{\n" +
                "\t\"data\": [{\n" +
                "\t\t\"id\": 10001,\n" +
                "\t\t\"name\": \"张三\",\n" +
                "\t\t\"phone\": \"13000000000\",\n" +
                "\t\t\"is_default\": 1,\n" +
                "\t\t\"address\": \"河南省郑州市\"\n" +
                "\t}, {\n" +
                "\t\t\"id\": 10002,\n" +
                "\t\t\"name\": \"李四\",\n" +
                "\t\t\"phone\": \"13000000001\",\n" +
                "\t\t\"is_default\": 0,\n" +
                "\t\t\"address\": \"河南省濮阳市\"\n" + "\t}]\n" +
                "}";
    }


    public static String error() {
        return "请检查网络";
    }

    public static String netError() {
        return "网络未连接";
    }


    /**
     * A sample order payload: a data array of two orders, each with a child array of two items
     * that carry only a name.
     */
    public static String orderJson() {
        return "{\"data\":[" +
                "{\"child\":[{\"name\":\"百富新征礼包\"},{\"name\":\"百富新征礼包\"}]}," +
                "{\"child\":[{\"name\":\"百富新征礼包\"},{\"name\":\"百富新征礼包\"}]}" +
                "]}";
    }

}
