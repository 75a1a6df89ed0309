/*
 * Runs a single-page JFace wizard that creates a new program worksheet in the active project's
 * programs container. The constructor resolves the program and hands its container to a
 * ProgramDetailsPage. performFinish reads name, author and comment from that page, creates the
 * worksheet through AddPageAction, selects it in the project view and refreshes the view, keeping
 * the result for getNewPageDef.
 */
package com.dravera.pas.pmulti.diagram.custom.block.dialogs;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.pmulti.diagram.custom.block.dialogs.pages.ProgramDetailsPage;
import com.dravera.pas.pmulti.diagram.custom.page.actions.AddPageAction;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;

import org.apache.log4j.Logger;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.Wizard;

/**
 * A wizard for creating a new program
 */
public class CreateProgramWizard extends Wizard {

	/**
	 * Static, so it is shared by all instances and overwritten by each new wizard's constructor.
	 */
	private static PasMultiProgram _program = null;
	/**
	 * Set on the first performFinish call so a repeated Finish press returns false without
	 * creating another program.
	 */
	private boolean _finishInProgress = false;
	private static Logger logger = null;
	private PageDefinition _newPageDef = null;

	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(CreateProgramWizard.class);
		}
		return logger;
	}

	public CreateProgramWizard() {
		_program = getPasPasMultiProgram();
		setWindowTitle(PASmultiMessages.Create_Program_Title);
		addPage(new ProgramDetailsPage(_program.getProgramsContainer()));
	}

	private PasMultiProgram getPasPasMultiProgram() {
		return (PlatformLogicPlugin.getProjectManager().getActiveProject()
				.getChild(PasMultiProgram.class));
	}

	@Override
	public boolean performFinish() {
		if (_finishInProgress)
			return false;
		_finishInProgress = true;

		ProgramDetailsPage basicDetailsPage = (ProgramDetailsPage) getPage(ProgramDetailsPage.PAGE_NAME);

		getLogger().log(UserActions.USER_ACTION,
				"Finish button is pressed on Create Program wizard" + //$NON-NLS-1$
						", program name: " + basicDetailsPage.getProgramName());//$NON-NLS-1$

		String progName = basicDetailsPage.getProgramName();
		String author = basicDetailsPage.getAuthor();
		String comment = basicDetailsPage.getComment();
		_newPageDef = createProgram(progName, author, comment);

		ProjectViewManager.getCommonViewer().setSelection(new StructuredSelection(_newPageDef), true);

		// Refreshes the whole viewer after the new worksheet has been selected.
		ProjectViewManager.getCommonViewer().refresh();

		return true;
	}

	/**
	 * Null until performFinish has completed.
	 */
	public PageDefinition getNewPageDef() {
		return _newPageDef;
	}

	/**
	 * Uses a fresh AddPageAction on the programs container of the program looked up at call time,
	 * not the static _program.
	 */
	private PageDefinition createProgram(String pageName, String author, String comment) {
		AddPageAction action = new AddPageAction();
		PageDefinition pageDef = action.createWorksheet(getPasPasMultiProgram().getProgramsContainer(), true,
				pageName, author, comment);
		return pageDef;
	}

}
