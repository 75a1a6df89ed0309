/*
 * Puts back the clipboard contents held by the given PreDragnDropCommand after a drag and drop, or
 * an empty list when it held none.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.commands;

import com.dravera.pas.iec1131.gui.editor.ld.model.commands.ICommand;

import java.util.Collections;

import org.eclipse.gef.ui.actions.Clipboard;

public class PostDragnDropCommand implements ICommand {

	PreDragnDropCommand _cmd;

	public PostDragnDropCommand(PreDragnDropCommand cmd) {
		_cmd = cmd;
	}

	@Override
	public void execute() {

		if (_cmd.getClipboardContents() == null) {
			Clipboard.getDefault().setContents(Collections.EMPTY_LIST);
		} else {
			Clipboard.getDefault().setContents(_cmd.getClipboardContents());
		}

	}

}
