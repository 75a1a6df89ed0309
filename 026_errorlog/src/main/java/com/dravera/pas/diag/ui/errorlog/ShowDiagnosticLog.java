/*
 * Opens the diagnostic log for the platform provider by running a fresh delegate with a null
 * action, which its run ignores.
 */
package com.dravera.pas.diag.ui.errorlog;

import com.dravera.pas.platform.logic.showDiagnosticsLog.provider.IShowDiagnosticLogProvider;

public class ShowDiagnosticLog implements IShowDiagnosticLogProvider {
	@Override
	public void showDiagnosticLog() {
		ShowErrorLogActionDelegate showErrorLogDelegate = new ShowErrorLogActionDelegate();
		showErrorLogDelegate.run(null);
	}
	
}
