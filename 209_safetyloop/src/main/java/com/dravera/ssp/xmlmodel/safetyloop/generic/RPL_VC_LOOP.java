/*
 * Assembles the readers a loop base needs for one module. configure passes product, variant,
 * format and compiler values to the base and then stores an XmlReaderVc built from the format
 * version. createBinReader creates a VcBinReader on a BinSource wrapping a newly made BinCodec.
 * createXmlReader returns the stored XML reader. Because that field is assigned only in configure,
 * calling createXmlReader first returns null.
 */
package com.dravera.ssp.xmlmodel.safetyloop.generic;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.reader.VcBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.source.BinSource;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IXmlReader;
import com.dravera.ssp.xmlmodel.safetyloop.common.BinCodec;
import com.dravera.ssp.xmlmodel.safetyloop.common.ModuleInfo;
import com.dravera.ssp.xmlmodel.safetyloop.xml.reader.rpl.vc.XmlReaderVc;

/**
 * The static final String literals below supply these values, since Java allows only compile-time
 * constants in annotations.
 */
@ModuleInfo( 
        module = RPL_VC_LOOP.MODULE, 
        versionMajor = RPL_VC_LOOP.VERSION_MAJOR, 
        versionMinor = RPL_VC_LOOP.VERSION_MINOR, 
        versionPatch = RPL_VC_LOOP.VERSION_PATCHLEVEL, 
        formatMajor = RPL_VC_LOOP.FORMAT_MAJOR, 
        formatMinor = RPL_VC_LOOP.FORMAT_MINOR, 
        formatPatch = RPL_VC_LOOP.FORMAT_PATCHLEVEL, 
        revision = "$Revision: 76067 $", 
        headUrl = "$HeadURL: https://svn.example/ssp/src/trunk/platform/compiler/src/safetyloop/com/dravera/ssp/xmlmodel/safetyloop/generic/RPL_VC_LOOP.java $", 
        author = "$Author: bkeller $", 
        date = "$Date: 2011-09-08 11:47:34 +0200 (Do, 08 Sep 2011) $"
)

public class RPL_VC_LOOP extends ALoopBase
{
    
    final static String MODULE = "com.dravera.ssp.xmlmodel.rpl.vc";
    
    final static String VERSION_MAJOR      = "0";
    final static String VERSION_MINOR      = "1";
    final static String VERSION_PATCHLEVEL = "1";
    
    final static String FORMAT_MAJOR       = "0";
    final static String FORMAT_MINOR       = "1";
    final static String FORMAT_PATCHLEVEL  = "1";
    
    
    /**
     * Typed as the interface. It is null until configure runs, and each configure call swaps in a
     * new reader.
     */
    private IXmlReader xmlReader;
    
    
    public RPL_VC_LOOP() {
     
    }
    
    
    @Override
    public void configure(
    		int productId, 
    		int productVariantId, 
    		int formatVersion, 
    		String compilerVersion
    ) {
	   	// Runs before the XML reader is created, so the reader is built only when the base call
	   	// returns normally.
	   	super.configure(
	   			productId, 
	   			productVariantId, 
	   			formatVersion, 
	   			compilerVersion
	   	);
	   	
	   	// Gets the format version only; the remaining arguments are kept by the base.
	   	xmlReader = new XmlReaderVc(
	   			formatVersion
	   	);
    }
    
    
	@Override
	protected IBinReader createBinReader() throws SafetyloopException
	{
		IBinReader binReader = null;
		
		// The codec and source are created per call, so readers from different calls never share
		// them.
		BinCodec binCodec = new BinCodec();
		BinSource binSource = new BinSource(binCodec);
		
		binReader = new VcBinReader( binSource );
			
		return binReader;
	}

	@Override
	protected IXmlReader createXmlReader() throws SafetyloopException
    {
        // Returns the field as set by configure, or null when configure has not yet run.
        return xmlReader;
        
    }
    
}
