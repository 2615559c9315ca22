/*
 * Part of the stand-in for the ticket backend the app talks to: a business failure of one API call,
 * answered as {"code":code,"bizCode":bizCode,"msg":msg}.
 */
package ticketserver;

public class ApiException extends Exception {
    public final int code;
    public final int bizCode;

    public ApiException(int code, int bizCode, String msg) {
        super(msg);
        this.code = code;
        this.bizCode = bizCode;
    }

    /** code 1: any business failure (unknown id, bad parameter...). */
    public static ApiException fail(String msg) {
        return new ApiException(1, 0, msg);
    }
}
