/*
 * Tells enablement expressions whether a mapping editor shows the active project. It returns true
 * only for a MappingMultiPageEditor whose input project id compares equal to the active project's
 * id. It returns false for any other receiver or when no project is active.
 */
package com.dravera.pas.platform.interaspect.mapping.gui.tester;

import com.dravera.pas.platform.interaspect.mapping.gui.editors.MappingMultiPageEditor;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.input.ICMMappingEditorInput;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.Project;

import org.eclipse.core.expressions.PropertyTester;

public class IsInActiveProjectPropertyTester extends PropertyTester {



    @Override
    public boolean test(final Object receiver, final String property, final Object[] args, final Object expectedValue) {
        if (receiver instanceof MappingMultiPageEditor) {
            if (PlatformLogicPlugin.getProjectManager().getActivePasProject() == null) {
                return false;
            }
            final MappingMultiPageEditor mappingMultiPageEditor = (MappingMultiPageEditor) receiver;

            // The editor input must be an ICMMappingEditorInput, or the cast throws
            // ClassCastException.
            final ICMMappingEditorInput editorInput = (ICMMappingEditorInput) mappingMultiPageEditor.getEditorInput();
            final Project currentProject = editorInput.getProject();

            final Project activeProject = PlatformLogicPlugin.getProjectManager().getActivePasProject().getModel();
            // A compareTo result of 0 counts as the same project, even when the two Project
            // objects are different instances.
            if (( currentProject.getId()).compareTo(activeProject.getId()) == 0) {
                return true;
            }
            return false;
        }
        return false;
    }



}
