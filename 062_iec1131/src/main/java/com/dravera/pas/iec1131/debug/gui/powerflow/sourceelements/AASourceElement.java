/*
 * Holds one piece of source text that can be watched while debugging, together with the displayers
 * attached to it, the parse-tree node it came from and a Link that is resolved lazily. Subclasses
 * decide how displayers are added and removed. When a displayer is disposed,
 * handleDisplayerDisposeListener drops it from _displayers. The Link from getLink feeds
 * createWatchedVariables, which keeps one WatchedVariable per Link in a shared map and watch list,
 * and findITNode, which finds the matching instance-tree node.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements;

import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.iec1131.debug.gui.powerflow.displayers.AADisplayer;
import com.dravera.pas.iec1131.debug.gui.powerflow.displayers.IDisplayerDisposeListener;
import com.dravera.pas.iec1131.debug.logic.common.LinkFromASTNodesUtility;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableWatchLogicControl;
import com.dravera.pas.iec1131.debug.model.WatchList;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.iec1131.debug.model.impl.ModelFactoryImpl;
import com.dravera.pas.iec1131.logic.treehierarchy.visitors.PITUtils;
import com.dravera.pas.iec1131.logic.treehierarchy.visitors.PITVisitorNodeFinderBasedOnLink;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class AASourceElement<T extends AADisplayer> {

	protected String _type;
	protected List<T> _displayers = new ArrayList<T>();
	protected TextNode _node;

	private Link _link;

	abstract public void addDisplayer(T disp);

	abstract public void removeDisplayer(T disp);

	public String getType() {
		return _type;
	}

	public void setType(String type) {
		_type = type;
	}

	public List<T> getDisplayers() {
		return _displayers;
	}

	/**
	 * Removes the displayer that reported disposal, so it no longer appears in getDisplayers.
	 */
	public void handleDisplayerDisposeListener(AADisplayer displayer,
			IDisplayerDisposeListener.DisplayerDisposeEvent event) {
		_displayers.remove(displayer);
	}

	public TextNode getAstNodeExpression() {
		return _node;
	}

	public void setAstNodeExpression(TextNode node) {
		_node = node;
	}

	/**
	 * If the shared map already has an entry for link, that entry is returned, so repeated calls
	 * for one Link share a single WatchedVariable; a null link gives null.
	 */
	public WatchedVariable createWatchedVariables(final Link link, final Map<Link, WatchedVariable> _watchedNodesMap,
			final WatchList _watchList) {
		WatchedVariable newVar;

		if (link != null) {
			if (_watchedNodesMap.get(link) != null) {
				return _watchedNodesMap.get(link);
			}
			newVar = ModelFactoryImpl.init().createWatchedVariable();
			newVar.setDisplayedFormat(ModelFactoryImpl.init().createDisplayedFormat());
			newVar.setLink(link);
			// The new variable goes to the front of the watch list only while the list holds fewer
			// than 499 entries. At 499 or more it is still created and put into the map, but it is
			// not added to the list.
			if (_watchList.getVariables().size() < 499) {
				VariableWatchLogicControl.getInstance().addVariableToWatchListWithIndex(newVar, _watchList, 0);
			}
			_watchedNodesMap.put(link, newVar);
			return newVar;

		} else {

			return null;
		}
	}

	public Link getLink(IPlatformInstanceTreeNode pouRoot) {
		// Resolved from the parse-tree node on first use and then cached. A null result is not
		// cached, so it is looked up again on the next call.
		if (_link == null) {
			final TextNode node = getAstNodeExpression();
			_link = LinkFromASTNodesUtility.getLinkForVarReference(pouRoot, node, true);
		}
		return _link;
	}

	public IPlatformInstanceTreeNode findITNode(IPlatformInstanceTreeNode pouRoot) {
		final Link link = getLink(pouRoot);
		final PITVisitorNodeFinderBasedOnLink nodeFinder = new PITVisitorNodeFinderBasedOnLink(link);
		// Walks from pouRoot up to its root, then searches that tree for the node that matches the
		// Link.
		PITUtils.reverseUpToRootNode(pouRoot).apply(nodeFinder);
		return nodeFinder.getFoundNode();
	}
}
