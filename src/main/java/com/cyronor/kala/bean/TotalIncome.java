package com.cyronor.kala.bean;

/**
 * One month of income: month number, amount and share of the bar.
 */
public class TotalIncome {

    private String months;
    private String money;
    private double rate;

    public TotalIncome(String months, String money, double rate) {
        this.months = months;
        this.money = money;
        this.rate = rate;
    }
}
