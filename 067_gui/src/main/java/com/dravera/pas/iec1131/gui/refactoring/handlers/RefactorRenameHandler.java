/*
 * Renames the first object selected in the project viewer by handing it to RefactorRenameAction,
 * then refreshes the viewer so the new name shows. Enablement reads the same selection: an empty
 * selection disables the entry. A selected object that has an EMF container is treated as a POU
 * and must have an AST node that RefactorRenameUtils accepts. Every object that gets past those
 * checks still needs the authentication service to grant the edit feature for it.
 */
package com.dravera.pas.iec1131.gui.refactoring.handlers;

import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.iec1131.gui.refactoring.actions.RefactorRenameAction;
import com.dravera.pas.iec1131.gui.refactoring.actions.RefactorRenameUtils;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * Handler for the "Rename" menu entry in the Project Explorer. The selected
 * {@link PObject} is passed to the {@link RefactorRenameAction}; for a contained
 * {@link POU} the entry is only enabled if its AST node allows the refactoring.
 *
 */
public class RefactorRenameHandler extends AbstractHandler
{
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException
	{
		// Only the first element of a multi-selection is used; any further selected objects are
		// ignored.
		IStructuredSelection selection = (IStructuredSelection) ProjectViewManager.getCommonViewer()
				.getSelection();
		PObject selectedPObject = (PObject) selection.getFirstElement();
		if (selectedPObject != null)
		{
			RefactorRenameAction action = new RefactorRenameAction();
			action.run(selectedPObject);
			// The viewer is refreshed only after the action has run, so the label reflects the
			// result of the rename.
			ProjectViewManager.getCommonViewer().refresh();
		}
		return null;
	}

	@Override
	public boolean isEnabled()
	{
		boolean isEnable;
		PObject selectedPObject;
		IStructuredSelection selection = (IStructuredSelection) ProjectViewManager.getCommonViewer()
				.getSelection();
		selectedPObject = (PObject) selection.getFirstElement();
		if (selectedPObject == null)
		{
			return false;
		}
		// Objects without a container skip the AST checks and go straight to the permission check
		// below.
		if (selectedPObject.eContainer() != null)
		{
			POU impl = (POU) selectedPObject;
			// Without an AST node for the POU there is nothing the refactoring could work on, so
			// the entry stays disabled.
			TextNode node = AccessHalUtility.getInstance().getCorrrectAstNode(impl);
			if (node == null)
			{
				return false;
			}
			if (!RefactorRenameUtils.canEnable(impl, node))
			{
				return false;
			}
		}

		IAuthenticationService authenticationService = PASServicePlugin
				.getPASService(IAuthenticationService.class);

		// Even a POU that passes the AST checks is enabled only if the EDIT_FS_ST_PROJECT feature
		// expression evaluates to true for it.
		isEnable = authenticationService.evaluateFeatureExpression(selectedPObject,
				"EDIT_FS_ST_PROJECT", false);
		return isEnable;
	}
}
