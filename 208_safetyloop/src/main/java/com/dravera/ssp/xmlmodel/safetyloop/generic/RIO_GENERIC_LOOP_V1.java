/*
 * Produces the readers for this converter variant. A stylesheet transformer is chosen by revision
 * number. The static initializer compiles XmlToRIOG1_V1.xsl and XmlToRIOG2_V1.xsl once, and every
 * instance shares the results. configure copies the matching one into activeTransformer, and
 * createXmlReader wraps that field, so configure must be called first for the XML reader to get a
 * transformer. createBinReader returns a new ExternalMappingBlock over its own BinValueReader and
 * EntryBuffer each time.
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
@ConverterInfo(configName = "com.dravera.ssp.xmlmodel.rio.generic", majorVersion = "0", minorVersion = "4", patchVersion = "4", variant = "1", 
        loopType = "3", loopSubtype = "3",
        svnRevision="$Revision: 67689 $", svnHeadUrl="$HeadURL: https://vcs2.example/ssp/src/branches/developer/lbaker/r3_safetyloop_rio_gen/platform/compiler/src/safetyloop/com/dravera/ssp/xmlmodel/safetyloop/generic/RIO_GENERIC_LOOP.java $", svnAuthor="$Author: lbaker $", svnDate="$Date: 2010-09-17 14:39:34 +0200 (Fr, 17 Sep 2010) $")
public class RIO_GENERIC_LOOP_V1 extends ALoopBase
{
    /**
     * Selected for revision 1.
     */
    private static Transformer rioG1V1Transformer = null;
    /**
     * Selected for revision 2.
     */
    private static Transformer rioG2V1Transformer = null;
    
    /**
     * Instance-level choice, set only in configure and null until then.
     */
    private Transformer activeTransformer;

    /** 
     * initialize the transformer 
     */
    static
    {
        try 
        {
            // One try covers both compilations. A failure here skips the next line, leaving both
            // transformers null.
            rioG1V1Transformer = TransformerFactory.newInstance().newTransformer(new StreamSource(XSLLauncher.getStream("XmlToRIOG1_V1.xsl")));
            rioG2V1Transformer = TransformerFactory.newInstance().newTransformer(new StreamSource(XSLLauncher.getStream("XmlToRIOG2_V1.xsl")));
        } 
        catch (Exception e) 
        {
            // The error is only printed. Initialization continues, and the static fields keep
            // whatever was assigned before the exception.
            e.printStackTrace();
        }
    }

    /**
     * Leaves activeTransformer at its default null. configure is where the transformer gets
     * assigned.
     */
    public RIO_GENERIC_LOOP_V1()
    {
    }
    
    /** {@inheritDoc} */
    @Override
    public void configure(int majorVersion, int minorVersion, int revisionVersion, final String converterName)
    {
        super.configure(majorVersion, minorVersion, revisionVersion, converterName);
        // Example: revisionVersion 2 skips this branch and takes the next, ending with
        // rioG2V1Transformer. A revision such as 3 matches neither and keeps the prior value.
        if (revisionVersion == 1)
        {
            activeTransformer = rioG1V1Transformer;
        }
        if (revisionVersion == 2)
        {
            activeTransformer = rioG2V1Transformer;
        }
        
    }

    /** {@inheritDoc} */
    @Override
    protected IBinReader createBinReader() throws SafetyloopException
    {
        EntryBuffer entryBuffer = new EntryBuffer();
        BinValueReader valReader = new BinValueReader(entryBuffer);
        // Each call builds a separate buffer, so mapping blocks do not share entries.
        return new ExternalMappingBlock(valReader);
    }

    /** {@inheritDoc} */
    @Override
    protected IXmlReader createXmlReader() throws SafetyloopException
    {
        // Uses the transformer picked by the latest configure. It is null if configure never ran
        // or never matched a revision.
        return new XmlReader(activeTransformer);
    }

}
