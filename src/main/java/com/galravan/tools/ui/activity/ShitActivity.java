/*
 * Asks a text-generation web service for an article built around a keyword and shows it in a card
 * whose text can be copied. onCreate binds the views with ButterKnife, sets up the toolbar, then
 * wires two click handlers: the copy icon passes textView to ClipboardHelper and shows a success
 * alert, and the button sends the keyword and a count, parses the JSON reply into a map and shows
 * its article value.
 */
package com.galravan.tools.ui.activity;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galravan.tools.R;
import com.galravan.tools.helper.AlerterBuilder;
import com.galravan.tools.utils.ToastUtils2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.gyf.immersionbar.ImmersionBar;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import okhttp3.Call;

public class ShitActivity extends AppCompatActivity {

    /**
     * Fields are public and non-final because ButterKnife assigns them by id in bind(); they stay
     * null until that call.
     */
    @BindView(R.id.textView)
    public AutoCompleteTextView textView;

    @BindView(R.id.button)
    public MaterialButton bottom;

    @BindView(R.id.card)
    public CardView card;

    @BindView(R.id.imageView3)
    public ImageView imageView3;

    @BindView(R.id.textInputLayout1)
    public TextInputLayout textInputLayout;

    @BindView(R.id.textInputLayout2)
    public TextInputLayout textInputLayout2;

    @BindView(R.id.toolbar)
    public androidx.appcompat.widget.Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shit);

        // bind must run after setContentView, since it looks the ids up in the inflated layout;
        // each bound field is used only after this line.
        ButterKnife.bind(this);

        // 初始化状态栏
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .init();

        toolbar.setTitle("狗屁不通生成器");
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because setSupportActionBar ran on the line before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true); //设置返回键可用
        //返回键监听
        toolbar.setNavigationOnClickListener(v -> onBackPressed());


        imageView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // 写入剪切板
                android.content.ClipboardManager cipboard = (android.content.ClipboardManager) view.getContext().getSystemService(CLIPBOARD_SERVICE);
                // copyToClipboard receives the text view, the service name, the clipboard manager
                // and the clicked view, and returns the activity the success alert is attached to.
                Activity activity = ClipboardHelper.copyToClipboard(textView, CLIPBOARD_SERVICE, cipboard, view);

                // 提示写入成功
                AlerterBuilder.buildAlerter(activity, R.string.复制成功, R.string.已成功将内容复制到剪切板)
                        .setBackgroundColorInt(getResources().getColor(R.color.success))
                        .show();
            }
        });

        // The request is made only when the keyword field is non-empty; otherwise only a toast
        // asks for a keyword.
        bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // 关键字
                if (!textInputLayout.getEditText().getText().toString().isEmpty()) {

                    // 数量
                    String num;

                    // An empty count field falls back to 1000; any other text is sent as typed,
                    // without checking that it is a number.
                    if (!textInputLayout2.getEditText().getText().toString().isEmpty()) {
                        num = textInputLayout2.getEditText().getText().toString();
                    } else {
                        num = "1000";
                    }

                    // 请求生成文章
                    com.zhy.http.okhttp.OkHttpUtils
                            .get()
                            .url("http://api.setbug.com/tools/bullshit/?title=" + Uri.encode(textInputLayout.getEditText().getText().toString()) + "&num=" + Uri.encode(num))
                            .build().execute(new StringCallback() {
                                // Network failures show the exception text in a toast; the card
                                // keeps whatever it showed before.
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    // 提示出错
                                    ToastUtils2.showDefault(e.toString());
                                }

                                @Override
                                public void onResponse(String response, int id) {
                                    // 解析 json
                                    HashMap<String, Object> listmap;
                                    try {
                                        // The TypeToken carries the HashMap<String, Object> type
                                        // so Gson fills a map; malformed JSON shows the error and
                                        // stops here.
                                        listmap = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                                        }.getType());
                                    } catch (JsonParseException e) {
                                        ToastUtils2.showDefault(e.toString());
                                        return;
                                    }
                                    // Gson returns null for an empty body, which is reported as a
                                    // failed request instead of reaching the get below.
                                    if (listmap == null) {
                                        ToastUtils2.showDefault("请求失败");
                                        return;
                                    }

                                    //显示
                                    card.setVisibility(View.VISIBLE);
                                    // The card becomes visible only once a parsed reply exists;
                                    // article is cast to CharSequence, so it has to be a JSON
                                    // string, and a missing key passes null, which leaves the text
                                    // empty.
                                    textView.setText((CharSequence) listmap.get("article"));
                                }
                            });


                } else {
                    ToastUtils2.showDefault("请先填写关键词");
                }
            }
        });
    }


}
