/*
 * Marks calls written without formal parameter names with STATEMENT_UNSUPPORTED_NON_FORMAL_CALL.
 * The three IL non-formal call operations and every IL function operation are reported
 * unconditionally, while function expressions and function block invocations are reported only
 * when the parameter check further down returns true. Each case method first calls the superclass,
 * so calls nested inside the node are still visited and reported on their own. Type sections,
 * variable sections, global variable sections and LD bodies are skipped by empty overrides.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.unsupported;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AExpressionParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AFbInvocationStatement;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionExpression;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVarSection;
import com.dravera.pas.hal.iec1131parsers.node.ALDDiagramBody;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedTypeSection;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.hal.iec1131parsers.node.PParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.ArrayList;
import java.util.LinkedList;

public class UnsupportedNonFormalCall extends ErrorSetter {
	
	public UnsupportedNonFormalCall(AstController astCtrler){
        super(astCtrler);
    }

    @Override
    public void caseANonFormalCalcIlOperation(ANonFormalCalcIlOperation node) {
        // The superclass call comes first so that nested nodes are still visited; the error is
        // then attached to this operation node itself.
        super.caseANonFormalCalcIlOperation(node);
        setUnsupportedNonFormalCall(node);
    }

    @Override
    public void caseANonFormalCalcnIlOperation(ANonFormalCalcnIlOperation node) {
        super.caseANonFormalCalcnIlOperation(node);
        setUnsupportedNonFormalCall(node);
    }

    @Override
    public void caseANonFormalCalIlOperation(ANonFormalCalIlOperation node) {
        super.caseANonFormalCalIlOperation(node);
        setUnsupportedNonFormalCall(node);
    }
    
    // Every IL function operation is reported as a non-formal call
    @Override
    public void caseAFunctionIlOperation(final AFunctionIlOperation node) {
    	super.caseAFunctionIlOperation(node);
    	setUnsupportedNonFormalCall(node);
    }
    
    @Override
	public void caseAFunctionExpression(final AFunctionExpression node) {
    	super.caseAFunctionExpression(node);
    	// Reports the call only when the parameter check returns true; a call whose parameter list
    	// fails the check gets no error from this visitor.
    	if (checkIfAllParamsAreInformal(node.getParameters())) {
    		setUnsupportedNonFormalCall(node);
    	}
    }
    
    @Override
	public void caseAFbInvocationStatement(final AFbInvocationStatement node) {
    	super.caseAFbInvocationStatement(node);
    	// Same rule as for function expressions, applied to the invocation's parameter list.
    	if (checkIfAllParamsAreInformal(node.getParameters())) {
    		setUnsupportedNonFormalCall(node);
    	}
    }
    
    /**
     * Counts entries that are AExpressionParamAssignment with a non-null value and returns true
     * when that count equals the list size. With three parameters that all match, 3 == 3 gives
     * true; if one of them is another assignment kind, 2 != 3 gives false. An empty list gives 0
     * == 0 and thus true, while a null list skips the loop and returns false.
     */
    private boolean checkIfAllParamsAreInformal(final LinkedList<PParamAssignment> paramAssignments) {
    	int countOfFormalParams = 0;
    	if (paramAssignments != null) {
	    	for (PParamAssignment paramAssignment : paramAssignments) {
	    		if (paramAssignment instanceof AExpressionParamAssignment) {
	    			if (((AExpressionParamAssignment)paramAssignment).getValue() != null) {
	    				countOfFormalParams++;
	    			}
	    		}
	    	}
	    	//true if every parameter is an expression assignment with a value
	    	if (countOfFormalParams == paramAssignments.size()) {
	    		return true;
	    	}
    	}
    	return false;
    }

    /**
     * The error has no arguments and takes its position from the call node passed in.
     */
    private void setUnsupportedNonFormalCall(TextNode node) {
        ArrayList<String> args = new ArrayList<String>();          
        TextPosition position = Utilities.createTextPositionFromNode(
                node);
        node.addError(new TextError(ErrorCodes.STATEMENT_UNSUPPORTED_NON_FORMAL_CALL, 
                args, position));
    }


    /**
     * Types are ignored
     */
    @Override
    public void caseATypesElem(ATypesElem node) {
    }
    
    /**
     * Variables are ignored
     */
    @Override
    public void caseAVarSection(AVarSection node) {
    }

    /**
     * Variables are ignored
     */
    public void caseAUnrecognisedVarSection(AUnrecognisedVarSection node) {
    }

    /**
     * Types are ignored
     */
    public void caseAUnrecognisedTypeSection(AUnrecognisedTypeSection node) {
    }
    
    /**
     * LD body is ignored
     */
    @Override
    public void caseALDDiagramBody(ALDDiagramBody node) {
    }

    /**
     * Global variable sections are ignored
     */
    public void caseAGlobalVarSection(AGlobalVarSection node) {
    }
}
