/*
 * Supplies the dataflow block for a generic remote-I/O configuration by returning the block
 * already stored in the document instead of computing one. Loading, settings and the model package
 * are handed to AbstractDataflowConverter; this class only overrides buildBlock and
 * createDataflow.
 */
package renretra.dataflow;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDataflowBlockDC;
import com.dravera.ssp.xmlmodel.rio.generic.ObjectFactory;
import com.dravera.ssp.xmlmodel.rio.generic.RioGenericConfiguration;
import com.dravera.ssp.xmlmodel.util.DocumentTypeInfo;
import com.dravera.ssp.xmlmodel.util.OwnVersionInfo;
import com.dravera.ssp.xmlmodel.util.SupportedVersionInfo;
import com.dravera.ssp.xmlmodel.util.UsageInfo;

import renretra.IXML2BIN_DATAFLOW;
import renretra.types.AbstractDataflowConverter;
import renretra.xml2bin_exception.XML2BIN_execption;

@DocumentTypeInfo(documentType="ssp.platform.sw_domain::rio.generic.config.v1")
@SupportedVersionInfo(majorSupVersion = "0",lowerVersionBoundary = "4",upperVersionBoundary = "4")
@OwnVersionInfo(majorVersion = "0", minorVersion = "4",
        revisionNr = "$Revision: 49607 $",
        revisionAuthor = "$Author: bjones $",
        revisionDate = "$Date: 2009-08-03 11:42:49 +0200 (Mo, 03 Aug 2009) $",
        revisionUrl = "$HeadURL: https://svn.example/ssp/src/trunk/platform/compiler/src/renretra/renretra/xml2bin_generic/XML2BIN_RIO_GENERIC.java $")
@UsageInfo(usage = UsageInfo.Use.ENTRYPOINT)
public class RioGenericDataFlow extends AbstractDataflowConverter{


    public RioGenericDataFlow(int endianness, int align,  int var, String filename) {
    	// the given alignment is ignored; alignment is fixed to 1
        super(endianness, 1,  var, filename, ObjectFactory.class.getPackage());
    }

    @Override
    public SSPDataflowBlockDC buildBlock(SSPDocumentType doc) {

    	SSPDataflowBlockDC dataflowBlock = null;
        RioGenericConfiguration genericConfig = (RioGenericConfiguration) doc.getDocumentContent().getDocumentContentAny().getAny();
        if(name.equals("st")){
            dataflowBlock = genericConfig.getDataFlow();
        }else if(name.equals("fs")){
            dataflowBlock = genericConfig.getDataFlow();
        }else{
        	throw new XML2BIN_execption("Unknown FS/ST Tag: " +name);
        }
        return dataflowBlock;
    }

    @Override
    public IXML2BIN_DATAFLOW createDataflow() {
        return this;
    }
}
