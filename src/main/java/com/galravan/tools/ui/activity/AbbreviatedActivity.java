package com.galravan.tools.ui.activity;

import android.net.Uri;

import com.galravan.tools.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * 缩写查询: explains pinyin/letter abbreviations used online (e.g. "yyds"), one row per
 * abbreviation with its possible meanings.
 */
public class AbbreviatedActivity extends QueryRowsActivity {

    /** The abbreviation is appended, URL-encoded; several may be separated by commas. */
    static final String API_URL = "https://api.oioweb.cn/api/txt/nbnhhsh?text=";

    @Override
    protected String title() {
        return "缩写查询";
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_abbreviated;
    }

    @Override
    protected String vipKey() {
        return "缩写查询";
    }

    @Override
    protected String check(String input) {
        // Only letters and digits (and commas between several abbreviations) can be explained.
        return input.matches("[A-Za-z0-9,，]+") ? null : "只能输入字母或数字缩写";
    }

    @Override
    protected String requestUrl(String input) {
        return API_URL + Uri.encode(input.replace('，', ','));
    }

    @Override
    protected String emptyText() {
        return "暂未收录该缩写";
    }

    /**
     * Rows of a reply {"code":200,"result":[{"name":"yyds","trans":["永远的神",...]}]}: the
     * abbreviation, then its meanings joined with "、".
     */
    @Override
    protected List<String[]> parse(String input, String response) {
        List<String[]> rows = new ArrayList<>();
        JsonObject root = JsonParser.parseString(response).getAsJsonObject();
        if (root.has("code") && root.get("code").getAsInt() != 200) return rows;
        JsonElement result = root.get("result");
        if (result == null || !result.isJsonArray()) return rows;
        for (JsonElement e : result.getAsJsonArray()) {
            if (!e.isJsonObject()) continue;
            JsonObject item = e.getAsJsonObject();
            JsonElement trans = item.get("trans");
            if (trans == null || !trans.isJsonArray() || trans.getAsJsonArray().size() == 0) continue;
            StringBuilder sb = new StringBuilder();
            for (JsonElement t : trans.getAsJsonArray()) {
                if (sb.length() > 0) sb.append('、');
                sb.append(t.getAsString());
            }
            rows.add(new String[]{item.get("name").getAsString(), sb.toString()});
        }
        return rows;
    }
}
