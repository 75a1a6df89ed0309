/*
 * Walks a use tree and, for each element node reached, collects the element itself, the elements
 * declaring the types it uses, and the global declarations its external variables refer to. The
 * constructor flag controls library filtering: nodes named as external-library POUs are skipped
 * whole, and type-declaring library elements are dropped. Results accumulate across the walk and
 * are read through the getters; reset clears them so the visitor can be reused.
 */
package com.dravera.pas.hal.pouusetree.visitors;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.POUDependentTypesCollector;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.pouusetree.IPOUUsageNode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;

public class DependentPOUandGlobalCollector extends POUUsageTreeVisitor {

	private boolean includeLibraryElements = false;
	private AstController astController = null;
	private HashSet<PElem> pouElems = null;
	private HashSet<PVariable> dependentGlobals;
	private POUDependentTypesCollector typesCollector = new POUDependentTypesCollector();

	public DependentPOUandGlobalCollector(boolean includeLibraryElements,
			AstController astController) {
		super();
		this.includeLibraryElements = includeLibraryElements;
		this.astController = astController;

	}

	@Override
	public void inPOUUsageNode(IPOUUsageNode useNode) {
		super.inPOUUsageNode(useNode);
	}

	@Override
	public void casePOUUsageNode(IPOUUsageNode useNode) {

		// The subtree is walked before this node's own data is gathered, so a node is collected
		// after its children.
		super.casePOUUsageNode(useNode);
		if (useNode.getASTNode() != null
				&& useNode.getASTNode() instanceof PElem) {
			// The set is created lazily, so getDependentPouElems returns null until an element
			// node is visited.
			if (this.pouElems == null) {
				this.pouElems = new HashSet<PElem>();
			}

			// if we don't want to include library elements, skip the node
			// for POUs in external libraries
			if (!includeLibraryElements
					&& astController.getLibManager()
							.isPOUInExternalLibraryByName(useNode.getNodeName())) {
				// Returning here also skips this node's types and externals, although its children
				// were already walked above.
				return;
			}

			// collect all the types (as INodes from SourceFile) that are
			// reachable from this node
			this.pouElems.add((PElem) useNode.getASTNode());

			// add types to the pouElems
			this.typesCollector.reset();
			useNode.getASTNode().apply(this.typesCollector);
			Collection<IType> typesReachableFormElem = this.typesCollector
					.getTypes();
			if (typesReachableFormElem != null) {
				for (IType currType : typesReachableFormElem) {
					PElem pousElement = Utilities.getContainingElem(currType
							.getNode());
					if (includeLibraryElements
							|| !Utilities.isLibraryElement(pousElement,
									pousElement.getAstControllerFor())) {
						this.pouElems.add(pousElement);
					}
				}
			}

			// Externals are grouped in lists under string keys. Only their global declarations
			// matter here, and an external with no global declaration is ignored.
			HashMap<String, ArrayList<PExternalVariable>> externalsFor = this.astController
					.getVariableDeclCollectorProxy().getExternalsFor(
							(TextNode) useNode.getASTNode());
			if (externalsFor != null) {
				for (ArrayList<PExternalVariable> externalSet : externalsFor
						.values()) {
					for (PExternalVariable externalVar : externalSet) {
						PVariable globalVarContainer = externalVar
								.getGlobalDecl();
						if (globalVarContainer != null) {
							if (this.dependentGlobals == null) {
								this.dependentGlobals = new HashSet<PVariable>();
							}
							// The set removes duplicates when several POUs refer to the same
							// global.
							this.dependentGlobals.add(globalVarContainer);
						}

					}
				}
			}

		}
	}

	@Override
	public void outPOUUsageNode(IPOUUsageNode useNode) {
		super.outPOUUsageNode(useNode);
	}

	public HashSet<PVariable> getDependentGlobals() {
		return dependentGlobals;
	}

	public HashSet<PElem> getDependentPouElems() {
		return this.pouElems;
	}

	@Override
	public void reset() {
		super.reset();
		// The sets are cleared rather than dropped, so after a reset the getters return empty sets
		// instead of null, and any set returned earlier is emptied too.
		if (this.pouElems != null)
			this.pouElems.clear();
		if (this.dependentGlobals != null)
			this.dependentGlobals.clear();
	}

}
