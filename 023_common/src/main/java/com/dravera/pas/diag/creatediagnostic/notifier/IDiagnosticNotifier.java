package com.dravera.pas.diag.creatediagnostic.notifier;

/**
 * Told when a diagnostic has been created (by the create wizard, a paste or the API), so that
 * views showing diagnostics refresh. Contributed through the extension point
 * CreateDiagnosticNotifier.EXTENSION_POINT_ID.
 */
public interface IDiagnosticNotifier
{
	void newDiagnosticCreated();
}
