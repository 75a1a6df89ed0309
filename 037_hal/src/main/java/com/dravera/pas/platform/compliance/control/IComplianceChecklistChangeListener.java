package com.dravera.pas.platform.compliance.control;

/**
 * Told by a project's {@link ComplianceController} when a checklist property changes.
 */
public interface IComplianceChecklistChangeListener {

	void handleChange(ComplianceChecklistChangedEvent complianceChecklistChangedEvent);
}
