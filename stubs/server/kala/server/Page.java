// Stand-in for the app's PHP backend: an answer sent as it is (e.g. an HTML page) instead of {"code","error","datas"}.
package kala.server;

public class Page {
    public final String contentType;
    public final byte[] bytes;

    public Page(String contentType, byte[] bytes) {
        this.contentType = contentType;
        this.bytes = bytes;
    }
}
