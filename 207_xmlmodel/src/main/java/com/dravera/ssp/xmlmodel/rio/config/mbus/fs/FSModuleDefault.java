package com.dravera.ssp.xmlmodel.rio.config.mbus.fs;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for FSModuleDefault complex type.
 *
 */
@XmlAccessorType( XmlAccessType.FIELD )
@XmlType( name = "FSModuleDefault", propOrder = { "u16ModuleNumber", "atChannel" } )
public class FSModuleDefault
{
    // u16ModuleNumber is written before atChannel. A null value is left out of the output,
    // required flag or not.
    @XmlElement( required = true )
    protected com.dravera.ssp.xmlmodel.core.basictypes.INT16UFS u16ModuleNumber;
    // atChannel is marked required, yet the field starts null and nothing here rejects an empty
    // list. An empty list writes no atChannel elements. Keeping it non-empty is up to the caller
    // when a schema-valid document is needed.
    @XmlElement( required = true )
    protected List<FSChannelDefault> atChannel;
    @XmlAttribute( required = true )
    protected String fsst;

    /**
     * Gets the value of the u16ModuleNumber property.
     *
     * @return possible object is {@link com.dravera.ssp.xmlmodel.core.basictypes.INT16UFS }
     */
    public com.dravera.ssp.xmlmodel.core.basictypes.INT16UFS getU16ModuleNumber()
    {
        return u16ModuleNumber;
    }

    /**
     * Sets the value of the u16ModuleNumber property.
     *
     * @param value allowed object is {@link com.dravera.ssp.xmlmodel.core.basictypes.INT16UFS }
     */
    public void setU16ModuleNumber( com.dravera.ssp.xmlmodel.core.basictypes.INT16UFS value )
    {
        this.u16ModuleNumber = value;
    }

    /**
     * Gets the value of the atChannel property.
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make
     * to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method
     * for the atChannel property.
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getAtChannel().add( newItem );
     * </pre>
     * <p>
     * Objects of the following type(s) are allowed in the list {@link FSChannelDefault }
     *
     */
    public List<FSChannelDefault> getAtChannel()
    {
        // Creating the list on first call means the getter never returns null. The returned list
        // is the one marshalled.
        if( atChannel == null )
        {
            atChannel = new ArrayList<FSChannelDefault>();
        }
        return this.atChannel;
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
