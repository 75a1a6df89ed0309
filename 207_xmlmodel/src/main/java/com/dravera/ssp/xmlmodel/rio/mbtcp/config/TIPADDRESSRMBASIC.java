package com.dravera.ssp.xmlmodel.rio.mbtcp.config;

import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The class for declaring the IP address
 * 
 * <p>Java-Klasse für TIP_ADDRESS_RM_BASIC complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TIP_ADDRESS_RM_BASIC")
public class TIPADDRESSRMBASIC
	extends StringDC
{


}
