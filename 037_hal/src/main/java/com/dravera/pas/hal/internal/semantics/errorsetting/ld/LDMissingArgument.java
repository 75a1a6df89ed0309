/*
 * Marks LD elements whose argument is absent with an LD_NO_ARGUMENT error keyed by the element's
 * node id text. Traversal reaches each rung through caseALDRung, which applies this visitor to
 * every LD node of the rung in turn. The per-idable cases then test for a null operand, variable
 * reference, function reference or label reference. Prime input and output nodes, variable, global
 * and type sections, and statement and IL bodies are cut off, so no other part of the tree is
 * examined.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.ld;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.IdableTextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.node.AFuncRefIdable;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AIlInstructionsBody;
import com.dravera.pas.hal.iec1131parsers.node.ALDRung;
import com.dravera.pas.hal.iec1131parsers.node.ALabelRefIdable;
import com.dravera.pas.hal.iec1131parsers.node.AOperandIdable;
import com.dravera.pas.hal.iec1131parsers.node.APrimeInputLDNode;
import com.dravera.pas.hal.iec1131parsers.node.APrimeOutputLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AStatementsBody;
import com.dravera.pas.hal.iec1131parsers.node.ATypeSection;
import com.dravera.pas.hal.iec1131parsers.node.AVarRefIdable;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.PIdable;
import com.dravera.pas.hal.iec1131parsers.node.PLDNode;

import java.util.LinkedList;

public class LDMissingArgument extends ErrorSetter {

    /**
     * Set by caseAVariableReference when a reference has no name, and read by caseAOperandIdable;
     * it is reset at the start of each operand so one operand's result never carries into the
     * next.
     */
    private boolean _setErrorForCaL = false;

    public LDMissingArgument(AstController aAstController) {
        super(aAstController);
    }

    /**
     * Prime input nodes return at once, so nothing inside them is checked for a missing argument.
     */
    public void caseAPrimeInputLDNode(APrimeInputLDNode node)
    {
        return;
    }
    
    @Override
    public void caseALDRung(ALDRung node)
    {
        // The raw double cast only retypes the node list so each element can be applied as a
        // PLDNode; super is not called, so the rung's nodes are reached only through this loop.
        for(PLDNode n : (LinkedList<PLDNode>) (LinkedList) node.getLDNode())
        {
            n.apply(this);
        }
    }
    
    public void caseAPrimeOutputLDNode(APrimeOutputLDNode node)
    {
        return;
    }
    
    /**
     * Operand element is constructed with the following constructions:
     * - literal
     * - variable
     */
    @Override
    public void caseAOperandIdable(AOperandIdable node)
    {   
        // Reset before descending, because the nested caseAVariableReference may set the flag
        // during the super traversal, and the check below must see only this operand's result.
        _setErrorForCaL = false;
        super.caseAOperandIdable(node);
        
        // An operand counts as missing either when it has no operand at all or when it holds a
        // variable reference without a name.
        if(node.getOperand() == null || _setErrorForCaL) {
            createError(node);
        }
    }

    @Override
    public void caseAVariableReference(AVariableReference node) {
        // Does not call super, so nothing below the reference is visited; it only records a
        // missing name for the enclosing operand.
        if (node.getName() == null)
            _setErrorForCaL = true;
    }
    
    /**
     * Variable element is constructed with the following construction:
     * - variable reference
     */
    @Override
    public void caseAVarRefIdable(AVarRefIdable node)
    {
        if(node.getVariableReference() == null) {
            createError(node);
        }
    }
    
    /**
     * Function element is constructed with the following construction:
     * - function or FB reference
     */
    public void caseAFuncRefIdable(AFuncRefIdable node)
    {
        if(node.getFunctionRef() == null) {
            createError(node);
        }
    }
    
    /**
     * A label element is constructed with the following construction:
     * - label reference
     */
    @Override
    public void caseALabelRefIdable(ALabelRefIdable node)
    {
        if (node.getInstance().getLabelRef() == null ) {
            createError(node);
        }
    }
    
    /**
     * All missing-argument errors of this class are built here and passed the idable's node id
     * text.
     */
    private void createError(PIdable node) {
        TextError error = new IdableTextError(ErrorCodes.LD_NO_ARGUMENT, node.getNodeId().getText());
        node.addError(error);
    }
    
    /**
     * Returning without visiting children keeps declarations, types and ST/IL bodies out of the
     * check, so only LD rungs are examined.
     */
    @Override
    public void caseAVarSection(AVarSection node) {
        return;
    }
    
    public void caseAGlobalVarSection(AGlobalVarSection node) {
        return;
    }
    
    @Override
    public void caseATypeSection(ATypeSection node) {
        return;
    }
    
    @Override
    public void caseAStatementsBody(AStatementsBody node) {
        return;
    }
    
    public void caseAIlInstructionsBody(AIlInstructionsBody node) {
        return;
    }
    
}
