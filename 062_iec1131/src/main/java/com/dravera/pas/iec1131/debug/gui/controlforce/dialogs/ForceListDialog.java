/*
 * Shows the force items in a multi-select, two-column tree and lets the user pick job items from
 * it. The page counts as complete only when at least one selected row is a JobItem. On OK, each
 * selected JobItem is resolved to a link and a device, and a watch list for that device is found
 * or created. A watched variable is added to that list unless a matching one is already there, and
 * the watch view is then updated and those lists and variables are selected. The selection
 * listener, the Select All button, verifyComplete and okPressed all share _selectedNodes.
 */
package com.dravera.pas.iec1131.debug.gui.controlforce.dialogs;

import com.dravera.pas.iec1131.debug.logic.common.ForceControlLogicUtilities;
import com.dravera.pas.hal.debug.adapter.model.common.JobItem;
import com.dravera.pas.iec1131.debug.gui.controlforce.ForceControlUtils;
import com.dravera.pas.iec1131.debug.gui.controlforce.ForceListItem;
import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.gui.variablewatch.WatchViewController;
import com.dravera.pas.iec1131.debug.logic.common.DebugInstanceTreeProxy;
import com.dravera.pas.iec1131.debug.logic.common.DebugLogicUtilities;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableWatchLogicControl;
import com.dravera.pas.iec1131.debug.model.WatchList;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.iec1131.logic.treehierarchy.visitors.PITUtils;
import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.logic.AbstractDeploymentTarget;
import com.dravera.pas.platform.deployment2.logic.DeploymentUtilities;
import com.dravera.pas.platform.gui.dialogs.PilzTitleAreaDialog;
import com.dravera.pas.platform.gui.layout.PilzGridLayoutFactory;
import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelTreeListener;
import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelUtils;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.ColumnViewerToolTipSupport;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TreeColumnViewerLabelProvider;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.TreeViewerColumn;
import org.eclipse.jface.window.ToolTip;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;

/**
 * GUI for displaying the force list from the target
 *
 */
public class ForceListDialog extends PilzTitleAreaDialog
{
    /**
     * Created on the first getLogger call and reused after that.
     */
    private static Logger _logger = null;
    private TreeViewer _viewer = null;
    /**
     * Holds the current selection, or null when nothing is selected. It can mix ForceListItem rows
     * and JobItem rows, and only the JobItems are acted on later.
     */
    private List<Object> _selectedNodes = null;
    private final List<ForceListItem> _forceItems;

    public static Logger getLogger()
    {
	if (_logger == null)
	    _logger = PlatformCorePlugin.getLogger(ForceListDialog.class);
	return _logger;
    }

    public ForceListDialog(Shell parent, List<ForceListItem> forceItems)
    {
	super(parent, ResourceMessages.ForceList_LABEL);
	_forceItems = forceItems;
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * org.eclipse.jface.dialogs.Dialog#createButtonsForButtonBar(org.eclipse.swt
     * .widgets.Composite)
     */
    @Override
    protected void createButtonsForButtonBar(Composite parent)
    {
	// create a "select all" button
	createButton(parent, IDialogConstants.SELECT_ALL_ID, ResourceMessages.ForceListDialog_SelectAll, false);
	super.createButtonsForButtonBar(parent);
	// Nothing is selected yet, so this first check leaves the page incomplete and shows the
	// select-item message.
	verifyComplete();
    }

    @Override
    protected Control createPilzDialogArea(Composite parent)
    {
	GridLayout gridLayout = PilzGridLayoutFactory.getGridLayoutForPilzStandard();
	gridLayout.numColumns = 1;
	// we expect the height hint to be treated as minimum
	GridData gridData = new GridData(GridData.FILL_BOTH);
	gridData.heightHint = 250;
	Composite mainPanel = new Composite(parent, SWT.NONE);
	mainPanel.setLayout(gridLayout);
	mainPanel.setLayoutData(gridData);

	// set the title
	setTitle(ResourceMessages.ForceList_TITLE);
	TreeViewer viewer = createViewer(mainPanel);
	// The content provider casts this input to ArrayList, so the list given to the constructor
	// must be one.
	viewer.setInput(_forceItems);
	// set the Pilz look and feel
	PilzLookAndFeelUtils.applyPilzLookAndFeelToTree(viewer.getTree());
	return mainPanel;
    }

    private TreeViewer createViewer(Composite parent)
    {
	_viewer = new TreeViewer(parent, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION);
	_viewer.setContentProvider(new ForceListContentProvider());
	ForceListLabelProvider labelProvider = new ForceListLabelProvider();
	_viewer.setLabelProvider(labelProvider);
	// Expands the tree on input, so job items are visible without the user opening each force
	// item.
	_viewer.setAutoExpandLevel(3);
	_viewer.addSelectionChangedListener(new ISelectionChangedListener()
	{
	    @Override
	    public void selectionChanged(SelectionChangedEvent event)
	    {
		TreeSelection selection = (TreeSelection) event.getSelection();
		if (!selection.isEmpty())
		{
		    _selectedNodes = selection.toList();
		}
		else
		{
		    _selectedNodes = null;
		}
		// Re-checks after every selection change, so the page state always follows the current
		// selection.
		verifyComplete();
	    }
	});

	ColumnViewerToolTipSupport.enableFor(_viewer, ToolTip.NO_RECREATE);
	Tree tree = _viewer.getTree();

	// create our table layout
	GridData gridData = new GridData(GridData.FILL_BOTH);
	tree.setLayoutData(gridData);
	tree.pack();

	// create columns
	TreeColumn listCol = new TreeColumn(tree, SWT.LEFT);
	listCol.setText(ResourceMessages.CVariable_LABEL);
	listCol.setWidth(400);
	TreeViewerColumn listColView = new TreeViewerColumn(_viewer, listCol);
	// Both columns wrap the same label provider.
	listColView.setLabelProvider(new TreeColumnViewerLabelProvider(labelProvider));

	TreeColumn valueCol = new TreeColumn(tree, SWT.LEFT);
	valueCol.setText(ResourceMessages.CValue_LABEL);
	valueCol.setWidth(100);
	TreeViewerColumn valueColView = new TreeViewerColumn(_viewer, valueCol);
	valueColView.setLabelProvider(new TreeColumnViewerLabelProvider(labelProvider));

	tree.setHeaderVisible(true);
	tree.setLinesVisible(true);
	// add look and feel properties to the tree
	tree.addTreeListener(new PilzLookAndFeelTreeListener());

	return _viewer;

    }

    /**
     * Updates the page state and error message from the current selection.
     */
    private void verifyComplete()
    {
	// Starts as incomplete, and each failed check returns early so it stays that way.
	setPageComplete(false);

	// check 1: make sure we have a selection
	if (_selectedNodes == null)
	{
	    setErrorMessage(ResourceMessages.SelectForceItem_LABEL);
	    return;
	}

	// check 2: make sure at least one item in the list is selected
	boolean notFound = true;
	// Only JobItems count, so a selection made only of force item rows still fails this check.
	for (Object selectedNode : _selectedNodes)
	{
	    if (selectedNode instanceof JobItem)
	    {
		notFound = false;
		break;
	    }
	}
	if (notFound)
	{
	    setErrorMessage(ResourceMessages.SelectForceItem_LABEL);
	    return;
	}

	setErrorMessage(null);
	setPageComplete(true);
    }

    /*
     * (non-Javadoc)
     *
     * @see org.eclipse.jface.dialogs.Dialog#buttonPressed(int)
     */
    @Override
    protected void buttonPressed(int buttonId)
    {
	if (buttonId == IDialogConstants.SELECT_ALL_ID)
	{
	    Tree tree = _viewer.getTree();
	    tree.selectAll();
	    TreeSelection selection = (TreeSelection) _viewer.getSelection();
	    // Selecting on the SWT tree directly does not notify the viewer's selection listener, so
	    // the selection is read back and stored by hand here.
	    _selectedNodes = selection.toList();
	    verifyComplete();
	    tree.setFocus();
	}

	// call to super must be last, it may close the dialog
	super.buttonPressed(buttonId);
    }

    public String getListName(String deviceName)
    {
	String listName = NLS.bind(ResourceMessages.RemoteVariablesForDevice, deviceName);
	return listName;
    }

    @Override
    protected void okPressed()
    {
	// The dialog is closed first, and the steps below use only stored fields and other services,
	// not this dialog's widgets.
	super.okPressed();
	List<String> affectedLists = new ArrayList<String>();
	List<WatchedVariable> affectedVars = new ArrayList<WatchedVariable>();
	List<WatchList> updatedWatchLists = new ArrayList<WatchList>();
	IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
	IPlatformInstanceTreeNode root = DebugInstanceTreeProxy.getInstance().getInstanceTree();
	VariableWatchLogicControl variableControl = VariableWatchLogicControl.getInstance();
	for (Object selectedNode : _selectedNodes)
	{
	    if (selectedNode instanceof JobItem)
	    {
		JobItem jobItem = (JobItem) selectedNode;
		Link link = ForceControlLogicUtilities.getLink(jobItem);
		if (link != null)
		{
		    IPlatformInstanceTreeNode node = PITUtils.findNodeBasedOnLink(root, link);
		    AbstractDeploymentTarget device = null;
		    // A global variable gets its device through the task that owns it, and any other
		    // variable gets it from where its link is deployed.
		    if (LogicUtils.isLinkToGlobalVar(link))
		    {
			Task task = DebugLogicUtilities.getTaskForGlobal(link, pasProject);
			device = task.getDevice();
		    }
		    else
		    {
			device = DebugLogicUtilities.getDeviceDeployedTo(pasProject, link);
		    }

		    // find all matching variables in watched var and update them also for the
		    // forceChanges
		    List<WatchedVariable> watchVars = ForceControlUtils.findMatchingVars(jobItem);
		    if (!watchVars.isEmpty())
		    {
			for (WatchedVariable vWatch : watchVars)
			{
			    affectedVars.add(vWatch);
			    // Each watch list already holding a matching variable is collected so it can be
			    // selected in the view at the end.
			    updatedWatchLists.add(DebugLogicUtilities.getWatchListForId(vWatch.getContainingListID()));
			}
		    }
		    // if exist get the watch list or create one
		    String listName = getListName(device.getName());
		    WatchList list = variableControl.getNamedWList(listName);
		    // A new list is created only when no list with this name exists yet.
		    if (!updatedWatchLists.contains(list) && list == null)
		    {
			list = variableControl.newList(listName);
		    }
		    // Skips creating a variable when one of the matching variables already sits in this
		    // device list, so selecting the same item twice adds no duplicate.
		    if (!existsInForceList(watchVars, list))
		    {
			// create the watched variable (if not existant)
			VariableWatchLogicControl.WatchedVariableBuilder watchVariableBuilder = variableControl.getWatchedVariableBuilder(node, link);
			WatchedVariable variable = watchVariableBuilder.build(pasProject);
			if (variable != null)
			{
			    // Using the current variable count as the index appends the new variable at the
			    // end of the list.
			    variableControl.addVariableToWatchListWithIndex(variable, list, list.getVariables().size());
			    affectedVars.add(variable);
			    // Only lists that received a new variable are passed to updateView, by their
			    // string form.
			    affectedLists.add(list.toString());
			    updatedWatchLists.add(list);
			}
			else
			{
			    // When the builder returns no variable, the item is logged and skipped, and the
			    // remaining selections are still processed.
			    String error = new StringBuilder("Force List Error: Could not create a variable for ") //$NON-NLS-1$
				    .append(link.toString()).toString();
			    getLogger().error(error);
			}
		    }
		}
	    }
	}
	// update view
	WatchViewController control = WatchViewController.getInstance();
	// The view is refreshed for the changed lists before the selection is applied.
	control.updateView(affectedLists);
	// refresh data for any new containing lists
	if (!affectedVars.isEmpty())
	    control.getView().refreshStatus();
	// select the impacted or affected lists/variables
	control.getView().selectVariable(updatedWatchLists, affectedVars);
    }

    private boolean existsInForceList(List<WatchedVariable> watchVars, WatchList list)
    {
	for (WatchedVariable var : watchVars)
	{
	    // List IDs are compared ignoring case.
	    if (var.getContainingListID().equalsIgnoreCase(list.getId()))
		return true;
	}
	return false;
    }
}
