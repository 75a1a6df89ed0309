/*
 * Adds Eclipse search-result annotations to open IEC 1131 source editors and removes them again.
 * Editors are found through each editor part's adapter for EditorSearchHandler, which may yield
 * one ASourceEditor or a list of them. createAllSearchAnnotations marks every open editor whose
 * file name matches a cached match. updateAnnotations covers only the editors of the active part
 * and first unfolds any folded region that contains a match. clearAnnotations removes every
 * annotation of the search-results type, and all additions go through the editor's
 * SourceEditorMarkerAnnotationModel.
 */
package com.dravera.pas.iec1131.gui.search;

import com.dravera.pas.iec1131.gui.editor.SourceEditorMarkerAnnotationModel;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.search.SearchInformation;
import com.dravera.pas.platform.gui.texteditor.ASourceEditor;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IFile;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.Position;
import org.eclipse.jface.text.source.Annotation;
import org.eclipse.jface.text.source.projection.ProjectionAnnotation;
import org.eclipse.jface.text.source.projection.ProjectionAnnotationModel;
import org.eclipse.jface.text.source.projection.ProjectionViewer;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.texteditor.IDocumentProvider;

public class EditorSearchAnnotationHandler {

    /**
     * Shared by all instances; it stays null until getLogger first runs.
     */
    private static Logger logger = null;

    //Lazily created logger
    public static Logger getLogger() {
        if (logger == null) {
            logger = PlatformCorePlugin.getLogger(EditorSearchAnnotationHandler.class);
        }
        return logger;
    }

    /**
     * Given null, a new persistent annotation with empty text is created. Either way its type is
     * forced to the search-results type, which clearAnnotations later relies on to find it.
     */
    private void addSearchAnnotations(Annotation annotation, Position position, Map<Annotation, Position> annotationsToAdd) {
        if (annotation == null) {
            annotation = new Annotation("org.eclipse.search.results", true, "");
        }
        annotation.setType("org.eclipse.search.results");

        annotationsToAdd.put(annotation, position);
    }

    /**
     * Every cached match must be an IEC1131EditorSearchInformation, or the cast below throws. Only
     * the file name is compared, not the full path, so files with the same name in different
     * folders all get marked.
     */
    public void createAllSearchAnnotations(List<SearchInformation> cachedMatches) {
        ArrayList<ASourceEditor> editors = getOpenEditors();
        for (ASourceEditor editor : editors) {

            //Create search annotations for all open editors at the matched positions in the file.
            Map<Annotation, Position> annotationsToAdd = new HashMap<Annotation, Position>();
            for (SearchInformation cachedMatch : cachedMatches) {
                IEC1131EditorSearchInformation match = (IEC1131EditorSearchInformation) cachedMatch;

                //Now we only add annotations for the open editor that has a filename that matches.
                //We do need to check for that.
                if (((IFile) editor.getEditorInput().getAdapter(IFile.class)).getName().equals(match.getFileName())) {
                    //Add file annotations                    
                    Position position = new Position(match.getOffset(), match.getLength());
                    // A null annotation lets addSearchAnnotations create a fresh one for this
                    // match.
                    addSearchAnnotations(null, position, annotationsToAdd);
                }

            }//end for cachedMatches

            // Runs once per editor even when nothing matched, in which case it adds nothing.
            addAnnotationsToModel(editor, annotationsToAdd);
        }//end for editors
    }

    public void updateAnnotations(Collection<SearchInformation> matches) {

        // This needs an active window and page; only the editor is checked.
        IEditorPart part = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActiveEditor();
        if (part == null) {
            return;
        }
        ASourceEditor editor = null;

        // The adapter may return a list of editors or a single object. When it is not a list, only
        // the adapted object is annotated, and only if it is an ASourceEditor.
        Object object = part.getAdapter(EditorSearchHandler.class);

        if (object != null) {
            // When the adapter yields a list, each ASourceEditor in it is annotated separately.
            if (object instanceof ArrayList) {
                ArrayList<ASourceEditor> editorList = (ArrayList<ASourceEditor>) object;
                for (int i = 0; i < editorList.size(); i++) {
                    if (editorList.get(i) instanceof ASourceEditor) {
                        editor = editorList.get(i);
                        findAnnotations(editor, matches);
                    }
                }
            } else {
                if (object instanceof ASourceEditor) {
                    findAnnotations((ASourceEditor) object, matches);
                }
            }
        }
    }

    private void findAnnotations(ASourceEditor editor, Collection<SearchInformation> matches) {

        // The viewer is cast to ProjectionViewer so folded regions can be expanded before
        // annotating.
        ProjectionViewer viewer = (ProjectionViewer) editor.getAbstractSourceViewer();
        ProjectionAnnotationModel pam = viewer.getProjectionAnnotationModel();

        IDocument doc = editor.getDocument();

        Map<Annotation, Position> annotationsToAdd = new HashMap<Annotation, Position>();
        for (SearchInformation searchInformation : matches) {
            // Matches of other search types are skipped here, unlike in
            // createAllSearchAnnotations, which casts them.
            if (!(searchInformation instanceof IEC1131EditorSearchInformation)) {
                continue;
            }
            IEC1131EditorSearchInformation searchInfo = (IEC1131EditorSearchInformation) searchInformation;
            // Only matches in the IEC1131 link domain produce annotations.
            if (searchInfo.getDomain().equals(Link.Domain.IEC1131)) {

                //Now create the annotation in the viewer
                try {
                    if (editor.getEditorInput().getAdapter(IFile.class).getName().equals(searchInfo.getFileName())) {
                        Annotation annotation = searchInfo.getAnnotation();
                        Position pos = new Position(searchInfo.getOffset(), searchInfo.getLength());

                        //This will get the line number of the annotation                       
                        int lineNumber = doc.getLineOfOffset(pos.getOffset());

                        //This will expand anything that was folded before adding the annotation
                        dealWithExpandingFoldedCode(pam, doc, lineNumber);

                        //Add file annotations                    
                        addSearchAnnotations(annotation, pos, annotationsToAdd);
                    }
                } catch (BadLocationException e) {
                    // A bad offset skips only this match; the remaining matches are still
                    // processed.
                    ExceptionLogger.logException(e);
                    getLogger().error(e, e);
                    e.printStackTrace();
                }
            }
        }//end for

        // Every annotation gathered for this editor is added in one call after the loop.
        addAnnotationsToModel(editor, annotationsToAdd);
    }

    /**
     * Expands every folded projection region whose lines include the search line, so the annotated
     * match is visible.
     */
    private static void dealWithExpandingFoldedCode(ProjectionAnnotationModel pam, IDocument doc, int searchLineNumber) {

        Iterator<ProjectionAnnotation> iterProj = (Iterator) pam.getAnnotationIterator();

        while (iterProj.hasNext()) {
            ProjectionAnnotation tempAnnot = iterProj.next();
            Position p = pam.getPosition(tempAnnot);

            try {
                // For a region at offset 40 with length 20, the end line is the line of offset 59.
                // A length of 0 makes the end line equal to the start line.
                int offset = p.getOffset();
                int length = p.getLength();
                int startLineNumber = doc.getLineOfOffset(offset);
                // The end line is taken at the last character of the region.
                int endLineNumber = doc.getLineOfOffset(offset + Math.max(length - 1, 0));

                if ((searchLineNumber >= startLineNumber) && (searchLineNumber <= endLineNumber)) {
                    pam.expand(tempAnnot);
                }
            } catch (BadLocationException e) {
                ExceptionLogger.logException(e);
                getLogger().error(e, e);
                e.printStackTrace();
            }
        }
    }

    /**
     * replaceAnnotations is given no annotations to remove, so it only adds. Nothing happens when
     * the editor has no document provider.
     */
    private void addAnnotationsToModel(ASourceEditor editor, Map<Annotation, Position> annotationsToAdd) {
        IDocumentProvider dp = editor.getDocumentProvider();
        if (dp != null) {
            SourceEditorMarkerAnnotationModel model = (SourceEditorMarkerAnnotationModel) dp.getAnnotationModel(editor.getEditorInput());

            //Add now all annotations to the model
            model.replaceAnnotations(null, annotationsToAdd);
        }
    }

    /**
     * Removes all search annotations from the open editors.
     */
    public void clearAnnotations() {
        // Only annotations of the search-results type are removed, so other markers in the model
        // stay.
        ArrayList<ASourceEditor> editors = getOpenEditors();

        for (ASourceEditor editor : editors) {
            IDocumentProvider dp = editor.getDocumentProvider();
            ArrayList<Annotation> allAnnotations = new ArrayList<Annotation>();
            if (dp != null) {
                SourceEditorMarkerAnnotationModel model = (SourceEditorMarkerAnnotationModel) dp.getAnnotationModel(editor.getEditorInput());

                //This will remove all the annotations from the editors
                @SuppressWarnings("unchecked")
                Iterator existing = model.getAnnotationIterator();
                while (existing.hasNext()) {
                    Annotation anAnnotation = (Annotation) existing.next();
                    // The type is compared ignoring case.
                    if (anAnnotation.getType().equalsIgnoreCase("org.eclipse.search.results")) {
                        allAnnotations.add(anAnnotation);
                    }
                }
                Annotation[] array = allAnnotations.toArray(new Annotation[allAnnotations.size()]);
                // Passing null for the additions means this call only removes annotations.
                model.replaceAnnotations(array, null);
            }
        }
    }

    /**
     * Uses the active page of the first workbench window, which need not be the active window.
     * getEditor(true) restores editors that have not been created yet.
     */
    private ArrayList<ASourceEditor> getOpenEditors() {

        ArrayList<ASourceEditor> editors = new ArrayList<ASourceEditor>();

        if (PlatformUI.isWorkbenchRunning()) {
            IWorkbench workbench = PlatformUI.getWorkbench();

            IWorkbenchPage page = workbench.getWorkbenchWindows()[0].getActivePage();

            if (page != null) {
                for (IEditorReference editorRef : page.getEditorReferences()) {
                    IEditorPart editorPart = editorRef.getEditor(true);

                    Object object = editorPart.getAdapter(EditorSearchHandler.class);
                    if (object != null) {
                        if (object instanceof ArrayList) {
                            ArrayList<ASourceEditor> editorList = (ArrayList<ASourceEditor>) object;
                            for (int i = 0; i < editorList.size(); i++) {
                                if (editorList.get(i) instanceof ASourceEditor) {
                                    editors.add(editorList.get(i));
                                }
                            }
                        } else {
                            if (object instanceof ASourceEditor) {
                                editors.add((ASourceEditor) object);
                            }
                        }
                    }
                }

                // Both exits return the same list, which is empty when the workbench is not
                // running or the page is null.
                return editors;
            }
        }
        return editors;
    }
}
