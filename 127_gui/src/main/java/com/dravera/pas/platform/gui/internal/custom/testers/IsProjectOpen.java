/*
 * Property tester that is true only when the selection is a single IPasProject whose Eclipse
 * project is open and not marked corrupt on disk.
 */
package com.dravera.pas.platform.gui.internal.custom.testers;

import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.core.expressions.PropertyTester;
import org.eclipse.jface.viewers.IStructuredSelection;

public class IsProjectOpen extends PropertyTester {

    @Override
    public boolean test(Object receiver, String property, Object[] args, Object expectedValue) {
        IStructuredSelection selection = (IStructuredSelection) receiver;

        if (selection == null || selection.size() != 1) {
            return false;
        }

        Object selectedNode = selection.getFirstElement();

        if (IPasProject.class.isAssignableFrom(selectedNode.getClass())) {
        	if (((IPasProject) selectedNode).isEclipseProjectOpen()) {
        		// An open project flagged as corrupt still gives false, so being open does not by
        		// itself enable the command.
        		return !((IPasProject) selectedNode).isProjectCorruptOnDisk();
        	}
        }

        return false;
    }
}
