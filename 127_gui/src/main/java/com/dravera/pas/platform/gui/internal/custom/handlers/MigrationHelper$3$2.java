package com.dravera.pas.platform.gui.internal.custom.handlers;

import com.dravera.pas.platform.gui.migration.PreparingDialog;

class MigrationHelper$3$2 implements Runnable {
	final MigrationHelper$3 outer;
	private final PreparingDialog preparingDlg;
	private final int progress;
	
	MigrationHelper$3$2(MigrationHelper$3 outer, PreparingDialog dialog, int progress){
		this.outer = outer;
		this.preparingDlg = dialog;
		this.progress = progress;
	}
	
	/**
	 * Passes the progress value captured when posted to the dialog on the UI thread.
	 */
	public void run() {
		this.preparingDlg.onProgress(this.progress);
	}
}
