/*
 * Builds the command that finishes creating a connection, so that the relationship request carries
 * both semantic ends. It fills the request's source and target from the two views, falling back to
 * a view when it has no semantic element. It then asks the target edit part for the semantic
 * create command and pairs it with the connection view command. If either command is null, the
 * whole method returns null and nothing is created.
 */
package com.dravera.pas.pmulti.diagram.custom.edit.policies;

import com.dravera.pas.pmulti.diagram.edit.policies.PmultiGraphicalNodeEditPolicy;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.commands.Command;
import org.eclipse.gmf.runtime.common.core.command.CompositeCommand;
import org.eclipse.gmf.runtime.diagram.core.edithelpers.CreateElementRequestAdapter;
import org.eclipse.gmf.runtime.diagram.core.util.ViewUtil;
import org.eclipse.gmf.runtime.diagram.ui.commands.CommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.commands.ICommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.commands.SemanticCreateCommand;
import org.eclipse.gmf.runtime.diagram.ui.editparts.INodeEditPart;
import org.eclipse.gmf.runtime.diagram.ui.requests.CreateConnectionViewAndElementRequest;
import org.eclipse.gmf.runtime.diagram.ui.requests.EditCommandRequestWrapper;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateRelationshipRequest;
import org.eclipse.gmf.runtime.notation.View;

/**
 * This graphical editpolicy extends from PmultiGraphicalNodeEditPolicy.
 * 
 * It overrides the getConnectionAndRelationshipCompleteCommand for setting the
 * source and target for the relationshiprequest.
 */
public class InterfaceGraphicalNodeEditPolicy extends
        PmultiGraphicalNodeEditPolicy
{

    /**
     * Gets the command to set the source and target and create the
     * relationship semantic element.
     * 
     */

    protected Command getConnectionAndRelationshipCompleteCommand(
            CreateConnectionViewAndElementRequest request)
    {
        CreateElementRequestAdapter requestAdapter = request
                .getConnectionViewAndElementDescriptor()
                .getCreateElementRequestAdapter();

        CreateRelationshipRequest createElementRequest = (CreateRelationshipRequest) requestAdapter
                .getAdapter(CreateRelationshipRequest.class);

        // The relationship request may prompt the user only when the connection request does not
        // suppress the UI.
        createElementRequest.setPrompt(!request.isUISupressed());

        // The completing edit part comes from the request; its model view is the target end of the
        // new connection.
        INodeEditPart targetEP = getConnectionCompleteEditPart(request);

        View sourceView = (View) request.getSourceEditPart().getModel();
        View targetView = (View) targetEP.getModel();

        // When the source view resolves to no semantic element, the view itself becomes the
        // source, so the request never gets a null source.
        EObject source = ViewUtil.resolveSemanticElement(sourceView);
        if ( source == null )
        {
            source = sourceView;
        }
        createElementRequest.setSource(source);

        // The target follows the same fallback as the source: semantic element if one resolves,
        // otherwise the view.
        EObject target = ViewUtil.resolveSemanticElement(targetView);
        if ( target == null )
        {
            target = targetView;
        }
        createElementRequest.setTarget(target);

        // The target edit part builds the semantic command from the adapted relationship request,
        // wrapped together with the connection request's extended data.
        Command createElementCommand = targetEP
                .getCommand(new EditCommandRequestWrapper(
                        (CreateRelationshipRequest) requestAdapter
                                .getAdapter(CreateRelationshipRequest.class),
                        request.getExtendedData()));
        // A null here means the target offers no way to create the relationship, so neither the
        // element nor the view is made.
        if ( createElementCommand == null )
        {
            return null;
        }
        SemanticCreateCommand semanticCommand = new SemanticCreateCommand(
                requestAdapter, createElementCommand);

        // create the view command
        Command viewCommand = getConnectionCompleteCommand(request);
        // Without a view command the semantic command is dropped as well, so an element is never
        // created without its connection view.
        if ( viewCommand == null )
        {
            return null;
        }

        // The semantic command and the view command are composed here. ICommandProxy turns the GMF
        // composite into a GEF Command.
        CompositeCommand cc = new CompositeCommand(semanticCommand.getLabel());
        // Composition order is execution order: the semantic element is created before the view
        // command runs.
        cc.compose(semanticCommand);
        cc.compose(new CommandProxy(viewCommand));

        return new ICommandProxy(cc);

    }

}
