/*
 * Stops the migration if any hardware device in the target resources holds a module whose product
 * class is in PVM_MODULES. migrateForward walks every HardwareDevice, each of its module
 * containers and each module. At the first match it logs an error naming the device and throws a
 * MigrationException, so no later device is checked. Nothing is changed in either direction, and
 * migrateBackwards does nothing.
 */
package com.dravera.pas.platform.migration.r13.device;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.logic.migration.MigrationContext;
import com.dravera.pas.platform.logic.migration.MigrationException;
import com.dravera.pas.platform.migration.ASimpleMigration;
import com.dravera.pas.platform.migration.general.utils.MigrationUtils;
import com.dravera.pas.platform.migration.internal.resources.Messages;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.ResourceSet;

public class MigrationBlockPVM extends ASimpleMigration {

    private final String HWCONFIG_SEMANTIC_FILE_EXTN = ".hwconfig_semantic";
    private final String HARDWARE_DEVICE = "HardwareDevice";
    private final String MODULECONTAINERS = "deviceParts";
    private final String MODULES = "modules";
    private final String PRODUCT_CLASS = "productClass";
    private final String PARENT_LINK = "parentLink";
    private final String NAME = "name";

    @SuppressWarnings("nls")
    private final Logger _logger = PlatformCorePlugin.getLogger(MigrationBlockPVM.class);

    /**
     * contains compares with String.equals, so a module with a null productClass never matches.
     */
    private static final List<String> PVM_MODULES = new ArrayList<String>() {
        {
            add("314298");
            add("314299");
        }
    };

    @Override
    public void migrateForward(MigrationContext context) {

        ResourceSet rsR14 = context.getAllToResources().get(0).getResourceSet();
        Set<EObject> hardwareDevicesR14 = MigrationUtils.getItemSet(rsR14, HARDWARE_DEVICE,
              HWCONFIG_SEMANTIC_FILE_EXTN);

        for (EObject hardwareDevice : hardwareDevicesR14) {

            // The name is read for every device, matched or not, so each device needs a parentLink
            // whose container has a name.
            String deviceName = getDeviceName(hardwareDevice);

            @SuppressWarnings("unchecked")
            final EList<EObject> containers = (EList<EObject>) MigrationUtils
                  .getFeature(hardwareDevice, MODULECONTAINERS);

            for (EObject container : containers) {

                @SuppressWarnings("unchecked")
                final EList<EObject> modules = (EList<EObject>) MigrationUtils.getFeature(container, MODULES);
                for (EObject module : modules) {
                    String productClass = (String) MigrationUtils.getFeature(module, PRODUCT_CLASS);
                    if (PVM_MODULES.contains(productClass)) {
                        String message = String.format("Device %s, contains a PVM Module - " +
                              "this is no longer supported, user will have to remove!!!", //$NON-NLS-$1$
                              deviceName);
                        _logger.error(message);
                        // Throwing here ends the whole scan, so a model with several such devices
                        // reports only the first one found.
                        throw new MigrationException(Messages.PASMigration_R13_PVM_NOT_ALLOWED, true);
                    }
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

    @Override
    public void migrateBackwards(MigrationContext context) {
    }

}
