package com.dravera.ssp.xmlmodel.rio.config.mbus.st;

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
 */
@XmlAccessorType( XmlAccessType.FIELD )
@XmlType( name = "", propOrder = { "u32STCycleTime", "u8NoOutputBytes", "u8NoInputBytes", "u16NoAnalogueOutputBytes",
    "u16NoAnalogueInputBytes", "u8NoModules", "u8NoSTAnalogInputModules", "tAnalogueDefaults" } )
@XmlRootElement( name = "RIO_MBUS_ST_CONTENT" )
public class RIOMBUSSTCONTENT
{
    // With FIELD access JAXB reads and writes the fields directly, so the getters and setters
    // below are bypassed during marshalling and parsing. A check added to a setter would not run
    // on parsed input. propOrder fixes element order in the output and must name every element
    // field. If a field is renamed without updating it, JAXB rejects the class when the context is
    // created. chid and fsst are attributes and so are not listed there. required=true only shapes
    // the schema. Setters accept null, and without schema validation a missing element leaves its
    // field null after parsing.
    @XmlElement( required = true )
    protected com.dravera.ssp.xmlmodel.core.basictypes.INT32UST u32STCycleTime;

    @XmlElement( required = true )
    protected com.dravera.ssp.xmlmodel.core.basictypes.INT8UST u8NoOutputBytes;

    @XmlElement( required = true )
    protected com.dravera.ssp.xmlmodel.core.basictypes.INT8UST u8NoInputBytes;

    @XmlElement( required = true )
    protected com.dravera.ssp.xmlmodel.core.basictypes.INT16UST u16NoAnalogueOutputBytes;

    @XmlElement( required = true )
    protected com.dravera.ssp.xmlmodel.core.basictypes.INT16UST u16NoAnalogueInputBytes;

    @XmlElement( required = true )
    protected com.dravera.ssp.xmlmodel.core.basictypes.INT8UST u8NoModules;

    @XmlElement( required = true )
    protected com.dravera.ssp.xmlmodel.core.basictypes.INT8UST u8NoSTAnalogInputModules;

    // tAnalogueDefaults is last in propOrder, so its nested module and channel defaults are
    // written after all the count fields.
    @XmlElement( required = true )
    protected STDefaultValues tAnalogueDefaults;

    // chid is a primitive long. An absent attribute on parse leaves it at 0, which cannot be told
    // apart from an explicit 0. It is always written, 0 included.
    @XmlAttribute( required = true )
    protected long chid;

    // fsst may still be null despite required=true. A null value is left out of the output.
    @XmlAttribute( required = true )
    protected String fsst;

    /**
     * Gets the value of the u32STCycleTime property.
     *
     * @return possible object is {@link com.dravera.ssp.xmlmodel.core.basictypes.INT32UST }
     */
    public com.dravera.ssp.xmlmodel.core.basictypes.INT32UST getU32STCycleTime()
    {
        return u32STCycleTime;
    }

    /**
     * Sets the value of the u32STCycleTime property.
     *
     * @param value allowed object is {@link com.dravera.ssp.xmlmodel.core.basictypes.INT32UST }
     */
    public void setU32STCycleTime( com.dravera.ssp.xmlmodel.core.basictypes.INT32UST value )
    {
        this.u32STCycleTime = value;
    }

    /**
     * Gets the value of the u8NoOutputBytes property.
     *
     * @return possible object is {@link com.dravera.ssp.xmlmodel.core.basictypes.INT8UST }
     */
    public com.dravera.ssp.xmlmodel.core.basictypes.INT8UST getU8NoOutputBytes()
    {
        return u8NoOutputBytes;
    }

    /**
     * Sets the value of the u8NoOutputBytes property.
     *
     * @param value allowed object is {@link com.dravera.ssp.xmlmodel.core.basictypes.INT8UST }
     */
    public void setU8NoOutputBytes( com.dravera.ssp.xmlmodel.core.basictypes.INT8UST value )
    {
        this.u8NoOutputBytes = value;
    }

    /**
     * Gets the value of the u8NoInputBytes property.
     *
     * @return possible object is {@link com.dravera.ssp.xmlmodel.core.basictypes.INT8UST }
     */
    public com.dravera.ssp.xmlmodel.core.basictypes.INT8UST getU8NoInputBytes()
    {
        return u8NoInputBytes;
    }

    /**
     * Sets the value of the u8NoInputBytes property.
     *
     * @param value allowed object is {@link com.dravera.ssp.xmlmodel.core.basictypes.INT8UST }
     */
    public void setU8NoInputBytes( com.dravera.ssp.xmlmodel.core.basictypes.INT8UST value )
    {
        this.u8NoInputBytes = value;
    }

    /**
     * Gets the value of the u16NoAnalogueOutputBytes property.
     *
     * @return possible object is {@link com.dravera.ssp.xmlmodel.core.basictypes.INT16UST }
     */
    public com.dravera.ssp.xmlmodel.core.basictypes.INT16UST getU16NoAnalogueOutputBytes()
    {
        return u16NoAnalogueOutputBytes;
    }

    /**
     * Sets the value of the u16NoAnalogueOutputBytes property.
     *
     * @param value allowed object is {@link com.dravera.ssp.xmlmodel.core.basictypes.INT16UST }
     */
    public void setU16NoAnalogueOutputBytes( com.dravera.ssp.xmlmodel.core.basictypes.INT16UST value )
    {
        this.u16NoAnalogueOutputBytes = value;
    }

    /**
     * Gets the value of the u16NoAnalogueInputBytes property.
     *
     * @return possible object is {@link com.dravera.ssp.xmlmodel.core.basictypes.INT16UST }
     */
    public com.dravera.ssp.xmlmodel.core.basictypes.INT16UST getU16NoAnalogueInputBytes()
    {
        return u16NoAnalogueInputBytes;
    }

    /**
     * Sets the value of the u16NoAnalogueInputBytes property.
     *
     * @param value allowed object is {@link com.dravera.ssp.xmlmodel.core.basictypes.INT16UST }
     */
    public void setU16NoAnalogueInputBytes( com.dravera.ssp.xmlmodel.core.basictypes.INT16UST value )
    {
        this.u16NoAnalogueInputBytes = value;
    }

    /**
     * Gets the value of the u8NoModules property.
     *
     * @return possible object is {@link com.dravera.ssp.xmlmodel.core.basictypes.INT8UST }
     */
    public com.dravera.ssp.xmlmodel.core.basictypes.INT8UST getU8NoModules()
    {
        return u8NoModules;
    }

    /**
     * Sets the value of the u8NoModules property.
     *
     * @param value allowed object is {@link com.dravera.ssp.xmlmodel.core.basictypes.INT8UST }
     */
    public void setU8NoModules( com.dravera.ssp.xmlmodel.core.basictypes.INT8UST value )
    {
        this.u8NoModules = value;
    }

    /**
     * Gets the value of the u8NoSTAnalogInputModules property.
     *
     * @return possible object is {@link com.dravera.ssp.xmlmodel.core.basictypes.INT8UST }
     */
    public com.dravera.ssp.xmlmodel.core.basictypes.INT8UST getU8NoSTAnalogInputModules()
    {
        return u8NoSTAnalogInputModules;
    }

    /**
     * Sets the value of the u8NoSTAnalogInputModules property.
     *
     * @param value allowed object is {@link com.dravera.ssp.xmlmodel.core.basictypes.INT8UST }
     */
    public void setU8NoSTAnalogInputModules( com.dravera.ssp.xmlmodel.core.basictypes.INT8UST value )
    {
        this.u8NoSTAnalogInputModules = value;
    }

    /**
     * Gets the value of the tAnalogueDefaults property.
     *
     * @return possible object is {@link STDefaultValues }
     */
    public STDefaultValues getTAnalogueDefaults()
    {
        return tAnalogueDefaults;
    }

    /**
     * Sets the value of the tAnalogueDefaults property.
     *
     * @param value allowed object is {@link STDefaultValues }
     */
    public void setTAnalogueDefaults( STDefaultValues value )
    {
        this.tAnalogueDefaults = value;
    }

    /**
     * Gets the value of the chid property.
     *
     */
    public long getChid()
    {
        return chid;
    }

    /**
     * Sets the value of the chid property.
     *
     */
    public void setChid( long value )
    {
        this.chid = value;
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
