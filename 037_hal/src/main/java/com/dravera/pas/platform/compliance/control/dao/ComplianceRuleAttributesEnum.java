package com.dravera.pas.platform.compliance.control.dao;

/**
 * Keys (by name) of the attributes of the coding rules.
 */
public enum ComplianceRuleAttributesEnum {
	POU_MAX_OVERALL_LINES_ATTRIBUTE_KEY,
	POU_MAX_INPUTS_AND_OUTPUTS_ATTRIBUTE_KEY,
	POU_MAX_LOCALS_ATTRIBUTE_KEY,
	LD_POU_MAX_RUNGS_ATTRIBUTE_KEY,
	LD_POU_MAX_RUNG_ELEMENTS_ATTRIBUTE_KEY,
	VARIABLE_NAME_FORMAT_REGULAR_EXPRESSION_KEY
}
