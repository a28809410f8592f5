package http;

import java.io.InputStream;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * An OkHttp response as the download parsers read it: status code, headers and the body as an
 * entity with its length and content stream.
 */
public class HttpResponse {
    public final Response response;

    public HttpResponse(Response response) {
        this.response = response;
    }

    public int getStatusCode() {
        return response.code();
    }

    public String getHeader(String name) {
        return response.header(name);
    }

    public Entity getEntity() {
        return new Entity(response.body());
    }

    public static class Entity {
        public final ResponseBody body;

        public Entity(ResponseBody body) {
            this.body = body;
        }

        /** -1 when the length is unknown. */
        public long getContentLength() {
            return body == null ? -1 : body.contentLength();
        }

        /** Null when the response has no body. */
        public InputStream getContent() {
            return body == null ? null : body.byteStream();
        }
    }
}
