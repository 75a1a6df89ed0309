/*
 * Hides a reference tree child whose name equals the name of its parent instance node when that
 * parent's AST node is a function element; every other element stays visible.
 */
package com.dravera.pas.iec1131.gui.treehierarchy;

import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.instancetree.degenerated.ITNode;
import com.dravera.pas.iec1131.logic.treehierarchy.model.IEC1131InstanceTreeNode;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

/**
 * A filter to not to show the return variable of the function from the reference tree.
 * 
 *
 */
public class FunctionReturnVariableFilter extends ViewerFilter {

	public FunctionReturnVariableFilter() {
		
	}

	@Override
	public boolean select(Viewer viewer, Object parentElement, Object element) {
		// Both parent and element must be instance tree nodes; any other pairing, including a null
		// parent, falls through to true.
		if (parentElement instanceof IEC1131InstanceTreeNode && element instanceof IEC1131InstanceTreeNode){
			IEC1131InstanceTreeNode pp = (IEC1131InstanceTreeNode) parentElement;
			
			if (pp.getNode() instanceof ITNode){
				
				ITNode node = (ITNode) pp.getNode();
				
				if (node.getASTNode() instanceof AFunctionElem){
					// String.equals is case-sensitive, so a child named F under function F is
					// hidden, but one named f is kept.
					if (pp.getName().equals(((IEC1131InstanceTreeNode) element).getName())) {
					  return false;
					}
				}
			}
		}
		return true;
	}

}
