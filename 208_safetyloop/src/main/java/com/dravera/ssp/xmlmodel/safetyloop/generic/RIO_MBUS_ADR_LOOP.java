/*
 * Creates the readers for this converter, switching between two stylesheets by revision.
 * XmlToMbusAdr_A.xsl and XmlToMbusAdr_B.xsl are compiled once in the static initializer and shared
 * by all instances. configure puts the A transformer into activeTransformer for revision 1 and the
 * B transformer for revision 2. createXmlReader wraps that field, which depends on configure
 * having run. createBinReader returns a new SafetyloopConfigReader over a fresh BinValueReader and
 * EntryBuffer on each call.
 */
package com.dravera.ssp.xmlmodel.safetyloop.generic;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.codec.BinValueReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.codec.XmlReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.config.SafetyloopConfigReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IXmlReader;
import com.dravera.ssp.xmlmodel.safetyloop.common.ConverterInfo;
import com.dravera.ssp.xmlmodel.safetyloop.common.EntryBuffer;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.XSLLauncher;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamSource;

/**
 * Java extension to the converters <code>RIO.MBUS.ADR</code>
 */
@ConverterInfo(configName = "com.dravera.ssp.xmlmodel.rio.config.mbus.adress", majorVersion = "0", minorVersion = "1", patchVersion = "1", variant = "0", 
        loopType = "2", loopSubtype = "2",
        svnRevision="$Revision: 70424 $", svnHeadUrl="$HeadURL: https://vcs.example/ssp/src/trunk/platform/compiler/src/safetyloop/com/dravera/ssp/xmlmodel/safetyloop/generic/RIO_MBUS_ADR_LOOP.java $", svnAuthor="$Author: kmiller $", svnDate="$Date: 2011-01-17 17:38:31 +0100 (Mo, 17 Jan 2011) $")
public class RIO_MBUS_ADR_LOOP extends ALoopBase
{
    /**
     * Chosen for revision 1.
     */
    private static Transformer mbusAdrATransformer = null;
    /**
     * Chosen for revision 2.
     */
    private static Transformer mbusAdrBTransformer = null;
    
    /**
     * Holds this instance's choice. It is assigned only by configure and is null before that.
     */
    private Transformer activeTransformer;

    /** 
     * initialize the transformer 
     */
    static
    {
        try 
        {
            // If this compilation throws, the B stylesheet below is never compiled, so both fields
            // remain null.
            mbusAdrATransformer = TransformerFactory.newInstance().newTransformer(new StreamSource(XSLLauncher.getStream("XmlToMbusAdr_A.xsl")));
            mbusAdrBTransformer = TransformerFactory.newInstance().newTransformer(new StreamSource(XSLLauncher.getStream("XmlToMbusAdr_B.xsl")));
        } 
        catch (Exception e) 
        {
            // The exception is printed rather than propagated, so the class still loads with null
            // transformers.
            e.printStackTrace();
        }
    }

    /**
     * No work at construction. The transformer selection waits for configure.
     */
    public RIO_MBUS_ADR_LOOP()
    {
    }
    
    /** {@inheritDoc} */
    @Override
    public void configure(int majorVersion, int minorVersion, int revisionVersion, final String converterName)
    {
        super.configure(majorVersion, minorVersion, revisionVersion, converterName);
        // Example: configure(0, 1, 1, name) stores the A transformer. Revision 2 stores B. Any
        // other revision leaves activeTransformer as it was.
        if (revisionVersion == 1)
        {
            activeTransformer = mbusAdrATransformer;
        }
        if (revisionVersion == 2)
        {
            activeTransformer = mbusAdrBTransformer;
        }
        
    }

    /** {@inheritDoc} */
    @Override
    protected IBinReader createBinReader() throws SafetyloopException
    {
        EntryBuffer entryBuffer = new EntryBuffer();
        BinValueReader valReader = new BinValueReader(entryBuffer);
        // A new buffer per call keeps each config reader's entries independent.
        return new SafetyloopConfigReader(valReader);
    }

    /** {@inheritDoc} */
    @Override
    protected IXmlReader createXmlReader() throws SafetyloopException
    {
        // Wraps the transformer chosen by configure. This is null if configure was not called or
        // the revision matched neither branch.
        return new XmlReader(activeTransformer);
    }

}
