/*
 * Specialises DoubleLoopBase for the safety-net module. Binary images are read with an
 * NmSnetBinReader, and XML text is parsed with JDOM and turned into values by an NmSnetLoopVisitor
 * that gets the configured endianness and channel. The base class then compares both value lists
 * and checks the header and CRC.
 */
package com.dravera.ssp.xmlmodel.safetyloop.generic;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.reader.NmSnetBinReader;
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

@ModuleInfo(moduleId = "com.dravera.ssp.xmlmodel.nm.safetynet",
xmlMajor = "0", xmlMinor = "2", xmlPatch = "2",
binMajor = "0", binMinor = "2", binPatch = "2",
revision = "$Revision: 108529 $",
headUrl = "$HeadURL: https://svn.example/ssp/src/trunk/platform/compiler/src/safetyloop/com/dravera/ssp/xmlmodel/safetyloop/generic/NM_SAFETYNET_LOOP.java $",
author = "$Author: cmiller $",
date = "$Date: 2015-10-23 16:19:15 +0200 (Fr, 23 Okt 2015) $")
public class NM_SAFETYNET_LOOP extends DoubleLoopBase
{
    @Override
    protected IBinReader createBinReader() 
    throws SafetyloopException
    {
        // Builds a new codec, source and reader on each call; the base class asks for one reader
        // per comparison.
        BinCodec codec = new BinCodec();
        BinSource binSource = new BinSource(codec);
        return new NmSnetBinReader(binSource);
    }

    @Override
    @SuppressWarnings("unchecked")
	protected List parseXml(String aContent)
            throws SafetyloopException
    {
        try {
        	StringReader stringReader = new StringReader(aContent);
            SAXBuilder saxBuilder = new SAXBuilder();
            // External entities are disabled, so entity references to outside resources are not
            // loaded while building.
            saxBuilder.setFeature("http://xml.org/sax/features/external-general-entities", false);
            saxBuilder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        	Document doc = saxBuilder.build(stringReader);
        	Element rootElement = doc.getRootElement();
        	// The reader can be closed here because the element tree is already built.
        	stringReader.close();
        	
    		final NmSnetLoopVisitor visitor = new NmSnetLoopVisitor(endianness, channel);
        	return visitor.parse(rootElement);
        } catch (JDOMException e) {
            // Parse and read errors are rethrown as SafetyloopException carrying the original
            // message, so callers only ever see that one exception type.
            throw new SafetyloopException("XML content could not be parsed: " + e.getMessage());
        } catch (IOException e) {
            throw new SafetyloopException("XML content could not be read: " + e.getMessage());
        }
    }
}
