package com.dravera.pas.pmulti.diagram.custom.edit.policies;

import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractInterfaceEditPart;
import com.dravera.pas.pmulti.diagram.edit.policies.InputInterfaceItemSemanticEditPolicy;
import com.dravera.pas.pmulti.logic.connections.ConnectionValidationManager;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.UnexecutableCommand;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateRelationshipRequest;
import org.eclipse.gmf.runtime.notation.Node;

/**
 * This semantic editpolicy is applied to the input interface.
 * 
 * It refuses to start a connection from an interface that already has a
 * connection, and to complete one the wiring rules refuse.
 */
public class ValidationInputInterfaceItemSemanticEditPolicy extends
        InputInterfaceItemSemanticEditPolicy
{

    @Override
    protected Command getCreateStartIncomingConnection3001Command(
            CreateRelationshipRequest req)
    {

        AbstractInterfaceEditPart thisEditPart = (AbstractInterfaceEditPart) getHost();

        // An interface that already has any incoming or outgoing connection cannot start another
        // one. UnexecutableCommand marks the request as refused instead of leaving it unanswered.
        if ( (thisEditPart.getTargetConnections().size() > 0)
                || (thisEditPart.getSourceConnections().size() > 0) )
        { // this one is =0, when creating the first connection
            return UnexecutableCommand.INSTANCE;
        }

        return super.getCreateStartIncomingConnection3001Command(req);
    }

    @Override
    protected Command getCreateCompleteIncomingConnection3001Command(
            CreateRelationshipRequest req)
    {

        if(req.getSource() instanceof  OutputInterface)
        {
            OutputInterface sourceInterface = (OutputInterface) req.getSource();
             AbstractInterfaceEditPart trgInterfaceEditPart = (AbstractInterfaceEditPart) getHost();
            InputInterface targetInterface = (InputInterface) ((Node) trgInterfaceEditPart
                      .getModel()).getElement();
            // The wiring rules: an input takes one connection, and the types must fit.
            if (!ConnectionValidationManager.getSoleInstance()
                    .isConnectionPossible(sourceInterface, targetInterface).getResult())
            {
                return UnexecutableCommand.INSTANCE;
            }
      }

        return super.getCreateCompleteIncomingConnection3001Command(req);
    }

}
