/*
 * Creates the readers for this converter. XmlToMbusParam.xsl is compiled once in the static
 * initializer into a Transformer shared across instances. configure copies it into
 * activeTransformer whatever the revision, and createXmlReader wraps that field. The XML reader
 * therefore only gets the transformer after configure has run. createBinReader produces a new
 * ModuleValidator over a separate BinValueReader and EntryBuffer on every call.
 */
package com.dravera.ssp.xmlmodel.safetyloop.generic;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.codec.BinValueReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.codec.XmlReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.config.ModuleValidator;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IXmlReader;
import com.dravera.ssp.xmlmodel.safetyloop.common.ConverterInfo;
import com.dravera.ssp.xmlmodel.safetyloop.common.EntryBuffer;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.XSLLauncher;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamSource;

/**
 * Java extension to the converters <code>RIO.MBUS.PARAM</code>
 */
@ConverterInfo(configName = "com.dravera.ssp.xmlmodel.rio.config.mbus.parameter", majorVersion = "0", minorVersion = "1", patchVersion = "1", variant = "0", 
        loopType = "1", loopSubtype = "2",
        svnRevision="$Revision: 81351 $", svnHeadUrl="$HeadURL: https://vcs.example/ssp/src/trunk/platform/compiler/src/safetyloop/com/dravera/ssp/xmlmodel/safetyloop/generic/RIO_MBUS_PARAM_LOOP.java $", svnAuthor="$Author: jdoe $", svnDate="$Date: 2012-05-08 16:39:07 +0200 (Di, 08 Mai 2012) $")
public class RIO_MBUS_PARAM_LOOP extends ALoopBase
{
    /**
     * Shared by all instances and compiled once. It is null if the static initializer caught an
     * exception.
     */
    private static Transformer mbusParamTransformer = null;
    
    /**
     * Copied from the static field in configure and null until then.
     */
    private Transformer activeTransformer;

    /** 
     * initialize the transformer 
     */
    static
    {
        try 
        {
            // Compiling here means the XSL is parsed only once, not per converter instance.
            mbusParamTransformer = TransformerFactory.newInstance().newTransformer(new StreamSource(XSLLauncher.getStream("XmlToMbusParam.xsl")));
        } 
        catch (Exception e) 
        {
            // Only the stack trace is printed. The class loads with a null transformer in that
            // case.
            e.printStackTrace();
        }
    }


    /**
     * Empty. The instance gets its transformer only through configure.
     */
    public RIO_MBUS_PARAM_LOOP()
    {
    }
    
    /** {@inheritDoc} */
    @Override
    public void configure(int majorVersion, int minorVersion, int revisionVersion, final String converterName)
    {
        super.configure(majorVersion, minorVersion, revisionVersion, converterName);
        // No revision check, so every configure call selects the same stylesheet.
        activeTransformer = mbusParamTransformer;
        
    }

    /** {@inheritDoc} */
    @Override
    protected IBinReader createBinReader() throws SafetyloopException
    {
        EntryBuffer entryBuffer = new EntryBuffer();
        BinValueReader valReader = new BinValueReader(entryBuffer);
        // Each call builds a fresh buffer, so validators never share entries.
        return new ModuleValidator(valReader);
    }

    /** {@inheritDoc} */
    @Override
    protected IXmlReader createXmlReader() throws SafetyloopException
    {
        // Passes null if configure was never called on this instance.
        return new XmlReader(activeTransformer);
    }

}
