/*
 * Flags external variable declarations that have no linked global declaration with
 * VAR_EXTERN_NO_GLOBAL_DECL, and clears that error once a global is linked. It runs in two ways:
 * as a tree visitor that examines only external variable blocks, or through
 * setErrorsFromCollection over the decoration manager's changed external variables. Both paths end
 * in externalVar, which calls removeError for the code before deciding whether to add a new error.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.variables;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AExternalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AIOVariables;
import com.dravera.pas.hal.iec1131parsers.node.AInputVariables;
import com.dravera.pas.hal.iec1131parsers.node.AOrdinaryVariables;
import com.dravera.pas.hal.iec1131parsers.node.AOutputVariables;
import com.dravera.pas.hal.iec1131parsers.node.ATempVariables;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;

import java.util.ArrayList;
import java.util.LinkedList;

/**@desc A check that all external vars have appropriate globals. Will only be done for external
 * vars that have been visited by the iterator.
 *
 */
public class VarExternalNoGlobal extends ErrorSetter{

	@Override
	public void setErrorsFromCollection() {
		// The loop walks an array snapshot, so it does not depend on the live collection staying
		// unchanged while errors are set.
		PExternalVariable [] arr = this._astCtrler.getDecorationManager().getChangedExtVars().toArray(new PExternalVariable[0]);
		for(PExternalVariable e : arr)
		{
			this.externalVar(e);
		}
	}

	public VarExternalNoGlobal(AstController ast){
		super(ast);
	}

    public void caseAExternalVariables(AExternalVariables node)
    {
        // The list may be null, for example when a block has no entries, so it is guarded before
        // iterating.
        LinkedList<PExternalVariable> copy = node.getExternalVariable();
        if(copy != null){
	        for(PExternalVariable e : copy)
	        {
	            this.externalVar(e);
	        }
        }
        return;
    }

    private void externalVar(PExternalVariable py){
	    // A null global link is the only case that gets the error. The error is cleared in both
	    // branches first, so a rerun replaces the old error rather than adding a second one.
	    if(py.getGlobalDecl() == null){
	    	this.removeError(py, ErrorCodes.VAR_EXTERN_NO_GLOBAL_DECL);
	    	this.createError(py);
	    }
	    else
	    {
	    	this.removeError(py, ErrorCodes.VAR_EXTERN_NO_GLOBAL_DECL);
	    }
    }

    private void createError(PExternalVariable e)
    {
    	// The single message label is the external variable's name, and the position spans the
    	// whole declaration node.
    	ArrayList<String> labels = new ArrayList<String>();
        labels.add(e.getName().getText());
        TextPosition position = Utilities.createTextPositionFromNode(e);
        e.addError(new TextError(ErrorCodes.VAR_EXTERN_NO_GLOBAL_DECL,labels,position));
    }

    /**
     * Each empty override returns without visiting children, so the traversal never descends into
     * code or non-external declaration sections.
     */
    @Override
    public void caseACodeSection(ACodeSection node) {
    	return;
    }

    @Override
    public void caseAInputVariables(AInputVariables node) {
    	return;
    }

    @Override
    public void caseAIOVariables(AIOVariables node) {
    	return;
    }

    @Override
    public void caseAOrdinaryVariables(AOrdinaryVariables node) {
    	return;
    }

    @Override
    public void caseAOutputVariables(AOutputVariables node) {
    	return;
    }

    @Override
    public void caseATempVariables(ATempVariables node) {
    	return;
    }

    @Override
    public void caseATypesElem(ATypesElem node) {
    	return;
    }

    @Override
    public void caseAGlobalVariables(AGlobalVariables node) {
    	return;
    }

}
