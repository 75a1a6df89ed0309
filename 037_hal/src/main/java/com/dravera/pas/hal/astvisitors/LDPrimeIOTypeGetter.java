/*
 * Resolves the type of the operand held by a prime input or output LD node, using an
 * OperandTypeGetter bound to that node's AstController.
 */
package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AOperandIdable;
import com.dravera.pas.hal.iec1131parsers.node.APrimeInputLDNode;
import com.dravera.pas.hal.iec1131parsers.node.APrimeOutputLDNode;
import com.dravera.pas.hal.types.OperandTypeGetter;

/**
 * Returns the type of the idable child node of PrimeIOLDNodes
 */
public class LDPrimeIOTypeGetter extends AnalysisAdapter {

    /**
     * Starts null and is never cleared. A reused instance applied to a node without an operand
     * keeps the previous type.
     */
    private IType _type; // =null

    /**
     * The idable is cast to AOperandIdable, so any other idable class throws ClassCastException.
     * Both cases apply the getter to the whole idable, not only to the operand.
     */
    @Override
    public void caseAPrimeInputLDNode(APrimeInputLDNode node) {
        //PrimeIn-Input operands are always AOperandIdables
         if(((AOperandIdable)node.getIdable()).getOperand() != null){
            OperandTypeGetter opTypeGetter = new OperandTypeGetter((AstController)node.getAstControllerFor());
            node.getIdable().apply(opTypeGetter);
            _type = opTypeGetter.getType();
         }
    }

    @Override
    public void caseAPrimeOutputLDNode(APrimeOutputLDNode node) {
        //PrimeOut-Output operands are always AOperandIdables
         if(((AOperandIdable)node.getIdable()).getOperand() != null){
            OperandTypeGetter opTypeGetter = new OperandTypeGetter((AstController)node.getAstControllerFor());
            node.getIdable().apply(opTypeGetter);
            _type = opTypeGetter.getType();
         }
    }

    public IType getType() {
        return _type;
    }
}
