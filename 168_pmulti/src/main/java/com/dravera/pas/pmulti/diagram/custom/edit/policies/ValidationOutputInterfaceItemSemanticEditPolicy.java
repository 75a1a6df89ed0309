/*
 * Semantic edit policy for output interfaces that refuses, with UnexecutableCommand, a connection
 * drawn from an input interface and ending here unless ConnectionValidationManager allows the
 * pair.
 */
package com.dravera.pas.pmulti.diagram.custom.edit.policies;

import com.dravera.pas.pmulti.diagram.edit.policies.OutputInterfaceItemSemanticEditPolicy;
import com.dravera.pas.pmulti.logic.connections.ConnectionValidationManager;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.UnexecutableCommand;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateRelationshipRequest;

/**
 * This semantic editpolicy is applied to the output interface.
 */
public class ValidationOutputInterfaceItemSemanticEditPolicy extends
        OutputInterfaceItemSemanticEditPolicy
{

    /**
     * A connection drawn from an input completes here unless the wiring rules refuse it.
     */
    protected Command getCreateCompleteOutgoingConnection3001Command(
            CreateRelationshipRequest req)
    {
        // The host's element is the output and the request source the input, so the check is
        // always called as (output, input); any non-input source skips it and falls through to
        // super.
        if (req.getSource() instanceof InputInterface
                && !ConnectionValidationManager.getSoleInstance().isConnectionPossible(
                        (OutputInterface) getSemanticElement(), (InputInterface) req.getSource()).getResult())
        {
            return UnexecutableCommand.INSTANCE;
        }
        return super.getCreateCompleteOutgoingConnection3001Command(req);
    }
}
