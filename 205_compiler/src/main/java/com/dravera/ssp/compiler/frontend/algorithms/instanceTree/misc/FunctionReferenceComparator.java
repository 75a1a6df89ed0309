package com.dravera.ssp.compiler.frontend.algorithms.instanceTree.misc;

import com.dravera.ssp.compiler.common.interfaces.model.instanceConfiguration.IFunctionReference;

import java.util.Comparator;

/**
 * Orders function references by the name of the instance they refer to, ignoring case.
 */
public class FunctionReferenceComparator implements Comparator<IFunctionReference> {

	@Override
	public int compare(IFunctionReference first, IFunctionReference second) {
		return first.getReferencedInstanceName().compareToIgnoreCase(second.getReferencedInstanceName());
	}
}
