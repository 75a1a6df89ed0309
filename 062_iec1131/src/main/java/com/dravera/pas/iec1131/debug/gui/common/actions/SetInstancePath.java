package com.dravera.pas.iec1131.debug.gui.common.actions;

import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.iec1131.debug.gui.DebugUIPlugin;
import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.gui.variablewatch.WatchListView;
import com.dravera.pas.iec1131.debug.gui.variablewatch.dialogs.SelectIPathDialog;
import com.dravera.pas.iec1131.debug.logic.common.DebugInstanceTreeOrganiser;
import com.dravera.pas.iec1131.debug.logic.common.DebugLogicUtilities;
import com.dravera.pas.iec1131.debug.logic.variablewatch.InstanceTreeNodeVisitor;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.iec1131.gui.utilities.GUIUtilities;
import com.dravera.pas.iec1131.logic.treehierarchy.InstanceTreeUtils;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.action.Action;
import org.eclipse.swt.widgets.Display;

/**
 * Action that opens SelectIPathDialog for the watched variable selected in the view, after
 * checking at model level that its instance path may be changed.
 */
public class SetInstancePath extends Action {
	/**
	 * variable of the view for the variable watch.
	 */
	WatchListView _view;

	/**
	 * Constructor.
	 * 
	 * @param view the view on which action is take place
	 */
	public SetInstancePath(WatchListView view) {
		super(ResourceMessages.EditIPath_LABEL + ResourceMessages.DOTs_LABEL);
		setImageDescriptor(DebugUIPlugin.getDefault().getImageRegistry().getDescriptor("icon.trigger")); //$NON-NLS-1$
		_view = view;
		setToolTipText(ResourceMessages.EditIPath_TOOLTIP);
		// Starts disabled, so it does nothing from a menu until something enables it.
		setEnabled(false);
	}

	/**
	 * Validate the given instance path (only at model level) and return an error
	 * message in case of an invalid instance path.
	 * 
	 * @return the error message, in case of an invalid instance path
	 */
	private String getErrorMessage() {
		List<WatchedVariable> variables = _view.getVarSelection();

		// Set the IPath of the WatchedVariabel in the correct format
		List<String> iPath = new ArrayList<String>(variables.get(0).getInstancePath());
		iPath = DebugLogicUtilities.transformIPathToGuiIPath(iPath);

		// Get the root node of the instance tree
		DebugInstanceTreeOrganiser org = DebugInstanceTreeOrganiser.getInstance();
		IPlatformInstanceTreeNode root = org.getInstanceTree(iPath);

		// A null root means the path is not in the instance tree.
		if (root == null) {
			// not found
			return ResourceMessages.MSG_CantSetInstancePathOfInvalidVar;
		}

		String path = DebugLogicUtilities.arrayToString(iPath);
		InstanceTreeUtils utils = InstanceTreeUtils.getInstance();
		IPlatformInstanceTreeNode itNode = org.getTreeNodeOptimized(root, path);
		Node astNode = utils.getAstNode(itNode);
		if (astNode != null) {
			InstanceTreeNodeVisitor visitor = new InstanceTreeNodeVisitor();
			astNode.apply(visitor);
			if (visitor.isGlobalVariableInstance()) {
				// global variables cannot be changed.
				return ResourceMessages.MSG_CantSetInstancePathOfGlobalVar;
			}
		}

		// An empty string means the path is valid; run() tests isEmpty(), so this must never
		// return null.
		return ""; //$NON-NLS-1$
	}

	/**
	 * Opens the dialog to choose an IPath for the selected variable.
	 */
	@Override
	public void run() {
		super.run();

		if (_view.getVarSelection() != null) {
			String errorMessage = getErrorMessage();
			// Any message stops the action before the dialog opens.
			if (!errorMessage.isEmpty()) {
				GUIUtilities.showErrorBox(ResourceMessages.MSGBOX_TITLE_VWatchError, errorMessage);
				return;
			}

			SelectIPathDialog dialog = new SelectIPathDialog(Display.getCurrent().getActiveShell(),
					_view.getVarSelection());
			dialog.open();
		}
	}
}
