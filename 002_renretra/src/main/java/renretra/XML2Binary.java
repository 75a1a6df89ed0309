package renretra;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import renretra.xml2bin_exception.XML2BIN_execption;

/**
 * The broker registers implementations as converters and selects them by SupportedVersionInfo and
 * DocumentTypeInfo. This type is checked first, so it wins over IXMLTransform and
 * IXML2BIN_DATAFLOW.
 */
public interface XML2Binary extends XML2BinaryMarker{

    
    /**
     * converts a document with all from the xml stream needed data into an bytearray.
     * @param pXMLDocument the document to convert.
     * @param pXMLBuffer the buffer with xmldata to convert
     * @return  the created byte array.
     */
    public byte[] convertContent(SSPDocumentType pXMLDocument, String pXMLBuffer) throws XML2BIN_execption;

    /**
     * converts a document with all from the xml stream needed data into an bytearray.
     * @param pXMLDocument an String which represends a filepath under which source data are present.
     * @return  the created byte array.
     */
    public byte[] convertFile(String pXMLDocument);

}
