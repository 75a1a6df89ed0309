/*
 * Maps a project's compatibility version to an SNp version and back. Both directions accept only 1
 * and 2 and throw a RuntimeException for any other value, so over that range the two methods are
 * exact inverses.
 */
package com.dravera.pas.network.logic.snpv2;

import com.dravera.pas.platform.logic.compatibility.ProjectCompatibilityManager;
import com.dravera.pas.platform.logic.resources.IPasProject;

public class SNpVersionsManager {

    public static final Integer SNPV1 = 1;
    public static final Integer SNPV2 = 2;

    private static final String SNP_VERSION_ERROR = "SNp version is not valid %d";
    private static final String PROJECT_COMPATIBILITY_VERSION_ERROR = "Project Compatibility version is not valid %s";

    public static int getCurrentSNpVersion(IPasProject pasProject) {
        Integer projCompatVersion = ProjectCompatibilityManager.getCurrentVersion(pasProject);

        int snpVersion = SNPV1;
        // A compatibility version of 2 yields SNPV2 and 1 yields SNPV1. Any other value, such as
        // 3, reaches the else branch and throws.
        if (projCompatVersion.equals(1)) {
            snpVersion = SNPV1;
        } else if (projCompatVersion.equals(2)) {
            snpVersion = SNPV2;
        } else {
            throw new RuntimeException(String.format(PROJECT_COMPATIBILITY_VERSION_ERROR, projCompatVersion));
        }

        return snpVersion;
    }

    public static int getProjectCompatibilityVersion(int snpVersion) {

        int projectCompatibilityVersion = 1;
        // The Integer constants unbox to int here, so this is a numeric comparison, not a
        // reference check.
        if (snpVersion == SNPV1) {
            projectCompatibilityVersion = 1;
        } else if (snpVersion == SNPV2) {
            projectCompatibilityVersion = 2;
        } else {
            throw new RuntimeException(String.format(SNP_VERSION_ERROR, snpVersion));
        }

        return projectCompatibilityVersion;
    }
}
