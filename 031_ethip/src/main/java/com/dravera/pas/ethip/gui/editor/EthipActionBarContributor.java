/*
 * Tracks the active Ethip editor and wires its actions into the workbench action bars. One pair of
 * undo and redo handlers is created on the first activation and is then re-pointed to the undo
 * context of each newly activated editor. Delete and select-all go straight to that editor's own
 * actions. The contributor registers itself as a property listener on the active editor, so any
 * property change calls update(), which refreshes the handlers' enablement.
 * createGlobalActionHandlers reads _activeEditor and casts it to EthipEditor, so it may run only
 * after setActiveEditor has stored one.
 */
package com.dravera.pas.ethip.gui.editor;

import org.eclipse.emf.edit.ui.action.RedoAction;
import org.eclipse.emf.edit.ui.action.UndoAction;
import org.eclipse.emf.edit.ui.view.ExtendedPropertySheetPage;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IPropertyListener;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.operations.RedoActionHandler;
import org.eclipse.ui.operations.UndoActionHandler;
import org.eclipse.ui.part.MultiPageEditorActionBarContributor;

public class EthipActionBarContributor extends MultiPageEditorActionBarContributor implements IPropertyListener {

	/**
	 * Last part given to setActiveEditor or setActivePage; null before the first activation and
	 * after dispose.
	 */
	private IEditorPart _activeEditor;

	protected UndoActionHandler undoAction;
	protected RedoActionHandler redoAction;

	protected void createGlobalActionHandlers() {

		ISharedImages sharedImages = PlatformUI.getWorkbench().getSharedImages();

		undoAction = new UndoActionHandler(_activeEditor.getSite(), ((EthipEditor) (_activeEditor)).getUndoContext());
		undoAction.setImageDescriptor(sharedImages.getImageDescriptor(ISharedImages.IMG_TOOL_UNDO));
		getActionBars().setGlobalActionHandler(ActionFactory.UNDO.getId(), undoAction);

		redoAction = new RedoActionHandler(_activeEditor.getSite(), ((EthipEditor) (_activeEditor)).getUndoContext());
		redoAction.setImageDescriptor(sharedImages.getImageDescriptor(ISharedImages.IMG_TOOL_REDO));
		getActionBars().setGlobalActionHandler(ActionFactory.REDO.getId(), redoAction);

	}

	protected UndoAction createUndoAction() {
		return new UndoAction();
	}

	protected RedoAction createRedoAction() {
		return new RedoAction();
	}

	@Override
	public void setActivePage(IEditorPart activeEditor) {
		_activeEditor = activeEditor;
	}

	public EthipEditor getActiveEditor() {
		return (EthipEditor) _activeEditor;
	}

	/**
	 * Gives a property sheet page the same handlers, so undo and redo there act on the editor's
	 * history; before the first Ethip editor activation both handlers are still null.
	 */
	public void shareGlobalActions(ExtendedPropertySheetPage page, IActionBars pageActionBars) {
		pageActionBars.setGlobalActionHandler(ActionFactory.UNDO.getId(), undoAction);
		pageActionBars.setGlobalActionHandler(ActionFactory.REDO.getId(), redoAction);
	}

	public void update() {
		// Does nothing after dispose or before any activation.
		if (_activeEditor != null) {
			ISelectionProvider selectionProvider = _activeEditor instanceof ISelectionProvider
					? (ISelectionProvider) _activeEditor
					: _activeEditor.getEditorSite().getSelectionProvider();

			if (selectionProvider != null) {
				// Re-reads the undo context, then update() recomputes each handler's enablement
				// from the operation history.
				if (undoAction != null && redoAction != null) {
					undoAction.setContext(((EthipEditor) _activeEditor).getUndoContext());
					redoAction.setContext(((EthipEditor) _activeEditor).getUndoContext());

					undoAction.update();
					redoAction.update();
				}
			}
		}

	}

	@Override
	public void setActiveEditor(IEditorPart part) {
		super.setActiveEditor(part);

		// Detaches from the previously tracked part first, so its property changes stop triggering
		// update().
		if (_activeEditor != null) {
			_activeEditor.removePropertyListener(this);
		}

		// A part that is not an EthipEditor leaves the tracked part unchanged, even though the
		// listener was already removed above.
		if (part instanceof EthipEditor) {

			_activeEditor = part;
			// The first editor activated gets the undo and redo handlers; later ones re-point them
			// below.
			if (undoAction == null || redoAction == null) {
				createGlobalActionHandlers();
			}

			IActionBars bars = getActionBars();

			if (_activeEditor != null) {
				_activeEditor.addPropertyListener(this);

				if (bars != null) {
					bars.setGlobalActionHandler(ActionFactory.DELETE.getId(),
							((EthipEditor) _activeEditor).getDeleteAction());
					bars.setGlobalActionHandler(ActionFactory.SELECT_ALL.getId(),
							((EthipEditor) _activeEditor).getSelectAllAction());
					bars.updateActionBars();
				}
			}

			if (undoAction != null && redoAction != null) {
				undoAction.setContext(((EthipEditor) _activeEditor).getUndoContext());
				redoAction.setContext(((EthipEditor) _activeEditor).getUndoContext());
			}
		}
		update();
	}

	@Override
	public void propertyChanged(Object source, int propId) {
		update();
	}

	@Override
	public void dispose() {
		super.dispose();
		undoAction = null;
		redoAction = null;
		_activeEditor = null;
	}
}
