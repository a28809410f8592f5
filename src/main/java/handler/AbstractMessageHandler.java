/*
 * Base DownloadHandler that answers every task, service and message event with false and takes no
 * other action, so subclasses override only the events they need. The constructor stores the given
 * DownloadCallback and DownloadListener2 in public fields for subclasses to use.
 */
package handler;

import download.DownloadCallback;
import download.DownloadHandler;

import downloadmodel.DownloadTask;
import listener.DownloadListener2;

import android.os.Message;

public abstract class AbstractMessageHandler implements DownloadHandler {
  public DownloadCallback session;
  public DownloadListener2 sender;

  /**
   * Both references are kept exactly as passed, with no null check.
   */
  public AbstractMessageHandler(DownloadCallback session, DownloadListener2 sender) {
    this.session = session;
    this.sender = sender;
  }

  @Override
  public boolean onTaskCreated(DownloadTask downloadTask) {
    return false;
  }

  @Override
  public boolean onTaskStop(DownloadTask downloadTask) {
    return false;
  }

  @Override
  public boolean onTaskRemoved(DownloadTask downloadTask) {
    return false;
  }

  @Override
  public boolean onTaskRetry(DownloadTask downloadTask) {
    return false;
  }

  @Override
  public boolean onTaskAdd(DownloadTask downloadTask) {
    return false;
  }

  @Override
  public boolean onServiceIdle() {
    return false;
  }

  @Override
  public boolean onTaskNotify(DownloadTask downloadTask, boolean flag) {
    return false;
  }

  @Override
  public boolean onTaskProgress(DownloadTask downloadTask, long delay) {
    return false;
  }

  @Override
  public boolean onTaskStateChanged(DownloadTask downloadTask, int status) {
    return false;
  }

  @Override
  public boolean onTaskStart(DownloadTask downloadTask) {
    return false;
  }

  /**
   * This also returns false for every android.os.Message, without reading it.
   */
  @Override
  public boolean onMessage(Message message) {
    return false;
  }
}
