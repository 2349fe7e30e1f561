/*
 * Holds a generic server reply: an int code, a message, a url and a nested DataBean whose only
 * payload is a response string. The String getters return "" instead of null. getData can still
 * return null, so callers check it before reading getResponse.
 */
package com.galravan.tools.video.waijudi.bean.response;

public class BaseResponse {

    private int code;
    private DataBean data;
    private String msg;
    private String url;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        if (msg == null) {
            return "";
        }
        return msg;
    }

    public String getUrl() {
        if (url == null) {
            return "";
        }
        return url;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public static class DataBean {

        private String response;

        public String getResponse() {
            if (response == null) {
                return "";
            }
            return response;
        }

        public void setResponse(String response) {
            this.response = response;
        }
    }
}
