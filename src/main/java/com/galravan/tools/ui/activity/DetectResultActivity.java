/*
 * Shows the outcome of an image recognition: start packs a name, an image path and a JSON string
 * into the launching Intent, and onCreate binds views, builds the list adapter in initView and
 * then reads those extras in initData. For three specific name values, initData closes this screen
 * and shows a popup on whichever activity is on top, passing it the image path and a model parsed
 * from the JSON "result" member. For every other name, the "result" array is parsed into the model
 * class that DetectHelper gives for that name and appended to the list, and the image is shown
 * with rounded corners. Both feedback buttons only show the same toast.
 */
package com.galravan.tools.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.galravan.tools.R;
import com.galravan.tools.entity.detect.CurrencyDetectResultModel;
import com.galravan.tools.entity.detect.DetectResultModel;
import com.galravan.tools.entity.detect.LandmarkDetectResultModel;
import com.galravan.tools.entity.detect.RedwineDetectResultModel;
import com.galravan.tools.helper.DetectHelper;
import com.galravan.tools.ui.adapter.DetectResultAdapter;
import com.galravan.tools.ui.popup.CurrencyResultPopup;
import com.galravan.tools.ui.popup.LandmarkResultPopup;
import com.galravan.tools.ui.popup.RedwineResultPopup;
import com.galravan.tools.ui.widget.AutoScaleWidthImageView;
import com.galravan.tools.utils.GsonUtil;
import com.galravan.tools.utils.ToastUtils2;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import java.util.ArrayList;

import parser.JsonListParser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DetectResultActivity extends AppCompatActivity {
    /**
     * Extra keys shared by start and initData; both sides must use the same constants, or initData
     * reads null.
     */
    private static final String INTENT_KEY_IN_DETECT_RESUL = "detect_result";
    private static final String INTENT_KEY_IN_IMAGE_PATH = "image_path";
    private static final String INTENT_KEY_IN_NAME = "name";

    @BindView(R.id.image)
    public AutoScaleWidthImageView mImageView;
    @BindView(R.id.name)
    public AppCompatTextView mNameView;

    /**
     * Created in initView, so it is null until initView has run, and initData relies on that
     * order.
     */
    private DetectResultAdapter mAdapter;

    /**
     * detectResult must be JSON object text with a "result" member, because initData parses it
     * with JSONObject and always reads "result".
     */
    public static void start(Context context, String name, String imagePath, String detectResult) {
        Intent intent = new Intent(context, DetectResultActivity.class);
        // Android will not start an activity from a non-activity context without
        // FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
        if (!(context instanceof Activity))
            // 调用 Application 启动 Activity 时
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        intent.putExtra(INTENT_KEY_IN_NAME, name);
        intent.putExtra(INTENT_KEY_IN_IMAGE_PATH, imagePath);
        intent.putExtra(INTENT_KEY_IN_DETECT_RESUL, detectResult);
        context.startActivity(intent);
    }

    @OnClick(R.id.back)
    public void back() {
        finish();
    }

    /**
     * Both feedback buttons show the same toast and do nothing else.
     */
    @OnClick(R.id.exactLayout)
    public void exact() {
        ToastUtils2.showShort("谢谢你的反馈哦");
    }

    @OnClick(R.id.errorLayout)
    public void error() {
        ToastUtils2.showShort("谢谢你的反馈哦");
    }

    /**
     * Any exception thrown here lands in the catch at the end and is shown as a toast with its
     * text, including a null name, malformed JSON or a missing "result" member.
     */
    public void initData() {
        try {
            String data = getIntent().getStringExtra(INTENT_KEY_IN_DETECT_RESUL);
            String name = getIntent().getStringExtra(INTENT_KEY_IN_NAME);
            JSONObject jsonObject = new JSONObject(data);
            if (name.equals("货币识别") || name.equals("红酒识别") || name.equals("地标识别")) {
                // finish() only schedules closing, so the rest of this method still runs. The
                // popup is attached to the activity from ActivityUtils.getTopActivity(), not to this one; if
                // that is null, nothing is shown.
                finish();
                Activity activity = ActivityUtils.getTopActivity();
                if (activity == null) return;
                BasePopupView popup = null;
                if (name.equals("货币识别")) {
                    // Here "result" must be a JSON object; GsonUtil receives its re-serialized
                    // text to build the model.
                    CurrencyDetectResultModel currencyDetectResultModel = GsonUtil.fromJson((jsonObject.getJSONObject("result")).toString(), CurrencyDetectResultModel.class);
                    // The popup ignores back presses and outside touches.
                    popup = new XPopup.Builder(activity)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .asCustom(new CurrencyResultPopup(activity, getIntent().getStringExtra(INTENT_KEY_IN_IMAGE_PATH), currencyDetectResultModel));
                } else if (name.equals("红酒识别")) {
                    RedwineDetectResultModel redwineDetectResultModel = GsonUtil.fromJson((jsonObject.getJSONObject("result")).toString(), RedwineDetectResultModel.class);
                    popup = new XPopup.Builder(activity)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .asCustom(new RedwineResultPopup(activity, getIntent().getStringExtra(INTENT_KEY_IN_IMAGE_PATH), redwineDetectResultModel));
                } else if (name.equals("地标识别")) {

                    LandmarkDetectResultModel landmarkDetectResultModel = null;
                    // getJSONObject throws JSONException when "result" is not an object, which
                    // moves to the array fallback; a failure inside the fallback itself goes to
                    // the outer catch.
                    try {
                        landmarkDetectResultModel = GsonUtil.fromJson((jsonObject.getJSONObject("result")).toString(), LandmarkDetectResultModel.class);
                    } catch (JSONException e) {
                        // 结果不是对象时按数组取第一项的名称
                        JSONArray array = jsonObject.getJSONArray("result");
                        // An empty array leaves the model null, which the check below reports as a
                        // failure without a popup; for example, result [{"name":"X"}] gives a
                        // model whose landmark is X.
                        if (array.length() > 0) {
                            JSONObject jsonObject1 = array.getJSONObject(0);

                            landmarkDetectResultModel = new LandmarkDetectResultModel();
                            landmarkDetectResultModel.setLandmark(jsonObject1.getString("name"));
                        }
                    }
                    if (landmarkDetectResultModel == null) {
                        ToastUtils2.showDefault("地标识别失败，请重试");
                        return;
                    } else {
                        popup = new XPopup.Builder(activity)
                                .dismissOnBackPressed(false)
                                .dismissOnTouchOutside(false)
                                .asCustom(new LandmarkResultPopup(activity, getIntent().getStringExtra(INTENT_KEY_IN_IMAGE_PATH), landmarkDetectResultModel));
                    }
                } else return;

                popup.show();

            } else {
                // getJSONArray throws when "result" is not an array, which ends in the outer
                // catch's toast.
                JSONArray array = jsonObject.getJSONArray("result");

                // An unrecognised name yields null here and stops before the list or image is
                // touched.
                Class class_ = DetectHelper.getModelClass(name);
                if (class_ == null) {
                    ToastUtils2.showShort("获取识别类型失败");
                    return;
                }

                // Parsed items are appended after any existing ones, and notifyDataSetChanged
                // redraws the whole list.
                ArrayList<DetectResultModel> list = JsonListParser.parseList(array.toString(), class_);
                mAdapter.addData(list);
                mAdapter.notifyDataSetChanged();
                // Only the first item supplies the title; an empty array leaves the name view
                // unchanged, but the image is still shown.
                if (list.size() > 0) {
                    DetectResultModel result = list.get(0);
                    mNameView.setText(result.getName());
                }
                mImageView.setVisibility(View.VISIBLE);
                // Glide center-crops first and then rounds the corners of the cropped frame; dp_10
                // is read in pixels and truncated to int.
                Glide.with(this)
                        .load(getIntent().getStringExtra(INTENT_KEY_IN_IMAGE_PATH))
                        .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) getResources().getDimension(R.dimen.dp_10))))
                        .into(mImageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils2.showShort("处理识别结果出现错误，错误信息：" + e);
        }
    }

    public void initView() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .init();

        // Looked up directly instead of through ButterKnife, which only needs setContentView to
        // have run.
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter = new DetectResultAdapter());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, which finds mImageView and mNameView
        // in the inflated layout. initView must come before initData, because initData fills
        // mAdapter.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detect_result);
        ButterKnife.bind(this);
        initView();
        initData();
    }
}
