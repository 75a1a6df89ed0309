package com.dravera.ssp.compiler.constants;

/**
 * What a visitor callback tells its walker: go on (WORKING), do not descend into the children of
 * the current node (NO_TRAVERSAL), or stop the walk (COMPLETE).
 */
public enum VisitorStateEnum {
	WORKING,
	NO_TRAVERSAL,
	COMPLETE
}
