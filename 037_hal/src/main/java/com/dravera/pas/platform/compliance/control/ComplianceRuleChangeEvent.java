package com.dravera.pas.platform.compliance.control;

import com.dravera.pas.platform.compliance.model.CRuleType;

import java.util.Collections;
import java.util.Set;

/**
 * Tells that a project changed one of its coding rules.
 */
public class ComplianceRuleChangeEvent {

	private final CRuleType _type;
	private Set<String> _affectedPOUsIds = Collections.emptySet();

	public ComplianceRuleChangeEvent(CRuleType type) {
		_type = type;
	}

	public CRuleType getCRuleType() {
		return _type;
	}

	/** The ids of the POUs whose rule errors the change touched. */
	public Set<String> getAffectedPOUsIds() {
		return _affectedPOUsIds;
	}

	public void setAffectedPOUsIds(Set<String> affectedPOUsIds) {
		_affectedPOUsIds = affectedPOUsIds;
	}
}
