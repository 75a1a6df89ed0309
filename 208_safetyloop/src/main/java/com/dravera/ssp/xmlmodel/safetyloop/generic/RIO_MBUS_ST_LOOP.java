/*
 * Ties this loop to a binary reader chain and an XSL-driven xml reader. One transformer is
 * compiled from its stylesheet when the class loads, and every instance shares it. configure
 * copies that transformer into the instance field that createXmlReader wraps in a new XmlReader.
 * createBinReader builds a fresh EntryBuffer and BinValueReader and hands them to
 * SafetyloopValidation. The version passed to configure plays no part in choosing the transformer
 * here.
 */
package com.dravera.ssp.xmlmodel.safetyloop.generic;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.config.SafetyloopValidation;
import com.dravera.ssp.xmlmodel.safetyloop.bin.codec.BinValueReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.codec.XmlReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IXmlReader;
import com.dravera.ssp.xmlmodel.safetyloop.common.ConverterInfo;
import com.dravera.ssp.xmlmodel.safetyloop.common.EntryBuffer;
import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.XSLLauncher;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamSource;

@ConverterInfo(
    configName = "com.dravera.ssp.xmlmodel.rio.config.mbus.st", majorVersion = "0", minorVersion = "1", patchVersion = "1", variant = "0", loopType = "2", loopSubtype = "2", svnRevision = "$Revision: 70424 $", svnHeadUrl = "$HeadURL: https://svn.example/repo/trunk/safetyloop/generic/RIO_MBUS_ST_LOOP.java $", svnAuthor = "$Author: jdoe $", svnDate = "$Date: 2011-01-17 17:38:31 +0100 (Mo, 17 Jan 2011) $")
public class RIO_MBUS_ST_LOOP extends ALoopBase
{
    private static Transformer mbusStTransformer;
    static
    {
        // An exception while loading or compiling the stylesheet is printed, not rethrown. Class
        // initialisation still completes, and the static field keeps its default.
        try
        {
            mbusStTransformer = TransformerFactory.newInstance().newTransformer(new StreamSource(XSLLauncher.getStream("XmlToMbusST.xsl")));
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
    
    private Transformer activeTransformer;
    /**
     * Configures this object and selects the transformer used by the xml reader.
     */
    @Override
    public void configure(int blockId, int major, int version, String scope)
    {
        super.configure(blockId, major, version, scope);
        // createXmlReader reads only this instance field, so it stays null until configure has
        // run.
        this.activeTransformer = this.mbusStTransformer;
    }

    /**
     * create the binary reader of this loop.
     */
    @Override
    protected IBinReader createBinReader() throws SafetyloopException
    {
        // create the binary value reader with the buffer as input
        final EntryBuffer buffer = new EntryBuffer();
        // A new buffer and reader are built on each call, so no binary state is carried from one
        // reader to the next.
        final BinValueReader binReader = new BinValueReader(buffer);

        return new SafetyloopValidation(binReader);
    }

    /**
     * create the xml reader of this loop with the active transformer and return it.
     */
    @Override
    protected IXmlReader createXmlReader() throws SafetyloopException
    {
    	// Each call creates a new XmlReader, but all of them wrap the same shared transformer once
    	// configure has run.
    	return new XmlReader(this.activeTransformer); 
    }
}
