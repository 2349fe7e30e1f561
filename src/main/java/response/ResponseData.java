/*
 * Mutable holder for a response: an int code, a message, a header map and source text. The
 * no-argument constructor keeps the field defaults: code from defaultCode (-1), empty strings and
 * an empty map. The four-argument constructor stores whatever it is given, null included.
 * getHeader returns the stored map itself, so edits through it change this object.
 */
package response;

import java.util.HashMap;

public class ResponseData {
    /**
     * Public and not final, so changing it sets the starting code of every ResponseData created
     * later, whichever constructor is used.
     */
    public static int defaultCode = -1;
    private int code = defaultCode;
    private String msg = "";
    private HashMap<String, String> header = new HashMap<>();
    private String src = "";

    public ResponseData(int code, String msg, HashMap<String, String> header, String src) {
        this.code = code;
        this.msg = msg;
        this.header = header;
        this.src = src;
    }

    public ResponseData() {

    }

    public int code() {
        return this.code;
    }

    public HashMap<String, String> getHeader() {
        return header;
    }

    public String getMsg() {
        return msg;
    }

    public String getSrc() {
        return this.src;
    }

    public void setHeader(HashMap<String, String> header) {
        this.header = header;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    @Override
    public String toString() {
        return "ResponseData{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", header=" + header +
                ", src='" + src + '\'' +
                '}';
    }
}
