/*
 * Property tester that is true only when the selection is a single IPasProject whose isActive()
 * returns true.
 */
package com.dravera.pas.platform.gui.internal.custom.testers;

import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.core.expressions.PropertyTester;
import org.eclipse.jface.viewers.IStructuredSelection;

public class IsActiveProjectSelected extends PropertyTester {

    @Override
    public boolean test(Object receiver, String property, Object[] args, Object expectedValue) {
        IStructuredSelection selection = (IStructuredSelection) receiver;

        // A null receiver or any selection size other than one, e.g. two selected projects, yields
        // false before the element is read.
        if (selection == null || selection.size() != 1) {
            return false;
        }

        Object selectedNode = selection.getFirstElement();

        if (IPasProject.class.isAssignableFrom(selectedNode.getClass())) {
        	if (((IPasProject) selectedNode).isActive()) {
        		return true;
        	}
        }

        return false;
    }
}
