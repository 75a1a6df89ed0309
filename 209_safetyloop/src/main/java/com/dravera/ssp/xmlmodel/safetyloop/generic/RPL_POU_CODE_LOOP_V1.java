/*
 * Provides the reader pair that a loop base needs for one module. configure passes product,
 * variant, format and compiler values up to the base, then builds an XmlReaderPouCodeV1 from the
 * format version and keeps it in a field. createBinReader builds a PouCodeV1BinReader on a
 * BinSource that wraps a new BinCodec. createXmlReader returns the stored XML reader. Until
 * configure has run, that reader is null, so the calls depend on that order.
 */
package com.dravera.ssp.xmlmodel.safetyloop.generic;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.reader.PouCodeV1BinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.source.BinSource;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IXmlReader;
import com.dravera.ssp.xmlmodel.safetyloop.common.BinCodec;
import com.dravera.ssp.xmlmodel.safetyloop.common.ModuleInfo;
import com.dravera.ssp.xmlmodel.safetyloop.xml.reader.rpl.poucode.XmlReaderPouCodeV1;

/**
 * Values must be compile-time constants, and this annotation takes them from the static final
 * String fields declared inside the class.
 */
@ModuleInfo( 
        module = RPL_POU_CODE_LOOP_V1.MODULE, 
        versionMajor = RPL_POU_CODE_LOOP_V1.VERSION_MAJOR, 
        versionMinor = RPL_POU_CODE_LOOP_V1.VERSION_MINOR, 
        versionPatch = RPL_POU_CODE_LOOP_V1.VERSION_PATCHLEVEL, 
        formatMajor = RPL_POU_CODE_LOOP_V1.FORMAT_MAJOR, 
        formatMinor = RPL_POU_CODE_LOOP_V1.FORMAT_MINOR, 
        formatPatch = RPL_POU_CODE_LOOP_V1.FORMAT_PATCHLEVEL, 
        revision = "$Revision: 70424 $", 
        headUrl = "$HeadURL: https://svn.example/ssp/src/branches/feature/R8_0d_147_npochangest/platform/compiler/src/safetyloop/com/dravera/ssp/xmlmodel/safetyloop/generic/RPL_POU_CODE_LOOP.java $", 
        author = "$Author: bkeller $", 
        date = "$Date: 2011-01-17 17:38:31 +0100 (Mon, 17 Jan 2011) $"
)
public class RPL_POU_CODE_LOOP_V1 extends ALoopBase
	
{
    
    /**
     * The module name, versions and format numbers all carry major part 1. Both the XML reader and
     * the bin reader used below are V1 types.
     */
    final static String MODULE = "com.dravera.ssp.xmlmodel.v1.rpl.pou.code";
    
    final static String VERSION_MAJOR      = "1";
    final static String VERSION_MINOR      = "2";
    final static String VERSION_PATCHLEVEL = "2";
    
    final static String FORMAT_MAJOR       = "1";
    final static String FORMAT_MINOR       = "2";
    final static String FORMAT_PATCHLEVEL  = "2";
    
    
    /**
     * Held with its concrete type. It is null until configure has run and is replaced on each
     * later call.
     */
    private XmlReaderPouCodeV1 xmlReader;
    
    
    public RPL_POU_CODE_LOOP_V1() 
    {
 
    }

    
    
    @Override
    public void configure(
    		int productId, 
    		int productVariantId, 
    		int formatVersion, 
    		String compilerVersion
    ) {
	   	// The base is set up before the XML reader exists. If this call throws, the previously
	   	// stored reader is kept.
	   	super.configure(
	   			productId, 
	   			productVariantId, 
	   			formatVersion, 
	   			compilerVersion
	   	);
	   	
	   	
	   	// Only formatVersion is handed on; the other three arguments are used by the base alone.
	   	xmlReader = new XmlReaderPouCodeV1(
	   			formatVersion
	   	);
	   	

    }
    
    
    @Override
    protected IBinReader createBinReader() throws SafetyloopException
    {
        
    	// Every call creates its own codec and source, so readers returned by separate calls share
    	// neither.
    	BinCodec binCodec = new BinCodec();
		BinSource binSource = new BinSource(binCodec);
		
	    // Returned immediately without being stored, so the caller owns the reader.
	    return new PouCodeV1BinReader( binSource );
		

    }
    
    

    @Override
    protected IXmlReader createXmlReader() throws SafetyloopException
    {
        // Returns the field set by configure, shared across calls, or null before configure.
        return xmlReader;

    }
    
}
