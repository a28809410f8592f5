package app.download3;

import http.HttpResponse;

import com.tianxin.downloadcenter.backgroundprocess.services.downloadcenter.service.downloadcenter.request.error.ServerError;

import java.io.IOException;

/**
 * Interface for parsing a raw network response into bytes for a given request.
 */
public interface ResponseParser {

    /**
     * Given the {@link HttpResponse} and return a byte array for result.<br/>
     *
     * @param response   raw network response
     * @return parsed bytes
     * @throws ServerError on an error
     */
    public byte[] parse(HttpResponse response) throws ServerError, IOException;

    /** Whether the parser continues a partly downloaded temp file. */
    boolean isResumable();
}
