package com.dravera.pas.platform.gui.internal.custom.handlers;

import com.dravera.pas.platform.gui.migration.PreparingDialog;
import com.dravera.pas.platform.migration.icmremoval.migrator.MigrationState;

class MigrationHelper$3$6 implements Runnable {
	final MigrationHelper$3 outer;
	private final PreparingDialog preparingDlg;
	private final MigrationState state;

	MigrationHelper$3$6(MigrationHelper$3 outer, PreparingDialog dialog,
			MigrationState state) {
		this.outer = outer;
		this.preparingDlg = dialog;
		this.state = state;
	}

	/**
	 * Passes the captured migration state to the dialog on the UI thread.
	 */
	public void run() {
		preparingDlg.onStateChange(this.state);
	}
}
