/*
 * Shows a set of image-recognition choices. Each click handler first requires login, then opens an
 * introduction popup for its label. Confirming the introduction opens an image-upload popup. The
 * picked image then travels through UploadCallback and IntroduceCallback back into detect, which
 * shows a loading popup and sends the file either to ImageAiManager or, for the OCR label, to
 * OcrHelper. A main-thread event carrying a label starts the same chain against the top activity.
 * The label string chosen at the click is the only key detect matches on, so the strings in the
 * handlers must stay identical to those in detect.
 */
package com.galravan.tools.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.galravan.tools.R;
import com.galravan.tools.helper.DetectHelper;
import com.galravan.tools.helper.OcrHelper;
import com.galravan.tools.helper.PictureSelectorHelper;
import com.galravan.tools.manager.ImageAiManager;
import com.galravan.tools.manager.VipFunctionManager;
import com.galravan.tools.ui.activity.DetectResultActivity;
import com.galravan.tools.ui.base.BaseFragment;
import com.galravan.tools.ui.popup.DetectIntroducePopup;
import com.galravan.tools.ui.popup.UploadImagePopup;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;

import app.event.TextBox;

import callbacks.Callback;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DetectFragment extends BaseFragment {

    public static DetectFragment newInstance() {
        return new DetectFragment();
    }

    @Override
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_detect, null);
    }

    public void initView() {

    }

    /**
     * Runs on the main thread because it builds popups. The event's text becomes the recognition
     * label, and nothing happens when no activity is on top.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStartDetectEvent(TextBox event) {
        Activity activity = ActivityUtils.getTopActivity();
        if (activity != null) {
            selectPicture(activity, event.getText());
        }
    }

    /**
     * Uses the fragment's own context. The public overload lets the event handler pass the top
     * activity instead.
     */
    private void selectPicture(String functionName) {
        selectPicture(getContext(), functionName);
    }

    /**
     * The introduction popup gets a fresh IntroduceCallback holding this fragment, the context and
     * the label, so the later upload step can reach detect with the same values.
     */
    public void selectPicture(Context context, String functionName) {
        new XPopup.Builder(context)
                .asCustom(new DetectIntroducePopup(context, functionName, new IntroduceCallback(this, context, functionName)))
                .show();
    }

    @OnClick(R.id.animalLayout)
    public void animal() {
        // When requireLogin returns false, the handler ends before any popup opens. Every click
        // handler below opens with this same guard and differs only in the label it passes.
        if (!VipFunctionManager.getInstance().requireLogin(getContext())) {
            return;
        }
        selectPicture("动物识别");
    }

    @OnClick(R.id.fruitsLayout)
    public void fruits() {
        if (!VipFunctionManager.getInstance().requireLogin(getContext())) {
            return;
        }
        selectPicture("果蔬识别");
    }

    @OnClick(R.id.vegetableLayout)
    public void vegetable() {
        if (!VipFunctionManager.getInstance().requireLogin(getContext())) {
            return;
        }
        selectPicture("菜品识别");
    }

    @OnClick(R.id.currencyLayout)
    public void currency() {
        if (!VipFunctionManager.getInstance().requireLogin(getContext())) {
            return;
        }
        selectPicture("货币识别");
    }

    @OnClick(R.id.automobileLayout)
    public void automobile() {
        if (!VipFunctionManager.getInstance().requireLogin(getContext())) {
            return;
        }
        selectPicture("车型识别");
    }

    @OnClick(R.id.botanyLayout)
    public void botany() {
        if (!VipFunctionManager.getInstance().requireLogin(getContext())) {
            return;
        }
        selectPicture("植物识别");
    }

    @OnClick(R.id.logoLayout)
    public void logo() {
        if (!VipFunctionManager.getInstance().requireLogin(getContext())) {
            return;
        }
        selectPicture("品牌识别");
    }

    @OnClick(R.id.ocrLayout)
    public void ocr() {
        if (!VipFunctionManager.getInstance().requireLogin(getContext())) {
            return;
        }
        selectPicture("OCR识别");
    }

    @OnClick(R.id.redwineLayout)
    public void redwine() {
        if (!VipFunctionManager.getInstance().requireLogin(getContext())) {
            return;
        }
        selectPicture("红酒识别");
    }

    @OnClick(R.id.landmarkLayout)
    public void landmark() {
        if (!VipFunctionManager.getInstance().requireLogin(getContext())) {
            return;
        }
        selectPicture("地标识别");
    }

    @OnClick(R.id.advancedGeneral)
    public void advancedGeneral() {
        if (!VipFunctionManager.getInstance().requireLogin(getContext())) {
            return;
        }
        selectPicture("通用物体识别");
    }

    /**
     * Static entry point used by UploadCallback, which reaches the fragment only through its
     * IntroduceCallback.
     */
    private static void runDetect(DetectFragment host, Context context, String functionName, String filePath) {
        host.detect(context, functionName, filePath);
    }

    private void detect(Context context, String functionName, String filePath) {
        // When there is no quota for this label, it calls requireLogin and returns before any
        // loading popup or upload.
        if (!DetectHelper.isDailyQuotaAvailable(functionName)) {
            VipFunctionManager.getInstance().requireLogin(context);
            return;
        }
        // Shown before the branch below, so it is already up when either recognition path starts.
        LoadingPopupView popupView = new XPopup.Builder(context).asLoading("正在上传识别中...");
        popupView.show();
        // Both outcomes dismiss the loading popup only if it is still showing. Success opens
        // DetectResultActivity with the label, the image path and the raw result string; failure
        // toasts the message.
        Callback<String> callback = new Callback<String>() {
            @Override
            public void onSuccess(String result) {
                if (popupView.isShow()) {
                    popupView.dismiss();
                }
                DetectResultActivity.start(context, functionName, filePath, result);
            }

            @Override
            public void onFailure(String msg) {
                if (popupView.isShow()) {
                    popupView.dismiss();
                }
                toast("识别失败：" + msg);
            }
        };
        // Ten labels go to ImageAiManager together with the callback. The OCR label goes to
        // OcrHelper with the loading popup rather than the callback, and any other string only
        // toasts the error text with the label appended.
        if (functionName.equals("动物识别")
                || functionName.equals("果蔬识别")
                || functionName.equals("菜品识别")
                || functionName.equals("货币识别")
                || functionName.equals("车型识别")
                || functionName.equals("植物识别")
                || functionName.equals("品牌识别")
                || functionName.equals("通用物体识别")
                || functionName.equals("红酒识别")
                || functionName.equals("地标识别")) {
            ImageAiManager.getInstance().recognize(functionName, filePath, callback);
        } else if (functionName.equals("OCR识别")) {
            // OCR
            OcrHelper.startOcr(context, popupView, filePath);
        } else {
            toast("错误的识别类型：" + functionName);
        }
    }

    /**
     * Carries the fragment, context and label from selectPicture so that confirming the
     * introduction opens the upload popup bound to the same values.
     */
    private static class IntroduceCallback implements DetectIntroducePopup.OnDetectListener {
        private final DetectFragment fragment;
        private final String functionName;
        private final Context context;

        public IntroduceCallback(DetectFragment fragment, Context context, String functionName) {
            this.fragment = fragment;
            this.context = context;
            this.functionName = functionName;
        }

        @Override
        public void onDetect() {
            new XPopup.Builder(context).asCustom(new UploadImagePopup(context, new UploadCallback(this))).show();
        }

    }

    /**
     * Bridges the upload popup back to detect through the IntroduceCallback it was built with.
     * Cancelling does nothing, so the flow simply stops there.
     */
    private static class UploadCallback implements UploadImagePopup.PictureListener {
        private final IntroduceCallback introduceCallback;

        public UploadCallback(IntroduceCallback introduceCallback) {
            this.introduceCallback = introduceCallback;
        }

        @Override
        public void onPictureSelected(LocalMedia localMedia) {
            // The path given to detect is whatever PictureSelectorHelper.getAvailablePath returns
            // for the chosen media.
            runDetect(introduceCallback.fragment,
                    introduceCallback.context,
                    introduceCallback.functionName,
                    PictureSelectorHelper.getAvailablePath(localMedia));
        }

        @Override
        public void cancel() {
        }

    }

}
