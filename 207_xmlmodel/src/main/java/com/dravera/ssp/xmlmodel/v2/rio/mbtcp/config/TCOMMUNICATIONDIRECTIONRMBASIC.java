/*
 * Gives the schema type TCOMMUNICATION_DIRECTION_RM_BASIC its own Java class, keeping StringDC's
 * mapping unchanged.
 */
package com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config;

import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Declares no fields, so every value rule comes from StringDC.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TCOMMUNICATION_DIRECTION_RM_BASIC")
public class TCOMMUNICATIONDIRECTIONRMBASIC
    extends StringDC
{


}
