/*
 * Binds one Input entry of the XML model: two required INT8UFS child elements, always written in
 * the order u8NoOfInput then u8Clock, and a required fsst attribute. With field access, JAXB reads
 * and sets the fields directly and names each element after its field.
 */
package com.dravera.ssp.xmlmodel.rio.config.mbus.fs;

import com.dravera.ssp.xmlmodel.core.basictypes.INT8UFS;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType( XmlAccessType.FIELD )
@XmlType( name = "Input", propOrder = { "u8NoOfInput", "u8Clock" } )
public class Input
{
    // u8NoOfInput numbers the input from 0; u8Clock is the test pulse the input is read against.
    @XmlElement( required = true )
    protected INT8UFS u8NoOfInput;
    @XmlElement( required = true )
    protected INT8UFS u8Clock;
    // If the attribute is absent when parsing, fsst stays null, because required is not checked
    // without schema validation.
    @XmlAttribute( required = true )
    protected String fsst;

    public INT8UFS getU8NoOfInput()
    {
        return u8NoOfInput;
    }

    public void setU8NoOfInput( INT8UFS value )
    {
        this.u8NoOfInput = value;
    }

    public INT8UFS getU8Clock()
    {
        return u8Clock;
    }

    public void setU8Clock( INT8UFS value )
    {
        this.u8Clock = value;
    }

    public void setFsst( String value )
    {
        this.fsst = value;
    }

}
