/*
 * Concrete handler that keeps every no-op, false-returning callback of AbstractMessageHandler
 * unchanged.
 */
package handler;

import download.DownloadCallback;

import listener.DownloadListener2;

public class DefaultMessageHandler extends AbstractMessageHandler {
  public DefaultMessageHandler(DownloadCallback downloadCallback, DownloadListener2 downloadListener2) {
    super(downloadCallback, downloadListener2);
  }
}
