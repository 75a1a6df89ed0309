/*
 * Builds the two readers this loop converter needs. createBinReader wraps a fresh EntryBuffer in a
 * BinValueReader and then in a SafetyloopValidator. createXmlReader gives an XmlReader the
 * Transformer that the static initializer compiles once from XmlToDpsFs.xsl. Every instance shares
 * that Transformer. configure only forwards its arguments to the base class, so the version
 * numbers never change which stylesheet is used.
 */
package com.dravera.ssp.xmlmodel.safetyloop.generic;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.codec.BinValueReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.codec.XmlReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.config.SafetyloopValidator;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IXmlReader;
import com.dravera.ssp.xmlmodel.safetyloop.common.ConverterInfo;
import com.dravera.ssp.xmlmodel.safetyloop.common.EntryBuffer;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.XSLLauncher;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamSource;

/**
 * Java extension to the converter <code>RIO_DPS_FS</code>
 */
@ConverterInfo(configName = "com.dravera.ssp.xmlmodel.rio.dps.fs.config", majorVersion = "0", minorVersion = "1", patchVersion = "1", variant = "0", 
        loopType = "1", loopSubtype = "1",
        svnRevision="$Revision: 85536 $", svnHeadUrl="$HeadURL: https://vcs.example/ssp/src/trunk/platform/compiler/src/safetyloop/com/dravera/ssp/xmlmodel/safetyloop/generic/RIO_DPS_FS_LOOP.java $", svnAuthor="$Author: jdoe $", svnDate="$Date: 2012-11-05 11:48:02 +0100 (Mo, 05 Nov 2012) $")
public class RIO_DPS_FS_LOOP extends ALoopBase
{

    /**
     * Set once, when the class is initialized. It stays null if reading or compiling the
     * stylesheet throws.
     */
    private static Transformer dpsFsTransformer = null;
    
    /** 
     * initialize the transformer 
     */
    static
    {
        try 
        {
            // TransformerFactory compiles the stylesheet here. A missing resource or invalid XSL
            // raises an exception, which the catch below absorbs.
            dpsFsTransformer = TransformerFactory.newInstance().newTransformer(new StreamSource(XSLLauncher.getStream("XmlToDpsFs.xsl")));
        } 
        catch (Exception e) 
        {
            // The exception is only printed, so class initialization still completes. Later
            // XmlReader instances then receive a null transformer.
            e.printStackTrace();
        }
    }
    
    
    /** {@inheritDoc} */
    @Override
    public void configure(int majorVersion, int minorVersion, int revisionVersion, String converterName)
    {
        // Adds nothing to the base behaviour. The stylesheet is fixed statically, so there is no
        // per-revision choice to make here.
        super.configure(majorVersion, minorVersion, revisionVersion, converterName);
    }
    
    /** {@inheritDoc} */
    @Override
    protected IBinReader createBinReader() throws SafetyloopException
    {
        // A new buffer on each call means each returned validator chain owns its own entries.
        EntryBuffer entryBuffer = new EntryBuffer();
        BinValueReader valueReader = new BinValueReader(entryBuffer);
        return new SafetyloopValidator(valueReader);
    }

    /** {@inheritDoc} */
    @Override
    protected IXmlReader createXmlReader() throws SafetyloopException
    {
        // Hands over the shared static transformer, whatever versions configure received.
        return new XmlReader(RIO_DPS_FS_LOOP.dpsFsTransformer);
    }
}
