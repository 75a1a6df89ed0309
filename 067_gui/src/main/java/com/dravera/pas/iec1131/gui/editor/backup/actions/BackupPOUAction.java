/*
 * Saves any unsaved editors and, only if that succeeds, opens the backup wizard for the given
 * program in a modal dialog on the active shell.
 */
package com.dravera.pas.iec1131.gui.editor.backup.actions;

import com.dravera.pas.iec1131.gui.editor.backup.gui.BackupPOUWizard;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.util.EditorLinkUtil;

import org.apache.log4j.Logger;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;

public class BackupPOUAction {

	/**
	 * Created lazily by getLogger on first use rather than when the class loads.
	 */
	private static Logger logger = null;

	public static Logger getLogger()
	{
		if(logger == null)
		{
			logger = PlatformCorePlugin.getLogger(BackupPOUAction.class);
		}
		return logger;
	}
	
	/**
	 * Returns false on both paths; open() blocks until the wizard dialog is closed.
	 */
	public boolean performAction(Program rootPOU) {
		if(!EditorLinkUtil.saveAllDirtyEditors())
		{
			return false;
		}
		WizardDialog backupDialog = new WizardDialog(Display
				.getCurrent().getActiveShell(),new BackupPOUWizard((rootPOU)));		
		backupDialog.open();
		return false;
	}

}
