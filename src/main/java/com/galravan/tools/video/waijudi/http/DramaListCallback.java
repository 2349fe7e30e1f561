/*
 * Turns a raw success string into a list of DramaBean items for subclasses. onSuccess parses it
 * and sends a null or empty list, or any thrown exception, to onFailure. error forwards its
 * message to the same onFailure.
 */
package com.galravan.tools.video.waijudi.http;

import com.galravan.tools.video.waijudi.bean.response.DramaBean;

import java.util.ArrayList;

import com.galravan.tools.utils.GsonUtil;

public abstract class DramaListCallback implements ResponseCallback {

    public abstract void onDramas(ArrayList<DramaBean> arrayList);

    public abstract void onFailure(String str);

    @Override
    public void onSuccess(String str) {
        try {
            ArrayList<DramaBean> list = GsonUtil.parseList(str, DramaBean.class);
            if (list == null || list.size() <= 0) {
                onFailure("dramaBeans == null or dramaBeans size == 0");
            } else {
                // onDramas runs inside the try, so an exception it throws also ends in onFailure.
                onDramas(list);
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
