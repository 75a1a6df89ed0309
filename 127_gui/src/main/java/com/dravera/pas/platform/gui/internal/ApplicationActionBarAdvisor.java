/*
 * The workbench calls makeActions before fillMenuBar and fillCoolBar, and the fill methods place
 * the action objects held in the fields, so every field must be set in makeActions first. Named
 * GroupMarkers and Separators such as NEW_EXT, SAVE_EXT and MB_ADDITIONS are anchors where other
 * plug-ins insert their contributions by path. The File, Edit, Window and Help menus carry the
 * standard menu ids so those contributions can find them.
 */
package com.dravera.pas.platform.gui.internal;

import com.dravera.pas.platform.gui.internal.actions.ReportAction;

import org.eclipse.jface.action.GroupMarker;
import org.eclipse.jface.action.ICoolBarManager;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.action.ToolBarContributionItem;
import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.swt.SWT;
import org.eclipse.ui.IWorkbenchActionConstants;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.actions.ActionFactory.IWorkbenchAction;
import org.eclipse.ui.application.ActionBarAdvisor;
import org.eclipse.ui.application.IActionBarConfigurer;

/**
 * Menus and tool bar of a workbench window. The edit actions are retargetable: each editor and
 * view supplies their handlers under the ActionFactory ids. The file tool bar carries the id
 * "org.eclipse.ui.workbench.file", under which MenuItemUtil finds it to refresh it after a save.
 */
public class ApplicationActionBarAdvisor extends ActionBarAdvisor
{
	/**
	 * The fields carry the actions from makeActions to the fill methods; Save and Save All appear
	 * as the same instances in both the File menu and the file tool bar.
	 */
	private IWorkbenchAction _saveAction;
	private IWorkbenchAction _saveAsAction;
	private IWorkbenchAction _saveAllAction;
	private IWorkbenchAction _quitAction;
	private IWorkbenchAction _undoAction;
	private IWorkbenchAction _redoAction;
	private IWorkbenchAction _cutAction;
	private IWorkbenchAction _copyAction;
	private IWorkbenchAction _pasteAction;
	private IWorkbenchAction _deleteAction;
	private IWorkbenchAction _selectAllAction;
	private IWorkbenchAction _findAction;
	private IWorkbenchAction _renameAction;
	private IWorkbenchAction _preferencesAction;
	private IWorkbenchAction _aboutAction;

	private IWorkbenchAction _newWizardAction;
	private IWorkbenchAction _reportAction;

	public ApplicationActionBarAdvisor(IActionBarConfigurer configurer)
	{
		super(configurer);
	}

	@Override
	protected void makeActions(IWorkbenchWindow window)
	{
		// Save and Save All run the pre-save validations of the aspects before they save.
		_saveAction = PASSaveAction.getInstance(window);
		// Like Save, Save As and Save All come from the PAS action classes' getInstance factories,
		// not from ActionFactory.
		_saveAsAction = PASSaveAsAction.getInstance(window);
		_saveAllAction = PASSaveAllAction.getInstance(window);
		// Each ActionFactory.create call returns a new action for this window.
		_quitAction = ActionFactory.QUIT.create(window);
		_undoAction = ActionFactory.UNDO.create(window);
		_redoAction = ActionFactory.REDO.create(window);
		_cutAction = ActionFactory.CUT.create(window);
		_copyAction = ActionFactory.COPY.create(window);
		_pasteAction = ActionFactory.PASTE.create(window);
		_deleteAction = ActionFactory.DELETE.create(window);
		_selectAllAction = ActionFactory.SELECT_ALL.create(window);
		_findAction = ActionFactory.FIND.create(window);
		_renameAction = ActionFactory.RENAME.create(window);
		_preferencesAction = ActionFactory.PREFERENCES.create(window);
		_aboutAction = ActionFactory.ABOUT.create(window);
		// File > New... lists the wizards that the parts register under org.eclipse.ui.newWizards.
		_newWizardAction = ActionFactory.NEW.create(window);
		// the platform names it "Other..." (meant for a File > New submenu); here it stands alone
		_newWizardAction.setText("&New..."); //$NON-NLS-1$
		// File > Report... prints the active project through the Print Report wizard.
		_reportAction = new ReportAction(window);
		// This array must list every action field; an action left out is not registered, so it
		// gets no key binding and is not disposed with the window.
		IWorkbenchAction[] actions = { _saveAction, _saveAsAction, _saveAllAction, _quitAction, _undoAction, _redoAction,
				_cutAction, _copyAction, _pasteAction, _deleteAction, _selectAllAction, _findAction, _renameAction,
				_preferencesAction, _aboutAction, _newWizardAction, _reportAction };
		for (IWorkbenchAction action : actions)
		{
			// Registered actions get their key bindings and are disposed with the window.
			register(action);
		}
	}

	@Override
	protected void fillMenuBar(IMenuManager menuBar)
	{
		// The & marks the mnemonic letter, and the M_FILE id lets contributions address this menu.
		MenuManager fileMenu = new MenuManager("&File", IWorkbenchActionConstants.M_FILE); //$NON-NLS-1$
		fileMenu.add(new GroupMarker(IWorkbenchActionConstants.FILE_START));
		fileMenu.add(_newWizardAction);
		// NEW_EXT directly after New... puts contributed new items next to it.
		fileMenu.add(new GroupMarker(IWorkbenchActionConstants.NEW_EXT));
		fileMenu.add(new Separator());
		fileMenu.add(_saveAction);
		fileMenu.add(_saveAsAction);
		fileMenu.add(_saveAllAction);
		// SAVE_EXT lets contributions add save-like items after Save All.
		fileMenu.add(new GroupMarker(IWorkbenchActionConstants.SAVE_EXT));
		fileMenu.add(new Separator());
		fileMenu.add(_reportAction);
		// Contributions without a more specific group land here, between Report... and Quit.
		fileMenu.add(new Separator(IWorkbenchActionConstants.MB_ADDITIONS));
		fileMenu.add(new Separator());
		fileMenu.add(_quitAction);
		fileMenu.add(new GroupMarker(IWorkbenchActionConstants.FILE_END));

		// The Edit menu offers UNDO_EXT, CUT_EXT and FIND_EXT anchors after each block, bracketed
		// by EDIT_START and EDIT_END.
		MenuManager editMenu = new MenuManager("&Edit", IWorkbenchActionConstants.M_EDIT); //$NON-NLS-1$
		editMenu.add(new GroupMarker(IWorkbenchActionConstants.EDIT_START));
		editMenu.add(_undoAction);
		editMenu.add(_redoAction);
		editMenu.add(new GroupMarker(IWorkbenchActionConstants.UNDO_EXT));
		editMenu.add(new Separator());
		editMenu.add(_cutAction);
		editMenu.add(_copyAction);
		editMenu.add(_pasteAction);
		editMenu.add(new GroupMarker(IWorkbenchActionConstants.CUT_EXT));
		editMenu.add(new Separator());
		editMenu.add(_deleteAction);
		editMenu.add(_selectAllAction);
		editMenu.add(_renameAction);
		editMenu.add(new Separator());
		editMenu.add(_findAction);
		editMenu.add(new GroupMarker(IWorkbenchActionConstants.FIND_EXT));
		editMenu.add(new Separator(IWorkbenchActionConstants.MB_ADDITIONS));
		editMenu.add(new GroupMarker(IWorkbenchActionConstants.EDIT_END));

		// The Window menu has no start or end markers; contributed items appear above Preferences,
		// behind a separator.
		MenuManager windowMenu = new MenuManager("&Window", IWorkbenchActionConstants.M_WINDOW); //$NON-NLS-1$
		windowMenu.add(new Separator(IWorkbenchActionConstants.MB_ADDITIONS));
		windowMenu.add(new Separator());
		windowMenu.add(_preferencesAction);

		// Contributed help items go between HELP_START and the separator, so About always stays
		// last.
		MenuManager helpMenu = new MenuManager("&Help", IWorkbenchActionConstants.M_HELP); //$NON-NLS-1$
		helpMenu.add(new GroupMarker(IWorkbenchActionConstants.HELP_START));
		helpMenu.add(new Separator(IWorkbenchActionConstants.MB_ADDITIONS));
		helpMenu.add(new Separator());
		helpMenu.add(_aboutAction);
		helpMenu.add(new GroupMarker(IWorkbenchActionConstants.HELP_END));

		// Menus appear in the order they are added to the menu bar.
		menuBar.add(fileMenu);
		menuBar.add(editMenu);
		// Menus contributed by other plug-ins go between Edit and Window.
		menuBar.add(new GroupMarker(IWorkbenchActionConstants.MB_ADDITIONS));
		menuBar.add(windowMenu);
		menuBar.add(helpMenu);
	}

	@Override
	protected void fillCoolBar(ICoolBarManager coolBar)
	{
		// SWT.RIGHT places any text to the right of the icons on a flat tool bar.
		IToolBarManager fileToolBar = new ToolBarManager(SWT.FLAT | SWT.RIGHT);
		// The NEW_GROUP and SAVE_GROUP separators let contributions add buttons before or after
		// the save buttons.
		fileToolBar.add(new Separator(IWorkbenchActionConstants.NEW_GROUP));
		fileToolBar.add(new GroupMarker(IWorkbenchActionConstants.NEW_EXT));
		fileToolBar.add(new Separator(IWorkbenchActionConstants.SAVE_GROUP));
		fileToolBar.add(_saveAction);
		fileToolBar.add(_saveAllAction);
		fileToolBar.add(new GroupMarker(IWorkbenchActionConstants.SAVE_EXT));
		fileToolBar.add(new Separator(IWorkbenchActionConstants.MB_ADDITIONS));
		coolBar.add(new ToolBarContributionItem(fileToolBar, IWorkbenchActionConstants.TOOLBAR_FILE));
		// Tool bars contributed by other plug-ins are placed after the file tool bar.
		coolBar.add(new GroupMarker(IWorkbenchActionConstants.MB_ADDITIONS));
	}
}
