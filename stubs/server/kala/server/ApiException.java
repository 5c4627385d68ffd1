// Stand-in for the app's PHP backend: a failed check, answered as {"code":code,"error":error}.
package kala.server;

public class ApiException extends Exception {
    public final int code;

    public ApiException(int code, String error) {
        super(error);
        this.code = code;
    }
}
