/*
 * Finds the instance tree nodes that belong to one POU, using the AST element resolved for that
 * POU at construction. Nodes carrying an IInstanceTreeNode match when their element is that same
 * object. Other nodes match by the POU's name in one of three ways: as a runtime program, as the
 * global variables node when the POU is a global declaration block, or as a function block
 * instance according to the instance tree service. Matches are gathered into a set. With
 * stopAtFirst, no node visited after the first match descends into its children.
 */
package com.dravera.pas.iec1131.debug.logic.common;

import com.dravera.pas.hal.astvisitors.PouNameGetter;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.instancetree.IInstanceTreeNode;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.logic.treehierarchy.InstanceTreeUtils;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.RuntimeProgram;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeVisitor;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IInstanceTreeService;

import java.util.HashSet;

/**
 * Collects the instance tree nodes that belong to a given POU, optionally
 * stopping the descent once a node has been found.
 */
public class FindNodeByPOUVisitor extends PlatformInstanceTreeVisitor {

	/**
	 * The program model we are interested in.
	 */
	private PElem _pouOfInterest;

	/**
	 * The found nodes
	 */
	private HashSet<PlatformInstanceTreeNode> _nodesFound;

	private boolean _stopAtFirst = false;

	public FindNodeByPOUVisitor(final POU lookFor, final boolean stopAtFirst){
		super();
		// The comparison in visit uses ==, so this exact AST object must be kept.
		_pouOfInterest = AccessHalUtility.getInstance().getCorrrectAstNode(lookFor);
		_stopAtFirst = stopAtFirst;
	}

	public void visit(final PlatformInstanceTreeNode node_p) {
		// check for call
		if (node_p.getNode() instanceof IInstanceTreeNode) {

			if (InstanceTreeUtils.getElemForPITNode((IInstanceTreeNode) node_p.getNode()) == _pouOfInterest) {

				addToList(node_p);
			}
		} else {

			// The POU name is read anew for each visited node by applying the name getter to the
			// AST element.
			PouNameGetter png = new PouNameGetter();
			_pouOfInterest.apply(png);

			// check for program name
			if (node_p.getNode() instanceof RuntimeProgram) {

				if (((RuntimeProgram) node_p.getNode()).getName().equalsIgnoreCase(png.getName())) {
					addToList(node_p);
				}

			} else if (_pouOfInterest instanceof AGlobalDeclarationsElem &&
					node_p.getName().equalsIgnoreCase(ResourceMessages.GLOBAL_VARIABLES)) {
				// check for global variables nodes
				addToList(node_p);

			} else if (!(node_p.getNode() instanceof IInstanceTreeNode)) {
				// When the service is not available, this match is skipped.
				IInstanceTreeService service = (IInstanceTreeService) PASServicePlugin.getPASService(IInstanceTreeService.class
						.getName());
				if (service != null && service.isBlockInstanceOfName(node_p, png.getName())) {
					// This is the function block top level node
					addToList(node_p);
				}
			}
		}

		// Once a node has been found with stopAtFirst set, _nodesFound is non-null, so descent
		// stops.
		if (!_stopAtFirst || (_stopAtFirst && _nodesFound == null)){
			super.visit(node_p);
		}
	}

	private void addToList(final PlatformInstanceTreeNode node_p) {
		if (_nodesFound==null){
			_nodesFound = new HashSet<PlatformInstanceTreeNode>();
		}
		_nodesFound.add(node_p);
	}

	/**
	 * Returns null, not an empty set, when nothing matched.
	 */
	public HashSet<PlatformInstanceTreeNode> getFoundNodes(){
		return _nodesFound;
	}
}
