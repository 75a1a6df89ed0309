package com.dravera.pas.platform.compliance.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The coding rules a project can switch on (see ComplianceRuleErrorUtil for the checks behind
 * each).
 */
public enum CRuleType {
	GLOBALS_NOT_MODIFIED_IN_FUNCTION_BLOCKS,
	POU_MAX_OVERALL_LINES,
	HEADER_COMMENT,
	LOCATED_OUTPUT_WRITTEN_TO_ONCE,
	LD_POU_MAX_DIAGRAM_SIZE,
	MULTI_MAX_PAGE_SIZE,
	LOCATED_VARIABLE_COMMENT,
	GLOBAL_VARIABLE_COMMENT,
	VARIABLE_NAME_FORMAT,
	CODE_REVIEW,
	POU_MAX_INPUTS_AND_OUTPUTS,
	POU_MAX_LOCALS;

	public static final List<CRuleType> VALUES = Collections.unmodifiableList(Arrays.asList(values()));
}
