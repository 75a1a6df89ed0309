package com.dravera.pas.platform.compliance.control;

import com.dravera.pas.platform.compliance.model.CRuleType;

/**
 * Tells that a project changed one of its coding rules.
 */
public class ComplianceRuleChangeEvent {

	private final CRuleType _type;

	public ComplianceRuleChangeEvent(CRuleType type) {
		_type = type;
	}

	public CRuleType getCRuleType() {
		return _type;
	}
}
