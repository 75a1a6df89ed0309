package com.dravera.pas.iec1131.debug.logic.synchronisation.visitors;

import com.dravera.pas.hal.iec1131parsers.node.AGlobalVariables;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.instancetree.IInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeVisitor;

/**
 * Finds the instance tree node of the global variable with the given name (compared ignoring
 * case) and stops at the first one.
 */
public class FindGlobalVariableFromNameVisitor extends PlatformInstanceTreeVisitor {

	private final String _variableName;

	private IPlatformInstanceTreeNode _variableNode;

	public FindGlobalVariableFromNameVisitor(String variableName) {
		_variableName = variableName;
	}

	@Override
	public void inPITreeNode(PlatformInstanceTreeNode node) {
		if (node.getNode() instanceof IInstanceTreeNode && node.getName() != null
				&& node.getName().equalsIgnoreCase(_variableName)) {
			Node astNode = ((IInstanceTreeNode) node.getNode()).getASTNode();
			if (astNode != null && (Object) astNode.parent() instanceof AGlobalVariables) {
				_variableNode = node;
				setStopVisiting();
			}
		}
	}

	/**
	 * @return the node found, or null
	 */
	public IPlatformInstanceTreeNode getVariableNode() {
		return _variableNode;
	}
}
