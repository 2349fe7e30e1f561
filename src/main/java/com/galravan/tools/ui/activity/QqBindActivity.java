package com.galravan.tools.ui.activity;

import com.galravan.tools.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Q绑查询: asks the app's service which phone number region a QQ number is bound to and shows
 * the rows it answers.
 */
public class QqBindActivity extends QueryRowsActivity {

    /** The QQ number is appended. */
    static final String API_URL = "https://api.example/proxy/qqBind?qq=";

    @Override
    protected String title() {
        return "Q绑查询";
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_qq_bind;
    }

    @Override
    protected String check(String input) {
        return input.matches("[1-9]\\d{4,10}") ? null : "请输入正确的QQ号";
    }

    @Override
    protected String requestUrl(String input) {
        return API_URL + input;
    }

    @Override
    protected String emptyText() {
        return "未查询到该QQ的绑定信息";
    }

    /**
     * Rows of a reply {"code":200,"data":{"qq":"10001","phone":"138****0000","area":"广东 深圳"}}.
     */
    @Override
    protected List<String[]> parse(String input, String response) {
        List<String[]> rows = new ArrayList<>();
        JsonObject root = JsonParser.parseString(response).getAsJsonObject();
        if (root.has("code") && root.get("code").getAsInt() != 200) return rows;
        JsonElement data = root.get("data");
        if (data == null || !data.isJsonObject()) return rows;
        JsonObject d = data.getAsJsonObject();
        JsonElement phone = d.get("phone");
        if (phone == null || phone.isJsonNull()) return rows;
        JsonElement area = d.get("area");
        rows.add(new String[]{"QQ号", input});
        rows.add(new String[]{"绑定手机", phone.getAsString()});
        rows.add(new String[]{"手机归属地", area == null || area.isJsonNull() ? "未知" : area.getAsString()});
        return rows;
    }
}
