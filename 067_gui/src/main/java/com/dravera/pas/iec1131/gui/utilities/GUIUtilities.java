package com.dravera.pas.iec1131.gui.utilities;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.iec1131.gui.compare.CompareEditorUtils;
import com.dravera.pas.iec1131.gui.editor.protection.actions.GeneralProtectionAction;
import com.dravera.pas.iec1131.logic.editor.EditorController;
import com.dravera.pas.iec1131.logic.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.logic.treehierarchy.visitors.CTVisitorNodeFinderBasedAstNode;
import com.dravera.pas.iec1131.logic.treehierarchy.visitors.PITVisitorNodeFinderBasedAstNode;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.gui.texteditor.ASourceEditor;
import com.dravera.pas.platform.gui.treeview.TreeView;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;
import com.dravera.pas.platform.model.PBaseObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.PlatformUI;

/**
 * Common GUI utility methods for IEC 1131-specific classes.
 */
public class GUIUtilities
{
    /**
     * Displays a MessageBox showing an error message.
     * This convenience method is intended for displaying error messages,
     * therefore it uses an error dialog with an OK button.
     *
     * @param title
     *            a short error message appended to the caption. Can also be null.
     * @param message
     *            the message to show
     */
    public static void showErrorBox(String title, String message)
    {
        // With a null title the caption is just "PAS4000".
        String caption = "PAS4000" + (title != null ? (" " + title) : "");
        // Display.getCurrent() is null off the UI thread, so this must be called on the UI thread.
        MessageBox mb = new MessageBox(Display.getCurrent().getActiveShell(), SWT.OK | SWT.ICON_ERROR);
        mb.setText(caption);
        mb.setMessage(message);
        mb.open();
    }

    /**
     * Display an ErrorMessage box
     * @param message
     */
    public static void showErrorBox(String message)
    {
        MessageBox mb = new MessageBox(Display.getCurrent().getActiveShell(), SWT.OK | SWT.ICON_ERROR);
        mb.setText("PAS4000");
        mb.setMessage(message);

        mb.open();
    }

    /**
     * The result is the index of the pressed button in dialogButtonLabels, and button 0 is the
     * default.
     */
    public static int showMessageDialog(Shell shell, String title, String errorMessage, int dialogImageType,
            String[] dialogButtonLabels)
    {
        MessageDialog errorDialog =
                new MessageDialog(shell, title == null ? "PAS4000" : title, null, errorMessage, dialogImageType, dialogButtonLabels, 0);
        errorDialog.open();
        return errorDialog.getReturnCode();
    }

    public static int showMessageDialog(Shell shell, String errorMessage, int dialogImageType,
            String[] dialogButtonLabels)
    {
        MessageDialog errorDialog =
                new MessageDialog(shell, "PAS4000", null, errorMessage, dialogImageType, dialogButtonLabels, 0);
        errorDialog.open();
        return errorDialog.getReturnCode();
    }

    public static void notifyRequiresR2Library(PBaseObject node)
    {
        MessageDialog errorDialog = new MessageDialog(
            Display.getCurrent().getActiveShell(),
            "PAS4000",
            null,
            ResourceMessages.LLD_LibraryUpgradeRequiredDescription,
            MessageDialog.INFORMATION,
            new String[] { "OK" },
            0);
        // open() blocks until the dialog closes and returns the pressed button's index, so 0 is
        // "OK".
        int returnValue = errorDialog.open();

        // on OK, look up the project of the object
        if (returnValue == 0)
        {
            PlatformLogicPlugin.getProjectManager().getPasProject(node);
        }
    }

    /**
     * Return the names of all visible programs from input set, which match the given protection status 
     * 
     * @param _dependents, whole set of dependents of changing protection status program
     * @param _status, refine the dependents with this protection status; if null, all visible programs are returned
     * @return a list of program names, which matched to given protection status
     */
    public static List<String> getProtectionAffectedProgs(Set<Program> _dependents, ProtectionStatus _status)
    {
        List<String> strsArray = new ArrayList<String>();

        Iterator<Program> iterator = _dependents.iterator();

        while (iterator.hasNext())
        {
            Program pou = iterator.next();

            // Hidden programs are never listed, not even when _status is null.
            if (pou.isHidden())
            {
                continue;
            }

            String name = pou.getName();

            // if given status is null, all program has to show up for protection status dialog
            if (_status == null)
            {
                strsArray.add(name);
            }
            else
            {
                // Cases 0 and 2 use the same filter. A value outside 0 to 3 adds nothing.
                switch (_status.getValue())
                {
                    case 0:
                        // only unprotected programs
                        if (pou.getPouProtectionProperty().getProtectionStatus().equals(ProtectionStatus.NONE))
                        {
                            strsArray.add(name);
                        }
                        break;
                    case 1:
                        // show programs which have either "None" protection or "Write" protection status
                        if (pou.getPouProtectionProperty().getProtectionStatus().equals(ProtectionStatus.NONE) ||
                            pou.getPouProtectionProperty().getProtectionStatus().equals(ProtectionStatus.WRITE))
                        {
                            strsArray.add(name);
                        }
                        break;
                    case 2:
                        // only unprotected programs
                        if (pou.getPouProtectionProperty().getProtectionStatus().equals(ProtectionStatus.NONE))
                        {
                            strsArray.add(name);
                        }
                        break;
                    case 3:
                        // every protection status can be available for changing
                        strsArray.add(name);
                        break;
                }
            }
        }

        return strsArray;
    }

    /**
     * Close the open editors for the given POUs and hide the views that contain them.
     * 
     * @param rootPOU, POU whose project is used to look up the AST
     * @param _allCallPOUs, POUs for which editors and views are to be closed
     */
    public static void closeEditorAndViews(final Program rootPOU, final HashSet<Program> _allCallPOUs)
    {
        // Without a running workbench, PlatformUI.getWorkbench() would throw.
        if (!PlatformUI.isWorkbenchRunning())
        {
            return;
        }
        for (POU pou : _allCallPOUs)
        {

            IEditorReference activeEditorRef = EditorController.getCurrentEditorRef(pou);
            if (activeEditorRef != null)
            {
                // With false, an editor that is not restored yet is not created, so it stays open.
                IEditorPart activeEditor = activeEditorRef.getEditor(false);
                if (activeEditor != null)
                {
                    // false closes without asking to save, so unsaved changes are dropped.
                    PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().closeEditor(activeEditor, false);
                }
            }
            //close view with compare editor
            CompareEditorUtils.closeCompareEditor(pou, true);

        }
        //check views and try hide, if they contain the poous.
        final ArrayList<String> viewIDs = new ArrayList<String>();
        // These IDs must match the ones checked in findIfViewsContainsPOU; any other ID is never
        // hidden.
        viewIDs.add("com.dravera.pas.platform.gui.views.instanceTreeView");
        viewIDs.add("com.dravera.pas.platform.gui.views.callerTreeView");
        viewIDs.add("com.dravera.pas.platform.gui.views.callTreeView");
        viewIDs.add("com.dravera.pas.iec1131.debug.gui.views.powerflow");
        viewIDs.add("com.dravera.pas.iec1131.debug.gui.views.ld.powerflow");

        // Every POU is looked up in the AST of rootPOU's project.
        final AstController astCtrlr = AstControllerFactory.getInstance().getAstController(rootPOU.getProject());
        // syncExec runs the view search and hiding on the UI thread and blocks the caller until it
        // is done.
        Display.getDefault()
                .syncExec(
                    () -> {
                        ArrayList<IViewPart> allViews = GUIUtilities.findIfViewsContainsPOU(astCtrlr, viewIDs, _allCallPOUs);
                        for (IViewPart view : allViews)
                        {
                            // Closing View
                            PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().hideView(view);
                        }
                    });
    }

    /**
     * Filters the views that contains POU
     * @param viewIDsToFilter : list of views to going to filter
     * @param allPOUs : POUs going to search in views
     * @return List of views having POU
     */
    private static ArrayList<IViewPart> findIfViewsContainsPOU(
        AstController astCtrlr,
        ArrayList<String> viewIDsToFilter,
        HashSet<Program> allPOUs)
    {
        ArrayList<IViewPart> viewParts = new ArrayList<IViewPart>();
        // Code to acquire all currently opened views
        IViewReference[] viewRefs =
                PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getViewReferences();
        for (IViewReference viewReference : viewRefs)
        {
            if (viewReference != null && viewIDsToFilter.contains(viewReference.getId()))
            {
                // getView(false) returns null for views that are not restored yet, and those are
                // skipped.
                IViewPart viewPart = viewReference.getView(false);
                // The contains check keeps a view from being added twice.
                if (viewPart != null && !viewParts.contains(viewPart))
                {
                    if (viewReference.getId().equalsIgnoreCase("com.dravera.pas.platform.gui.views.instanceTreeView"))
                    {
                        PlatformInstanceTreeNode node = GUIUtilities.getTreeNode(viewPart);
                        if (node != null)
                        {
                            boolean found = GUIUtilities.pouFoundInInstanceTreeView(astCtrlr, node, allPOUs);
                            if (found)
                            {
                                viewParts.add(viewPart);
                            }
                        }
                    }
                    else if (viewReference.getId().equalsIgnoreCase("com.dravera.pas.platform.gui.views.callerTreeView") ||
                        (viewReference.getId().equalsIgnoreCase("com.dravera.pas.platform.gui.views.callTreeView")))
                    {
                        PlatformInstanceTreeNode node = GUIUtilities.getTreeNode(viewPart);
                        if (node != null)
                        {
                            boolean found = GUIUtilities.pouFoundInCT(astCtrlr, node, allPOUs);
                            if (found)
                            {
                                viewParts.add(viewPart);
                            }
                        }
                    }
                    else if (viewReference.getId().equalsIgnoreCase("com.dravera.pas.iec1131.debug.gui.views.powerflow") ||
                        (viewReference.getId().equalsIgnoreCase("com.dravera.pas.iec1131.debug.gui.views.ld.powerflow")))
                    {
                        // Power-flow views hand out their editor through the adapter keyed by
                        // GeneralProtectionAction. Any other adapter result skips the view.
                        Object viewObj = viewPart.getAdapter(GeneralProtectionAction.class);
                        if (viewObj instanceof ASourceEditor)
                        {
                            ASourceEditor editor = (ASourceEditor) viewObj;
                            POU storedPOU = (POU) editor.getPOU();
                            for (POU pou : allPOUs)
                            {
                                if (storedPOU.getId().equalsIgnoreCase(pou.getId()))
                                {
                                    viewParts.add(viewPart);
                                }
                            }
                        }

                    }
                }
            }
        }
        return viewParts;
    }

    /**
     * Searches if POU is available in Instance tree or not
     * @param root : PlatformInstanceTreeNode
     * @param allPOUs : POUs going to search
     * @return true if POU found
     */
    private static boolean pouFoundInInstanceTreeView(
        AstController astCtrlr,
        PlatformInstanceTreeNode root,
        HashSet<Program> allPOUs)
    {
        boolean found = false;

        Iterator<Program> i = allPOUs.iterator();
        while (i.hasNext())
        {
            final Program program = i.next();
            final TextNode element = astCtrlr.getElemById(program.getId());
            PITVisitorNodeFinderBasedAstNode nodeFinder = new PITVisitorNodeFinderBasedAstNode(element, true);
            root.apply(nodeFinder);

            final HashSet<IPlatformInstanceTreeNode> nodeFinderList = nodeFinder.getFoundNodeList();
            // Stops at the first program with any matching node, so the rest are not searched.
            if (nodeFinderList != null && !nodeFinderList.isEmpty())
            {
                found = true;
                break;
            }
        }

        return found;
    }

    /**
     * Searches if POU is available in call tree or not
     * @param root : PlatformInstanceTreeNode
     * @param allPOUs : POUs going to search
     * @return true if POU found
     */
    private static boolean pouFoundInCT(AstController astCtrlr, PlatformInstanceTreeNode root, HashSet<Program> allPOUs)
    {
        boolean found = false;

        Iterator<Program> i = allPOUs.iterator();
        while (i.hasNext())
        {
            final Program program = i.next();
            final PElem element = astCtrlr.getElemById(program.getId());
            CTVisitorNodeFinderBasedAstNode nodeFinder = new CTVisitorNodeFinderBasedAstNode(element, true);

            root.apply(nodeFinder);

            final HashSet<IPlatformInstanceTreeNode> nodeFinderList = nodeFinder.getFoundNodeList();
            // Stops at the first program with any matching node, so the rest are not searched.
            if (nodeFinderList != null && !nodeFinderList.isEmpty())
            {
                found = true;
                break;
            }
        }

        return found;
    }

    /**
     * Get the tree node from the view
     * @param viewPart : view part
     * @return PLatformInstanceTreeNode
     */
    private static PlatformInstanceTreeNode getTreeNode(IViewPart viewPart)
    {
        // This is null when the view is not a TreeView or its input is not a
        // PlatformInstanceTreeNode, and callers then leave the view open.
        if (viewPart instanceof TreeView)
        {
            TreeView tree = (TreeView) viewPart;
            TreeViewer viewer = tree.getTreeView();
            Object obj = viewer.getInput();
            if (obj instanceof PlatformInstanceTreeNode)
            {
                PlatformInstanceTreeNode node = (PlatformInstanceTreeNode) obj;
                return node;
            }
        }

        return null;
    }
}
