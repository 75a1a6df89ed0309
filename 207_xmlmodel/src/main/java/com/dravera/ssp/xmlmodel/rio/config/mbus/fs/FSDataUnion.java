package com.dravera.ssp.xmlmodel.rio.config.mbus.fs;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for FSDataUnion complex type.
 *
 */
@XmlAccessorType( XmlAccessType.FIELD )
@XmlType( name = "FSDataUnion", propOrder = { "u8NoOfData", "u8Data", "u16Data", "u32Data", "s8Data", "s16Data",
    "s32Data" } )
public class FSDataUnion
{
    // Only u8NoOfData is marked required. The six data fields are optional, and nothing in this
    // class limits how many of them are set. Each non-null one is written after u8NoOfData in
    // propOrder order, and null ones are left out. On parse, a field whose element is absent stays
    // null, so callers must check for null before reading any data field.
    @XmlElement( required = true )
    protected com.dravera.ssp.xmlmodel.core.basictypes.INT8UFS u8NoOfData;

    // Unsigned and signed fields of the same width are separate. For example, u8Data and s8Data
    // can both be set at once, and both are then written.
    protected com.dravera.ssp.xmlmodel.core.basictypes.INT8UFS u8Data;

    protected com.dravera.ssp.xmlmodel.core.basictypes.INT16UFS u16Data;

    protected com.dravera.ssp.xmlmodel.core.basictypes.INT32UFS u32Data;

    protected com.dravera.ssp.xmlmodel.core.basictypes.INT8SFS s8Data;

    protected com.dravera.ssp.xmlmodel.core.basictypes.INT16SFS s16Data;

    protected com.dravera.ssp.xmlmodel.core.basictypes.INT32SFS s32Data;

    // fsst may be null despite required=true. A null value is left out of the output.
    @XmlAttribute( required = true )
    protected String fsst;

    /**
     * Gets the value of the u8NoOfData property.
     *
     * @return possible object is {@link com.dravera.ssp.xmlmodel.core.basictypes.INT8UFS }
     */
    public com.dravera.ssp.xmlmodel.core.basictypes.INT8UFS getU8NoOfData()
    {
        return u8NoOfData;
    }

    /**
     * Sets the value of the u8NoOfData property.
     *
     * @param value allowed object is {@link com.dravera.ssp.xmlmodel.core.basictypes.INT8UFS }
     */
    public void setU8NoOfData( com.dravera.ssp.xmlmodel.core.basictypes.INT8UFS value )
    {
        this.u8NoOfData = value;
    }

    /**
     * Gets the value of the u8Data property.
     *
     * @return possible object is {@link com.dravera.ssp.xmlmodel.core.basictypes.INT8UFS }
     */
    public com.dravera.ssp.xmlmodel.core.basictypes.INT8UFS getU8Data()
    {
        return u8Data;
    }

    /**
     * Sets the value of the u8Data property.
     *
     * @param value allowed object is {@link com.dravera.ssp.xmlmodel.core.basictypes.INT8UFS }
     */
    public void setU8Data( com.dravera.ssp.xmlmodel.core.basictypes.INT8UFS value )
    {
        this.u8Data = value;
    }

    /**
     * Gets the value of the u16Data property.
     *
     * @return possible object is {@link com.dravera.ssp.xmlmodel.core.basictypes.INT16UFS }
     */
    public com.dravera.ssp.xmlmodel.core.basictypes.INT16UFS getU16Data()
    {
        return u16Data;
    }

    /**
     * Sets the value of the u16Data property.
     *
     * @param value allowed object is {@link com.dravera.ssp.xmlmodel.core.basictypes.INT16UFS }
     */
    public void setU16Data( com.dravera.ssp.xmlmodel.core.basictypes.INT16UFS value )
    {
        this.u16Data = value;
    }

    /**
     * Gets the value of the u32Data property.
     *
     * @return possible object is {@link com.dravera.ssp.xmlmodel.core.basictypes.INT32UFS }
     */
    public com.dravera.ssp.xmlmodel.core.basictypes.INT32UFS getU32Data()
    {
        return u32Data;
    }

    /**
     * Sets the value of the u32Data property.
     *
     * @param value allowed object is {@link com.dravera.ssp.xmlmodel.core.basictypes.INT32UFS }
     */
    public void setU32Data( com.dravera.ssp.xmlmodel.core.basictypes.INT32UFS value )
    {
        this.u32Data = value;
    }

    /**
     * Gets the value of the s8Data property.
     *
     * @return possible object is {@link com.dravera.ssp.xmlmodel.core.basictypes.INT8SFS }
     */
    public com.dravera.ssp.xmlmodel.core.basictypes.INT8SFS getS8Data()
    {
        return s8Data;
    }

    /**
     * Sets the value of the s8Data property.
     *
     * @param value allowed object is {@link com.dravera.ssp.xmlmodel.core.basictypes.INT8SFS }
     */
    public void setS8Data( com.dravera.ssp.xmlmodel.core.basictypes.INT8SFS value )
    {
        this.s8Data = value;
    }

    /**
     * Gets the value of the s16Data property.
     *
     * @return possible object is {@link com.dravera.ssp.xmlmodel.core.basictypes.INT16SFS }
     */
    public com.dravera.ssp.xmlmodel.core.basictypes.INT16SFS getS16Data()
    {
        return s16Data;
    }

    /**
     * Sets the value of the s16Data property.
     *
     * @param value allowed object is {@link com.dravera.ssp.xmlmodel.core.basictypes.INT16SFS }
     */
    public void setS16Data( com.dravera.ssp.xmlmodel.core.basictypes.INT16SFS value )
    {
        this.s16Data = value;
    }

    /**
     * Gets the value of the s32Data property.
     *
     * @return possible object is {@link com.dravera.ssp.xmlmodel.core.basictypes.INT32SFS }
     */
    public com.dravera.ssp.xmlmodel.core.basictypes.INT32SFS getS32Data()
    {
        return s32Data;
    }

    /**
     * Sets the value of the s32Data property.
     *
     * @param value allowed object is {@link com.dravera.ssp.xmlmodel.core.basictypes.INT32SFS }
     */
    public void setS32Data( com.dravera.ssp.xmlmodel.core.basictypes.INT32SFS value )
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
