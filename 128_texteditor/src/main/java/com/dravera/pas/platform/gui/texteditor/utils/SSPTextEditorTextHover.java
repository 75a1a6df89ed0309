package com.dravera.pas.platform.gui.texteditor.utils;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.texteditor.ASourceEditor;

import java.util.Iterator;

import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IRegion;
import org.eclipse.jface.text.ITextHover;
import org.eclipse.jface.text.ITextViewer;
import org.eclipse.jface.text.Position;
import org.eclipse.jface.text.Region;
import org.eclipse.jface.text.source.Annotation;
import org.eclipse.jface.text.source.IAnnotationModel;
import org.eclipse.jface.text.source.ISourceViewer;

/**
 * The text hover of the source editors. The hovered region is the word under the mouse; the
 * hover shows the messages of the annotations (problems) there.
 */
public class SSPTextEditorTextHover implements ITextHover {

	/**
	 * The editor the last hover was made for; shared by all hovers.
	 */
	public static ASourceEditor _editor;

	/**
	 * @param editor the editor this hover is made for
	 */
	public SSPTextEditorTextHover(ASourceEditor editor) {
		_editor = editor;
	}

	@Override
	public String getHoverInfo(ITextViewer textViewer, IRegion hoverRegion) {
		if (!(textViewer instanceof ISourceViewer) || hoverRegion == null) {
			return null;
		}
		IAnnotationModel model = ((ISourceViewer) textViewer).getAnnotationModel();
		if (model == null) {
			return null;
		}
		StringBuilder info = new StringBuilder();
		Iterator<?> annotations = model.getAnnotationIterator();
		while (annotations.hasNext()) {
			Annotation annotation = (Annotation) annotations.next();
			Position position = model.getPosition(annotation);
			String text = annotation.getText();
			if (position != null && text != null && !annotation.isMarkedDeleted()
					&& position.overlapsWith(hoverRegion.getOffset(), Math.max(hoverRegion.getLength(), 1))) {
				if (info.length() > 0) {
					info.append('\n');
				}
				info.append(text);
			}
		}
		return info.length() > 0 ? info.toString() : null;
	}

	/**
	 * Returns the region of the word (letters, digits and '_') at the offset, or an empty region
	 * at the offset when there is no word.
	 */
	@Override
	public IRegion getHoverRegion(ITextViewer textViewer, int offset) {
		IDocument document = textViewer.getDocument();
		if (document == null) {
			return new Region(offset, 0);
		}
		try {
			int start = offset;
			while (start > 0 && isWordPart(document.getChar(start - 1))) {
				start--;
			}
			int end = offset;
			while (end < document.getLength() && isWordPart(document.getChar(end))) {
				end++;
			}
			return new Region(start, end - start);
		} catch (BadLocationException e) {
			ExceptionLogger.logException(e);
			return new Region(offset, 0);
		}
	}

	private static boolean isWordPart(char c) {
		return Character.isLetterOrDigit(c) || c == '_';
	}
}
