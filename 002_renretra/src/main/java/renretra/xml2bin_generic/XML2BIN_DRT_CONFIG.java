package renretra.xml2bin_generic;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefDC;
import com.dravera.ssp.xmlmodel.drt.config.DRTConfig;
import com.dravera.ssp.xmlmodel.drt.config.ObjectFactory;
import com.dravera.ssp.xmlmodel.util.DocumentTypeInfo;
import com.dravera.ssp.xmlmodel.util.OwnVersionInfo;
import com.dravera.ssp.xmlmodel.util.SupportedVersionInfo;
import com.dravera.ssp.xmlmodel.util.UsageInfo;

import java.util.HashMap;
import java.util.List;

import renretra.XML2Binary;
import renretra.label;
import renretra.xml2bin_base.BlockInfo;
import renretra.xml2bin_base.XML2BIN_ConverterBase;
import renretra.xml2bin_exception.XML2BIN_execption;

/**
 * <strong>xml2bin conversion class for the implementation for the deployed
 * documents section.</strong>
 * 
 * @version 0.1 $Revision: 102306 $ $Date: 2014-12-17 09:46:36 +0100 (Mi, 17 Dez 2014) $
 * 
 */
@UsageInfo(usage = UsageInfo.Use.ENTRYPOINT)
@OwnVersionInfo(majorVersion = "0", minorVersion = "1", 
                revisionNr = "$Revision: 102306 $",
                revisionAuthor = "$Author: bmeyer $",
                revisionDate = "$Date: 2014-12-17 09:46:36 +0100 (Mi, 17 Dez 2014) $",
                revisionUrl = "$HeadURL: https://svn.example/ssp/src/trunk/platform/compiler/src/renretra/renretra/xml2bin_generic/XML2BIN_DRT_CONFIG.java $")
@SupportedVersionInfo(majorSupVersion = "0", lowerVersionBoundary = "1", upperVersionBoundary = "1")
@DocumentTypeInfo(documentType = "ssp.platform.sw_domain::drt.config.v1")
public class XML2BIN_DRT_CONFIG extends XML2BIN_ConverterBase {
    private final int endianes;
    private final int alignment;
    private final int channel;
    private final String fsst;

    private HashMap tidMap = new HashMap();
    private final String propertiesFile = "drt.properties";
    private final String[] tidNames = new String[]
    { "DRT_TID_SSPDOCUMENT_CONFIG" };

    /**
     * Public constructor to initialize the converter.<br>
     * The given parameters are ignored; this converter always uses fixed
     * settings. The creation of multiple instances of the converter is
     * supported.
     * 
     * @param _endianes
     *            ignored
     * @param _alignment
     *            ignored
     * @param _channel
     *            ignored
     * @param _fsst
     *            ignored
     */
    public XML2BIN_DRT_CONFIG(int _endianes, int _alignment, int _channel, String _fsst) {
        super(ObjectFactory.class.getPackage());
        // All arguments are ignored and these fixed values are used instead. Instances built with
        // different arguments therefore produce the same output and the same getConvParam string.
        endianes = 0;
        alignment = 1;
        channel = 1;
        fsst = "st";

        // Loads the block info for DRT_TID_SSPDOCUMENT_CONFIG from drt.properties into tidMap.
        BlockInfo.loadBlockInfos(propertiesFile, tidMap, tidNames);
    }

    /**
     * Public constructor to initialize the converter.<br>
     * The given format parameters are ignored; this converter always uses
     * fixed settings. The creation of multiple instances of the converter is
     * supported.
     * 
     * @param _endianes
     *            ignored
     * @param _alignment
     *            ignored
     * @param _channel
     *            ignored
     * @param _fsst
     *            ignored
     * @param _alltags
     *            allow any types
     */
    public XML2BIN_DRT_CONFIG(int _endianes, int _alignment, int _channel, String _fsst, boolean _alltags) {
        // Only _alltags is honoured; the format values below are fixed as in the other
        // constructor.
        super(_alltags, ObjectFactory.class.getPackage());
        endianes = 0;
        alignment = 1;
        channel = 1;
        fsst = "st";

        BlockInfo.loadBlockInfos(propertiesFile, tidMap, tidNames);
    }

    /**
     * Convert the XML file to a binary file content.
     * 
     * @param fileName
     *            xml1 file name
     * @return byte[] content of the compiled binary file/byte array
     */
    @Override
    public byte[] convertFile(String fileName) {
        return super.convertFile(fileName);
    }

    /**
     * Generate the binary by exploring the XMLType and write the result using
     * the m_serializer.
     * 
     * @param XMLTypes
     *            xml1types
     */
    protected void generateBinSpecificContent(SSPDocumentType XMLTypes) {
        // Format settings come from the fixed fields, so the block is always written with endianes
        // 0 and alignment 1.
        m_serializer.setAlignment(alignment);
        m_serializer.setEndianes(endianes);
        label bin_lab_size = new label(m_serializer);

        // This leading byte is written ahead of the size field. Keep it before set_INT32ULabel so
        // the layout stays: byte, size, payload.
        m_serializer.write_INT8U(0x05);
        m_serializer.set_INT32ULabel(bin_lab_size);

        // get access to the unmarshalled XML object
        DRTConfig config = (DRTConfig) XMLTypes.getDocumentContent().getDocumentContentAny().getAny();

        // iterate an weite all found documents
        List doc_ref = config.getTableOfContent().getTDocumentID();
        int doc_ref_size = doc_ref.size();
        // A table of contents with no documents is rejected before any SSP id is written.
        if (doc_ref_size < 1) {
            throw new XML2BIN_execption("DRT: No documents in TOC");
        }

        // Every SSP id of every document is written in table-of-contents order. For example, two
        // documents with two ids and one id give three ids in a row. A document without SSPCHID
        // entries adds nothing.
        for (int u = 0; u < doc_ref_size; ++u) {
            SSPDocRefDC documentID = (SSPDocRefDC) doc_ref.get(u);

            for (int j = 0; j < documentID.getSSPCHID().size(); j++) {
                SSPDocRefDC.SSPCHID sspchid = documentID.getSSPCHID().get(j);
                m_serializer.write_SSP_ID(sspchid.getSSPIDMD5().getValue());
            }
        }

        // the content of the block is finished -> now we know the length
        bin_lab_size.resolveLabelAsSize();
    }

    @Override
    protected void generateBinSpecificContent(Object obj) {
        // Bridges the base class's Object signature. A non-SSPDocumentType argument fails with
        // ClassCastException.
        generateBinSpecificContent((SSPDocumentType) obj);
    }

    /**
     * Returns the configuration parameters used by this converter.
     * 
     * @return xml1 converter configuration parameters
     */
    @Override
    protected String getConvParam() {
        // Because the fields are fixed, this always returns
        // "endianes=0;alignment=1;channel=1;fsst=st;".
        return "endianes=" + endianes + ";" + "alignment=" + alignment + ";" + "channel=" + channel + ";" + "fsst=" + fsst + ";";
    }

    @Override
    protected XML2Binary getConverter() {
        return this;
    }
}
