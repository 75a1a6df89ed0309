package com.dravera.ssp.xmlmodel.rio.mbtcp.config;

import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for TCOMMUNICATION_DIRECTION_RM_BASIC complex type.
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;complexType name="TCOMMUNICATION_DIRECTION_RM_BASIC">
 *   &lt;simpleContent>
 *     &lt;restriction base="stringDC">
 *     &lt;/restriction>
 *   &lt;/simpleContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TCOMMUNICATION_DIRECTION_RM_BASIC")
public class TCOMMUNICATIONDIRECTIONRMBASIC extends StringDC {

}
