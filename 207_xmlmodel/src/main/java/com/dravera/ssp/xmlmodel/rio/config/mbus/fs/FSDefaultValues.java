package com.dravera.ssp.xmlmodel.rio.config.mbus.fs;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for FSDefaultValues complex type.
 *
 */
@XmlAccessorType( XmlAccessType.FIELD )
@XmlType( name = "FSDefaultValues", propOrder = { "atModule" } )
public class FSDefaultValues
{
    // atModule has no required flag, so a null or empty list writes no atModule elements. On
    // parse, each module element is appended in document order.
    protected List<FSModuleDefault> atModule;
    @XmlAttribute( required = true )
    protected String fsst;

    /**
     * Gets the value of the atModule property.
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make
     * to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method
     * for the atModule property.
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getAtModule().add( newItem );
     * </pre>
     * <p>
     * Objects of the following type(s) are allowed in the list {@link FSModuleDefault }
     *
     */
    public List<FSModuleDefault> getAtModule()
    {
        // Creating the list on first call means the getter never returns null. The returned list
        // is the one marshalled.
        if( atModule == null )
        {
            atModule = new ArrayList<FSModuleDefault>();
        }
        return this.atModule;
    }

    /**
     * Gets the value of the fsst property.
     *
     * @return possible object is {@link String }
     */
    public String getFsst()
    {
        return fsst;
    }

    /**
     * Sets the value of the fsst property.
     *
     * @param value allowed object is {@link String }
     */
    public void setFsst( String value )
    {
        this.fsst = value;
    }

}
