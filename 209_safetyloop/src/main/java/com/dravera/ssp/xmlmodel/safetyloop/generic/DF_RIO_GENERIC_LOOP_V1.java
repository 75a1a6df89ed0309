/*
 * Parses a generic RIO configuration from an XML file or string into a DataFlowBlock, stopping one
 * level higher than DF_RIO_GENERIC_LOOP: the RioGenericConfiguration element itself goes to a
 * DataflowRioParserV1. Here configure also keeps the channel argument, stores it as mode and
 * passes it to the parser together with endianness and alignment. Both entry points funnel into
 * parseDocument, and configure has to run before either so the parser gets the intended settings.
 */
package com.dravera.ssp.xmlmodel.safetyloop.generic;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.common.ModuleInfo;
import com.dravera.ssp.xmlmodel.safetyloop.dataflow.DataflowLoopBase;
import com.dravera.ssp.xmlmodel.safetyloop.dataflow.DataflowRioParserV1;
import com.dravera.ssp.xmlmodel.safetyloop.dataflow.DataFlowBlock;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;

@ModuleInfo(moduleId = "ssp.platform.sw_domain::rio.generic.config.v1",
binMajor = "1", binMinor = "3", binPatch = "3",
revision = "$Revision: 67689 $",
headUrl = "$HeadURL: https://svn.example/ssp/src/branches/developer/asmith/r3_safetyloop_rio_gen/platform/compiler/src/safetyloop/com/dravera/ssp/xmlmodel/safetyloop/generic/DF_RIO_GENERIC_LOOP.java $",
author = "$Author: asmith $",
date = "$Date: 2010-09-17 14:39:34 +0200 (Fr, 17 Sep 2010) $")
public class DF_RIO_GENERIC_LOOP_V1 extends DataflowLoopBase
{
    private int endianness;
    private int alignment;
    /**
     * Holds the channel argument from configure; DataflowRioParserV1 receives it as its third
     * constructor value.
     */
    private int mode;

    @Override
    public void configure(int aEndianness, int aAlignment, 
            int aChannel, String aFailsafeStandard)
    {
        endianness = aEndianness;
        alignment = aAlignment;
        mode = aChannel;
    }

    @Override
    protected DataFlowBlock parseFile(File f) 
    throws SafetyloopException
    {
        try {
            SAXBuilder saxBuilder = new SAXBuilder();
            // External general and parameter entities are turned off, so entity references to
            // outside resources are not resolved during build.
            saxBuilder.setFeature("http://xml.org/sax/features/external-general-entities", false);
            saxBuilder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            Document doc = saxBuilder.build(f);
            return parseDocument(doc);
        } catch (JDOMException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Only reached after a JDOM or I/O error, which is printed before the method returns null.
        // A SafetyloopException raised while parsing the element tree propagates to the caller.
        return null;
    }

    @Override
    protected DataFlowBlock parseXml(String aXML) 
    throws SafetyloopException 
    {
        try {
            StringReader stringReader = new StringReader(aXML.toString());
            SAXBuilder saxBuilder = new SAXBuilder();
            saxBuilder.setFeature("http://xml.org/sax/features/external-general-entities", false);
            saxBuilder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            Document doc = saxBuilder.build(stringReader);
            DataFlowBlock block = parseDocument(doc);
            // Closed only after parseDocument has succeeded.
            stringReader.close();
            return block;
        } catch (JDOMException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    // Descends to the RioGenericConfiguration element of the document
    private DataFlowBlock parseDocument(Document aDoc) 
    throws SafetyloopException
    {
        // Requires DocumentContent, DocumentContentAny and RioGenericConfiguration under the root,
        // because getChild yields null for a missing level.
        Element rootElement = aDoc.getRootElement()
            .getChild("DocumentContent")
            .getChild("DocumentContentAny")
            .getChild("RioGenericConfiguration");

        // The parser is built per call, so a configure call between parses takes effect on the
        // next one.
        DataflowRioParserV1 parser = new DataflowRioParserV1(endianness, alignment, mode);
        return parser.parse(rootElement);
    }
}
