package com.dravera.pas.iec1131.gui.editor;

import com.dravera.pas.hal.iec1131parsers.node.PPou;
import com.dravera.pas.hal.iec1131parsers.node.PSection;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.texteditor.ASourceEditor;
import com.dravera.pas.platform.gui.texteditor.folding.AbstractCodeFoldingProvider;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.Position;
import org.eclipse.jface.text.source.Annotation;
import org.eclipse.jface.text.source.projection.ProjectionAnnotation;
import org.eclipse.jface.text.source.projection.ProjectionAnnotationModel;
import org.eclipse.jface.text.source.projection.ProjectionViewer;
import org.eclipse.swt.widgets.Display;

/**
 * Creates the folding structure of the provided EditorPage in the editor.
 * 
 */
public class A1131TextEditorCodeFolding extends AbstractCodeFoldingProvider {

	/** The Logger. */
	private static Logger logger = null;

	/**
	 * Lazily created and not synchronized.
	 */
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(A1131TextEditorCodeFolding.class);
		}
		return logger;
	}
	
	private ASourceEditor _editor;
	private ProjectionViewer _viewer;
	
	/**
	 * Default constructor.
	 * 
	 * @param editor
	 *            the current source editor
	 * @param viewer
	 *            the projection viewer
	 */
	public A1131TextEditorCodeFolding(ASourceEditor editor, ProjectionViewer viewer) {
		this._editor = editor;
		this._viewer = viewer;
	}

	/**
	 * Returns the current source editor.
	 * 
	 * @return ASourceEditor the editor
	 */
	public ASourceEditor getEditor() {
		return _editor;
	}

	@Override
	public void updateFoldingStructure(List elements) {

		// For an empty document, or when no elements are given, the existing folding is left
		// untouched.
		if ((_editor.getDocument().get()).equals("") ) {
			return;
		}
		
		if(elements == null || elements.isEmpty()){
			return;
		}
		
		Map<Annotation, Position> annotations = new HashMap<Annotation, Position>();
		ProjectionAnnotationModel pam = _viewer.getProjectionAnnotationModel();
		
		for(Iterator iter = elements.iterator(); iter.hasNext();){
			Object node = iter.next();
			// A single element that is not a TextNode aborts the whole update and keeps the
			// previous folding.
			if(!(node instanceof TextNode)){
				return;
			}
			TextNode astNode = (TextNode) node;
			//save folding position as annotation if more than one line of code 
			if(astNode.getLine()!=astNode.getLineEnd())	{
				addFoldingAnnotation(astNode, astNode.getLine(), astNode.getLineEnd(), annotations);
			}
		}
		
		// All old folds are dropped and the new set is installed in one step, on the display thread:
		// the reconciler's thread computes them, but its replacement changed the document's positions
		// while a save's reconcile on the display thread read them (ConcurrentModificationException).
		Runnable replace = () -> {
			pam.removeAllAnnotations();
			pam.replaceAnnotations(null, annotations);
		};
		if (Display.getCurrent() != null) {
			replace.run();
		} else {
			Display.getDefault().asyncExec(replace);
		}
	}

	/**
	 * Adds the new folding annotation to the annotation map.
	 * 
	 * @param astNode
	 *            the current node
	 * @param startLine
	 *            the start line
	 * @param endLine
	 *            the end line
	 * @param annotations
	 *            the annotations map
	 */
	private void addFoldingAnnotation(
		TextNode astNode,
		int startLine,
		int endLine,
		Map<Annotation, Position> annotations) {

		Annotation projAnno = new ProjectionAnnotation();
		Position position = computeFoldingPosition(astNode, startLine, endLine);
		// Null when the editor has no document or the node position cannot be computed.
		if(position == null) {
			return;
		}
			
		IDocument doc = _editor.getDocument();
		String positionText;
		try {
			positionText = doc.get(position.offset, position.length);
			// The annotation text is the folded source text.
			projAnno.setText(positionText);
			annotations.put(projAnno, position);
		} catch (BadLocationException e) {
			ExceptionLogger.logException(e);
			getLogger().error(e, e);
		}
		
	}

	/**
	 * Calculation for the position of the annotation in the source code.
	 * 
	 * @param astNode
	 *            the current node
	 * @param myStartLine
	 *            the start line
	 * @param myEndLine
	 *            the end line
	 * @return the position of the annotation
	 */
	public Position computeFoldingPosition(TextNode astNode, int myStartLine, int myEndLine) {

		try {
			IDocument doc = _editor.getDocument();
			if(doc == null) {
				return null;
			}
			// Node lines are 1-based and document lines 0-based. A PPou folds only down to the end
			// of its var section.
			myStartLine--;
			if(astNode  instanceof PPou){
				PPou ppou = (PPou) astNode;
				PSection section = ppou.getVarSection();
				myEndLine = section.getLineEnd()-1;
			}
			else
			{
				--myEndLine;
			}
			int offset = doc.getLineOffset(myStartLine);
			// The length runs to the end of the last line, including its delimiter. Node lines
			// 3..10 cover document lines 2..9.
			int length = doc.getLineOffset(myEndLine) + doc.getLineLength(myEndLine) - offset;
			
			return new Position(offset, length);
			
		} catch(BadLocationException ble) {
			ExceptionLogger.logException(ble);
			// On failure this yields null, so addFoldingAnnotation skips the node.
			return null;
		} catch(NullPointerException e) {
			ExceptionLogger.logException(e); 
			return null;
		}
	}

}
