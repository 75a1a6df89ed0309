package com.dravera.pas.pmulti.diagram.custom.edit.policies;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.diagram.custom.utils.BlockUpdater;
import com.dravera.pas.pmulti.diagram.custom.utils.PageUpdater;
import com.dravera.pas.pmulti.diagram.custom.validation.AbstractBlockContainerValidationHelper;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.diagram.edit.policies.PmultiBaseItemSemanticEditPolicy;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditor;
import com.dravera.pas.pmulti.logic.utils.MultiUtils;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AbstractContainer;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.emf.type.core.commands.CreateElementCommand;
import org.eclipse.gmf.runtime.emf.type.core.commands.DestroyElementCommand;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateElementRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateRelationshipRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.DestroyElementRequest;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.swt.widgets.Display;

/**
 * This semantic edit policy extends from {@link PmultiBaseItemSemanticEditPolicy}
 * applying to abstract containers.
 */
public class AbstractContainerItemSemanticEditPolicy extends
        PmultiBaseItemSemanticEditPolicy
{
    /**
     * Logger
     */
    private static Logger logger = null;
    
    /**
     * returns the logger object
     * 
     * @return Logger logger
     */
    public static Logger getLogger()
    {
        // The logger is created on first use and the same instance is returned on later calls.
        if ( logger == null )
            logger = PlatformCorePlugin.getLogger(AbstractContainerItemSemanticEditPolicy.class);
        return logger;
    }

    /**
     * If the project is not writable or the page is protected, returns null.<br>
     * If the request is not considered as valid by
     * {@link AbstractBlockContainerValidationHelper#validToAddBlock(CreateElementRequest)},
     * returns null.<br>
     * If the container already holds a block, returns the super class command.<br>
     * Otherwise the block is created by a {@link CreateBlockCommand}.
     * 
     * @param req
     *            the create req
     * 
     * @return command creating the block, or null
     */
    protected Command getCreateCommand(CreateElementRequest req)
    {
        // The request container may be a notation View or the model element itself. Either way it
        // must resolve to an AbstractContainer, or this cast throws.
        AbstractContainer container = (AbstractContainer) (req.getContainer() instanceof View ? ((View) req.getContainer())
                .getElement() : req.getContainer());

        // A block may be created only when the page belongs to a writable project and the page is
        // not protected. Otherwise null is returned, so the tool offers no command.
        if ((MultiUtils.isChildOfWritableProject(container.getPage()))
                && ((container == null) || (MultiModelUtils.checkProtection(container.getPage()) ==false)))
        {
            IStatus status = null;

            // Even on a writable page, the validation helper must accept the request. Any non-OK
            // status also yields null.
            status = AbstractBlockContainerValidationHelper.getInstance()
                    .validToAddBlock(req);
            if (status.isOK() == false)
            {
                return null;
            }

        }
        else
        {
            return null;
        }


        // A container that already holds a block goes through the generic super-class path. Only
        // an empty container gets a CreateBlockCommand.
        if ( container.getBlock() != null )
            return super.getCreateCommand(req);
        else
        {

            // If container feature is blockContainer
            if ( req.getContainmentFeature() == null )
                req.setContainmentFeature(PmultiPackage.eINSTANCE
                        .getAbstractContainer_Block());
            // The compound holds just the one wrapped command. getMSLWrapper adapts the GMF
            // element command so it can run as a GEF Command.
            CompoundCommand cmp = new CompoundCommand();
            ICommand c = new CreateBlockCommand(req);

            cmp.add(getMSLWrapper(c));
            return cmp;
        }
    }

    /**
     * Creates a block in an empty container
     */
    static class CreateBlockCommand extends CreateElementCommand
    {

        // request object
        CreateElementRequest _request;

        /**
         * constructor
         * 
         * @param req
         *            the create req. This instance is used in
         *            {@link #doDefaultElementCreation()} to create
         *            AbstractBlock
         */
        public CreateBlockCommand(CreateElementRequest req)
        {
            // The request is kept because doExecute and doDefaultElementCreation read the
            // container and the "name" and "PASTE_REQUEST" parameters from it.
            super(req);
            _request = req;
        }

        /**
         * returns Element type which will be edited
         * 
         */
        protected EClass getEClassToEdit()
        {
            // The element edited is the container, not the new block. This matches
            // getElementToEdit, which returns the container's model element.
            return PmultiPackage.eINSTANCE.getAbstractContainer();
        }

        /**
         * 
         * will write Logging , and for a compound block that is not pasted,
         * will ask user whether he wants to continue with autosave
         * 
         * @return {@link Status#CANCEL_STATUS}If cancelled the prompt ,
         *         otherwise super class doExecute result
         * 
         */
        protected IStatus doExecute(IProgressMonitor monitor,
                IAdaptable adaptable) throws ExecutionException
        {
            IElementType type = _request.getElementType();
            AbstractContainer container = (AbstractContainer) (_request.getContainer() instanceof View ? ((View) _request
                    .getContainer()).getElement()
                    : _request.getContainer());

            // A missing "name" parameter is appended as the text null, e.g. "Creating block null
            // row 3".
            getLogger().log(
                    UserActions.USER_ACTION,
                    new StringBuilder("Creating block ")
                            .append(_request.getParameter("name")).append(" row ")
                            .append(container.getRow()).toString());


            // The user is asked only for a type whose display name is exactly "CompoundBlock", and
            // only when the request is not a paste. Declining returns CANCEL_STATUS before
            // anything is created.
            if ( type.getDisplayName().equals("CompoundBlock")
                    && _request.getParameter("PASTE_REQUEST") == null
                    && (PmultiGUIUtil.shouldContinueWithAutosave() == false) )
            {
                return Status.CANCEL_STATUS;
            }
            

            return super.doExecute(monitor, adaptable);
        }
        
        /**
         * retrives the element to be edited , the request container in current case
         * 
         */
        protected EObject getElementToEdit()
        {
            // A View container is unwrapped, so the edited element is always the semantic
            // container.
            EObject container = ((CreateElementRequest)getRequest()).getContainer();
            if ( container instanceof View)
                container = ((View)container).getElement();
            return container;
        }

        /**
         * creates the block, updates it and the page rows, and refreshes the views
         * 
         */
        protected EObject doDefaultElementCreation()
        {

            // The super class creates the block inside the container. Everything below works on
            // that new object.
            EObject retObj = super.doDefaultElementCreation();

            // To handle blockAdded
            PmultiDiagramEditor editor = PmultiDiagramEditor.getCurrent();
            // The editor is told about the block only when an editor is current and the result
            // really is an AbstractBlock.
            if ( (editor != null) && (retObj instanceof AbstractBlock) )
                editor.blockAdded((AbstractBlock) retObj);

            AbstractBlock block = (AbstractBlock) retObj;
            AbstractContainer container = (AbstractContainer) getElementToEdit();

            PasMultiProgram program = MultiModelUtils
                    .getProgramFromModelObject(container);
            // When the updater reports failure, null is returned. The row update and the view
            // refresh are then skipped.
            boolean ret = BlockUpdater.updateBlockOnCreate(block, program,
                    _request);

            if ( !ret )
                return null;

            // Page rows are recalculated only after the updater has filled in the new block.
            PageUpdater.updateRowsForBlock(block, false);

            // Pastes skip the relayout and the view refresh below.
            if ( _request.getParameter("PASTE_REQUEST") == null )
            {
                // Display.getCurrent() is null off the UI thread, so this creation must run on the
                // UI thread. syncExec finishes the relayout before the method returns.
                Display.getCurrent().syncExec(new Runnable()
                {

                    public void run()
                    {
                        // The reset is done before relayout, so the layout runs on the reset
                        // state.
                        PageEditPart.getCurrent()
                                .resetExecutionSeqNumLeaveInstanceCache();
                         PageEditPart.getCurrent().relayout();

                    }
                });
                // The project view and editor refresh are queued with asyncExec. They run after
                // the current event, once this command has returned.
                Display.getCurrent().asyncExec(new Runnable()
                {

                    public void run()
                    {
                        ProjectViewManager.refreshViewer();

                        PmultiGUIUtil.refreshCurrentMultiEditor();

                    }
                });
            }

            return retObj;
        }

    }

    /**
     * If element is shortcut, destroys the shortcut view instead of the
     * element
     */
    protected Command getDestroyElementCommand(
            final DestroyElementRequest req)
    {
        // getElementToDestroy is overridden so a shortcut view can be destroyed instead of its
        // element.
        ICommand c = new DestroyElementCommand(req)
        {
            protected org.eclipse.emf.ecore.EObject getElementToDestroy()
            {
                // A host view carrying a "Shortcut" annotation is removed as a view only, and the
                // semantic element stays. Any other view destroys its element as usual.
                View view = (View) getHost().getModel();
                EAnnotation annotation = view.getEAnnotation("Shortcut");
                if ( annotation != null )
                    return view;
                else
                    return super.getElementToDestroy();

            }

        };
        return getMSLWrapper(c);

    }

    protected Command getCreateRelationshipCommand(CreateRelationshipRequest req)
    {
      
        return super.getCreateRelationshipCommand(req);
    }

}
