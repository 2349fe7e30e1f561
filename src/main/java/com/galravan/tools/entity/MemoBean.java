package com.galravan.tools.entity;

import org.litepal.crud.LitePalSupport;

/**
 * A memo, stored with LitePal: id, title, content and the time text it was written.
 */
public class MemoBean extends LitePalSupport {
    public int id;
    public String title;
    public String content;
    public String time;
}
