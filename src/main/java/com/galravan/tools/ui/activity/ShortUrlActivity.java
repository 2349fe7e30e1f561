package com.galravan.tools.ui.activity;

import android.net.Uri;

import com.galravan.tools.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * 短网址生成: turns a long web address into a short link; tapping the row copies it.
 */
public class ShortUrlActivity extends QueryRowsActivity {

    /** The long address is appended, URL-encoded. */
    static final String API_URL = "https://api.oioweb.cn/api/common/ShortUrl?url=";

    @Override
    protected String title() {
        return "短网址生成";
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_short_url;
    }

    @Override
    protected String vipKey() {
        return "短网址生成";
    }

    @Override
    protected String check(String input) {
        return input.matches("(?i)https?://\\S+\\.\\S+") ? null : "请输入以http://或https://开头的网址";
    }

    @Override
    protected String requestUrl(String input) {
        return API_URL + Uri.encode(input);
    }

    @Override
    protected String emptyText() {
        return "生成失败，请稍后再试";
    }

    /** Rows of a reply {"code":200,"result":{"url":"https://short/abc"}}: the long and the short address. */
    @Override
    protected List<String[]> parse(String input, String response) {
        List<String[]> rows = new ArrayList<>();
        JsonObject root = JsonParser.parseString(response).getAsJsonObject();
        if (root.has("code") && root.get("code").getAsInt() != 200) return rows;
        JsonElement result = root.get("result");
        if (result == null || !result.isJsonObject()) return rows;
        JsonElement url = result.getAsJsonObject().get("url");
        if (url == null || url.isJsonNull() || url.getAsString().isEmpty()) return rows;
        rows.add(new String[]{"原网址", input});
        rows.add(new String[]{"短网址", url.getAsString()});
        return rows;
    }
}
