package com.dravera.pas.modbus.model.util;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.modbus.model.Connection;
import com.dravera.pas.modbus.model.IModbusRegisterContainer;
import com.dravera.pas.modbus.model.ModbusIMVariableExtension;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.model.ModbusConnection;
import com.dravera.pas.modbus.model.ModbusDataAccess;
import com.dravera.pas.modbus.model.ModbusRegisterRanges;
import com.dravera.pas.modbus.model.ModbusServerRange;
import com.dravera.pas.modbus.model.ModbusServerRanges;
import com.dravera.pas.modbus.model.RawConnection;
import com.dravera.pas.modbus.model.internal.resources.ModbusModelMessages;

/**
 * The util for string generation in model
 */
public class ModbusModelStringUtils {

    /**
     * Constructs the name for the datablock transmission data access interface
     * @param deviceName the name of the device
     * @param connectionName the name of the connection
     * @return interface name of the related data access
     */
    public static String getTransmissionDataAccessInterfaceName(final String deviceName, final String connectionName) {
        // The interface name carries the device prefix. For device "D1" and connection "C1", the
        // result is "D1.C1_" followed by SEND_REGISTER.
        return String.format("%s.%s_%s",
            deviceName,
            connectionName,
            ModbusModelMessages.SEND_REGISTER);
    }

    /**
     * Constructs the display name for the datablock transmission data access interface
     * @param deviceName the name of the device
     * @param connectionName the name of the connection
     * @return display name of the related data access
     */
    public static String getTransmissionDataAccessDisplayName(final String deviceName, final String connectionName) {
        // The display form has no device prefix. For connection "C1", the result is "C1_" followed
        // by SEND_REGISTER.
        return String.format("%s_%s",
            connectionName,
            ModbusModelMessages.SEND_REGISTER);
    }

    /**
     * Constructs the name for the datablock reception data access interface
     * @param deviceName the name of the device
     * @param connectionName the name of the connection
     * @return interface name of the related data access
     */
    public static String getReceptionDataAccessInterfaceName(final String deviceName, final String connectionName) {
        return String.format("%s.%s_%s",
            deviceName,
            connectionName,
            ModbusModelMessages.RECEIVE_REGISTER);
    }

    /**
     * Constructs the display name for the datablock reception data access interface
     * @param deviceName the name of the device
     * @param connectionName the name of the connection
     * @return display name of the related data access
     */
    public static String getReceptionDataAccessDisplayName(final String deviceName, final String connectionName) {
        return String.format("%s_%s",
            connectionName,
            ModbusModelMessages.RECEIVE_REGISTER);
    }

    /**
     * Constructs the interface name for the Modbus connection
     * @param connection the connection
     * @param deviceName the name of the device
     * @return interface name
     */
    public static String getConnectionInterfaceName(final Connection connection, final String deviceName) {
        return String.format("%s.%s", deviceName, connection.getConnectionName());
    }

    /**
     * Constructs the mappingRangeContainingICM interface name for a Modbus connection
     * @param range the range for which the interface should be constructed
     * @param deviceName the name of the device
     * @return the name
     */
    public static String getMappingRangeContainingICMInterfaceName(final ModbusServerRange range,
        final String deviceName) {
        // This uses the same "device.rangeName" form as getRegisterContainerInterfaceName, so both
        // give one identical name for a given range.
        return String.format("%s.%s", deviceName, range.getName());
    }

    /**
     * Constructs the register container interface name for a Modbus connection
     * @param deviceName the name of the device
     * @param range the range for which the interface should be constructed
     * @return the name
     */
    public static String getRegisterContainerInterfaceName(final String deviceName, final ModbusServerRange range) {
        return String.format("%s.%s", deviceName, range.getName());
    }

    /**
     * Constructs the array element var name for a range
     * @param range the range for which the var name should be constructed
     * @param offsetInRange the offset of element
     * @return the name
     */
    public static String getArrayElementName(final ModbusServerRange range, final int offsetInRange) {
        // The function code of the range's register range is prefixed to the zero-padded offset.
        // With offset 7, the name ends in "00007".
        final ModbusRegisterRanges modRegRange = ModbusModelUtils.getServerTableRegisterRange(range);
        return ModbusModelUtils.getRegisterFunctionCode(modRegRange) + getFullRegisterAddress(offsetInRange);
    }

    /**
     * Constructs the array element var name for a data access
     * @param arrayVar the data access for which the var name should be constructed
     * @param offsetInRange the offset of element
     * @return the name
     */
    public static String getArrayElementName(final ModbusDataAccess arrayVar, final int offsetInRange) {
        // These defaults stay in place when the data access has no container, or when its
        // container chain matches neither case below.
        Connection connection = null;
        ModbusServerRanges serverRange = ModbusServerRanges.RANGE_0X;
        if (arrayVar.eContainer() != null) {
            if (arrayVar.eContainer().eContainer() != null
                && arrayVar.eContainer().eContainer() instanceof ModbusConnection) {
                // The connection is taken from the grandparent, and its client settings' function
                // code selects the register range.
                connection = (Connection) arrayVar.eContainer().eContainer();
                serverRange = ModbusModelUtils.getRegisterFunctionCode(((ModbusConnection) connection).getModbusClientSettings().getFunctionCode());
            } else if (arrayVar.eContainer() instanceof RawConnection) {
                // A RawConnection parent sets the connection but keeps the RANGE_0X default.
                connection = (RawConnection) arrayVar.eContainer();
            }
        }

        // The connection passed in here can be null when neither container case matched.
        final String message = ModbusModelUtils.isInput(connection, arrayVar)
                ? ModbusModelMessages.RECEIVE_REGISTER
                : ModbusModelMessages.SEND_REGISTER;
        // The result is the message, a colon, the range, then the five-digit offset. For offset 42
        // it reads "RECEIVE_REGISTER:" followed by the range and "00042".
        return String.format("%s:%s%s",
            message,
            serverRange,
            getFullRegisterAddress(offsetInRange));
    }

    /**
     * Fills up with zeros to reach string length 5 and returns the final string
     * @param address the value to use
     * @return the full address - five chars long
     */
    /**
     * The interface name of the transmission data access of a connection, named after the device
     * that holds the connection's configuration.
     */
    public static String getTransmissionDataAccessInterfaceName(final Connection connection) {
        return getTransmissionDataAccessInterfaceName(getDeviceName(connection), connection.getConnectionName());
    }

    public static String getTransmissionDataAccessDisplayName(final Connection connection) {
        return getTransmissionDataAccessDisplayName(getDeviceName(connection), connection.getConnectionName());
    }

    public static String getReceptionDataAccessInterfaceName(final Connection connection) {
        return getReceptionDataAccessInterfaceName(getDeviceName(connection), connection.getConnectionName());
    }

    public static String getReceptionDataAccessDisplayName(final Connection connection) {
        return getReceptionDataAccessDisplayName(getDeviceName(connection), connection.getConnectionName());
    }

    /**
     * The name of the device whose configuration holds the connection, or null when the
     * connection is not in a configuration on a device.
     */
    private static String getDeviceName(final Connection connection) {
        final Device device = connection.eContainer() instanceof ModbusConfiguration
                ? ModbusModelUtils.getDevice((ModbusConfiguration) connection.eContainer())
                : null;
        return device == null ? null : device.getName();
    }

    /**
     * The interface name of any register container: a server range or a connection.
     */
    public static String getRegisterContainerInterfaceName(final String deviceName, final IModbusRegisterContainer container) {
        if (container instanceof Connection) {
            return getConnectionInterfaceName((Connection) container, deviceName);
        }
        return getRegisterContainerInterfaceName(deviceName, (ModbusServerRange) container);
    }

    /**
     * The interface name of the valid bit of a server table range: the range's name with the
     * valid bit suffix.
     */
    public static String getServerRegisterValidBitName(final ModbusIMVariableExtension validBit, final String deviceName,
        final ModbusRegisterRanges registerRange) {
        return String.format("%s.%s_%s", deviceName, registerRange.getLiteral(), ModbusModelMessages.VALID_BIT);
    }

    /**
     * The interface name of the interface that holds the valid bit of a server table range: the
     * range's own interface name.
     */
    public static String getServerRegisterValidBitContainingICMInterfaceName(final ModbusIMVariableExtension validBit,
        final String deviceName, final ModbusRegisterRanges registerRange) {
        return String.format("%s.%s", deviceName, registerRange.getLiteral());
    }

    /**
     * The interface name of the valid bit of a connection's reception data access.
     */
    public static String getConnectionRegisterValidBitName(final ModbusIMVariableExtension validBit, final String deviceName,
        final String connectionName) {
        return String.format("%s.%s_%s", deviceName, connectionName, ModbusModelMessages.VALID_BIT);
    }

    /**
     * The interface name of the interface that holds a connection's valid bit: the connection's
     * own interface name.
     */
    public static String getConnectionRegisterValidBitContainingICMInterfaceName(final ModbusIMVariableExtension validBit,
        final String deviceName, final String connectionName) {
        return String.format("%s.%s", deviceName, connectionName);
    }

    /**
     * The name of a register within its container: the function code and the five-digit address,
     * after the direction for a connection's registers.
     */
    static String getRegisterElementName(final ModbusServerRanges functionCode, final int address) {
        return (functionCode == null ? "" : functionCode.getLiteral()) + getFullRegisterAddress(address);
    }

    private static String getFullRegisterAddress(final int address) {
        final int desiredLength = 5;
        String addressString = Integer.toString(address);
        // Zeros are prepended until the length is five. An offset of 12 becomes "00012", while
        // 123456 is returned unchanged with six digits.
        while (addressString.length() < desiredLength) {
            addressString = "0" + addressString;
        }
        return addressString;
    }
}
