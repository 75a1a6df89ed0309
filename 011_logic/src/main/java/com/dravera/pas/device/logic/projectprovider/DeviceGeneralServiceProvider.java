/*
 * GMF provider for ICM-mapping general services that answers only the device-count operation for
 * aspect id 2. getNumberOfDevices counts the interfaces in the given list whose contained domain
 * object is an instance of the Device EClass. The DDT-name and IO-point lookups return null for
 * this aspect.
 */
package com.dravera.pas.device.logic.projectprovider;

import com.dravera.pas.device.model.device.DevicePackage;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.general.AbstractICMMappingGeneralOperation;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.general.GetNumberOfDevicesICMMappingGeneralOperation;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.general.ICMMappingGeneralServiceProvider;

import java.util.List;

import org.eclipse.core.runtime.Assert;
import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;

public class DeviceGeneralServiceProvider extends AbstractProvider
		implements ICMMappingGeneralServiceProvider {
    /**
     * Counts the interfaces whose contained domain object is a device.
     */
    public Integer getNumberOfDevices(List<IMInterface> possibleDevices, int aspectId) {
        int result = 0;
        for (IMInterface aPossibleDevice : possibleDevices) {
            // Assert.isTrue throws AssertionFailedException when its condition is false, so this
            // if never sees false: every list element must be an ICMInterface or the count stops
            // with that exception.
            if (Assert.isTrue(aPossibleDevice instanceof ICMInterface))
            {
                ICMInterface aPossibleDeviceICMInterface = (ICMInterface)aPossibleDevice;
                // The EClass isInstance test also counts subclasses of Device and rejects a null
                // domain object; for three interfaces of which two hold devices the result is 2.
                if (DevicePackage.eINSTANCE.getDevice().isInstance(aPossibleDeviceICMInterface.getContainedDomainObject()))
                    result++;
            }
        }
        return result;
    }

    /**
     * Provides only GetNumberOfDevicesICMMappingGeneralOperation for aspect id 2
     */
    public boolean provides(IOperation operation) {
        boolean result = false;
        // Both conditions must hold: a GetNumberOfDevices operation for aspect id 3 still yields
        // false.
        if (operation instanceof AbstractICMMappingGeneralOperation && ((AbstractICMMappingGeneralOperation)operation).getAspectId() == 2) {
            if (operation instanceof GetNumberOfDevicesICMMappingGeneralOperation) {
                result = true;
            }
        }
        return result;
    }

    /**
     * not used for this aspect
     */
    public String getDDTName(ICMInterface icmInterface, int aspectId) {
        return null;
    }

    /**
     * not used for this aspect
     */
    public IMInterface getIOPoint(String ioPointName) {
        return null;
    }

    /**
     * not used for this aspect
     */
    public String getNewDDTName(ICMInterface icmInterface, int aspectId) {
        return null;
    }

}
