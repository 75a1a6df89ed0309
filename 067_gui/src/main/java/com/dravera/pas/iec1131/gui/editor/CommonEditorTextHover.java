/*
 * Supplies hover text for source editors. It turns the hover offset into a one-based line number
 * and passes the document, region and editor to the shared EditorHoverLogic instance. Before that,
 * it points the superclass's static editor field at this hover's editor. Viewers that are not
 * source viewers get null.
 */
package com.dravera.pas.iec1131.gui.editor;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.texteditor.ASourceEditor;
import com.dravera.pas.platform.gui.texteditor.utils.SSPTextEditorTextHover;

import org.apache.log4j.Logger;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IRegion;
import org.eclipse.jface.text.ITextViewer;
import org.eclipse.jface.text.source.ISourceViewer;

public class CommonEditorTextHover extends SSPTextEditorTextHover {

	/**
	 * Created on the first getLogger call and shared by all instances.
	 */
	private static Logger logger = null;
	private ASourceEditor _editor;

	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(CommonEditorTextHover.class);
		}
		return logger;
	}

	public CommonEditorTextHover(ASourceEditor editor) {
		super(editor);
		_editor = editor;
	}

	public String getHoverInfo(ITextViewer textViewer, IRegion hoverRegion) {

		if (textViewer instanceof ISourceViewer) {

			IDocument document = textViewer.getDocument();

			int lineNumberInHal = getLineNumber(document, hoverRegion);
			// The static field is shared by every hover instance, so each hover overwrites it with
			// the editor currently being hovered.
			SSPTextEditorTextHover._editor = _editor;
			String hoverInformation = EditorHoverLogic.getEditorHoverLogic().getHoverInformation(document, hoverRegion, lineNumberInHal, _editor);
			return hoverInformation;
		}

		return null;

	}

	// Get the line number of the line where the mouse hovers
	protected int getLineNumber(IDocument document, IRegion hoverRegion) {
		try {
			// getLineOfOffset is zero-based, so one is added; an offset in the first line gives 1.
			return document.getLineOfOffset(hoverRegion.getOffset()) + 1;
		} catch (BadLocationException eBadLocationException) {
			ExceptionLogger.logException(eBadLocationException);

			getLogger().error(eBadLocationException, eBadLocationException);

		}

		// -1 is returned when the offset lies outside the document.
		return -1;
	}

}
