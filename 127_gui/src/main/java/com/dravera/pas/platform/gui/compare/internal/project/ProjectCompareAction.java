package com.dravera.pas.platform.gui.compare.internal.project;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.CompareUI;

/**
 * Opens the compare editor on the checksum trees of two objects (projects or objects of open
 * projects).
 */
public class ProjectCompareAction {

	/**
	 * @return whether both sides are a project or an object of a project
	 */
	public boolean isEnabled(Object left, Object right) {
		return isComparable(left) && isComparable(right);
	}

	private static boolean isComparable(Object object) {
		return object instanceof IPasProject || object instanceof PBaseObject;
	}

	/**
	 * Opens the compare editor for the two sides.
	 */
	public void run(CompareConfiguration configuration, Object left, Object right) {
		if (isEnabled(left, right)) {
			CompareUI.openCompareEditor(new ProjectCompareEditorInput(configuration, left, right));
		}
	}
}
