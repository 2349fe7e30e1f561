/*
 * Holds one chat model record that Gson reads and writes through the SerializedName keys, and that
 * LitePal can store because the class extends LitePalSupport. Values come in through the setters
 * or through one of two constructors. Gson fills a JSON object into the fields by key. The
 * defaults set on the fields hold wherever a constructor or a JSON object leaves a value out.
 * toString is native, and the static block calls NativeUtil.classes4Init0 when the class loads.
 */
package com.belnofen.chatgpt.model;

import com.google.gson.annotations.SerializedName;
import com.nmmedit.protect.NativeUtil;

import org.litepal.crud.LitePalSupport;

public class ChatModelV2Data extends LitePalSupport {
    /**
     * Values for the mode field. These are static but not final, so they hold 0 and 1 only until
     * some code assigns them.
     */
    public static int MODE_CONTINUOUS = 0;

    public static int MODE_ANSWER = 1;

    /**
     * methodName and paramCount have no SerializedName, so Gson uses the field names themselves as
     * JSON keys; tag further down works the same way.
     */
    private String methodName;
    private String paramCount;
    @SerializedName("model_id")
    private String modelId;
    @SerializedName("doc_id")
    private String docId;
    /**
     * A primitive long, so a record whose JSON has no "id" key keeps 0 here rather than null.
     */
    @SerializedName("id")
    private long id;
    private int tag;
    @SerializedName("after")
    private String after;
    @SerializedName("before")
    private String before;
    /**
     * Starts at 1, the starting value of MODE_ANSWER. When Gson builds the object through the
     * no-argument constructor and the JSON has no "mode" key, the value stays 1.
     */
    @SerializedName("mode")
    private int mode = 1;
    /**
     * The three tuning floats each start at 1. They keep that value unless the eleven-argument
     * constructor, a setter or JSON supplies another.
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
     * A boxed Long, unlike id, so it reads as null when the JSON omits "zan" or sends null.
     */
    @SerializedName("zan")
    private Long zan;

    public String getMethodName() {
        return methodName;
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    public String getParamCount() {
        return paramCount;
    }

    public void setParamCount(String paramCount) {
        this.paramCount = paramCount;
    }

    public String getModelId() {
        return modelId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public String getAfter() {
        return after;
    }

    public void setAfter(String after) {
        this.after = after;
    }

    public String getBefore() {
        return before;
    }

    public void setBefore(String before) {
        this.before = before;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public float getFrequencyPenalty() {
        return frequencyPenalty;
    }

    public void setFrequencyPenalty(float frequencyPenalty) {
        this.frequencyPenalty = frequencyPenalty;
    }

    public float getPresencePenalty() {
        return presencePenalty;
    }

    public void setPresencePenalty(float presencePenalty) {
        this.presencePenalty = presencePenalty;
    }

    public float getTemperature() {
        return temperature;
    }

    public void setTemperature(float temperature) {
        this.temperature = temperature;
    }

    public String getHelp() {
        return help;
    }

    public void setHelp(String help) {
        this.help = help;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPrompt() {
        return prompt;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDoc() {
        return doc;
    }

    public void setDoc(String doc) {
        this.doc = doc;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public Long getZan() {
        return zan;
    }

    public void setZan(Long zan) {
        this.zan = zan;
    }

    /**
     * icon can be set here and through the constructors, but this class has no getter for it.
     */
    public void setIcon(String icon) {
        this.icon = icon;
    }

    @Override
    public native String toString();

    public ChatModelV2Data() {
    }

    /**
     * Sets only the eleven values it takes. methodName, paramCount, modelId, docId, id, tag,
     * createTime, doc, mid and zan keep their defaults: null, or 0 for id and tag.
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
     * Leaves temperature, presencePenalty and frequencyPenalty at 1 and before and after at null.
     * For example, passing mode 0 gives mode 0 with all three floats at 1.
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
