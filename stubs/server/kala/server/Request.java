// Stand-in for the app's PHP backend: the parsed params and files of one API request.
package kala.server;

import java.util.Map;

public class Request {
    public final Map<String, String> params;
    public final Map<String, Upload> files;
    private final KalaServer server;

    Request(KalaServer server, Map<String, String> params, Map<String, Upload> files) {
        this.server = server;
        this.params = params;
        this.files = files;
    }

    public Store store() {
        return server.store();
    }

    /** The param's value, "" when absent. */
    public String param(String name) {
        String value = params.get(name);
        return value == null ? "" : value.trim();
    }

    /** The param's value; a failed check with the given text when it is empty. */
    public String require(String name, String error) throws ApiException {
        String value = param(name);
        if (value.isEmpty()) {
            throw new ApiException(KalaServer.FAIL, error);
        }
        return value;
    }

    /** The user whose token is the `key` param; NEED_RELOGIN when there is none. */
    public Store.User user() throws ApiException {
        Store.User user = store().userByToken(param("key"));
        if (user == null) {
            throw new ApiException(KalaServer.NEED_RELOGIN, "登录已失效，请重新登录");
        }
        return user;
    }

    /** Absolute URL of a path served by this server ("" stays ""). */
    public String url(String path) {
        return server.url(path);
    }
}
