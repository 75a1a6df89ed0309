package com.dravera.pas.diag.ui.aspect;

import com.dravera.pas.diag.ui.aspect.editors.DiagnosticAspectEditor;
import com.dravera.pas.diag.ui.aspect.editors.DiagnosticEditorInput;
import com.dravera.pas.diag.ui.aspect.editors.pages.BasicDiagInformationPage;
import com.dravera.pas.diag.ui.aspect.util.DiagProblemMarkerUtils;
import com.dravera.pas.diagnostic.model.DiagnosticAspect;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.ArrayList;

import org.eclipse.core.internal.resources.MarkerInfo;
import org.eclipse.core.internal.resources.Workspace;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.views.markers.internal.ActionOpenMarker;
import org.eclipse.ui.views.markers.internal.ConcreteMarker;
import org.eclipse.ui.views.markers.internal.ProblemMarker;

/**
 * When opening a problem marker, open the Diagnostic Aspect editor and select
 * the diagnostic the marker refers to
 *
 */

public class OpenProblemAction extends ActionOpenMarker {

	public OpenProblemAction(IWorkbenchPart part, ISelectionProvider provider) {
		super(part, provider);
	}

	@Override
	public void run() {

		/*
		 * Open the Diagnostic Aspect editor and select the diagnostic for the
		 * selected marker
		 */

		IMarker marker = getSelectedMarker();

		// only clicking on markers relating to the diagnostic aspect (the file
		// holding the diagnostics) is of interest
		if (marker != null && marker.getResource() instanceof IFile) {

			// The cast to the internal Workspace class is needed to reach the marker manager.
			Workspace ws = (Workspace) marker.getResource().getWorkspace();

			// A null result means the workspace no longer holds this marker, and nothing is
			// opened.
			MarkerInfo mi = ws.getMarkerManager().findMarkerInfo(marker.getResource(), marker.getId());

			if (mi != null) {
				try {
					DiagnosticAspect diagAspect = DiagProblemMarkerUtils.getDiagnosticAspectFromMarker(marker);
					final ArrayList<DiagnosticAspect> diagAspects = new ArrayList<DiagnosticAspect>();
					diagAspects.add(diagAspect);
					if (diagAspect != null) {
						IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
						IEditorReference[] editorRefs = page.getEditorReferences();
						IEditorReference currEditorRef = null;
						boolean diagAspectOpen = false;
						// The first editor whose input class is exactly DiagnosticEditorInput is
						// reused; subclasses of it do not count.
						for (IEditorReference editorRef : editorRefs) {
							currEditorRef = editorRef;
							if (currEditorRef.getEditorInput().getClass() == DiagnosticEditorInput.class) {
								diagAspectOpen = true;
								break;
							}
						}

						// open the Diagnostic Aspect editor or activate the
						// already open one
						DiagnosticAspectEditor diagAspectEditor;
						if (!diagAspectOpen) {
							// The id must be the one the editor is registered under, because the
							// result is cast to DiagnosticAspectEditor.
							diagAspectEditor = (DiagnosticAspectEditor) page.openEditor(new DiagnosticEditorInput(),
									"com.dravera.pas.diag.ui.aspect.editors.diagnosticAspectEditor");
						} else {
							diagAspectEditor = (DiagnosticAspectEditor) currEditorRef.getEditor(true);
							page.activate(currEditorRef.getEditor(true));
						}
						// If another page is showing, the editor is only opened or activated, and
						// no diagnostic is selected.
						if (diagAspectEditor.getSelectedPage() instanceof BasicDiagInformationPage) {
							BasicDiagInformationPage basicPage = (BasicDiagInformationPage) diagAspectEditor
									.getSelectedPage();

							// Set the current diagnostic aspect as input of
							// the tree

							// Required to make sure the mark is resolved
							// correctly
							basicPage.getTableComposite().getTreeViewer().setInput(diagAspect);

							DiagnosticItem item = DiagProblemMarkerUtils.getDiagnosticItemFromMarker(marker);
							if (item != null) {
								basicPage.getTableComposite().selectDiagnosticInTree(item);
							}
						}
					}
				} catch (Exception e1) {
					ExceptionLogger.logException(e1);
					e1.printStackTrace();
				}
			}
		}
	}

	IMarker getSelectedMarker() {
		IMarker marker = null;

		// Only ProblemMarker entries give a marker; any other selection returns null and run does
		// nothing.
		if (getStructuredSelection().getFirstElement() instanceof ProblemMarker) {
			ConcreteMarker selection = (ConcreteMarker) getStructuredSelection().getFirstElement();
			marker = selection.getMarker();
		}
		return marker;
	}

}
