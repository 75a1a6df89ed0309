/*
 * Opens the source of the problem selected in the problems view and moves the cursor to it. run
 * reads the selected marker and stores it in the static _marker. It then opens or activates the
 * editor of the POU the marker belongs to, asks the active editor for its list of embedded
 * editors, and calls gotoMarker on those whose id or class name matches the marker's
 * EDITOR_CLASS_NAME attribute. gotoMarker and the folding helper read the static _marker rather
 * than a parameter, so they act on whichever marker run stored last.
 */
package com.dravera.pas.iec1131.gui.marker.actions;

import com.dravera.pas.iec1131.gui.editor.EditorHelper;
import com.dravera.pas.iec1131.gui.marker.MarkerAttributes;
import com.dravera.pas.iec1131.gui.marker.ProblemMarkerUtils;
import com.dravera.pas.iec1131.logic.editor.EditorController;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.view.problems.PlatformProblemView;
import com.dravera.pas.platform.gui.texteditor.ASourceEditor;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.core.internal.resources.Workspace;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.Position;
import org.eclipse.jface.text.source.projection.ProjectionAnnotation;
import org.eclipse.jface.text.source.projection.ProjectionAnnotationModel;
import org.eclipse.jface.text.source.projection.ProjectionViewer;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.ide.IDE;
import org.eclipse.ui.views.markers.internal.ActionOpenMarker;
import org.eclipse.ui.views.markers.internal.ConcreteMarker;
import org.eclipse.ui.views.markers.internal.ProblemMarker;

/**
 * IEC1131 implementation for the OpenMarkerAction.
 *
 */
public class OpenMarkerAction extends ActionOpenMarker{
	
	/**
	 * Marker of the most recent run, shared with the static gotoMarker, which does nothing while
	 * it is null.
	 */
	public static IMarker _marker;
	/**
	 * Part passed to the latest constructor call, held in a single static slot shared by all
	 * instances.
	 */
	public static IWorkbenchPart _part;
	
	public OpenMarkerAction(IWorkbenchPart part,
			ISelectionProvider provider) {
		super(part, provider);
		_part = part;

	}
	public void run()
	{
		//get the selected marker
		IMarker marker = getSelectedMarker();
		// Stored before the null check, so a run with no marker selected also resets the shared
		// marker to null, which makes gotoMarker return early.
		_marker = marker;
		
		//if no marker is selected then return
		if (marker == null)
			return;
		
		//if the marker is not located on a file then return
		if (!(marker.getResource() instanceof IFile))
			return;

		// A marker handle can outlive its marker, so the marker is looked up in the workspace
		// marker manager and run returns on null, skipping markers that have already been deleted.
		Workspace ws = (Workspace) marker.getResource().getWorkspace();
		org.eclipse.core.internal.resources.MarkerInfo mi = ws.getMarkerManager().findMarkerInfo(marker.getResource(), marker.getId());
		if (mi==null)
			return;

		// Stays empty when no POU is found or reading the POU or attribute throws, so then nothing
		// is matched against a real editor class name below.
		String editorClass = "";
		try {
			//try to find the corresponding POU and it's editor
			POU pou = ProblemMarkerUtils.getPou(_marker);
			if (pou != null)
			{
				//check if editor is already open
				IEditorReference ref = EditorController.getCurrentEditorRef(pou);
				// With no open editor for the POU, one is opened and run returns if that fails;
				// otherwise the existing editor is brought to the front.
				if (ref == null)
				{
					//try to open the editor in a different tab and then switch editors...
					if (!EditorHelper.openEditor(pou))
					{
						// the editor could not be opened.. abort and return.
						return;
					}
				}
				else //activate current editor
					PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().activate(ref.getEditor(false));
				
				editorClass = (String)_marker.getAttribute(MarkerAttributes.EDITOR_CLASS_NAME);
			}
			
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		} 
			
		IEditorPart editor = null;

		// Read after the opening or activation above, so this is normally the POU's editor.
		editor = part.getSite().getPage().getActiveEditor();
		
		if (editor != null) {
			// The active editor adapts this action's class to a list of its embedded editors; a
			// null result skips the loop.
			ArrayList<Object> editors = (ArrayList) (Object) editor
					.getAdapter(getClass());
			
			if (editors != null)
			for (Object e : editors)
			{
				if (e instanceof ASourceEditor)
				{
					ASourceEditor myEditor = (ASourceEditor)e;
					// Selecting at the current caret offset with zero length clears any range
					// selection before the marker is revealed.
					myEditor.selectAndReveal(myEditor.getCaretOffset(), 0);
					
					// Source editors are matched by editor id ignoring case, and other editors by
					// exact class name, against the marker's EDITOR_CLASS_NAME.
					if (myEditor.getEditorId().equalsIgnoreCase(editorClass))
						OpenMarkerAction.gotoMarker((IEditorPart)e);
				}
				else //std. goto marker
					if (editorClass.equals(e.getClass().getName()))
						OpenMarkerAction.gotoMarker((IEditorPart)e);

			}
			//Now reselect the selection in the problem view to update its status display bar...
			PlatformProblemView view = (PlatformProblemView) part.getSite().getPart();
			StructuredSelection sel = new StructuredSelection(_marker);
			view.setSelection(sel, true);
			
		}
	}
	
    /**
     * Moves the focus in the given editor to the marker
     * 
     * @param editor
     */
    public static void gotoMarker(IEditorPart editor) {
        IResource resource;
        // Without a marker stored by run there is nothing to reveal.
        if (_marker == null) {
            return;
        }
        resource = _marker.getResource();
        if (resource instanceof IFile) {
        	Workspace ws = (Workspace) _marker.getResource().getWorkspace();

        	org.eclipse.core.internal.resources.MarkerInfo mi = ws.getMarkerManager().findMarkerInfo(_marker.getResource(), _marker.getId());
        	//if the marker does not exist any more then return        	
        	if (mi==null)
        		return;
            // Folds are opened first so that the marker's line is visible when IDE.gotoMarker
            // selects it.
            if (editor instanceof ASourceEditor) {
                dealWithExpandingFoldedCode((ASourceEditor) editor);
            }
            IDE.gotoMarker(editor, _marker);
        }
    }
    
    /**
     * Reveal the marker in the code by expanding the necessary code
     * folds.
     * 
     * @param myEditor
     */
    private static void dealWithExpandingFoldedCode(ASourceEditor myEditor) {
        ProjectionViewer viewer = (ProjectionViewer) myEditor
                .getAbstractSourceViewer();
        ProjectionAnnotationModel pam = viewer.getProjectionAnnotationModel();
        Iterator iterProj = pam.getAnnotationIterator();
        IDocument doc;
        int offset;
        int length;
        int startLineNumber;
        int endLineNumber;
        Integer markerLineNumber;
        ProjectionAnnotation tempAnnot;
        Position p;
        try {
            doc = myEditor.getDocument();
            markerLineNumber = (Integer) (_marker.getAttribute(IMarker.LINE_NUMBER));
            while (iterProj.hasNext()) {
                tempAnnot = (ProjectionAnnotation) iterProj.next();
                p = pam.getPosition(tempAnnot);
                // A fold whose position lies outside the document is logged and skipped, and the
                // loop goes on with the next fold.
                try {
                    offset = p.getOffset();
                    length = p.getLength();
                    startLineNumber = doc.getLineOfOffset(offset);
                    endLineNumber = doc.getLineOfOffset(offset + length);
                    if ((markerLineNumber >= startLineNumber)
                            && (markerLineNumber <= endLineNumber)) {
                        pam.expand(tempAnnot);
                    }
                }

                catch (BadLocationException e) {
                    ExceptionLogger.logException(e);
                    e.printStackTrace();
                }
            }
        } catch (CoreException e) {
            ExceptionLogger.logException(e);
            e.printStackTrace();
        }
    }
	
    IMarker getSelectedMarker() {
    	if (getStructuredSelection().getFirstElement() instanceof ProblemMarker)
    	{
	    	// Only ProblemMarker entries yield a marker; any other first element, or an empty
	    	// selection whose first element is null, gives null.
	    	ConcreteMarker selection = (ConcreteMarker) getStructuredSelection()
	                .getFirstElement();
	        return selection.getMarker();
    	}
    	
    	return null;
    }
}
