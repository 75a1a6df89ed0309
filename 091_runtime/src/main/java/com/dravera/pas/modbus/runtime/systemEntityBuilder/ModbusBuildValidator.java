/*
 * Build-time checks for Modbus configurations: IP-range tests for the remote addresses of client
 * and server connections, and a check that adds a build result marker when the server table has no
 * mapping. The mapping search asks the project's connection controller for a variable-to-variable
 * or agreement connection. It checks register containers first, then registers, then the Modbus
 * data accesses among interfaces gathered inside a transactional EMF operation. It returns at the
 * first hit, so a later stage runs only when every earlier one found nothing.
 */
package com.dravera.pas.modbus.runtime.systemEntityBuilder;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.modbus.logic.util.ModbusUtils;
import com.dravera.pas.modbus.model.IModbusRegisterContainer;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.model.ModbusDataAccess;
import com.dravera.pas.modbus.model.ModbusRegister;
import com.dravera.pas.modbus.model.util.ModbusModelUtils;
import com.dravera.pas.modbus.runtime.buildProvider.internal.resources.Messages;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.connection.model.IACAgreeConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACVarToVarConnection;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.marker.util.PlatformMarkerUtil;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.osgi.util.NLS;

public final class ModbusBuildValidator {

    /**
     * Regex for a modbus client connection remote IP, the first octet has to be within 1 and 239.
     */
    private static final String VALID_MODBUS_CLIENT_CONNECTION_REMOTE_IP_REGEX = "(23[0-9]|2[0-2][0-9]|1[0-9][0-9]|[1-9][0-9]|[1-9])\\.(25[0-5]|2[0-4][0-9]|[01]?\\d\\d?)\\.(25[0-5]|2[0-4][0-9]|[01]?\\d\\d?)\\.(25[0-5]|2[0-4][0-9]|[01]?\\d\\d?)"; //$NON-NLS-1$

    public static boolean isAddressWithinValidModbusClientConnectionRemoteIPRange(String theAddress) {
        return Pattern.compile(VALID_MODBUS_CLIENT_CONNECTION_REMOTE_IP_REGEX).matcher(theAddress).matches();
    }

    public static boolean isAddressWithinValidModbusServerConnectionRemoteIPRange(String remoteIPAddress) {
        boolean ipRangeMatches = isAddressWithinValidModbusClientConnectionRemoteIPRange(remoteIPAddress);

        //allow this exception for "any" remote IP
        boolean validAPAddress = Pattern.compile("0\\.0\\.0\\.0").matcher(remoteIPAddress).matches(); //$NON-NLS-1$

        if (!(ipRangeMatches || validAPAddress)) {
            return false;
        }
        return true;
    }

    static void checkServerTableMapped(ModbusConfiguration configuration) {

        // The configuration's parent is cast to Device, so any other parent type throws
        // ClassCastException.
        String pilzDeviceName = ((Device) configuration.getParent()).getName();

        String updateRateValue = "0"; //$NON-NLS-1$
        // Throws an assertion failure if no IDDFService is registered, before any rate or marker
        // is built.
        Assert.isNotNull((IDDFService) PASServicePlugin.getPASService(IDDFService.class));
        if (configuration.getModbusServerTable().isAutoUpdateRateEnabled()) {
            // With the auto update rate, the device's maximum cycle time for Modbus entities is
            // divided by 1000 using integer division, so 2500 becomes "2". Otherwise the
            // configured rate is used as it stands.
            final int maxValueForModbusEntityCycleTimeForDevice = ModbusUtils.getMaxValueForModbusEntityCycleTimeForDevice(configuration);
            updateRateValue = (maxValueForModbusEntityCycleTimeForDevice / 1000) + ""; //$NON-NLS-1$
        } else {
            updateRateValue = configuration.getModbusServerTable().getUpdateRateValue() + ""; //$NON-NLS-1$
        }

        // The device name and the update rate fill the first two placeholders of the message text.
        Object[] messageArguments = new Object[] { pilzDeviceName, updateRateValue };

        // check if there is a mapping to the server table
        if (!hasVarToVarOrAgreeConnections(configuration)) {
            // Modbus server table is not mapped
            String message = NLS.bind(Messages.ModbusTCPBuilder_ServerTableNotMapped, messageArguments);
            // A marker is created only when no mapping is found; the update rate computed above is
            // used only in this message text.
            PlatformMarkerUtil.createBuildResultsMarker(1, message, -1);
        }

    }

    private static boolean hasVarToVarOrAgreeConnections(final ModbusConfiguration configuration) {

        // One controller for the configuration's project serves all three lookup stages.
        final IAMServicesController controller = IAMServicesControllerImpl.getInstance(ModbusUtils.getIPasProject(configuration));

        // loop al containers
        for (IModbusRegisterContainer container : configuration.getModbusRegisterContainers()) {
            List<IACConnection> connections = controller.getConnections(container);

            // Null or empty connection lists are skipped; only the type of a connection counts,
            // not what it connects to.
            if ((connections != null) && !connections.isEmpty()) {
                for (IACConnection conn : connections) {
                    if ((conn instanceof IACVarToVarConnection) || (conn instanceof IACAgreeConnection)) {
                        return true;
                    }
                }
            }
        }

        // loop all modbus registers
        for (ModbusRegister register : configuration.getModbusRegisters()) {
            List<IACConnection> connections2 = controller.getConnections(register);

            if ((connections2 != null) && !connections2.isEmpty()) {
                for (IACConnection conn : connections2) {
                    if ((conn instanceof IACVarToVarConnection) || (conn instanceof IACAgreeConnection)) {
                        return true;
                    }
                }
            }
        }

        // loop all modbus data accesses among the domain interfaces
        final List<IMInterface> interfaces = new ArrayList<IMInterface>();
        // Interfaces are collected in an operation on the project's transactional editing domain,
        // so the model is read within that domain. The results leave the operation through the
        // final list.
        IUndoableOperation interfaceGettingOperation = new PASAbstractEMFOperation(
                PlatformLogicPlugin.getProjectManager().getPasProject(configuration).getTransactionalEditingDomain(), "modbus update") { //$NON-NLS-1$

            @Override
            protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
                interfaces.addAll(ModbusModelUtils.collectICMObjects(configuration));
                return Status.OK_STATUS;
            }
        };

        try {
            // Runs with no progress monitor and no adaptable. On ExecutionException the error is
            // logged and the search goes on with whatever interfaces were collected, possibly
            // none.
            interfaceGettingOperation.execute(null, null);
        } catch (final ExecutionException e) {
            ExceptionLogger.logException(e);
        }

        for (IMInterface inter : interfaces) {
            // Only ModbusDataAccess interfaces are checked; other interface kinds are ignored.
            if (inter instanceof ModbusDataAccess) {

                List<IACConnection> connections3 = controller.getConnections((ModbusDataAccess) inter);
                if ((connections3 != null) && !connections3.isEmpty()) {
                    for (IACConnection conn : connections3) {
                        if ((conn instanceof IACVarToVarConnection) || (conn instanceof IACAgreeConnection)) {
                            return true;
                        }
                    }
                }
            }
        }

        // Also reached when the configuration has no containers, registers or data accesses.
        return false;
    }

}
