/*
 * Declares one operation that takes no argument and returns nothing.
 */
package com.dravera.pas.platform.logic.showDiagnosticsLog.provider;

public interface IShowDiagnosticLogProvider {

	public void showDiagnosticLog();

}
