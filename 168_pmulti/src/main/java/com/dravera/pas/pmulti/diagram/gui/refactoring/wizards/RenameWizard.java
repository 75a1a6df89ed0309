/*
 * Runs a rename through a refactoring wizard with one input page built from the shared RenameInfo.
 * Finish is enabled as soon as that page is complete. On finish the old and new names are logged,
 * the rename is applied to the info's block through RenameUtils, and then the base wizard
 * finishes; cancel is only logged before delegating.
 */
package com.dravera.pas.pmulti.diagram.gui.refactoring.wizards;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.model.PObject;

import java.util.HashSet;

import org.apache.log4j.Logger;
import org.eclipse.ltk.core.refactoring.Refactoring;
import org.eclipse.ltk.ui.refactoring.RefactoringWizard;

public class RenameWizard extends RefactoringWizard {

	private final RenameInfo info;
	/**
	 * Stays null until addUserInputPages runs, and canFinish reads it, so pages must be added
	 * before Finish is checked.
	 */
	private RenameInputPage renameInfo;
	private static Logger logger = null;
	/**
	 * Returns the instance of the Logger.
	 *
	 * @return instance of the Logger.
	 */
	public static Logger getLogger (){
		if (logger == null){
			logger = PlatformCorePlugin.getLogger(RenameWizard.class);
		}
		return logger;
	}
	
	public RenameWizard(Refactoring refactoring, RenameInfo info) {
		super(refactoring, 4);
		this.info = info;
	}

	@Override
	protected void addUserInputPages() {
		setDefaultPageTitle(getRefactoring().getName());
		renameInfo = new RenameInputPage(info);
		addPage(renameInfo);
	}
	@Override
	public boolean canFinish() {
		if (renameInfo.isPageComplete()) {
			return true;
		}
		// Returning true when the page is complete lets Finish work without the base wizard's own
		// checks; otherwise the base decides.
		return super.canFinish();
	}
	@Override
	public boolean performFinish() {
		getLogger().log(
				UserActions.USER_ACTION,
				"Ok button is pressed on rename wizard block, Old name: "
						+ info.getOldName() + ", new name "
						+ info.getNewName());
		// The block is cast to PObject, and a new empty HashSet goes in on every call.
		RenameUtils.rename((PObject)info.getBlk(), info.getOldName(), info.getNewName(), new HashSet<>());
		return super.performFinish();
	}
	
	@Override
	public boolean performCancel() {
		getLogger().log(UserActions.USER_ACTION,
				"Cancel button is pressed on rename wizard");
		return super.performCancel();
	}

}
