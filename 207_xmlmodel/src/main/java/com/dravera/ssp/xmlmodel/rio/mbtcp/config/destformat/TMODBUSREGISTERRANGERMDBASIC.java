/*
 * Gives the inherited INT8UST content its own schema type name; it declares no fields, so its XML
 * shape is wholly that of INT8UST.
 */
package com.dravera.ssp.xmlmodel.rio.mbtcp.config.destformat;

import com.dravera.ssp.xmlmodel.core.basictypes.INT8UST;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TMODBUS_REGISTER_RANGE_RMD_BASIC")
public class TMODBUSREGISTERRANGERMDBASIC extends INT8UST {
}
