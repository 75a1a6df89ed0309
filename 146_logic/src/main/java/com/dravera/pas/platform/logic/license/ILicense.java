/*
 * Declares a license check on a PAS project that reports any license errors, such as insufficient
 * funds or a required build.
 */
package com.dravera.pas.platform.logic.license;

import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.List;

public interface ILicense
{

    public static enum LicenseError
    {
        INSUFFICIENT_FUNDS,
        BUILD_REQUIRED
    };
    public List<LicenseError> licenseProject(IPasProject pasProject);
}
