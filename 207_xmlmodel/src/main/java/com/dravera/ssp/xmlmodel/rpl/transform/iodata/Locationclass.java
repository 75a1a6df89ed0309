package com.dravera.ssp.xmlmodel.rpl.transform.iodata;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

// I/O location of a variable, as the compiler's LocationTypeEnum names it.
@XmlType(name = "locationclass")
@XmlEnum
public enum Locationclass {

    UNSPECIFIED_LOCATION,

    INPUT_LOCATION,

    OUTPUT_LOCATION,

    MEMORY_LOCATION;

}
