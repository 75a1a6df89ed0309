package com.dravera.pas.platform.logic.pasevent;

import com.dravera.pas.platform.logic.resources.IPasProject;

// A PasEvent is an event related to a PAS project.
public interface IPasEvent
{
    /**
     * @return The type of the PasEvent. E.g. PostBuildEvent. Used to directly
     *         add listeners to these event types.
     */
    String getType();

    /**
     * Null for events created without a project, such as SaveEvent instances.
     */
    IPasProject getProject();
    
    String getProjectDirectory();
}
