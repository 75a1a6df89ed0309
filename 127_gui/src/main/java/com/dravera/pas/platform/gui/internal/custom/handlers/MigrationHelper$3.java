package com.dravera.pas.platform.gui.internal.custom.handlers;

import com.dravera.pas.platform.gui.migration.PreparingDialog;
import com.dravera.pas.platform.migration.icmremoval.migrator.MigrationErrorStatus;
import com.dravera.pas.platform.migration.icmremoval.migrator.MigrationState;
import com.dravera.pas.platform.migration.icmremoval.preparer.PreparingModel;

import org.eclipse.swt.widgets.Display;

/**
 * Each callback is posted with Display.asyncExec, so the dialog is touched only on the UI thread
 * and the caller never waits for it.
 */
class MigrationHelper$3 implements PreparingModel.PreparerListener {
	private final Display display;
	private final PreparingDialog preparingDlg;

	MigrationHelper$3(Display display, PreparingDialog dialog) {
		this.display = display;
		this.preparingDlg = dialog;
	}

	/**
	 * @see com.dravera.pas.platform.migration.icmremoval.preparer.PreparingModel.PreparerListener#onStarted()
	 */
	public void onStarted() {
		display.asyncExec(new MigrationHelper$3$1(this,preparingDlg));
	}

	public void onProgress(int progress) {
		display.asyncExec(new MigrationHelper$3$2(this, preparingDlg,
				progress));
	}

	public void onError(String message) {
		display.asyncExec(new MigrationHelper$3$3(this, preparingDlg,
				message));
	}

	public void onFinished(MigrationErrorStatus status) {
		display.asyncExec(new MigrationHelper$3$4(this, preparingDlg,
				status));
	}

	/**
	 * The status message is not forwarded; the dialog receives only the status.
	 */
	public void onStatusChange(MigrationErrorStatus status, String statusMessage) {
		display.asyncExec(new MigrationHelper$3$5(this, preparingDlg,
				status));
	}

	public void onStateChange(MigrationState state) {
		display.asyncExec(new MigrationHelper$3$6(this, preparingDlg,
				state));
	}
}
