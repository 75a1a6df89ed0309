package com.dravera.pas.iec1131.gui.refactoring.actions;

import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVariables;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.gui.utilities.GUIUtilities;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.refactoring.VarGetterVisitor;
import com.dravera.pas.iec1131.logic.utils.FeatureEnumeration;
import com.dravera.pas.iec1131.logic.utils.PermissionsUtils;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.ArrayList;

import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.PlatformUI;

/**
 * Precondition rules on which the initial validation is done
 * before a rename refactoring is started.
 * 
 */
public class RenameRules 
{
	
	/**
	 * Shows a modal message with a single OK button on the active workbench window, so a running
	 * workbench with an active window is required.
	 */
	private void displayErrorMessage(String message) 
	{
		GUIUtilities.showMessageDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), 
				message, 1, 
				new String[]{ResourceMessages.COMMON_MESSAGE_BUTTON_OK});
	}
	
	/**
	 * Checks whether the node being considered can be renamed.
	 *
	 * @param pasProject the project the node belongs to
	 * @param node the node being considered
	 * @param name the current name of the element
	 * @return whether the refactoring can be performed or not
	 */
	public boolean performRenameRules(IPasProject pasProject, TextNode node, String name) 
	{
		if(Utilities.isNodeStale(node)) 
		{
			// A stale node is always rejected. The dialog is shown only when the workbench runs,
			// so without a UI the caller just gets false.
			if (PlatformUI.isWorkbenchRunning()) {
				String message = NLS.bind(ResourceMessages.MSG_RENAME_OBJECT_INVALID, name);  
				displayErrorMessage(message);
			}
			return false;
		}
		
		// The visitor looks for the variable at the node's line and position with the given name.
		// If none is found, no further check applies and the rename is allowed.
		VarGetterVisitor varVisitor = new VarGetterVisitor(node.getLine(), node.getPos(), name);
		node.apply(varVisitor);
		
		if(varVisitor.getVar() != null) 
		{
			return checkExternalVariablePOUs(pasProject, varVisitor.getVar(), name);
		}
		return true;
	}

	/**
	 * If the variable is not a global variable there is nothing to check.
	 * Otherwise every POU referencing the global variable as external
	 * must allow refactoring; if one does not, an error is shown and
	 * the rename is aborted.
	 * 
	 * @param pasProject the project the variable belongs to
	 * @param astVarNode the variable to check
	 * @param name the current name of the variable
	 * @return whether the rename is allowed or not
	 */
	private boolean checkExternalVariablePOUs(IPasProject pasProject, PVariable astVarNode, String name) {
		
		if (astVarNode == null) {
			return true;
		}
		
		// Only variables declared directly in a global variables block can be referenced as
		// external, so others need no check.
		if(astVarNode.parent() instanceof AGlobalVariables == false) {
			return true;
		}
		
		ArrayList<PExternalVariable> list = astVarNode.getGlobalDeclRef();
		
		// The first referencing POU that lacks REFACTOR aborts with a message naming it, and later
		// ones are not checked. An empty list allows the rename.
		for (PExternalVariable ext : list) {
			POU pou = ProjectNavigation.getPOUByID(pasProject.getModel(), ext.getId());
			boolean doRefactor = PermissionsUtils.canDo(pou, FeatureEnumeration.REFACTOR);
			
			if (doRefactor == false) {
				String message = NLS.bind(ResourceMessages.MSG_RENAME_READ_WRITE_INSTANCE_PROTECTED, name, pou.getName());
				displayErrorMessage(message);
				return false;
			}
		}
		
		return true;
	}
}
