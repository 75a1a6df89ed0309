/*
 * Collects the elements that refer to the types and functions met during a depth-first walk.
 * Function blocks and user, array and structure types each report the elements holding their type
 * references. A function var section reports the elements holding its function definitions, while
 * programs and code sections are skipped. All results go into one set, so an element found twice
 * is stored once, and reset clears it between uses.
 */
package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.ITypeReference;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.ATypeReference;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.AUserType;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PFunctionRef;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;

public class ElemUsagesGetter extends DepthFirstAdapter {

	private final Collection<PElem> _usages = new HashSet<>();

	/** {@inheritDoc} */
	@Override
	public void caseAProgramPou(AProgramPou node) {
		// Not supported
	}

	/** {@inheritDoc} */
	@Override
	public void caseAFunctionblockPou(AFunctionblockPou functionblockPou) {
		_usages.addAll(getUsagesOfType(functionblockPou));
	}

	@Override
	public void caseAUserType(AUserType type) {
		_usages.addAll(getUsagesOfType(type));
	}

	@Override
	public void caseAArrayType(AArrayType type) {
		_usages.addAll(getUsagesOfType(type));
	}

	@Override
	public void caseAStructureType(AStructureType type) {
		_usages.addAll(getUsagesOfType(type));
	}

	/** {@inheritDoc} */
	@Override
	public void caseAFunctionVarSection(AFunctionVarSection node) {
		if (node != null && node.getFunctionDefinitionRef() != null) {
			for (PFunctionRef ref : node.getFunctionDefinitionRef()) {
				// Each reference's parent is taken as the function definition. Definitions flagged
				// with RECURSION_CALL are skipped, and each other one adds the element that
				// contains it.
				TextNode funcDefinition = (TextNode) ref.parent();
				if (!Utilities.hasErrorOfType(funcDefinition, ErrorCodes.RECURSION_CALL)) {
					PElem containingElem = Utilities.getContainingElem(funcDefinition);
					_usages.add(containingElem);
				}
			}
		}
	}

	/** {@inheritDoc} */
	@Override
	public void caseACodeSection(ACodeSection node) {
		// Not supported
	}

	@Override
	public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem elem) {
		super.caseAGlobalDeclarationsElem(elem);
	}

	@Override
	public void caseAUnrecognisedElem(AUnrecognisedElem elem) {
		super.caseAUnrecognisedElem(elem);
	}

	/**
	 * The returned view is backed by the set, so later visits or a reset show through it.
	 */
	public Collection<PElem> getUsages() {
		return Collections.unmodifiableCollection(_usages);
	}

	/**
	 * A null type or a null reference list yields an empty result. References of any class other
	 * than ATypeReference are left out, as are those whose parent carries a RECURSION_ERROR.
	 */
	private Collection<PElem> getUsagesOfType(IType type) {
		if (type == null || type.getTypeRef() == null) {
			return Collections.emptyList();
		}

		Collection<PElem> usages = new HashSet<>();

		for (ITypeReference reference : type.getTypeRef()) {
			if (reference instanceof ATypeReference &&
					!Utilities.hasErrorOfType( (TextNode) ((ATypeReference) reference).parent(),
							ErrorCodes.RECURSION_ERROR)) {
				usages.add(Utilities.getContainingElem(reference.getNode()));
			}
		}

		return usages;
	}

	/**
	 * <p>Reset information of current visitor.</p>
	 */
	public void reset() {
		_usages.clear();
	}
}
