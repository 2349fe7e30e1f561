/*
 * Carries a payment option as Gson reads it: string fields for channel, platform, title and html
 * at the top level, and a nested Goods object with prices, description, keyword list and link
 * fields. There are only plain getters and setters, and values stay exactly as parsed, prices
 * included as strings. Any arithmetic or formatting therefore happens in the caller.
 */
package com.galravan.tools.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PayModeEntity {

    @SerializedName("channel")
    private String channel;
    private Goods goods;
    @SerializedName("html")
    private String html;
    @SerializedName("platform")
    private String platform;
    @SerializedName("title")
    private String title;

    public String getChannel() {
        return channel;
    }

    public Goods getGoods() {
        return goods;
    }

    public String getHtml() {
        return html;
    }

    public String getPlatform() {
        return platform;
    }

    public String getTitle() {
        return title;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setGoods(Goods goods) {
        this.goods = goods;
    }

    public void setHtml(String html) {
        this.html = html;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Goods is an inner, non-static class, so each instance belongs to an enclosing PayModeEntity
     * and cannot be created with a bare new Goods() from outside one.
     */
    public class Goods {

        @SerializedName("costPrice")
        private String costPrice;
        @SerializedName("describe")
        private String describe;
        @SerializedName("fakaLink")
        private String fakaLink;
        @SerializedName("html")
        private String html;
        @SerializedName("name")
        private String name;
        @SerializedName("price")
        private String price;
        /**
         * Null when the JSON has no keyWords key; otherwise it is the list as parsed, in the
         * JSON's order.
         */
        @SerializedName("keyWords")
        private List<String> keyWords;

        public String getCostPrice() {
            return costPrice;
        }

        public String getDescribe() {
            return describe;
        }

        public String getFakaLink() {
            return fakaLink;
        }

        public String getHtml() {
            return html;
        }

        public List<String> getKeyWords() {
            return keyWords;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public void setCostPrice(String costPrice) {
            this.costPrice = costPrice;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public void setFakaLink(String fakaLink) {
            this.fakaLink = fakaLink;
        }

        public void setHtml(String html) {
            this.html = html;
        }

        public void setKeyWords(List<String> keyWords) {
            this.keyWords = keyWords;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
