package com.galravan.tools.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.galravan.tools.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * QQ电脑在线查询: tells whether a QQ number is currently signed in on a computer.
 */
public class QureyQqPcOnlineActivity extends QueryRowsActivity {

    /** The QQ number is appended. */
    static final String API_URL = "http://jiuli.xiaoapi.cn/i/qq/qq_pc_online.php?qq=";

    /** Adds NEW_TASK when started from a non-Activity context. */
    public static void start(Context context) {
        Intent intent = new Intent(context, QureyQqPcOnlineActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected String title() {
        return "QQ电脑在线查询";
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_qurey_qq_pc_online;
    }

    @Override
    protected String check(String input) {
        return input.matches("[1-9]\\d{4,10}") ? null : "请输入正确的QQ号";
    }

    @Override
    protected String requestUrl(String input) {
        return API_URL + input;
    }

    /**
     * Rows of a reply {"code":200,"qq":"10001","name":"昵称","online":true}: number, nickname and
     * whether it is online on a computer.
     */
    @Override
    protected List<String[]> parse(String input, String response) {
        List<String[]> rows = new ArrayList<>();
        JsonObject root = JsonParser.parseString(response).getAsJsonObject();
        if (root.has("code") && root.get("code").getAsInt() != 200) return rows;
        JsonElement online = root.get("online");
        if (online == null || online.isJsonNull()) return rows;
        JsonElement name = root.get("name");
        rows.add(new String[]{"QQ号", input});
        rows.add(new String[]{"QQ昵称", name == null || name.isJsonNull() ? "未知" : name.getAsString()});
        rows.add(new String[]{"电脑在线", online.getAsBoolean() ? "在线" : "不在线"});
        return rows;
    }
}
