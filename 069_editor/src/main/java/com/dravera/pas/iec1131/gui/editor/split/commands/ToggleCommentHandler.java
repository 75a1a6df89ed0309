/*
 * Toggles "//" line comments on every line touched by the current text selection in the active IEC
 * source editor. execute first checks a feature expression, whether the POU is in the active
 * project and, for type definitions, edit permission. getTextContainingSelection then widens the
 * selection to whole lines and stores offsets in fields, getToggledText decides between adding and
 * removing and rebuilds the text, and resetSelection moves the selection to match. The fields
 * carry state between these calls within one execute, so they must run in that order.
 */
package com.dravera.pas.iec1131.gui.editor.split.commands;

import com.dravera.pas.iec1131.gui.editor.A1131TextEditor;
import com.dravera.pas.iec1131.gui.editor.ld.LadderEditor;
import com.dravera.pas.iec1131.gui.editor.split.rcp.SplitEditorMain;
import com.dravera.pas.iec1131.logic.utils.FeatureEnumeration;
import com.dravera.pas.iec1131.logic.utils.PermissionsUtils;
import com.dravera.pas.iec1131.model.TypeDefinitions;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.texteditor.ASourceEditor;
import com.dravera.pas.platform.gui.texteditor.utils.ICommonKeywords;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import java.util.StringTokenizer;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.ITextSelection;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.internal.Workbench;

public class ToggleCommentHandler extends AbstractHandler {
	private IDocument _doc = null;
	private ASourceEditor _sourceEditor = null;
	/**
	 * Per-run state: set by getTextContainingSelection and getToggledText, read by resetSelection,
	 * and overwritten on each execution.
	 */
	private int _lengthSelectedText = 0;
	private int _startSelectedTextOffset = 0;
	private int _startLineOffset = 0;
	private int _endLineOffset = 0;
	/**
	 * Net length change of the edited text: plus 2 for each line commented, minus 2 for each line
	 * uncommented.
	 */
	private int _noOfCommentChars = 0;
	/**
	 * True when comments are being added, false when they are being removed.
	 */
	private boolean _adding = false;
	/**
	 * The logger instance.
	 */
	private static Logger logger = null;

	/**
	 * Gets the logger instance.
	 * 
	 * @return Logger.
	 */
	public static Logger getLogger() {
		// Check if it is the first use.
		if (logger == null) {
			// Get instance of the logger adapter.
			logger = PlatformCorePlugin
					.getLogger(ToggleCommentHandler.class);
		}
		// Return instance of the Logger adapter.
		return logger;
	}
	
	/**
	 * Disabled only while the active editor is a split editor whose active contained editor is a
	 * LadderEditor; any other editor keeps the inherited state.
	 */
	public boolean isEnabled() {
		boolean enabled = super.isEnabled();
		if(enabled){
			IEditorPart editorPart = Workbench.getInstance()
			.getActiveWorkbenchWindow().getActivePage()
			.getActiveEditor();

			if (editorPart instanceof SplitEditorMain) {
				SplitEditorMain sem = (SplitEditorMain) editorPart;
				IEditorPart part = sem.getActiveContainedEditor();
				if (part instanceof LadderEditor) {
					enabled = false;
				}
			}
		}
		return enabled;
	}

	public Object execute(ExecutionEvent event) {
		ToggleCommentHandler.getLogger().log(
				UserActions.USER_ACTION, "Toggle comment is clicked");

		try {
			// May be null; the resulting NullPointerException is caught and logged below.
			this._sourceEditor = getActiveEditor();
			IAuthenticationService authenticationService = PASServicePlugin
					.getPASService(IAuthenticationService.class);
			boolean isEnable = authenticationService.evaluateFeatureExpression(
					(PBaseObject) this._sourceEditor.getPOU(),
					"EDIT_FS_ST_PROJECT", false);
			// If the feature expression evaluates to false, the document is left untouched.
			if (!isEnable) {
				return null;
			}

			boolean _activeProjEditor = false;
			_activeProjEditor = PlatformLogicPlugin.getProjectManager()
					.isObjectInActiveProject(
							(PBaseObject) this._sourceEditor.getPOU());
			if (!_activeProjEditor) {
				return null;
			}

			// POUs that are not type definitions pass straight through; type definitions also need
			// the EDIT_THE_EDITOR permission.
			if (!(this._sourceEditor.getPOU() instanceof TypeDefinitions)
					|| (PermissionsUtils.canDo(
							(TypeDefinitions) this._sourceEditor.getPOU(),
							FeatureEnumeration.EDIT_THE_EDITOR))) {
				// The document must be set before getTextContainingSelection runs, because that
				// method reads it.
				this._doc = this._sourceEditor.getDocument();

				String selectedText = getTextContainingSelection();
				String toggledText = getToggledText(selectedText);
				// The result is empty when the selection holds only line breaks or is not a text
				// selection, and then nothing is replaced.
				if (!toggledText.isEmpty()) {
					// Replaces the whole lines from the start of the first selected line through
					// the end of the last one, line delimiter included.
					this._doc.replace(this._startLineOffset,
							(this._endLineOffset - this._startLineOffset),
							toggledText);
					resetSelection();
				}

			}
		} catch (BadLocationException e) {
			ExceptionLogger.logException((Exception) e);
			e.printStackTrace();
		} catch (NullPointerException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}

		return null;
	}

	private ASourceEditor getActiveEditor() {
		ASourceEditor sourceEditor = null;
		IEditorPart editorPart = Workbench.getInstance()
				.getActiveWorkbenchWindow().getActivePage()
				.getActiveEditor();

		if (editorPart instanceof A1131TextEditor)
			sourceEditor = (ASourceEditor) editorPart;
		else {
			// Otherwise the active editor is asked for an adapter keyed by this handler's class,
			// and the result is cast to A1131TextEditor.
			A1131TextEditor activeEditor = (A1131TextEditor) editorPart
					.getAdapter((Class) getClass());

			sourceEditor = activeEditor;
		}
		return sourceEditor;
	}

	private String getTextContainingSelection() {
		String selectedText = "";
		ISelection selection = this._sourceEditor.getSelectionProvider()
				.getSelection();

		if (selection instanceof ITextSelection) {

			ITextSelection textSelection = (ITextSelection) selection;
			// The original length is saved so resetSelection can rebuild the selection size.
			this._lengthSelectedText = textSelection.getText().length();
			this._startSelectedTextOffset = textSelection.getOffset();
			int start = textSelection.getStartLine();
			int end = 0;

			try {
				this._startLineOffset = this._doc.getLineOffset(start);
				// The line length includes the delimiter, so the end offset is where the next line
				// starts. For lines "ab\r\n" and "cd\r\n" with the selection inside both, the
				// start is 0, the end is 4 + 4 = 8, and the text is "ab\r\ncd\r\n".
				end = this._doc.getLineLength(textSelection.getEndLine());
				this._endLineOffset = this._doc.getLineOffset(textSelection
						.getEndLine())
						+ end;
				selectedText = this._doc.get(this._startLineOffset,
						(this._endLineOffset - this._startLineOffset));
			} catch (BadLocationException e) {
				ExceptionLogger.logException((Exception) e);
				e.printStackTrace();
			} catch (NullPointerException e) {
				ExceptionLogger.logException(e);
				e.printStackTrace();
			}
		}

		return selectedText;
	}

	/**
	 * Advances the index past the rest of the current line and the following
	 * line break characters.
	 */
	private int appendWhiteSpace(StringBuffer toggledText, int whiteSpaceIndex,
			String selectedText) {
		char c;

		if (whiteSpaceIndex >= selectedText.length())
			return whiteSpaceIndex;
		c = selectedText.charAt(whiteSpaceIndex);

		// If a carriage return lies ahead, the index moves to it; the loop below then skips
		// consecutive CR and LF characters, never going past the last character.
		if (selectedText.indexOf('\r', whiteSpaceIndex) != -1)
			while (c != '\r') {
				whiteSpaceIndex++;
				c = selectedText.charAt(whiteSpaceIndex);
			}

		while ((c == '\r' || c == '\n')
				&& (whiteSpaceIndex < selectedText.length() - 1)) {
			whiteSpaceIndex++;
			c = selectedText.charAt(whiteSpaceIndex);
		}

		return whiteSpaceIndex;
	}

	private String getToggledText(String text) {
		String line = "";
		int lineLength = 0;
		String temp = text;
		int index = 0;
		int whiteSpaceIndex = 0;
		this._noOfCommentChars = 0;
		StringBuffer toggledText = new StringBuffer();

		// Strips leading line breaks only to test for a break-only selection. If nothing is left,
		// the method returns empty with _adding still true.
		while (temp.startsWith("\r")) {
			this._adding = true;
			if (!temp.isEmpty()) {
				if (temp.startsWith(ICommonKeywords.EOL))
					temp = temp.substring(2);
				else
					temp = temp.substring(1);
			}
		}

		if (temp.isEmpty())
			return toggledText.toString();

		this._adding = false;

		// First pass: StringTokenizer treats each character of the delimiter string as a
		// delimiter. Any trimmed, non-empty line not starting with "//" switches to adding, so "a"
		// followed by "//b" gives "//a" and "////b".
		StringTokenizer tokens1 = new StringTokenizer(text,
				ICommonKeywords.EOL);
		while (tokens1.hasMoreTokens()) {
			line = tokens1.nextToken();
			line = line.trim();
			if (!line.equalsIgnoreCase("\n") && !line.equalsIgnoreCase("\r")
					&& !line.equalsIgnoreCase(ICommonKeywords.EOL)
					&& !(line.trim().equalsIgnoreCase("")) && !line.startsWith("//")) {
				this._adding = true;
				break;
			}
		}

		// Second pass returns the delimiters as tokens too, so line breaks are copied through
		// unchanged.
		StringTokenizer tokens2 = new StringTokenizer(text,
				ICommonKeywords.EOL, true);
		while (tokens2.hasMoreTokens()) {
			line = tokens2.nextToken();
			lineLength = line.length();
			// Blank and whitespace-only lines are copied as they are and never get a comment
			// marker.
			if (line.equalsIgnoreCase("\n") || line.equalsIgnoreCase("\r")
					|| line.equalsIgnoreCase(ICommonKeywords.EOL)
					|| line.trim().equalsIgnoreCase("")) {
				toggledText.append(line);
			} else if (this._adding) {

				// The marker goes at column 0, in front of any indentation.
				toggledText.append("//");
				toggledText.append(line);
				this._noOfCommentChars += 2;
				whiteSpaceIndex = appendWhiteSpace(toggledText, whiteSpaceIndex
						+ lineLength, text);

			} else if (!line.equalsIgnoreCase("\n")) {
				index = line.indexOf("//");
				// Everything up to and including the first "//" is dropped, so "  //x" becomes
				// "x".
				toggledText.append(line.substring(index + "//".length()));
				this._noOfCommentChars -= 2;
				whiteSpaceIndex = appendWhiteSpace(toggledText, whiteSpaceIndex
						+ lineLength, text);
			}

		}

		return toggledText.toString();
	}

	/**
	 * If the selection did not start at a line start, its start moves by 2 in the toggle
	 * direction, and the first line's marker, which lies before it, is taken off the length.
	 * Adding on two lines from column 3 with length 10 gives start + 2 and length 10 + 4 - 2 = 12.
	 */
	private void resetSelection() {
		int offset = 0;
		int length = this._lengthSelectedText;
		if (this._adding
				&& this._startSelectedTextOffset != this._startLineOffset) {
			this._startSelectedTextOffset += 2;
			offset = -2;
		} else if (!this._adding
				&& this._startSelectedTextOffset != this._startLineOffset) {
			this._startSelectedTextOffset -= 2;
			offset = 2;
		}

		length = this._lengthSelectedText + this._noOfCommentChars + offset;

		// A negative result leaves the selection unchanged.
		if (length >= 0)
			this._sourceEditor.selectAndReveal(this._startSelectedTextOffset,
					length);
	}
}
