package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.iec1131parsers.node.AFormalFuncCallIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionExpression;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;

/**
 * Tells of a POU call node whether it calls a function block (through an instance) or a function,
 * and names the instance of a function block call. Apply it directly to the call node.
 */
public class PouCallInstanceNameGetter extends PouInstanceNameFromCallGetter
{
    private boolean _functionCall;

    @Override
    public void caseAFunctionExpression(AFunctionExpression node)
    {
        _functionCall = true;
    }

    @Override
    public void caseAFunctionIlOperation(AFunctionIlOperation node)
    {
        _functionCall = true;
    }

    @Override
    public void caseAFormalFuncCallIlOperation(AFormalFuncCallIlOperation node)
    {
        _functionCall = true;
    }

    /**
     * @return true when the node calls a function block through a named instance
     */
    public boolean isFBCall()
    {
        return getInstanceNameInCall() != null;
    }

    /**
     * @return true when the node calls a function
     */
    public boolean isFunctionCall()
    {
        return _functionCall;
    }

    /**
     * @return the name of the called instance, or null when the node is no function block call
     */
    public String getVarName()
    {
        PVariableReference instance = getInstanceNameInCall();
        if (instance == null)
        {
            return null;
        }
        VariableReferenceNameGetter nameGetter = new VariableReferenceNameGetter();
        instance.apply(nameGetter);
        TTkIdentifier name = nameGetter.getName();
        return name == null ? null : name.getText();
    }
}
