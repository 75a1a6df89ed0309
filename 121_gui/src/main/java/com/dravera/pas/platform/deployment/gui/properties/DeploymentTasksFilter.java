/*
 * Accepts only objects that are deployment model Task instances and rejects everything else.
 */
package com.dravera.pas.platform.deployment.gui.properties;

import com.dravera.pas.platform.deployment.model.Task;

import org.eclipse.jface.viewers.IFilter;

public class DeploymentTasksFilter implements IFilter {

	/* (non-Javadoc)
	 * @see IFilter#select(Object)
	 */
	@Override
	public boolean select(Object toTest) {
		// A null object fails instanceof, so it is rejected, while any subclass of Task passes.
		if (toTest instanceof Task) {
			return true;
		} else {
			return false;
		}
	}
}
