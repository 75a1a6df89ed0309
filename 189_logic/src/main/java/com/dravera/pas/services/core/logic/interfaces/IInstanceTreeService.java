/*
 * Works on platform instance trees: it gets a root from any input, tests a node against a Link or
 * a block name, looks up variables by id, and supplies viewer filters per node.
 */
package com.dravera.pas.services.core.logic.interfaces;

import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.List;

import org.eclipse.jface.viewers.ViewerFilter;

public interface IInstanceTreeService {
   IPlatformInstanceTreeNode getRoot(Object input);

   boolean isNodeInInstanceTree(IPlatformInstanceTreeNode node, Link link);

   IMVariable getIMVariable(String id);

   boolean isBlockInstanceOfName(IPlatformInstanceTreeNode node, String blockName);

   List<ViewerFilter> getFilters(IPlatformInstanceTreeNode node, Object context);
}
