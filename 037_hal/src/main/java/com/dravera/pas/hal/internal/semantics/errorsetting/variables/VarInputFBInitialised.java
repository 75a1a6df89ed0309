/*
 * Reports VAR_INPUT_FB_INIT when an input variable whose type is a function block also has an
 * initial value. As a visitor, only input variable blocks are checked and the other sections are
 * skipped by empty overrides. Through setErrorsFromCollection, the changed variables are narrowed
 * to those whose parent is an input variables block. Both paths use checkErrorOnVar, which clears
 * the error before testing again.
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
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.AIOVariables;
import com.dravera.pas.hal.iec1131parsers.node.AInputVariables;
import com.dravera.pas.hal.iec1131parsers.node.AOutputVariables;
import com.dravera.pas.hal.iec1131parsers.node.ATempVariables;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;

import java.util.ArrayList;
import java.util.LinkedList;

public class VarInputFBInitialised extends ErrorSetter{
	@Override
	public void setErrorsFromCollection() {
		// An array snapshot of the changed variables is iterated instead of the live collection.
		PVariable [] arr = this._astCtrler.getDecorationManager().getChangedVars().toArray(new PVariable[0]);
		for(PVariable p : arr)
		{
			// The parent check drops changed variables from outputs, temporaries and other
			// sections, matching what the visitor path reaches.
			if(p.parent() instanceof AInputVariables)
				this.checkErrorOnVar(p);
		}
		return;
	}
	
	public VarInputFBInitialised(AstController ast){
		super(ast);
	}
	
	
    public void caseAInputVariables(AInputVariables node) {
    	LinkedList<PVariable> copy = node.getVariable();
    	if(copy !=null){
	        for(PVariable d : copy)
	        {
	        	this.checkErrorOnVar(d);
	        }
    	}
    	return;
    }

    /**
     * The error is cleared unconditionally first, so a variable that loses its initial value or
     * its function block type ends with no error. Null types are skipped.
     */
    private void checkErrorOnVar(PVariable d){
    	//Function Block error
		this.removeError(d, ErrorCodes.VAR_INPUT_FB_INIT);
    	if(d.getType() != null){
    		if(d.getType() instanceof AFunctionblockPou){
		    	// A variable typed as a function block is treated as AUserDefinedVariable so its
		    	// initial value can be read.
		    	AUserDefinedVariable userd = (AUserDefinedVariable)d;
		    	if(userd.getInitialValue() != null){
		    		this.createError(d);
		    	}
    		}
    	}
    }
    
    private void createError(PVariable e)
    {
    	ArrayList<String> labels = new ArrayList<String>();
        // The label is the function block type's name, not the variable's name.
        labels.add(e.getType().getTypeName());
        TextPosition position = Utilities.createTextPositionFromNode(e);
        e.addError(new TextError(ErrorCodes.VAR_INPUT_FB_INIT,labels,position));
    }
    
    @Override
    public void caseAOutputVariables(AOutputVariables node) {
    	return;
    }

    @Override
    public void caseAIOVariables(AIOVariables node) {
    	return;
    }

    @Override
    public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node) {
    	return;
    }

    @Override
    public void caseATypesElem(ATypesElem node) {
    	return;
    }

    @Override
    public void caseATempVariables(ATempVariables node) {
    	return;
    }

    @Override
    public void caseAExternalVariables(AExternalVariables node) {
    	return;
    }

    @Override
    public void caseACodeSection(ACodeSection node) {
    	return;
    }

}
