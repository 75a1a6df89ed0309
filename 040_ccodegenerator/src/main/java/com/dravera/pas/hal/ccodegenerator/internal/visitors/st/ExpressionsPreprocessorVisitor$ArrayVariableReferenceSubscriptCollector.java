package com.dravera.pas.hal.ccodegenerator.internal.visitors.st;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AInputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AInvertedOutputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AOutputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.PExpression;

import java.util.ArrayList;
import java.util.List;

/***
 * Utility class to collecct all the subscripts in array variable reference.
 * 
 *
 */
class ExpressionsPreprocessorVisitor$ArrayVariableReferenceSubscriptCollector extends DepthFirstAdapter {
    /**
     * Accumulates across every apply call. It is never cleared, and duplicates are kept.
     */
    List<PExpression> subscriptExpressions = new ArrayList<>();
    final ExpressionsPreprocessorVisitor visitor;

    ExpressionsPreprocessorVisitor$ArrayVariableReferenceSubscriptCollector(ExpressionsPreprocessorVisitor visitor) {
        super();
        this.visitor = visitor;
    }

    /**
     * super runs first, so subscripts of references nested inside a subscript are added before the
     * outer ones. For a[b[i]], the list becomes i, then b[i].
     */
    public void caseAArrayVariableReference(AArrayVariableReference node) {
        super.caseAArrayVariableReference(node);
        List<PExpression> list = node.getSubscripts().getExprList();
        for (PExpression var : list) {
            subscriptExpressions.add(var);
        }
    }

    // Username is a legal variable name in out and inverted out assignment.
    // concrete case: D:=T#1d5h27m38s582ms,Username:=Username,f:=TO_REAL(i);
    // we dont need these rules. DepthFirstAdaptor goes through all the terminals
    // of a PExpression, so while visiting a PExpression there is no need to go
    // to PVariable.
    // This is used for evaluating PVariableReference. A Variable can be in out,
    // inputparam etc,
    // those doesnt create problem. For example PExpression : {People:=People};
    // Here People is variable which is used at left and right of assignment.
    // So we ignore that rule.

    public void caseAInputParamAssignment(AInputParamAssignment node) {
    }

    /**
     * These empty overrides stop traversal into parameter assignments, so array references inside
     * them are not collected.
     */
    public void caseAOutputParamAssignment(AOutputParamAssignment node) {
    }

    public void caseAInvertedOutputParamAssignment(AInvertedOutputParamAssignment node) {
    }

    /**
     * Returns the live list itself, so later visits keep changing what the caller holds.
     */
    public List<PExpression> getAllSubScriptExpression() {
        return this.subscriptExpressions;
    }

}
