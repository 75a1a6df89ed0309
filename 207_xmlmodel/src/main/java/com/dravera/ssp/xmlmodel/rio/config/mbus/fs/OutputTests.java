package com.dravera.ssp.xmlmodel.rio.config.mbus.fs;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType( XmlAccessType.FIELD )
@XmlType( name = "OutputTests", propOrder = { "tOutput" } )
public class OutputTests
{
    // One tOutput element per output, in list order. The converter finds each output by its
    // u8NoOfOutput, not by its place here.
    protected List<Output> tOutput;
    @XmlAttribute( required = true )
    protected String fsst;

    public List<Output> getTOutput()
    {
        if( tOutput == null )
        {
            tOutput = new ArrayList<Output>();
        }
        return this.tOutput;
    }

    public void setFsst( String value )
    {
        this.fsst = value;
    }

}
