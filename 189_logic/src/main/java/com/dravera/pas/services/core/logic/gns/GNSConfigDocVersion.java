/*
 * Maps document version strings to enum constants and works out which GNS configuration document
 * version a device supports. The device's order number and firmware release cycle number, the
 * entity name and a fixed document type are passed to the DDF service. The version string it
 * returns must equal one constant's string, or an exception is thrown.
 */
package com.dravera.pas.services.core.logic.gns;

import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;

public enum GNSConfigDocVersion {
    ZeroPointOne("0.1"), OnePointZero("1.0"), TwoPointZero("2.0");

    private String _version;
    public static final String OPC_GNS_CONFIG_DOC_TYPE = "ssp.platform.sw_domain::opc.gns.v1";

    private GNSConfigDocVersion(String name) {
        this._version = name;
    }

    public String getVersion() {
        return _version;
    }

    /**
     * Exact, case-sensitive comparison against each constant's string; unknown input, null
     * included, gives null.
     */
    public static GNSConfigDocVersion getForVersion(String version) {
        for (GNSConfigDocVersion v : GNSConfigDocVersion.values()) {
            if (v.getVersion().equals(version)) {
                return v;
            }
        }
        return null;
    }

    public static GNSConfigDocVersion getGNSConfigDocVersion(PilzDevice device, String entityName) {
        // The order number becomes its decimal text, so 12345 turns into "12345".
        String deviceOrderNo = Long.valueOf(device.getDeviceOrderNumber()).toString();
        int deviceReleaseNumber = (int) device.getFirmwareInformation().getReleaseCycleNumber();
        IDDFService ddfService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName());
        String version = ddfService.getDocumentConverterVersion(deviceOrderNo, deviceReleaseNumber, entityName,
                GNSConfigDocVersion.OPC_GNS_CONFIG_DOC_TYPE);
        GNSConfigDocVersion configDocVersion = GNSConfigDocVersion.getForVersion(version);
        // A null version from the service also ends up here.
        if (null == configDocVersion) {
            throw new IllegalArgumentException("The GNS Config Document version could not be derived / unexpected document version found in the DDF entity.");
        }
        return configDocVersion;
    }
}
