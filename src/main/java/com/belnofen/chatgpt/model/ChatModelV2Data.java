package com.belnofen.chatgpt.model;

import com.google.gson.annotations.SerializedName;
import com.nmmedit.protect.NativeUtil;

import org.litepal.crud.LitePalSupport;

/**
 * Chat model preset. It is stored through LitePal and read from JSON by Gson, and the
 * SerializedName keys fix the JSON field names.
 */
public class ChatModelV2Data extends LitePalSupport {
    /**
     * These mode values are mutable statics, not constants, so a switch cannot use them as case
     * labels.
     */
    public static int MODE_CONTINUOUS = 0;

    public static int MODE_ANSWER = 1;

    /**
     * methodName, paramCount and tag have no SerializedName, so Gson's default naming uses the
     * field names as keys.
     */
    private String methodName;
    private String paramCount;
    @SerializedName("model_id")
    private String modelId;
    @SerializedName("doc_id")
    private String docId;
    @SerializedName("id")
    private long id;
    private int tag;
    @SerializedName("after")
    private String after;
    @SerializedName("before")
    private String before;
    /**
     * Defaults to 1, the same as MODE_ANSWER, when JSON omits mode or the no-arg constructor is
     * used.
     */
    @SerializedName("mode")
    private int mode = 1;
    /**
     * The penalties and temperature start at 1.0 unless JSON or the long constructor supplies
     * other values.
     */
    @SerializedName("frequency_penalty")
    private float frequencyPenalty = 1f;
    @SerializedName("presence_penalty")
    private float presencePenalty = 1f;
    @SerializedName("temperature")
    private float temperature = 1f;
    @SerializedName("icon")
    private String icon;
    @SerializedName("help")
    private String help;
    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;
    @SerializedName("prompt")
    private String prompt;
    @SerializedName("create_time")
    private String createTime;
    @SerializedName("doc")
    private String doc;
    @SerializedName("mid")
    private String mid;
    /**
     * This is a boxed Long, so a missing "zan" stays null rather than 0.
     */
    @SerializedName("zan")
    private Long zan;

    public native String getMethodName();

    public native void setMethodName(String methodName);

    public native String getParamCount();

    public native void setParamCount(String paramCount);

    public native String getModelId();

    public native void setModelId(String modelId);

    public native String getDocId();

    public native void setDocId(String docId);

    public native long getId();

    public native void setId(long id);

    public native int getTag();

    public native void setTag(int tag);

    public native String getAfter();

    public native void setAfter(String after);

    public native String getBefore();

    public native void setBefore(String before);

    public native int getMode();

    public native void setMode(int mode);

    public native float getFrequencyPenalty();

    public native void setFrequencyPenalty(float frequencyPenalty);

    public native float getPresencePenalty();

    public native void setPresencePenalty(float presencePenalty);

    public native float getTemperature();

    public native void setTemperature(float temperature);

    public native String getHelp();

    public native void setHelp(String help);

    public native String getTitle();

    public native void setTitle(String title);

    public native String getDescription();

    public native void setDescription(String description);

    public native String getPrompt();

    public native void setPrompt(String prompt);

    public native String getCreateTime();

    public native void setCreateTime(String createTime);

    public native String getDoc();

    public native void setDoc(String doc);

    public native String getMid();

    public native void setMid(String mid);

    public native Long getZan();

    public native void setZan(Long zan);

    public native void setIcon(String icon);

    @Override
    public native String toString();

    public ChatModelV2Data() {
    }

    /**
     * Sets only the preset fields. id, modelId, docId, mid, doc and createTime stay unset.
     */
    public ChatModelV2Data(String prompt, String title, String help, String description, String icon, float temperature, float presencePenalty, float frequencyPenalty, int mode, String before, String after) {
        this.prompt = prompt;
        this.title = title;
        this.help = help;
        this.description = description;
        this.icon = icon;
        this.temperature = temperature;
        this.presencePenalty = presencePenalty;
        this.frequencyPenalty = frequencyPenalty;
        this.mode = mode;
        this.before = before;
        this.after = after;
    }

    /**
     * The penalties and temperature keep their 1.0 defaults, and before and after stay null.
     */
    public ChatModelV2Data(String prompt, String title, String help, String description, String icon, int mode) {
        this.prompt = prompt;
        this.title = title;
        this.help = help;
        this.description = description;
        this.icon = icon;
        this.mode = mode;
    }

    static {
        NativeUtil.classes4Init0(85);
    }
}
