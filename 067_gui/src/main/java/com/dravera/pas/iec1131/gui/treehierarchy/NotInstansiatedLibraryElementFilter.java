package com.dravera.pas.iec1131.gui.treehierarchy;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.instancetree.degenerated.ITNode;
import com.dravera.pas.iec1131.logic.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.logic.treehierarchy.model.IEC1131InstanceTreeNode;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

/**
 * This is a viewer filter to filter the library elements that are imported but not instantiated under the pou folder.
 * This viewer should not filter the library elements in other folders like its extensions. 
 */

public class NotInstansiatedLibraryElementFilter extends ViewerFilter {
	/**
	 * Only direct children of the POU folder node are examined; elements under any other parent
	 * always pass.
	 */
	public boolean select(Viewer viewer, Object parentElement, Object element) {
		if (parentElement instanceof IEC1131InstanceTreeNode) {
			String parentLabel = ((IEC1131InstanceTreeNode) parentElement).getLabel();
			if (parentLabel != null && parentLabel.equals(ResourceMessages.POUS_FOLDER)) {
				if(element instanceof IEC1131InstanceTreeNode) {
					Object o = ((IEC1131InstanceTreeNode) element).getNode();
					if(o instanceof ITNode) {
						ITNode node = (ITNode) o;
						AstController ctr = (AstController) node.getASTNode().getAstControllerFor();
						Node astNode = node.getASTNode();
						// Hidden only when the AST node is a function block POU that is a library
						// element.
						if((astNode instanceof AFunctionblockPou) && Utilities.isLibraryElement(astNode, ctr)) {
							return false;
						}
					}
				}
			} else {
				return true;
			}
		}
		return true;
	}

}
