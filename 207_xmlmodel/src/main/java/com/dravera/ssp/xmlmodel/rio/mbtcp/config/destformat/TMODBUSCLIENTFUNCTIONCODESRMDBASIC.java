/*
 * Gives the function code its own XML type name while inheriting every field and accessor of
 * INT8UST unchanged; it adds no members.
 */
package com.dravera.ssp.xmlmodel.rio.mbtcp.config.destformat;

import com.dravera.ssp.xmlmodel.core.basictypes.INT8UST;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TMODBUS_CLIENT_FUNCTION_CODES_RMD_BASIC")
@SuppressWarnings("all")
public class TMODBUSCLIENTFUNCTIONCODESRMDBASIC
    extends INT8UST
{


}
