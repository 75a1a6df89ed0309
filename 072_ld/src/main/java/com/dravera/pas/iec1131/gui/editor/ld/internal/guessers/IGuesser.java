package com.dravera.pas.iec1131.gui.editor.ld.internal.guessers;

import com.dravera.pas.iec1131.gui.editor.ld.model.commands.ICommand;

/**
 * Guesses from a create or move request which edit the user means.
 */
public interface IGuesser {

	/** The edit command and its preview; null from createCommands when nothing applies. */
	class Commands {
		private final ICommand _editCommand;
		private final ICommand _previewCommand;

		public Commands(ICommand editCommand, ICommand previewCommand) {
			_editCommand = editCommand;
			_previewCommand = previewCommand;
		}

		public ICommand getEditCommand() {
			return _editCommand;
		}

		public ICommand getPreviewCommand() {
			return _previewCommand;
		}
	}

	Commands createCommands(GuesserContext context);
}
