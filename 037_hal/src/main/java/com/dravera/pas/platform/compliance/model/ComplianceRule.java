package com.dravera.pas.platform.compliance.model;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A coding rule as a project sets it: its state and its attributes (limits, patterns), keyed by
 * the names of ComplianceRuleAttributesEnum.
 */
public class ComplianceRule {

	private final CRuleType _type;
	private final CRuleState _state;
	private final Map<String, Object> _attributes = new LinkedHashMap<>();

	public ComplianceRule(CRuleType type, CRuleState state, Map<String, Object> attributes) {
		_type = type;
		_state = state;
		if (attributes != null) {
			_attributes.putAll(attributes);
		}
	}

	public CRuleType getCRuleType() {
		return _type;
	}

	public CRuleState getState() {
		return _state;
	}

	public Collection<Map.Entry<String, Object>> getAttributes() {
		return _attributes.entrySet();
	}
}
