/*
 * Gives one shared organiser whose findNode maps a node onto its counterpart in the tree from
 * getInstanceTree(true), by running FindVariableFromNodeVisitor from that tree's root.
 */
package com.dravera.pas.iec1131.debug.logic.powerflow;

import com.dravera.pas.iec1131.debug.logic.common.DebugInstanceTreeOrganiser;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;

import org.apache.log4j.Logger;

/**
 * Runtime plugin client request to retrieve an instance tree for runtime editors.  
 *
 */

public class PowerFlowInstanceTreeOrganiser extends DebugInstanceTreeOrganiser {
	private static Logger _logger = null;
	
	public static Logger getLogger()
	{
		if (_logger == null)
		{
			_logger = PlatformCorePlugin.getLogger(PowerFlowInstanceTreeOrganiser.class);
		}
		
		return _logger;
	}
	
	private static PowerFlowInstanceTreeOrganiser _organiser;
	
	/**
	 * The organiser is created on the first call and the same object is returned afterwards; the
	 * logger above is obtained in the same lazy way.
	 */
	public static PowerFlowInstanceTreeOrganiser getInstance()
	{
		if (_organiser == null)
		{
			_organiser = new PowerFlowInstanceTreeOrganiser();
		}
		
		return _organiser;
	}
	
	public IPlatformInstanceTreeNode findNode(IPlatformInstanceTreeNode node)
	{
		IPlatformInstanceTreeNode root = getInstanceTree(true);
		FindVariableFromNodeVisitor visitor = new FindVariableFromNodeVisitor(node);
		root.apply(visitor);
		// Null when no node in that tree has the same complete instance path as the argument.
		return visitor.getVariableNode();
	}
	
}
