package com.dravera.pas.platform.logic.projectsizes;

import com.dravera.pas.platform.logic.resources.IPasProject;

/**
 * Interface for all classes that want to provide some project information, e.g. for displaying them in the "Project size" view.
 * 
 */
public interface IProjectSizeProvider {

    /**
     * Returns the calculated project size and additional information about the project.
     * 
     * @param project
     *            The project which project size is requested.
     * @return project size information
     */
    public IProjectSizeInformation getProjectSizeInformation(final IPasProject project);
}
