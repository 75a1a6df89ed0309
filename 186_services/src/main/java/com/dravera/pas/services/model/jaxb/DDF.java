package com.dravera.pas.services.model.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for DDF complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="DDF">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}GeneralDeviceInfo"/>
 *         &lt;element ref="{}SystemEntityList"/>
 *         &lt;element ref="{}SFWComponentList"/>
 *         &lt;element ref="{}SHA256"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DDF", propOrder = {
        "generalDeviceInfo",
        "systemEntityList",
        "sfwComponentList",
        "sha256"
})
public class DDF {

    // The four children are written in the order fixed by propOrder. Each is required by the
    // schema, but without schema validation a missing one unmarshals as null.
    @XmlElement(name = "GeneralDeviceInfo", required = true)
    protected GeneralDeviceInfo generalDeviceInfo;
    @XmlElement(name = "SystemEntityList", required = true)
    protected SystemEntityList systemEntityList;
    // The getter is named getSFWComponentList, but with field access the XML name comes only from
    // this annotation.
    @XmlElement(name = "SFWComponentList", required = true)
    protected SFWComponentList sfwComponentList;
    // SHA256 is kept as the text read from the document. This class neither computes it nor checks
    // it against the other content.
    @XmlElement(name = "SHA256", required = true)
    protected String sha256;

    /**
     * Gets the value of the generalDeviceInfo property.
     */
    public GeneralDeviceInfo getGeneralDeviceInfo() {
        return generalDeviceInfo;
    }

    /**
     * Sets the value of the generalDeviceInfo property.
     */
    public void setGeneralDeviceInfo(GeneralDeviceInfo value) {
        this.generalDeviceInfo = value;
    }

    /**
     * Gets the value of the systemEntityList property.
     */
    public SystemEntityList getSystemEntityList() {
        return systemEntityList;
    }

    /**
     * Sets the value of the systemEntityList property.
     */
    public void setSystemEntityList(SystemEntityList value) {
        this.systemEntityList = value;
    }

    /**
     * Gets the value of the sfwComponentList property.
     */
    public SFWComponentList getSFWComponentList() {
        return sfwComponentList;
    }

    /**
     * Sets the value of the sfwComponentList property.
     */
    public void setSFWComponentList(SFWComponentList value) {
        this.sfwComponentList = value;
    }

    /**
     * Gets the value of the sha256 property.
     */
    public String getSHA256() {
        return sha256;
    }

    /**
     * Sets the value of the sha256 property.
     */
    public void setSHA256(String value) {
        this.sha256 = value;
    }

}
