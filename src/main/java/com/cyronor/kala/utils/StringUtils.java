package com.cyronor.kala.utils;

public class StringUtils {
    /**
     * Returns the first raw value for name, or "" if absent. Without '?' the whole url is split;
     * "a?x=1&y=2" with "y" gives "2".
     */
    public static String getValueByName(String url, String name) {
        String result = "";
        int index = url.indexOf("?");
        String temp = url.substring(index + 1);
        String[] keyValue = temp.split("&");
        for (String str : keyValue) {
            if (str.startsWith(name + "=")) {
                result = str.substring(name.length() + 1);
                break;
            }
        }
        return result;
    }

    /**
     * true for a text with at least one character; false for null or "".
     */
    public static boolean isNotEmpty(String text) {
        return text != null && text.length() != 0;
    }
}
