/*
 * Builds a single-line text cell editor for ladder direct editing that offers content proposals on
 * Ctrl+Space or after typing '.', with subclasses supplying the proposals for the trimmed text.
 * createCellEditorOn creates the editor and attaches a ContentProposalAdapter to its Text. The
 * adapter is kept in a field so the editor's focusLost can ignore focus loss while the proposal
 * popup is open. Accepting a proposal applies the editor value at once, and closing the popup
 * cancels and disposes the editor if the source part is no longer selected. The editor registers
 * itself as the ladder editor's active cell editor when created and clears that registration on
 * dispose.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.parts;

import com.dravera.pas.iec1131.gui.editor.ld.LadderEditor;
import com.dravera.pas.iec1131.gui.editor.ld.actions.LadderRefactorRenameAction;
import com.dravera.pas.iec1131.gui.editor.ld.contextMenus.CellEditorMenuHandler;
import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxyModel;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.LadderUtility;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.ISocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PLadderObject;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderModelUtil;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.List;

import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.tools.CellEditorLocator;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.bindings.keys.KeyStroke;
import org.eclipse.jface.bindings.keys.ParseException;
import org.eclipse.jface.fieldassist.ContentProposalAdapter;
import org.eclipse.jface.fieldassist.IContentProposal;
import org.eclipse.jface.fieldassist.IContentProposalListener;
import org.eclipse.jface.fieldassist.IContentProposalListener2;
import org.eclipse.jface.fieldassist.IContentProposalProvider;
import org.eclipse.jface.fieldassist.TextContentAdapter;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.actions.ActionFactory;

/**
 * Direct edit manager whose text cell editor offers content proposals
 * (Ctrl+Space or '.') and a rename context menu.
 */

public abstract class ProposalEditManager extends AbstractLadderDirectEditManager {

	/**
	 * Set by attachContentProposal during createCellEditorOn; while it is still null,
	 * MyCellEditor.focusLost ignores every focus loss.
	 */
	private ContentProposalAdapter _adapter = null;

	/**
	 * Package-visible copy of the constructor's edit part, read by the nested editor and listeners
	 * to reach the ladder editor and to build the rename action.
	 */
	GraphicalEditPart source = null;

	public ProposalEditManager(GraphicalEditPart source, CellEditorLocator locator, String label) {
		super(source, locator, label);
		this.source = source;
	}

	@Override
	protected CellEditor createCellEditorOn(Composite composite) {

		CellEditor cellEditor = new MyCellEditor(source, composite, SWT.SINGLE);

		// The proposal adapter and the focus and menu handling below all work on the editor's
		// control as an SWT Text.
		Text text = (Text) cellEditor.getControl();

		attachContentProposal(text, cellEditor);
		return cellEditor;
	}

	private void attachContentProposal(Control control, CellEditor cellEditor) {
		// Typing '.' opens the popup on its own, in addition to the Ctrl+Space key stroke from
		// getKeyStroke.
		char[] autoActivationCharacters = { '.' };
		_adapter = new ContentProposalAdapter(control, new TextContentAdapter(), getContentProposalProvider(),
				getKeyStroke(), autoActivationCharacters);

		// An accepted proposal replaces the whole text rather than being inserted at the caret,
		// and characters typed while the popup is open narrow the list cumulatively.
		_adapter.setProposalAcceptanceStyle(ContentProposalAdapter.PROPOSAL_REPLACE);
		_adapter.setFilterStyle(ContentProposalAdapter.FILTER_CUMULATIVE);
		// Two listeners share the same editor: one reacts to the popup closing, the other commits
		// the value when a proposal is accepted.
		ContentProposalAdapterListener2 contentProposalAdapterListener = new ContentProposalAdapterListener2(cellEditor);
		_adapter.addContentProposalListener(contentProposalAdapterListener);
		IContentProposalListener proposalAcceptedListener = new ContentProposalListener(cellEditor);
		_adapter.addContentProposalListener(proposalAcceptedListener);
	}

	/**
	 * Called on every doSetFocus, so each focus builds a fresh rename action for the current text
	 * and adds it to a new handler's menu; the RENAME id ties it to the workbench's global rename
	 * action.
	 */
	private Menu getMenuFromHandler(String text, CellEditorMenuHandler menuHandler) {
		IAction action = new LadderRefactorRenameAction(source, text);
		action.setText("Rename");
		action.setId(ActionFactory.RENAME.getId());

		menuHandler.addCustomMenuAction(action, true);
		return menuHandler.getEditorMenu();
	}

	private KeyStroke getKeyStroke() {
		KeyStroke keyStroke = null;
		try {
			// The key literal is fixed, so a parse failure is logged and rethrown unchecked, which
			// makes cell editor creation fail.
			keyStroke = KeyStroke.getInstance("Ctrl+Space");
		} catch (ParseException e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
		return keyStroke;
	}

	private IContentProposalProvider getContentProposalProvider() {
		return new IContentProposalProvider() {
			public IContentProposal[] getProposals(String contents,
					int position) {
				// The cursor position is ignored; the whole text is trimmed before it reaches the
				// subclass, so "  Motor." is passed as "Motor.".
				return getProposalsForContentAssist(contents.trim());
			}
		};
	}

	protected abstract IContentProposal[] getProposalsForContentAssist(String contents);


	/**
	 * Builds a proposal labelled with variable whose cursor position is always variable's length;
	 * its content is variable when isContent is true, otherwise the given contents string, which
	 * then replaces the text unchanged on acceptance.
	 */
	protected IContentProposal convertToProposal(
			final String variable, final String desc, final boolean isContent, final String contents) {
		IContentProposal proposal = null;
		proposal = new IContentProposal() {

			public String getLabel() {
				return variable;
			}

			public String getDescription() {
				return desc;
			}

			public int getCursorPosition() {
				return variable.length();
			}

			public String getContent() {
				if (isContent) {
					return variable;
				} else {
					return contents;
				}
			}
		};
		return proposal;
	}

	/**
	 * Records its text on each focus so undo can restore it, and stays open while focus moves into
	 * the proposal popup.
	 */
	class MyCellEditor extends LadderTextCellEditor{

		Composite parent = null;
		
		/**
		 * Text as it was at the last doSetFocus; performUndo writes it back.
		 */
		String myString = null;

		public MyCellEditor(GraphicalEditPart source, Composite parent, int style) {
			super(source, parent, style);
			this.parent = parent;
			LadderEditor lep = LadderUtility.getLadderEditor(source);
			lep.setActiveCellEditor(this);
		}

		@Override
		protected void focusLost() {
			// Without the popup check, clicking into the proposal list would end the edit before a
			// proposal is chosen.
			if (_adapter != null && !_adapter.isProposalPopupOpen()) {
				super.focusLost();
			}
		}

		@Override
		protected void doSetFocus() {
			Text text = (Text) getControl();
			myString = text.getText();
			
			text.setMenu(getMenuFromHandler(text.getText(),
					new CellEditorMenuHandler(this)));

			// The "<....>" text keeps the superclass focus handling; any other text gets focus and
			// the caret moved past its end, e.g. caret 0 in "ABC" becomes setSelection(3), which
			// puts the caret at the end with nothing selected.
			if (text.getText().equals("<....>")) {
				super.doSetFocus();

			} else {
				text.setFocus();
				int pos = text.getCaretPosition();
				text.setSelection(pos + text.getText().length());
			}
			
			
		}

		/**
		 * Exposes the protected fire methods so the listener classes below can cancel or commit
		 * this editor.
		 */
		public  void myCellEditorCancel() {
			super.fireCancelEditor();
		}
		
		public void myApplyEditorValue() {
			super.fireApplyEditorValue();
		}

		@Override
		public void performUndo() {
			// Restores the text saved at the last focus, then repeats the focus handling so the
			// caret and the rename menu match the restored text.
			setValue(myString);
			doSetFocus();
		}

		public void dispose() {
			LadderEditor lep = LadderUtility.getLadderEditor(source);
			lep.setActiveCellEditor(null);
			super.dispose();
		}
	}

	private class ContentProposalAdapterListener2 implements
	IContentProposalListener2 {

		private MyCellEditor _editor;

		public ContentProposalAdapterListener2(CellEditor cellEditor) {
			_editor = (MyCellEditor)cellEditor;
		}

		public void proposalPopupOpened(ContentProposalAdapter adapter) {
		}

		/**
		 * Because focusLost is ignored while the popup is open, a popup that closes after the user
		 * has selected another part would otherwise leave the editor open; here it is cancelled
		 * and disposed instead.
		 */
		public void proposalPopupClosed(ContentProposalAdapter adapter) {
			LadderEditor lep = LadderUtility.getLadderEditor(source);
			List<?> selectedParts = ((GraphicalViewer)lep.getSelectionProvider()).getSelectedEditParts();
			if (!selectedParts.contains(source)) {
				_editor.myCellEditorCancel();
				_editor.dispose();
			}
			
		}
	}

	private class ContentProposalListener implements IContentProposalListener {

		private MyCellEditor _editor;

		public ContentProposalListener(CellEditor cellEditor) {
			_editor = (MyCellEditor)cellEditor;
		}

		/**
		 * Commits the replaced text immediately, so choosing a proposal ends the edit without
		 * pressing Enter.
		 */
		public void proposalAccepted(IContentProposal proposal) {
			_editor.myApplyEditorValue();
		}

	}
	
	/**
	 * Unwraps the ProxyModel of a WithConnectionsEditPart source and, for a socket, takes the
	 * first object connected to it, so a socket must have at least one connection; any other
	 * source yields null.
	 */
	protected PLadderObject getModelObjectFromGraphEditPart() {
		PLadderObject modelObject = null;

		if (this.getSource() instanceof WithConnectionsEditPart) {
			modelObject = (PLadderObject) ((ProxyModel) this.getSource().getModel()).getModel();
		}
		if(modelObject instanceof ISocket){
			modelObject = (PLadderObject)LadderModelUtil.getConnectedForSocket((ISocket)modelObject).get(0)	;
		}
		return modelObject;
	}



}
