package com.dravera.ssp.xmlmodel.rio.config.mbus.st;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for STDataUnion complex type.
 *
 */
@XmlAccessorType( XmlAccessType.FIELD )
@XmlType( name = "STDataUnion", propOrder = { "u8NoOfData", "u8Data", "u16Data", "u32Data", "s8Data", "s16Data",
    "s32Data" } )
public class STDataUnion
{
    // Only u8NoOfData is marked required. The six data fields are optional, and nothing in this
    // class limits how many of them are set. Each non-null one is written after u8NoOfData in
    // propOrder order, and null ones are left out. On parse, a field whose element is absent stays
    // null, so callers must check for null before reading any data field.
    @XmlElement( required = true )
    protected com.dravera.ssp.xmlmodel.core.basictypes.INT8UST u8NoOfData;

    // Unsigned and signed fields of the same width are separate. For example, u8Data and s8Data
    // can both be set at once, and both are then written.
    protected com.dravera.ssp.xmlmodel.core.basictypes.INT8UST u8Data;

    protected com.dravera.ssp.xmlmodel.core.basictypes.INT16UST u16Data;

    protected com.dravera.ssp.xmlmodel.core.basictypes.INT32UST u32Data;

    protected com.dravera.ssp.xmlmodel.core.basictypes.INT8SST s8Data;

    protected com.dravera.ssp.xmlmodel.core.basictypes.INT16SST s16Data;

    protected com.dravera.ssp.xmlmodel.core.basictypes.INT32SST s32Data;

    // fsst may be null despite required=true. A null value is left out of the output.
    @XmlAttribute( required = true )
    protected String fsst;

    /**
     * Gets the value of the u8NoOfData property.
     *
     * @return possible object is {@link com.dravera.ssp.xmlmodel.core.basictypes.INT8UST }
     */
    public com.dravera.ssp.xmlmodel.core.basictypes.INT8UST getU8NoOfData()
    {
        return u8NoOfData;
    }

    /**
     * Sets the value of the u8NoOfData property.
     *
     * @param value allowed object is {@link com.dravera.ssp.xmlmodel.core.basictypes.INT8UST }
     */
    public void setU8NoOfData( com.dravera.ssp.xmlmodel.core.basictypes.INT8UST value )
    {
        this.u8NoOfData = value;
    }

    /**
     * Gets the value of the u8Data property.
     *
     * @return possible object is {@link com.dravera.ssp.xmlmodel.core.basictypes.INT8UST }
     */
    public com.dravera.ssp.xmlmodel.core.basictypes.INT8UST getU8Data()
    {
        return u8Data;
    }

    /**
     * Sets the value of the u8Data property.
     *
     * @param value allowed object is {@link com.dravera.ssp.xmlmodel.core.basictypes.INT8UST }
     */
    public void setU8Data( com.dravera.ssp.xmlmodel.core.basictypes.INT8UST value )
    {
        this.u8Data = value;
    }

    /**
     * Gets the value of the u16Data property.
     *
     * @return possible object is {@link com.dravera.ssp.xmlmodel.core.basictypes.INT16UST }
     */
    public com.dravera.ssp.xmlmodel.core.basictypes.INT16UST getU16Data()
    {
        return u16Data;
    }

    /**
     * Sets the value of the u16Data property.
     *
     * @param value allowed object is {@link com.dravera.ssp.xmlmodel.core.basictypes.INT16UST }
     */
    public void setU16Data( com.dravera.ssp.xmlmodel.core.basictypes.INT16UST value )
    {
        this.u16Data = value;
    }

    /**
     * Gets the value of the u32Data property.
     *
     * @return possible object is {@link com.dravera.ssp.xmlmodel.core.basictypes.INT32UST }
     */
    public com.dravera.ssp.xmlmodel.core.basictypes.INT32UST getU32Data()
    {
        return u32Data;
    }

    /**
     * Sets the value of the u32Data property.
     *
     * @param value allowed object is {@link com.dravera.ssp.xmlmodel.core.basictypes.INT32UST }
     */
    public void setU32Data( com.dravera.ssp.xmlmodel.core.basictypes.INT32UST value )
    {
        this.u32Data = value;
    }

    /**
     * Gets the value of the s8Data property.
     *
     * @return possible object is {@link com.dravera.ssp.xmlmodel.core.basictypes.INT8SST }
     */
    public com.dravera.ssp.xmlmodel.core.basictypes.INT8SST getS8Data()
    {
        return s8Data;
    }

    /**
     * Sets the value of the s8Data property.
     *
     * @param value allowed object is {@link com.dravera.ssp.xmlmodel.core.basictypes.INT8SST }
     */
    public void setS8Data( com.dravera.ssp.xmlmodel.core.basictypes.INT8SST value )
    {
        this.s8Data = value;
    }

    /**
     * Gets the value of the s16Data property.
     *
     * @return possible object is {@link com.dravera.ssp.xmlmodel.core.basictypes.INT16SST }
     */
    public com.dravera.ssp.xmlmodel.core.basictypes.INT16SST getS16Data()
    {
        return s16Data;
    }

    /**
     * Sets the value of the s16Data property.
     *
     * @param value allowed object is {@link com.dravera.ssp.xmlmodel.core.basictypes.INT16SST }
     */
    public void setS16Data( com.dravera.ssp.xmlmodel.core.basictypes.INT16SST value )
    {
        this.s16Data = value;
    }

    /**
     * Gets the value of the s32Data property.
     *
     * @return possible object is {@link com.dravera.ssp.xmlmodel.core.basictypes.INT32SST }
     */
    public com.dravera.ssp.xmlmodel.core.basictypes.INT32SST getS32Data()
    {
        return s32Data;
    }

    /**
     * Sets the value of the s32Data property.
     *
     * @param value allowed object is {@link com.dravera.ssp.xmlmodel.core.basictypes.INT32SST }
     */
    public void setS32Data( com.dravera.ssp.xmlmodel.core.basictypes.INT32SST value )
    {
        this.s32Data = value;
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
