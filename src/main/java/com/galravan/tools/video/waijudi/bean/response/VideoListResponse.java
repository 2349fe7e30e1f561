/*
 * Holds one page of a paged video list: the current page, last page, page size, total count and
 * the items. The getters for data and per_page never return null. They substitute a fresh empty
 * list or an empty string, so callers can iterate or print without null checks.
 */
package com.galravan.tools.video.waijudi.bean.response;

import java.util.ArrayList;
import java.util.List;

public class VideoListResponse {
    private int current_page;
    private List<VideoListItemBean> data;
    private int last_page;
    private String per_page;
    private int total;

    public int getCurrent_page() {
        return this.current_page;
    }

    public List<VideoListItemBean> getData() {
        List<VideoListItemBean> list = this.data;
        // The substitute list is new on each call and is not stored, so adding to it leaves this
        // response unchanged.
        return list == null ? new ArrayList<>() : list;
    }

    public int getLast_page() {
        return this.last_page;
    }

    public String getPer_page() {
        String str = this.per_page;
        return str == null ? "" : str;
    }

    public int getTotal() {
        return this.total;
    }

    public void setCurrent_page(int i) {
        this.current_page = i;
    }

    public void setData(List<VideoListItemBean> list) {
        this.data = list;
    }

    public void setLast_page(int i) {
        this.last_page = i;
    }

    public void setPer_page(String str) {
        this.per_page = str;
    }

    public void setTotal(int i) {
        this.total = i;
    }
}
