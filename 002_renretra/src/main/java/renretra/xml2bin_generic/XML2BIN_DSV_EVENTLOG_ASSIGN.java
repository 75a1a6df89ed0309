/*
 * Serializes a dsv.eventlog.assign document into one binary block of event records.
 * generateBinSpecificContent sets alignment and endianness, writes the block id and a 32-bit size
 * label, appends one record per log event and resolves the label as the block size. Each record
 * starts with the event's MD5 id bytes and its text reference. These are followed by the optional
 * priority, scope, location ref and location template, each closed by a zero byte whether present
 * or not.
 */
package renretra.xml2bin_generic;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.dsv.eventlog.assign.DSVEventLogAssign;
import com.dravera.ssp.xmlmodel.dsv.eventlog.assign.ObjectFactory;
import com.dravera.ssp.xmlmodel.util.DocumentTypeInfo;
import com.dravera.ssp.xmlmodel.util.OwnVersionInfo;
import com.dravera.ssp.xmlmodel.util.SupportedVersionInfo;
import com.dravera.ssp.xmlmodel.util.UsageInfo;
import com.dravera.ssp.xmlmodel.util.UsageInfo.Use;

import java.io.UnsupportedEncodingException;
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
        revisionUrl = "$HeadURL: https://svn.example/ssp/src/trunk/platform/compiler/src/renretra/renretra/xml2bin_generic/XML2BIN_DSV_EVENTLOG_ASSIGN.java $")
@SupportedVersionInfo(majorSupVersion = "0", lowerVersionBoundary = "1", upperVersionBoundary = "1")
@DocumentTypeInfo(documentType = "ssp.platform.sw_domain::dsv.eventlog.assign.v1")


public class XML2BIN_DSV_EVENTLOG_ASSIGN extends XML2BIN_ConverterBase {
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
            "DSV_TID_SSPDOCUMENT_EVENTLOG_ASSIGN",
    };

    /***********************************************************************
     * S e c t i o n :  Procedure definition                                *
     ***********************************************************************/

    public XML2BIN_DSV_EVENTLOG_ASSIGN(int endianness, int alignment,
                            int hchx, String fsst){
        super(ObjectFactory.class.getPackage());
        // Placed after super() since translations and tidNames get their values from field
        // initializers, which run only once the superclass constructor has returned.
        BlockInfo.loadBlockInfos(propertiesFile, translations, tidNames);
    }

    public XML2BIN_DSV_EVENTLOG_ASSIGN(int endianness, int alignment,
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
        // Both settings must be set before the first write so every record uses them.
        m_serializer.setEndianes(endianness);

        // Add Block - Label for Size
        labelSize = new label(m_serializer);
        // Serialize BLOCK_ID
        m_serializer.write_INT8U(7);
        // Serialisize Block-Size
        m_serializer.set_INT32ULabel(labelSize);

        // transform the document into a binary file
        DSVEventLogAssign dsvEventLogAssign = (DSVEventLogAssign) (sspDocument
                .getDocumentContent().getDocumentContentAny().getAny());

        List logEvents = dsvEventLogAssign.getLogEvent();

        // No event count is written; with no events the block holds only its id and size label.
        int numOfEvents = logEvents.size();

        DSVEventLogAssign.LogEvent logEvent;

        for (int i = 0; i < numOfEvents; i++) {
            logEvent = (DSVEventLogAssign.LogEvent) logEvents.get(i);

            try {
                // The MD5 bytes go out raw, with no terminator or length byte in front;
                // getSSPIDMD5() must not be null.
                m_serializer.write_ByteArr(logEvent.getSSPIDMD5().getValue());
                // getMetaData() and its text ref are required, and a null throws
                // NullPointerException; String.getBytes replaces characters outside ASCII with
                // '?'.
                m_serializer.write_ByteArr(logEvent.getMetaData().getTextRef()
                        .getIdref().getBytes("ASCII"));

                //serialize additional attributes

                DSVEventLogAssign.LogEvent.MetaData metaData = logEvent
                        .getMetaData();
        
                // Ends the text reference; from here each optional field is followed by its own
                // zero. For example, an event with text "E1" and only priority "P" gives
                // 'E','1',0,'P' and then five zero bytes.
                m_serializer.write_INT8U(0);
                if (metaData.getPrioRef() != null) {
                    m_serializer.write_ByteArr(metaData.getPrioRef().getIdref()
                        .getBytes("ASCII"));
                }
                m_serializer.write_INT8U(0);
                if (metaData.getScopeRef() != null) {
                    m_serializer.write_ByteArr(metaData.getScopeRef().getIdref()
                    .getBytes("ASCII"));
                }
                m_serializer.write_INT8U(0);
                // getLocation() may be null; both location fields then stay empty.
                if (metaData.getLocation() != null && metaData.getLocation().getLocationRef() != null) {
                    m_serializer.write_ByteArr(metaData.getLocation().getLocationRef()
                    .getIdref().getBytes("ASCII"));
                }
                m_serializer.write_INT8U(0);
                if (metaData.getLocation() != null && metaData.getLocation().getLocationTemplate() != null) {
                    m_serializer.write_ByteArr(metaData.getLocation().getLocationTemplate()
                    .getBytes("ASCII"));
                }
                m_serializer.write_INT8U(0);
                // This second zero closes the event record after the template terminator.
                m_serializer.write_INT8U(0);

            } catch (UnsupportedEncodingException e) {
                // An encoding failure aborts the block with the message prefixed "DSV: ".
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
