package com.dravera.pas.hal.calltree;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.calltree.visitors.CTVisitorPathToCollector;
import com.dravera.pas.hal.calltree.visitors.CTVisitorRemoveBranchesBelow;
import com.dravera.pas.hal.calltree.visitors.CallTreePrintWalker;
import com.dravera.pas.hal.calltree.visitors.CallTreeVisitorNodeFinder;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * This builder builds the calltree containing only paths leading to the the
 * requested POU.
 * 
 */

public class CallTreeToBuilder {

	private AstController _astController = null;
	private ICallTreeNode _root = null;
	private boolean _debug = false;

	public CallTreeToBuilder(ICallTreeNode callTree) {
		_root = callTree;
	}

	public CallTreeToBuilder(AstController astController) {
		_astController = astController;
	}

	/**
	 * Builds the calltree with only the paths leading to the pou specified with
	 * the pouname parameter.
	 * 
	 * @param pouName
	 * @param dummyroot
	 */
	public ICallTreeNode buildCallTreeTo(String pouName, String dummyroot) {
		// The tree is built from the AST on every call. The filters below change _root in place,
		// so a tree passed to the constructor stays pruned after a call.
		if (_astController != null) {
			CallTreeFromBuilder calltreefrom = new CallTreeFromBuilder(
					_astController, dummyroot);
			_astController.apply(calltreefrom);
			_root = calltreefrom.getCallTree();
		}
		
		if(_debug) {
			System.out.println("CallTreeToBuilder.java  buildCallTreeTo : OrigTree ");
			CallTreePrintWalker printtree = new CallTreePrintWalker();
			_root.apply(printtree);
		}

		CallTreeVisitorNodeFinder visNodeFinder = new CallTreeVisitorNodeFinder(
				pouName);
		_root.apply(visNodeFinder);

		List<ArrayList<ICallTreeNode>> _paths = null;

		CTVisitorPathToCollector pathcollector = new CTVisitorPathToCollector(
				_root);

		// A null found list returns null. A found list without paths returns the tree unpruned.
		if (visNodeFinder.getFoundNodeList()!= null) {

			for (ICallTreeNode found : visNodeFinder.getFoundNodeList()) {
				found.applyUp(pathcollector);
			}

			// If no path found for the pou no PathCollector would have set the
			// paths
			if (pathcollector.getPaths() != null
					&& pathcollector.getPaths().size() > 0) {
				
				if(_debug) {	
					for(String path : pathcollector.getPathsAsStrings()) {
						System.out.println("CallTreeToBuilder.java  buildCallTreeTo " + path);
					}
				}

				_paths = pathcollector.getPaths();

				// The union of all path nodes. A node shared by several paths is kept once.
				LinkedHashSet<ICallTreeNode> keepnodes = new LinkedHashSet<ICallTreeNode>();
				ArrayList<ICallTreeNode> leavesofpaths = new ArrayList<ICallTreeNode>(
						_paths.size());

				for (ArrayList<ICallTreeNode> path : _paths) {

					for (ICallTreeNode ct : path) {
						keepnodes.add(ct);
					}

					// The last node of each path is its leaf. Everything below a leaf is removed
					// afterwards.
					leavesofpaths.add(path.get(path.size() - 1));
				}

				CTVisitorTreeToFilter filterVisitor = new CTVisitorTreeToFilter(
						keepnodes);
				// Nodes off the paths are removed first. Only then are branches cut below the
				// leaves.
				_root.apply(filterVisitor);

				// now remove all branches below leaves of paths
				CTVisitorRemoveBranchesBelow branchRemover = new CTVisitorRemoveBranchesBelow(
						leavesofpaths);
				_root.apply(branchRemover);	
			}

			return _root;
		}
		return null;
	}
}
