/*
 * Gathers the elements a given element depends on. It finds that element's nodes in a use tree,
 * runs one DependentDDTCollector from each of them, and merges the results, optionally adding the
 * element itself. The use tree comes from the constructor; if none was given, it is fetched from
 * the element's controller and kept for later calls.
 */
package com.dravera.pas.hal.pouusetree.visitors;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.pouusetree.IPOUUsageNode;

import java.util.HashSet;

public class DependentPOUandDDTCollector {

	IPOUUsageNode useTree = null;
	
	public DependentPOUandDDTCollector (IPOUUsageNode useTree){
		this.useTree = useTree;
	}
	
	public DependentPOUandDDTCollector (){
	}

	public HashSet<PElem> getDependentPOUandDDTs(boolean includeSelf,
			PElem astElement, boolean calculateLibs) {
		HashSet<PElem> foundDependentPouEements = null;

		//get the useTree if we don't already have one
		if (useTree == null){
			// The cast assumes the element's controller is an AstController, and the fetched tree
			// stays cached in the field.
			useTree = ((AstController)astElement.getAstControllerFor()).getUseTreeProxy().getUseTree();
		}
		
		// retrieve all the dependent pous (function, function blocks)
		// including the dependent types
		DependentDDTCollector depDepTypeCollector = new DependentDDTCollector(
				calculateLibs);

		POUUseNodeFinderBasedAstNode elemFinder = new POUUseNodeFinderBasedAstNode(
				astElement);
		this.useTree.apply(elemFinder);
		HashSet<IPOUUsageNode> foundNodes = elemFinder.getFoundNodeList();
		// The result set stays null when no node is found and includeSelf is false.
		if ((foundNodes != null && foundNodes.size() > 0) || includeSelf) {
			foundDependentPouEements = new HashSet<PElem>();
		}

		for (IPOUUsageNode currUseNode : foundNodes) {
			currUseNode.apply(depDepTypeCollector);
			foundDependentPouEements.addAll(depDepTypeCollector
					.getDependentDDTsAndFunctions());
		}
		if (includeSelf) {
			foundDependentPouEements.add(astElement);
		}
		return foundDependentPouEements;
	}

	public HashSet<PElem> getDependentPOUandDDTs(boolean includeSelf,
			PElem astElement) {
		return getDependentPOUandDDTs(includeSelf, astElement, false);
	}
}
