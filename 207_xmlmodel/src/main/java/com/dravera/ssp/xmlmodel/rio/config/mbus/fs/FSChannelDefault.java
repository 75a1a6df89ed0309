package com.dravera.ssp.xmlmodel.rio.config.mbus.fs;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for FSChannelDefault complex type.
 *
 */
@XmlAccessorType( XmlAccessType.FIELD )
@XmlType( name = "FSChannelDefault", propOrder = { "atStatus", "atPII", "atControl", "atPIO" } )
public class FSChannelDefault
{
    // None of the four lists has a setter or a required flag, and each stays null until its getter
    // or parsing fills it. A null list and an empty one marshal the same way, with no elements.
    // Output order is always atStatus, atPII, atControl, atPIO, whatever order items were added
    // in.
    protected List<FSDataUnion> atStatus;
    protected List<FSDataUnion> atPII;
    protected List<FSDataUnion> atControl;
    protected List<FSDataUnion> atPIO;
    // fsst may be null despite required=true. A null value is left out of the output.
    @XmlAttribute( required = true )
    protected String fsst;

    /**
     * Gets the value of the atStatus property.
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make
     * to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method
     * for the atStatus property.
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getAtStatus().add( newItem );
     * </pre>
     * <p>
     * Objects of the following type(s) are allowed in the list {@link FSDataUnion }
     *
     */
    public List<FSDataUnion> getAtStatus()
    {
        // Because the list is created on first access, the getter never returns null. Items added
        // to the returned list are the ones marshalled.
        if( atStatus == null )
        {
            atStatus = new ArrayList<FSDataUnion>();
        }
        return this.atStatus;
    }

    /**
     * Gets the value of the atPII property.
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make
     * to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method
     * for the atPII property.
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getAtPII().add( newItem );
     * </pre>
     * <p>
     * Objects of the following type(s) are allowed in the list {@link FSDataUnion }
     *
     */
    public List<FSDataUnion> getAtPII()
    {
        if( atPII == null )
        {
            atPII = new ArrayList<FSDataUnion>();
        }
        return this.atPII;
    }

    /**
     * Gets the value of the atControl property.
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make
     * to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method
     * for the atControl property.
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getAtControl().add( newItem );
     * </pre>
     * <p>
     * Objects of the following type(s) are allowed in the list {@link FSDataUnion }
     *
     */
    public List<FSDataUnion> getAtControl()
    {
        if( atControl == null )
        {
            atControl = new ArrayList<FSDataUnion>();
        }
        return this.atControl;
    }

    /**
     * Gets the value of the atPIO property.
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make
     * to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method
     * for the atPIO property.
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getAtPIO().add( newItem );
     * </pre>
     * <p>
     * Objects of the following type(s) are allowed in the list {@link FSDataUnion }
     *
     */
    public List<FSDataUnion> getAtPIO()
    {
        if( atPIO == null )
        {
            atPIO = new ArrayList<FSDataUnion>();
        }
        return this.atPIO;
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
