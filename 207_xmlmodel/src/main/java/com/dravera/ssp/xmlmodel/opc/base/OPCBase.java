package com.dravera.ssp.xmlmodel.opc.base;

import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}SSPProjName"/>
 *         &lt;element ref="{}DeviceInfo"/>
 *       &lt;/sequence>
 *       &lt;attribute name="fsst" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"sspProjName", "deviceInfo"})
@XmlRootElement(name = "OPCBase")
public class OPCBase {

    // @XmlRootElement lets this class, unlike the other types here, be marshalled or unmarshalled
    // as a document whose root element is OPCBase. Children are written SSPProjName first, then
    // DeviceInfo, per propOrder.
    @XmlElement(name = "SSPProjName", required = true)
    protected StringDC sspProjName;
    @XmlElement(name = "DeviceInfo", required = true)
    protected DeviceInfo deviceInfo;
    // This fsst sits on the root element and is separate from the ones on DeviceInfo and each
    // Device. It is required but null until set.
    @XmlAttribute(required = true)
    protected String fsst;

    /**
     * Gets the value of the sspProjName property.
     *
     * @return possible object is {@link StringDC }
     *
     */
    public StringDC getSSPProjName() {
        return sspProjName;
    }

    /**
     * Sets the value of the sspProjName property.
     *
     * @param value allowed object is {@link StringDC }
     *
     */
    public void setSSPProjName(StringDC value) {
        this.sspProjName = value;
    }

    /**
     * Gets the value of the deviceInfo property.
     *
     * @return possible object is {@link DeviceInfo }
     *
     */
    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    /**
     * Sets the value of the deviceInfo property.
     *
     * @param value allowed object is {@link DeviceInfo }
     *
     */
    public void setDeviceInfo(DeviceInfo value) {
        this.deviceInfo = value;
    }

    /**
     * Gets the value of the fsst property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getFsst() {
        return fsst;
    }

    /**
     * Sets the value of the fsst property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setFsst(String value) {
        this.fsst = value;
    }

}
