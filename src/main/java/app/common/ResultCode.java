/*
 * Enumerates result codes, each pairing an integer code with a text message; SUCCESS is 0 and
 * every failure is negative.
 */
package app.common;

/**
 * 错误码
 **/
public enum ResultCode {
    SUCCESS(0, "成功"),
    FAIL(-1, "服务器异常，请稍后重试！"),
    LOGIN_CANCEL(-2, "登录取消"),
    DENY(-3, "用户拒绝"),
    ERROR_OTHER(-100, "其他错误");


    public final int code;
    public final String message;

    ResultCode(int code, String message) {
        this.code = code;
        this.message = message;
    }

}
