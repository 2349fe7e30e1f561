package com.galravan.tools.helper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.core.text.HtmlCompat;

import com.galravan.tools.R;
import com.galravan.tools.manager.VideoParseDialogs;
import com.galravan.tools.ui.activity.BrowserActivity;
import com.galravan.tools.ui.activity.ConversionActivity;
import com.galravan.tools.ui.activity.DateCalculatorActivity;
import com.galravan.tools.ui.activity.LoveGame;
import com.galravan.tools.ui.activity.LuckyWheelActivity;
import com.galravan.tools.ui.activity.M3u8ToMp4Activity;
import com.galravan.tools.ui.activity.MetalDetectionActivity;
import com.galravan.tools.ui.activity.RandomActivity;
import com.galravan.tools.ui.activity.RandomArticleActivity;
import com.galravan.tools.ui.activity.RelativeActivity;
import com.galravan.tools.ui.activity.ShitActivity;
import com.galravan.tools.ui.activity.VideoCompressActivity;
import com.galravan.tools.utils.DialogUtils;
import com.galravan.tools.utils.EditDialog;
import com.galravan.tools.utils.QrLoginHelper;
import com.galravan.tools.utils.QuoteStore;
import com.galravan.tools.utils.RandomUtils;
import com.galravan.tools.utils.ToastUtils2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;


import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Maps a tool's display title to the action it runs. The action is an activity, an in-app browser
 * page, an input dialog, or a fetch whose result is shown in a copy dialog.
 */
public class ToolLauncher {

    public static boolean enabled;
    /**
     * 处理工具条目点击，通过标题判断要打开的页面或执行的操作
     */
    private static void handleToolItem(Context context, String title) {
        // Each branch below is a separate if with no else, so a title that meets several
        // conditions runs all of them in order. Branches that use contains also match any longer
        // title that includes the phrase.
        if (title.equals("M3u8合成Mp4")) {
            M3u8ToMp4Activity.start(context);
        }

        if (title.equals("游戏礼包领取")) {
            try {
                // startActivity throws ActivityNotFoundException when no installed app handles the
                // mqqapi scheme. Here the exception is only printed, so the user sees nothing.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("mqqapi://forward/url?url_prefix=aHR0cHM6Ly9pd2FuLnFxLmNvbS9nYW1ld3gvZ2lmdGNlbnRlcj9nYW1laWQ9ODYz"));
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (title.equals("艾宾浩斯记忆表")) {
            Intent intent = IntentBuilder.BrowserIntentBuilder.create("网址", "https://com.yamyang.com/aibinhaosi","名称",title);
            // setClass makes the intent explicit, so it is delivered to BrowserActivity whatever
            // action the builder set.
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }

        if (title.equals("台风预测")) {
            Intent intent = IntentBuilder.BrowserIntentBuilder.create("网址", "http://typhoon.nmc.cn/mobile.html","名称",title);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }

        if (title.equals("中国妖怪名单")) {
            Intent intent = IntentBuilder.BrowserIntentBuilder.create("网址", "https://www.cbaigui.com/","名称",title);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }

        if (title.equals("天空有多高")) {
            Intent intent = IntentBuilder.BrowserIntentBuilder.create("网址", "http://www.secaibi.com/howbigisspace/","名称",title);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }

        if (title.equals("视频体积压缩")) {
            VideoCompressActivity.startSelf(context);
        }

        if (title.equals("论文降重")) {
            VideoParseDialogs.getInstance().showSiteChooser(context);
        }

        if (title.equals("网络测速")) {
            Intent intent = IntentBuilder.BrowserIntentBuilder.create("网址", "https://www.speedtest.cn/","名称",title);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }

        // These titles are compared with string resources, so they match only when the list shows
        // the same localized text. Branches with literal Chinese titles match regardless of
        // locale.
        if (title.equals(context.getString(R.string.亲戚称呼计算))){
            ActivityLauncher.launchActivity(context, RelativeActivity.class);
        }

        if (title.equals(context.getString(R.string.进制转换))){
            ActivityLauncher.launchActivity(context, ConversionActivity.class);
        }

        if (title.equals(context.getString(R.string.日期计算器))){
            ActivityLauncher.launchActivity(context, DateCalculatorActivity.class);
        }

        if (title.equals(context.getString(R.string.金属探测器))){
            ActivityLauncher.launchActivity(context, MetalDetectionActivity.class);
        }

        if (title.equals(context.getString(R.string.随机数生成))){
            ActivityLauncher.launchActivity(context, RandomActivity.class);
        }

        if (title.equals(context.getString(R.string.随机一文))){
            ActivityLauncher.launchActivity(context, RandomArticleActivity.class);
        }

        if (title.equals(context.getString(R.string.做决定))){
            ActivityLauncher.launchActivity(context, LuckyWheelActivity.class);
        }

        if(title.equals(context.getString(R.string.QQ临时会话))){
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
            AlertDialog dialog = builder.create();
            dialog.setTitle(R.string.QQ临时会话);
            dialog.setMessage(context.getString(R.string.QQ临时会话内容));
            View view = View.inflate(context, R.layout.dialog_edit, null);
            dialog.setView(view);
            MaterialButton button1 = view.findViewById(R.id.button1);
            MaterialButton button2 = view.findViewById(R.id.button2);
            final TextInputLayout loginInputLayout = view.findViewById(R.id.textInputLayout);
            final TextInputEditText loginEditText = view.findViewById(R.id.textInputEditText);
            loginInputLayout.setHint(R.string.请输入QQ帐号);
            // Limits the soft keyboard to digits for the account number.
            loginEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
            loginEditText.addTextChangedListener(new TextWatcher() {
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    // Clears any error on the input layout as soon as the text starts changing, so
                    // a message from a rejected value does not stay on screen while the user
                    // edits.
                    loginInputLayout.setErrorEnabled(false);
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                public void afterTextChanged(Editable s) {
                }
            });
            button1.setText(R.string.取消);
            button1.setBackgroundColor(context.getResources().getColor(R.color.itemBackColor));
            button2.setText(R.string.确定);
            button2.setBackgroundColor(context.getResources().getColor(R.color.zts));
            //取消
            button1.setOnClickListener(view1 -> dismissOnClick(dialog, view1));
            //确定
            button2.setOnClickListener(view1 -> openQqChat(loginEditText, loginInputLayout, context, dialog, view1));
            dialog.show();
            // The width is applied after show(), once the dialog has built its window. Attributes
            // set before show() can be replaced while the dialog lays itself out.
            Window window = dialog.getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Integer division runs before the multiply, so the width is rounded down to a whole
            // tenth of the screen and then scaled. For example, 1080 px gives 1080/10*9 = 972, and
            // 1085 px gives 108*9 = 972 as well.
            attributes.width = context.getResources().getDisplayMetrics().widthPixels/10*9;
            window.setAttributes(attributes);
        }

        if(title.equals(context.getString(R.string.搜索隐藏QQ))){
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
            AlertDialog dialog = builder.create();
            dialog.setTitle(R.string.搜索隐藏QQ);
            dialog.setMessage(context.getString(R.string.搜索隐藏QQ内容));
            View view = View.inflate(context, R.layout.dialog_edit, null);
            dialog.setView(view);
            MaterialButton button1 = view.findViewById(R.id.button1);
            MaterialButton button2 = view.findViewById(R.id.button2);
            final TextInputLayout loginInputLayout = view.findViewById(R.id.textInputLayout);
            final TextInputEditText loginEditText = view.findViewById(R.id.textInputEditText);
            loginInputLayout.setHint(R.string.请输入QQ帐号);
            loginEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
            loginEditText.addTextChangedListener(new TextWatcher() {
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    loginInputLayout.setErrorEnabled(false);
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                public void afterTextChanged(Editable s) {
                }
            });
            button1.setText(R.string.取消);
            button1.setBackgroundColor(context.getResources().getColor(R.color.itemBackColor));
            button2.setText(R.string.确定);
            button2.setBackgroundColor(context.getResources().getColor(R.color.zts));
            //取消
            button1.setOnClickListener(view1 ->  cancelDialog(dialog, view1));
            //确定
            button2.setOnClickListener(new InputConfirmListener(loginEditText,loginInputLayout,context,title,dialog));
            dialog.show();
            Window window = dialog.getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = context.getResources().getDisplayMetrics().widthPixels/10*9;
            window.setAttributes(attributes);
        }

        if(title.equals(context.getString(R.string.QQ单项好友管理))){
            try {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("mqqapi://forward/url?url_prefix=aHR0cHM6Ly90aS5xcS5jb20vZnJpZW5kcy91bmlkaXJlY3Rpb24/X3d2PTImX3d3dj0xMjgmdHVpbj0="));
                context.startActivity(intent);
            } catch (Exception e) {
                // Any failure to start the mqqapi link is reported with this single message.
                ToastUtils2.showDefault("未安装QQ");
            }
        }

        if (title.equals("搜索隐藏Q群")){
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
            AlertDialog dialog = builder.create();
            dialog.setTitle("搜索隐藏Q群");
            dialog.setMessage("查找那些存在且无法搜索到的QQ群");
            View view = View.inflate(context, R.layout.dialog_edit, null);
            dialog.setView(view);
            MaterialButton button1 = view.findViewById(R.id.button1);
            MaterialButton button2 = view.findViewById(R.id.button2);
            final TextInputLayout loginInputLayout = view.findViewById(R.id.textInputLayout);
            final TextInputEditText loginEditText = view.findViewById(R.id.textInputEditText);
            loginInputLayout.setHint("请输入QQ群号码");
            loginEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
            loginEditText.addTextChangedListener(new TextWatcher() {
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    loginInputLayout.setErrorEnabled(false);
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                public void afterTextChanged(Editable s) {
                }
            });
            button1.setText(R.string.取消);
            button1.setBackgroundColor(context.getResources().getColor(R.color.itemBackColor));
            button2.setText(R.string.确定);
            button2.setBackgroundColor(context.getResources().getColor(R.color.zts));
            //取消
            button1.setOnClickListener(view1 -> dismissDialogButton(dialog, view1));
            //确定
            button2.setOnClickListener(view1 -> openQqGroupCard(loginEditText, loginInputLayout, context, title, dialog, view1));
            dialog.show();
            Window window = dialog.getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = context.getResources().getDisplayMetrics().widthPixels/10*9;
            window.setAttributes(attributes);
        }

        // This item and the network items below run only when DialogUtils.isVpnActive reports
        // false. Otherwise the tap does nothing and shows no message.
        if(title.contains("我在人间凑数的日子") && !DialogUtils.isVpnActive(context)){
            QuoteStore source = new QuoteStore();
            String[] quotes = source.getQuotes();
            int index = RandomUtils.randomIntBetween(0, quotes.length);
            String quote = quotes[index];
            DialogUtils.showCopyDialog(context, "我在人间凑数的日子", quote);
        }

        if (title.contains("获取qrsig(空间)") && !DialogUtils.isVpnActive(context)){
            new QrLoginHelper().start(context, "https://api.pearktrue.cn/api/qrcode/login/kongjian.php");
        }

        if (title.contains("获取qrsig(群)") && !DialogUtils.isVpnActive(context)){
            new QrLoginHelper().start(context, "https://api.pearktrue.cn/api/qrcode/login/qun.php");
        }

        if (title.contains("获取qrsig(音乐)") && !DialogUtils.isVpnActive(context)){
            new QrLoginHelper().start(context, "https://api.pearktrue.cn/api/qrcode/login/qqmusic.php");
        }

        if(title.contains("神回复") && !DialogUtils.isVpnActive(context)){
            // The cast assumes HttpRequestFactory returns a GET builder for this URL. Any other
            // builder type throws ClassCastException before the request is sent.
            GetBuilder builder = (GetBuilder) HttpRequestFactory.getRequestBuilder(context,"https://api.yujn.cn/api/shf.php");
            builder.build().execute(new StringCallback() {
                @Override
                public void onResponse(String response, int id) {
                    // Closes the dialog DialogUtils tracks as current before the result dialog
                    // opens. This happens on both the success and the error path.
                    DialogUtils.dismissCurrentDialog();
                    // fromHtml has already turned real br tags into line breaks. The replace only
                    // acts on text that still reads "<br>" after parsing, such as an
                    // entity-escaped "&lt;br&gt;" in the body.
                    String html = String.valueOf(HtmlCompat.fromHtml(response, HtmlCompat.FROM_HTML_MODE_COMPACT));
                    html = html.replace("<br>", "\n\n");
                    DialogUtils.showCopyDialog(context,"神回复", html);
                }

                @Override
                public void onError(Call call, Exception e, int i) {
                    DialogUtils.dismissCurrentDialog();
                    // Errors are shown with an empty title and the exception's toString text.
                    DialogUtils.showCopyDialog(context,"", e.toString());
                }
            });
        }

        if(title.contains("随机弱智吧问答") && !DialogUtils.isVpnActive(context)){
            GetBuilder builder2 = (GetBuilder) HttpRequestFactory.getRequestBuilder(context,"https://api.pearktrue.cn/api/ruozhiba/");
            builder2.build().execute(new StringCallback() {
                @Override
                public void onResponse(String response, int id) {
                    DialogUtils.dismissCurrentDialog();
                    // On JSONException the stack trace is only printed. The current dialog has
                    // already been closed, so the user is left with no dialog.
                    try {
                        JSONObject jsonObject = new JSONObject(response).OooOO0o("data");
                        String instruction = "问:" + jsonObject.OooOOOo("instruction");
                        String output = "答:" + jsonObject.OooOOOo("output");
                        DialogUtils.showCopyDialog(context,"随机弱智吧问答", instruction + "\n\n" + output);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Call call, Exception e, int i) {
                    DialogUtils.dismissCurrentDialog();
                    DialogUtils.showCopyDialog(context,"", e.toString());
                }
            });
        }

        if(title.contains("答案之书") && !DialogUtils.isVpnActive(context)){
            new EditDialog(context, "答案之书", "解答你提出的问题", "输入问题", 1, new EditDialog.InputCallback() {
                @Override
                public void onInput(String text) {

                }

                @Override
                public void onLines(String[] list) {
                    // An empty line list or a null first entry sends an empty question instead of
                    // failing.
                    String str1 = list.length > 0 && list[0] != null ? list[0] : "";
                    // Uri.encode percent-escapes the question as UTF-8, so "a b?" becomes
                    // "a%20b%3F". Spaces and reserved characters therefore cannot break the query
                    // string.
                    OkHttpUtils.get().url("https://api.pearktrue.cn/api/answersbook/?question="+Uri.encode(str1))
                            .build()
                            .execute(new StringCallback() {
                                @Override
                                public void onResponse(String response, int id) {
                                    try {
                                        DialogUtils.dismissCurrentDialog();
                                        JSONObject jsonObject = new JSONObject(response).OooOO0o("data");
                                        // This local title shadows the tool title. The result
                                        // dialog is headed by the response's title_zh value.
                                        String title = jsonObject.OooOOOo("title_zh");
                                        String desc = jsonObject.OooOOOo("description_zh");
                                        DialogUtils.showCopyDialog(context,title, desc);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    DialogUtils.dismissCurrentDialog();
                                    DialogUtils.showCopyDialog(context,"", e.toString());
                                }
                            });
                }
            });
        }

        if(title.contains("获取人设") && !DialogUtils.isVpnActive(context)){
            GetBuilder builder3 = (GetBuilder) HttpRequestFactory.getRequestBuilder(context,"https://api.kuleu.com/api/suiji_renshe");
            builder3.build().execute(new StringCallback() {
                @Override
                public void onResponse(String response, int id) {
                    DialogUtils.dismissCurrentDialog();
                    DialogUtils.showCopyDialog(context,"获取人设", response);
                }

                @Override
                public void onError(Call call, Exception e, int i) {
                    DialogUtils.dismissCurrentDialog();
                    DialogUtils.showCopyDialog(context,"", e.toString());
                }
            });
        }

        if(title.contains("污妖王") && !DialogUtils.isVpnActive(context)){
            GetBuilder builder4 = (GetBuilder) HttpRequestFactory.getRequestBuilder(context,"https://api.pearktrue.cn/api/wuyaowang/");
            builder4.build().execute(new StringCallback() {
                @Override
                public void onResponse(String response, int id) {
                    DialogUtils.dismissCurrentDialog();
                    DialogUtils.showCopyDialog(context,"污妖王", response);
                }

                @Override
                public void onError(Call call, Exception e, int i) {
                    DialogUtils.dismissCurrentDialog();
                    DialogUtils.showCopyDialog(context,"", e.toString());
                }
            });
        }

        if(title.contains("倒数日获取") && !DialogUtils.isVpnActive(context)){
            GetBuilder builder5 = (GetBuilder) HttpRequestFactory.getRequestBuilder(context,"https://api.pearktrue.cn/api/countdownday/");
            builder5.build().execute(new StringCallback() {
                @Override
                public void onResponse(String response, int id) {
                    DialogUtils.dismissCurrentDialog();
                    try {
                        JSONObject json = new JSONObject(response);
                        JSONArray array = json.OooOO0O("data");
                        // Each array element is followed by a newline, so ["a","b"] gives "a\nb\n"
                        // and an empty array gives an empty message.
                        String msg = "";
                        for (int i = 0; i < array.length(); i++) {
                            Object text1 = array.get(i);
                            msg = msg + text1 + "\n";
                        }
                        DialogUtils.showCopyDialog(context,"倒数日获取", msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Call call, Exception e, int i) {
                    DialogUtils.dismissCurrentDialog();
                    DialogUtils.showCopyDialog(context,"", e.toString());
                }
            });
        }

        if(title.contains("评论区马屁精") && !DialogUtils.isVpnActive(context)){
            GetBuilder builder6 = (GetBuilder) HttpRequestFactory.getRequestBuilder(context,"https://blog.yaqwq.top/sj/api.php");
            builder6.build().execute(new StringCallback() {
                @Override
                public void onResponse(String response, int id) {
                    DialogUtils.dismissCurrentDialog();
                    String html = String.valueOf(HtmlCompat.fromHtml(response, HtmlCompat.FROM_HTML_MODE_COMPACT));
                    html = html.replace("<br>", "\n\n");
                    DialogUtils.showCopyDialog(context,"评论区马屁精", html);
                }

                @Override
                public void onError(Call call, Exception e, int i) {
                    DialogUtils.dismissCurrentDialog();
                    DialogUtils.showCopyDialog(context,"", e.toString());
                }
            });
        }

        if(title.contains("随机小说推文") && !DialogUtils.isVpnActive(context)){
            GetBuilder builder7 = (GetBuilder) HttpRequestFactory.getRequestBuilder(context,"https://www.hhlqilongzhu.cn/api/xiaoshuo/xiaoshuo_tuiwen.php");
            builder7.build().execute(new StringCallback() {
                @Override
                public void onResponse(String response, int id) {
                    DialogUtils.dismissCurrentDialog();
                    String html = String.valueOf(HtmlCompat.fromHtml(response, HtmlCompat.FROM_HTML_MODE_COMPACT));
                    html = html.replace("<br>", "\n\n");
                    DialogUtils.showCopyDialog(context,"随机小说推文", html);
                }

                @Override
                public void onError(Call call, Exception e, int i) {
                    DialogUtils.dismissCurrentDialog();
                    DialogUtils.showCopyDialog(context,"", e.toString());
                }
            });
        }

        if(title.equals("疯狂星期四") && !DialogUtils.isVpnActive(context)){
            GetBuilder builder = (GetBuilder) HttpRequestFactory.getRequestBuilder(context,"https://api.shadiao.pro/kfc");
            // Sends the system WebView's default user agent in place of the HTTP library's own.
            builder.addHeader("User-Agent", android.webkit.WebSettings.getDefaultUserAgent(context));
            builder.build().execute(new StringCallback() {
                @Override
                public void onResponse(String response, int id) {
                    DialogUtils.dismissCurrentDialog();
                    try {
                        HashMap<String, Object> map = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                        }.getType());
                        // Gson parses a nested object into its own map type, so "data" is written
                        // back to JSON and parsed again to get a HashMap. A missing "data" is
                        // written as "null" and parses back to null.
                        HashMap<String, Object> map2 = new Gson().fromJson(new Gson().toJson(map.get("data")), new TypeToken<HashMap<String, Object>>() {
                        }.getType());
                        // String.valueOf shows a missing "text" key as the text "null" instead of
                        // throwing.
                        DialogUtils.showCopyDialog(context,"疯狂星期四", String.valueOf(map2.get("text")));
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Call call, Exception e, int i) {
                    // On error this branch only closes the current dialog and shows no error text.
                    DialogUtils.dismissCurrentDialog();
                }
            });
        }

        if(title.equals("疯狂星期四2") && !DialogUtils.isVpnActive(context)){
            GetBuilder builder = (GetBuilder) HttpRequestFactory.getRequestBuilder(context,"https://api.ahfi.cn/api/kfcv50?type=json");
            builder.addHeader("User-Agent", android.webkit.WebSettings.getDefaultUserAgent(context));
            builder.build().execute(new StringCallback() {
                @Override
                public void onResponse(String response, int id) {
                    DialogUtils.dismissCurrentDialog();
                    try {
                        HashMap<String, Object> map = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                        }.getType());
                        HashMap<String, Object> map2 = new Gson().fromJson(new Gson().toJson(map.get("data")), new TypeToken<HashMap<String, Object>>() {
                        }.getType());
                        DialogUtils.showCopyDialog(context,"疯狂星期四", String.valueOf(map2.get("copywriting")));
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Call call, Exception e, int i) {
                    DialogUtils.dismissCurrentDialog();
                }
            });
        }

        if(title.equals("恋爱小游戏")){
            ActivityLauncher.launchActivity(context, LoveGame.class);
        }

        if(title.equals("毒鸡汤②") && !DialogUtils.isVpnActive(context)){
            GetBuilder builder = (GetBuilder) HttpRequestFactory.getRequestBuilder(context,"https://api.shadiao.pro/du");
            builder.addHeader("User-Agent", android.webkit.WebSettings.getDefaultUserAgent(context));
            builder.build().execute(new StringCallback() {
                @Override
                public void onResponse(String response, int id) {
                    DialogUtils.dismissCurrentDialog();
                    try {
                        HashMap<String, Object> map = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                        }.getType());
                        HashMap<String, Object> map2 = new Gson().fromJson(new Gson().toJson(map.get("data")), new TypeToken<HashMap<String, Object>>() {
                        }.getType());
                        DialogUtils.showCopyDialog(context,"毒鸡汤②", String.valueOf(map2.get("text")));
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Call call, Exception e, int i) {
                    DialogUtils.dismissCurrentDialog();
                }
            });
        }

        if(title.equals("第五人格随机发癫句子") && !DialogUtils.isVpnActive(context)){
            GetBuilder builder = (GetBuilder) HttpRequestFactory.getRequestBuilder(context,"https://api.52starxi.cn/api/d5rg/d5rg.php?type=json");
            builder.addHeader("User-Agent", android.webkit.WebSettings.getDefaultUserAgent(context));
            builder.build().execute(new StringCallback() {
                @Override
                public void onResponse(String response, int id) {
                    DialogUtils.dismissCurrentDialog();
                    try {
                        HashMap<String, Object> map = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                        }.getType());
                        // The text is read from the top-level "msg" key. String.valueOf turns a
                        // missing key into the text "null".
                        DialogUtils.showCopyDialog(context,"第五人格随机发癫句子", String.valueOf(map.get("msg")));
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Call call, Exception e, int i) {
                    DialogUtils.dismissCurrentDialog();
                }
            });
        }

        if(title.equals("原神一言") && !DialogUtils.isVpnActive(context)){
            GetBuilder builder = (GetBuilder) HttpRequestFactory.getRequestBuilder(context, "https://gd.moyanjdc.top/api/yiyan");
            builder.build().execute(new StringCallback() {
                @Override
                public void onResponse(String response, int id) {
                    DialogUtils.dismissCurrentDialog();
                    try {
                        HashMap<String, Object> map = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                        }.getType());
                        DialogUtils.showCopyDialog(context,"原神一言", String.valueOf(map.get("content")));
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Call call, Exception e, int i) {
                    DialogUtils.dismissCurrentDialog();
                }
            });
        }

        if(title.equals(context.getString(R.string.舔狗日记)) && !DialogUtils.isVpnActive(context)){
            DialogUtils.showLoadingDialog(context);
            DialogUtils.dismissCurrentDialog();
            QuoteStore posts = new QuoteStore();
            String[] quotes = posts.getPosts();
            int index = RandomUtils.randomIntBetween(0, quotes.length);
            String quote = quotes[index];
            DialogUtils.showCopyDialog(context,"舔狗日记", quote);
        }

        if(title.equals("狗屁不通生成器")){
            ActivityLauncher.launchActivity(context, ShitActivity.class);
        }

        if(title.equals("随机笑话") && !DialogUtils.isVpnActive(context)){
            DialogUtils.showLoadingDialog(context);
            com.kongzue.baseokhttp.HttpRequest.build(context,  "https://api.pearktrue.cn/api/jdyl/xiaohua.php")
                    .OoooOOo("Charset", "UTF-8")
                    .o0000O0O(new app.http2.StringCallback() {
                        @Override
                        public void onString(String response, Exception error) {
                            try {
                                DialogUtils.dismissCurrentDialog();
                                DialogUtils.showCopyDialog(context,"随机笑话", response);
                            }catch (Exception e){}
                        }
                    }).OooooOO();
        }

        if(title.equals("名人句子") && !DialogUtils.isVpnActive(context)){
            DialogUtils.showLoadingDialog(context);
            com.kongzue.baseokhttp.HttpRequest.build(context,  "https://api.mg-tool.cn/v1/get_mrjj/")
                    .OoooOOo("Charset", "UTF-8")
                    .o0000O0O(new app.http2.StringCallback() {
                        @Override
                        public void onString(String response, Exception error) {
                            try {
                                // Dismissal comes only after both parses. Any exception while
                                // parsing skips it and is swallowed, which leaves the loading
                                // dialog shown above still open.
                                HashMap<String, Object> responses = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {}.getType());
                                HashMap<String, Object> respons = new Gson().fromJson( responses.get("data").toString() , new TypeToken<HashMap<String, Object>>() {}.getType());
                                DialogUtils.dismissCurrentDialog();
                                DialogUtils.showCopyDialog(context, "名人句子", respons.get("mrjj").toString());
                            }catch (Exception e){}
                        }
                    }).OooooOO();
        }

        if(title.equals(context.getString(R.string.支付宝到账音效))){
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
            AlertDialog dialog = builder.create();
            dialog.setTitle(R.string.支付宝到账音效);
            dialog.setMessage(context.getString(R.string.支付宝到账内容));
            View view = View.inflate(context, R.layout.dialog_edit, null);
            dialog.setView(view);
            MaterialButton button1 = view.findViewById(R.id.button1);
            MaterialButton button2 = view.findViewById(R.id.button2);
            final TextInputLayout loginInputLayout = view.findViewById(R.id.textInputLayout);
            final TextInputEditText loginEditText = view.findViewById(R.id.textInputEditText);
            loginInputLayout.setHint(R.string.请输入金额数量);
            loginEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
            loginEditText.addTextChangedListener(new TextWatcher() {
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    loginInputLayout.setErrorEnabled(false);
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                public void afterTextChanged(Editable s) {
                }
            });
            button1.setText(R.string.取消);
            button1.setBackgroundColor(context.getResources().getColor(R.color.itemBackColor));
            button2.setText(R.string.确定);
            button2.setBackgroundColor(context.getResources().getColor(R.color.zts));
            //取消
            button1.setOnClickListener(view1 -> closeDialogView(dialog, view1));
            //确定
            button2.setOnClickListener(view1 -> playArrivalSound(context, loginEditText, view1));
            dialog.show();
            Window window = dialog.getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = context.getResources().getDisplayMetrics().widthPixels/10*9;
            window.setAttributes(attributes);
        }

        if (title.equals("白板")){
            Intent intent = IntentBuilder.BrowserIntentBuilder.create("网址", "http://tool.mkblog.cn/whiteboard/","名称",title);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }

        if (title.equals("海浪生成器")){
            Intent intent = IntentBuilder.BrowserIntentBuilder.create("网址", "http://tool.mkblog.cn/svgwave/","名称",title);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }

        if (title.equals("手鼓猫")){
            Intent intent = IntentBuilder.BrowserIntentBuilder.create("网址", "http://tool.mkblog.cn/bongocat/","名称",title);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }

        if (title.equals("聆 · 音")){
            Intent intent = IntentBuilder.BrowserIntentBuilder.create("网址", "http://tool.mkblog.cn/relax/","名称",title);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }

        if (title.equals("临时邮箱")){
            Intent intent = IntentBuilder.BrowserIntentBuilder.create("网址", "http://24mail.chacuo.net/","名称",title);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }

        if (title.equals("视频解析下载")){
            Intent intent = IntentBuilder.BrowserIntentBuilder.create("网址", "http://weibodang.cn/videoextractor//","名称",title);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }

        if (title.equals("Topacg")){
            Intent intent = IntentBuilder.BrowserIntentBuilder.create("网址", "http://www.topacg.com/","名称",title);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }

        if (title.equals("王者故事站")){
            Intent intent = IntentBuilder.BrowserIntentBuilder.create("网址", "https://pvp.qq.com/story201904/index.html#/index","名称",title);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }

        if (title.equals("绝绝子生成器")){
            Intent intent = IntentBuilder.BrowserIntentBuilder.create("网址", "https://kingcos.me/jjz/","名称",title);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }

        if (title.equals("光线动画制作")){
            Intent intent = IntentBuilder.BrowserIntentBuilder.create("网址", "http://weavesilk.com/","名称",title);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }

        if (title.equals("天空有多高")){
            Intent intent = IntentBuilder.BrowserIntentBuilder.create("网址", "http://www.secaibi.com/howbigisspace/?uc_biz_str=OPT%3ABACK_BTN_STYLE%400%7COPT%3ATOOLBAR_STYLE%401","名称",title);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }

        if (title.equals("QQ头像获取")){
            Intent intent = IntentBuilder.BrowserIntentBuilder.create("网址", "https://www.dute.org/qq-avatar","名称",title);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }

        if (title.equals("快手批量取关")){
            Intent intent = IntentBuilder.BrowserIntentBuilder.create("网址", "https://toer2.com/kuaishou.html","名称",title);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }

        if (title.equals("女装国际尺码对照表")){
            Intent intent = IntentBuilder.BrowserIntentBuilder.create("网址", "https://www.dute.org/womens-clothing-size","名称",title);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }

        if (title.equals("男装国际尺码对照表")){
            Intent intent = IntentBuilder.BrowserIntentBuilder.create("网址", "https://www.dute.org/mens-clothing-size","名称",title);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }

        if (title.equals("帮你百度")){
            Intent intent = IntentBuilder.BrowserIntentBuilder.create("网址", "https://tools.miku.ac/search_help","名称",title);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }

        if (title.equals("音乐人声伴奏分离")){
            Intent intent = IntentBuilder.BrowserIntentBuilder.create("网址", "https://vocalremover.org/ch/","名称",title);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }

        if (title.equals("神经支配分布")){
            Intent intent = IntentBuilder.BrowserIntentBuilder.create("网址", "https://www.3dbody.com/html5app/sjzpPC/index.html?secret=YOUR_SECRET_HERE","名称",title);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }

        if (title.equals("一首歌的时间")){
            Intent intent = IntentBuilder.BrowserIntentBuilder.create("网址", "https://fm.douban.com/","名称",title);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }

        if (title.equals("今天吃啥？")){
            Intent intent = IntentBuilder.BrowserIntentBuilder.create("网址", "http://guozhivip.com/eat/","名称",title);
            intent.setClass(context, BrowserActivity.class);
            context.startActivity(intent);
        }
    }

}
