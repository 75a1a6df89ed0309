package com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config;

import com.dravera.ssp.xmlmodel.core.basictypes.INT8UST;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Modbus client function code.
 * 
 * <p>Java class for TMODBUS_CLIENT_FUNCTION_CODES_RM_BASIC complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TMODBUS_CLIENT_FUNCTION_CODES_RM_BASIC")
public class TMODBUSCLIENTFUNCTIONCODESRMBASIC
    extends INT8UST
{


}
