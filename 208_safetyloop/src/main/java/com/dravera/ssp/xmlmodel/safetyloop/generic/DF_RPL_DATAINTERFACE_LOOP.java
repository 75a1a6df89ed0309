/*
 * Supplies the RPL data interface side of a data flow comparison. File and buffer loading go
 * through ConfigLoader, and string parsing goes through RplDataInterfaceParser. configure keeps
 * all four values, including the loop subtype as the standard, and each load creates a new
 * ConfigLoader from them.
 */
package com.dravera.ssp.xmlmodel.safetyloop.generic;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.mapping.model.DataInterface;
import com.dravera.ssp.xmlmodel.safetyloop.mapping.model.RplDataInterfaceParser;
import com.dravera.ssp.xmlmodel.safetyloop.common.ConverterInfo;
import com.dravera.ssp.xmlmodel.safetyloop.datainterface.ConfigLoader;
import com.dravera.ssp.xmlmodel.safetyloop.mapping.AbstractDataFlowComparer;

import java.io.File;

@ConverterInfo(
		configName = "ssp.platform.sw_domain::rpl.di.61131.v1",
		variant = "0",

		loopType = "1",

		loopSubtype = "1",
		svnRevision = "$Revision: 53914 $",
		svnHeadUrl = "$HeadURL: https://svn-internal.example/ssp/src/trunk/platform/compiler/src/safetyloop/com/dravera/ssp/xmlmodel/safetyloop/generic/DF_RIO_GENERIC_LOOP.java $",
				svnAuthor = "$Author: jdoe $",
				svnDate = "$Date: 2009-09-30 10:21:39 +0200 (Mi, 30 Sep 2009) $")
public class DF_RPL_DATAINTERFACE_LOOP extends AbstractDataFlowComparer {

    /**
     * These are zero or null until configure runs, and each load passes them unchanged to
     * ConfigLoader.
     */
    private int endianess;
    private int alignment;
    private int channel;
    private String standard;

    /**
     * @see com.dravera.ssp.xmlmodel.safetyloop.common.ConfigurableDataFlow#configure(int, int, int,
     *      java.lang.String)
     */
    @Override
    public void configure(int endianess, int alignment, final int channel, String loopSubType) {
        this.endianess = endianess;
        this.alignment = alignment;
        this.channel = channel;
        // The loop subtype is stored as the standard that is handed to ConfigLoader.
        this.standard = loopSubType;
    }

    /**
     * Parsing a data flow string uses no configured values, and a fresh RplDataInterfaceParser
     * handles each call.
     */
    @Override
    protected DataInterface parseDataFlowString(String  xmlDataFlow) throws SafetyloopException
    {
        return new RplDataInterfaceParser().parse( xmlDataFlow );
    }

    @Override
    protected DataInterface loadFromFile(File file) throws SafetyloopException {
        DataInterface dataFlow = new ConfigLoader(endianess, alignment, channel, standard).loadFile(file);

        return dataFlow;
    }

    @Override
    protected DataInterface loadFromBuffer(StringBuffer buffer) throws SafetyloopException {
        // Uses the same loader setup as loadFromFile but reads the buffer instead of a file.
        DataInterface dataFlow = new ConfigLoader(endianess, alignment, channel, standard).loadString(buffer);
        
        return dataFlow;
    }


}
