/*
 * Finds the variable reference that names the function block instance in one call node: IL CAL,
 * CALC and CALCN in both formal and non-formal form, an LD call, or an ST invocation statement.
 * Because it extends AnalysisAdapter and not a depth-first walker, applying it to a node runs only
 * the handler for that node's own type. Other node types fall to the adapter's default handling
 * and leave the stored value alone. Callers should call reset() before each apply, then read
 * getInstanceNameInCall().
 */
package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.node.ACalIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ACalcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFbInvocationStatement;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AOperandIdable;
import com.dravera.pas.hal.iec1131parsers.node.AVariableOperand;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;

public class PouInstanceNameFromCallGetter extends AnalysisAdapter
{
    /**
     * Stays null until a handled node with a name is applied, and otherwise keeps the last name
     * found.
     */
    private PVariableReference _instanceNameInCall; 
    
    public void caseACalcIlOperation(ACalcIlOperation node)
    {
        // A call with no instance name leaves the previous value unchanged instead of clearing it.
        if(node.getFbName() != null) 
        {
            _instanceNameInCall = node.getFbName();
        }
    }

    public void caseACalcnIlOperation(ACalcnIlOperation node)
    {
        if(node.getFbName() != null) 
        {
            _instanceNameInCall = node.getFbName();
        }
    }

    public void caseACalIlOperation(ACalIlOperation node)
    {
        if(node.getFbName() != null) 
        {
            _instanceNameInCall = node.getFbName();
        }
    }

    public void caseANonFormalCalcIlOperation(ANonFormalCalcIlOperation node)
    {
        if(node.getFbName() != null) 
        {
            _instanceNameInCall = node.getFbName();
        }
    }

    public void caseANonFormalCalcnIlOperation(ANonFormalCalcnIlOperation node)
    {
        if(node.getFbName() != null) 
        {
            _instanceNameInCall = node.getFbName();
        }
    }

    public void caseANonFormalCalIlOperation(ANonFormalCalIlOperation node)
    {
        if(node.getFbName() != null) 
        {
            _instanceNameInCall = node.getFbName();
        }
    }

    /**
     * The LD call has no direct instance name field, so the name is taken from a chain of nodes.
     * Its varref must be an AOperandIdable whose operand is an AVariableOperand whose reference is
     * an AVariableReference, and if any link in that chain differs nothing is stored.
     */
    public void caseACalLDNode(ACalLDNode node)
    {
        if(node.getVarref() != null && node.getVarref() instanceof AOperandIdable)
        {
            AOperandIdable op = (AOperandIdable)node.getVarref();
            if(op.getOperand() instanceof AVariableOperand)
            {
                PVariableReference varRef = ((AVariableOperand)op.getOperand()).getVariableReference(); 
                if(varRef instanceof AVariableReference)
                {
                    _instanceNameInCall = varRef;
                }
            }
        }
    }

    public void caseAFbInvocationStatement(AFbInvocationStatement node)
    {
        if(node.getFbName() != null) 
        {
            _instanceNameInCall = node.getFbName();
        }
    }

    /**
     * Without this, applying a node type that has no handler would return the name left over from
     * an earlier call.
     */
    public void reset()
    {
        _instanceNameInCall = null;
    }
    
    public PVariableReference getInstanceNameInCall()
    {
        return _instanceNameInCall;
    }
}
