/*
 * Turns a generic configuration document into a data-flow block for the dataflow interface it
 * implements. Both entry methods build a fresh RioGenericTransform from the four settings given to
 * the constructor. They run it on either a file name or an already loaded document, take the
 * document's content as a RioGenericConfiguration and wrap its data flow with
 * ObjectFactory.createDATAFLOWBLOCK. No state changes after construction, and no transform is kept
 * between calls.
 */
package renretra.v1.dataflow;

import com.dravera.ssp.xmlmodel.com.config.db.ObjectFactory;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.rio.generic.RioGenericConfiguration;
import com.dravera.ssp.xmlmodel.util.DocumentTypeInfo;
import com.dravera.ssp.xmlmodel.util.OwnVersionInfo;
import com.dravera.ssp.xmlmodel.util.SupportedVersionInfo;
import com.dravera.ssp.xmlmodel.util.UsageInfo;
import com.dravera.ssp.xmlmodel.util.UsageInfo.Use;

import renretra.IXML2BIN_DATAFLOW;
import renretra.v1.transform.RioGenericTransform;
import renretra.xml2bin_exception.XML2BIN_execption;

@UsageInfo(usage = UsageInfo.Use.ENTRYPOINT)
@OwnVersionInfo(majorVersion = "1", minorVersion = "1", revisionNr =  "$Revision: 49607 $",
      revisionAuthor =  "$Author: jdoe $", revisionDate = "$Date: 2009-08-03 11:42:49 +0200 (Mo, 03 Aug 2009) $",
      revisionUrl =  "$HeadURL: https://svn.example/ssp/src/trunk/platform/compiler/src/renretra/renretra/xml2bin_generic/XML2BIN_RIO_GENERIC.java $")
@SupportedVersionInfo(majorSupVersion = "1", lowerVersionBoundary = "3", upperVersionBoundary = "3")
@DocumentTypeInfo(documentType = "ssp.platform.sw_domain::rio.generic.config.v1")
public class GenericDataFlowConverter implements IXML2BIN_DATAFLOW {

   /**
    * Set once in the constructor and passed unchanged to each new transform.
    */
   private final int m_endianes;
   private final int m_alignment;
   private final int m_channel;
   private final String m_fsst;

   /**
    * Der Konstruktor.
    */
   public GenericDataFlowConverter(int endianes, int alignment, int channel, String fsst) {
      m_alignment = alignment;
      m_endianes = endianes;
      m_channel = channel;
      m_fsst = fsst;
   }


   @Override
   public Object getDataFile(String filename, String type) {
      RioGenericTransform transform = new RioGenericTransform(m_endianes, m_alignment, m_channel, m_fsst);
      final SSPDocumentType loadedDoc = transform.transform(filename);

      // The cast assumes the content is a RioGenericConfiguration; any other content type fails
      // here with a ClassCastException.
      final RioGenericConfiguration genConf = (RioGenericConfiguration) loadedDoc.getDocumentContent().getDocumentContentAny().getAny();
      return (new ObjectFactory()).createDATAFLOWBLOCK(genConf.getDataFlow());
  }

    @Override
    public Object getDataContent(SSPDocumentType documentType, String typeName, String elementName) throws XML2BIN_execption{
        final RioGenericTransform transform = new RioGenericTransform(m_endianes, m_alignment, m_channel, m_fsst);
        // Transforms the given document object directly instead of loading it from a file; the
        // result is then unpacked the same way as in getDataFile.
        final SSPDocumentType loadedDoc = transform.transform(documentType);

        final RioGenericConfiguration genConf = (RioGenericConfiguration) loadedDoc.getDocumentContent().getDocumentContentAny().getAny();
        return (new ObjectFactory()).createDATAFLOWBLOCK(genConf.getDataFlow());
    }
}
