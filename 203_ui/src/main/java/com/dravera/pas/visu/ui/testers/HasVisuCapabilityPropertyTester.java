/*
 * Expression-framework property tester that answers true only for a VisuResource whose device,
 * looked up through VisuDeploymentUtils, supports visu. The property, args and expectedValue are
 * ignored, and any other receiver gives false.
 */
package com.dravera.pas.visu.ui.testers;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.visu.logic.utils.VisuDeploymentUtils;
import com.dravera.pas.visu.model.VisuEngModel.VisuResource;

import org.eclipse.core.expressions.PropertyTester;

public class HasVisuCapabilityPropertyTester extends PropertyTester {

    public HasVisuCapabilityPropertyTester() {
        super();
    }

    @Override
    public boolean test(Object o, String property, Object[] args, Object expectedValue) {
        if (o instanceof VisuResource) {
            VisuResource resource = (VisuResource) o;
            Device device = VisuDeploymentUtils.getDevice(resource);
            // A resource with no resolvable device falls through to false, and deviceSupportsVisu
            // is not called.
            if (device != null) {
                return VisuDeploymentUtils.deviceSupportsVisu(device);
            }
        }
        return false;
    }

}
