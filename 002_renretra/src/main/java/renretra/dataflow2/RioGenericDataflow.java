/*
 * Converts a generic RIO configuration document into a dataflow block through the AbstractDataflow
 * base. The class annotations declare the document type and the supported version range.
 * convertDocument takes the block from the document's content, and getDataflow hands out this
 * object as the dataflow.
 */
package renretra.dataflow2;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDataflowBlockDC;
import com.dravera.ssp.xmlmodel.rio.generic.ObjectFactory;
import com.dravera.ssp.xmlmodel.rio.generic.RioGenericConfiguration;
import com.dravera.ssp.xmlmodel.util.DocumentTypeInfo;
import com.dravera.ssp.xmlmodel.util.OwnVersionInfo;
import com.dravera.ssp.xmlmodel.util.SupportedVersionInfo;
import com.dravera.ssp.xmlmodel.util.UsageInfo;

import renretra.IXML2BIN_DATAFLOW;
import renretra.dataflow3.AbstractDataflow;
import renretra.xml2bin_exception.XML2BIN_execption;

@UsageInfo(usage=UsageInfo.Use.ENTRYPOINT)
@OwnVersionInfo(majorVersion="0",minorVersion="4",revisionNr="$Revision: 49607 $",revisionAuthor="$Author: jdoe $",revisionDate="$Date: 2009-08-03 11:42:49 +0200 (Mo, 03 Aug 2009) $",revisionUrl="$HeadURL: https://svn.example/ssp/src/trunk/platform/compiler/src/renretra/renretra/xml2bin_generic/XML2BIN_RIO_GENERIC.java $")
@SupportedVersionInfo(majorSupVersion="0",lowerVersionBoundary="4",upperVersionBoundary="4")
@DocumentTypeInfo(documentType="ssp.platform.sw_domain::rio.generic.config.v1")


public class RioGenericDataflow extends AbstractDataflow
{
	public RioGenericDataflow(int offset, int cycleTime, int size, String dataFlowName)
	{
		// Passes the package that holds the generic configuration's ObjectFactory on to the
		// superclass.
		super(offset, 1, size, dataFlowName, ObjectFactory.class.getPackage());
	}

	@SuppressWarnings("unchecked")
	@Override
	public SSPDataflowBlockDC convertDocument(SSPDocumentType doc) 
	{
		SSPDataflowBlockDC result=null;
		// The document content's any element must hold a RioGenericConfiguration, or this cast
		// throws ClassCastException.
		RioGenericConfiguration tmpST_GENERIC_CONFIG=(RioGenericConfiguration)doc.getDocumentContent().getDocumentContentAny().getAny();
		// The names "st" and "fs" both return the same getDataFlow() block, so the name only
		// decides whether conversion is allowed; any other name, such as "xy", throws
		// XML2BIN_execption.
		if (this.dataflowName.equals("st")==true) {
			result=tmpST_GENERIC_CONFIG.getDataFlow();
		}
		else {
			if (this.dataflowName.equals("fs")==true) {
				result=tmpST_GENERIC_CONFIG.getDataFlow();
			}
			else
				throw new XML2BIN_execption("Unknown FS/ST Tag: "+this.dataflowName);
		}
		return result;
	}
	
	@Override
	public IXML2BIN_DATAFLOW getDataflow(){
		// Each instance serves as its own dataflow.
		return this; 
	}
}
