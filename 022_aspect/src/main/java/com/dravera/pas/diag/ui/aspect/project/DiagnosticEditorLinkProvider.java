/*
 * Plugs the diagnostic aspect editor into the platform's editor linking. Tree linking and the
 * modified check report nothing: null and false. closeEditor closes every open diagnostic aspect
 * editor, without saving, when the given object is a project.
 */
package com.dravera.pas.diag.ui.aspect.project;

import com.dravera.pas.diag.ui.aspect.editors.DiagnosticAspectEditor;
import com.dravera.pas.platform.gui.internal.providers.IEditorLinkProvider;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.impl.ProjectImpl;

import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * This class provides the link to the Diagnostic aspect editor.
 */
public class DiagnosticEditorLinkProvider implements IEditorLinkProvider {

    @Override
    public PBaseObject linkToTree(IEditorInput editorInput) {

        // Returning null links no tree object to any editor input.
        return null;
    }

    @Override
    public boolean isOpenInEditorModified(PBaseObject pBaseObject) {
        return false;
    }

    @Override
    public void closeEditor(PBaseObject pBaseObject) {
        // The class is compared exactly, so a subclass of ProjectImpl, or any other object, leaves
        // the editors open.
        if (pBaseObject.getClass() != ProjectImpl.class)
            return;

        IWorkbenchWindow win = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
        if (win == null)
            return;

        IWorkbenchPage benchPage = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
        if (benchPage == null)
            return;

        IEditorReference[] editorRefs = benchPage.getEditorReferences();

        for (int i = 0; i < editorRefs.length; i++) {
            IEditorReference reference = editorRefs[i];
            // getEditor(false) does not restore editors, so editors that have not been restored
            // return null and are not closed.
            if (editorRefs[i].getEditor(false) instanceof DiagnosticAspectEditor) {
                IEditorPart editorPart = reference.getEditor(true);
                // Passing false closes the editor without saving, so unsaved edits are dropped.
                reference.getPage().closeEditor(editorPart, false);

            }
        }
    }

}
