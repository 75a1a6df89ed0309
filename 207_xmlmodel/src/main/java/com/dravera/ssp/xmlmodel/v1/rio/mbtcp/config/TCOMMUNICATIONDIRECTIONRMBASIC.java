package com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config;

import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for TCOMMUNICATION_DIRECTION_RM_BASIC complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TCOMMUNICATION_DIRECTION_RM_BASIC")
public class TCOMMUNICATIONDIRECTIONRMBASIC extends StringDC {

}
