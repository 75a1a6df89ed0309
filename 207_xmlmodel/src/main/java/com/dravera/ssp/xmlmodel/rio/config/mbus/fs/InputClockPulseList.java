package com.dravera.ssp.xmlmodel.rio.config.mbus.fs;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType( XmlAccessType.FIELD )
@XmlType( name = "InputClockPulseList", propOrder = { "tInput" } )
public class InputClockPulseList
{
    // One tInput element per input, in list order. The converter finds each input by its
    // u8NoOfInput, not by its place here.
    protected List<Input> tInput;
    @XmlAttribute( required = true )
    protected String fsst;

    public List<Input> getTInput()
    {
        if( tInput == null )
        {
            tInput = new ArrayList<Input>();
        }
        return this.tInput;
    }

    public void setFsst( String value )
    {
        this.fsst = value;
    }

}
