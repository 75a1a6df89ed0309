/*
 * Provides the readers for one module in a loop base. It pairs the XmlReaderIt type, also used by
 * RPL_IT_LOOP, with the bin reader ItV1BinReader. configure hands the four product and compiler
 * settings to the base and then stores an XmlReaderIt made from the format version.
 * createBinReader constructs the bin reader over a BinSource that wraps a newly made BinCodec.
 * createXmlReader returns that stored reader, so configure must precede it.
 */
package com.dravera.ssp.xmlmodel.safetyloop.generic;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.reader.ItV1BinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.source.BinSource;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IXmlReader;
import com.dravera.ssp.xmlmodel.safetyloop.common.BinCodec;
import com.dravera.ssp.xmlmodel.safetyloop.common.ModuleInfo;
import com.dravera.ssp.xmlmodel.safetyloop.xml.reader.rpl.it.XmlReaderIt;

/**
 * The annotation reads the constants declared below. Java accepts only compile-time constants as
 * annotation element values, so those constants cannot be computed at runtime.
 */
@ModuleInfo( 
        module = RPL_IT_LOOP_V1.MODULE, 
        versionMajor = RPL_IT_LOOP_V1.VERSION_MAJOR, 
        versionMinor = RPL_IT_LOOP_V1.VERSION_MINOR, 
        versionPatch = RPL_IT_LOOP_V1.VERSION_PATCHLEVEL, 
        formatMajor = RPL_IT_LOOP_V1.FORMAT_MAJOR, 
        formatMinor = RPL_IT_LOOP_V1.FORMAT_MINOR, 
        formatPatch = RPL_IT_LOOP_V1.FORMAT_PATCHLEVEL, 
        revision = "$Revision: 76067 $", 
        headUrl = "$HeadURL: https://svn.example/ssp/src/branches/feature/R18_0b_22_lnsrefact/platform/compiler/src/safetyloop/com/dravera/ssp/xmlmodel/safetyloop/generic/RPL_IT_LOOP.java $", 
        author = "$Author: bkeller $", 
        date = "$Date: 2011-09-08 11:47:34 +0200 (Do, 08 Sep 2011) $"
)
public class RPL_IT_LOOP_V1 extends ALoopBase
{
    
    /**
     * The major parts of this module's version and format numbers are 1. The non-V1 IT loop has
     * major parts of 0.
     */
    final static String MODULE = "com.dravera.ssp.xmlmodel.v1.rpl.it";
    
    final static String VERSION_MAJOR      = "1";
    final static String VERSION_MINOR      = "0";
    final static String VERSION_PATCHLEVEL = "0";
    
    final static String FORMAT_MAJOR       = "1";
    final static String FORMAT_MINOR       = "0";
    final static String FORMAT_PATCHLEVEL  = "0";
    
    /**
     * Stays null until configure assigns it, and each later configure call overwrites it.
     */
    private IXmlReader xmlReader;
    
    
    public RPL_IT_LOOP_V1()
    {
    }
    
    
    @Override
    public void configure(
    		int productId, 
    		int productVariantId, 
    		int formatVersion, 
    		String compilerVersion
    ) {
	   	// The base gets its settings before the XML reader is created. An exception from the base
	   	// call leaves the previous reader in place.
	   	super.configure(
	   			productId, 
	   			productVariantId, 
	   			formatVersion, 
	   			compilerVersion
	   	);
	   	
	   	// Only the format version reaches the XML reader; the other three arguments go to the base
	   	// alone.
	   	xmlReader = new XmlReaderIt(
	   			formatVersion
	   	);
    }
    
    
    @Override
    protected IBinReader createBinReader() throws SafetyloopException
    {
        IBinReader binReader = null;
        
    	// The codec goes into the source, and the source goes into the reader. All three are new
    	// on each call, so nothing is shared between returned readers.
    	BinCodec binCodec = new BinCodec();
		BinSource binSource = new BinSource(binCodec);
		
	    binReader = new ItV1BinReader( binSource );
		
    	
        return binReader;
    }
    
    
    
    @Override
    protected IXmlReader createXmlReader() throws SafetyloopException
    {
        // Hands out the field as is, so callers share one reader per configure call.
        return xmlReader;
    
    }
    
}
