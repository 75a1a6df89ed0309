package com.dravera.pas.iec1131.logic.treehierarchy.model;

import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;

/**
 * The invisible top node of a call tree or caller tree; the model root is its child.
 */
public class IEC1131CallsTreeNode extends PlatformInstanceTreeNode {

	public IEC1131CallsTreeNode() {
		super(null);
	}
}
