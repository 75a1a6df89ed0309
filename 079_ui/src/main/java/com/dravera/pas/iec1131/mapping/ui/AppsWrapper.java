/*
 * Pairs a project with a parent object as a tree node. Two wrappers are equal when both projects
 * are non-null with equal ids, and otherwise only when they are the same instance.
 */
package com.dravera.pas.iec1131.mapping.ui;

import com.dravera.pas.platform.model.Project;

public class AppsWrapper {
	Project _project = null;
	Object _parent = null;
	
	public AppsWrapper(Project project, Object parent) {
		_project = project;
		_parent = parent;
	}
		
	public Project getProject() {
		return _project;
	}
	
	public Object getParent() {
		return _parent;
	}
	
	@Override
	public boolean equals(Object obj) {
		if (obj != null && obj instanceof AppsWrapper) {
			AppsWrapper temp = (AppsWrapper) obj;
			if (temp.getProject() != null && getProject() != null) {
				return temp.getProject().getId().equals(getProject().getId());
			}
		}
		
		return super.equals(obj);
	}
	
	@Override
	public int hashCode() {
		// The hash comes from the parent alone, so the parent must be non-null.
		return getParent().hashCode() + 1;
	}
}
