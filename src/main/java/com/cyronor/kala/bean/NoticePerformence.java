package com.cyronor.kala.bean;

/**
 * A business notice: text, date and kind.
 */
public class NoticePerformence {

    private String content;
    private String time;
    private String type;

    public NoticePerformence(String content, String time, String type) {
        this.content = content;
        this.time = time;
        this.type = type;
    }
}
