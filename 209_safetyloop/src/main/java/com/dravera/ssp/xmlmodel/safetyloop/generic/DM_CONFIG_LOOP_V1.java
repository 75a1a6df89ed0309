/*
 * Supplies ALoopBase with its binary and XML readers. The code matches DM_CONFIG_LOOP; only the
 * ModuleInfo identifier and version numbers differ. Binary data is read through a
 * DmConfigBinReader over a BinSource with its own BinCodec, and XML through an XmlConfigReader
 * made from the configured channel.
 */
package com.dravera.ssp.xmlmodel.safetyloop.generic;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IXmlReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.reader.DmConfigBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.source.BinSource;
import com.dravera.ssp.xmlmodel.safetyloop.common.BinCodec;
import com.dravera.ssp.xmlmodel.safetyloop.common.ModuleInfo;
import com.dravera.ssp.xmlmodel.safetyloop.xml.parser.config.XmlConfigReader;

@ModuleInfo(moduleId = "com.dravera.ssp.xmlmodel.v1.dm.config",
xmlMajor = "1", xmlMinor = "1", xmlPatch = "1",
binMajor = "1", binMinor = "1", binPatch = "1",
revision = "$Revision: 70599 $",
headUrl = "$HeadURL: https://svn.example/ssp/src/trunk/platform/compiler/src/safetyloop/com/dravera/ssp/xmlmodel/safetyloop/generic/DM_CONFIG_LOOP.java $",
author = "$Author: bjones $",
date = "$Date: 2011-01-21 11:03:41 +0100 (Fr, 21 Jan 2011) $")
public class DM_CONFIG_LOOP_V1 extends ALoopBase
{
    /**
     * Set by configure and returned as is by createXmlReader, so it is null until configure has
     * run.
     */
    private IXmlReader xmlReader;
    
    @Override
    public void configure(int aEndianness, int aAlignment, 
            int aChannel, String aFailsafeStandard)
    {
        super.configure(aEndianness, aAlignment, aChannel, aFailsafeStandard);
        xmlReader = new XmlConfigReader(aChannel);
    }
    
    @Override
    protected IBinReader createBinReader() throws SafetyloopException
    {
        // Codec, source and reader are created anew for every call.
        BinCodec codec = new BinCodec();
        BinSource binSource = new BinSource(codec);
        return new DmConfigBinReader(binSource);
    }

    @Override
    protected IXmlReader createXmlReader() throws SafetyloopException
    {
        return xmlReader;
    }

}
