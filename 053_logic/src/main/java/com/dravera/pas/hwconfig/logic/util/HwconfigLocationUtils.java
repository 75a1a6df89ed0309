package com.dravera.pas.hwconfig.logic.util;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.hwconfig.model.Communication;
import com.dravera.pas.hwconfig.model.Input;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.Output;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;

/**
 * Common functions for the HW cfg location strings.
 */
@SuppressWarnings("boxing")
public final class HwconfigLocationUtils {

    /** The default text field */
    private static final String DEFAULT = "---"; //$NON-NLS-1$

    /** Constructor */
    private HwconfigLocationUtils() {
        // nothing to do
    }

    /**
     * @param d
     *            The device
     * @return The device text of the device, if it is not empty. If it is empty, the DDF is queried for the product
     *         type.
     */
    public static String getDeviceTextOrProductType(final Device d) {
        // Text that is only whitespace counts as empty and falls through to the DDF lookup. The
        // returned text is always trimmed.
        if ((d.getDeviceText() != null) && !d.getDeviceText().trim().isEmpty()) {
            return d.getDeviceText().trim();
        }

        // The product type is looked up by the device's order number and trimmed as well.
        IDDFService ddfService = PASServicePlugin.getPASService(IDDFService.class);
        return ddfService.getProductType(d.getOrderNo()).trim();
    }

    /**
     * @param m
     *            The Module
     * @return The name of the module, if it is not empty. Otherwise the module name from the meta data is returned
     */
    public static String getDeviceTextOrProductType(final Module m) {
        // Same rule as for devices: a blank name falls back to the module name from the meta data.
        if ((m.getDeviceName() != null) && !m.getDeviceName().trim().isEmpty()) {
            return m.getDeviceName().trim();
        }
        return m.getMetaData().getModuleName().trim();
    }

    /**
     * @param i
     *            The input
     * @return The device name of the input we need without leading or tailing whitespaces. If the name string is not
     *         valid, the default string is returned
     */
    public static String getDeviceName(final Input i) {
        return postProcessInfo(i.getDeviceName());
    }

    /**
     * @param s
     *            The output
     * @return The devices name of the output we need without leading or tailing whitespaces. If the name string is not
     *         valid, the default string is returned
     */
    public static String getDeviceName(final Output s) {
        return postProcessInfo(s.getDeviceName());
    }

    /**
     * @param c
     *            The communication module
     * @return The location description of the communication module we need without leading or tailing whitespaces. If
     *         the name string is not valid, the default string is returned
     */
    public static String getLocationDescription(final Communication c) {
        return postProcessInfo(c.getLocationDescription());
    }

    /**
     * @param s
     *            The output
     * @return The location description of the output we need without leading or tailing whitespaces. If the name string
     *         is not valid, the default string is returned
     */
    public static String getLocationDescription(final Output s) {
        return postProcessInfo(s.getLocationDescription());
    }

    /**
     * @param i
     *            The input
     * @return The location description of the input we need without leading or tailing whitespaces. If the name string
     *         is not valid, the default string is returned
     */
    public static String getLocationDescription(final Input i) {
        return postProcessInfo(i.getLocationDescription());
    }

    /**
     * @param m
     *            The module
     * @return The location description of the module we need without leading or tailing whitespaces. If the name string
     *         is not valid, the default string is returned
     */
    public static String getLocationDescription(final Module m) {
        return postProcessInfo(m.getLocationDescription());
    }

    /**
     * @param s
     *            The output
     * @return The equipment id of the output without leading or tailing whitespaces. If the equipment id string is not
     *         valid, the default string is returned
     */
    public static String getEquipmentId(final Output s) {
        return postProcessInfo(s.getEquipmentID());
    }

    /**
     * @param c
     *            The communication module
     * @return The equipment id of the communication module without leading or tailing whitespaces. If the equipment id
     *         string is not valid, the default string is returned
     */
    public static String getEquipmentId(final Communication c) {
        return postProcessInfo(c.getEquipmentID());
    }

    /**
     * @param i
     *            The input
     * @return The equipment id of the input without leading or tailing whitespaces. If the equipment id string is not
     *         valid, the default string is returned
     */
    public static String getEquipmentId(final Input i) {
        return postProcessInfo(i.getEquipmentID());
    }

    /**
     * @param m
     *            The module
     * @return The equipment id of the module without leading or tailing whitespaces. If the equipment id string is not
     *         valid, the default string is returned
     */
    public static String getEquipmentId(final Module m) {
        return postProcessInfo(m.getEquipmentID());
    }

    /**
     * @param orig
     *            The original string
     * @return If the original string is not valid, the default string is returned and if the original string is valid,
     *         the trimmed original string is returned
     */
    public static String postProcessInfo(final String orig) {
        // Null, empty and whitespace-only strings all map to the default "---". Any other value is
        // returned trimmed, for example "  X1 " gives "X1".
        if ((orig == null) || orig.trim().isEmpty()) {
            return DEFAULT;
        }
        return orig.trim();
    }

    /**
     * @param i
     *            The input
     * @return The part of the test pulse name after the first underscore, or the default string
     */
    public static String getTestPulse(final Input i) {

        // A null input gives the default instead of failing.
        if (i == null) {
            return DEFAULT; // Default value
        }

        String testPulse = i.getTestPulse().getName();

        // An empty test pulse name gives the default.
        if (!testPulse.isEmpty()) {
            // Only the text between the first and second underscore is returned. For example,
            // "T_1_A" gives "1", while "T1" or "T1_" gives the default, because split drops
            // trailing empty parts.
            String[] splittedText = testPulse.split("_"); //$NON-NLS-1$
            if (splittedText.length > 1) {
                return splittedText[1];
            }
        }
        return DEFAULT;
    }
}
