package com.dravera.pas.platform.logic.pasevent;

import com.dravera.pas.platform.logic.buildsystemprovider.IBuildSystemProvider;
import com.dravera.pas.platform.logic.resources.IPasProject;

/**
 * Sent after a build, carrying the project's resulting build state.
 */
public class PostBuildEvent
    extends PasEvent
{
    // This is the type string for the PasEvent
    public static final String TYPE = "com.dravera.pas.platform.logic.pasevent.postbuildevent";

    // the state of the project AFTER the build has been completed
    IBuildSystemProvider.BuildState _buildState = null;

    /**
     * The project must not be null, since PasEvent reads its directory in the constructor.
     */
    public PostBuildEvent(
        IPasProject project,
        IBuildSystemProvider.BuildState buildState)
    {
        super(TYPE, project);
        _buildState = buildState;
    }

    public IBuildSystemProvider.BuildState getBuildState()
    {
        return _buildState;
    }
}
