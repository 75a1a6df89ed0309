/*
 * Declares one operation that receives a source project and a target project.
 */
package com.dravera.pas.platform.logic.saveas;

import com.dravera.pas.platform.logic.resources.IPasProject;

public interface IProjectSaveAs {
	public void saveAs(IPasProject sourceProject, IPasProject targetProject);
}
