/*
 * Result callback carrying either a success message or an error code with a message.
 */
package app.jsbridge;

public interface SuccessErrorCallback {
    public void onSuccess(String message);

    public void onError(int error, String message);
}
