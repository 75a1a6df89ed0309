package com.dravera.ssp.xmlmodel.v2.opc.gns;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * How a member may be written: read only, or controllable when single channel.
 */
@XmlType(name = "WriteMode")
@XmlEnum
public enum WriteMode {

    READ_ONLY,
    CONTROL_IF_ST
}
