/*
 * Opens the editor of a program whose name comes from the "TEXT" entry of the action's attribute
 * map, searching the active project's POUs. setActionAttributes must be called before run or
 * isEnabled, because both read that map. run and the delegate's run(IAction) both do the same
 * lookup and open the editor. isEnabled works out the enabled state again on each call. It turns
 * the action off when no program has that name, when the program is in a library or hidden, or
 * when the active editor is already showing it.
 */
package com.dravera.pas.iec1131.gui.editor.actions;

import com.dravera.pas.iec1131.gui.editor.EditorHelper;
import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.logic.editor.POUEditorInput;
import com.dravera.pas.iec1131.logic.editor.SplitEditorInput;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.gui.texteditor.action.IEditorAction;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.model.Project;

import java.util.Map;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IEditorActionDelegate;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.internal.Workbench;

public class GoToDeclarationAction extends Action implements IEditorAction,
		IEditorActionDelegate
{

	/**
	 * Null until setActionAttributes stores the map; both setupValues and isEnabled read the name
	 * from its "TEXT" entry.
	 */
	private Map<String, Object> _actionAttributes = null;

	private IEditorPart _targetEditor;

	public GoToDeclarationAction()
	{
		super(ResourceMessages.GoToDeclaration_LABEL);
	}

	public void setActiveEditor(IAction action, IEditorPart targetEditor) {
		_targetEditor = targetEditor;
	}

	public void run(IAction action)
	{
		setupValues();
	}

	public void run()
	{
		setupValues();
	}

	public void selectionChanged(IAction action, ISelection selection)
	{
		// No selection changes here
	}

	public void setActionAttributes(Map actionAttributes)
	{
		_actionAttributes = actionAttributes;

	}

	private void setupValues()
	{
		// The "TEXT" entry must be present; its toString() gives the name, so any object type can
		// be stored there.
		String name = ((_actionAttributes.get("TEXT")).toString());

		IProjectManager pManager = PlatformLogicPlugin.getProjectManager();
		Project project = pManager.getActiveProject();
		Program program = ProjectNavigation.getPOUByName(project, name);
		// If no program has that name, nothing opens and no message is shown.
		if (program != null)
		{
			EditorHelper.openEditor(program);
		}
	}

	@Override
	public boolean isEnabled()
	{
		// Each branch calls setEnabled before returning super.isEnabled(), so the stored state and
		// the returned value always match.
		String name = ((_actionAttributes.get("TEXT")).toString());

		Program program = ProjectNavigation.getPOUByName(name);
		if (program == null)
		{
			setEnabled(false);
			return super.isEnabled();
		}

		// Only a SplitEditorInput yields the current POU; its first sub-input is cast to
		// POUEditorInput, and any other input leaves currentPOU null.
		IEditorPart page = Workbench.getInstance().getActiveWorkbenchWindow()
				.getActivePage().getActiveEditor();
		POU currentPOU = null;
		IEditorInput editorInput = page.getEditorInput();
		if (editorInput instanceof SplitEditorInput)
		{
			SplitEditorInput edInput = (SplitEditorInput) editorInput;
			POUEditorInput pouEdInput = (POUEditorInput) edInput
					.getEditorInputs()[0];
			currentPOU = pouEdInput.getPOU();
		}

		// Library and hidden programs cannot be edited, so the jump is disabled for them.
		if (program.isInLibrary() || program.isHidden()) // Cannot be edited
		{
			setEnabled(false);
			return super.isEnabled();
		}

		// The program is already open in the active editor, so jumping would not move anywhere.
		if (currentPOU != null && currentPOU.equals(program))
		{
			setEnabled(false);
			return super.isEnabled();
		}

		setEnabled(true);
		return super.isEnabled();
	}

	public Map getActionAttributes()
	{
		return _actionAttributes;
	}

}
