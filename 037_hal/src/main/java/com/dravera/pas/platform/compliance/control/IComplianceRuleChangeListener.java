package com.dravera.pas.platform.compliance.control;

/**
 * Told by a project's {@link ComplianceController} when one of its coding rules changes.
 * Listeners are told in the order of their priority, the lowest first.
 */
public interface IComplianceRuleChangeListener {

	void handleChange(ComplianceRuleChangeEvent complianceRuleChangeEvent);

	int getPriority();

	/** Called when the listener is removed from the controller. */
	default void teardown() {
	}
}
