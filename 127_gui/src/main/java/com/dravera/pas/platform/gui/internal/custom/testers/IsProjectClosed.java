/*
 * Property tester that is true only when the selection is a single IPasProject whose Eclipse
 * project is not open.
 */
package com.dravera.pas.platform.gui.internal.custom.testers;

import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.core.expressions.PropertyTester;
import org.eclipse.jface.viewers.IStructuredSelection;

public class IsProjectClosed extends PropertyTester {

    @Override
    public boolean test(Object receiver, String property, Object[] args, Object expectedValue) {
        IStructuredSelection selection = (IStructuredSelection) receiver;

        if (selection == null || selection.size() != 1) {
            return false;
        }

        Object selectedNode = selection.getFirstElement();

        // Any other element, e.g. a folder inside a closed project, gives false, so the test
        // reflects only a selected project node.
        if (IPasProject.class.isAssignableFrom(selectedNode.getClass())) {
        	if (!((IPasProject) selectedNode).isEclipseProjectOpen()) {
        		return true;
        	}
        }

        return false;
    }
    
    
}
