/*
 * Wizard that builds a BackupPOUController for the program and its project, shows one
 * BackupPOUPage listing its dependent programs, and on Finish passes a newly fetched dependent
 * list and the chosen folder to the controller.
 */
package com.dravera.pas.iec1131.gui.editor.backup.gui;

import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.logic.backup.BackupPOUController;
import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;

import java.util.ArrayList;

import org.apache.log4j.Logger;
import org.eclipse.jface.wizard.Wizard;

public class BackupPOUWizard extends  Wizard{
	
	private BackupPOUController _controller;
	private Program _pou;
	private static Logger logger = null;

	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(BackupPOUWizard.class);
		}
		return logger;
	}
	
	public BackupPOUWizard(Program pou) {
		_controller = new BackupPOUController(pou, pou.getProject());
		_pou = pou;
		setWindowTitle(ResourceMessages.BackupPOU_WindowTitle);
		// The page receives a copy of the dependents taken at construction, while performFinish
		// asks LogicUtils for them again at finish time.
		BackupPOUPage backupPage= new BackupPOUPage(pou, new ArrayList<>(LogicUtils.getDependentPOUs(pou)));
		addPage(backupPage);
	}
	
	@Override
	public boolean performFinish() { 
		getLogger().log(UserActions.USER_ACTION,"Finish button is pressed on Backup POU wizard.");
		// The folder comes from the page's static editor, so it is the location shown on the page
		// this wizard created.
		_controller.finish(LogicUtils.getDependentPOUs(_pou), BackupPOUPage.getFileLocation());		
		// Returns true on every path, so the dialog closes after finish whatever the controller
		// did.
		return true;
	}
	
}
