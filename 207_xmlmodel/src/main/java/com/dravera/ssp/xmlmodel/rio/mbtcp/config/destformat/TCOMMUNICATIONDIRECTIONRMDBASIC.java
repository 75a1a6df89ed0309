package com.dravera.ssp.xmlmodel.rio.mbtcp.config.destformat;

import com.dravera.ssp.xmlmodel.core.basictypes.INT8UST;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for TCOMMUNICATION_DIRECTION_RMD_BASIC complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="TCOMMUNICATION_DIRECTION_RMD_BASIC">
 *   &lt;simpleContent>
 *     &lt;extension base="{}INT8U_ST">
 *     &lt;/extension>
 *   &lt;/simpleContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TCOMMUNICATION_DIRECTION_RMD_BASIC")
public class TCOMMUNICATIONDIRECTIONRMDBASIC
  extends INT8UST
{


}
