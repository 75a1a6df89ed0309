package com.dravera.pas.platform.compliance.control;

import com.dravera.pas.platform.compliance.model.CRuleType;
import com.dravera.pas.platform.compliance.model.ComplianceRule;

import java.util.EnumMap;
import java.util.Map;

/**
 * The coding rules of one project. A rule the project has not set is absent, which the analyser
 * treats as ignored.
 */
public class ComplianceController {

	private final Map<CRuleType, ComplianceRule> _rules = new EnumMap<>(CRuleType.class);

	public synchronized ComplianceRule getCRule(CRuleType type) {
		return _rules.get(type);
	}

	public synchronized void setCRule(ComplianceRule rule) {
		_rules.put(rule.getCRuleType(), rule);
	}
}
