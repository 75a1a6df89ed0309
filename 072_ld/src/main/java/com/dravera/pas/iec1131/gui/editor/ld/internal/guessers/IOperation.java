package com.dravera.pas.iec1131.gui.editor.ld.internal.guessers;

import com.dravera.pas.iec1131.gui.editor.ld.model.commands.ICommand;

/**
 * One edit the ladder editor can guess from a drop: it says whether it applies to the context and
 * then makes the edit command and the preview (feedback) command for it.
 */
public interface IOperation {

	boolean understand(GuesserContext context);

	ICommand createEditCommand();

	ICommand createPreviewCommand();
}
