/*
 * Receives a download's outcome: failure, success, progress responses and reset notices.
 */
package download.request;

import core.GroupListener;

public interface DownloadCallback {

    void onFailure(Exception e);

    void onSuccess(Object result);

    void onResponse(GroupListener listener);

    void onReset();
}
