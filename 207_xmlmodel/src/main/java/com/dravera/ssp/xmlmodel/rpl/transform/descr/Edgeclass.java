package com.dravera.ssp.xmlmodel.rpl.transform.descr;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

// Edge detection declared for an input variable, as the compiler's EdgeClassEnum names it.
@XmlType(name = "edgeclass")
@XmlEnum
public enum Edgeclass {

    NONE,

    RISING,

    FALLING;

}
