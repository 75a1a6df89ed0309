/*
 * Upload/download backup event for a project, sent to listeners registered under its type string.
 */
package com.dravera.pas.platform.logic.pasevent;

import com.dravera.pas.platform.logic.buildsystemprovider.IBuildSystemProvider;
import com.dravera.pas.platform.logic.resources.IPasProject;

public class UploadDownloadBackupEvent extends PasEvent
{

    // This is the type string for the PasEvent
    public static final String UPLOADDOWNLOADEVENTTYPE = "com.dravera.pas.platform.logic.pasevent.uploaddownloadbackupevent";

    IBuildSystemProvider.BuildState _buildState = null;

    /**
     * The project must be non-null, because the inherited constructor reads its directory.
     */
    public UploadDownloadBackupEvent(IPasProject project)
    {
        super(UPLOADDOWNLOADEVENTTYPE, project);
    }

}
