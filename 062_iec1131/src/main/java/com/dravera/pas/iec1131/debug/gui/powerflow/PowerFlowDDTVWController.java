/*
 * Turns clicks on power flow source elements into entries in variable watch lists. A double-click
 * derives a list name from the POU display name and the element's variable path. It creates and
 * registers that list if needed and adds the element's link unless the link is already present. It
 * then opens the watch list view and either starts watching or updates the watch already running.
 * A right-click opens an AddVariableDialog with that list name and the element's instance tree
 * link, and on OK runs the same show-and-watch step.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow;

import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.astvisitors.VariableRefPathGetter;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.AASourceElement;
import com.dravera.pas.iec1131.debug.gui.variablewatch.WatchViewController;
import com.dravera.pas.iec1131.debug.gui.variablewatch.dialogs.AddVariableDialog;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableWatchLogicControl;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableWatchManager;
import com.dravera.pas.iec1131.debug.logic.variablewatch.WatchListFactory;
import com.dravera.pas.iec1131.debug.model.WatchList;
import com.dravera.pas.iec1131.debug.model.impl.ModelFactoryImpl;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

public class PowerFlowDDTVWController {

	private static Logger logger = null;

	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(PowerFlowDDTVWController.class);
		}
		return logger;
	}

	/**
	 * @param elementClicked
	 * @param dpdInstance
	 */
	public void doubleClickDDTPowerflow(AASourceElement elementClicked, APowerflowVWInstance dpdInstance) {

		// The name depends only on the POU display name and the variable path, so clicks on the
		// same variable reuse the same list.
		String ddtListName = getWatchListName(elementClicked, dpdInstance.getPou().getDisplayName());

		Link link = elementClicked.getLink(dpdInstance.getRoot());

		IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject(dpdInstance.getPou().getProject());

		doubleClickDDTPowerflow(ddtListName, link, project);
	}

	/**
	 * Called from #{doubleClickDDTPowerflow}
	 * 
	 * 
	 * @param ddtListName
	 * @param link
	 * @param project
	 */
	public void doubleClickDDTPowerflow(String ddtListName, Link link, IPasProject project) {

		// Null when no list of that name exists yet.
		WatchList ddtList = VariableWatchLogicControl.getInstance().getNamedWList(ddtListName);

		// If the link is already watched, the list is only shown. Otherwise a missing list is
		// created, addList is called even when the list already existed, and the variable is added
		// by list name.
		if (!watchListContainsVariable(ddtList, link)) {

			if (ddtList == null) {
				ddtList = ModelFactoryImpl.init().createWatchList();
				ddtList.setListName(ddtListName);
			}

			VariableWatchLogicControl.getInstance().addList(ddtList);

			addToVw(ddtListName, link, project);
		}

		// Runs whether or not a variable was added.
		updateListAndStartWatching(ddtList);
	}

	/**
	 * Called from #{doubleClickDDTPowerflow}.
	 * 
	 * 
	 * @param complexListName
	 * @param link
	 * @param project
	 */
	protected void addToVw(String complexListName, Link link, IPasProject project) {
		VariableWatchLogicControl.getInstance().createVariableInList(link, complexListName, project);
	}

	/**
	 * @param ddtList
	 * @param link
	 * @return true if the list already contains a variable with the given link
	 */
	private boolean watchListContainsVariable(WatchList ddtList, Link link) {

		// A null list and an empty list both count as not containing the link.
		if (ddtList == null || ddtList.getVariables().isEmpty()) {
			return false;
		}

		// Matches with Link.equals against each variable's link.
		return ddtList.getVariables().stream().anyMatch(p -> p.getLink().equals(link));

	}

	/**
	 * Called from #{doubleClickDDTPowerflow}
	 * 
	 * @param ddtList
	 */
	public void updateListAndStartWatching(WatchList ddtList) {

		// Read before the view is opened; it decides whether to update the running watch or to
		// create a manager and start watching.
		final boolean iswatchingDDTList = WatchListFactory.getInstance().isWatchingList(ddtList.getId());

		List<String> ddtListIDs = new ArrayList<String>();
		ddtListIDs.add(ddtList.getId());
		try {
			// If the watch list view cannot be opened, the exception is logged and nothing is
			// watched or refreshed.
			PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
					.showView("com.dravera.pas.iec1131.debug.gui.views.watchlistview");
		}
		catch (PartInitException e) {
			ExceptionLogger.logException(e);
			return;
		}

		if (iswatchingDDTList) {
			WatchViewController.getInstance().getView().selectVariable(ddtList.getVariables(), true);
			WatchViewController.getInstance().updateView(ddtListIDs);
		}
		else {
			VariableWatchManager manager = WatchListFactory.getInstance().createWatchList(ddtList.getId());
			// When createWatchList returns null, watching does not start, but the view is still
			// refreshed.
			if (manager != null) {
				manager.startWatching();
				WatchViewController.getInstance().getView().selectVariable(ddtList.getVariables(), true);
			}
			WatchViewController.getInstance().refreshView();
		}
	}

	/**
	 * @param element
	 * @param pdInstance
	 */
	public void rightClickDDTPowerflow(AASourceElement element, APowerflowVWInstance pdInstance) {

		// No dialog is shown when the element has no instance tree node under the root.
		IPlatformInstanceTreeNode itNode = element.findITNode(pdInstance.getRoot());

		if (itNode != null) {

			final String ddtListName = getWatchListName(element, pdInstance.getPou().getDisplayName());

			IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject(pdInstance.getPou().getProject());

			ArrayList<Link> links = new ArrayList<>(1);
			links.add(itNode.getLink());

			// The dialog gets the target list name and a list holding just one link.
			AddVariableDialog _watchDialog = new AddVariableDialog(Display.getCurrent().getActiveShell(), ddtListName,
					project,
					links);

			_watchDialog.open();

			// Only OK leads to the list being looked up again and watched; cancelling leaves
			// watching unchanged.
			if (_watchDialog.getReturnCode() == IDialogConstants.OK_ID) {

				WatchList ddtList = VariableWatchLogicControl.getInstance().getNamedWList(ddtListName);

				updateListAndStartWatching(ddtList);
			}

		}
	}

	/**
	 * Called from; {doubleClick, rightClick}
	 * 
	 * @param element
	 *            clicked
	 * @param dpdPOUName
	 *            top level pou of complex diaply
	 * @return the name of the watch list for the element
	 */
	private String getWatchListName(AASourceElement element, String dpdPOUName) {

		String listName = "";
		// The path comes from the variable reference that encloses the element's AST node, with
		// dots turned into underscores.
		VariableRefPathGetter vrpg = new VariableRefPathGetter(false, false);
		TextNode node = element.getAstNodeExpression();
		node = Utilities.reverseUpToContainingVarRef(node);
		node.apply(vrpg);
		String variableName = vrpg.getPath().replaceAll("\\.", "_"); //$NON-NLS-1$ //$NON-NLS-2$

		// count stays 1, so the suffix is always _List_1. For example, display name Motor and path
		// a.b give Motor_a_b_List_1, and a null display name gives a_b_List_1.
		int count = 1;
		if (dpdPOUName != null) {
			listName = dpdPOUName + "_" + variableName + "_" + "List_" + count;
		}
		else {
			listName = variableName + "_" + "List_" + count;
		}

		return listName;
	}

}
