/*
 * Holds the event identifier string published when a project download succeeds.
 */
package com.dravera.pas.network.online.util;

public interface IDownloadState {
  public static String EVENT_PROJECT_DOWNLOAD_SUCCESS = "com.dravera.pas.network.online.download.success";

}
