/*
 * Removes the related multi-model elements after a project object is deleted, chosen by the
 * deleted object's type: a component block type, a top page, or a block still on a page. Each case
 * queues destroy commands on one CompositeCommand and executes it. It then runs
 * doPostDeleteValidation, which saves the project's program nodes. While MultiModelUtils reports a
 * paste action, tree refreshes, validation, link notifications, clipboard clearing and editor
 * refreshes are skipped, but the model and resource deletion still happen.
 */
package com.dravera.pas.pmulti.diagram.custom.utils;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.gui.validation.IPostDeleteValidation;
import com.dravera.pas.platform.interaspect.services.logicaladdress.PlatformLinkNotifier;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.diagram.custom.clipboard.CopyHandler;
import com.dravera.pas.pmulti.diagram.custom.edit.commands.PMultiDestroyElementCommand;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditor;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.dravera.pas.pmulti.validation.MultiLiveValidator;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.common.core.command.CompositeCommand;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.gmf.runtime.emf.type.core.commands.DestroyElementCommand;
import org.eclipse.gmf.runtime.emf.type.core.requests.DestroyElementRequest;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.PlatformUI;

public class PMultiPostDeleteValidation implements IPostDeleteValidation{
/**
 * Post delete validation
 * When a user deletes an object corresponding post validation will be called to perform necessary command execution.
 */
    @Override
    public void validatePostDelete(final PBaseObject objectDeleted)
    {
        // One composite per call is shared by whichever delete branch runs.
        CompositeCommand compositeCommand =  new CompositeCommand("DeleteMultiObject");
        IPasProject pasProject = null;

        // The project is resolved from the deleted object before any further deletion runs, and is
        // passed to the shared validation step.
        pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(objectDeleted);

        if (objectDeleted instanceof ComponentBlockType)
        {
            // Instances are gathered by type name before postDeleteCBT removes that name from the
            // TypesController; afterwards their rows are recomputed.
            ComponentBlockType cbType = (ComponentBlockType) objectDeleted;
            //Get the blocks that are instances of the component block type

            EList<AbstractBlock> abList =TypesController.getInstance(cbType.getProject()).getAbstractBlocksForType(cbType.getName());
            //Delete the component block type
            postDeleteCBT(cbType,compositeCommand);


            for (AbstractBlock ab : abList)
            {
                PageUpdater.updateRowsForBlock(ab);
            }

            doPostDeleteValidation(pasProject);

        }
        else if (objectDeleted instanceof Page)
        {

            // Only top pages are processed inside postDeletePage, but validation runs for any
            // deleted page.
            postDeletePage((Page) objectDeleted, compositeCommand);
            doPostDeleteValidation(pasProject);

        }
        else if (objectDeleted instanceof AbstractBlock)
        {
            // A block that is detached from every page returns here without deleting or validating
            // anything.
            if (((AbstractBlock) objectDeleted).getPage() == null)
                //Do nothing, the block no longer belongs to a page
                return;

            deleteBlock((AbstractBlock) objectDeleted, compositeCommand);
            doPostDeleteValidation(pasProject);

        }
    }

    /**
     * Program nodes are always saved. Refreshing the instance tree, instance validation, clearing
     * the current editor's free-form layer and refreshing all multi editors are skipped during a
     * paste.
     */
    private void doPostDeleteValidation(IPasProject pasProject)
    {
        MultiModelUtils.savePasMultiProgramNodes(pasProject);

        if(!MultiModelUtils.isPastingAction())
        {
            MultiInstanceController.getInstance(pasProject).refreshTree();

            MultiLiveValidator.getSoleInstance().performInstanceValidation(pasProject);
            PmultiDiagramEditor current = PmultiDiagramEditor.getCurrent();
            if (current != null && current instanceof PmultiDiagramEditor)
            {
                current.clearFreeFormLayer();
            }
            PmultiGUIUtil.refreshMultiEditors();
        }
    }

    private void postDeletePage(Page page,CompositeCommand compositeCommand)
    {
        if(page.isTopPage())
        {
            // The link path is the page definition name twice, joined by a colon; a definition
            // named Main gives Main:Main. It is built before the definition is destroyed.
            String programPath =  new StringBuilder(String.valueOf(page.getPageDefinition().getName())).append(':').append(page.getPageDefinition().getName()).toString();
            IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(page.getProject());


            TransactionalEditingDomain ted = MultiModelUtils.getTransactionalEditingDomain(page.getProject());

            if (page != null)
            {
                // Each block on the page gets its own destroy command, and the page definition's
                // command is added after them, so the blocks are destroyed before their
                // definition.
                for (AbstractBlock block : page.getBlocks())
                {
                        final DestroyElementRequest
                        destroyVerReq = new DestroyElementRequest(ted, block, false);
                        final DestroyElementCommand commandDelVer = new PMultiDestroyElementCommand(
                                destroyVerReq);
                        compositeCommand.add(commandDelVer);
                }

                final DestroyElementRequest
                    destroyPageDef = new DestroyElementRequest(ted, page.getPageDefinition(), false);
                final DestroyElementCommand commandDelPage = new PMultiDestroyElementCommand(
                    destroyPageDef);
                compositeCommand.add(commandDelPage);

                try
                {
                    // Runs with a null monitor and info. A failure is logged and printed, and the
                    // cleanup below still runs.
                    compositeCommand.execute(null, null);

                    if (!MultiModelUtils.isPastingAction())
                    {
                        if (PageEditPart.getCurrent() != null)
                        {
                        	// Calls resetExecutionSeqNumLeaveInstanceCache on the current page
                        	// edit part only when one exists.
                        	PageEditPart.getCurrent().resetExecutionSeqNumLeaveInstanceCache();
                        }

                        //Refresh tree
                        ProjectViewManager.refreshViewer();
                    }
                }
                catch (ExecutionException e1)
                {
                    ExceptionLogger.logException(e1);
                    e1.printStackTrace();
                }
            }

            if (!MultiModelUtils.isPastingAction())
            {
                CopyHandler.clearClipboard();
            }
            // Removing the editor reference and deleting from disk happen even while pasting.
            PmultiDiagramEditor.removeHiddenEditorReference(page.getPageDefinition());
            MultiModelUtils.deleteResourceFromDisk(null,page);

            if(!MultiModelUtils.isPastingAction())
            {
                MultiInstanceController.getInstance(pasProject).refreshTree();
                // Listeners in the MULTI link domain are told that the link at programPath
                // changed.
                PlatformLinkNotifier.getInstance().notifyObjectsChanged(pasProject, Link.Domain.MULTI,
                        Collections.singletonList(new Link(programPath)));
            }


        }
    }
    /**
     * Method to perform all the required actions upon deletion of an ComponentBlockType
     */
    private void postDeleteCBT(
            final ComponentBlockType cbt,CompositeCommand compositeCommand)
    {
        // Distinct pages holding instances of the type are collected before it is destroyed, so
        // they can be revalidated at the end; each component block's parent is cast to Page.
        final List<Page> pagesToValidate = new ArrayList<Page>();
        Page parentPage = null;
        // The project is captured up front and used for the later TypesController, instance tree
        // and project lookups.
        final Project cbtProject = cbt.getProject();
        for (CompoundBlock cb : cbt.getComponentBlocks())
        {
            parentPage = (Page) cb.getParent();

            if (!pagesToValidate.contains(parentPage))
            {
                pagesToValidate.add(parentPage);
            }
        }

        TransactionalEditingDomain ted = MultiModelUtils.getTransactionalEditingDomain(cbt.getProject());




        // The type's destroy command is queued first, then a transactional step that calls
        // resetExecutionSeqNumLeaveInstanceCache on the current page edit part, if one exists, and
        // returns a null result.
        final DestroyElementRequest destroyCBT = new DestroyElementRequest(ted, cbt, false);
        final DestroyElementCommand commandCBT = new PMultiDestroyElementCommand(destroyCBT);

        compositeCommand.add(commandCBT);
        compositeCommand.add(new AbstractTransactionalCommand(ted,"savePagesContainingInstances", null){
            @Override
            protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
            {
                if(PageEditPart.getCurrent() != null)
                {
                	PageEditPart.getCurrent().resetExecutionSeqNumLeaveInstanceCache();
                }
                return null;
            }

        });

        try
        {
            // Failures are only logged, and the resource deletion below continues.
            compositeCommand.execute(null, null);
        } catch (ExecutionException e3)
        {
            ExceptionLogger.logException(e3);
        }


        // The wrapped page definition's EMF resource is deleted, and then MultiModelUtils removes
        // its resource from disk.
        final PageDefinition pageDef = cbt.getWrappedObject();


        PmultiDiagramEditor.removeHiddenEditorReference(pageDef);
        final Resource resSemantic = pageDef.eResource();
        if (resSemantic != null)
        {
            try
            {
                resSemantic.delete(null);
            } catch (IOException e2)
            {
                ExceptionLogger.logException(e2);
            }
        }
       MultiModelUtils.deleteResourceFromDisk(null,pageDef);
        //Remove the component block type from the types controller
        AbstractTransactionalCommand command =  new AbstractTransactionalCommand(ted, "Remove ComponentBlockType", null){

            @Override
            protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
            {
                // Components of the type are marked dirty before the type is removed by name, and
                // then the instance tree is refreshed. The project viewer refresh is skipped while
                // pasting.
                final TypesController tc = TypesController.getInstance(cbtProject);
                tc.dirtyComponentsOfType(cbt.getName());
                tc.removeComponentBlockType(cbt.getName());
                MultiInstanceController.getInstance(cbtProject).refreshTree();

                if (!MultiModelUtils.isPastingAction())
                {
                    ProjectViewManager.refreshViewer();
                }
                return CommandResult.newOKCommandResult();
            }};
            try
            {
                command.execute(null, null);
            } catch (ExecutionException e)
            {
                ExceptionLogger.logException(e);
            }
            IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(cbtProject);
            if(!MultiModelUtils.isPastingAction())
            {
                // The link names only the type, with a null first part.
                PlatformLinkNotifier.getInstance().notifyObjectsChanged(pasProject, Link.Domain.MULTI,
                        Collections.singletonList(new Link(null, cbt.getName())));

                //Revalidate and refresh the pages that contained instances
                for (Page page : pagesToValidate)
                {
                    // Each collected page is live-validated and, when an editor has it open,
                    // refreshed.
                    MultiLiveValidator.getSoleInstance().performLiveValidation(page);
                    PmultiDiagramEditor editor=PmultiGUIUtil.getOpenEditorWithGivenPage(page);
                    if(editor != null){
                        PmultiGUIUtil.refreshEditor(editor);
                    }
                }
            }

    }

    /**
     * PmultiGUIUtil fills the composite with the block's delete commands, which run at once. A
     * failure is logged and the rest still runs.
     */
    private void deleteBlock(AbstractBlock pBlock,CompositeCommand compositeCommand)
    {
        PmultiGUIUtil.createBlockDeleteCommands(pBlock, compositeCommand);
        try
        {
            compositeCommand.execute(null, null);
        }
        catch (ExecutionException e)
        {
            ExceptionLogger.logException(e);
        }


        // The viewer refresh and the editor focus happen only with a running workbench.
        if(PlatformUI.isWorkbenchRunning())
        {
            ProjectViewManager.refreshViewer();
        }

        // The page is looked up again after deletion. When it is null no editor gets focus;
        // otherwise the editor open on that page, if any, receives focus.
        Page page = MultiModelUtils.getPageFromChild(pBlock);

        if (page != null && PlatformUI.isWorkbenchRunning())
        {
            IEditorPart editor = PmultiGUIUtil.getOpenEditorWithGivenPage(MultiModelUtils.getPageFromChild(pBlock));

            if (editor != null)
            {
                editor.setFocus();

            }

        }
    }
}
