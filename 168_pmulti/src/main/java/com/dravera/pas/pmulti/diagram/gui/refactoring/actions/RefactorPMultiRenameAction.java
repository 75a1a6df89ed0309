package com.dravera.pas.pmulti.diagram.gui.refactoring.actions;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.gui.util.EditorLinkUtil;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.pmulti.diagram.gui.refactoring.wizards.RenameDelegate;
import com.dravera.pas.pmulti.diagram.gui.refactoring.wizards.RenameInfo;
import com.dravera.pas.pmulti.diagram.gui.refactoring.wizards.RenameWizard;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;

import org.eclipse.jface.action.Action;
import org.eclipse.ltk.ui.refactoring.RefactoringWizardOpenOperation;
import org.eclipse.ui.PlatformUI;

/**
 * Renames a multi object (a block, a component block type, a program page) through the rename
 * refactoring wizard, after the dirty editors are saved.
 */
public class RefactorPMultiRenameAction extends Action {

	public RefactorPMultiRenameAction() {
		super(PASmultiMessages.RenameDialog_LABEL);
	}

	/**
	 * @return true when the object was renamed; false when the editors could not be saved or the
	 *         user cancelled
	 */
	public boolean run(PObject object) {
		if (object == null || !EditorLinkUtil.saveAllDirtyEditors()) {
			return false;
		}
		RenameInfo info = new RenameInfo();
		info.setOldName(object.getName());
		info.setNewName(object.getName());
		info.setBlk(object);
		RenameWizard wizard = new RenameWizard(new RenameDelegate(info), info);
		try {
			int result = new RefactoringWizardOpenOperation(wizard)
					.run(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), ""); //$NON-NLS-1$
			if (result == 0) {
				if (ProjectViewManager.getCommonViewer() != null) {
					ProjectViewManager.getCommonViewer().refresh();
				}
				return true;
			}
		} catch (InterruptedException e) {
			ExceptionLogger.logException(e);
		}
		return false;
	}
}
