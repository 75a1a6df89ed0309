/*
 * Gives the schema type TMODBUS_CLIENT_FUNCTION_CODES_RM_BASIC its own Java class over INT8UST's
 * mapping.
 */
package com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config;

import com.dravera.ssp.xmlmodel.core.basictypes.INT8UST;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Declares no fields, so this class does not limit which function codes are allowed.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TMODBUS_CLIENT_FUNCTION_CODES_RM_BASIC")
public class TMODBUSCLIENTFUNCTIONCODESRMBASIC
    extends INT8UST
{


}
