/*
 * Serializes a dsv.code.mapping document into one binary block. For each code mapping, the block
 * holds a block id reference, a numeric range and two optional references.
 * generateBinSpecificContent sets alignment and endianness, writes the block id and a 32-bit size
 * label, and appends one record per mapping in list order. It then resolves the label as the block
 * size. Each mapping is also recorded in a CodeMappingTable that exists only for that call.
 */
package renretra.xml2bin_generic;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.dsv.code.mapping.DSVCodeMapping;
import com.dravera.ssp.xmlmodel.dsv.code.mapping.ObjectFactory;
import com.dravera.ssp.xmlmodel.util.DocumentTypeInfo;
import com.dravera.ssp.xmlmodel.util.OwnVersionInfo;
import com.dravera.ssp.xmlmodel.util.SupportedVersionInfo;
import com.dravera.ssp.xmlmodel.util.UsageInfo;
import com.dravera.ssp.xmlmodel.util.UsageInfo.Use;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Iterator;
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
        revisionUrl = "$HeadURL: https://svn.example/ssp/src/trunk/platform/compiler/src/renretra/renretra/xml2bin_generic/XML2BIN_DSV_CODE_MAPPING.java $")
@SupportedVersionInfo(majorSupVersion = "0", lowerVersionBoundary = "1", upperVersionBoundary = "1")
@DocumentTypeInfo(documentType = "ssp.platform.sw_domain::dsv.code.mapping.v1")

public class XML2BIN_DSV_CODE_MAPPING extends XML2BIN_ConverterBase {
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
            "DSV_TID_SSPDOCUMENT_CODE_MAPPING",
    };

    /***********************************************************************
     * S e c t i o n :  Procedure definition                                *
     ***********************************************************************/

    public XML2BIN_DSV_CODE_MAPPING(int endianness, int alignment,
                            int hchx, String fsst){
        super(ObjectFactory.class.getPackage());
        // Placed after super() since translations and tidNames get their values from field
        // initializers, which run only once the superclass constructor has returned.
        BlockInfo.loadBlockInfos(propertiesFile, translations, tidNames);
    }

    public XML2BIN_DSV_CODE_MAPPING(int endianness, int alignment,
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

        // A new table is created per call, so entries do not carry over between conversions.
        CodeMappingTable codeMappingTable = new CodeMappingTable();

        // Serializer, Alignment and Endianness referenzieren
        m_serializer.setAlignment(alignment);
        // Both settings must be set before the first write below.
        m_serializer.setEndianes(endianness);

        // Add Block - Label for Size
        labelSize = new label(m_serializer);
        // Serialize BLOCK_ID
        m_serializer.write_INT8U(15);

        // Serialisize Block-Size
        m_serializer.set_INT32ULabel(labelSize);

        // transform the document into a binary file
        DSVCodeMapping dsv_code_mapping = (DSVCodeMapping) (sspDocument
                .getDocumentContent().getDocumentContentAny().getAny());

        List list_code_mapping = dsv_code_mapping.getCodeMapping();

        DSVCodeMapping.CodeMapping codeMapping;

        // No mapping count is written; with zero mappings the block holds only its id and size
        // label.
        for (Iterator it = list_code_mapping.iterator(); it.hasNext();) {
            codeMapping = (DSVCodeMapping.CodeMapping) it.next();
            // getBlockId() must not be null here; the same idref is written again just below.
            codeMappingTable.add(new CodeMappingEntry(codeMapping.getBlockId().getIdref(), codeMapping.getRangeFrom(), codeMapping.getRangeTo()));

            try {
                // Record layout is block id ASCII, 0, rangeFrom and rangeTo as 32-bit unsigned,
                // target type, 0, address, 0, 0. For example, block "B" with range 16 to 31 and no
                // target or address gives 'B',0, two 4-byte values, then three zero bytes: 13
                // bytes when the serializer adds no padding.
                m_serializer.write_ByteArr(codeMapping.getBlockId().getIdref().getBytes("ASCII"));
                m_serializer.write_INT8U(0);
                // The byte order of both range values follows the endianness set above.
                m_serializer.write_INT32U(codeMapping.getRangeFrom());
                m_serializer.write_INT32U(codeMapping.getRangeTo());

                if (codeMapping.getTargetType() != null){
                    m_serializer.write_ByteArr(codeMapping.getTargetType()
                            .getIdref().getBytes("ASCII"));
                }
                // The terminator is written even when the target type is absent, so the address
                // field keeps its position.
                m_serializer.write_INT8U(0);
                if(codeMapping.getAddress() != null){
                    m_serializer.write_ByteArr(codeMapping.getAddress().getIdref()
                            .getBytes("ASCII"));
                }
                m_serializer.write_INT8U(0);
                // This extra zero closes the mapping record after the address terminator.
                m_serializer.write_INT8U(0);

            } catch (UnsupportedEncodingException e) {
                // Encoding failures stop the conversion with a "DSV: " prefixed message.
                throw new XML2BIN_execption("DSV: " + e.getMessage());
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
