package com.dravera.pas.hal.internal.semantics.errorsetting.unsupported;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.ITypeReference;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AExternalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserType;
import com.dravera.pas.hal.iec1131parsers.node.PPou;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

/**
 * Re-checks the user types and variables whose type reference changed during semantic analysis,
 * and adds the unsupported POU-init error where the resolved type is a POU.
 */
public class TypeAndVarUnsupportedPouInit extends ErrorSetter {

	
	public TypeAndVarUnsupportedPouInit(AstController astCtrler){
        super(astCtrler);
    }

	/**
	 * Reads the list of user types or variables which are having changed type refs during semantic analysis.
	 * Since in previous analyzer phases the errors might have been produced for the initialisation values,
	 * we have to remove those errors. After having removed the initial value errors, we can check again,
	 * for each user type or variable if it has a POU init. 
	 */
	@Override
	public void setErrorsFromCollection() {
		// A null list of changed type refs means there is nothing to re-check.
		if (_astCtrler.getDecorationManager().getChangedTypeRefs() != null) {
			for (ITypeReference typeRef : _astCtrler.getDecorationManager().getChangedTypeRefs()) {
				// Type refs that do not lead back to a user type or variable yield null and are
				// skipped.
				TextNode node = Utilities.reverseUpToUserTypeorVar(typeRef.getNode());
				if (node != null) {
					//we are applying the visitor explicitly to reach directly the applied visitor methods
					node.apply(this);
				}
			}
		}
	}
	    
	@Override
	public void caseAUserDefinedVariable(AUserDefinedVariable node) {
		if (node.getInitialValue() != null) {
			// The old error is removed before the check so the re-check does not add a second
			// copy, and so the error stays cleared when the new type is no longer a POU.
			removeError(node.getInitialValue(), ErrorCodes.TYPE_AND_VAR_UNSUPPORTED_POU_INIT_ASSIGNMENT);
			if (node.getType() != null
					&& node.getType() instanceof PPou) {
					setUnsupportedPouInit(node.getInitialValue());
			}
		}
	}
	
	@Override
	public void caseAUserType(AUserType node) {
		if (node.getInitialValue() != null) {
			// Same remove-then-recheck as for variables, but the POU test goes through the user
			// type's resolved type.
			removeError(node.getInitialValue(), ErrorCodes.TYPE_AND_VAR_UNSUPPORTED_POU_INIT_ASSIGNMENT);
			if (node.getUserType() != null && node.getUserType().getType() != null &&
					node.getUserType().getType() instanceof PPou) {
					setUnsupportedPouInit(node.getInitialValue());
			}
		}
	}

	private void setUnsupportedPouInit(TextNode pouInitNode) {
		TextPosition pos = Utilities.createTextPositionFromNode(pouInitNode);
		pouInitNode.addError(new TextError(ErrorCodes.TYPE_AND_VAR_UNSUPPORTED_POU_INIT_ASSIGNMENT, pos));
	}

	/**
	 * Empty overrides keep this visitor out of code sections, global declarations, external
	 * variables and unrecognised elements.
	 */
	@Override
	public void caseACodeSection(ACodeSection node) {
	}
	
	@Override
	public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node) {		
    }
	
	@Override
	public void caseAExternalVariables(AExternalVariables node) {		
    }
	
    @Override
	public void caseAUnrecognisedElem(AUnrecognisedElem node) {		
    }
}
