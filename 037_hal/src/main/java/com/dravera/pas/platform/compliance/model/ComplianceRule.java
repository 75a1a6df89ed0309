package com.dravera.pas.platform.compliance.model;

import java.util.Map;

import org.eclipse.emf.common.util.BasicEMap;
import org.eclipse.emf.common.util.EMap;

/**
 * A coding rule as a project sets it: its state and its attributes (limits, patterns), keyed by
 * the names of ComplianceRuleAttributesEnum.
 */
public class ComplianceRule {

	private final CRuleType _type;
	private final CRuleState _state;
	private final EMap<String, Object> _attributes = new BasicEMap<>();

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

	/** The attributes by key, also a list of entries in the order they were set. */
	public EMap<String, Object> getAttributes() {
		return _attributes;
	}
}
