package com.dravera.pas.services.core.ddfservice.model.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for PlatformSpecificPartType complex type. A DDF file names the concrete platform with
 * xsi:type, e.g. xsi:type="PSS4000Product".
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PlatformSpecificPartType")
@XmlSeeAlso({ PSS4000Product.class })
public abstract class PlatformSpecificPartType {

}
