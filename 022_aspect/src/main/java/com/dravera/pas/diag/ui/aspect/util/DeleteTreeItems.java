/*
 * Deletes diagnostic items from their diagnostic aspect through one of four entry points. These
 * are a single given item, the rows selected in the active diagnostic editor, the diagnostics
 * connected to a POU interface, and every item in a project that carries a problem marker. All
 * paths end in deleteDiagnostics, which does nothing unless confirmed; otherwise it runs one
 * undoable operation on the workspace editing domain. That operation removes each item's
 * interfaces and markers, detaches the item, saves its aspect, and finally sends one notification
 * about the removed POU links. The constructors do the work themselves, so creating an instance
 * performs the deletion.
 */
package com.dravera.pas.diag.ui.aspect.util;

import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.diag.ui.aspect.editors.DiagnosticAspectEditor;
import com.dravera.pas.diag.ui.aspect.editors.DiagnosticTreeViewer;
import com.dravera.pas.diag.ui.aspect.editors.instances.DiagnosticTreeInstanceUtils;
import com.dravera.pas.diag.ui.aspect.editors.pages.BasicDiagInformationPage;
import com.dravera.pas.diag.ui.aspect.editors.pages.DiagnosticTableComposite;
import com.dravera.pas.diag.ui.aspect.resources.AspectMessages;
import com.dravera.pas.diagnostic.model.DiagnosticAspect;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.diagnostic.model.impl.DiagnosticItemImpl;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.services.logicaladdress.PlatformLinkNotifier;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;

/**
 * Collects information to delete one or more diagnostics
 */
public class DeleteTreeItems {

    /**
     * Set only by the selection constructor, in order, as it walks from the active part down to
     * the tree viewer. They stay null after the single-item constructor.
     */
    private IWorkbenchPart activePart;
    private DiagnosticAspectEditor diagEditor;
    private BasicDiagInformationPage basicDiagPage;
    private DiagnosticTableComposite tableComposite;
    private DiagnosticTreeViewer treeViewer;
    /**
     * Created lazily by getLogger on first use and shared by all instances.
     */
    private static Logger logger = null;

    private static Logger getLogger()
    {
        if (logger == null)
        {
            logger = PlatformCorePlugin.getLogger(DeleteTreeItems.class);
        }
        return logger;
    }
    
    /**
     * Deletes the given DiagnosticItem. 
     * The user are not asked by a confirmation dialog.
     * 
     * @param di the diagnostic item to be deleted
     */
    public DeleteTreeItems(DiagnosticItem di)
    {
    	// Always treated as confirmed, so no dialog appears and the item is deleted at once. No
    	// tree refresh follows this path.
    	deleteDiagnostics(Collections.singletonList(di), true);
    }
    

    /**
     * Collects information to delete a diagnostics.
     * 
     * @param doConfirmation true for a confirmation dialog, to allow deletion
     *            of a diagnostic, otherwise false
     */
    public DeleteTreeItems(boolean doConfirmation)
    {
    	
    	// Nothing to do without a running workbench
    	if(!PlatformUI.isWorkbenchRunning()){
    		return;
    	}
        
        // Only the selection of an active DiagnosticAspectEditor is deleted.
        if (PlatformUI.getWorkbench() != null
                && PlatformUI.getWorkbench().getActiveWorkbenchWindow() != null
                && PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActivePart() != null)
        {
            activePart = PlatformUI.getWorkbench().getActiveWorkbenchWindow()
                    .getActivePage().getActivePart();
        }
        else
        {
            return;
        }

        // This is an exact class check, so a subclass of the editor leads to no deletion at all.
        if (activePart.getClass() != DiagnosticAspectEditor.class)
        {
            return;
        }

        diagEditor = (DiagnosticAspectEditor) activePart;
        // Precondition: the editor's active page must be a BasicDiagInformationPage, because this
        // cast is unchecked.
        basicDiagPage = (BasicDiagInformationPage) diagEditor
                .getActivePageInstance();
        tableComposite = basicDiagPage.getTableComposite();
        treeViewer = (DiagnosticTreeViewer) tableComposite.getTreeViewer();

        // Nothing is selected, so nothing is deleted, but the tree is still refreshed.
        if (treeViewer.getTree().getSelectionCount() <= 0)
        {
            updateAspect();
            return;
        }

        boolean confirmed = false;
        TreeItem[] items = treeViewer.getTree().getSelection();

        int counter = 0;
        /*
         * Count only the TreeItems whose value is of type DiagnosticItem. The
         * table widget may display other instance types as well, so the value
         * of each TreeItem has to be checked here.
         */
        for (TreeItem treeItem : items)
        {
            if (treeItem.getData() instanceof DiagnosticItem)
            {
                counter++;
            }
        }

        if (doConfirmation)
        {
            String message = "";
            // With several rows selected, the message shows how many of them hold DiagnosticItems;
            // for example, 3 selected rows of which 2 are diagnostics give a count of 2. A single
            // row without a DiagnosticItem leaves the message empty, and the dialog still opens.
            if (items.length > 1)
            {
                message = NLS
                        .bind(AspectMessages
                                .getString("DiagnosticDeleteMultiple_CONFIRMATION_MESSAGE"),
                                Integer.valueOf(counter));
            }
            else if (items.length == 1 && items[0].getData() instanceof DiagnosticItem)
            {
                // Only a single selected row holding a DiagnosticItem is named in the message.
                message = NLS
                        .bind(AspectMessages
                                .getString("DiagnosticDeleteSingleDelete_CONFIRMATION_MESSAGE"),
                                ((DiagnosticItem) items[0].getData()).getName());
            }

            // openQuestion returns true only for the affirmative answer. On any other answer the
            // method returns before anything is deleted, and no refresh happens.
            confirmed = MessageDialog.openQuestion(activePart.getSite().getShell(), 
                AspectMessages.getString("DiagnosticDelete_DIALOG_TITLE"), //$NON-NLS-1$
                message);
            
            if (!confirmed)
            {
                getLogger().log(UserActions.USER_ACTION,"Deletion of " + items + " is canceled");
                return;
            }
        }

        for (TreeItem treeItem : items)
        {
            getLogger().log(UserActions.USER_ACTION,"Deletion of " + treeItem + " is confirmed true");
        }
        
        // Get all current diagnostic items of the current aspect
        ArrayList<DiagnosticItemImpl> diagnostics = new ArrayList<>();
        for (int k = 0; k < treeViewer.getTree().getItemCount(); k++)
        {
            Object data = treeViewer.getTree().getItem(k).getData();
            if (data instanceof DiagnosticItemImpl)
            {
                diagnostics.add((DiagnosticItemImpl) data);
            }
        }
        
        // A LinkedHashSet drops duplicates while keeping selection order, so an item reached
        // through two selected rows is deleted only once.
        Set<DiagnosticItem> itemsToDelete = new LinkedHashSet<DiagnosticItem>();
        for (int k = 0; k < items.length; k++)
        {
            Object testObject = null;
            // Disposed rows are skipped, because reading data from a disposed SWT widget throws.
            if (!items[k].isDisposed())
            {
                testObject = items[k].getData();
                // Check if the data object is of type DiagnosticItem. If
                // not,
                // it can not be assumed, that the contained item has to be
                // deleted.
                if (testObject instanceof DiagnosticItem)
                {

                    itemsToDelete.add((DiagnosticItem)testObject);
                }
            }
        }
        
        // When no dialog was requested, confirmed was never set and is still false, so true is
        // passed instead. When a dialog was shown, confirmed must be true here, because the cancel
        // path has already returned.
        deleteDiagnostics(itemsToDelete, doConfirmation ? confirmed : true);
        updateAspect();
    }

    
    /**
     * Deletes the diagnostics connected to the given POU interface (no dialog; nothing happens
     * unless confirmed).
     */
    public void deleteDiagnostic(IMInterface pou, boolean confirmed)
    {
        // The connected diagnostics are looked up through the logical-address utility. No tree
        // refresh follows this call.
        deleteDiagnostics(DiagnosticLogicalAddressUtils.INSTANCE.getDiagnosticsConnectedToIM(pou), confirmed);
    }

    private void deleteDiagnostics(
                    final Collection<DiagnosticItem> diagnosticItems, 
                    final boolean confirmed) 
    {
        if (!confirmed){
            return;
        }
        
        // All removals of one call run inside a single operation on the workspace editing domain.
        IUndoableOperation operation = new PASAbstractEMFOperation(
                        PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(),
                        "Delete Diagnostics") { //$NON-NLS-1$

            @Override
            protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info)
                            throws ExecutionException
            {
                // Each distinct POU link is kept once, so several diagnostics on the same POU
                // produce a single entry in the notification sent after the loop.
                Set<Link> uniqueLinksToBeNotifiedOn = new LinkedHashSet<Link>();
                
                IPasProject pasProject = null;
                for (Iterator<DiagnosticItem> iterator = diagnosticItems.iterator(); iterator.hasNext();)
                {
                    DiagnosticItem di = iterator.next();
                    // The project is resolved from the first item only. Every item passed in one
                    // call must belong to that same project.
                    if(pasProject == null)
                    {
                        final Project project = di.getProject();
                        pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(project);
                    }
                    // Items not contained in a DiagnosticAspect are skipped without error, so an
                    // item that is already detached is not processed twice.
                    if (di.eContainer() instanceof DiagnosticAspect) 
                    {

                        DiagnosticAspect diagAspect = (DiagnosticAspect) di.eContainer();
                        // What the diagnostic brought into the interface model (its own and its
                        // variables' interfaces) goes with their connections, while it is attached.
                        List<IMInterface> interfaces = new ArrayList<IMInterface>(di.getVariables());
                        // The item is itself an IMInterface, so it is removed together with its
                        // variables in one batch.
                        interfaces.add(di);
                        ICMUtilities.getInstance(di).getController().removeInterfaceBatchWithExecute(interfaces);
                        DiagProblemMarkerUtils.removeAllMarkersForDiag(di);
                        diagAspect.getDiagnosticItems().remove(di);
                        
                        // The aspect is saved after every single removal, not once after the whole
                        // loop.
                        DiagPersistenceUtils.saveDiagnosticsAspect(diagAspect);
                        
                        if(di.getPouLogicalAddress() != null)
                        {
                            uniqueLinksToBeNotifiedOn.add(di.getPouLogicalAddress());
                        }
                    }
                }
                
                // No notification is sent when no deleted item had a POU link, or when no project
                // was resolved.
                if(!uniqueLinksToBeNotifiedOn.isEmpty() && pasProject != null)
                {
                    List<Link> linksToBeRemoved = new ArrayList<Link>(uniqueLinksToBeNotifiedOn);
                    PlatformLinkNotifier.getInstance().notifyLinksRemoved(pasProject, Link.Domain.DIAGNOSTICS, linksToBeRemoved);
                }
                return Status.OK_STATUS;
            }

        };
        try {
            // Runs directly with no progress monitor and no adaptable info. A failure is only
            // logged and printed, and is never passed back to the caller.
            operation.execute(null, null);
        } catch (ExecutionException e) {
            ExceptionLogger.logException(e);
            e.printStackTrace();
        }
    }

    /**
     * Refreshes the shared diagnostic tree viewer, if one exists. On the UI thread the refresh
     * runs at once; from any other thread it is queued on the default display and runs later.
     */
    private void updateAspect()
    {
        Runnable r = new Runnable() {

            @Override
            public void run()
            {
                DiagnosticTreeViewer diagTreeViewer = DiagnosticTreeInstanceUtils.getInstance().getTreeViewer();
            	if (diagTreeViewer != null)
                {
                    diagTreeViewer.refresh();
                }
            }
        }; 
        if (Display.getCurrent() != null)
        {
            r.run();
        }
        else
        {
            Display.getDefault().asyncExec(r);
        }
    }
    
    /**
     * Deletes every item of the project's diagnostic aspect that has a problem marker, each in its
     * own operation. Afterwards it clears the markers once and refreshes the diagnostic editor.
     */
    public static void deleteDiagnosticsInError(Project p)
    {
        DiagnosticAspect aspect = DiagPersistenceUtils.getDiagnosticsAspect(p);
        EList<DiagnosticItem> diagnosticItems = aspect.getDiagnosticItems();
        for (int i = 0 ; i < diagnosticItems.size(); i++)
        {
            DiagnosticItem di = diagnosticItems.get(i);
            if (DiagProblemMarkerUtils.checkForProblemMarker(di))
            {
                // Each deletion removes the item from this same list, so stepping the index back
                // revisits the element that moved into slot i. For example, with items A, B, C and
                // only A marked, A is removed, B shifts to slot 0, and the loop checks slot 0
                // again.
                new DeleteTreeItems(di);
                //decrement as one element has been removed from the dignosticItems list
                --i;
            }
        }
        DiagProblemMarkerUtils.removeAllMarkers();
        
        GUIUtils.refreshDiagEditor();
    }
}
