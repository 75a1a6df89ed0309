package com.dravera.pas.modbus.runtime.utils;

import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.model.ModbusPackage;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefContentDC;

import javax.xml.bind.JAXBContext;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.Assert;

/**
 * Static helpers that decide whether a PilzDevice takes part in the Modbus build and find its
 * Modbus configuration and document references.
 */
public class ModbusBuildProviderUtils {

    /**
     * Fallback name returned by getProjectName when the active project's name cannot be read.
     */
    public static String NetworkBuildProvider_noActiveProj = "noactiveproject";
    private static JAXBContext _jaxBContext = null;

    public static Logger getLogger() {
        return PlatformCorePlugin.getLogger(ModbusBuildProviderUtils.class);
    }

    /**
     * Checks the engineering definition first, so the DDF service is queried only for devices that
     * have one; an unavailable service also yields false.
     */
    public static boolean deviceSupportsModbus(PilzDevice pilzDevice) {
        if (!pilzDevice.isEngineeringDefinitionExists()) {
            return false;
        }
        IDDFService service = (IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName());
        if (service != null) {
            // The DDF is looked up by the order number; the release cycle number is narrowed to int.
            return service.isExternalProtocolSupported(String.valueOf(pilzDevice.getDeviceOrderNumber()), (int) pilzDevice.getFirmwareInformation().getReleaseCycleNumber(),
                            IDDFService.SupportedExternalProtocols.MODBUS_PROTOCOL);
        }
        return false;
    }

    /**
     * Creates a SSPDocRefContentDC element which references the Modbus Documents for a {@link PilzDevice}.
     * 
     * @param entity
     *            is an ISystemEntity (mostly a PilzDevice)
     * @return the document reference
     */
    public static SSPDocRefContentDC getDocRefContent(ISystemEntity entity) {
        return DocumentUtils.createDataBrokerDocumentReferenceElement(ModbusSSPIDDocumentUtils.getDocumentName(entity),
                        entity.getNumberOfChannelsEntityRunsOn());
    }

    public static String getProjectName() {
        // Any exception while reading the name, including a null along the call chain, is logged
        // and the fallback name is returned instead.
        String projectName = NetworkBuildProvider_noActiveProj;
        try {
            projectName = PlatformLogicPlugin.getProjectManager().getActiveProject().getName();
            if ("".equals(projectName) || projectName == null) {
                return NetworkBuildProvider_noActiveProj;
            }
        }
        catch (Exception e) {
            ExceptionLogger.handledException("Default to no active project name", e);
            projectName = NetworkBuildProvider_noActiveProj;
        }
        return projectName;
    }

    /**
     * Defaults to requiring content, so an empty ModbusConfiguration counts as absent.
     */
    public static boolean modbusConfigurationOnDevice(PilzDevice pilzDevice) {
        return modbusConfigurationOnDevice(pilzDevice, true);
    }

    /**
     * Answers, if the device model element of the given device contains a ModbusConfiguration.
     * 
     * If checkContent is set, the ModbusConfiguration must have at least one connection or one register.
     * 
     * @return <code>true</code> if a valid ModbusConfiguration is existing.
     */
    public static boolean modbusConfigurationOnDevice(PilzDevice pilzDevice, boolean checkContent) {
        if (!pilzDevice.isEngineeringDefinitionExists()) {
            return false;
        }

        final Device enginLevelDevice = DeviceServiceUtils.getDevice(pilzDevice.getDeviceName());

        ModbusConfiguration modbusConfiguration = null;
        // If several children are ModbusConfigurations, the last one in link order wins.
        for (ChildSideOfReference childSideReference : enginLevelDevice.getDeviceConfigContainer().getChildrenLink()) {
            if (ModbusPackage.eINSTANCE.getModbusConfiguration().isInstance(childSideReference)) {
                modbusConfiguration = (ModbusConfiguration) childSideReference;
            }
        }

        if (modbusConfiguration == null) {
            return false;
        }

        // Either one connection or one register is enough for the configuration to count when
        // content is checked.
        if ((checkContent) && (modbusConfiguration.getConnections().size() == 0) && (modbusConfiguration.getModbusRegisters().size() == 0)) {
            return false;
        }

        return true;
    }

    /**
     * Retrieves the ModbusConfiguration of a PilzDevice in the active project.
     * 
     * @param pilzDevice
     *            that has a ModbusConfiguration
     * @return the ModbusConfiguration configured on the pilzDevice
     */
    public static ModbusConfiguration getModbusConfigurationForPilzDevice(PilzDevice pilzDevice) {
        @SuppressWarnings("unused")
        ModbusConfiguration modbusConf = null;
        final ModbusConfiguration configurationOnDevice = (PASServicePlugin.getPASService(ISSPDeviceService.class))
                        .getSSPDeviceInActiveProject(pilzDevice.getDeviceName()).getConfigurationOnDevice(ModbusConfiguration.class);

        // Fails with an Eclipse AssertionFailedException instead of returning null, so callers
        // must only pass devices that have a ModbusConfiguration.
        Assert.isNotNull(configurationOnDevice);

        return configurationOnDevice;
    }
}
