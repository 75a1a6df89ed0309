package com.dravera.ssp.compiler.frontend2.model.instanceTree;

/**
 * What an instance tree action tells the walker to do next.
 */
public enum EWalkerControl {
	/** Walk on: into the node's children, then to its siblings. */
	CONTINUE_WALKING,
	/** Leave out the children of the node just entered and walk on with its siblings. */
	SKIP_CHILD_NODES,
	/** End the walk; leave actions are no longer called. */
	STOP_WALKING,
	/** End the walk at once, at every level. */
	STOP_IMMEDIATELY
}
