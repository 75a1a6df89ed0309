package com.dravera.pas.platform.compliance.control;

/**
 * Tells that a project changed one property of its compliance checklists.
 */
public class ComplianceChecklistChangedEvent {

	private final String _checklistKey;

	public ComplianceChecklistChangedEvent(String checklistKey) {
		_checklistKey = checklistKey;
	}

	/** The key of the changed property. */
	public String getChecklistKey() {
		return _checklistKey;
	}
}
