/*
 * Gathers the external-variable declarations of a POU into one insertion-ordered set. It also
 * follows variables whose type is a function block into that FB's declaration, and into the FBs
 * that FB uses. The walk is pruned: input, output, in-out, temp, code, types, comment and
 * global-declaration subtrees have empty overrides, so it reaches only external sections and
 * user-defined variables. Results pile up across apply calls until reset() clears the set.
 */
package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AComment;
import com.dravera.pas.hal.iec1131parsers.node.AExternalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.AIOVariables;
import com.dravera.pas.hal.iec1131parsers.node.AInputVariables;
import com.dravera.pas.hal.iec1131parsers.node.AOutputVariables;
import com.dravera.pas.hal.iec1131parsers.node.ATempVariables;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Collects all external variables in the given POU and in all further referenced FBs,
 * which are not declared in a globalVars - section.
 */
public class ExternalVarsGetter extends DepthFirstAdapter {

	/**
	 * The LinkedHashSet keeps first-seen order and drops an element equal to one it already holds,
	 * so reaching the same variables again adds no second entry for them.
	 */
	private final Collection<PExternalVariable> _externVars = new LinkedHashSet<PExternalVariable>();

	public Collection<PExternalVariable> getVars() {
		return _externVars;
	}

	public void reset() {
		_externVars.clear();
	}

	@Override
	public void caseAExternalVariables(AExternalVariables node) {
		List<PExternalVariable> externVarList = node.getExternalVariable();
		if (null != externVarList){
			for (PExternalVariable variable : externVarList) {
				_externVars.add(variable);
			}
		}
	}

	@Override
	public void caseAOutputVariables(AOutputVariables node) {
	}

	@Override
	public void caseAInputVariables(AInputVariables node) {
	}

	@Override
	public void caseAIOVariables(AIOVariables node) {
	}

	@Override
	public void caseATempVariables(ATempVariables node) {
	}

	@Override
	public void caseACodeSection(ACodeSection node) {
	}

	@Override
	public void caseATypesElem(ATypesElem node) {
	}

	@Override
	public void caseAUserDefinedVariable(AUserDefinedVariable node) {
		// A variable flagged with a recursion error is not followed, so a type marked as recursive
		// is not entered again from here.
		if (Utilities.hasErrorOfType(node, ErrorCodes.RECURSION_ERROR)) {
			return;
		}
		IType type = node.getType();
		// Only function-block types are followed; the FB's declaration is walked by this same
		// visitor, so its external variables land in the same set.
		if (type instanceof AFunctionblockPou) {
			type.getNode().apply(this);
		}
	}

	@Override
	public void caseAComment(AComment node) {
	}

	@Override
	public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node) {
	}

}
