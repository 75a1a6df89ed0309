package com.dravera.pas.network.online.runtimeinterface;

import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The <code>DeviceKeyUtil</code> Contains utilities and helper methods to assist
 * with other DeviceKey classes.
 */
public class DeviceKeyUtil {
    public static final String DEVICEKEYFIRST4 = "XXXX";
    /**
     * Exactly four uppercase hex digits. Lowercase is rejected.
     */
    public static final String DEVICEKEYLAST4PATTERN = "[A-F0-9][A-F0-9][A-F0-9][A-F0-9]"; 
    public static final String DEVICEKEYRUNTIMEPATTERN = DEVICEKEYFIRST4 + DEVICEKEYLAST4PATTERN;
    public static final String DEVICEKEYPASFORMAT = "XXXX_%s";
    
    /**
     * Return true if the device key is supported for this device type.
     * 
     * @param orderNumber
     * @param deviceReleaseNumber
     * @return whether the device key is supported
     */
    public static boolean isDeviceKeySupported(String orderNumber, int deviceReleaseNumber) {
        boolean deviceKeyIsSupported = false;
        IDDFService ddfService = PASServicePlugin.getPASService(IDDFService.class);
        deviceKeyIsSupported = ddfService.isBindToPoolSupportedByDeviceManagerEntity(orderNumber, deviceReleaseNumber);
        return deviceKeyIsSupported;
    }
    
    public static boolean isKeyValidRuntimeFormat(String runtimeFormatKey) {
        // Requires the whole string to match, for example "XXXX1A2F".
        return runtimeFormatKey.matches(DEVICEKEYRUNTIMEPATTERN);
    }
    
    public static String convertFromRuntimeToPasFormatKey(String runtimeFormatKey) {
        Pattern last4Pattern = Pattern.compile(DEVICEKEYLAST4PATTERN);
        Matcher last4Matcher = last4Pattern.matcher(runtimeFormatKey);
        // The result of find is unchecked. If the key has no four hex digits, group throws
        // IllegalStateException.
        last4Matcher.find(); 
        String last4Hex = last4Matcher.group(0);
        // The first run of four hex digits is used. "XXXX1A2F" becomes "XXXX_1A2F", but "ABCD1234"
        // would yield "XXXX_ABCD".
        return String.format(DEVICEKEYPASFORMAT, last4Hex);
    }
}
