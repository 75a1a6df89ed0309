package com.dravera.pas.sspbuildsystem.logic.serializeddeviceinfo;

import com.dravera.pas.platform.core.utils.MD5Calculator;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Writes the device info a build sends to a device and reads the one a device holds. The info is a
 * serialized {@link SerializedDeviceInfo}.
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
     * Writes the device info of a device into a folder, under the id that its project server
     * finds it by: the MD5 of the lower-case name of its file.
     *
     * @return the name of the file written
     */
    public static String write(final File folder, final String deviceName, final String md5OfDeviceContents) throws IOException {
        String fileName = MD5Calculator.toMD5HexStr(getSerializedDeviceInfoFileName(deviceName).toLowerCase());
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(folder, fileName)))) {
            out.writeObject(new SerializedDeviceInfo(deviceName, md5OfDeviceContents));
        }
        return fileName;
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
