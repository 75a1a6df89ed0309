/*
 * Runs find, replace, replace-and-find and replace-all on the IFindReplaceTarget most recently
 * passed to updateTarget. It reads the search string, the replacement and the forward, case and
 * whole-word options from its own widgets. Because the dialog is modeless and does not block on
 * open, updateTarget can retarget it while it is shown. Each button press goes through
 * buttonPressed to find, replace or replaceAll, and successful finds and replacements call back
 * into the action to select text or reformat the viewer. updateButtons must run whenever the
 * target or the find string changes, so Find is enabled only with a target and a non-empty string,
 * and the replace buttons only for an editable target.
 */
package com.dravera.pas.iec1131.gui.findreplace.dialog;

import com.dravera.pas.iec1131.gui.findreplace.action.TextFindReplaceAction;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.text.IFindReplaceTarget;
import org.eclipse.jface.text.IFindReplaceTargetExtension;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbenchPart;

/**
 * The find/replace dialog of the IEC 1131 text editors. It stays open while the user works in the
 * editor and acts on the find/replace target of the editor last activated; after a replacement it
 * has the action redraw the editor's colouring.
 */
public class TextFindReplaceDialog extends Dialog {

	/**
	 * Ids start above CLIENT_ID so they cannot collide with JFace's standard ids such as CLOSE_ID;
	 * buttonPressed dispatches on them and treats any other id as close.
	 */
	private static final int FIND_ID = IDialogConstants.CLIENT_ID + 1;
	private static final int REPLACE_ID = IDialogConstants.CLIENT_ID + 2;
	private static final int REPLACE_FIND_ID = IDialogConstants.CLIENT_ID + 3;
	private static final int REPLACE_ALL_ID = IDialogConstants.CLIENT_ID + 4;

	/**
	 * Replaced by each updateTarget and may be null, which is checked before every callback into
	 * it.
	 */
	private TextFindReplaceAction _action;
	/**
	 * Null until the first updateTarget; find, replace and replaceAll use it unchecked, but they
	 * are reachable only through buttons that updateButtons disables while it is null.
	 */
	private IFindReplaceTarget _target;
	/**
	 * Editability as the caller reports it; the replace buttons need both this flag and the
	 * target's own isEditable.
	 */
	private boolean _isTargetEditable;

	private Text _findText;
	private Text _replaceText;
	private Button _forward;
	private Button _caseSensitive;
	private Button _wholeWord;
	private Label _status;

	public TextFindReplaceDialog(Shell parentShell, TextFindReplaceAction action) {
		super(parentShell);
		_action = action;
		// MODELESS together with setBlockOnOpen(false) makes open() return at once, so the user
		// can keep typing in the editor while the dialog is up.
		setShellStyle(SWT.CLOSE | SWT.MODELESS | SWT.BORDER | SWT.TITLE | SWT.RESIZE);
		setBlockOnOpen(false);
	}

	/**
	 * Window declares getParentShell as protected; this override makes it public for callers
	 * outside the dialog.
	 */
	@Override
	public Shell getParentShell() {
		return super.getParentShell();
	}

	/**
	 * @return the target the dialog acts on
	 */
	public IFindReplaceTarget getTarget() {
		return _target;
	}

	/**
	 * Sets the target the dialog acts on, with its editor and the action that opened the dialog.
	 *
	 * @param initializeFindString whether the target's selection becomes the find string
	 */
	public void updateTarget(IFindReplaceTarget target, boolean isTargetEditable, boolean initializeFindString,
			IWorkbenchPart part, TextFindReplaceAction action) {
		_target = target;
		_isTargetEditable = isTargetEditable;
		_action = action;
		// The widgets exist only after createDialogArea and are disposed after close, so before
		// opening or after closing the selection is not copied into the field.
		if (initializeFindString && target != null && _findText != null && !_findText.isDisposed()) {
			String selection = target.getSelectionText();
			// Only a non-empty single-line selection becomes the search string; a selection such
			// as "a\nb" leaves the field as it was.
			if (selection != null && !selection.isEmpty() && selection.indexOf('\n') < 0) {
				_findText.setText(selection);
			}
		}
		// Also runs before the dialog is created; updateButtons returns early then.
		updateButtons();
	}

	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText("Find/Replace"); //$NON-NLS-1$
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite area = (Composite) super.createDialogArea(parent);
		area.setLayout(new GridLayout(2, false));
		new Label(area, SWT.NONE).setText("Find:"); //$NON-NLS-1$
		_findText = new Text(area, SWT.BORDER);
		_findText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		// Re-evaluated on every keystroke, so clearing the field disables Find and the replace
		// buttons.
		_findText.addModifyListener(e -> updateButtons());
		new Label(area, SWT.NONE).setText("Replace with:"); //$NON-NLS-1$
		_replaceText = new Text(area, SWT.BORDER);
		_replaceText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		_forward = new Button(area, SWT.CHECK);
		_forward.setText("Forward"); //$NON-NLS-1$
		_forward.setSelection(true);
		_caseSensitive = new Button(area, SWT.CHECK);
		_caseSensitive.setText("Case sensitive"); //$NON-NLS-1$
		_wholeWord = new Button(area, SWT.CHECK);
		_wholeWord.setText("Whole word"); //$NON-NLS-1$
		_status = new Label(area, SWT.NONE);
		_status.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		return area;
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, FIND_ID, "Find", true); //$NON-NLS-1$
		createButton(parent, REPLACE_FIND_ID, "Replace/Find", false); //$NON-NLS-1$
		createButton(parent, REPLACE_ID, "Replace", false); //$NON-NLS-1$
		createButton(parent, REPLACE_ALL_ID, "Replace All", false); //$NON-NLS-1$
		createButton(parent, IDialogConstants.CLOSE_ID, IDialogConstants.CLOSE_LABEL, false);
		// Applies the target state that updateTarget may have set before the buttons existed.
		updateButtons();
	}

	private void updateButtons() {
		// Covers both the dialog not yet created and the dialog already closed.
		if (getButton(FIND_ID) == null || getButton(FIND_ID).isDisposed()) {
			return;
		}
		boolean canFind = _target != null && _findText.getText().length() > 0;
		// Example: a target passed in as editable whose own isEditable() returns false leaves only
		// Find enabled.
		boolean canReplace = canFind && _isTargetEditable && _target.isEditable();
		getButton(FIND_ID).setEnabled(canFind);
		getButton(REPLACE_ID).setEnabled(canReplace);
		getButton(REPLACE_FIND_ID).setEnabled(canReplace);
		getButton(REPLACE_ALL_ID).setEnabled(canReplace);
	}

	@Override
	protected void buttonPressed(int buttonId) {
		switch (buttonId) {
		case FIND_ID:
			report(find());
			break;
		case REPLACE_ID:
			replace();
			break;
		case REPLACE_FIND_ID:
			replace();
			report(find());
			break;
		case REPLACE_ALL_ID:
			// The count is shown even when it is zero.
			_status.setText(replaceAll() + " matches replaced"); //$NON-NLS-1$
			break;
		default:
			close();
		}
	}

	private void report(boolean found) {
		// A successful find clears any earlier "not found" text.
		_status.setText(found ? "" : "String not found"); //$NON-NLS-1$ //$NON-NLS-2$
		if (found && _action != null) {
			_action.selectText();
		}
	}

	/**
	 * Selects the next match after (or before) the current selection; wraps around once.
	 */
	boolean find() {
		boolean forward = _forward.getSelection();
		Point selection = _target.getSelection();
		// Forward starts at the end of the selection so the selected match is not found again;
		// backward starts one before it. Example: selection x=10, length y=3 gives 13 forward and
		// 9 backward.
		int offset = forward ? selection.x + selection.y : selection.x - 1;
		int found = findFrom(offset, forward);
		if (found < 0) {
			// Wraps once: restarts at 0 forward or -1 backward; a second miss makes find return
			// false.
			found = findFrom(forward ? 0 : -1, forward);
		}
		return found >= 0;
	}

	private int findFrom(int offset, boolean forward) {
		return _target.findAndSelect(offset, _findText.getText(), forward, _caseSensitive.getSelection(),
				_wholeWord.getSelection());
	}

	private void replace() {
		String selected = _target.getSelectionText();
		String find = _findText.getText();
		// Replaces only when the current selection still equals the find string under the case
		// option, so Replace after the caret moved elsewhere does nothing; the whole-word option
		// is not checked here.
		boolean matches = _caseSensitive.getSelection() ? find.equals(selected) : find.equalsIgnoreCase(selected);
		if (matches) {
			_target.replaceSelection(_replaceText.getText());
			if (_action != null) {
				_action.formatViewer();
			}
		}
	}

	private int replaceAll() {
		int count = 0;
		if (_target instanceof IFindReplaceTargetExtension) {
			((IFindReplaceTargetExtension) _target).setReplaceAllMode(true);
		}
		try {
			// Always starts at offset 0 and searches forward, whatever the current selection or
			// the Forward box.
			int offset = 0;
			while (true) {
				int found = findFrom(offset, true);
				if (found < 0) {
					break;
				}
				_target.replaceSelection(_replaceText.getText());
				Point selection = _target.getSelection();
				// The next search continues from the end of the selection left after the
				// replacement.
				offset = selection.x + selection.y;
				count++;
			}
		} finally {
			// The finally block turns replace-all mode off even if a replacement throws.
			if (_target instanceof IFindReplaceTargetExtension) {
				((IFindReplaceTargetExtension) _target).setReplaceAllMode(false);
			}
		}
		// The viewer is reformatted once after all replacements rather than per match, and not at
		// all when nothing matched.
		if (count > 0 && _action != null) {
			_action.formatViewer();
		}
		return count;
	}
}
