/*
 * Describes one entry that Response lists in its shops field, with int price, discount_price, id
 * and aid fields and several String text fields. Implementing Comparable lets a List<Shop> be
 * sorted with Collections.sort or kept in a sorted collection, with the native compareTo deciding
 * the order. The accessors and toString are declared native as well.
 */
package com.belnofen.chatgpt.user.entity;

import com.nmmedit.protect.NativeUtil;

public class Shop implements Comparable<Shop>{
    private String description;
    /**
     * Four int fields share one declaration, and each starts at zero until it is set.
     */
    private int price,discount_price,id,aid;
    private String tag;
    private String name;
    private String fakaLink;
    /**
     * A String, while price and discount_price are ints.
     */
    private String money;

    static {
        NativeUtil.classes4Init0(164);
    }

    @Override
    public native int compareTo(Shop shop);

    public native int getAid();

    public native String getDescription();

    public native int getDiscount_price();

    public native String getFakaLink();

    public native int getId();

    public native String getMoney();

    public native String getName();

    public native int getPrice();

    public native String getTag();

    public native void setAid(int aid);

    public native void setDescription(String description);

    public native void setDiscount_price(int discount_price);

    public native void setFakaLink(String fakaLink);

    public native void setId(int id);

    public native void setMoney(String money);

    public native void setName(String name);

    public native void setPrice(int price);

    public native void setTag(String tag);

    @Override
    public native String toString();
}
