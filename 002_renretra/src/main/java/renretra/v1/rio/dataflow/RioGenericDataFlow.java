/*
 * Produces a DATAFLOWBLOCK element for a generic RIO configuration, either from an XML file name
 * or from an already loaded SSPDocumentType. Both entry points build a RioGenericTransform from
 * the four settings given at construction and run it on the input. They then cast the document
 * content of the result to RioGenericConfiguration and wrap its data flow through the config
 * ObjectFactory.
 */
package renretra.v1.rio.dataflow;

import com.dravera.ssp.xmlmodel.com.config.db.ObjectFactory;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.rio.generic.RioGenericConfiguration;
import com.dravera.ssp.xmlmodel.util.DocumentTypeInfo;
import com.dravera.ssp.xmlmodel.util.OwnVersionInfo;
import com.dravera.ssp.xmlmodel.util.SupportedVersionInfo;
import com.dravera.ssp.xmlmodel.util.UsageInfo;

import renretra.IXML2BIN_DATAFLOW;
import renretra.v1.core.RioGenericTransform;
import renretra.xml2bin_exception.XML2BIN_execption;

@UsageInfo(usage = UsageInfo.Use.ENTRYPOINT)
@OwnVersionInfo(
				majorVersion ="1",
				minorVersion = "1",
				
				revisionNr = "$Revision: 49607 $",
				revisionAuthor = "$Author: jdoe $",
				revisionDate = "$Date: 2009-08-03 11:42:49 +0200 (Mo, 03 Aug 2009) $",
				revisionUrl  = "$HeadURL: https://svn.example/ssp/src/trunk/platform/compiler/src/renretra/renretra/xml2bin_generic/XML2BIN_RIO_GENERIC.java $"
)
@SupportedVersionInfo(
		majorSupVersion = "1",
		lowerVersionBoundary = "3",
		upperVersionBoundary = "3"
)
@DocumentTypeInfo(documentType="ssp.platform.sw_domain::rio.generic.config.v1")
public class RioGenericDataFlow implements IXML2BIN_DATAFLOW {
	/**
	 * These serializer settings are passed unchanged to each RioGenericTransform, which decides
	 * what they mean.
	 */
	private final int endianess;
	private final int alignment;
	private final int channel;
	private final String fsst;

	/**
	 * Only stores the serializer settings. Each getDataFile or getDataContent call builds a fresh RioGenericTransform
	 * from them, so no transform state carries over between calls.
	 */
	public RioGenericDataFlow(int endian, int align, int ch, String st) {
		alignment = align;
		endianess = endian;
		channel = ch;
		fsst = st;

	}

	

	@Override
	public Object getDataFile(String xmlName, String optString) {
		RioGenericTransform genXMLTrans = new RioGenericTransform(endianess,alignment,channel, fsst); 
		// The transform result must be an SSPDocumentType whose content any-element is a
		// RioGenericConfiguration, otherwise the casts here and below throw ClassCastException.
		SSPDocumentType doc = ((SSPDocumentType)genXMLTrans.transform(xmlName));

		RioGenericConfiguration rioGenericConfiguration = (RioGenericConfiguration) doc.getDocumentContent().getDocumentContentAny().getAny();
		ObjectFactory fac = new ObjectFactory();

		// Callers get back the factory-built DATAFLOWBLOCK wrapper around the configuration's data
		// flow, typed only as Object.
		return fac.createDATAFLOWBLOCK(rioGenericConfiguration.getDataFlow());
	}

	@Override
	public Object getDataContent(SSPDocumentType docType, String sB, String optString) throws XML2BIN_execption {
		RioGenericTransform genXMLTrans = new RioGenericTransform(endianess,alignment,channel, fsst); 
		// This follows the same pipeline as getDataFile, except that the transform starts from the
		// given document instead of reading a file by name.
		SSPDocumentType doc = ((SSPDocumentType)genXMLTrans.transform(docType));

		RioGenericConfiguration rioGenericConfiguration = (RioGenericConfiguration) doc.getDocumentContent().getDocumentContentAny().getAny();
		ObjectFactory fac = new ObjectFactory();

		return fac.createDATAFLOWBLOCK(rioGenericConfiguration.getDataFlow());
	}
}
