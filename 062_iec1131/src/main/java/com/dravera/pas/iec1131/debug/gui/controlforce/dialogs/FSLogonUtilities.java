package com.dravera.pas.iec1131.debug.gui.controlforce.dialogs;

import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.logic.common.DebugLogicUtilities;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.iec1131.gui.utilities.GUIUtilities;
import com.dravera.pas.platform.gui.internal.dialogs.FSLogin;
import com.dravera.pas.platform.logic.fslogin.FSModeStateManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

/**
 *  This class offers a generic method to handle fs logon in the online data access.
 */
public class FSLogonUtilities {

	/**
	 * returns from popup if user wants to perform an FS-Logon
	 */
	private static int _PERFORM_FS_LOGON = 0;

	/**
	 * returns from popup if user cancel processing
	 */
	private static int _CANCEL = 2;

	/**
	 * Alerts the user if he wants to go in FS Mode
	 * 
	 * @param watchedVars
	 *            list of variables to be used in the WatchList
	 * @param message
	 *            message for the popup asking the user to go in FS mode first
	 * @param fsLogonTitle the title of a fs logon dialog
	 * @return updated list of variables
	 */
	public static List<WatchedVariable> handleFSLogon(List<WatchedVariable> watchedVars, String message,
			String fsLogonTitle) {
		boolean inFsMode = FSModeStateManager.get().isInFsMode();
		// if in fs mode return variables immediately
		if (inFsMode) {
			// In FS mode the list comes back untouched, duplicates included.
			return watchedVars;
		}

		// Removes duplicates in the caller's own list; its order may change, since a HashSet keeps
		// none.
		Set<WatchedVariable> setVars = new HashSet<WatchedVariable>(watchedVars);
		watchedVars.clear();
		watchedVars.addAll(setVars);

		// create one list for ST variables and one for FS variables
		List<WatchedVariable> fsVars = new ArrayList<WatchedVariable>();
		List<WatchedVariable> stVars = new ArrayList<WatchedVariable>();
		for (WatchedVariable var : watchedVars) {
			if (DebugLogicUtilities.isSafeVariable(var)) {
				fsVars.add(var);
			} else {
				stVars.add(var);
			}
		}
		// ST variables are always returned; FS variables only once FS mode is active.
		boolean addSTVars, addFSVars;

		addSTVars = true;
		addFSVars = false;

		// only if at least one safe variable exists a user dialog will be proposed for fs login
		if (!fsVars.isEmpty()) {
			// if not in fs mode, according to the dialog perform an FS logon or cancel
			if (!inFsMode) {
				// workbench may not be shown yet
				if (PlatformUI.isWorkbenchRunning() && PlatformUI.getWorkbench().getActiveWorkbenchWindow() != null) {
					// The return code is the button index in array order: 0 logon, 1 ignore FS
					// data, 2 cancel. Ignore falls through and keeps only ST variables.
					int returnCode = GUIUtilities.showMessageDialog(PlatformUI.getWorkbench()
							.getActiveWorkbenchWindow().getShell(), message, 1, new String[] {
							ResourceMessages.BUTTON_Perform_FS_Logon, ResourceMessages.BUTTON_Ignore_FS_Data,
							ResourceMessages.BUTTON_Cancel });
					if (returnCode == _PERFORM_FS_LOGON) {
						FSLogin login = new FSLogin(Display.getCurrent().getActiveShell(), fsLogonTitle,
								com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages.COMMON_MESSAGE_MUST_BE_FS_USER);
						login.open();
						// Read again, because the login dialog may have been closed without
						// logging on.
						inFsMode = FSModeStateManager.get().isInFsMode();
					} else if (returnCode == _CANCEL) {
						// cancel pressed
						return new ArrayList<WatchedVariable>();
					}
				}

			}
			// here check again FS mode because login eventually successfully, in which case
			// we add FS variables to the WatchList
			if (inFsMode) {
				addFSVars = true;
			}
		}
		// The result lists FS variables before ST ones. Example: {a(FS), b(ST), b} outside FS mode
		// with Ignore chosen gives [b].
		List<WatchedVariable> vars = new ArrayList<WatchedVariable>();
		if (addFSVars) {
			vars.addAll(fsVars);
		}
		if (addSTVars) {
			vars.addAll(stVars);
		}

		return vars;
	}

}
