/*
 * Binds one Output entry: a required INT8UFS number and two required TBOOLFS flags, written in
 * propOrder sequence, plus a required fsst attribute. JAXB uses the fields directly and names each
 * element after its field, so renaming a field changes the XML it reads and writes.
 */
package com.dravera.ssp.xmlmodel.rio.config.mbus.fs;

import com.dravera.ssp.xmlmodel.core.basictypes.INT8UFS;
import com.dravera.ssp.xmlmodel.core.basictypes.TBOOLFS;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType( XmlAccessType.FIELD )
@XmlType( name = "Output", propOrder = { "u8NoOfOutput", "boActivationTest", "boDeactivationTest" } )
public class Output
{
    // u8NoOfOutput numbers the output from 0; the two flags say which tests run on it.
    @XmlElement( required = true )
    protected INT8UFS u8NoOfOutput;
    // A flag left null is omitted from the output rather than written empty, so callers set both
    // before marshalling.
    @XmlElement( required = true )
    protected TBOOLFS boActivationTest;
    @XmlElement( required = true )
    protected TBOOLFS boDeactivationTest;
    @XmlAttribute( required = true )
    protected String fsst;

    public INT8UFS getU8NoOfOutput()
    {
        return u8NoOfOutput;
    }

    public void setU8NoOfOutput( INT8UFS value )
    {
        this.u8NoOfOutput = value;
    }

    public TBOOLFS getBoActivationTest()
    {
        return boActivationTest;
    }

    public void setBoActivationTest( TBOOLFS value )
    {
        this.boActivationTest = value;
    }

    public TBOOLFS getBoDeactivationTest()
    {
        return boDeactivationTest;
    }

    public void setBoDeactivationTest( TBOOLFS value )
    {
        this.boDeactivationTest = value;
    }

    // fsst is written from the field as it stands; when it is null JAXB leaves the attribute out.
    public void setFsst( String value )
    {
        this.fsst = value;
    }

}
