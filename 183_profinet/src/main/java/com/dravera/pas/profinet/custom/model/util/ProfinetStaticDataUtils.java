/*
 * Resolves Profinet module type strings to numeric module ids and to per-type settings. The ids
 * come from a static map that is filled on first use. Every other accessor asks
 * StaticProfinetCCAConfigProvider for the type's config, which is loaded from a YAML file on the
 * first request and cached afterwards. An unknown type therefore makes the settings accessors
 * throw the provider's RuntimeException, while getModuleId just returns null for it.
 */
package com.dravera.pas.profinet.custom.model.util;

import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.profinet.model.internal.config.StaticProfinetCCAConfigProvider;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.HashMap;
import java.util.Map;

/**
 * This class provides the useful utilities for ProfinetCCA static data
 *
 */
public class ProfinetStaticDataUtils {

    /**
     * Maps module type to id, both as decimal strings; it stays null until
     * populateModuleNamesIdsMap runs, which getModuleId triggers when needed.
     */
    private static Map<String, String> _moduleNamesIdsMap;

    private ProfinetStaticDataUtils() {
        populateModuleNamesIdsMap();
    }

    /**
     * This method initializes the Module Names and Ids Map
     */
    private static void populateModuleNamesIdsMap() {

        // A fresh map replaces any earlier one, so a repeated call rebuilds the same entries
        // instead of adding to stale ones.
        _moduleNamesIdsMap = new HashMap<>();

        _moduleNamesIdsMap.put("8IX", "114");
        _moduleNamesIdsMap.put("16IX", "130");
        _moduleNamesIdsMap.put("32IX", "146");
        _moduleNamesIdsMap.put("IB", "112");
        _moduleNamesIdsMap.put("IW", "128");
        _moduleNamesIdsMap.put("ID", "144");

        _moduleNamesIdsMap.put("8OX", "115");
        _moduleNamesIdsMap.put("16OX", "131");
        _moduleNamesIdsMap.put("32OX", "147");
        _moduleNamesIdsMap.put("OB", "113");
        _moduleNamesIdsMap.put("OW", "129");
        _moduleNamesIdsMap.put("OD", "145");

        // Each size n adds six array keys, a prefix plus n (for example "IBA2"). Each id is a hex
        // base plus n times 0x100, stored in decimal: for IBA with n = 2 that is 0x170 + 2 * 0x100
        // = 368 + 512 = 880, and with n = 64 it is 368 + 16384 = 16752. Input and output bases
        // differ by one (0x170 vs 0x171), so OBA2 gives 881.
        String[] moduleSizes = {"2", "4", "8", "16", "32", "64"};
        for (String arraySize : moduleSizes) {
            _moduleNamesIdsMap.put("IBA" + arraySize,
                    String.valueOf(Integer.parseInt("170", 16)
                            + Integer.valueOf(arraySize) * Integer.parseInt("100", 16)));
            _moduleNamesIdsMap.put("IWA" + arraySize,
                    String.valueOf(Integer.parseInt("180", 16)
                            + Integer.valueOf(arraySize) * Integer.parseInt("100", 16)));
            _moduleNamesIdsMap.put("IDA" + arraySize,
                    String.valueOf(Integer.parseInt("190", 16)
                            + Integer.valueOf(arraySize) * Integer.parseInt("100", 16)));
            _moduleNamesIdsMap.put("OBA" + arraySize,
                    String.valueOf(Integer.parseInt("171", 16)
                            + Integer.valueOf(arraySize) * Integer.parseInt("100", 16)));
            _moduleNamesIdsMap.put("OWA" + arraySize,
                    String.valueOf(Integer.parseInt("181", 16)
                            + Integer.valueOf(arraySize) * Integer.parseInt("100", 16)));
            _moduleNamesIdsMap.put("ODA" + arraySize,
                    String.valueOf(Integer.parseInt("191", 16)
                            + Integer.valueOf(arraySize) * Integer.parseInt("100", 16)));
        }

    }

    /**
     * @param moduleType
     * @return SlaveId
     */
    public static String getModuleId(String moduleType) {
        // The field has no initializer, so the first call builds the map here. A type that is not
        // a key, including null, returns null.
        if (_moduleNamesIdsMap == null) {
            populateModuleNamesIdsMap();
        }

        return _moduleNamesIdsMap.get(moduleType);
    }

    /**
     * @param moduleType
     * @return boolean true if module is input type
     */
    public static boolean isInputModule(String moduleType) {
        // The match is exact and case-sensitive against the config's commDirection, so any other
        // value makes both isInputModule and isOutputModule false.
        String direction = getCommDirection(moduleType);
        return direction.equals("input");
    }

    /**
     * @param moduleType
     * @return boolean true if module is output type
     */
    public static boolean isOutputModule(String moduleType) {
        String direction = getCommDirection(moduleType);
        return direction.equals("output");
    }

    /**
     * @param moduleType
     * @return String slave name
     */
    public static String getSlaveName(String moduleType) {
        // Like the getters below, this reads one field of the cached config. An unknown module
        // type throws the provider's RuntimeException instead of returning null.
        return StaticProfinetCCAConfigProvider.getInstance().getConfig(moduleType).getSlaveName();
    }

    /**
     * @param moduleType
     * @return String slave description
     */
    public static String getSlaveDescription(String moduleType) {
        return StaticProfinetCCAConfigProvider.getInstance().getConfig(moduleType).getSlaveDescription();
    }

    /**
     * @param moduleType
     * @return String master name
     */
    public static String getMasterName(String moduleType) {
        return StaticProfinetCCAConfigProvider.getInstance().getConfig(moduleType).getMasterName();
    }

    /**
     * @param moduleType
     * @return String master description
     */
    public static String getMasterDescription(String moduleType) {
        return StaticProfinetCCAConfigProvider.getInstance().getConfig(moduleType).getMasterDescription();
    }

    /**
     * @param moduleType
     * @return String comm direction
     */
    public static String getCommDirection(String moduleType) {
        return StaticProfinetCCAConfigProvider.getInstance().getConfig(moduleType).getCommDirection();
    }

    /**
     * @param moduleType
     * @return String data access
     */
    public static String getDataAccess(String moduleType) {
        return StaticProfinetCCAConfigProvider.getInstance().getConfig(moduleType).getDataAccess();
    }

    /**
     * @param moduleType
     * @return AIfaceDataType
     */
    public static AIfaceDataType getDatatype(String moduleType) {
        // The YAML's datatype string is turned into an AIfaceDataType by DatatypeUtilities.
        String dataType = StaticProfinetCCAConfigProvider.getInstance().getConfig(moduleType).getDatatype();
        return DatatypeUtilities.getDatatypeForString(dataType);
    }


    /**
     * @param moduleType
     * @return String datatype description
     */
    public static String getDatatypeString(String moduleType) {
        // This is taken from the slave description, not from the datatype field. It is the text
        // between the first and second colon, trimmed, so "x : y" gives "y" and "a:b:c" gives "b".
        // A description without a colon throws ArrayIndexOutOfBoundsException.
        return getSlaveDescription(moduleType).split(":")[1].trim();
    }

    /**
     * @param moduleType
     * @return is array or not
     */
    public static boolean isArray(String moduleType) {
        return StaticProfinetCCAConfigProvider.getInstance().getConfig(moduleType).isArray();
    }

    /**
     * @param moduleType
     * @return array size
     */
    public static int getArraySize(String moduleType) {
        return StaticProfinetCCAConfigProvider.getInstance().getConfig(moduleType).getArraySize();
    }

    /**
     * @param moduleType
     * @return byte size
     */
    public static int getByteSize(String moduleType) {
        return StaticProfinetCCAConfigProvider.getInstance().getConfig(moduleType).getByteSize();
    }
}
