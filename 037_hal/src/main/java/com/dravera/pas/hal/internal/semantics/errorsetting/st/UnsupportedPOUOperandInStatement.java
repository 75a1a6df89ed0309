/*
 * Reports an error when both operands of an ST assignment, or of an = or <> comparison, resolve to
 * POU types that the type checker finds compatible. setErrorsFromCollection drives the check
 * incrementally. For every variable reference that the decoration manager marks as changed, it
 * climbs to the enclosing comparison and the enclosing statement and revisits them with this
 * visitor. Each case handler first removes its earlier error from the node, then re-resolves both
 * sides through the shared UserDefinedResolver and TypeCompatibilityChecker, which postIterate
 * clears after a pass.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.st;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.astvisitors.VariableRefTypeRetriever;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AAssignmentStatement;
import com.dravera.pas.hal.iec1131parsers.node.AEqExpression;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AIlInstructionsBody;
import com.dravera.pas.hal.iec1131parsers.node.ALDDiagramBody;
import com.dravera.pas.hal.iec1131parsers.node.ANEqExpression;
import com.dravera.pas.hal.iec1131parsers.node.ATypeSection;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.hal.iec1131parsers.node.PExpression;
import com.dravera.pas.hal.iec1131parsers.node.PPou;
import com.dravera.pas.hal.iec1131parsers.node.PStatement;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.internal.semantics.errorsetting.typechecking.TypeCompatibilityChecker;
import com.dravera.pas.hal.types.UserDefinedResolver;

import java.util.ArrayList;
import java.util.List;

public class UnsupportedPOUOperandInStatement extends ErrorSetter {

    /**
     * One resolver serves both operands; checkForError resets it before resolving each side, so
     * one side's result never carries into the other.
     */
    private UserDefinedResolver _udtr;
    private TypeCompatibilityChecker _tcc;
    
    public UnsupportedPOUOperandInStatement(AstController aCtrler) {
        super(aCtrler);
        _udtr = new UserDefinedResolver(_astCtrler);
        _tcc = new TypeCompatibilityChecker(_astCtrler);
    }

    @Override
    public void setErrorsFromCollection() {
        // The loop iterates a copy, so it walks a snapshot of the changed references taken before
        // any node is revisited.
        List<PVariableReference> changedVars = new ArrayList<>(_astCtrler.getDecorationManager().getChangedVarRefs());
        for (PVariableReference changedVar : changedVars) {
            // A reference can sit inside both a comparison and an assignment, so both lookups run
            // and either, both or neither node is revisited; enclosing statements other than
            // assignments are skipped.
            PExpression exp = Utilities.reverseUpToSTLEqNeqExpression(changedVar);
            if (exp != null) {
                exp.apply(this);
            }
            PStatement stm = Utilities.ReverseUpToStatement(changedVar);
            if ((stm != null) && stm instanceof AAssignmentStatement) {
                stm.apply(this);
            }
        }
    }

    @Override
    protected void postIterate() {
        super.postIterate();
        _udtr.resetValues();
        _tcc.reset();
    }
    
    @Override
	public void caseAAssignmentStatement(AAssignmentStatement node) {
        super.caseAAssignmentStatement(node);
        
        // Removing first makes the check repeatable: a node revisited after an edit drops its
        // stale error and gets a new one only if the condition still holds.
        removeError(node, ErrorCodes.ST_UNSUPPORTED_POU_ASSIGNMENT);
        IType rhsType = node.getExpression().getType();
        // The left side's type comes from a fresh retriever run over the variable reference, while
        // the right side uses the type already stored on the expression; if either is null, no
        // check runs.
        VariableRefTypeRetriever vtr = new VariableRefTypeRetriever(_astCtrler);
        node.getVariableReference().apply(vtr);
        IType lhsType = vtr.getType();
        
        if ((lhsType != null) && (rhsType != null)) {
            checkForError(node, lhsType, rhsType,
                    ErrorCodes.ST_UNSUPPORTED_POU_ASSIGNMENT);
        }
    }

    @Override
	public void caseAEqExpression(AEqExpression node) {
        super.caseAEqExpression(node);
        
        removeError(node, ErrorCodes.ST_UNSUPPORTED_POU_COMPARISON);
        
        if ((node.getL().getType() != null) && (node.getR().getType() != null)) {
            checkForError(node, node.getL().getType(), node.getR().getType(),
                    ErrorCodes.ST_UNSUPPORTED_POU_COMPARISON);
        }
    }

    @Override
	public void caseANEqExpression(ANEqExpression node) {
        super.caseANEqExpression(node);
        
        removeError(node, ErrorCodes.ST_UNSUPPORTED_POU_COMPARISON);
        
        if ((node.getL().getType() != null) && (node.getR().getType() != null)) {
            checkForError(node, node.getL().getType(), node.getR().getType(),
                    ErrorCodes.ST_UNSUPPORTED_POU_COMPARISON);
        }
    }
    
    /**
     * Reaches createError only when both sides resolve to an aggregate that is a PPou and _tcc
     * reports them compatible; a left type whose aggregate is null or not a PPou returns before
     * the right side is even resolved.
     */
    private void checkForError(TextNode node, IType lhsType, IType rhsType, ErrorCodes err) {
        _udtr.resetValues();
        lhsType.recogniseType(_udtr);
        IType lhsResolvedType = null;
        if ((_udtr.getAggregateType() != null) && _udtr.getAggregateType() instanceof PPou) {
            lhsResolvedType = _udtr.getAggregateType();
            _udtr.resetValues();
            rhsType.recogniseType(_udtr);
            IType rhsResolvedType = null;
            if ((_udtr.getAggregateType() != null) && _udtr.getAggregateType() instanceof PPou) {
                rhsResolvedType = _udtr.getAggregateType();
                if ((lhsResolvedType != null) && (_tcc.isTypeCompatible(lhsResolvedType, rhsResolvedType))) {
                    createError(node, lhsType, rhsType, err);
                }
            }
            
        }
    }
    
    /**
     * The error arguments are the names of the unresolved operand types, left then right, and the
     * position is taken from the node that the error is attached to.
     */
    private void createError(TextNode node, IType t1, IType t2, ErrorCodes code) {
        ArrayList<String> errorArgs = new ArrayList<String>();
        errorArgs.add(t1.getTypeName());
        errorArgs.add(t2.getTypeName());
        TextPosition pos = Utilities.createTextPositionFromNode(node);
        node.addError(new TextError(code, errorArgs, pos));        
    }
    
    /**
     * These empty overrides keep the traversal out of declarations and out of IL and LD bodies, so
     * only ST statements are checked.
     */
    @Override
	public void caseAVarSection(AVarSection lNode) {
		// leave empty because no child node to be visited
	}
    
    public void caseAGlobalVarSection(AGlobalVarSection lNode) {
		// leave empty because no child node to be visited
	}
    
    @Override
	public void caseATypeSection(ATypeSection lNode) {
		// leave empty because no child node to be visited
	}
    
    public void caseAIlInstructionsBody(AIlInstructionsBody lNode) {
		// leave empty because no child node to be visited
	}
    
    @Override
	public void caseALDDiagramBody(ALDDiagramBody lNode) {
		// leave empty because no child node to be visited
	}

}
