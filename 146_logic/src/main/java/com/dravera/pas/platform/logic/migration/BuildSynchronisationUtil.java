/*
 * Decides whether a migrated project's build output is still in step with its sources and records
 * the answer as an internal property. updateSyncProperty reads the MIGRATED_AND_SYNCED flag of the
 * source project and, unless it is already "true", asks isBuildRequired and writes the result to
 * the target folder's internal properties file. isBuildRequired recomputes checksums of the
 * project's src and bin directories and compares them with the PROJ_CRC and BUILD_CRC values
 * stored in the project properties.
 */
package com.dravera.pas.platform.logic.migration;

import com.dravera.pas.platform.core.utils.CrcCheckSumCalculator;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class BuildSynchronisationUtil {

    /**
     * Sets synchronisation property for the build directory
     */
    public static void updateSyncProperty(String fromProjectURI, String
            folderURI, ModelVersion atomPlatformVersion) {
        String migratedAndSyncedProp = MigrationFileUtils.getInternalPropertyValue(fromProjectURI, atomPlatformVersion, IPasProject.Prop.MIGRATED_AND_SYNCED.toString());
        // Only the exact string "true" skips the check; a missing property (null) or any other
        // value leads to a fresh evaluation.
        if (!"true".equals(migratedAndSyncedProp)) {
            boolean buildRequired = BuildSynchronisationUtil.isBuildRequired(fromProjectURI);
            Map<String, String> p = new HashMap<>();
            // The stored flag is the negation of isBuildRequired, so matching checksums give
            // "true" and any mismatch gives "false".
            p.put(IPasProject.Prop.MIGRATED_AND_SYNCED.toString(), Boolean.valueOf(!buildRequired).toString());
            // The flag is read from fromProjectURI but written to folderURI, so source and target
            // may be different locations.
            MigrationFileUtils.writePropertiesToInternalPropertiesFile(folderURI, p, atomPlatformVersion);
        }
    }


    /**
     * Checks whether the project needs a build by comparing the stored CRCs
     * with the CRCs computed from the source and build directories.
     *
     * @param srcProjectURI migrated project path
     * @return true if a build is required.
     */
    public static boolean isBuildRequired(String srcProjectURI) {
        boolean isBuildRequired = true;
        final String buildDirectory = new String(srcProjectURI + File.separator
                + "bin");
        final String projDirectory = new String(srcProjectURI + File.separator
                + "src");
        String computedProjectCRC = null;
        String computedBuildCRC = null;
        try {
            computedProjectCRC = CrcCheckSumCalculator
                    .computeCRCOfProjectSourceFiles(projDirectory);
            File dir = new File(buildDirectory);
            computedBuildCRC = CrcCheckSumCalculator
                    .computeCRCOfBinDirectoryContents(dir);
        } catch (Exception e) {
            ExceptionLogger.logException(e);
            computedProjectCRC = null;
            computedBuildCRC = null;
            ExceptionLogger.logException(e);
            return true;
        }

        String projCRC = MigrationFileUtils.getProjectProperty(srcProjectURI,
                IPasProject.Prop.PROJ_CRC.name());
        String buildCRC = MigrationFileUtils.getProjectProperty(srcProjectURI,
                IPasProject.Prop.BUILD_CRC.name());
        // A stored source CRC that differs from the current calculation gets a second chance with
        // the older calculation. Projects whose CRC was stored that way can then still match.
        if (projCRC != null && !projCRC.equals(computedProjectCRC)) {
            try {

                // Fall back to the old CRC calculation of the source files.
                computedProjectCRC = CrcCheckSumCalculator
                        .computeCRCOfProjectSourceFilesOld(projDirectory);
            } catch (Exception e) {
                ExceptionLogger.logException(e);
                return true;
            }
        }

        // Both stored CRCs must exist and match. For example, a missing BUILD_CRC gives true, and
        // two matching values give false.
        isBuildRequired = projCRC == null || buildCRC == null
                || !projCRC.equals(computedProjectCRC)
                || !buildCRC.equals(computedBuildCRC);

        return (isBuildRequired);
    }
}
