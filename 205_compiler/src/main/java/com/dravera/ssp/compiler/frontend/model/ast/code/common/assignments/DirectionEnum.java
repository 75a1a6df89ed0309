package com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments;

/**
 * The direction of a parameter assignment: into the called POU (:=), out of it (=>), or not
 * known yet.
 */
public enum DirectionEnum {
	PARAM_IN,
	PARAM_OUT,
	UNDEFINED
}
