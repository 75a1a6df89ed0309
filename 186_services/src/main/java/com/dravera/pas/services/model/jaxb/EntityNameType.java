/*
 * Maps entity type names between Java constants and the XML text JAXB reads and writes. Each
 * constant keeps its exact XML string, and fromValue finds a constant by comparing against those
 * strings.
 */
package com.dravera.pas.services.model.jaxb;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;

/**
 * Name of the system entity type.
 */
@XmlEnum
public enum EntityNameType {
    NWM_SNET("NWM_SNET"),
    NWM_ICC("NWM_ICC"),
    PROJECT_SERVER("PROJECT_SERVER"),
    RUNTIME("RUNTIME"),
    GATEWAY("GATEWAY"),
    DIAGNOSTICRT("DIAGNOSTICRT"),
    DIAGNOSTICSRV("DIAGNOSTICSRV"),
    /**
     * The XML text contains dots and colons, which a Java constant name cannot hold, so the
     * annotation supplies the text JAXB uses instead of the constant's name.
     */
    @XmlEnumValue("ssp.platform.entity::rio:mbus")
    SSP_PLATFORM_ENTITY_RIO_MBUS("ssp.platform.entity::rio:mbus"),
    MBTCP("MBTCP"),
    PBUS("PBUS"),
    OPCSERVER("OPCSERVER"),
    @XmlEnumValue("ssp.platform.entity::rio:simu:st")
    SSP_PLATFORM_ENTITY_RIO_SIMU_ST("ssp.platform.entity::rio:simu:st"),
    @XmlEnumValue("ssp.platform.entity::rio:simu:fs")
    SSP_PLATFORM_ENTITY_RIO_SIMU_FS("ssp.platform.entity::rio:simu:fs"),
    @XmlEnumValue("ssp.platform.entity::visu")
    VISU("ssp.platform.entity::visu");
    private final String value;

    EntityNameType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static EntityNameType fromValue(String v) {
        for (EntityNameType c: EntityNameType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // No constant matched. A null argument also lands here, since equals(null) is false for
        // every constant.
        throw new IllegalArgumentException(v);
    }

}
