/*
 * Filters tree viewer elements so that MULTI instance tree nodes wrapping an interface instance or
 * a block interface are shown only when their interface is in the HARDWARE_POINTS category. Every
 * other element, including MULTI nodes wrapping other objects, is let through.
 */
package com.dravera.pas.pmulti.logic.locationInfo;

import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.ast.TInterfaceInstance;
import com.dravera.pas.pmulti.pmultiModel.instancetree.MultiInstanceTreeNode;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

public class PITMultiLocInfoPIVarFilter extends ViewerFilter {

	@Override
	public boolean select(Viewer viewer, Object parentElement, Object element) {
		
		// Only MULTI instance tree nodes are examined; every other element passes straight
		// through.
		if (element instanceof MultiInstanceTreeNode) {
			MultiInstanceTreeNode elementNode = (MultiInstanceTreeNode) element;
			Object innerNode = elementNode.getNode();

			if (innerNode instanceof TInterfaceInstance) {
				// Interface Instance
				TInterfaceInstance infInst = (TInterfaceInstance) innerNode;

				return isVariableLocated(infInst);

			} else if (innerNode instanceof BlockInterface) {
				// Block Interface
				BlockInterface blockInterface = (BlockInterface) innerNode;
				return isVariableLocated(blockInterface);
			}
		}

		// all other tree nodes are allowed
		return true;
	}

	/**
	 * Returns <code>true</code> if the variable is located.
	 */
	private boolean isVariableLocated(TInterfaceInstance variable) {
		// The category is read from the block interface the instance belongs to, so an instance
		// passes exactly when its interface would.
		InterfaceCategory category = variable.getBlockInterface().getCategory(); 
		if(category == InterfaceCategory.HARDWARE_POINTS){
			return true;
		}
		return false;
	}
	
	/**
	 * Returns <code>true</code> if the variable is located.
	 */
	private boolean isVariableLocated(BlockInterface variable) {
		InterfaceCategory category = variable.getCategory(); 
		if(category == InterfaceCategory.HARDWARE_POINTS){
			return true;
		}
		return false;
	}

}
