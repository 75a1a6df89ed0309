/*
 * Changes aspectID from 3 to 12 on every matching validity bit of each ProfibusConfiguration in
 * the target resources, and changes it back on the shadow copies. migrateForward records each
 * changed bit as a "deviceName:index" key in _changedAspects and marks its resource as affected.
 * migrateBackwards rebuilds the same keys from the shadow models and resets only the matching bits
 * to 3. The keys tie the two sides together, so device names and bit positions must match between
 * target and shadow, and both passes must use the same instance.
 */
package com.dravera.pas.platform.migration.r13.device;

import com.dravera.pas.platform.logic.migration.MigrationContext;
import com.dravera.pas.platform.migration.ASimpleMigration;
import com.dravera.pas.platform.migration.general.utils.MigrationUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.ResourceSet;

public class MigrationFix_QC29561 extends ASimpleMigration {

    /**
     * Joins the device name and the bit position: device D1 at position 2 gives "D1:2".
     */
    private final String KEY = "%s:%s";

    private final String VALID_BITS = "validBits";

    private final String ASPECT_ID = "aspectID";

    private final String PROFIBUS_CONFIG_FILE_EXTN = ".profibus";
    private final String PROFIBUS_CONFIG = "ProfibusConfiguration";

    private final String PARENT_LINK = "parentLink";
    private final String NAME = "name";

    private final int ASPECT_ID_INCORRECT = 3;
    private final int ASPECT_ID_CORRECT = 12;

    /**
     * Only migrateForward fills this list and only migrateBackwards reads it. Two configurations
     * with the same device name produce the same keys.
     */
    private final List<String> _changedAspects = new ArrayList<String>();

    @Override
    public void migrateForward(MigrationContext context) {

        ResourceSet rsR14 = context.getAllToResources().get(0).getResourceSet();
        Set<EObject> profibusConfigsR14 = MigrationUtils.getItemSet(rsR14, PROFIBUS_CONFIG,
              PROFIBUS_CONFIG_FILE_EXTN);

        for (EObject profibusConfig : profibusConfigsR14) {

            @SuppressWarnings("boxing")
            String deviceName = getDeviceName(profibusConfig);

            @SuppressWarnings("unchecked")
            EList<EObject> validityBits = (EList<EObject>) MigrationUtils.getFeature(profibusConfig, VALID_BITS);

            for (EObject validBit : validityBits) {
                Integer currentAspectID = (Integer) MigrationUtils.getFeature(validBit, ASPECT_ID);

                // The Integer is unboxed for the comparison, so only a value of exactly 3 is
                // changed.
                if (currentAspectID == ASPECT_ID_INCORRECT) {
                    @SuppressWarnings("boxing")
                    Integer currentIndex = validityBits.indexOf(validBit);
                    MigrationUtils.setFeature(validBit, ASPECT_ID, new Integer(ASPECT_ID_CORRECT));
                    _changedAspects.add(String.format(KEY, deviceName, currentIndex));
                    getAffectedResources().add(profibusConfig.eResource());
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void migrateBackwards(MigrationContext context) {

        ResourceSet rsR13 = context.getAllFromShadow().get(0).getResourceSet();
        Set<EObject> profibusConfigsR13Shadow = MigrationUtils.getItemSet(rsR13, PROFIBUS_CONFIG,
              PROFIBUS_CONFIG_FILE_EXTN);

        for (EObject profibusConfig : profibusConfigsR13Shadow) {

            String deviceName = getDeviceName(profibusConfig);
            EList<EObject> validityBits = (EList<EObject>) MigrationUtils.getFeature(profibusConfig, VALID_BITS);

            for (EObject validBit : validityBits) {
                Integer currentIndex = validityBits.indexOf(validBit);
                String key = String.format(KEY, deviceName, currentIndex);
                // The bit is set to 3 whatever its current value, as long as its device name and
                // position were recorded in the forward pass.
                if (_changedAspects.contains(key)) {
                    MigrationUtils.setFeature(validBit, ASPECT_ID, new Integer(ASPECT_ID_INCORRECT));
                }
            }
        }
    }

    @SuppressWarnings("boxing")
    private String getDeviceName(EObject config) {
        EObject parentLink = (EObject) MigrationUtils.getFeature(config, PARENT_LINK);
        EObject container = parentLink.eContainer();

        return (String) MigrationUtils.getFeature(container, NAME);
    }
}
