/*
 * Tells enablement expressions whether connections may be deleted in a mapping editor. The result
 * is true only when three things hold: a project is active, the receiver is a
 * MappingMultiPageEditor whose input project has the same id as the active project, and that
 * editor's save-all state is off. Every other case gives false.
 */
package com.dravera.pas.platform.interaspect.mapping.gui.tester;

import com.dravera.pas.platform.interaspect.mapping.gui.editors.CompleteMappingEditor;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.MappingMultiPageEditor;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.input.ICMMappingEditorInput;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.Project;

import org.eclipse.core.expressions.PropertyTester;

public class IsConnectionDeleteablePropertyTester extends PropertyTester {



    @Override
    public boolean test(final Object receiver, final String property, final Object[] args, final Object expectedValue) {
        // This check runs before anything else because getModel is called on the active project
        // further down.
        if (PlatformLogicPlugin.getProjectManager().getActivePasProject() == null) {
            return false;
        }
        if (receiver instanceof MappingMultiPageEditor) {
            final MappingMultiPageEditor mappingMultiPageEditor = (MappingMultiPageEditor) receiver;
            final CompleteMappingEditor completeMappingEditor = mappingMultiPageEditor.getCompleteMappingEditor();
            // For example, matching ids with save-all on give false, while matching ids with
            // save-all off give true.
            final boolean saveAllEnabled = completeMappingEditor.getCurrentSaveAllState();
            final ICMMappingEditorInput editorInput = (ICMMappingEditorInput) mappingMultiPageEditor.getEditorInput();
            final Project currentProject = editorInput.getProject();

            final Project activeProject = PlatformLogicPlugin.getProjectManager().getActivePasProject().getModel();
            if (( currentProject.getId()).compareTo(activeProject.getId()) == 0) {
                if (saveAllEnabled) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return false;
    }



}
