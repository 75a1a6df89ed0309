package com.dravera.pas.iec1131.gui.editor.ld.internal.commands;

import com.dravera.pas.iec1131.gui.editor.ld.model.commands.ICommand;

import org.eclipse.gef.ui.actions.Clipboard;

/**
 * Runs before a drag and drop, which moves the elements through the clipboard: keeps what the
 * clipboard held, so PostDragnDropCommand can put it back afterwards.
 */
public class PreDragnDropCommand implements ICommand {

	private Object _clipboardContents;

	@Override
	public void execute() {
		_clipboardContents = Clipboard.getDefault().getContents();
	}

	public Object getClipboardContents() {
		return _clipboardContents;
	}
}
