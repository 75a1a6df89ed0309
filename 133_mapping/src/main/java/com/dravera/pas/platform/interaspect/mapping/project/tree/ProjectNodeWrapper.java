/*
 * Wraps a Project for tree display. Two wrappers are equal when both hold projects with equal ids;
 * otherwise equality falls back to identity.
 */
package com.dravera.pas.platform.interaspect.mapping.project.tree;

import com.dravera.pas.platform.model.Project;

public class ProjectNodeWrapper {
	
	private Project _project;

	public ProjectNodeWrapper(final Project project) {
		this._project = project;
	}
	
	public Project getProject(){
		return _project;
	}
	
	@Override
	public boolean equals(final Object obj) {	
		if(obj != null && obj instanceof ProjectNodeWrapper) {
			final ProjectNodeWrapper temp = (ProjectNodeWrapper) obj;
			if(temp.getProject() != null && getProject() != null) {
				return temp.getProject().getId().equals(getProject().getId());
			}
		}
		return super.equals(obj);
	}
	
	@Override
	public int hashCode() {
		// Throws NullPointerException when the wrapped project is null.
		return getProject().hashCode() + 7;
	}

}
