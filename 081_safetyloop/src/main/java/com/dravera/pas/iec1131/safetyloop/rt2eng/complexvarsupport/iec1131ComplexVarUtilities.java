/*
 * Walks the sub-variable tree of a variable and appends to a caller-supplied list, either every
 * descendant or only the leaves. Both walks recurse through getSubVariables and stop at a node
 * whose list is null or empty.
 */
package com.dravera.pas.iec1131.safetyloop.rt2eng.complexvarsupport;

import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;

import java.util.List;

public class iec1131ComplexVarUtilities {
	
	// collects all sub-variables recursively, as variables may consist of complex types
	// e.g. a signal consists of an ARRAY; an ARRAY consists of a STRUCT
	public static void getAllSubVariables(
			IMAbstractVariable instanceVariable,
			List<IMAbstractVariable> instanceSubVariables) {
		
		List <IMAbstractVariable> immediateSubVariables = instanceVariable.getSubVariables();
		if (immediateSubVariables == null || immediateSubVariables.isEmpty()) 
			return;

		// A node's children are appended together before any of their own descendants: a root with
		// children B and C, where B has D and C has E, gives B, C, D, E.
		for (IMAbstractVariable immediateSubVariable : immediateSubVariables) {
			instanceSubVariables.add(immediateSubVariable);
		}
		for (IMAbstractVariable immediateSubVariable : immediateSubVariables) {
			getAllSubVariables(immediateSubVariable, instanceSubVariables);
		}
	}

	// collects only the leaf sub-variables
	public static void getAllLeafSubVariables(
			IMAbstractVariable instanceVariable,
			List<IMAbstractVariable> instanceSubVariables) {
		
		List <IMAbstractVariable> immediateSubVariables = null;
		// An ICMInterface is unwrapped to its contained domain object, and that object's
		// sub-variables are walked instead.
		if (instanceVariable instanceof ICMInterface) {
			immediateSubVariables = 
					((IMAbstractVariable) ((ICMInterface)instanceVariable).getContainedDomainObject()).getSubVariables(); 
		} else {
			immediateSubVariables = instanceVariable.getSubVariables();
		}
		if (immediateSubVariables == null || immediateSubVariables.isEmpty()) 
			return;

		// Leaves are appended in depth-first order, each one at the point where it is met.
		for (IMAbstractVariable immediateSubVariable : immediateSubVariables) {
			if (isLeaf(immediateSubVariable)) {
				instanceSubVariables.add(immediateSubVariable);
				continue;
			}
			getAllLeafSubVariables(immediateSubVariable, instanceSubVariables);
		}
	}

	/**
	 * This check reads getSubVariables directly, without the ICMInterface unwrapping, so such a
	 * child counts as a leaf whenever its own list is null or empty.
	 */
	private static boolean isLeaf(IMAbstractVariable immediateSubVariable) {
		if (immediateSubVariable.getSubVariables() == null || 
				immediateSubVariable.getSubVariables().isEmpty()) {
			return true;
		}
		return false;
	}
	
}
