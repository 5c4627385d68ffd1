// Stand-in for the app's PHP backend: dates, periods and sums over the stored merchants and their
// dated transactions (dates "yyyy-MM-dd", money in yuan as decimal strings).
package kala.server;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

final class Figures {
    /** Days in the day series, months in the month series. */
    static final int DAYS = 7;
    static final int MONTHS = 6;

    private Figures() {
    }

    static LocalDate today() {
        return LocalDate.now();
    }

    /** "yyyy-MM-dd" of the day this many days before today. */
    static String daysAgo(int days) {
        return today().minusDays(days).toString();
    }

    /** First and last day ("yyyy-MM-dd") of the period the app's type names: "1" this month, "2" last month, else all time. */
    static String[] period(String type) {
        LocalDate first = today().withDayOfMonth(1);
        if ("1".equals(type)) {
            return new String[]{first.toString(), first.plusMonths(1).minusDays(1).toString()};
        }
        if ("2".equals(type)) {
            return new String[]{first.minusMonths(1).toString(), first.minusDays(1).toString()};
        }
        return new String[]{"0000-00-00", "9999-99-99"};
    }

    static String[] thisMonth() {
        return period("1");
    }

    /** The last DAYS days, oldest first, as "yyyy-MM-dd". */
    static List<String> days() {
        List<String> days = new ArrayList<>();
        for (int i = DAYS - 1; i >= 0; i--) {
            days.add(daysAgo(i));
        }
        return days;
    }

    /** The last MONTHS months, oldest first, as "yyyy-MM". */
    static List<String> months() {
        List<String> months = new ArrayList<>();
        for (int i = MONTHS - 1; i >= 0; i--) {
            months.add(today().minusMonths(i).toString().substring(0, 7));
        }
        return months;
    }

    /** True when the date lies in [from, to] (strings compare as dates; "yyyy-MM-dd~" ends after that day). */
    static boolean within(String date, String from, String to) {
        return date.compareTo(from) >= 0 && date.compareTo(to) <= 0;
    }

    static boolean within(String date, String[] period) {
        return within(date, period[0], period[1]);
    }

    /** Sum of the merchants' transactions dated within the period (a day, a "yyyy-MM" month or [from, to]). */
    static BigDecimal money(List<Store.Merchant> merchants, String from, String to) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Store.Merchant m : merchants) {
            for (Store.Trade t : m.trades) {
                if (within(t.date, from, to)) sum = sum.add(new BigDecimal(t.money));
            }
        }
        return sum;
    }

    static BigDecimal money(List<Store.Merchant> merchants, String[] period) {
        return money(merchants, period[0], period[1]);
    }

    /** Money of one day ("yyyy-MM-dd") or one month ("yyyy-MM"). */
    static BigDecimal money(List<Store.Merchant> merchants, String dayOrMonth) {
        return money(merchants, dayOrMonth, dayOrMonth + "~");
    }

    /** How many of the merchants were registered within the period. */
    static int added(List<Store.Merchant> merchants, String from, String to) {
        int n = 0;
        for (Store.Merchant m : merchants) {
            if (within(m.add_time, from, to)) n++;
        }
        return n;
    }

    static int added(List<Store.Merchant> merchants, String[] period) {
        return added(merchants, period[0], period[1]);
    }

    static int added(List<Store.Merchant> merchants, String dayOrMonth) {
        return added(merchants, dayOrMonth, dayOrMonth + "~");
    }

    /** How many of the users joined on that day ("yyyy-MM-dd") or in that month ("yyyy-MM"). */
    static int joined(List<Store.User> users, String dayOrMonth) {
        int n = 0;
        for (Store.User u : users) {
            if (u.add_time != null && within(u.add_time, dayOrMonth, dayOrMonth + "~")) n++;
        }
        return n;
    }

    /** Yuan with two decimals, e.g. "1268.50". */
    static String yuan(BigDecimal money) {
        return money.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /** "MM-dd" of a "yyyy-MM-dd" day, the label of a day on the charts. */
    static String dayLabel(String day) {
        return day.substring(5);
    }
}
