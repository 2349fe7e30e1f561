/*
 * Turns a raw success string into a list of LineBean items for subclasses. onSuccess parses it and
 * sends a null or empty list, or any thrown exception, to onFailure. error forwards its message to
 * the same onFailure.
 */
package com.galravan.tools.video.waijudi.http;

import com.galravan.tools.video.waijudi.bean.response.LineBean;

import java.util.ArrayList;

import com.galravan.tools.utils.GsonUtil;

public abstract class LineListCallback implements ResponseCallback {

    public abstract void onLines(ArrayList<LineBean> arrayList);

    public abstract void onFailure(String str);

    @Override
    public void onSuccess(String str) {
        try {
            ArrayList<LineBean> list = GsonUtil.parseList(str, LineBean.class);
            if (list == null || list.size() <= 0) {
                onFailure("lineBeans == null or lineBeans size == 0");
            } else {
                // onLines runs inside the try, so an exception it throws also ends in onFailure.
                onLines(list);
            }
        } catch (Exception e) {
            e.printStackTrace();
            onFailure(e.toString());
        }
    }

    @Override
    public void error(String str) {
        onFailure(str);
    }
}
