package com.dravera.pas.pmulti.diagram.custom.edit.policies;

import com.dravera.pas.pmulti.diagram.edit.policies.OutputInterfaceItemSemanticEditPolicy;

import org.eclipse.gef.commands.Command;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateRelationshipRequest;

/**
 * This semantic editpolicy is applied to the output interface.
 */
public class ValidationOutputInterfaceItemSemanticEditPolicy extends
        OutputInterfaceItemSemanticEditPolicy
{

    /**
     * Completing an outgoing connection is left entirely to OutputInterfaceItemSemanticEditPolicy.
     */
    protected Command getCreateCompleteOutgoingConnection3001Command(
            CreateRelationshipRequest req)
    {

        return super.getCreateCompleteOutgoingConnection3001Command(req);
    }
}
