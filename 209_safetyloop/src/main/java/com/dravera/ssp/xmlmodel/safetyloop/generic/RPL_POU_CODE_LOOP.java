/*
 * Assembles the readers for one module on top of a loop base. configure forwards the four settings
 * to the base and then keeps an XmlReaderPouCode built from the format version. createBinReader
 * returns a PouCodeBinReader on a BinSource wrapping a new BinCodec. createXmlReader returns the
 * kept XML reader, which is null if configure has not been called.
 */
package com.dravera.ssp.xmlmodel.safetyloop.generic;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.reader.PouCodeBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.source.BinSource;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IXmlReader;
import com.dravera.ssp.xmlmodel.safetyloop.common.BinCodec;
import com.dravera.ssp.xmlmodel.safetyloop.common.ModuleInfo;
import com.dravera.ssp.xmlmodel.safetyloop.xml.reader.rpl.poucode.XmlReaderPouCode;

/**
 * Annotation attributes must be compile-time constants, so the module name and version parts are
 * the literal static final fields declared in the class.
 */
@ModuleInfo( 
        module = RPL_POU_CODE_LOOP.MODULE, 
        versionMajor = RPL_POU_CODE_LOOP.VERSION_MAJOR, 
        versionMinor = RPL_POU_CODE_LOOP.VERSION_MINOR, 
        versionPatch = RPL_POU_CODE_LOOP.VERSION_PATCHLEVEL, 
        formatMajor = RPL_POU_CODE_LOOP.FORMAT_MAJOR, 
        formatMinor = RPL_POU_CODE_LOOP.FORMAT_MINOR, 
        formatPatch = RPL_POU_CODE_LOOP.FORMAT_PATCHLEVEL, 
        revision = "$Revision: 102306 $", 
        headUrl = "$HeadURL: https://svn.example/ssp/src/trunk/platform/compiler/src/safetyloop/com/dravera/ssp/xmlmodel/safetyloop/generic/RPL_POU_CODE_LOOP.java $", 
        author = "$Author: asmith $", 
        date = "$Date: 2014-12-17 09:46:36 +0100 (Mi, 17 Dez 2014) $"
)
public class RPL_POU_CODE_LOOP extends ALoopBase
	
{
    
    final static String MODULE = "com.dravera.ssp.xmlmodel.rpl.pou.code";
    
    final static String VERSION_MAJOR      = "0";
    final static String VERSION_MINOR      = "1";
    final static String VERSION_PATCHLEVEL = "1";
    
    final static String FORMAT_MAJOR       = "0";
    final static String FORMAT_MINOR       = "1";
    final static String FORMAT_PATCHLEVEL  = "1";
    
    
    /**
     * Held with its concrete type. Each configure call replaces it.
     */
    private XmlReaderPouCode xmlReader;
    
    
    public RPL_POU_CODE_LOOP() {
 
    	
    }

    
    
    @Override
    public void configure(
    		int productId, 
    		int productVariantId, 
    		int formatVersion, 
    		String compilerVersion
    ) {
	   	// The base call runs first, so a failure there stops configure before the XML reader is
	   	// replaced.
	   	super.configure(
	   			productId, 
	   			productVariantId, 
	   			formatVersion, 
	   			compilerVersion
	   	);
	   	
	   	
	   	// The format version handed to configure is the only argument the new XML reader gets.
	   	xmlReader = new XmlReaderPouCode(
	   			formatVersion
	   	);
	   	

    }
    
    
    @Override
    protected IBinReader createBinReader() throws SafetyloopException
    {
        
    	// Both objects are local and new on every call, so each PouCodeBinReader gets a codec and
    	// source of its own.
    	BinCodec binCodec = new BinCodec();
		BinSource binSource = new BinSource(binCodec);
		
	    // Returned directly, with no local variable for the reader.
	    return new PouCodeBinReader( binSource );
		

    }
    
    

    @Override
    protected IXmlReader createXmlReader() throws SafetyloopException
    {
        // Returns the instance created in configure rather than a fresh one. Before configure this
        // is null.
        return xmlReader;

    }
    
}
