/*
 * Holds three string values (serviceNum, businessNum and price), set together by the constructor
 * and changed one at a time by the setters.
 */
package com.cyronor.kala.bean;

public class SelfDailyDimension {
    /**
     * Package-private fields bypass the setters for same-package code, and only the three-argument
     * constructor exists.
     */
    String serviceNum;
    String businessNum;
    String price;

    public SelfDailyDimension(String serviceNum, String businessNum, String price) {
        this.serviceNum = serviceNum;
        this.businessNum = businessNum;
        this.price = price;
    }

    public String getServiceNum() {
        return serviceNum;
    }

    public void setServiceNum(String serviceNum) {
        this.serviceNum = serviceNum;
    }

    public String getBusinessNum() {
        return businessNum;
    }

    public void setBusinessNum(String businessNum) {
        this.businessNum = businessNum;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
