package com.dravera.ssp.xmlmodel.v1.rio.config.mbus.adress;

import com.dravera.ssp.xmlmodel.core.basictypes.INT16UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UFS;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UST;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java-Klasse für anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"au16ReferenceModuleNumber","u32STCycleTime","u32FSCycleTime"})
@XmlRootElement(name="RIO_MBUS_ADRESS_CONTENT")
@SuppressWarnings("all")

public class RIOMBUSADRESSCONTENT{

    // Marked required, yet nothing here checks that the list has entries. The propOrder writes it
    // before both cycle-time elements.
    @XmlElement(required = true)
    protected List<INT16UDC> au16ReferenceModuleNumber;
    protected INT32UST u32STCycleTime;
    protected INT32UFS u32FSCycleTime;
    // This attribute is required, but the setter accepts null. A missing value is rejected only if
    // schema validation runs.
    @XmlAttribute(required = true)
    protected String fsst;

    /**
     * Gets the value of the au16ReferenceModuleNumber property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the au16ReferenceModuleNumber property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getAu16ReferenceModuleNumber().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link INT16UDC }
     * 
     * 
     */
   public List<INT16UDC> getAu16ReferenceModuleNumber() {
        // The list is created on first access, so the getter never returns null, and repeated
        // calls return the same list. Until then, the field itself stays null.
        if (au16ReferenceModuleNumber == null) {
            au16ReferenceModuleNumber = new ArrayList<INT16UDC>();
        }
        return this.au16ReferenceModuleNumber;
    }

   public INT32UST getU32STCycleTime() {
        return u32STCycleTime;
    }

  public void setU32STCycleTime(INT32UST value) {
        this.u32STCycleTime = value;
    }


   public INT32UFS getU32FSCycleTime() {
        return u32FSCycleTime;
    }
  
   public void setU32FSCycleTime(INT32UFS value) {
        this.u32FSCycleTime = value;
    }

     public String getFsst() {
        return fsst;
    }
  
   public void setFsst(String value) {
        this.fsst = value;
    }


}
