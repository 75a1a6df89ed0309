/*
 * Turns a generic RIO configuration, given as an XML file or an XML string, into a DataFlowBlock.
 * It parses the XML with JDOM, walks down to the DataFlow element and hands that element to a
 * DataflowRioParser. configure must run first, because the parser is built from the endianness and
 * alignment it stores; the channel and failsafe-standard arguments are not kept. Both entry points
 * share parseDocument, so they differ only in where the XML comes from.
 */
package com.dravera.ssp.xmlmodel.safetyloop.generic;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.common.ModuleInfo;
import com.dravera.ssp.xmlmodel.safetyloop.dataflow.DataflowLoopBase;
import com.dravera.ssp.xmlmodel.safetyloop.dataflow.DataflowRioParser;
import com.dravera.ssp.xmlmodel.safetyloop.dataflow.DataFlowBlock;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;

@ModuleInfo(moduleId = "ssp.platform.sw_domain::rio.generic.config.v1",
binMajor = "0", binMinor = "4", binPatch = "4",
revision = "$Revision: 102306 $",
headUrl = "$HeadURL: https://svn.example/ssp/src/trunk/platform/compiler/src/safetyloop/com/dravera/ssp/xmlmodel/safetyloop/generic/DF_RIO_GENERIC_LOOP.java $",
author = "$Author: jdoe $",
date = "$Date: 2014-12-17 09:46:36 +0100 (Mi, 17 Dez 2014) $")
public class DF_RIO_GENERIC_LOOP extends DataflowLoopBase
{
    /**
     * Byte order passed on to each DataflowRioParser; it stays 0 until configure is called.
     */
    private int endianness;
    private int alignment;

    /**
     * Keeps only endianness and alignment, and every parse after a later call uses the new values.
     */
    @Override
    public void configure(int aEndianness, int aAlignment, 
            int aChannel, String aFailsafeStandard)
    {
        endianness = aEndianness;
        alignment = aAlignment;
    }

    @Override
    protected DataFlowBlock parseFile(File f) 
    throws SafetyloopException
    {
        try {
            SAXBuilder saxBuilder = new SAXBuilder();
            // Switching off external general and parameter entities keeps the parser from
            // resolving entity references to outside resources while it builds the document.
            saxBuilder.setFeature("http://xml.org/sax/features/external-general-entities", false);
            saxBuilder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            Document doc = saxBuilder.build(f);
            return parseDocument(doc);
        } catch (JDOMException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached only when building the document fails with a JDOM or I/O error: the stack trace
        // is printed and the caller receives null instead of an exception. A SafetyloopException
        // from parseDocument is not caught here and passes straight through.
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
            // The reader is closed only on the success path, after parseDocument has returned.
            stringReader.close();
            return block;
        } catch (JDOMException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    // Descends to the DataFlow element of the RIO generic configuration
    private DataFlowBlock parseDocument(Document aDoc) 
    throws SafetyloopException
    {
        // The expected nesting below the root is DocumentContent, DocumentContentAny,
        // RioGenericConfiguration, DataFlow. JDOM's getChild returns null for an absent child, so
        // every level must be present.
        Element rootElement = aDoc.getRootElement()
            .getChild("DocumentContent")
            .getChild("DocumentContentAny")
            .getChild("RioGenericConfiguration")
            .getChild("DataFlow");

        // A fresh parser is made for each document from the values stored by configure.
        DataflowRioParser parser = new DataflowRioParser(endianness, alignment);
        return parser.parse(rootElement);
    }
}
