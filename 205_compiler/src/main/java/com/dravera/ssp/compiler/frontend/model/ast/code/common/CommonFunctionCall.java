/*
 * Gives one interface over a function call written either as an expression or as an IL
 * instruction, so later passes can read and set its inline flag, type conversion, inline function,
 * referenced function and parameters without caring which form it came from. Each constructor
 * stores one form, and every method tests instructionCall first, forwarding to the instruction
 * when it is set and to the expression otherwise. Walkers are passed through to the wrapped node.
 */
package com.dravera.ssp.compiler.frontend.model.ast.code.common;

import com.dravera.ssp.compiler.frontend.interfaces.IAstNode;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.AAstNode;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.ParameterAssignment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.FunctionCallExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.FunctionReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.FunctionCallInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.conversions.TypeConvertEnum;
import com.dravera.ssp.compiler.frontend.model.ast.types.stdfunctions.InlineFuctionEnum;

import java.util.List;

public class CommonFunctionCall extends AAstNode {

    /**
     * Names the source form: getLanguage maps the expression path to STL and the instruction path
     * to IL.
     */
    public enum ECodeLanguage {
        IL, STL
    }

    /**
     * Package-private fields; each constructor sets one of them, and with instructionCall null the
     * expression must be non-null or the forwarding calls throw NullPointerException.
     */
    FunctionCallExpression expressionCall = null;
    FunctionCallInstruction instructionCall = null;

    public CommonFunctionCall(FunctionCallExpression exCall) {
        expressionCall = exCall;
    }

    public CommonFunctionCall(FunctionCallInstruction inCall) {
        instructionCall = inCall;
    }

    /**
     * The location comes from the wrapped call, not from a location held on this wrapper.
     */
    @Override
    public SourceLocation getLocation() {
        if (instructionCall == null) {
            return expressionCall.getLocation();
        }
        return instructionCall.getLocation();
    }

    public boolean isInline() {
        if (instructionCall == null) {
            return expressionCall.isInline();
        }
        return instructionCall.isInline();
    }

    public void setInline() {
        if (instructionCall == null) {
            expressionCall.setInline();
        } else {
            instructionCall.setInline();
        }
    }

    public TypeConvertEnum getConversion() {
        if (instructionCall == null) {
            return expressionCall.getConversion();
        }
        return instructionCall.getConversion();
    }

    public void setConversion(TypeConvertEnum conv) {
        if (instructionCall == null) {
            expressionCall.setConversion(conv);
        } else {
            instructionCall.setConversion(conv);
        }
    }

    public InlineFuctionEnum getInlineFunction() {
        if (instructionCall == null) {
            return expressionCall.getInlineFunction();
        }
        return instructionCall.getInlineFunction();
    }

    public void setInlineFunction(InlineFuctionEnum inlineFunction) {
        if (instructionCall == null) {
            expressionCall.setInlineFunction(inlineFunction);
        } else {
            instructionCall.setInlineFunction(inlineFunction);
        }
    }

    public FunctionReference getReferencedFunction() {
        if (instructionCall == null) {
            return expressionCall.getReferencedFunction();
        }
        return instructionCall.getReferencedFunction();
    }

    public void setReferencedFunction(FunctionReference refFunc) {
        if (instructionCall == null) {
            expressionCall.setReferencedFunction(refFunc);
        } else {
            instructionCall.setReferencedFunction(refFunc);
        }
    }

    /**
     * The expression form has no formal flag here, so that path always answers false.
     */
    public boolean isFormal() {
        if (instructionCall == null) {
            return false;
        }
        return instructionCall.isFormal();
    }

    /**
     * For the expression form this does nothing, so a later isFormal still returns false.
     */
    public void setFormal(boolean formal) {
        if (instructionCall != null) {
            instructionCall.setFormal(formal);
        }
    }

    public List<ParameterAssignment> getParameterAssignments() {
        if (instructionCall == null) {
            return expressionCall.getParameterAssignments();
        }
        return instructionCall.getParameterAssignments();
    }

    /**
     * For the instruction form the result type is read as getAccuState().getEndType() instead of
     * from a result type accessor.
     */
    public IType getResultType() {
        if (instructionCall == null) {
            return expressionCall.getResultType();
        }
        return instructionCall.getAccuState().getEndType();
    }

    /**
     * Returns the wrapped node itself, so callers can reach the real tree node instead of this
     * wrapper.
     */
    public IAstNode getNode() {
        if (instructionCall == null) {
            return expressionCall;
        }
        return instructionCall;
    }

    public ECodeLanguage getLanguage() {
        if (instructionCall == null) {
            return ECodeLanguage.STL;
        }
        return ECodeLanguage.IL;
    }

    /**
     * The walker visits the wrapped node, not this wrapper, and it is passed on without any
     * IAstBaseWalker check.
     */
    @Override
    public void acceptWalker(IAstWalker v) {
        if (instructionCall == null) {
            expressionCall.acceptWalker(v);
        } else {
            instructionCall.acceptWalker(v);
        }
    }

}
