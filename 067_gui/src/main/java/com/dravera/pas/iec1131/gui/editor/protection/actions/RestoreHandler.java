/*
 * Restores POUs into the selected container from a backup file. isEnabled and validateAction
 * record the first selected element in _selection when it is a POUContainer. They enable the
 * command only for a single container in the active project for which the EDIT_FS_ST_PROJECT
 * feature is granted. execute asks for a file ending in pou_backup.xml, starting in the folder
 * used last, and passes the chosen path with _selection to FileBackup.readFromFile, showing any
 * error text it returns.
 */
package com.dravera.pas.iec1131.gui.editor.protection.actions;

import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.gui.utilities.GUIUtilities;
import com.dravera.pas.iec1131.logic.backup.FileBackup;
import com.dravera.pas.iec1131.logic.utils.PermissionsUtils;
import com.dravera.pas.iec1131.model.POUContainer;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

public class RestoreHandler extends AbstractHandler {

	/**
	 * Set by isEnabled and validateAction and read by execute, so the command must have been
	 * enabled on the current selection.
	 */
	private POUContainer _selection;
	
	private static Logger logger = null;
	
	public static Logger getLogger()
	{
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(RestoreHandler.class);
		}
		return logger;
	}
	
	
	
	/**
	 * Start folder of the file dialog until a file has been chosen once.
	 */
	public static final String ROOT = "C:\\" + ResourceMessages.POUProtection_Location;
	/**
	 * Static, so the folder chosen last is shared by all handler instances; empty means no file
	 * has been chosen yet.
	 */
	private static String lastPath = "";
	
	@Override
	public boolean isEnabled()
	{
		StructuredSelection sselection = (StructuredSelection) ProjectViewManager.getCommonViewer().getSelection();
		// The first element of a tree selection is recorded before the size check, so it is kept
		// even when several elements are selected.
		if (sselection instanceof TreeSelection)
		{
			TreeSelection treeselection = (TreeSelection) sselection;
			Object obj = treeselection.getFirstElement();
			if (obj instanceof POUContainer)
			{
				_selection = ((POUContainer) obj);
			}
		}
		
		if(sselection.size() > 1){
			return false;
		}
		return validateAction(sselection);
	}
	
	private boolean validateAction(StructuredSelection sselection)
	{
		StructuredSelection selection = (StructuredSelection) ProjectViewManager.getCommonViewer().getSelection();
		Object sel = selection.getFirstElement();
		if (sel instanceof POUContainer)
		{
			_selection = ((POUContainer) sel);
			
			IAuthenticationService authenticationService = PASServicePlugin
			.getPASService(IAuthenticationService.class);
			boolean isEnable = authenticationService.evaluateFeatureExpression(_selection,
					"EDIT_FS_ST_PROJECT",false);
			if (PermissionsUtils.isInActiveProject(_selection) && isEnable)
			{
				return true;
			}
			
			return false;
		}
		else
		{
			// Any selection that is not a container, including an empty one, disables the command.
			return false;
		}
	}
	
	
	
	

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		
		getLogger().log(UserActions.USER_ACTION,  "Restoring the POUs");

		// With no display on the current thread, nothing is shown and null is returned.
		if (Display.getCurrent() != null) {
			Shell shell = Display.getCurrent().getActiveShell();
			FileDialog fd = new FileDialog(shell, SWT.OPEN);

			if (lastPath.isEmpty()) {
				fd.setFilterPath(ROOT);
			} else {
				fd.setFilterPath(lastPath);
			}
			String[] filterExt = {"*pou_backup.xml"};
			fd.setFilterExtensions(filterExt);
			String selected = fd.open();
			// A cancelled dialog returns null and leaves lastPath unchanged.
			if(selected == null){
				return null;
			}
			// Remembers the folder of the chosen file for the next restore.
			lastPath = fd.getFilterPath();
			FileBackup backup = new FileBackup();
			String errormessage = backup.readFromFile(_selection, selected);
			// Blank or whitespace-only text from readFromFile means success; any other text is
			// shown in an OK dialog, and execute returns true instead of null.
			if (!errormessage.trim().isEmpty()) 
			{
				GUIUtilities.showMessageDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), 
						errormessage, 1, new String[] { ResourceMessages.COMMON_MESSAGE_BUTTON_OK });
				return true;
			}
			
			
		}
		
		return null;
	}

}
