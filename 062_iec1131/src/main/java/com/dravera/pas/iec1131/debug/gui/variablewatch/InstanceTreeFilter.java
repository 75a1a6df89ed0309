/*
 * Viewer filter that keeps every element except instance-tree nodes whose child list is null or
 * whose AST node is not a PPou.
 */
package com.dravera.pas.iec1131.debug.gui.variablewatch;

import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.iec1131parsers.node.PPou;
import com.dravera.pas.iec1131.logic.treehierarchy.model.IEC1131InstanceTreeNode;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

public class InstanceTreeFilter extends ViewerFilter
{

	@Override
	public boolean select(Viewer pViewer, Object pParentElement, Object pElement)
	{
		if (pElement instanceof IEC1131InstanceTreeNode)
		{
			IEC1131InstanceTreeNode pitNode = (IEC1131InstanceTreeNode) pElement;
			if(pitNode.getChildren() == null)
			{
				return false;
			}
			// Requires getNode() to return an IITNode, and keeps the node only if the AST node
			// behind it is a program organisation unit node.
			if(!(((IITNode) pitNode.getNode()).getASTNode() instanceof PPou))
			{
				return false;
			}
		}
		return true;
	}

}
