package com.dravera.ssp.compiler.frontend2.model.instanceTree;

/**
 * The kinds of nodes of the instance tree.
 */
public enum InstanceTreeNodeEnum {
	SOFTWARE_CONFIGURATION,
	RESOURCE_DECLARATION,
	TASK_NODE,
	PSEUDO_POU,
	PROGRAM,
	FUNCTION_BLOCK,
	DIAGNOSTIC_POU,
	FUNCTION
}
