package com.dravera.ssp.xmlmodel.rio.ethernetip.config;

import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for EIP_OUTPUT_MODULE_NAME complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EIP_OUTPUT_MODULE_NAME")
public class EIPOUTPUTMODULENAME
    extends StringDC
{


}
