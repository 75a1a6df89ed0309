package com.dravera.pas.hal.pouusetree.visitors;

import com.dravera.pas.hal.astvisitors.POUDependentTypesCollector;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AAspect;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.pouusetree.IPOUUsageNode;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Collects the types used by the starting element and by function elements below it, and the
 * outside elements those depend on.
 */
public class DependentDDTCollector extends POUUsageTreeVisitor {
	private boolean includeLibraryElements = false;
	/**
	 * the nodes of the dependent pous/types that lie outside the starting
	 * element
	 */
	private HashSet<TextNode> dependentNodes;

	private POUDependentTypesCollector typesCollector = new POUDependentTypesCollector();

	/**
	 * Map to hold the PouElement and the types that it uses.
	 */
	private HashMap<PElem, HashSet<IType>> pouToDdtMap = new HashMap<PElem, HashSet<IType>>();

	public DependentDDTCollector(boolean includeLibraryElements) {
		super();
		this.includeLibraryElements = includeLibraryElements;
	}

	private PElem containingElem;

	@Override
	public void inPOUUsageNode(IPOUUsageNode useNode) {
		// the element containing the first visited node is the starting element
		if (containingElem == null) {
			// The first visited node fixes the starting element until reset; its AST node must be
			// a TextNode for the cast.
			containingElem = Utilities.getContainingElem((TextNode) useNode
					.getASTNode());
		}
		super.inPOUUsageNode(useNode);
	}

	@Override
	public void casePOUUsageNode(IPOUUsageNode useNode) {
		// Children are visited first, so this node's types are collected after its subtree's.
		super.casePOUUsageNode(useNode);
		if (useNode.getASTNode() instanceof AAspect) {
			// no aspects caught
		} else if (useNode.getASTNode() != null) {
			boolean sameAsContainingElem = containingElem.equals(useNode.getASTNode());
			// Only the starting element itself and function elements have their types collected;
			// other POUs are passed through.
			if (sameAsContainingElem || (useNode.getASTNode() instanceof AFunctionElem)) {
				if (this.dependentNodes == null) {
					this.dependentNodes = new HashSet<TextNode>();
				}
				// collect all the types (as INodes from SourceFile) that are
				// reachable from this node
				this.typesCollector.reset();
				useNode.getASTNode().apply(this.typesCollector);
				// A repeated visit of the same element replaces its map entry.
				this.pouToDdtMap.put((PElem) useNode.getASTNode(),this.typesCollector.getTypes());
				if (this.typesCollector.getTypes() != null) {
					for (IType currType : this.typesCollector.getTypes()) {
						addDependentNode(currType.getNode());
					}
				}
				// The element is recorded too; addDependentNode drops it when it is the starting
				// element.
				addDependentNode((PElem) useNode.getASTNode());
			}
		}
	}

	private void addDependentNode(TextNode currType) {
		// only add the node if its containing element is not the
		// starting element
		if (this.containingElem != null
				&& !containingElem.equals(Utilities
						.getContainingElem(currType))) {
			this.dependentNodes.add(currType);
		}
	}

	@Override
	public void outPOUUsageNode(IPOUUsageNode useNode) {
		/** this.containingElem is reset in the reset method */
		super.outPOUUsageNode(useNode);
	}

	public HashMap<PElem, HashSet<IType>>  getPOUToDDTMap() {
		// With libraries included the live map is returned; otherwise a filtered copy drops
		// library keys and library types from each set.
		if (includeLibraryElements) {
			return this.pouToDdtMap;
		} else {
			if (this.pouToDdtMap != null) {
				HashMap<PElem, HashSet<IType>> pouToDdtMapWithoutLibraries = new HashMap<PElem, HashSet<IType>>();
				for (PElem containingNode : pouToDdtMap.keySet()) {
					if (!Utilities.isLibraryElement(containingNode,containingNode.getAstControllerFor())) {
						HashSet<IType> types = new HashSet<IType>();
						// A null type set becomes an empty set in the copy.
						if (pouToDdtMap.get(containingNode) != null) {
							for (IType dep : pouToDdtMap.get(containingNode)) {
								if (!Utilities.isLibraryElement(dep.getNode(),dep.getNode().getAstControllerFor())) {
									types.add(dep);
								}
							}
						}
						pouToDdtMapWithoutLibraries.put(containingNode, types);
					}
				}
				return pouToDdtMapWithoutLibraries;
			} else {
				return null;
			}
		}
	}


	/**
	 * 
	 * @return the set of pou and type elements
	 */
	public HashSet<PElem> getDependentDDTsAndFunctions() {
		HashSet<PElem> elems = null;
		// Null if no qualifying node was visited; results accumulate across reuses because reset
		// keeps dependentNodes.
		if (dependentNodes != null) {
			elems = new HashSet<PElem>(dependentNodes.size());
			if (includeLibraryElements){
				// library elements are included without checking
				for (TextNode currNode : dependentNodes) {
					PElem containingElem = Utilities.getContainingElem(currNode);
					elems.add(containingElem);
				}
			} else {
				// skip library elements
				for (TextNode currNode : dependentNodes) {
					if (!Utilities.isLibraryElement(currNode,currNode.getAstControllerFor())){
						PElem containingElem = Utilities.getContainingElem(currNode);
						elems.add(containingElem);
					}
				}
			}
		}
		return elems;
	}

	@Override
	public void reset() {
		super.reset();
		// Only the starting element is forgotten; dependentNodes and pouToDdtMap keep their
		// contents.
		this.containingElem = null;
		return;
	}

}
