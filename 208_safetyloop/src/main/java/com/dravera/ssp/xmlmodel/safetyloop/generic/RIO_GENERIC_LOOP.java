/*
 * Provides the readers for this converter. It picks one of two stylesheet transformers from the
 * revision number given to configure. Both stylesheets, XmlToRIOG1.xsl and XmlToRIOG2.xsl, are
 * compiled once in the static initializer and shared by all instances. configure stores the chosen
 * one in activeTransformer, and createXmlReader wraps whatever that field holds. configure
 * therefore has to run before createXmlReader for a transformer to be set. createBinReader builds
 * an independent EntryBuffer, BinValueReader and ExternalMappingBlock chain on each call.
 */
package com.dravera.ssp.xmlmodel.safetyloop.generic;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.codec.BinValueReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.codec.XmlReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.config.ExternalMappingBlock;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IXmlReader;
import com.dravera.ssp.xmlmodel.safetyloop.common.ConverterInfo;
import com.dravera.ssp.xmlmodel.safetyloop.common.EntryBuffer;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.XSLLauncher;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamSource;

/**
 * Java extension to the converters <code>RIO.GENERIC.G1</code> and <code>RIO.GENERIC.G2</code>
 */
@ConverterInfo(configName = "com.dravera.ssp.xmlmodel.rio.generic", majorVersion = "0", minorVersion = "4", patchVersion = "4", variant = "0", 
        loopType = "4", loopSubtype = "4",
        svnRevision="$Revision: 71599 $", svnHeadUrl="$HeadURL: https://vcs.example/ssp/src/trunk/platform/compiler/src/safetyloop/com/dravera/ssp/xmlmodel/safetyloop/generic/RIO_GENERIC_LOOP.java $", svnAuthor="$Author: tuser $", svnDate="$Date: 2011-02-22 22:35:27 +0100 (Di, 22 Feb 2011) $")
public class RIO_GENERIC_LOOP extends ALoopBase
{
    /**
     * Used when the revision is 1.
     */
    private static Transformer rioG1Transformer = null;
    /**
     * Used when the revision is 2.
     */
    private static Transformer rioG2Transformer = null;
    
    /**
     * Per-instance selection, written only by configure. It is null on a new instance.
     */
    private Transformer activeTransformer;

    /** 
     * initialize the transformer 
     */
    static
    {
        try 
        {
            // Both compilations share one try block. If this first one throws, the second is never
            // attempted and both fields stay null.
            rioG1Transformer = TransformerFactory.newInstance().newTransformer(new StreamSource(XSLLauncher.getStream("XmlToRIOG1.xsl")));
            rioG2Transformer = TransformerFactory.newInstance().newTransformer(new StreamSource(XSLLauncher.getStream("XmlToRIOG2.xsl")));
        } 
        catch (Exception e) 
        {
            // The exception is printed and swallowed, so class initialization still succeeds with
            // null transformers.
            e.printStackTrace();
        }
    }

    /**
     * No per-instance setup. activeTransformer stays null until configure chooses one.
     */
    public RIO_GENERIC_LOOP()
    {
    }
    
    /** {@inheritDoc} */
    @Override
    public void configure(int majorVersion, int minorVersion, int revisionVersion, final String converterName)
    {
        super.configure(majorVersion, minorVersion, revisionVersion, converterName);
        // Example: configure(0, 4, 1, name) selects the G1 transformer and configure(0, 4, 2,
        // name) selects the G2 one. Any other revision leaves the field unchanged, which is null
        // on a fresh instance.
        if (revisionVersion == 1)
        {
            activeTransformer = rioG1Transformer;
        }
        if (revisionVersion == 2)
        {
            activeTransformer = rioG2Transformer;
        }
        
    }

    /** {@inheritDoc} */
    @Override
    protected IBinReader createBinReader() throws SafetyloopException
    {
        EntryBuffer entryBuffer = new EntryBuffer();
        BinValueReader valReader = new BinValueReader(entryBuffer);
        // A fresh buffer per call keeps each returned mapping block's entries separate.
        return new ExternalMappingBlock(valReader);
    }

    /** {@inheritDoc} */
    @Override
    protected IXmlReader createXmlReader() throws SafetyloopException
    {
        // Passes the transformer chosen by the last configure call. Before any such call, or after
        // one with an unmatched revision, this is null.
        return new XmlReader(activeTransformer);
    }

}
