package com.dravera.ssp.compiler.common.model.lns;

import com.dravera.ssp.compiler.common.interfaces.IAccessInformation;
import com.dravera.ssp.compiler.common.interfaces.ISspIdType;

/**
 * Base of the local name service nodes that stand for variables.
 */
public abstract class ALnsVariableNode extends ALnsNode {

	private static final long serialVersionUID = 1L;

	protected ALnsVariableNode(ISspIdType instanceType, IAccessInformation accessInformation) {
		super(instanceType, accessInformation);
	}
}
