package com.dravera.ssp.xmlmodel.dsv.config.drttable;

import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * <p>The ids of the diagnostic runtimes (DRT) of a device, in order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"drt"})
@XmlRootElement(name = "DSV_TableDRT")
public class DSVTableDRT {

    @XmlElement(name = "DRT")
    protected List<SSPIDTypeDC> drt;

    public List<SSPIDTypeDC> getDRT() {
        if (drt == null) {
            drt = new ArrayList<SSPIDTypeDC>();
        }
        return this.drt;
    }

}
