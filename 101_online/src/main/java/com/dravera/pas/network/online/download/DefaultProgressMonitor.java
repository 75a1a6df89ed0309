package com.dravera.pas.network.online.download;

import org.eclipse.core.runtime.NullProgressMonitor;

/**
 * The progress monitor of a download run from the download dialog: it shows nothing (the dialog
 * has its own progress bar) and carries the user's cancel to the download.
 */
public class DefaultProgressMonitor extends NullProgressMonitor {
}
