/*
 * Supplies a loop base with the readers for one module. configure forwards the four settings to
 * the base, then builds an XmlReaderTct from the format version and keeps it. createBinReader
 * makes a TctBinReader on a BinSource wrapping a new BinCodec. createXmlReader returns the kept
 * reader, which requires configure to have run first. The V1 and V2 loops in this package each use
 * their own XML reader and bin reader types.
 */
package com.dravera.ssp.xmlmodel.safetyloop.generic;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.reader.TctBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.source.BinSource;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IXmlReader;
import com.dravera.ssp.xmlmodel.safetyloop.common.BinCodec;
import com.dravera.ssp.xmlmodel.safetyloop.common.ModuleInfo;
import com.dravera.ssp.xmlmodel.safetyloop.xml.reader.rpl.tct.XmlReaderTct;

/**
 * Element values must be compile-time constants, hence the literal static final fields referenced
 * here.
 */
@ModuleInfo( 
        module = RPL_TCT_LOOP.MODULE, 
        versionMajor = RPL_TCT_LOOP.VERSION_MAJOR, 
        versionMinor = RPL_TCT_LOOP.VERSION_MINOR, 
        versionPatch = RPL_TCT_LOOP.VERSION_PATCHLEVEL, 
        formatMajor = RPL_TCT_LOOP.FORMAT_MAJOR, 
        formatMinor = RPL_TCT_LOOP.FORMAT_MINOR, 
        formatPatch = RPL_TCT_LOOP.FORMAT_PATCHLEVEL, 
        revision = "$Revision: 76067 $", 
        headUrl = "$HeadURL: https://svn.example/ssp/src/trunk/platform/compiler/src/safetyloop/com/dravera/ssp/xmlmodel/safetyloop/generic/RPL_TCT_LOOP.java $", 
        author = "$Author: bkeller $", 
        date = "$Date: 2011-09-08 11:47:34 +0200 (Do, 08 Sep 2011) $"
)

public class RPL_TCT_LOOP extends ALoopBase
{
    
    final static String MODULE = "com.dravera.ssp.xmlmodel.rpl.tct";
    
    final static String VERSION_MAJOR      = "0";
    final static String VERSION_MINOR      = "3";
    final static String VERSION_PATCHLEVEL = "3";
    
    final static String FORMAT_MAJOR       = "0";
    final static String FORMAT_MINOR       = "3";
    final static String FORMAT_PATCHLEVEL  = "3";
    
    
    /**
     * Declared as the interface. It is null until configure runs and is overwritten on each later
     * call.
     */
    private IXmlReader xmlReader;
    
    
    public RPL_TCT_LOOP()
    {
    }
    
    
    @Override
    public void configure(
    		int productId, 
    		int productVariantId, 
    		int formatVersion, 
    		String compilerVersion
    ) {
	   	// Runs before the XML reader is created, so a failure in the base leaves the earlier
	   	// reader in the field.
	   	super.configure(
	   			productId, 
	   			productVariantId, 
	   			formatVersion, 
	   			compilerVersion
	   	);
	   	
	   	// The only setting passed to the XML reader is the format version.
	   	xmlReader = new XmlReaderTct(
	   			formatVersion
	   	);
    }
    
    
    
    @Override
    protected IBinReader createBinReader() throws SafetyloopException
    {
        IBinReader binReader = null;
        
    	// Codec and source are local, so every returned TctBinReader has its own.
    	BinCodec binCodec = new BinCodec();
		BinSource binSource = new BinSource(binCodec);
		
	    binReader = new TctBinReader( binSource );
		
    	
        return binReader;
    }
    
    

    @Override
    protected IXmlReader createXmlReader() throws SafetyloopException
    {
        // No reader is created here, so this returns null if configure has not been called.
        return xmlReader;
        
    }
    
}
