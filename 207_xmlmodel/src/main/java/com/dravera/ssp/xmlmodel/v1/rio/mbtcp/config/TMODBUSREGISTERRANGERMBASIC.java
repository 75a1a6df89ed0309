package com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config;

import com.dravera.ssp.xmlmodel.core.basictypes.INT8UST;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Type that describes one range of registers for a Modbus TCP/UDP client.
 * 
 * <p>Java class for TMODBUS_REGISTER_RANGE_RM_BASIC complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="TMODBUS_REGISTER_RANGE_RM_BASIC">
 *   &lt;simpleContent>
 *     &lt;extension base="INT8U_ST">
 *     &lt;/extension>
 *   &lt;/simpleContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TMODBUS_REGISTER_RANGE_RM_BASIC")
public class TMODBUSREGISTERRANGERMBASIC
    extends INT8UST
{


}
