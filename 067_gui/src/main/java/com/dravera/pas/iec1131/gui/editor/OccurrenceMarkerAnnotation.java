package com.dravera.pas.iec1131.gui.editor;

import java.util.Iterator;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.Position;
import org.eclipse.jface.text.source.IAnnotationModel;
import org.eclipse.jface.text.source.IAnnotationModelExtension;
import org.eclipse.ui.texteditor.IDocumentProvider;
import org.eclipse.ui.texteditor.ITextEditor;
import org.eclipse.ui.texteditor.SimpleMarkerAnnotation;

/**
 * The Class OccurrenceMarkerAnnotation.
 */
public class OccurrenceMarkerAnnotation {

	/** The marker id. */
	public static final String MARKER_ID = "com.dravera.pas.iec1131.gui.editor.occurrencesmarker"; //$NON-NLS-1$

	/** The annotation type. */
	public static final String ANNOTATION_TYPE = "com.dravera.pas.iec1131.gui.editor.occurrencesannotation"; //$NON-NLS-1$

	/**
	 * Delete markers and annotations.
	 *
	 * @param resource the resource
	 * @param editor the editor
	 * @param provider the provider
	 * @throws CoreException the core exception
	 */
	public static void deleteMarkersAndAnnotations(IFile resource, ITextEditor editor, IDocumentProvider provider)
			throws CoreException {
		// Clears both kinds of occurrence highlighting for one editor: resource markers of
		// MARKER_ID and its subtypes at any depth, then annotations of ANNOTATION_TYPE.
		IDocument document = provider.getDocument(editor.getEditorInput());
		// Delete markers
		resource.deleteMarkers(MARKER_ID, true, IResource.DEPTH_INFINITE);

		// Delete annotations
		IAnnotationModel annotationModel = provider.getAnnotationModel(editor.getEditorInput());
		// Annotations are removed only when the model implements IAnnotationModelExtension;
		// otherwise only the resource markers go.
		if (annotationModel instanceof IAnnotationModelExtension) {
			annotationModel.connect(document);
			Iterator<?> it = annotationModel.getAnnotationIterator();
			while (it.hasNext()) {
				Object obj = it.next();
				if (obj instanceof SimpleMarkerAnnotation) {
					SimpleMarkerAnnotation annotation = (SimpleMarkerAnnotation) obj;
					// Only SimpleMarkerAnnotation instances of the occurrence type are removed;
					// other annotations stay.
					if (annotation.getType().equals(ANNOTATION_TYPE)) {
						annotationModel.removeAnnotation(annotation);
					}
				}
			}
			annotationModel.disconnect(document);
		}
	}

	/**
	 * Adds the marker and annotation.
	 *
	 * @param resource the resource
	 * @param editor the editor
	 * @param provider the provider
	 * @param offset the offset
	 * @param length the length
	 * @throws CoreException the core exception
	 */
	public static void addMarkerAndAnnotation(IFile resource, ITextEditor editor, IDocumentProvider provider, int offset,
			int length) throws CoreException {
		IDocument document = provider.getDocument(editor.getEditorInput());
		// Each call creates a new marker and nothing checks for an existing one, so callers delete
		// first to avoid duplicates.
		IMarker marker = resource.createMarker(MARKER_ID);
		SimpleMarkerAnnotation markerAnnotation = new SimpleMarkerAnnotation(ANNOTATION_TYPE, marker);
		IAnnotationModel annotationModel = provider.getAnnotationModel(editor.getEditorInput());
		annotationModel.connect(document);
		// Offset and length are document character positions.
		annotationModel.addAnnotation(markerAnnotation, new Position(offset, length));
		annotationModel.disconnect(document);
	}
}
