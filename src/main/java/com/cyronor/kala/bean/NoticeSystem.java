package com.cyronor.kala.bean;

/**
 * A system notice: title, date and text.
 */
public class NoticeSystem {

    private String title;
    private String time;
    private String content;

    public NoticeSystem(String title, String time, String content) {
        this.title = title;
        this.time = time;
        this.content = content;
    }
}
