/*
 * Gives the schema type TIP_ADDRESS_RM_BASIC its own Java class, keeping StringDC's mapping
 * unchanged.
 */
package com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config;

import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Declares no fields, and no address format is checked here.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TIP_ADDRESS_RM_BASIC")
public class TIPADDRESSRMBASIC
    extends StringDC
{


}
