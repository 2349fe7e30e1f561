/*
 * Holds the result of a payment request as Gson reads it: a trade value, title, price, pay URL and
 * QR code string, each bound to its JSON key. Besides the plain accessors, the only logic is
 * toString, which prints all five fields.
 */
package com.galravan.tools.entity;

import com.google.gson.annotations.SerializedName;

public class PayUrlEntity {

    @SerializedName("trade")
    private String trade;
    @SerializedName("title")
    private String title;
    /**
     * Integer rather than int, so a missing price stays null instead of becoming 0, and unboxing
     * it in the caller without a null check would throw.
     */
    @SerializedName("price")
    private Integer price;
    @SerializedName("payUrl")
    private String payUrl;
    @SerializedName("payQrcode")
    private String payQrcode;

    public String getPayQrcode() {
        return payQrcode;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public Integer getPrice() {
        return price;
    }

    public String getTitle() {
        return title;
    }

    public String getTrade() {
        return trade;
    }

    public void setPayQrcode(String payQrcode) {
        this.payQrcode = payQrcode;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTrade(String trade) {
        this.trade = trade;
    }

    @Override
    public String toString() {
        return "PayUrlEntity{" +
                "trade='" + trade + '\'' +
                ", title='" + title + '\'' +
                ", price=" + price +
                ", payUrl='" + payUrl + '\'' +
                ", payQrcode='" + payQrcode + '\'' +
                '}';
    }
}
