/*
 * Receives lifecycle events and numeric progress of a long-running task.
 */
package callback;

public interface ProgressCallback {
  void onFail(String str);

  void onProgress(long progress);

  void onStart();

  void onSuccess();
}
