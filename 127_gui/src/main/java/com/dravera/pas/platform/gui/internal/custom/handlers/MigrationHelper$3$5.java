package com.dravera.pas.platform.gui.internal.custom.handlers;

import com.dravera.pas.platform.gui.migration.PreparingDialog;
import com.dravera.pas.platform.migration.icmremoval.migrator.MigrationErrorStatus;

class MigrationHelper$3$5 implements Runnable {
	final MigrationHelper$3 outer;
	private final PreparingDialog preparingDlg;
	private final MigrationErrorStatus status;
	
	MigrationHelper$3$5(MigrationHelper$3 outer, PreparingDialog dialog, 
			MigrationErrorStatus status){
		this.outer = outer;
		this.preparingDlg = dialog;
		this.status = status;
	}
	
	/**
	 * Passes the captured status to the dialog on the UI thread; no status message is carried.
	 */
	public void run() {
		this.preparingDlg.onStatusChange(this.status);
	}
}
