/*
 * Gson model for a goods record. Each field is bound by @SerializedName to a JSON key of the same
 * spelling, so renaming a Java field does not change the keys that are read. Prices are kept as
 * the strings received and are never parsed. There is no explicit constructor, so Gson can use the
 * implicit no-argument one. Keys missing from the JSON leave fields null.
 */
package com.galravan.tools.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GoodsEntity {

    @SerializedName("name")
    private String name;
    @SerializedName("price")
    private String price;
    /**
     * A String like price, so nothing compares or checks the two values.
     */
    @SerializedName("costPrice")
    private String costPrice;
    @SerializedName("describe")
    private String describe;
    @SerializedName("fakaLink")
    private String fakaLink;
    /**
     * Null when the key is absent, not an empty list.
     */
    @SerializedName("keyWords")
    private List<String> keyWords;
    @SerializedName("html")
    private String html;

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

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("GoodsEntity{");
        sb.append("name='").append(name).append('\'');
        sb.append(", price='").append(price).append('\'');
        sb.append(", costPrice='").append(costPrice).append('\'');
        sb.append(", describe='").append(describe).append('\'');
        sb.append(", fakaLink='").append(fakaLink).append('\'');
        // The list is printed through its own toString without quotes, unlike the string fields
        // above.
        sb.append(", keyWords=").append(keyWords);
        sb.append(", html='").append(html).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
