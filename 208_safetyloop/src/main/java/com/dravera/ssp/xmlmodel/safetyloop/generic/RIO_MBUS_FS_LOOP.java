/*
 * Supplies the readers for this converter. A single stylesheet, XmlToMbusFS.xsl, is compiled once
 * in the static initializer and shared by all instances. configure copies that transformer into
 * activeTransformer for every revision, with no version check. createXmlReader wraps that field,
 * so calling it before configure passes null. createBinReader returns a new ConfigBlock built on a
 * fresh BinValueReader and EntryBuffer each time.
 */
package com.dravera.ssp.xmlmodel.safetyloop.generic;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.codec.BinValueReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.codec.XmlReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.config.ConfigBlock;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IXmlReader;
import com.dravera.ssp.xmlmodel.safetyloop.common.ConverterInfo;
import com.dravera.ssp.xmlmodel.safetyloop.common.EntryBuffer;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.XSLLauncher;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamSource;

/**
 * Java extension to the converters <code>RIO.MBUS.FS</code>
 */
@ConverterInfo(configName = "com.dravera.ssp.xmlmodel.rio.config.mbus.fs", majorVersion = "0", minorVersion = "1", patchVersion = "1", variant = "0", 
        loopType = "2", loopSubtype = "2",
        svnRevision="$Revision: 70424 $", svnHeadUrl="$HeadURL: https://vcs.example/ssp/src/trunk/platform/compiler/src/safetyloop/com/dravera/ssp/xmlmodel/safetyloop/generic/RIO_MBUS_FS_LOOP.java $", svnAuthor="$Author: kmiller $", svnDate="$Date: 2011-01-17 17:38:31 +0100 (Mo, 17 Jan 2011) $")
public class RIO_MBUS_FS_LOOP extends ALoopBase
{
    /**
     * Compiled once per class initialization and shared by every instance. It is null if
     * compilation failed.
     */
    private static Transformer mbusFsTransformer = null;
    
    /**
     * Receives the static transformer in configure and is null before that call.
     */
    private Transformer activeTransformer;

    /** 
     * initialize the transformer 
     */
    static
    {
        try 
        {
            // Any load or compile error here is caught below, leaving the static field null.
            mbusFsTransformer = TransformerFactory.newInstance().newTransformer(new StreamSource(XSLLauncher.getStream("XmlToMbusFS.xsl")));
        } 
        catch (Exception e) 
        {
            // The exception is only printed, so class loading succeeds regardless.
            e.printStackTrace();
        }
    }

    /**
     * No setup. The transformer is assigned when configure runs.
     */
    public RIO_MBUS_FS_LOOP()
    {
    }
    
    /** {@inheritDoc} */
    @Override
    public void configure(int majorVersion, int minorVersion, int revisionVersion, final String converterName)
    {
        super.configure(majorVersion, minorVersion, revisionVersion, converterName);
        // Set for any revision, so every configure call ends with the same stylesheet selected.
        activeTransformer = mbusFsTransformer;
        
    }

    /** {@inheritDoc} */
    @Override
    protected IBinReader createBinReader() throws SafetyloopException
    {
        EntryBuffer entryBuffer = new EntryBuffer();
        BinValueReader valReader = new BinValueReader(entryBuffer);
        // A fresh buffer per call means each ConfigBlock owns its entries.
        return new ConfigBlock(valReader);
    }

    /** {@inheritDoc} */
    @Override
    protected IXmlReader createXmlReader() throws SafetyloopException
    {
        // Null if configure has not been called on this instance.
        return new XmlReader(activeTransformer);
    }

}
