package com.dravera.pas.platform.interaspect.services.logicaladdress;

import com.dravera.pas.platform.logic.resources.IPasProject;

/**
 * A domain that writes the data of a project that a PAS server reads (e.g. the diagnostics as a
 * CSV file in a folder named after the project).
 */
public interface IPasServerProjectProvider
{
    /** Writes this domain's data of the project for the PAS server. */
    void saveDataForPasServer(IPasProject project);
}
