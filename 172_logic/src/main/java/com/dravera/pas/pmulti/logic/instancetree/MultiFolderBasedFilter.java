package com.dravera.pas.pmulti.logic.instancetree;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.astvisitors.NamedPouGetter;
import com.dravera.pas.iec1131.logic.treehierarchy.FolderBasedFilteringPOUCollector;
import com.dravera.pas.iec1131.logic.treehierarchy.visitors.PITVisitorNodeFinderBasedAstNode;
import com.dravera.pas.iec1131.model.IEC1131Container;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.pmulti.pmultiModel.instancetree.MultiInstanceTreeNode;

import java.util.ArrayList;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

/**
 * FolderBasedFilter managed display of Logic Programs in the Asset
 * Hierarchy. The Filter does nothing if a filter node context is not set
 * and if the element does not have a link to the model because it handles
 * just linked elements from the container.
 * 
 */
public class MultiFolderBasedFilter extends ViewerFilter{
	/**
	 * One collector is kept per filter and reused for every element it checks.
	 */
	private FolderBasedFilteringPOUCollector _logicFilter=new FolderBasedFilteringPOUCollector();

	public boolean select(Viewer viewer, Object parentElement, Object element) {

		// The context is read from the viewer under the key "OPEN_CONTEXT". When it is not an
		// IEC1131Container, every element passes.
		Object context = viewer.getData("OPEN_CONTEXT");
        if (context instanceof IEC1131Container) {
        	IEC1131Container contextFolder = (IEC1131Container) context;
        	// Only handle Platform Instance Tree Nodes in this Filter
            if (element instanceof MultiInstanceTreeNode) {
                // get all the programs of the container
            	ArrayList<ProgramImpl> innerElements = _logicFilter.getAllChildrenFromFolders(contextFolder);
            	
            	//find if the node is in it
            	for (ProgramImpl child : innerElements) {
					// For each program in the folder, its POU is looked up by display name in the
					// project's AST. The element's subtree is then searched for that POU.
					NamedPouGetter npg = new NamedPouGetter(child.getDisplayName());
					// get the AST from the node
					AstController astCtrlr = AstControllerFactory.getInstance().getAstController(child.getProject());
					astCtrlr.apply(npg);
					// Any non-null found list counts as a match, and the first matching program
					// ends the search. An empty folder hides every MultiInstanceTreeNode.
					PITVisitorNodeFinderBasedAstNode astNodeFinder = new PITVisitorNodeFinderBasedAstNode(npg.getNamedPouAsElem(), true);
					((MultiInstanceTreeNode) element).apply(astNodeFinder);
					// search if the asset is in the list
					if(astNodeFinder.getFoundNodeList()!=null)
						return true;
				}
            //the link is not found
            return false;
            }
        }
        // Play nicely when there is no context
        return true;
	}
	
}
