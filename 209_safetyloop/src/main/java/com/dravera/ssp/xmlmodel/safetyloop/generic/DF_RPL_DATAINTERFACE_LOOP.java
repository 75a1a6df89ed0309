/*
 * Turns a data-interface description into a DataFlowBlock through one of three entry points. Plain
 * strings go to a DataflowStringParser, which takes no settings. Files and XML strings go to a
 * DataInterfaceParser built from all four values kept by configure: endianness, alignment, channel
 * and failsafe standard. configure therefore matters only for the file and XML paths and must run
 * before them.
 */
package com.dravera.ssp.xmlmodel.safetyloop.generic;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.common.ModuleInfo;
import com.dravera.ssp.xmlmodel.safetyloop.dataflow.DataflowLoopBase;
import com.dravera.ssp.xmlmodel.safetyloop.dataflow.datainterface.DataInterfaceParser;
import com.dravera.ssp.xmlmodel.safetyloop.dataflow.DataFlowBlock;
import com.dravera.ssp.xmlmodel.safetyloop.dataflow.model.DataflowStringParser;

import java.io.File;

@ModuleInfo(moduleId = "ssp.platform.sw_domain::rpl.di.61131.v1",
binMajor = "0", binMinor = "1", binPatch = "2",
revision = "$Revision: 53914 $",
headUrl = "$HeadURL: https://svn.example/ssp/src/trunk/platform/compiler/src/safetyloop/com/dravera/ssp/xmlmodel/safetyloop/generic/DF_RIO_GENERIC_LOOP.java $",
author = "$Author: asmith $",
date = "$Date: 2009-09-30 10:21:39 +0200 (Mi, 30 Sep 2009) $")
public class DF_RPL_DATAINTERFACE_LOOP extends DataflowLoopBase 
{
    private int endianness;
    private int alignment;
    private int channel;
    private String failsafeStandard;

    @Override
    public void configure(int aEndianness, int aAlignment, 
            int aChannel, String aFailsafeStandard)
    {
        endianness = aEndianness;
        alignment = aAlignment;
        channel = aChannel;
        failsafeStandard = aFailsafeStandard;
    }

    /**
     * Ignores the stored configuration; the string parser is created without arguments.
     */
    @Override
    protected DataFlowBlock parseString(String aStr) 
    throws SafetyloopException 
    {
        DataflowStringParser parser = new DataflowStringParser();
        return parser.parse(aStr);
    }

    @Override
    protected DataFlowBlock parseFile(File aFile) throws SafetyloopException {
        // A new parser per call carries the current configuration, and reading the file itself is
        // left to DataInterfaceParser.parseFile.
        DataInterfaceParser parser = 
            new DataInterfaceParser(endianness, alignment, channel, failsafeStandard);
        return parser.parseFile(aFile);
    }

    @Override
    protected DataFlowBlock parseXml(String aXml) throws SafetyloopException {
        // Same parser setup as the file path, but the XML text is handed over directly.
        DataInterfaceParser parser = 
            new DataInterfaceParser(endianness, alignment, channel, failsafeStandard);
        return parser.parse(aXml);
    }
}
