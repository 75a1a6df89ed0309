/*
 * Fits the V1 safety-net module onto DoubleLoopBase. An NmSnetBinReaderV1 reads the binary image,
 * and an NmSnetV1LoopVisitor turns the JDOM root element of the XML into the value list using the
 * endianness and channel kept by configure. Apart from these two classes and its error handling,
 * it follows NM_SAFETYNET_LOOP.
 */
package com.dravera.ssp.xmlmodel.safetyloop.generic;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.reader.NmSnetBinReaderV1;
import com.dravera.ssp.xmlmodel.safetyloop.bin.source.BinSource;
import com.dravera.ssp.xmlmodel.safetyloop.common.BinCodec;
import com.dravera.ssp.xmlmodel.safetyloop.common.ModuleInfo;

import java.io.IOException;
import java.io.StringReader;
import java.util.List;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;

@ModuleInfo(moduleId = "com.dravera.ssp.xmlmodel.v1.nm.safetynet",
xmlMajor = "1", xmlMinor = "0", xmlPatch = "0",
binMajor = "1", binMinor = "0", binPatch = "0",
revision = "$Revision: 108529 $",
headUrl = "$HeadURL: https://svn.example/ssp/src/trunk/platform/compiler/src/safetyloop/com/dravera/ssp/xmlmodel/safetyloop/generic/NM_SAFETYNET_LOOP_V1.java $",
author = "$Author: cmiller $",
date = "$Date: 2015-10-23 16:19:15 +0200 (Fr, 23 Okt 2015) $")
public class NM_SAFETYNET_LOOP_V1 extends DoubleLoopBase
{
    @Override
    protected IBinReader createBinReader() 
    throws SafetyloopException
    {
        // Creates a fresh codec, source and reader each time the base class starts a comparison.
        BinCodec codec = new BinCodec();
        BinSource binSource = new BinSource(codec);
        return new NmSnetBinReaderV1(binSource);
    }

    @Override
    @SuppressWarnings("unchecked")
	protected List parseXml(String aContent)
            throws SafetyloopException
    {
        try {
        	StringReader stringReader = new StringReader(aContent);
            SAXBuilder saxBuilder = new SAXBuilder();
            // Both external entity features are turned off, so outside resources named by entities
            // are not fetched.
            saxBuilder.setFeature("http://xml.org/sax/features/external-general-entities", false);
            saxBuilder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        	Document doc = saxBuilder.build(stringReader);
        	Element rootElement = doc.getRootElement();
        	stringReader.close();
        	
    		// Built per call from the current endianness and channel, which are protected fields
    		// of the base class.
    		final NmSnetV1LoopVisitor visitor = new NmSnetV1LoopVisitor(endianness, channel);
        	return visitor.parse(rootElement);
        } catch (JDOMException e) {
            // The JDOM error is printed, and execution falls through to the throw below.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached only after a JDOM or I/O error, so malformed XML yields a SafetyloopException.
        throw new SafetyloopException("Could not parse safety loop XML content");
    }
}
