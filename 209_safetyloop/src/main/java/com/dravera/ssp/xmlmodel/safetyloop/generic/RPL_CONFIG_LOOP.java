/*
 * Builds the pair of readers a loop base uses for one module. configure forwards the product,
 * variant, format and compiler settings to the base, then builds an XmlReaderConfig for the given
 * format version and keeps it in a field. createBinReader assembles a ConfigBinReader over a
 * BinSource that wraps a new BinCodec. createXmlReader hands back the stored XML reader. configure
 * has to run before createXmlReader, because until then the field holds null.
 */
package com.dravera.ssp.xmlmodel.safetyloop.generic;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.reader.ConfigBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.source.BinSource;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IXmlReader;
import com.dravera.ssp.xmlmodel.safetyloop.common.BinCodec;
import com.dravera.ssp.xmlmodel.safetyloop.common.ModuleInfo;
import com.dravera.ssp.xmlmodel.safetyloop.xml.reader.rpl.config.XmlReaderConfig;

/**
 * Annotation element values must be compile-time constants, so the module name and version parts
 * below are static final String literals. Turning any of them into a computed value would stop
 * this annotation from compiling.
 */
@ModuleInfo( 
        module = RPL_CONFIG_LOOP.MODULE, 
        versionMajor = RPL_CONFIG_LOOP.VERSION_MAJOR, 
        versionMinor = RPL_CONFIG_LOOP.VERSION_MINOR, 
        versionPatch = RPL_CONFIG_LOOP.VERSION_PATCHLEVEL, 
        formatMajor = RPL_CONFIG_LOOP.FORMAT_MAJOR, 
        formatMinor = RPL_CONFIG_LOOP.FORMAT_MINOR, 
        formatPatch = RPL_CONFIG_LOOP.FORMAT_PATCHLEVEL, 
        revision = "$Revision: 112676 $", 
        headUrl = "$HeadURL: https://svn.example/ssp/src/trunk/platform/compiler/src/safetyloop/com/dravera/ssp/xmlmodel/safetyloop/generic/RPL_CONFIG_LOOP.java $", 
        author = "$Author: asmith $", 
        date = "$Date: 2016-05-13 10:28:56 +0200 (Fr, 13 Mai 2016) $"
)
public class RPL_CONFIG_LOOP extends ALoopBase
{
    final static String MODULE = "com.dravera.ssp.xmlmodel.rpl.config";
   
    final static String VERSION_MAJOR      = "0";
    final static String VERSION_MINOR      = "1";
    final static String VERSION_PATCHLEVEL = "1";
    
    final static String FORMAT_MAJOR       = "0";
    final static String FORMAT_MINOR       = "1";
    final static String FORMAT_PATCHLEVEL  = "1";
    
    /**
     * Typed as the concrete XmlReaderConfig rather than the interface. Each configure call
     * replaces it, and it stays null until the first one.
     */
    private XmlReaderConfig xmlReader;
    
    public RPL_CONFIG_LOOP() {
    	
    }
    
    
    @Override
    public void configure(
    		int productId, 
    		int productVariantId, 
    		int formatVersion, 
    		String compilerVersion
    ) {
	   	// The base receives all four settings before the XML reader is created, so the new reader
	   	// is built only after the base call returns normally.
	   	super.configure(
	   			productId, 
	   			productVariantId, 
	   			formatVersion, 
	   			compilerVersion
	   	);
	   	
	   	// The format version is the only setting this reader receives; product, variant and
	   	// compiler version go to the base alone.
	   	xmlReader = new XmlReaderConfig(
	   			formatVersion
	   	);
    }
    
    
    @Override
    protected IBinReader createBinReader() throws SafetyloopException
    {
        IBinReader binReader = null;
        
    	// Every call makes a fresh codec and source, so two bin readers from this method never
    	// share either object.
    	BinCodec binCodec = new BinCodec();
		BinSource binSource = new BinSource(binCodec);
		
	    binReader = new ConfigBinReader( binSource );
		
    	
        return binReader;
    }



    @Override
    protected IXmlReader createXmlReader() throws SafetyloopException
    {
        // Returns the instance stored by configure, not a new one, so repeated calls give the same
        // reader until configure runs again.
        return xmlReader;

    }
    
}
