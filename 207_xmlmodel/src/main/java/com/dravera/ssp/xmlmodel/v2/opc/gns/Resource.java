package com.dravera.ssp.xmlmodel.v2.opc.gns;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * Which channel resource a member belongs to: fail-safe or single channel.
 */
@XmlType(name = "Resource")
@XmlEnum
public enum Resource {

    FS,
    ST
}
