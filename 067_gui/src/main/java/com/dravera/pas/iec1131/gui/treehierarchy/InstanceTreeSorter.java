/*
 * Orders instance tree siblings by name, ignoring case, but only under the POUs folder (matched by
 * its label) or under a task node; every other pair compares as equal.
 */
package com.dravera.pas.iec1131.gui.treehierarchy;

import com.dravera.pas.iec1131.logic.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.logic.treehierarchy.model.IEC1131InstanceTreeNode;
import com.dravera.pas.platform.deployment2.deploymentModel.impl.TaskImpl;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;

/**
*<dl>
* <dt><b>Description:</b></dt>
*  <dt> This class sorts the children of the POUs folder and of task nodes
*  by name, ignoring case.</dt>
* </dl>
*/
public class InstanceTreeSorter extends ViewerSorter
{
	@Override
	public int compare(Viewer viewer, Object e1, Object e2)
	{
		// The cast expects every element to be a PlatformInstanceTreeNode, and only e1's parent is
		// checked, since the viewer compares children of one parent.
		PlatformInstanceTreeNode pNode = (PlatformInstanceTreeNode) e1;
		if(pNode.getParent() instanceof PlatformInstanceTreeNode
			&& (((PlatformInstanceTreeNode)pNode.getParent()).getLabel().equals(ResourceMessages.POUS_FOLDER) || ((PlatformInstanceTreeNode)pNode.getParent()).getNode() instanceof TaskImpl))
		{
			if(e1 instanceof IEC1131InstanceTreeNode && e2 instanceof IEC1131InstanceTreeNode)
			{
				// Both names are lowercased, so "Main" sorts before "motor".
				return ((IEC1131InstanceTreeNode) e1).getName().toLowerCase().compareTo(((IEC1131InstanceTreeNode) e2).getName().toLowerCase());
			}
		}
		return 0;
	}
}
