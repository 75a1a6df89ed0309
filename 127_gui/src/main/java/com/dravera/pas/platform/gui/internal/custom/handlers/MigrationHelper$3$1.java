package com.dravera.pas.platform.gui.internal.custom.handlers;

import com.dravera.pas.platform.gui.migration.PreparingDialog;

class MigrationHelper$3$1 implements Runnable {
	final MigrationHelper$3 outer;
	private final PreparingDialog preparingDlg;
	
	MigrationHelper$3$1(MigrationHelper$3 outer, PreparingDialog dialog){
		this.outer = outer;
		this.preparingDlg = dialog;
	}
	
	/**
	 * Runs on the UI thread and marks the preparing dialog as started.
	 */
	public void run() {
		preparingDlg.setPreparationStarted();
	}
	
	
}
