/*
 * Reduces a list of watched variables to those the current user may force or control. The
 * variables are split into a safe (FS) group and a standard (ST) group by
 * DebugLogicUtilities.isSafeVariable, and one privilege per group is evaluated through the
 * authentication service. For each group that is present but not permitted, a dialog offers to log
 * on, ignore that group, or cancel; choosing log-on re-evaluates that privilege with true as the
 * last argument. The caller's list is deduplicated in place.
 */
package com.dravera.pas.iec1131.debug.gui.controlforce.dialogs;

import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.logic.common.DebugLogicUtilities;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.iec1131.gui.utilities.GUIUtilities;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.ui.PlatformUI;

/**
 * Utility class for log on dialog.
 *
 */
public class LogonUtilities
{
	/**
	 * Indices of the dialog buttons. Index 1, the ignore button, has no constant; it just leaves
	 * that group's privilege false so the group is excluded.
	 */
	private static int _PERFORM_LOGON = 0;
	private static int _CANCEL = 2;

	/**
	 * handles the log on.
	 *
	 * @param watchedVars variables.
	 * @param fsMessage fsMessage
	 * @param stMessage stMessage
	 * @return the variables the user is permitted to use
	 */
	public static List<WatchedVariable> handleLogon(List<WatchedVariable> watchedVars, String fsMessage, String stMessage){



		// Requires a non-empty list, since the project is read from its first element.
		Project project = watchedVars.get(0).getProject();

		// Duplicates are removed through a HashSet, which also replaces the caller's list contents
		// in hash order rather than their original order.
		Set<WatchedVariable> setVars = new HashSet<WatchedVariable>(watchedVars);
		watchedVars.clear();
		watchedVars.addAll(setVars);

		List<WatchedVariable> fsVars = new ArrayList<WatchedVariable>();
		List<WatchedVariable> stVars = new ArrayList<WatchedVariable>();

		for(WatchedVariable var: watchedVars)
		{
			if(DebugLogicUtilities.isSafeVariable(var))
			{
				fsVars.add(var);
			}
			else
			{
				stVars.add(var);
			}
		}

		String privilegeType = "ST_VARIABLE_FORCE_CONTROL";
		IAuthenticationService authenticationService = PASServicePlugin.getPASService(IAuthenticationService.class);
		boolean addSTVars = authenticationService.evaluateFeatureExpression(project, privilegeType, false);

		privilegeType = "FS_VARIABLE_FORCE_CONTROL";
		boolean addFSVars = authenticationService.evaluateFeatureExpression(project, privilegeType, false);

		int returnCode;
		List<WatchedVariable> vars = new ArrayList<WatchedVariable>();


		// With neither privilege, an error dialog is shown and an empty list is returned,
		// whichever groups are present.
		if(!addSTVars && !addFSVars)
		{
			GUIUtilities.showMessageDialog(
                    PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
                    ResourceMessages.MSG_LOGON_REQUIRED,
            		MessageDialog.ERROR,
                    new String[]{ResourceMessages.BUTTON_Cancel});


			return vars;
		}
		else if(!stVars.isEmpty() && !addSTVars && PlatformUI.isWorkbenchRunning())
		{
			if(PlatformUI.isWorkbenchRunning() && PlatformUI.getWorkbench().getActiveWorkbenchWindow()!=null)
			{

				returnCode = GUIUtilities.showMessageDialog(
	                    PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
	                    stMessage,
	                    MessageDialog.ERROR,
	                    new String[]{ResourceMessages.BUTTON_Perform_Logon, ResourceMessages.BUTTON_Ignore_ST_Data, ResourceMessages.BUTTON_Cancel});

				// Log-on re-checks the ST privilege, and cancel ends with an empty list; the
				// ignore button falls through with addSTVars still false.
				if(returnCode == _PERFORM_LOGON)
				{
					privilegeType = "ST_VARIABLE_FORCE_CONTROL";
					addSTVars = authenticationService.evaluateFeatureExpression(project, privilegeType, true);
				}
				else if(returnCode == _CANCEL)
				{
					addFSVars = false;
					return vars;
				}
			}

		}
		// The FS prompt mirrors the ST one; cancel here clears addSTVars, and since addFSVars is
		// also false, the result is empty.
		if(!fsVars.isEmpty() && !addFSVars && PlatformUI.isWorkbenchRunning())
		{
			if(PlatformUI.isWorkbenchRunning() && PlatformUI.getWorkbench().getActiveWorkbenchWindow()!=null)
			{
				returnCode = GUIUtilities.showMessageDialog(
	                    PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
	                    fsMessage,
	                    MessageDialog.ERROR,
	                    new String[]{ResourceMessages.BUTTON_Perform_Logon, ResourceMessages.BUTTON_Ignore_FS_Data, ResourceMessages.BUTTON_Cancel});

				if(returnCode == _PERFORM_LOGON)
				{
					privilegeType = "FS_VARIABLE_FORCE_CONTROL";
					addFSVars = authenticationService.evaluateFeatureExpression(project, privilegeType, true);
				}
				else if(returnCode == _CANCEL)
				{
					addSTVars = false;
				}
			}

		}
		// FS variables are added before ST variables in the returned list.
		if(addFSVars)
		{
			vars.addAll(fsVars);
		}
		if(addSTVars)
		{
			vars.addAll(stVars);
		}

		return vars;
	}
}
