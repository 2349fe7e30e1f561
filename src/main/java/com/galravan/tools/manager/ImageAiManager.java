/*
 * Routes image AI requests to one of two backends: a cloud path through BaiduAiService and a local
 * path through NetworkApi. processImage and recognize turn a type string into an AiProcessor whose
 * runCloud and runLocal pick the matching backend call, then hand it to processBitmap or
 * processText. Those two check BaiduAiService availability once per request. When it is available
 * they try the cloud path first and fall back to the local path on any cloud failure; otherwise
 * they go straight to local. showActionPopup opens an XPopup dialog and, once a style is
 * confirmed, runs the same fallback flow with that style.
 */
package com.galravan.tools.manager;

import android.content.Context;
import android.graphics.Bitmap;

import com.galravan.tools.ui.popup.ActionStyleTransPopp;
import com.lxj.xpopup.XPopup;

/**
 * 图片AI功能管理器
 * 统一管理图片相关AI功能，包括图像处理、风格转换、图像识别等
 */
public class ImageAiManager {
    /**
     * Lazily created shared instance, and the only field the class has; volatile so the
     * double-checked lock in getInstance publishes a fully constructed object to other threads.
     */
    private static volatile ImageAiManager instance;

    /**
     * Double-checked locking: the unsynchronized first check avoids taking the lock once the
     * instance exists, and the second check inside the lock stops two threads that both saw null
     * from each building an instance.
     */
    public static ImageAiManager getInstance() {
        if (instance == null) {
            synchronized (ImageAiManager.class) {
                if (instance == null) {
                    instance = new ImageAiManager();
                }
            }
        }
        return instance;
    }

    /**
     * AI处理器接口
     * @param <T> 处理结果类型
     */
    public interface AiProcessor<T> {
        /**
         * 执行本地处理
         * @param imagePath 图片路径
         * @param callback 回调
         */
        void runLocal(String imagePath, callbacks.Callback<T> callback);

        /**
         * 执行云端处理
         * @param imagePath 图片路径
         * @param callback 回调
         */
        void runCloud(String imagePath, callbacks.Callback<T> callback);
    }

    /**
     * 通用处理方法（自动选择本地/云端）
     * @param processor 处理器
     * @param imagePath 图片路径
     * @param callback 回调
     */
    public void processBitmap(final AiProcessor<Bitmap> processor,
                       final String imagePath,
                       final callbacks.Callback<Bitmap> callback) {
        // Pass-through wrapper that forwards both outcomes unchanged to the caller's callback; the
        // local path reports through it, so a local result or local error always reaches the
        // caller.
        callbacks.Callback<Bitmap> ownCallback;
        ownCallback = new callbacks.Callback<Bitmap>() {
            @Override
            public void onFailure(String error) {
                callback.onFailure(error);
            }

            @Override
            public void onSuccess(Bitmap result) {
                callback.onSuccess(result);
            }
        };
        // Availability is read once at the start of each call; a change afterwards does not switch
        // paths for a request already under way.
        if (BaiduAiService.getInstance().isAvailable()) {
            // 使用云端API，失败时自动降级到本地
            callbacks.Callback<Bitmap> finalOwnCallback = ownCallback;
            // A cloud success goes straight to the caller, bypassing the wrapper.
            processor.runCloud(imagePath, new callbacks.Callback<Bitmap>() {
                @Override
                public void onSuccess(Bitmap result) {
                    callback.onSuccess(result);
                }

                // A cloud failure is not passed on: its error string is dropped and the same image
                // path is retried locally, so the caller sees the cloud result, the local result,
                // or only the local error.
                @Override
                public void onFailure(String error) {
                    // 云端失败自动降级到本地
                    processor.runLocal(imagePath, finalOwnCallback);
                }
            });
        } else {
            // 直接使用本地模式
            processor.runLocal(imagePath, ownCallback);
        }
    }

    /**
     * 图片风格转换/处理
     * @param type 功能类型
     * @param imagePath 图片路径
     * @param callback 回调
     */
    public void processImage(String type,String imagePath,
                       callbacks.Callback<Bitmap> callback) {
        // The processor captures type, which must be non-null because both branches call
        // type.equals on it. Inside, imagePath and callback are the parameters supplied by
        // processBitmap and shadow the outer ones; results must go to that inner callback so the
        // cloud-failure wrapper can trigger the local fallback. The same nine strings are checked
        // in the same order on both paths.
        processBitmap(new AiProcessor<Bitmap>() {
            @Override
            public void runLocal(String imagePath, callbacks.Callback<Bitmap> callback) {
                //按钮名称匹配
                if(type.equals("\u9ed1\u767d\u56fe\u50cf\u4e0a\u8272")){
                    NetworkApi.getInstance().fetchImageD(imagePath, callback);
                }else if(type.equals("\u56fe\u50cf\u6e05\u6670\u5ea6\u589e\u5f3a")){
                    NetworkApi.getInstance().fetchImageH(imagePath, callback);
                }else if(type.equals("\u62c9\u4f38\u56fe\u50cf\u6062\u590d")){
                    NetworkApi.getInstance().fetchImageA(imagePath, callback);
                }else if(type.equals("\u56fe\u50cf\u53bb\u96fe")){
                    NetworkApi.getInstance().fetchImageF(imagePath, callback);
                }else if(type.equals("\u56fe\u50cf\u5bf9\u6bd4\u5ea6\u589e\u5f3a")){
                    NetworkApi.getInstance().fetchImageE(imagePath, callback);
                }else if(type.equals("\u56fe\u50cf\u65e0\u635f\u653e\u5927")){
                    NetworkApi.getInstance().fetchImageI(imagePath, callback);
                }else if(type.equals("\u56fe\u50cf\u8272\u5f69\u589e\u5f3a")){
                    NetworkApi.getInstance().fetchImageC(imagePath, callback);
                }else if(type.equals("\u4eba\u50cf\u52a8\u6f2b\u5316")){
                    NetworkApi.getInstance().fetchImageJ(imagePath, callback);
                }else if(type.equals("\u4eba\u50cf\u5206\u5272")){
                    NetworkApi.getInstance().fetchImageB(imagePath, callback);
                }else{
                    // Unmatched type on the local path fails with a message built around the type
                    // string. With the cloud available, an unknown type first fails in the cloud
                    // branch below, then lands here, so the caller gets exactly one failure, from
                    // this line.
                    callback.onFailure("\u6ca1\u6709"+type+"\u6b64\u64cd\u4f5c");
                }
            }

            @Override
            public void runCloud(String imagePath, callbacks.Callback<Bitmap> callback) {
                //按钮名称匹配
                if(type.equals("\u9ed1\u767d\u56fe\u50cf\u4e0a\u8272")){
                    BaiduAiService.getInstance().colorize(imagePath, callback);
                }else if(type.equals("\u56fe\u50cf\u6e05\u6670\u5ea6\u589e\u5f3a")){
                    BaiduAiService.getInstance().enhanceDefinition(imagePath, callback);
                }else if(type.equals("\u62c9\u4f38\u56fe\u50cf\u6062\u590d")){
                    BaiduAiService.getInstance().restoreStretch(imagePath, callback);
                }else if(type.equals("\u56fe\u50cf\u53bb\u96fe")){
                    BaiduAiService.getInstance().dehaze(imagePath, callback);
                }else if(type.equals("\u56fe\u50cf\u5bf9\u6bd4\u5ea6\u589e\u5f3a")){
                    BaiduAiService.getInstance().enhanceContrast(imagePath, callback);
                }else if(type.equals("\u56fe\u50cf\u65e0\u635f\u653e\u5927")){
                    BaiduAiService.getInstance().enhanceQuality(imagePath, callback);
                }else if(type.equals("\u56fe\u50cf\u8272\u5f69\u589e\u5f3a")){
                    BaiduAiService.getInstance().enhanceColor(imagePath, callback);
                }else if(type.equals("\u4eba\u50cf\u52a8\u6f2b\u5316")){
                    BaiduAiService.getInstance().selfieAnime(imagePath, callback);
                }else if(type.equals("\u4eba\u50cf\u5206\u5272")){
                    BaiduAiService.getInstance().segmentBody(imagePath, callback);
                }else{
                    // Unknown type in the cloud branch; processBitmap treats this like any cloud
                    // failure and retries locally instead of reporting it.
                    callback.onFailure("\u6ca1\u6709"+type+"\u6b64\u64cd\u4f5c");
                }
            }
        }, imagePath, callback);
    }

    /**
     * 通用文本处理方法（自动选择本地/云端）
     * @param processor 处理器
     * @param imagePath 图片路径
     * @param callback 回调
     */
    public void processText(final AiProcessor<String> processor,
                       final String imagePath,
                       final callbacks.Callback<String> callback) {
        // Mirrors processBitmap step for step with String results; the local path reports through
        // this pass-through wrapper, so local outcomes reach the caller unchanged.
        callbacks.Callback<String> ownCallback;
        ownCallback = new callbacks.Callback<String>() {
            @Override
            public void onFailure(String error) {
                callback.onFailure(error);
            }

            @Override
            public void onSuccess(String result) {
                callback.onSuccess(result);
            }
        };
        // The cloud is tried only when available; a cloud failure's message is discarded and
        // runLocal is called with the same image path.
        if (BaiduAiService.getInstance().isAvailable()) {
            // 使用云端API，失败时自动降级到本地
            callbacks.Callback<String> finalOwnCallback = ownCallback;
            processor.runCloud(imagePath, new callbacks.Callback<String>() {
                @Override
                public void onSuccess(String result) {
                    callback.onSuccess(result);
                }

                @Override
                public void onFailure(String error) {
                    // 云端失败自动降级到本地处理
                    processor.runLocal(imagePath, finalOwnCallback);
                }
            });
        } else {
            // 直接使用本地模式
            processor.runLocal(imagePath, ownCallback);
        }
    }

    /**
     * 图片识别
     * @param type 功能类型
     * @param imagePath 图片路径
     * @param callback 回调
     */
    public void recognize(String type,String imagePath,
                       callbacks.Callback<String> callback) {
        // Ten type strings are checked, in the same order in both branches; as in processImage,
        // type must be non-null and the inner callback parameter is the one to report to.
        processText(new AiProcessor<String>() {
            @Override
            public void runLocal(String imagePath, callbacks.Callback<String> callback) {
                //按钮名称匹配
                if(type.equals("\u52a8\u7269\u8bc6\u522b")){
                    NetworkApi.getInstance().fetchTextB(imagePath, callback);
                }else if(type.equals("\u679c\u852c\u8bc6\u522b")){
                    NetworkApi.getInstance().fetchTextF(imagePath, callback);
                }else if(type.equals("\u83dc\u54c1\u8bc6\u522b")){
                    NetworkApi.getInstance().fetchTextE(imagePath, callback);
                }else if(type.equals("\u8d27\u5e01\u8bc6\u522b")){
                    NetworkApi.getInstance().fetchTextD(imagePath, callback);
                }else if(type.equals("\u8f66\u578b\u8bc6\u522b")){
                    NetworkApi.getInstance().fetchTextC(imagePath, callback);
                }else if(type.equals("\u690d\u7269\u8bc6\u522b")){
                    NetworkApi.getInstance().fetchTextH(imagePath, callback);
                }else if(type.equals("\u54c1\u724c\u8bc6\u522b")){
                    NetworkApi.getInstance().fetchTextJ(imagePath, callback);
                }else if(type.equals("\u901a\u7528\u7269\u4f53\u8bc6\u522b")){
                    NetworkApi.getInstance().fetchTextA(imagePath, callback);
                }else if(type.equals("\u7ea2\u9152\u8bc6\u522b")){
                    NetworkApi.getInstance().fetchTextG(imagePath, callback);
                }else if(type.equals("\u5730\u6807\u8bc6\u522b")){
                    NetworkApi.getInstance().fetchTextI(imagePath, callback);
                }else{
                    // Unmatched type on the local path; this is the failure the caller receives
                    // for an unknown type, whether or not the cloud was tried first.
                    callback.onFailure("\u6ca1\u6709"+type+"\u6b64\u64cd\u4f5c");
                }
            }

            @Override
            public void runCloud(String imagePath, callbacks.Callback<String> callback) {
                //按钮名称匹配
                if(type.equals("\u52a8\u7269\u8bc6\u522b")){
                    BaiduAiService.getInstance().recognizeAnimal(imagePath, callback);
                }else if(type.equals("\u679c\u852c\u8bc6\u522b")){
                    BaiduAiService.getInstance().recognizeIngredient(imagePath, callback);
                }else if(type.equals("\u83dc\u54c1\u8bc6\u522b")){
                    BaiduAiService.getInstance().recognizeDish(imagePath, callback);
                }else if(type.equals("\u8d27\u5e01\u8bc6\u522b")){
                    BaiduAiService.getInstance().recognizeCurrency(imagePath, callback);
                }else if(type.equals("\u8f66\u578b\u8bc6\u522b")){
                    BaiduAiService.getInstance().recognizeCar(imagePath, callback);
                }else if(type.equals("\u690d\u7269\u8bc6\u522b")){
                    BaiduAiService.getInstance().recognizePlant(imagePath, callback);
                }else if(type.equals("\u54c1\u724c\u8bc6\u522b")){
                    BaiduAiService.getInstance().recognizeLogo(imagePath, callback);
                }else if(type.equals("\u901a\u7528\u7269\u4f53\u8bc6\u522b")){
                    BaiduAiService.getInstance().recognizeAdvancedGeneral(imagePath, callback);
                }else if(type.equals("\u7ea2\u9152\u8bc6\u522b")){
                    BaiduAiService.getInstance().recognizeRedWine(imagePath, callback);
                }else if(type.equals("\u5730\u6807\u8bc6\u522b")){
                    BaiduAiService.getInstance().recognizeLandmark(imagePath, callback);
                }else{
                    // Unknown type in the cloud branch; processText treats it like any cloud
                    // failure and retries locally.
                    callback.onFailure("\u6ca1\u6709"+type+"\u6b64\u64cd\u4f5c");
                }
            }
        }, imagePath, callback);
    }

    /**
     * 显示动作风格转换选择弹窗
     *
     * @param context   上下文
     * @param imagePath 图片路径
     * @param callback  结果回调
     * @param listener  弹窗选择监听
     */
    public void showActionPopup(Context context, String imagePath, callbacks.Callback<Bitmap> callback, ActionStyleTransPopp.OnConfirmListener listener) {
                // Builds and shows the dialog right away; no processing starts here, only from
                // onConfirm. dismissOnTouchOutside is set false, so a touch outside the dialog
                // does not dismiss it.
                new XPopup.Builder(context)
                        .Oooo0oo(false)
                        .dismissOnTouchOutside(Boolean.FALSE)
                        .asCustom(new ActionStyleTransPopp(context, new ActionStyleTransPopp.OnConfirmListener() {
                            @Override
                            public void onConfirm(String style) {
                                // The caller's listener hears the chosen style before processing
                                // begins, so it runs even if processing later fails; the result
                                // arrives separately through callback.
                                listener.onConfirm(style);
                                // The selected style is captured by both branches: the cloud path
                                // passes it to transferStyle and the local path passes it to
                                // fetchImageWithKey, with the usual cloud-first fallback from
                                // processBitmap.
                                processBitmap(new AiProcessor<Bitmap>() {
                                    @Override
                                    public void runLocal(String imagePath, callbacks.Callback<Bitmap> callback) {
                                        // 按所选风格处理
                                        NetworkApi.getInstance().fetchImageWithKey(imagePath, style, callback);
                                    }

                                    @Override
                                    public void runCloud(String imagePath, callbacks.Callback<Bitmap> callback) {
                                        // 按所选风格处理
                                        BaiduAiService.getInstance().transferStyle(imagePath, style, callback);
                                    }
                                }, imagePath, callback);
                            }

                            @Override
                            public void cancel() {
                                // Cancel only forwards to the listener; no processing starts and
                                // callback is never invoked.
                                listener.cancel();
                            }
                        }))
                        .show();
    }
}
