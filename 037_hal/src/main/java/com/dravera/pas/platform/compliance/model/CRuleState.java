package com.dravera.pas.platform.compliance.model;

/**
 * How a project treats violations of a coding rule.
 */
public enum CRuleState {
	IGNORE, WARNING, ERROR
}
