/*
 * Finds the type of an assignment's left-hand side. For a plain variable reference it takes the
 * anonymous type of an enum variable, or else the variable's own type. For a sub-variable
 * reference it takes the type of the referenced field. Any other reference kind, or a null met on
 * the way, leaves the result null.
 */
package com.dravera.pas.hal.types;

import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AAssignmentStatement;
import com.dravera.pas.hal.iec1131parsers.node.AEnumVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASubVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

/**
 * * <j>Whenever new AASSignment statement types are added in parser</j>
 * <j>Add check here, to get the type form left side of assignment statement.</j>
 *
 * */
public class AssignmentGetLHSType
{

    // Add new check in else if loop
    public IType getLHSType(AAssignmentStatement statement)
    {

        IType type = null;

        try
        {
            if (statement.getVariableReference() instanceof AVariableReference)
            {
                if ( statement.getVariableReference() != null
                        && statement.getVariableReference().getVariable() != null )
                {
                    if (statement.getVariableReference().getVariable() instanceof AEnumVariable)
                    {
                        type = (((AEnumVariable) statement.getVariableReference().getVariable())
                                .getAnonType());
                    }
                    else if (statement.getVariableReference().getVariable().getType() != null)
                    {
                        type = statement.getVariableReference().getVariable().getType();
                    }
                }
            }
            else if ((Object) statement.getVariableReference() instanceof ASubVariableReference)
            {
                ASubVariableReference svr = (ASubVariableReference) (Object) statement.getVariableReference();
                type = (svr.getField().getType());
            }

        }
        catch (NullPointerException e) {
            // If svr.getField() is null, the exception is thrown before type is assigned, so it is
            // logged and null is returned instead of propagating.
            ExceptionLogger.logException(e);
        }

        return type;

    }
    
 
}
