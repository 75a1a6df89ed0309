package com.dravera.pas.platform.migration.r12.device;

import com.dravera.pas.platform.logic.migration.MigrationContext;
import com.dravera.pas.platform.migration.ASimpleMigration;
import com.dravera.pas.platform.migration.general.utils.MigrationUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;

/**
 * Carries the R12 cycletime of Profibus and EtherNet/IP configurations over to the R13
 * auto-calculation flag and configured cycle time, and puts the R12 value back in the shadow.
 */
public class MigrationFix_QC28558 extends ASimpleMigration
{

    /**
     * These feature and class names must match the model spelling exactly, because features are
     * looked up by name.
     */
    private static final String CYCLE_TIME = "cycletime";

    private static final String CONFIG_CYCLE_TIME = "configCycleTime";

    private static final String AUTO_CALC_CYCLE_TIME_ENABLED = "autoCalcCycleTimeEnabled";

    private static final String AUTO = "AUTO";

    private static final String PROFIBUS_CONFIG_FILE_EXTN = ".profibus";

    private static final String PROFIBUS_CONFIG = "ProfibusConfiguration";

    private static final String ETHIP_CONFIG_FILE_EXTN = ".ethip";

    private static final String ETHIP_CONFIG = "EthipConfiguration";

    private static final String PARENT_LINK = "parentLink";

    private static final String NAME = "name";

    /**
     * The cycletime values pre migration, mapped by the device name.
     */
    private Map<String, String> _r12RecordedCycleTimesEthip = new HashMap<>();

    /**
     * The cycletime values pre migration, mapped by the device name.
     */
    private Map<String, String> _r12RecordedCycleTimesProfibus = new HashMap<>();

    /**
     * The R12 values are cached first, because the forward step reads them by device name and the
     * backward step restores them.
     */
    @Override
    public void migrateForward(final MigrationContext context) {
        cacheInformation(context);

        // All "to" resources are taken to share the ResourceSet of the first one. An empty list
        // throws here.
        ResourceSet rsR13 = context.getAllToResources().get(0).getResourceSet();

        migrateForwardProfibus(rsR13);
        migrateForwardEthip(rsR13);
    }

    /**
     * Update profibus settings.
     *
     * @param rsR13
     */
    private void migrateForwardProfibus(final ResourceSet rsR13) {
        Set<EObject> profibusConfigsR13 = MigrationUtils.getItemSet(rsR13, PROFIBUS_CONFIG, PROFIBUS_CONFIG_FILE_EXTN);
        for (EObject profibusConfig : profibusConfigsR13) {
            // Get name for mapping
            String deviceName = getDeviceName(profibusConfig);

            // Get cycletime
            String cycleTime = _r12RecordedCycleTimesProfibus.get(deviceName);
            // "AUTO" matches in any letter case. Any other value is parsed as a decimal int, so
            // "250" becomes 250 and a non-numeric value throws NumberFormatException.
            if (cycleTime.equalsIgnoreCase(AUTO)) {
                // Apply as day-one
                MigrationUtils.setFeature(profibusConfig, AUTO_CALC_CYCLE_TIME_ENABLED, Boolean.TRUE);
                // Set standard default val for completeness
                MigrationUtils.setFeature(profibusConfig, CONFIG_CYCLE_TIME, 100);
            } else {
                // Provide cycle time.
                MigrationUtils.setFeature(profibusConfig, AUTO_CALC_CYCLE_TIME_ENABLED, Boolean.FALSE);
                // Every R13 config needs a cached entry for its device name. An unknown name gives
                // null, and the call above then throws.
                MigrationUtils.setFeature(profibusConfig, CONFIG_CYCLE_TIME, Integer.valueOf(cycleTime));
            }

            // Every visited config's resource is recorded, in both branches.
            getAffectedResources().add(profibusConfig.eResource());
        }
    }

    /**
     * Update ethip settings.
     *
     * @param rsR13
     */
    private void migrateForwardEthip(final ResourceSet rsR13) {
        Set<EObject> ethipConfigsR13 = MigrationUtils.getItemSet(rsR13, ETHIP_CONFIG, ETHIP_CONFIG_FILE_EXTN);
        for (EObject ethipConfig : ethipConfigsR13) {
            // Get name for mapping
            String deviceName = getDeviceName(ethipConfig);

            // Get cycletime
            String cycleTime = _r12RecordedCycleTimesEthip.get(deviceName);
            if (cycleTime.equalsIgnoreCase(AUTO)) {
                // Apply as day-one
                MigrationUtils.setFeature(ethipConfig, AUTO_CALC_CYCLE_TIME_ENABLED, Boolean.TRUE);
                // Set standard default val for completeness
                MigrationUtils.setFeature(ethipConfig, CONFIG_CYCLE_TIME, 100);
            } else {
                // Provide cycle time.
                MigrationUtils.setFeature(ethipConfig, AUTO_CALC_CYCLE_TIME_ENABLED, Boolean.FALSE);
                MigrationUtils.setFeature(ethipConfig, CONFIG_CYCLE_TIME, Integer.valueOf(cycleTime));
            }

            getAffectedResources().add(ethipConfig.eResource());
        }
    }

    /**
     * The cache reads the "from" resources, so it holds the R12 values before any forward change.
     */
    private void cacheInformation(MigrationContext context) {
        // Pull all r12 objects into memory

        ResourceSet rsR12 = context.getAllFromResources().get(0).getResourceSet();

        Set<EObject> profibusConfigsR12 = MigrationUtils.getItemSet(rsR12, PROFIBUS_CONFIG, PROFIBUS_CONFIG_FILE_EXTN);
        for (EObject profibusConfig : profibusConfigsR12) {
            // Get name for mapping
            String deviceName = getDeviceName(profibusConfig);

            // Get cycletime and cache
            String cycleTime = (String) MigrationUtils.getFeature(profibusConfig, CYCLE_TIME);
            // The key is the device name. Two configs whose devices share a name keep only the
            // cycletime read last.
            _r12RecordedCycleTimesProfibus.put(deviceName, cycleTime);
        }

        // Pull all relevant r12 ethip nodes into memory
        Set<EObject> ethipConfigR12 = MigrationUtils.getItemSet(rsR12, ETHIP_CONFIG, ETHIP_CONFIG_FILE_EXTN);
        for (EObject ethipConfig : ethipConfigR12) {
            // Get name for mapping
            String deviceName = getDeviceName(ethipConfig);

            // Get cycletime and cache
            String cycleTime = (String) MigrationUtils.getFeature(ethipConfig, CYCLE_TIME);
            _r12RecordedCycleTimesEthip.put(deviceName, cycleTime);
        }
    }

    /**
     * Get the device name for mapping.
     *
     * @param config the profibus/ethip device config
     * @return the name obtained
     */
    private String getDeviceName(final EObject config) {
        // Get parent link
        EObject container = (EObject) MigrationUtils.getFeature(config, PARENT_LINK);

        // Then get device
        EObject device = container.eContainer();

        // Get name for mapping
        return (String) MigrationUtils.getFeature(device, NAME);
    }

    /**
     * This restores the raw cached string, including "AUTO" exactly as it was read. It touches
     * only the shadow "from" resources.
     */
    @Override
    public void migrateBackwards(MigrationContext context) {
        ResourceSet shadowResources = context.getAllFromShadow().get(0).getResourceSet();

        migrateBackwardsProfibus(shadowResources);
        migrateBackwardsEthip(shadowResources);
    }

    /**
     * Put back pre-migration cycletime values for profibus.
     *
     * @param shadowResources
     */
    private void migrateBackwardsProfibus(final ResourceSet shadowResources) {
        Set<EObject> profibusConfigsShadow = MigrationUtils.getItemSet(shadowResources, PROFIBUS_CONFIG, PROFIBUS_CONFIG_FILE_EXTN);
        for (EObject profibusConfig : profibusConfigsShadow) {
            // Get name for mapping
            String deviceName = getDeviceName(profibusConfig);

            // Get cycletime
            String cycleTime = _r12RecordedCycleTimesProfibus.get(deviceName);

            // Set it back.
            MigrationUtils.setFeature(profibusConfig, CYCLE_TIME, cycleTime);
        }
    }

    /**
     * Put back pre-migration cycletime values for ethip.
     *
     * @param shadowResources
     */
    private void migrateBackwardsEthip(final ResourceSet shadowResources) {
        Set<EObject> ethipConfigsShadow = MigrationUtils.getItemSet(shadowResources, ETHIP_CONFIG, ETHIP_CONFIG_FILE_EXTN);
        for (EObject ethipConfig : ethipConfigsShadow) {
            // Get name for mapping
            String deviceName = getDeviceName(ethipConfig);

            // Get cycletime
            String cycleTime = _r12RecordedCycleTimesEthip.get(deviceName);

            // Set it back.
            MigrationUtils.setFeature(ethipConfig, CYCLE_TIME, cycleTime);
        }
    }

}
