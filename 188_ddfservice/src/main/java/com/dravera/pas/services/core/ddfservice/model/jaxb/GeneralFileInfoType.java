package com.dravera.pas.services.core.ddfservice.model.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for GeneralFileInfoType complex type. No code reads its content, so its child elements are skipped
 * when a DDF file is unmarshalled.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GeneralFileInfoType")
public class GeneralFileInfoType {

}
