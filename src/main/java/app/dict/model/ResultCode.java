/*
 * Carries an outcome as a numeric code, a success flag and a message. Each two-argument
 * constructor leaves one field at its default: with (code, message) success stays false, and with
 * (code, success) the message stays null.
 */
package app.dict.model;

public class ResultCode {
    private int code;
    private boolean success;
    private String message;


    public ResultCode(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public ResultCode(int code, boolean success) {
        this.code = code;
        this.success = success;
    }

    public ResultCode(int code, boolean success, String message) {
        this.code = code;
        this.success = success;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getCode() {
        return code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
