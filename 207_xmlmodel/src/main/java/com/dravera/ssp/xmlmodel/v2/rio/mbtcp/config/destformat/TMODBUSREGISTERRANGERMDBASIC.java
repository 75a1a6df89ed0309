package com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.destformat;

import com.dravera.ssp.xmlmodel.core.basictypes.INT8UST;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Type for Modbus Register Range.
 * <p>
 * Java class for TMODBUS_REGISTER_RANGE_RMD_BASIC complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TMODBUS_REGISTER_RANGE_RMD_BASIC")
public class TMODBUSREGISTERRANGERMDBASIC
        extends INT8UST {

}
