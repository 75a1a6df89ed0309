/*
 * Serializes a dsv.config document into one binary block holding the MD5-based SSP ids of every
 * document listed in its table of contents. generateBinSpecificContent sets alignment and
 * endianness, writes the block id and a 32-bit size label, and writes the ids of each document
 * reference in list order. It then resolves the label as the block size. A table of contents with
 * no references is rejected with an exception.
 */
package renretra.xml2bin_generic;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.DocListTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefDC;
import com.dravera.ssp.xmlmodel.dsv.config.DSVConfig;
import com.dravera.ssp.xmlmodel.dsv.config.ObjectFactory;
import com.dravera.ssp.xmlmodel.util.DocumentTypeInfo;
import com.dravera.ssp.xmlmodel.util.OwnVersionInfo;
import com.dravera.ssp.xmlmodel.util.SupportedVersionInfo;
import com.dravera.ssp.xmlmodel.util.UsageInfo;
import com.dravera.ssp.xmlmodel.util.UsageInfo.Use;

import java.util.HashMap;
import java.util.List;

import renretra.XML2Binary;
import renretra.label;
import renretra.xml2bin_base.XML2BIN_ConverterBase;
import renretra.xml2bin_base.BlockInfo;
import renretra.xml2bin_exception.XML2BIN_execption;

/***********************************************************************
 * S e c t i o n :  Variable, constant and type definitions             *
 ***********************************************************************/

@UsageInfo(usage = Use.ENTRYPOINT)
@OwnVersionInfo(majorVersion = "0", minorVersion = "1",
        revisionNr = "$Revision: 102306 $",
        revisionAuthor = "$Author: builder $",
        revisionDate = "$Date: 2014-12-17 09:46:36 +0100 (Mi, 17 Dez 2014) $",
        revisionUrl = "$HeadURL: https://svn.example/ssp/src/trunk/platform/compiler/src/renretra/renretra/xml2bin_generic/XML2BIN_DSV_CONFIG.java $")
@SupportedVersionInfo(majorSupVersion = "0", lowerVersionBoundary = "1", upperVersionBoundary = "1")
@DocumentTypeInfo(documentType= "ssp.platform.sw_domain::dsv.config.v1")

public class XML2BIN_DSV_CONFIG extends XML2BIN_ConverterBase {
    /** endianness of the serialized values */
    private final int endianness = 0;

    /** alignment of the fields */
    private final int alignment = 1;

    /** channel */
    private final int channel = 1;

    /** fsst value */
    private final String fsstValue = "st";

    private HashMap translations = new HashMap();

    private final String propertiesFile = "dsv.properties";

    private final String[] tidNames = {
            "DSV_TID_SSPDOCUMENT_CONFIG",
    };

    /***********************************************************************
     * S e c t i o n :  Procedure definition                                *
     ***********************************************************************/

    public XML2BIN_DSV_CONFIG(int endianness, int alignment,
                            int hchx, String fsst){
        super(ObjectFactory.class.getPackage());
        // Placed after super() since translations and tidNames get their values from field
        // initializers, which run only once the superclass constructor has returned.
        BlockInfo.loadBlockInfos(propertiesFile, translations, tidNames);
    }

    public XML2BIN_DSV_CONFIG(int endianness, int alignment,
                            int hchx, String fsst, boolean verb){
        super(verb,ObjectFactory.class.getPackage());
        BlockInfo.loadBlockInfos(propertiesFile, translations, tidNames);
    }

    @Override
    public byte[] convertFile(String xmlFileName){
        // create SSPDocument and call the template converter
        return (super.convertFile(xmlFileName));
    }

    @Override
    protected void generateBinSpecificContent(Object docObject){
        // Throws ClassCastException if the base passes anything but an SSPDocumentType.
        generateBinSpecificContent((SSPDocumentType)docObject);
    }

    protected void generateBinSpecificContent(SSPDocumentType sspDocument){
        label labelSize;

        // Serializer, Alignment and Endianness referenzieren
        m_serializer.setAlignment(alignment);
        // Both settings must be in place before the block id and ids are written.
        m_serializer.setEndianes(endianness);

        // Add Block - Label for Size
        labelSize = new label(m_serializer);
        // Serialize BLOCK_ID
        m_serializer.write_INT8U(5);
        // Serialisize Block-Size
        m_serializer.set_INT32ULabel(labelSize);

        // transform the document into a binary file
        DSVConfig dsv_config = (DSVConfig) (sspDocument
                .getDocumentContent().getDocumentContentAny().getAny());
        DocListTypeDC tableOfContent = dsv_config
                .getTableOfContent();

        // getTableOfContent() must not be null; its document id list decides how many references
        // are walked.
        List sspDocRefList = tableOfContent.getTDocumentID();

        int numOfDocRef = sspDocRefList.size();

        // The block id and size label are already written when this throws. The check counts
        // references only, so a reference without any SSPCHID entries passes it.
        if (numOfDocRef < 1) {
            throw new XML2BIN_execption("DSV: No documents in TOC");
        }

        SSPDocRefDC sspDocRef;
        SSPDocRefDC.SSPCHID sspIDobj;

        // Ids are written back to back with no count or separator. For example, two references
        // holding one and three ids give four ids after the size label, in that order.
        for (int i = 0; i < numOfDocRef; i++) {
            sspDocRef = (SSPDocRefDC) sspDocRefList.get(i);

            // A reference may carry several SSPCHID entries; each one is written, in list order.
            for (int idx = 0; idx < sspDocRef.getSSPCHID().size(); idx++) {
                sspIDobj = sspDocRef.getSSPCHID().get(idx);

                // getSSPIDMD5() must not be null for any entry; nothing is string-encoded here, so
                // no encoding exception is handled.
                m_serializer.write_SSP_ID(sspIDobj.getSSPIDMD5().getValue());
            }
        }

        // Compute size
        labelSize.resolveLabelAsSize();
    }

    @Override
    protected String getConvParam(){
        // Gives "endianes=0;alignment=1;channel=1;fsst=st;".
        return ("endianes=" + endianness + ";" +
                "alignment=" + alignment + ";" +
                "channel=" + channel + ";" +
                "fsst=" + fsstValue + ";");
    }

    @Override
    protected XML2Binary getConverter(){
        // Returns this instance as the XML2Binary the base class works with.
        return (this);
    }
}
