package com.dravera.pas.hal.pouusetree.visitors;

import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.pouusetree.IPOUUsageNode;

/**
 * Class that contains simple methods related to visiting the POU usage / use tree.
 * 
 * 
 */
public class UseTreeUtils {

	/**
	 * Returns the associated POUUsageNode of a POU.
	 * @param node the AST element of the POU
	 * @param usageTree the use tree to search in
	 * @return the first found usage node or null if none was found
	 */
	public static IPOUUsageNode findUseTreeNodeForPOU(PElem node, IPOUUsageNode usageTree){
		POUUseNodeFinderBasedAstNode finder = new POUUseNodeFinderBasedAstNode(node);
		// usageTree must be non-null; a null tree throws NullPointerException here.
		usageTree.apply(finder);
		// A null list and an empty list both give null. With several matches, only the first in
		// iteration order is returned.
		if(finder.getFoundNodeList() != null && !finder.getFoundNodeList().isEmpty()) {
			return finder.getFoundNodeList().iterator().next();
		}
		return null;
	}
}
