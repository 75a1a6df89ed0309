package com.dravera.ssp.xmlmodel.rpl.transform.iodata;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

// Storage class of a variable, as the compiler's StorageClassEnum names it.
@XmlType(name = "storagesclass")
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
