/*
 * Wires a loop base to the readers for one module. configure passes the product, variant, format
 * and compiler settings up to the base and then stores an XmlReaderIt built from the format
 * version. createBinReader builds an ItBinReader on a BinSource with its own BinCodec.
 * createXmlReader returns whatever configure stored. RPL_IT_LOOP_V1 uses the same XML reader type
 * but a different bin reader.
 */
package com.dravera.ssp.xmlmodel.safetyloop.generic;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.reader.ItBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.source.BinSource;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IXmlReader;
import com.dravera.ssp.xmlmodel.safetyloop.common.BinCodec;
import com.dravera.ssp.xmlmodel.safetyloop.common.ModuleInfo;
import com.dravera.ssp.xmlmodel.safetyloop.xml.reader.rpl.it.XmlReaderIt;

/**
 * Every value here must be a constant expression, so all of them come from the static final String
 * literals declared in the class body.
 */
@ModuleInfo( 
        module = RPL_IT_LOOP.MODULE, 
        versionMajor = RPL_IT_LOOP.VERSION_MAJOR, 
        versionMinor = RPL_IT_LOOP.VERSION_MINOR, 
        versionPatch = RPL_IT_LOOP.VERSION_PATCHLEVEL, 
        formatMajor = RPL_IT_LOOP.FORMAT_MAJOR, 
        formatMinor = RPL_IT_LOOP.FORMAT_MINOR, 
        formatPatch = RPL_IT_LOOP.FORMAT_PATCHLEVEL, 
        revision = "$Revision: 133162 $", 
        headUrl = "$HeadURL: https://svn.example/ssp/src/trunk/platform/compiler/src/safetyloop/com/dravera/ssp/xmlmodel/safetyloop/generic/RPL_IT_LOOP.java $", 
        author = "$Author: asmith $", 
        date = "$Date: 2018-09-13 14:20:32 +0200 (Do, 13 Sep 2018) $"
)
public class RPL_IT_LOOP extends ALoopBase
	
{
    
    final static String MODULE = "com.dravera.ssp.xmlmodel.rpl.it";
    
    final static String VERSION_MAJOR      = "0";
    final static String VERSION_MINOR      = "2";
    final static String VERSION_PATCHLEVEL = "2";
    
    final static String FORMAT_MAJOR       = "0";
    final static String FORMAT_MINOR       = "3";
    final static String FORMAT_PATCHLEVEL  = "3";
    
    /**
     * Declared with the interface type, so any IXmlReader could be stored here. It is null until
     * configure has run at least once.
     */
    private IXmlReader xmlReader;
    
    
    public RPL_IT_LOOP()
    {
    }
    
    
    @Override
    public void configure(
    		int productId, 
    		int productVariantId, 
    		int formatVersion, 
    		String compilerVersion
    ) {
	   	// This call comes first, so the base is configured even if building the XML reader
	   	// afterwards throws.
	   	super.configure(
	   			productId, 
	   			productVariantId, 
	   			formatVersion, 
	   			compilerVersion
	   	);
	   	
	   	// A new reader is created on every configure call, and it discards the one stored before.
	   	xmlReader = new XmlReaderIt(
	   			formatVersion
	   	);
    }
    
    
    @Override
    protected IBinReader createBinReader() throws SafetyloopException
    {
        IBinReader binReader = null;
        
    	// The codec and source are local and recreated per call. Each returned ItBinReader owns
    	// its own pair.
    	BinCodec binCodec = new BinCodec();
		BinSource binSource = new BinSource(binCodec);
		
	    binReader = new ItBinReader( binSource );
		
    	
        return binReader;
    }
    
    
    
    @Override
    protected IXmlReader createXmlReader() throws SafetyloopException
    {
        // No reader is built here. Calling this before configure yields null.
        return xmlReader;
    
    }
    
}
