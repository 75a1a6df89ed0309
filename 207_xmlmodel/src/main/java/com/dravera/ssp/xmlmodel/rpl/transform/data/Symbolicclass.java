package com.dravera.ssp.xmlmodel.rpl.transform.data;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

// Declaration section of a variable, as the compiler's SymbolClassEnum names it.
@XmlType(name = "symbolicclass")
@XmlEnum
public enum Symbolicclass {

    UNDEFINED,

    LOCAL,

    TEMPORARY,

    INPUT,

    OUTPUT,

    IN_OUT,

    EXTERNAL,

    GLOBAL,

    GLOBAL_POU,

    GLOBAL_RES,

    RETURN_VALUE,

    SYSTEM,

    CONFIG,

    ACCESS;

}
