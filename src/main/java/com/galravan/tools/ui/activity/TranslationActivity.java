/*
 * Runs an online translation screen: text typed into the input, or pasted from the clipboard, is
 * posted as form parameters to a remote translation endpoint, and the "by" value of the JSON reply
 * is shown in the output text view. Two popup lists anchored on button1 and button2 pick the
 * source and target language. Their selections are kept in the left and right fields, which both
 * request paths read when a request is sent. The output can be read aloud through a TextToSpeech
 * engine created in initActivity and shut down in onDestroy, or it can be copied to the clipboard.
 * Each request shows a loading dialog that both callbacks dismiss.
 */
package com.galravan.tools.ui.activity;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.ListPopupWindow;

import com.galravan.tools.R;
import com.galravan.tools.base.BaseActivity;
import com.galravan.tools.databinding.ActivityTranslation2Binding;
import com.galravan.tools.utils.DialogUtils;
import com.galravan.tools.utils.NotchEdgeTreatment;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Objects;

import okhttp3.Call;

public class TranslationActivity extends BaseActivity<ActivityTranslation2Binding> {

    /**
     * listPopupWindow lists the source languages for button1; listPopupWindow1 lists the target
     * languages for button2.
     */
    private ListPopupWindow listPopupWindow,listPopupWindow1;
    private TextToSpeech tts;
    /**
     * Language codes sent with each request; they start as "auto" for the source and "zh" for the
     * target until a popup item is picked.
     */
    private String left="auto",right ="zh";
    /**
     * froms and lefts are parallel: a popup position indexes both, so the label at index i must
     * match the code at index i. Both hold eight entries, and index 0 is the automatic option.
     */
    private String[] froms = {"自动", "简体中文", "英语", "日语", "韩语", "法语", "俄语","越南语"};
    private String[] lefts = {"auto","zh", "en", "jp", "kor", "fra", "ru","vie"};
    /**
     * tos and rights are the parallel target lists, seven entries each, with no auto option, so
     * right always holds a concrete language code.
     */
    private String[] tos = {"简体中文", "英语", "日语", "韩语", "法语", "俄语","越南语"};
    private String[] rights = {"zh", "en", "jp", "kor", "fra", "ru","vie"};

    @SuppressLint("ResourceAsColor")
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .init();

        binding.toolbar.setTitle("在线翻译");
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());

        float topEdgeSize = 56f;
        float rightCutoutSize = 12f;
        float bottomEdgeSize = 24f;

        NotchEdgeTreatment shapePathModelCutCorner =
                new NotchEdgeTreatment(getResources(), topEdgeSize, rightCutoutSize, bottomEdgeSize, 0);
        ShapeAppearanceModel shapeAppearanceModel = new ShapeAppearanceModel()
                .toBuilder()
                .setTopLeftCorner(0, DialogUtils.dpToPx(context, 20))
                .setTopRightCorner(0, DialogUtils.dpToPx(context,20))
                .setBottomLeftCorner(0, DialogUtils.dpToPx(context, 20))
                .setBottomRightCorner(0, DialogUtils.dpToPx(context, 20))
                .setTopEdge(shapePathModelCutCorner)
                .build();

        MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable(shapeAppearanceModel);
        materialShapeDrawable.setFillColor(ColorStateList.valueOf(R.color.itemBackColor));

        //朗读
        tts = new TextToSpeech(getApplicationContext(), null);
        //Fab
        binding.fab.setOnClickListener(v -> {
            // An empty input shows a toast and sends nothing.
            if (TextUtils.isEmpty(binding.textInputEditText.getText())){
                Toast.makeText(context,"输入不能为空",Toast.LENGTH_SHORT).show();
            }else {
                DialogUtils.showLoadingDialog(context);
                // left is sent as both sgid and sbid, and right as both egid and ebid; the values
                // are read when the button is tapped, so the latest popup choice applies.
                OkHttpUtils.post()
                        .url("https://translate-api-fykz.xiangtatech.com/translation/webs/index")
                        .addParams("appid", "YOUR_APP_ID")
                        .addParams("sgid", left)
                        .addParams("sbid", left)
                        .addParams("egid", right)
                        .addParams("ebid", right)
                        .addParams("content", String.valueOf(binding.textInputEditText.getText()))
                        .addParams("type", "2")
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            @SuppressLint("SimpleDateFormat")
                            public void onResponse(final String response, final int id) {
                                // The dialog is closed before parsing, so it goes away even if the
                                // reply cannot be read.
                                DialogUtils.dismissCurrentDialog();
                                try {
                                    Gson gson = new Gson();
                                    // The reply is parsed into a generic map. A malformed body
                                    // throws JsonSyntaxException, and a body that parses to null
                                    // makes map.get throw NullPointerException; both are caught,
                                    // so the output keeps its previous text. A reply without a
                                    // "by" key shows the text "null", because String.valueOf
                                    // receives a null Object.
                                    HashMap<String, Object> map = gson.fromJson(response, new TypeToken<HashMap<String, Object>>() {
                                    }.getType());
                                    binding.textview.setText(String.valueOf(map.get("by")));
                                } catch (JsonSyntaxException | NullPointerException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(Call request, Exception e, int id) {
                             // A network failure only closes the dialog; no message is shown and
                             // the output is left as it was.
                             DialogUtils.dismissCurrentDialog();
                            }
                        });
            }


        });
        //粘贴剪贴板内容并翻译
        binding.textInputLayout.setEndIconOnClickListener(v -> {
            // The clipboard text replaces the input and is sent at once; unlike the fab, this path
            // has no empty-input check.
            binding.textInputEditText.setText(DialogUtils.getClipboardText(context));
            DialogUtils.showLoadingDialog(context);
            OkHttpUtils.post()
                    .url("https://translate-api-fykz.xiangtatech.com/translation/webs/index")
                    .addParams("appid", "YOUR_APP_ID")
                    .addParams("sgid", left)
                    .addParams("sbid", left)
                    .addParams("egid", right)
                    .addParams("ebid", right)
                    .addParams("content", String.valueOf(binding.textInputEditText.getText()))
                    .addParams("type", "2")
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        @SuppressLint("SimpleDateFormat")
                        public void onResponse(final String response, final int id) {
                            DialogUtils.dismissCurrentDialog();
                            try {
                                Gson gson = new Gson();
                                HashMap<String, Object> map = gson.fromJson(response, new TypeToken<HashMap<String, Object>>() {
                                }.getType());
                                binding.textview.setText(String.valueOf(map.get("by")));
                            } catch (JsonSyntaxException | NullPointerException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Call request, Exception e, int id) {
                         DialogUtils.dismissCurrentDialog();
                        }
                    });

        });
        //朗读
        binding.volume.setOnClickListener(v -> {
            // Repeated taps queue speech instead of cutting off the current one.
            tts.speak(binding.textview.getText().toString(), TextToSpeech.QUEUE_ADD, null);
        });
        //复制
        binding.copy.setOnClickListener(v -> {
            // The copied text is the translated output, not the input.
            ClipboardManager cm = (ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("clipboard", String.valueOf(binding.textview.getText()));
            cm.setPrimaryClip(mClipData);
            Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
        });

        listPopupWindow = new ListPopupWindow(context);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.support_simple_spinner_dropdown_item, froms);
        listPopupWindow.setAdapter(adapter);
        listPopupWindow.setAnchorView(binding.button1);
        // The picked position selects both the button label and the code, e.g. position 2 sets
        // button1 to 英语 and left to "en".
        listPopupWindow.setOnItemClickListener((parent, view, position, id) -> {
            listPopupWindow.dismiss();
            binding.button1.setText(froms[position]);
            left=lefts[position];
        });

        binding.button1.setOnClickListener(v -> listPopupWindow.show());


        listPopupWindow1 = new ListPopupWindow(context);
        ArrayAdapter<String> adapter1 = new ArrayAdapter<>(context, R.layout.support_simple_spinner_dropdown_item, tos);
        listPopupWindow1.setAdapter(adapter1);
        listPopupWindow1.setAnchorView(binding.button2);
        // The same mapping applies to the target, e.g. position 0 sets right to "zh".
        listPopupWindow1.setOnItemClickListener((parent, view, position, id) -> {
            listPopupWindow1.dismiss();
            binding.button2.setText(tos[position]);
            right=rights[position];
        });

        binding.button2.setOnClickListener(v -> listPopupWindow1.show());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 关闭TextToSpeech引擎
        tts.stop();
        // stop ends any queued speech before shutdown releases the engine; tts is assigned in
        // initActivity, which must have run first.
        tts.shutdown();
    }
}
