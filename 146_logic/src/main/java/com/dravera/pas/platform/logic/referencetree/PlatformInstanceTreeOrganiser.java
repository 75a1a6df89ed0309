/*
 * Fills the execution nodes of an instance tree with the children of their program's own instance
 * tree. A single shared organiser is created lazily, and its logger is also created only when
 * first asked for.
 */
package com.dravera.pas.platform.logic.referencetree;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecutionType;

import org.apache.log4j.Logger;

/**
 * Singleton that fills the instance tree of execution nodes
 * with the children of their program's instance tree.
 */
public class PlatformInstanceTreeOrganiser {
	private static Logger _logger = null;

	public static String NETWORK = "NETWORK";
	private static PlatformInstanceTreeOrganiser _organiser;

	public static Logger getLogger() {
		if (_logger == null)
			_logger = PlatformCorePlugin.getLogger(PlatformInstanceTreeOrganiser.class);
		return _logger;
	}
	
	/**
	 * Created on the first call and reused by every later call.
	 */
	public static PlatformInstanceTreeOrganiser getInstance() {
		if (_organiser == null)
			_organiser = new PlatformInstanceTreeOrganiser();
		return _organiser; 
	}
	
	/**
	 * Only the direct children of resourceNode are checked. A child whose node is an IMExecution
	 * with a non-null type reference gets the children of that type's tree appended, but only
	 * while it has no children of its own, so repeated calls do not add the same children twice.
	 */
	public void addRTPChildren(IPlatformInstanceTreeNode resourceNode) {
		for(IPlatformInstanceTreeNode rtpNode : resourceNode.getChildren()) {
			if (rtpNode.getNode() instanceof IMExecution) {
				IMExecution rtp = (IMExecution) rtpNode.getNode();
				IMExecutionType program = rtp.getTypeRef();
				if (program != null) {
					//TODO  check if program.getInstanceTree() return null if not => avoid the check below
					if (rtpNode.getChildren().isEmpty()) {
						// The type's instance tree is cast to IPlatformInstanceTreeNode. A null
						// tree or a null child list adds nothing.
						IPlatformInstanceTreeNode programTree = (IPlatformInstanceTreeNode) program.getInstanceTree();
						if (programTree != null && programTree.getChildren() != null)
							for (IPlatformInstanceTreeNode programChild: programTree.getChildren()) {
								rtpNode.addChild(programChild);
							}
					}
				}
			}
		}
	}

}
