/*
 * Receives a batch's event key and size after success or failure.
 */
package app.stat;

public interface StatCallback {
    void onSent(String s, int size);

    void onError(int errorCode, String errorMsg, String s, int size);
}
