/*
 * Removes watched variables that no longer resolve in the debug instance tree from every watch
 * list. updateVWList walks each list, and findVariableInDebugTree checks each variable and,
 * recursively, its children against a freshly built instance tree filtered by the variables
 * visitor. Only after all lists are scanned are the collected variables removed through the watch
 * logic control. The view is then refreshed for the ids of the lists that changed.
 */
package com.dravera.pas.iec1131.debug.gui.variablewatch;

import com.dravera.pas.iec1131.debug.logic.common.DebugInstanceTreeOrganiser;
import com.dravera.pas.iec1131.debug.logic.common.DebugLogicUtilities;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableWatchLogicControl;
import com.dravera.pas.iec1131.debug.model.WatchList;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.iec1131.logic.treehierarchy.FilterVariablesVisitor;
import com.dravera.pas.iec1131.logic.utils.IDebugInfoFinder;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.PBaseObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class VariableWithinListFinder implements IDebugInfoFinder {

	public void updateVWList(Program rootPOU, HashSet<Program> pous,
			boolean certified) {
		List<WatchList> vwList = VariableWatchLogicControl.getInstance()
				.getLists();
		List<String> affectedListsID = new ArrayList<String>();
		HashMap<WatchList, List<WatchedVariable>> affectedLists = new HashMap<WatchList, List<WatchedVariable>>();
		// A list is recorded only when at least one of its variables is missing; if two lists
		// share an id, only the first one met is recorded and pruned.
		for (WatchList variableList : vwList) {
			List<WatchedVariable> variableToRemove = new ArrayList<WatchedVariable>();
			List<WatchedVariable> watchVariables = variableList.getVariables();
			findVariableInDebugTree(watchVariables, variableToRemove);
			if (!variableToRemove.isEmpty()
					&& !affectedListsID.contains(variableList.getId())) {
				affectedListsID.add(variableList.getId());
				affectedLists.put(variableList, variableToRemove);
			}
		}
		// Removal waits until every list has been scanned, so no list is changed while its
		// variables are still being walked.
		if (!affectedListsID.isEmpty()) {
			Set<WatchList> watchList = affectedLists.keySet();
			for (WatchList list : watchList) {
				List<WatchedVariable> totalListVariableToRemove = affectedLists
						.get(list);
				VariableWatchLogicControl.getInstance()
						.removeVariablesFromList(totalListVariableToRemove,
								list);		
			}
			WatchViewController.getInstance().updateView(affectedListsID);
		}
	}

	private void findVariableInDebugTree(List<WatchedVariable> watchVariables,
			List<WatchedVariable> variableToRemove) {
		for (WatchedVariable var : watchVariables) {
			// as the watch's sync does: a variable kept by an IEC 61131 link takes the instance path of
			// the node with its link (a list read back from the project holds only its link's path);
			// one the debug instance tree does not hold is left as it is
			if (var.getLink() != null && var.getLink().getDomain() == Link.Domain.IEC1131
					&& !VariableWatchLogicControl.setDebugInstancePath(var, DebugInstanceTreeOrganiser.getInstance().getInstanceTree(true))) {
				// continue also skips the recursion below, so the children of such a variable are
				// not checked either.
				continue;
			}
			List<String> instancePaths = new ArrayList<String>(
					var.getInstancePath());
			instancePaths = DebugLogicUtilities
					.transformIPathToGuiIPath(instancePaths);
			// A new tree is fetched for each variable because filter prunes the tree it is given
			// and reads its result from that same tree.
			IPlatformInstanceTreeNode root = getInstanceTree();
			if (root != null) {
				IPlatformInstanceTreeNode node = filter(instancePaths, root);
				if (node == null) {
					variableToRemove.add(var);
				}
			}
			// Children are checked even when their parent is already marked, so a parent and its
			// children may all land in the removal list.
			if (!var.getChildren().isEmpty()) {
				List<WatchedVariable> watchChildren = new ArrayList<WatchedVariable>();
				for (PBaseObject children : var.getChildren()) {
					WatchedVariable child;
					child = (WatchedVariable) children;
					watchChildren.add(child);
				}
				findVariableInDebugTree(watchChildren, variableToRemove);
			}
		}
	}

	/**
	 * Returns null when the organiser holds no tree, and in that case no variable is marked for
	 * removal.
	 */
	private IPlatformInstanceTreeNode getInstanceTree() {
		IPlatformInstanceTreeNode root = DebugInstanceTreeOrganiser
				.getInstance().getClonedInstanceTree();
		if (root != null) {
			FilterVariablesVisitor filter = new FilterVariablesVisitor(true);
			root.apply(filter);
		}
		return root;
	}

	/**
	 * The path is joined into one string for the organiser's filter; a root left with no children
	 * means the path was not found, and null is returned.
	 */
	private IPlatformInstanceTreeNode filter(List<String> iPaths,
			IPlatformInstanceTreeNode determinedTree) {
		if (determinedTree != null) {
			String iPath = DebugLogicUtilities.arrayToString(iPaths);
			DebugInstanceTreeOrganiser.getInstance().filter(
					determinedTree, iPath);
			if (!determinedTree.getChildren().isEmpty()) {
				return determinedTree;
			}
		}
		return null;
	}
}
