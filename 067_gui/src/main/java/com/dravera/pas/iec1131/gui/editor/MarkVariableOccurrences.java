/*
 * Highlights every occurrence of the identifier under the caret of an IEC 1131 text editor in up
 * to two source editors that share the same editor reference. The first two elements of that
 * reference's adapter collection are taken as the top and bottom editors, and their old occurrence
 * markers are always cleared first through OccurrenceMarkerAnnotation. New markers are added only
 * when the POU's project is active and the editor input is a POUEditorInput. A
 * GetOccurenceByPosition visitor is applied to the matching AST section, and it yields one region
 * collection for each editor.
 */
package com.dravera.pas.iec1131.gui.editor;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.iec1131parsers.node.PSection;
import com.dravera.pas.iec1131.gui.editor.csh.CSHUtil;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.editor.EditorController;
import com.dravera.pas.iec1131.logic.editor.POUEditorInput;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.texteditor.ASourceEditor;
import com.dravera.pas.platform.gui.texteditor.utils.SSPTextEditorWordPartDetector;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.util.Pair;

import java.util.Collection;
import java.util.Iterator;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IRegion;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.texteditor.IDocumentProvider;

/**
 * The Class MarkVariableOccurrences.
 */
public class MarkVariableOccurrences {

	/**
	 * Update occurrences.
	 *
	 * @param currentEditor the current editor
	 */
	public static void updateOccurrences(A1131TextEditor currentEditor) {
		POU pou = currentEditor.getPouFromEditorInput(currentEditor.getEditorInput());
		IEditorReference editorRef = EditorController.getCurrentEditorRef(pou);
		if (editorRef != null) {
			// The adapter returned for EditorController.class is read as an ordered collection of
			// editors, where only the first two elements count; a null or empty collection leaves
			// all markers untouched.
			Collection<?> editors = (Collection<?>) editorRef.getEditor(false).getAdapter(EditorController.class);
			if (editors != null && !editors.isEmpty()) {
				try {
					IDocument currentEditorDocument = null;
					IDocumentProvider currentEditorProvider = currentEditor.getDocumentProvider();
					currentEditorDocument = currentEditorProvider.getDocument(currentEditor.getEditorInput());

					// The caret offset becomes a zero-based line and a column within that line.
					// For example, caret offset 25 on a line that starts at offset 20 gives xPos
					// 5.
					int caretOffset = currentEditor.getCaretOffset();
					int line = currentEditorDocument.getLineOfOffset(caretOffset);
					int offsetOfStartOfLine = currentEditorDocument.getLineOffset(line);
					int xPos = caretOffset - offsetOfStartOfLine;

					ASourceEditor topEditor = null;
					IDocumentProvider topProvider = null;

					ASourceEditor bottomEditor = null;
					IDocumentProvider bottomProvider = null;

					// Old markers are deleted before any check on project state or AST section, so
					// stale highlights vanish even when no new ones can be computed. An element
					// that is not an ASourceEditor leaves that slot null and is skipped.
					Iterator<?> editorIterator = editors.iterator();
					if (editorIterator.hasNext()) {
						Object topEditorObj = editorIterator.next();
						if (topEditorObj instanceof ASourceEditor) {
							topEditor = (ASourceEditor) topEditorObj;
							topProvider = topEditor.getDocumentProvider();
							OccurrenceMarkerAnnotation.deleteMarkersAndAnnotations(
									topEditor.getEditorInput().getAdapter(IFile.class), topEditor, topProvider);
						}
					}
					if (editorIterator.hasNext()) {
						Object bottomEditorObj = editorIterator.next();
						if (bottomEditorObj instanceof ASourceEditor) {
							bottomEditor = (ASourceEditor) bottomEditorObj;
							bottomProvider = bottomEditor.getDocumentProvider();
							OccurrenceMarkerAnnotation.deleteMarkersAndAnnotations(
									bottomEditor.getEditorInput().getAdapter(IFile.class), bottomEditor,
									bottomProvider);
						}
					}

					if (PlatformLogicPlugin.getProjectManager().getPasProject(pou).isActive()) {
						if (currentEditor.getEditorInput() instanceof POUEditorInput) {
							SSPTextEditorWordPartDetector editorWordPartDetector = currentEditor.getWordDetector();
							// The word found by the detector is both the search key and the marker
							// length used for every hit.
							String textSelection = editorWordPartDetector.getString();

							String editorClassName = ((POUEditorInput) currentEditor.getEditorInput()).getEditorClassName();
							EditorSections editorSection = CSHUtil.getEditorSectionEquivalent(editorClassName);
							// The line is passed one-based (line + 1) while the column stays
							// zero-based.
							GetOccurenceByPosition getOccurenceByPosition = new GetOccurenceByPosition(textSelection,
									line + 1, xPos);
							AstController astCtrl = AstControllerFactory.getInstance().getAstController(pou.getProject());
							PSection pSection = AccessHalUtility.getInstance()
									.getCorrectAstSection(astCtrl.getElemById(pou.getId()), editorSection);
							// no section while a project activation rebuilds the AST (the reverse build
							// activates its shadow project and the original again), as 072's coloring allows
							if (pSection == null) {
								return;
							}
							// The visitor gathers positions while it walks the section, so
							// getAllPositions is only meaningful after apply; the first collection
							// of the pair belongs to the top editor and the second to the bottom
							// one.
							pSection.apply(getOccurenceByPosition);
							Pair<Collection<IRegion>> variableReferencePositionData = getOccurenceByPosition
									.getAllPositions(currentEditor.getPartName());

							if (topEditor != null) {
								addMarkers(topEditor, variableReferencePositionData.getFirst(), textSelection,
										topProvider);
							}
							if (bottomEditor != null) {
								addMarkers(bottomEditor, variableReferencePositionData.getSecond(), textSelection,
										bottomProvider);
							}
						}
					}
				} catch (BadLocationException | CoreException e) {
					// Any failure ends the whole update after logging, so markers already deleted
					// are not restored.
					ExceptionLogger.logException(e);
				}
			}
		}
	}

	/**
	 * Adds the markers.
	 *
	 * @param editor - the editor
	 * @param iRegions - the i regions
	 * @param textSelection - the text selection
	 * @param provider the provider
	 */
	private static void addMarkers(ASourceEditor editor, Collection<IRegion> iRegions, String textSelection,
			IDocumentProvider provider) {
		IDocument document = provider.getDocument(editor.getEditorInput());
		try {
			for (IRegion iRegion : iRegions) {
				// The regions do not hold document offsets: getOffset carries a one-based line and
				// getLength a one-based column. For region (3, 5) on a line starting at offset 40,
				// the marker starts at 40 + 5 - 1 = 44.
				int offsetOfStartOfLine = document.getLineOffset(iRegion.getOffset() - 1);
				int offsetOfStartOfVariable = offsetOfStartOfLine + iRegion.getLength() - 1;
				int varLength = textSelection.length();

				OccurrenceMarkerAnnotation.addMarkerAndAnnotation(
						editor.getEditorInput().getAdapter(IFile.class), editor, provider,
						offsetOfStartOfVariable, varLength);
			}
		} catch (BadLocationException | CoreException e) {
			// The first bad position stops the loop, so the regions after it get no marker.
			ExceptionLogger.logException(e);
		}
	}

}
