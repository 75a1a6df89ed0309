package com.dravera.pas.platform.gui.internal.custom.handlers;

import com.dravera.pas.platform.gui.migration.PreparingDialog;

class MigrationHelper$3$3 implements Runnable {

	final MigrationHelper$3 outer;
	private final PreparingDialog preparingDlg;
	private final String message;

	MigrationHelper$3$3(MigrationHelper$3 outer, PreparingDialog dialog,
			String message) {
		this.outer = outer;
		this.preparingDlg = dialog;
		this.message = message;
	}

	/**
	 * Reports the captured error message to the dialog as a failed preparation on the UI thread.
	 */
	public void run() {
		preparingDlg.setPrepareFailed(message);
	}
}
