/*
 * Turns diagnostics cross-reference data into view categories and navigates from a chosen result
 * to the diagnostic aspect editor. getCrossReferenceUIResults wraps each diagnostics or
 * location-information result data in its matching category, but only when that data reports
 * contents, so an empty search produces no category. The static goTo, used by the result renderer,
 * finds or opens the diagnostic aspect editor on the active workbench page and selects the item in
 * the tree of the basic information page.
 */
package com.dravera.pas.diag.ui.aspect.crossreference.extension.impl;

import com.dravera.pas.diag.ui.aspect.editors.DiagnosticAspectEditor;
import com.dravera.pas.diag.ui.aspect.editors.DiagnosticEditorInput;
import com.dravera.pas.diag.ui.aspect.editors.pages.BasicDiagInformationPage;
import com.dravera.pas.diagnostic.model.DiagnosticAspect;
import com.dravera.pas.diagnostic.model.DiagnosticInfoDeciderConfig;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceCategory;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceResultData;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceService;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;

/**
 * Implementation of {@link ICrossReferenceService} for Diagnostics.
 * 
 * @see com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceService
 */
public class DiagCrossReferenceProvider implements ICrossReferenceService {

    /**
     * {@inheritDoc}
     */
    @Override
    public List<ICrossReferenceCategory> getCrossReferenceUIResults(List<ICrossReferenceResultData> dataObjects) {
        List<ICrossReferenceCategory> objs = new ArrayList<>();

        // Input order is kept, result data of any other type is skipped, and an empty input gives
        // an empty list.
        for (ICrossReferenceResultData iCrossReferenceResultData : dataObjects) {
            if (iCrossReferenceResultData instanceof DiagCrossReferenceResultData) {
                // hasContents runs the match with an early exit, so a category is built only for
                // data that will show at least one row.
                if (iCrossReferenceResultData.hasContents()) {
                    objs.add(new DiagCrossReferenceCategory(iCrossReferenceResultData));
                }
            } else if (iCrossReferenceResultData instanceof DiagLocInfoCrossReferenceResultData) {
                if (iCrossReferenceResultData.hasContents()) {
                    objs.add(new DiagLocInfoCrossReferenceCategory(iCrossReferenceResultData));
                }
            }
        }

        return objs;
    }

    /**
     * Opens or activates the diagnostic aspect editor and selects the given item.
     * 
     * @param diagAspect
     *            the diagnostic aspect
     * @param item
     *            the selected {@link DiagnosticItem}
     * @param didc
     *            the selected {@link DiagnosticInfoDeciderConfig}
     */
    static void goTo(DiagnosticAspect diagAspect, DiagnosticItem item, DiagnosticInfoDeciderConfig didc) {
        try {
            ArrayList<DiagnosticAspect> diagAspects = new ArrayList<DiagnosticAspect>();
            diagAspects.add(diagAspect);

            if (diagAspect != null) {
                // An already open diagnostic editor is reused rather than opening a second one; an
                // editor counts only when its input's class is exactly DiagnosticEditorInput, so
                // subclasses of that input do not match.
                IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();

                IEditorReference[] editorRefs = page.getEditorReferences();
                IEditorReference currEditorRef = null;
                boolean diagAspectOpen = false;
                for (IEditorReference editorRef : editorRefs) {
                    currEditorRef = editorRef;
                    if (currEditorRef.getEditorInput().getClass() == DiagnosticEditorInput.class) {
                        diagAspectOpen = true;
                        break;
                    }
                }

                DiagnosticAspectEditor diagAspectEditor = null;

                if (!diagAspectOpen) {
                    diagAspectEditor = (DiagnosticAspectEditor) page.openEditor(new DiagnosticEditorInput(),
                            "com.dravera.pas.diag.ui.aspect.editors.diagnosticAspectEditor");
                } else {
                    // getEditor(true) restores the editor if it has not been created yet, so the
                    // cast and the activation also work on editors that were not yet loaded.
                    diagAspectEditor = (DiagnosticAspectEditor) currEditorRef.getEditor(true);
                    page.activate(currEditorRef.getEditor(true));
                }

                // Selection happens only when the editor's current page is the basic information
                // page; on any other page the editor is just shown.
                if (diagAspectEditor.getSelectedPage() instanceof BasicDiagInformationPage) {
                    BasicDiagInformationPage basicPage = (BasicDiagInformationPage) diagAspectEditor.getSelectedPage();
                    basicPage.getTableComposite().getTreeViewer().setInput(diagAspect);
                    basicPage.getTableComposite().selectDiagnosticInTree(item);
                    // The item is selected first on its own, then again together with the decider
                    // config when one is given; the renderer in this package passes null, so only
                    // the first call runs from there.
                    if (didc != null) {
                        basicPage.getTableComposite().selectDiagnosticInTree(item, didc);
                    }
                }
            }

        } catch (Exception e) {
            // Any failure, such as a missing active window or an editor of another class, is
            // logged and swallowed, so callers never see an exception.
            ExceptionLogger.logException(e);
        }
    }

}
