/*
 * Supplies completion proposals for the path text field. It splits the typed text into segments
 * and finds the matching node, starting from the first child of the given root. It then proposes
 * those children of that node that the tree viewer can find. When nothing fits, it falls back to
 * proposing that starting node itself.
 */
package com.dravera.pas.iec1131.debug.gui.common.controls;

import com.dravera.pas.iec1131.debug.logic.common.DebugLogicUtilities;
import com.dravera.pas.iec1131.logic.treehierarchy.visitors.PITVisitorNodeFinderBasedOnTreePath;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.fieldassist.IContentProposal;
import org.eclipse.jface.fieldassist.IContentProposalProvider;
import org.eclipse.jface.viewers.TreeViewer;

/**
 * used to provide the list of field assist content proposals
 * upon request of the {@link ContentProposalAdapter}
 *
 */
class TextboxContentProposalProvider implements IContentProposalProvider {
	/**
	 * The search starts at the root's first child, so the root passed in must have at least one
	 * child.
	 */
	private IPlatformInstanceTreeNode _itRoot;
	private TreeViewer _treeViewer;
	
	public TextboxContentProposalProvider(IPlatformInstanceTreeNode root, TreeViewer treeViewer) {
		_itRoot = root.getChildren().get(0);
		_treeViewer = treeViewer;
	}
	/* (non-Javadoc)
	 * @see org.eclipse.jface.fieldassist.IContentProposalProvider#getProposals(java.lang.String, int)
	 */
	public IContentProposal[] getProposals(String content, int position) {
		// The cast only holds if stringToArray returns an ArrayList.
		@SuppressWarnings("unchecked")
		ArrayList<String> arrayContent = (ArrayList<String>) DebugLogicUtilities.stringToArray(content);
		
		PITVisitorNodeFinderBasedOnTreePath pathFinder = new PITVisitorNodeFinderBasedOnTreePath(arrayContent);
		_itRoot.apply(pathFinder);
		IPlatformInstanceTreeNode foundNode = pathFinder.getFoundNode();
		// 64 is only the starting capacity; the list grows as needed.
		List<TextContentProposal> cpList = new ArrayList<TextContentProposal>(64);
		
		if(foundNode != null) {
			if(foundNode.getChildren() != null){
				// Expanding the found node one level first lets the viewer create items for its
				// children, so testFindItem below can see them.
				_treeViewer.expandToLevel(foundNode, 1);
				for(IPlatformInstanceTreeNode child : foundNode.getChildren()) {
					// Children the viewer has no item for are not proposed.
					if(_treeViewer.testFindItem(child) !=null  )
						cpList.add(new TextContentProposal(child));
				}
			}
		}

		// && binds tighter than ||: the start node is proposed when the text gives no segments, or
		// one segment with no child proposals, e.g. typing "xyz" that matches nothing.
		if(arrayContent.size() == 1 && cpList.isEmpty() || arrayContent.size() == 0)
			cpList.add(new TextContentProposal(_itRoot));
		
		//return the list of content proposals which were found
		IContentProposal[] cpArray = new IContentProposal[cpList.size()];
		return cpList.toArray(cpArray);
	}



}
