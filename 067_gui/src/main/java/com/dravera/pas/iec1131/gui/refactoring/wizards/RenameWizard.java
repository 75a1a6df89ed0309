/*
 * Runs an LTK refactoring behind one RenameInputPage bound to a shared RenameInfo, and enables
 * Finish as soon as that page is complete. After a successful finish in a running workbench,
 * renamed POUs, POU descriptors and functions get follow-up UI updates. The program is looked up
 * by its new name first and by its old name if no open editor is found. The tab title of that
 * editor is set to the new name, and the property view is refreshed for the program found.
 */
package com.dravera.pas.iec1131.gui.refactoring.wizards;

import com.dravera.pas.iec1131.gui.editor.PropertySheetRefresh;
import com.dravera.pas.iec1131.logic.editor.EditorController;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.refactoring.RenameInfo;
import com.dravera.pas.iec1131.logic.utils.LogicTypes;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.logic.saveas.ISaveableEditor;

import org.apache.log4j.Logger;
import org.eclipse.ltk.core.refactoring.Refactoring;
import org.eclipse.ltk.ui.refactoring.RefactoringWizard;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.PlatformUI;

/**
 * Wizard that is executed during a "Rename" process.
 * 
 *
 */
public class RenameWizard extends RefactoringWizard
{
	private final RenameInfo info;
	private RenameInputPage renameInfo;

	/**
	 * Created on the first call to getLogger() and reused afterwards.
	 */
	private static Logger logger = null;

	public static Logger getLogger()
	{
		if (logger == null)
		{
			logger = PlatformCorePlugin.getLogger(RenameWizard.class);
		}
		return logger;
	}

	public RenameWizard(Refactoring refactoring, RenameInfo info)
	{
		super(refactoring, 4);
		this.info = info;
	}

	@Override
	protected void addUserInputPages()
	{
		setDefaultPageTitle(getRefactoring().getName());
		renameInfo = new RenameInputPage(info);
		addPage(renameInfo);
	}

	@Override
	public boolean canFinish()
	{
		// A complete input page enables Finish on its own; otherwise the base wizard's rule
		// decides.
		if (renameInfo.isPageComplete())
		{
			return true;
		}
		return super.canFinish();
	}

	@Override
	public boolean performFinish()
	{
		getLogger().log(UserActions.USER_ACTION, "Ok is pressed on rename wizard");
		// The base class performs the refactoring; the UI follow-up below runs only if it
		// succeeded and the workbench is running.
		boolean ret = super.performFinish();
		if (ret && PlatformUI.isWorkbenchRunning())
		{
			LogicTypes logicType = info.getType();
			if (logicType.equals(LogicTypes.L1131_POU)
					|| logicType.equals(LogicTypes.L1131_POUDESCRIPTOR)
					|| logicType.equals(LogicTypes.L1131_FUNCTION))
			{
				IEditorReference ref = null;
				// The new name is tried first; the old name below is the fallback when that finds
				// no program or no open editor.
				Program program = ProjectNavigation.getPOUOrTypeFromName(info.getPou().getProject(),
						info.getNewName());
				if (program != null)
				{
					ref = EditorController.getCurrentEditorRef(program);
				}
				if (ref == null)
				{
					program = ProjectNavigation.getPOUOrTypeFromName(info.getPou().getProject(),
							info.getOldName());
					if (program != null)
					{
						ref = EditorController.getCurrentEditorRef(program);
					}
				}
				if (ref != null)
				{
					// Only editors that implement ISaveableEditor get their tab title changed;
					// other editor types keep their title.
					if (ref.getEditor(true) != null)
					{
						IEditorPart part = ref.getEditor(true);
						if (part instanceof ISaveableEditor)
						{
							// Update the Tab name
							ISaveableEditor editPart = (ISaveableEditor) ref.getEditor(false);
							editPart.updateTitle(info.getNewName());
						}
					}
				}
				// The property view is refreshed for whichever program the lookups found, whether
				// or not an editor was open.
				PropertySheetRefresh.refreshPropsView(program, false);
			}
		}
		return ret;
	}
}
