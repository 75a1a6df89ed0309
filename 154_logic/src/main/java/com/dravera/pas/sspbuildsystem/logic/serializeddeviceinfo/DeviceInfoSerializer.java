package com.dravera.pas.sspbuildsystem.logic.serializeddeviceinfo;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;

/**
 * Reads the device info a device holds. The info is a serialized {@link SerializedDeviceInfo}.
 */
public final class DeviceInfoSerializer {

    /** Extension of the device info file */
    private static final String FILE_EXTENSION = ".deviceinfo";

    /** Only the device info and its strings may be read from a device's answer. */
    private static final ObjectInputFilter FILTER = ObjectInputFilter.Config
            .createFilter(SerializedDeviceInfo.class.getName() + ";java.lang.String;!*");

    private DeviceInfoSerializer() {
    }

    /**
     * @param deviceName the device name
     * @return the name of the file that holds the device info of the device
     */
    public static String getSerializedDeviceInfoFileName(final String deviceName) {
        return deviceName + FILE_EXTENSION;
    }

    /**
     * @param bytes the content of a device info file
     * @return the device info, or null when the bytes do not hold one
     */
    public static SerializedDeviceInfo readFromByteArray(final byte[] bytes) {
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes));
            try {
                in.setObjectInputFilter(FILTER);
                Object info = in.readObject();
                return info instanceof SerializedDeviceInfo ? (SerializedDeviceInfo) info : null;
            } finally {
                in.close();
            }
        } catch (IOException e) {
            return null;
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
