package com.dravera.pas.services.core.ddfservice.model.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for DocConverterInfoType complex type: the converter of one document type. A
 * ChannelId limits the entry to that channel; without one it serves every channel. Schema and Package
 * name the converter's XML schema and its model package, where the converter has them.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DocConverterInfoType", propOrder = { "documentType", "documentVersion",
    "converterName", "channelId", "schema", "converterPackage" })
public class DocConverterInfoType {

  @XmlElement(name = "DocumentType", required = true)
  protected String documentType;
  @XmlElement(name = "DocumentVersion", required = true)
  protected String documentVersion;
  @XmlElement(name = "ConverterName", required = true)
  protected String converterName;
  @XmlElement(name = "ChannelId")
  protected String channelId;
  @XmlElement(name = "Schema")
  protected String schema;
  @XmlElement(name = "Package")
  protected String converterPackage;

  public String getDocumentType() {
    return documentType;
  }

  public String getDocumentVersion() {
    return documentVersion;
  }

  public String getConverterName() {
    return converterName;
  }

  /**
   * Gets the value of the channelId property; null when the entry serves every channel.
   * 
   */
  public String getChannelId() {
    return channelId;
  }

  public String getSchema() {
    return schema;
  }

  public String getConverterPackage() {
    return converterPackage;
  }

}
