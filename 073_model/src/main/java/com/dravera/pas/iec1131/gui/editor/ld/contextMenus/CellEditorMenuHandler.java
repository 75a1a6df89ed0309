package com.dravera.pas.iec1131.gui.editor.ld.contextMenus;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.swt.widgets.Menu;

/**
 * Builds the context menu of a cell editor in the ladder diagram: the cell editor's own edit
 * commands (undo, cut, copy, paste, delete, select all), followed by the actions the caller adds.
 * The menu is filled afresh each time it opens, so every entry is enabled according to the cell
 * editor's state at that moment.
 */
public class CellEditorMenuHandler {

	private final CellEditor _cellEditor;

	private final List<IAction> _customActions = new ArrayList<IAction>();

	private final List<Boolean> _separatorsBefore = new ArrayList<Boolean>();

	public CellEditorMenuHandler(CellEditor cellEditor) {
		_cellEditor = cellEditor;
	}

	/**
	 * Adds an action after the edit commands.
	 * 
	 * @param separatorBefore
	 *            whether a separator line comes before the action
	 */
	public void addCustomMenuAction(IAction action, boolean separatorBefore) {
		_customActions.add(action);
		_separatorsBefore.add(Boolean.valueOf(separatorBefore));
	}

	/**
	 * Creates the menu for the cell editor's control.
	 */
	public Menu getEditorMenu() {
		MenuManager menuManager = new MenuManager();
		menuManager.setRemoveAllWhenShown(true);
		menuManager.addMenuListener(new IMenuListener() {
			@Override
			public void menuAboutToShow(IMenuManager manager) {
				fillMenu(manager);
			}
		});
		return menuManager.createContextMenu(_cellEditor.getControl());
	}

	private void fillMenu(IMenuManager manager) {
		manager.add(new Action("Undo") { //$NON-NLS-1$
			{
				setEnabled(_cellEditor.isUndoEnabled());
			}

			@Override
			public void run() {
				_cellEditor.performUndo();
			}
		});
		manager.add(new Separator());
		manager.add(new Action("Cut") { //$NON-NLS-1$
			{
				setEnabled(_cellEditor.isCutEnabled());
			}

			@Override
			public void run() {
				_cellEditor.performCut();
			}
		});
		manager.add(new Action("Copy") { //$NON-NLS-1$
			{
				setEnabled(_cellEditor.isCopyEnabled());
			}

			@Override
			public void run() {
				_cellEditor.performCopy();
			}
		});
		manager.add(new Action("Paste") { //$NON-NLS-1$
			{
				setEnabled(_cellEditor.isPasteEnabled());
			}

			@Override
			public void run() {
				_cellEditor.performPaste();
			}
		});
		manager.add(new Action("Delete") { //$NON-NLS-1$
			{
				setEnabled(_cellEditor.isDeleteEnabled());
			}

			@Override
			public void run() {
				_cellEditor.performDelete();
			}
		});
		manager.add(new Separator());
		manager.add(new Action("Select All") { //$NON-NLS-1$
			{
				setEnabled(_cellEditor.isSelectAllEnabled());
			}

			@Override
			public void run() {
				_cellEditor.performSelectAll();
			}
		});
		for (int i = 0; i < _customActions.size(); i++) {
			if (_separatorsBefore.get(i).booleanValue()) {
				manager.add(new Separator());
			}
			manager.add(_customActions.get(i));
		}
	}
}
