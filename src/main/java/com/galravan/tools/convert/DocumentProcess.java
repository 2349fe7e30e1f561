/*
 * Drives a remote document-conversion service over HTTP. The constructor fetches the site's script
 * and, asynchronously, extracts the converter script name, which marks the instance initialised. A
 * caller then builds request parameters (createResquestParams, then setLocalFile or setOnlineFile,
 * setTargetformat and setUploadFileCallback) and calls uploadFile, which posts a multipart form
 * and reports the converted file's URL. The mParams map and mHostUrl are shared state read by the
 * upload, zip and delete calls, so parameters must exist before any setter runs. deleteAllFile and
 * zipAllFile act on a server-side folder named by a random string, and downloadFile fetches any
 * URL.
 */
package com.galravan.tools.convert;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import callbacks.Callbacks;

import upload.UploadFileCallback;
import listener.ZipCallback;

import params.ParamsHelper;
import params.RequestParams;

import com.galravan.tools.utils.FileUtils;
import com.galravan.tools.utils.MimeTypeUtils;
import app.util2.StringUtils;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class DocumentProcess {
    /**
     * Becomes true only after init parses a non-empty converter name; nothing here blocks
     * uploadFile before that, but uploadFile throws while mConvertPhpName is still empty.
     */
    private boolean isInit;
    /**
     * Base address prefixed to every converter, action and result URL; nothing in this class
     * assigns it, and uploadFile checks it only after buildParams has run.
     */
    private String mHostUrl = "";
    /**
     * Base name of the PHP endpoint that accepts uploads, taken from the fetched script.
     */
    private String mConvertPhpName = "";
    private UploadFileCallback mUploadFileCallback;
    /**
     * Form fields sent with the upload; null until createResquestParams, and every setter that
     * touches it throws before then.
     */
    private HashMap<String, Object> mParams;
    /**
     * Either a local path or an http(s) URL; postFile uses the prefix to decide whether to attach
     * a file part.
     */
    private String mFilePath = "";
    private String mSourceext;
    private String mTargetext = "";
    private String mCode = "";

    /**
     * Initialisation is asynchronous: the callback fires from the HTTP response, so callers should
     * wait for its success before uploading.
     */
    public DocumentProcess(callbacks.Callback<Void> callback) {
        OkHttpUtils.get()
                .url("https://cdkm.com/assets/js/convert.min.js")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        init(response, callback);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Callbacks.exception(callback, e);
                    }
                });

    }

    /**
     * Any failure in parsing, including a null from a missing marker, is reported through the
     * callback rather than thrown to the HTTP library.
     */
    private void init(String js, callbacks.Callback callback) {
        try {
            // The converter script name is embedded in the site's convert.min.js
            String temp = StringUtils.substringBetween(js, "var superJ", ";");
            String host = StringUtils.substringBetween(temp, "targetURL=\"", "\"");
            // Traced on a captured value such as ".../convert/abc.php", the text between
            // "convert/" and ".php" gives the name "abc".
            String name = StringUtils.substringBetween(host, "convert/", ".php");
            if (name == null || name.length() == 0) {
                throw new RuntimeException("mConvertPhpName is null");
            }
            mConvertPhpName = name;
            isInit = true;
            Callbacks.success(callback, null);
        } catch (Exception e) {
            e.printStackTrace();
            Callbacks.exception(callback, e);
        }
    }

    /**
     * Shared by delete and zip; the type string both selects the server action and decides which
     * success value is passed on.
     */
    private void action(String name, String type, callbacks.Callback callback) {

        if (mHostUrl == null || mHostUrl.length() == 0) {
            throw new RuntimeException("url is null , please invoke buildParams methot");
        }
        // For name "abc" and type "del" this yields mHostUrl +
        // "/convert/act.php?name=abc&type=dir&action=del".
        String url = mHostUrl + "/convert/act.php?name=" + name + "&type=dir" + "&action=" + type;
        Map<String, String> headers = new HashMap<>();
        headers.put("User-Agent", "Mozilla/5.0 (Windows NT 10.0; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/86.0.4240.198 Safari/537.36");
        OkHttpUtils.get()
                .url(url)
                .headers(headers)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Callbacks.exception(callback, e);

                    }

                    @Override
                    public void onResponse(String response, int id) {

                        try {
                            // A body that is not a JSON object fails the cast, and that exception
                            // is routed to the callback.
                            JSONObject JobObject = (JSONObject) JSON.parse(response);
                            String status = JobObject.getString("state");
                            // A "SUCCESS" state with a type other than "del" or "zip" sends no
                            // callback at all.
                            if (status.equals("SUCCESS")) {
                                if (type.equals("del")) {
                                    Callbacks.success(callback, null);
                                } else if (type.equals("zip")) {
                                    Callbacks.success(callback, JobObject.getString("result"));
                                }
                            } else {
                                Callbacks.error(callback, "state is failed");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Callbacks.exception(callback, e);
                        }
                    }
                });
    }

    /**
     * Runs just before each upload, so the "code" field always holds the current mCode value.
     */
    private void buildParams() {
        // Receives this instance along with both extensions; uploadFile tests mHostUrl only after
        // this call returns.
        ParamsHelper.fillParams(this, mSourceext, mTargetext);
        if (mParams == null) {
            throw new RuntimeException("params is null , please invoke createResquestParams methot");
        }
        mParams.put("code", mCode);
    }

    /**
     * Reports progress only through the UploadFileCallback: start before building the request,
     * then exactly one onError or onSuccess from the enqueued call or from the outer catch.
     */
    private void postFile(String url, Map<String, String> headers, Map<String, Object> params, String filePath, UploadFileCallback callback) {
        try {
            if (callback != null) {
                callback.start();
            }
            OkHttpClient httpClient = new OkHttpClient();

            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            // Only local paths are attached as a file part; online files are passed by URL in the params
            boolean custom = !filePath.startsWith("http://") && !filePath.startsWith("https://");
            if (custom) {
                File file = new File(filePath);
                if (!file.exists()) {
                    throw new RuntimeException("file not exists");
                }
                String filename = file.getName();
                // The part's media type comes from the file's extension, so a file named "a.pdf"
                // is sent with whatever type MimeTypeUtils maps "pdf" to.
                builder.addFormDataPart("file", filename, RequestBody.create(MediaType.parse(MimeTypeUtils.getMimeType(FileUtils.getExtension(filename))), file));
            }
            // Every parameter value becomes a text field via String.valueOf, so a null value is
            // sent as the text "null".
            if (params != null) {
                for (Map.Entry<String, Object> entry : params.entrySet()) {
                    builder.addFormDataPart(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
                }
            }
            RequestBody requestBody = builder.build();
            Request.Builder requestBuilder = new Request.Builder();
            Request request = requestBuilder.url(url).post(requestBody).headers(Headers.of(headers)).build();
            // Each timeout is 60 * 1000 = 60000 ms, that is 60 seconds, for reads, connects and
            // writes alike.
            httpClient = httpClient.newBuilder().readTimeout(60 * 1000, TimeUnit.MILLISECONDS)
                    .connectTimeout(60 * 1000, TimeUnit.MILLISECONDS)
                    .writeTimeout(60 * 1000, TimeUnit.MILLISECONDS).build();
            // enqueue returns at once; the handlers below run later on the client's own threads.
            httpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    if (callback != null) {
                        callback.onError("resquest onFailure " + e);
                    }
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        if (response.isSuccessful()) {
                            // The server reports success in the JSON "state" field, separate from
                            // the HTTP status checked just above.
                            JSONObject JobObject = (JSONObject) JSON.parse(response.body().string());
                            String status = JobObject.getString("state");
                            if (status.equals("SUCCESS")) {
                                String fileName = JobObject.getString("filename");
                                // The returned filename is validated differently depending on
                                // which setter chose the file location.
                                if (params.get("filelocation").equals("local")) {
                                    String tempfileName = FileUtils.getFileName(fileName);
                                    // Compares the server's filename with the name
                                    // FileUtils.getFileName derives from it, failing the upload
                                    // when they do not match.
                                    if (!fileName.contains(tempfileName)) {
                                        callback.onError("resquest successful,filepath filename failed");
                                        return;
                                    }
                                } else if (params.get("filelocation").equals("online")) {
                                    // For online sources the server's filename is expected to
                                    // begin with "url".
                                    if (!fileName.startsWith("url")) {
                                        callback.onError("resquest successful,fileurl filename failed");
                                        return;
                                    }
                                }
                                // Results live under a folder named by the "randomstr" parameter,
                                // the same string deleteAllFile and zipAllFile take.
                                String fileUrl = mHostUrl + "/convert/file/" + params.get("randomstr") + "/" + fileName;
                                if (callback != null) {
                                    callback.onSuccess(fileName, JobObject.getString("outputsize"), fileUrl);
                                }
                            } else {
                                if (callback != null) {
                                    callback.onError("resquest successful,state failed");
                                }
                            }
                        } else {
                            if (callback != null) {
                                String backData = response.body().string();
                                // A busy server is recognised by matching the exact alert script
                                // text in the error body and is reported with a localised message.
                                if (backData.contains("alert(\"CPU or memory is 100% occupied. Please try again a few minutes later.\");")) {
                                    callback.onError("CPU或内存被100%占用。 请几分钟后再试。");
                                } else {
                                    callback.onError("resquest failed " + backData);
                                }
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        if (callback != null) {
                            callback.onError(e.toString());
                        }
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onError(e.toString());
            }
        }
    }

    public boolean isInit() {
        return isInit;
    }

    /**
     * Records the extension as the source format and marks the upload as local so postFile
     * attaches the file itself.
     */
    public DocumentProcess setLocalFile(String filePath) {
        if (mParams == null) {
            throw new RuntimeException("params is null , please invoke createResquestParams methot");
        }
        mSourceext = FileUtils.getExtension(filePath);
        mParams.put("filelocation", "local");
        // The "file" field is sent empty; the real content goes in the multipart file part added
        // in postFile.
        mParams.put("file", "");
        mFilePath = filePath;
        return this;
    }

    /**
     * Marks the upload as online; the URL travels as the "fileurl" field and postFile attaches no
     * file part.
     */
    public DocumentProcess setOnlineFile(String filePath) {
        if (mParams == null) {
            throw new RuntimeException("params is null , please invoke createResquestParams methot");
        }
        mSourceext = FileUtils.getExtension(filePath);
        mParams.put("filelocation", "online");
        mParams.put("fileurl", filePath);
        mFilePath = filePath;
        return this;
    }

    /**
     * Sets the target format both for buildParams, through mTargetext, and as the "targetformat"
     * form field.
     */
    public DocumentProcess setTargetformat(String targetext) {
        mTargetext = targetext;
        if (mParams == null) {
            throw new RuntimeException("params is null , please invoke createResquestParams methot");
        }
        mParams.put("targetformat", targetext);
        return this;
    }


    public DocumentProcess setUploadFileCallback(UploadFileCallback callback) {
        mUploadFileCallback = callback;
        return this;
    }

    /**
     * Must be called first in the chain; it replaces any earlier map, dropping fields set by
     * previous setters.
     */
    public DocumentProcess createResquestParams() {
        mParams = RequestParams.createParams();
        return this;
    }

    public void printParams() {
    }

    /**
     * Checks run in order: file path, params, then host URL and converter name after buildParams,
     * each throwing a RuntimeException.
     */
    public void uploadFile() {
        if (mFilePath == null || mFilePath.length() == 0) {
            throw new RuntimeException("filepath is null , please invoke setLocalFile methot or invoke setOnlineFile methot");
        }
        if (mParams == null) {
            throw new RuntimeException("params is null , please invoke createResquestParams methot");
        }
        buildParams();
        if (mHostUrl == null || mHostUrl.length() == 0) {
            throw new RuntimeException("url is null , please invoke buildParams methot");
        }
        if (mConvertPhpName == null || mConvertPhpName.length() == 0) {
            throw new RuntimeException("mConvertPhpName is null");
        }

        // For a converter name "abc" the target becomes mHostUrl + "/convert/abc.php".
        String url = mHostUrl + "/convert/" + mConvertPhpName + ".php";
        Map<String, String> headers = RequestParams.createHeaders();
        postFile(url, headers, mParams, mFilePath, mUploadFileCallback);
    }

    public void deleteAllFile(String randomString, callbacks.Callback<Void> callback) {
        action(randomString, "del", callback);
    }

    /**
     * Adapts the string-typed action callback to ZipCallback, turning the returned archive name
     * into a full URL.
     */
    public void zipAllFile(String randomString, ZipCallback callback) {
        action(randomString, "zip", new callbacks.Callback<String>() {
            @Override
            public void onFailure(String e) {
                callback.onError(e);
            }

            @Override
            public void onSuccess(String zipName) {
                // The archive sits directly under /convert/file/, not inside the random-string
                // folder used for single results.
                String filePath = mHostUrl + "/convert/file/" + zipName;
                callback.onSuccess(zipName, filePath);
            }
        });
    }

    /**
     * Uses a fixed mobile browser User-Agent; the FileCallBack receives the result or error from
     * OkHttpUtils.
     */
    public void downloadFile(String url, FileCallBack callback) {
        try {
            Map<String, String> headers = new HashMap<>();
            headers.put("User-Agent", "Mozilla/5.0 (Linux; Android 6.0; Nexus 5 Build/MRA58N) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/86.0.4240.198 Mobile Safari/537.36");
            OkHttpUtils.get()
                    .url(url)
                    .headers(headers)
                    .build()
                    .execute(callback);
        } catch (Exception e) {
            // Only synchronous setup errors land here; network errors go to the FileCallBack.
            e.printStackTrace();
        }

    }
}
