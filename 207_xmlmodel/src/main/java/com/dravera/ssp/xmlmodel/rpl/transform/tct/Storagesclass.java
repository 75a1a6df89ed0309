package com.dravera.ssp.xmlmodel.rpl.transform.tct;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

// Storage class of a variable, as the compiler's StorageClassEnum names it.
@XmlType(name = "Storagesclass")
@XmlEnum
public enum Storagesclass {

    UNDEFINED,

    RAM,

    NON_RETAIN,

    RETAIN,

    PERSISTENT,

    RETAIN_PERSISTENT,

    CONSTANT;

}
