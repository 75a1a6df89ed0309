/*
 * Maps an XML document rooted at GPLConfig_CRC onto a three-level object tree through JAXB. The
 * root holds one project checksum and a wrapper list, and the list holds repeated entries that
 * each pair a name with a checksum. Field access means JAXB reads and writes the fields directly,
 * so the getters and setters are for application code only. Each of the three levels carries its
 * own required fsst attribute, and propOrder fixes the order in which child elements are written.
 */
package com.dravera.ssp.xmlmodel.gpl.config.crc;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Root element GPLConfig_CRC holding the project checksum and the list of device project checksums.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "fsProjectChecksum",
    "deviceProjectChecksumList"
})
@XmlRootElement(name = "GPLConfig_CRC")
public class GPLConfigCRC {

    @XmlElement(name = "FS_Project_Checksum", required = true)
    protected INT32UDC fsProjectChecksum;
    // Wrapper element; the repeated checksum entries live inside it rather than directly under the
    // root.
    @XmlElement(name = "Device_Project_Checksum_List", required = true)
    protected GPLConfigCRC.DeviceProjectChecksumList deviceProjectChecksumList;
    @XmlAttribute(required = true)
    protected String fsst;
    // Being a primitive, chid reads as 0 until set and cannot show absence, unlike the object
    // fields, which stay null.
    @XmlAttribute(required = true)
    protected long chid;


    public INT32UDC getFSProjectChecksum() {
        return fsProjectChecksum;
    }


    public void setFSProjectChecksum(INT32UDC value) {
        this.fsProjectChecksum = value;
    }


    public DeviceProjectChecksumList getDeviceProjectChecksumList() {
        return deviceProjectChecksumList;
    }


    public void setDeviceProjectChecksumList(DeviceProjectChecksumList value) {
        this.deviceProjectChecksumList = value;
    }


    public String getFsst() {
        return fsst;
    }


    public void setFsst(String value) {
        this.fsst = value;
    }


    public long getChid() {
        return chid;
    }


    public void setChid(long value) {
        this.chid = value;
    }

    // Holds the per-device entries; it exposes no list setter, so entries are added through the
    // getter.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "tGatewayConfigCRC"
    })
    public static class DeviceProjectChecksumList {

        // Each tGatewayConfig_CRC child element becomes one item here, kept in document order.
        @XmlElement(name = "tGatewayConfig_CRC", required = true)
        protected List<GPLConfigCRC.DeviceProjectChecksumList.TGatewayConfigCRC> tGatewayConfigCRC;
        @XmlAttribute(required = true)
        protected String fsst;


        // Creates an empty list on first call, so this never returns null; callers add or remove
        // entries on the returned list itself, which is the object JAXB marshals.
        public List<GPLConfigCRC.DeviceProjectChecksumList.TGatewayConfigCRC> getTGatewayConfigCRC() {
            if (tGatewayConfigCRC == null) {
                tGatewayConfigCRC = new ArrayList<GPLConfigCRC.DeviceProjectChecksumList.TGatewayConfigCRC>();
            }
            return this.tGatewayConfigCRC;
        }


        public String getFsst() {
            return fsst;
        }


        public void setFsst(String value) {
            this.fsst = value;
        }

        // One device entry: the checksum's name element is written first, then its checksum value.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "fqnOfChecksum",
            "fsDeviceProjectChecksum"
        })
        public static class TGatewayConfigCRC {

            @XmlElement(name = "FQN_of_Checksum", required = true)
            protected StringDC fqnOfChecksum;
            @XmlElement(name = "FS_Device_Project_Checksum", required = true)
            protected INT32UDC fsDeviceProjectChecksum;
            @XmlAttribute(required = true)
            protected String fsst;


            public StringDC getFQNOfChecksum() {
                return fqnOfChecksum;
            }


            public void setFQNOfChecksum(StringDC value) {
                this.fqnOfChecksum = value;
            }


            public INT32UDC getFSDeviceProjectChecksum() {
                return fsDeviceProjectChecksum;
            }


            public void setFSDeviceProjectChecksum(INT32UDC value) {
                this.fsDeviceProjectChecksum = value;
            }


            public String getFsst() {
                return fsst;
            }


            public void setFsst(String value) {
                this.fsst = value;
            }

        }

    }

}
