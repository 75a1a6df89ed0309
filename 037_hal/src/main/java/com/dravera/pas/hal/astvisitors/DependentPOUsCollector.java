package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AExternalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionRef;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AIOVariables;
import com.dravera.pas.hal.iec1131parsers.node.AInputVariables;
import com.dravera.pas.hal.iec1131parsers.node.AOutputVariables;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.ATempVariables;
import com.dravera.pas.hal.iec1131parsers.node.ATypeSection;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedTypeSection;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.Collection;
import java.util.HashSet;

/**
 * <p>This Visitor provides dependent pous of selected pou or function.</p>
 *
 */
public class DependentPOUsCollector extends DepthFirstAdapter {
	/**
	 * Collects the POU and function elements the visited element depends on, through user-defined
	 * variable types and function references. The overridden sections below are skipped, so their
	 * contents add nothing.
	 */
	private Collection<PElem> _dependentTypes = null;
	
	/**
	 * <p>Create new DependentPOUsCollector.</p>
	 */
	public DependentPOUsCollector() {
		_dependentTypes = new HashSet<>();
	}
	
	/** {@inheritDoc} */
	@Override
	public void caseAUserDefinedVariable(AUserDefinedVariable node) {
		// Nodes marked with a recursion error are not followed.
		if (node.getType() != null && node.getType().getNode() != null
				&& !Utilities.hasErrorOfType(node, ErrorCodes.RECURSION_ERROR)) {
			Node parent = node.getType().getNode().parent();
			if (parent instanceof APouElem) {
				// The type node is descended into only on first insertion, so each element is
				// traversed at most once and cyclic references end.
				if (!addPElem((APouElem) parent)) {
					node.getType().getNode().apply(this);
				}
			}
		}
	}

	/** {@inheritDoc} */
	@Override
	public void caseAExternalVariables(AExternalVariables node) {
		// ignore
	}
	
	/** {@inheritDoc} */
	@Override
	public void caseAIOVariables(AIOVariables node) {
		// ignore
	}

	/** {@inheritDoc} */
	@Override
	public void caseAInputVariables(AInputVariables node) {
		// ignore
	}
	
	/** {@inheritDoc} */
	@Override
	public void caseAOutputVariables(AOutputVariables node) {
		// ignore
	}

	/** {@inheritDoc} */
	@Override
	public void caseATempVariables(ATempVariables node) {
		// ignore
	}

	/** {@inheritDoc} */
	@Override
	public void caseAFunctionRef(AFunctionRef funcRef) {
		if (!Utilities.hasErrorOfType(funcRef, ErrorCodes.RECURSION_ERROR)) {
			if (funcRef.getFunctionDefinition() != null) {
				TextNode parent = funcRef.getFunctionDefinition();
				
				// Only definitions inside an AFunctionElem count. The whole element is visited on
				// its first insertion.
				PElem containingElem = Utilities.getContainingElem(parent);
				if (containingElem instanceof AFunctionElem) {
					if (!addPElem((AFunctionElem) containingElem)) {
						containingElem.apply(this);
					}
				}
			}
		}
	}
	
	/** {@inheritDoc} */
	public void caseAGlobalVarSection(AGlobalVarSection node) {
		// ignore
	}

	/** {@inheritDoc} */
	@Override
	public void caseATypeSection(ATypeSection node) {
		// ignore
	}
	
	/** {@inheritDoc} */
	public void caseAUnrecognisedTypeSection(AUnrecognisedTypeSection node) {
		// ignore
	}
	
	/** {@inheritDoc} */
	public void caseAUnrecognisedVarSection(AUnrecognisedVarSection node) {
		// ignore
	}
	
	/**
	 * <p>Retrieve all dependent {@link APouElem} or {@link AFunctionElem} of current node.</p>
	 * @return collection of {@link PElem} of dependencies.
	 */
	public Collection<PElem> getDependentPElems() {
		// Returns the live collection, not a copy.
		return _dependentTypes;
	}
	
	/**
	 * <p>Set all dependent {@link PElem} of current node.</p>
	 * @param dependentTypes - collection of {@link PElem}.
	 */
	public void setDependentPElems(Collection<PElem> dependentTypes) {
		// The collection is used directly, and later additions go into it. Elements already
		// present count as visited and are not traversed again.
		_dependentTypes = dependentTypes;
	}
	
	/**
	 * <p>Checks if dependencies already contain this element.</p>
	 * @param elem - element to check.
	 * @return true if the element is already present, false otherwise.
	 */
	public boolean alreadyContains(PElem elem) {
		return _dependentTypes != null ? _dependentTypes.contains(elem) : false;
	}
	
	/**
	 * Returns true when the element was already present, which is the opposite of Set.add.
	 */
	private boolean addPElem(PElem pElem) {
		if (_dependentTypes.contains(pElem)) {
			return true;
		}
		_dependentTypes.add(pElem);
		return false;
	}
}
