package com.dravera.pas.hal.internal.visitors;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.AParamVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.ASubVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Collects variable references in the order their visits complete. The types, var and global
 * declaration sections are overridden with empty bodies, so names that only appear in declarations
 * are never collected.
 */
public class AllVariableReferencesCollector extends DepthFirstAdapter {

	/*
	 * The list of collected variable references.
	 */
	private Set<TextNode> references = new LinkedHashSet<TextNode>();

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter#caseAVariableReference(com.dravera.pas.hal.iec1131parsers.node.AVariableReference)
	 */
	@Override
	public void caseAVariableReference(AVariableReference node) {
		// Children are visited first, so references nested inside this one, such as those in
		// sub-expressions, are added before the enclosing reference.
		super.caseAVariableReference(node);
		references.add(node);
	}

	/*
	 * This is overriden to make sure the variables part of the structure
	 * reference are also part of the collected references.
	 */
	@Override
	public void caseASubVariableReference(ASubVariableReference node) {
		super.caseASubVariableReference(node);
		// The field is taken only when it has a resolved type. Otherwise the foreign POU variable
		// is used, and if neither is present only what the traversal added is kept.
		if (node.getField() != null && node.getField().getType() != null) {
			references.add(node.getField());
		} else if (node.getForeignPouVar() != null)
			references.add(node.getForeignPouVar());

	}
	
	/* (non-Javadoc)
	 * @see com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter#caseAArrayVariableReference(com.dravera.pas.hal.iec1131parsers.node.AArrayVariableReference)
	 */
	@Override
	public void caseAArrayVariableReference(AArrayVariableReference node) {
		super.caseAArrayVariableReference(node);
		references.add(node);
	}
	
	/*
	 * Adding the parameter references to the collected references
	 */
	@Override
	public void caseAParamVariableReference(AParamVariableReference node) {
		// There is no super call, so nothing inside a parameter reference is traversed or
		// collected; only the reference itself is added.
		references.add(node);
	}

	/**
	 * List of the collected variable references or in other word the parameters
	 * provided to the format.
	 * 
	 * The type is LinkedHashSet to keep the order of the parameters.
	 * 
	 * @return
	 * 		A list of the {@link TextNode}s representing the reference
	 */
	public Set<TextNode> getReferencesList() {
		// Returns the live set, so later visits with this instance keep changing it.
		return references;
	}

	/*
	 * We will not go into the types section when checcking for variable
	 * references.
	 */
	@Override
	public void caseATypesElem(ATypesElem node) {
	}

	/*
	 * We will not go into the var section when checcking for variable
	 * references.
	 */
	@Override
	public void caseAVarSection(AVarSection node) {
	}

	/*
	 * We will not go into the global var section when checcking for variable
	 * references.
	 */
	@Override
	public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node) {
	}
}
