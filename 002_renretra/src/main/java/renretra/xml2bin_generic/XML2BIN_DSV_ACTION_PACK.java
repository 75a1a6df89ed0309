/*
 * Serializes a dsv.action.pack document into one binary block of action packs. The base class
 * turns the XML file into an SSP document and calls generateBinSpecificContent. That method sets
 * alignment and endianness, writes the block id and a 32-bit size label, and emits each action
 * pack in list order. Once all bytes are written, it resolves the label as the block size. Every
 * string is written as ASCII bytes followed by a zero byte, and an absent optional reference still
 * gets its zero byte, so each record keeps the same field order.
 */
package renretra.xml2bin_generic;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.dsv.action.pack.DSVActionPack;
import com.dravera.ssp.xmlmodel.dsv.action.pack.ObjectFactory;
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
        revisionUrl = "$HeadURL: https://svn.example/ssp/src/trunk/platform/compiler/src/renretra/renretra/xml2bin_generic/XML2BIN_DSV_ACTION_PACK.java $")
@SupportedVersionInfo(majorSupVersion = "0", lowerVersionBoundary = "1", upperVersionBoundary = "1")
@DocumentTypeInfo(documentType = "ssp.platform.sw_domain::dsv.action.pack.v1")

public class XML2BIN_DSV_ACTION_PACK extends XML2BIN_ConverterBase {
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
            "DSV_TID_SSPDOCUMENT_ACTION_PACK",
    };

    /***********************************************************************
     * S e c t i o n :  Procedure definition                                *
     ***********************************************************************/

    public XML2BIN_DSV_ACTION_PACK(int endianness, int alignment,
                            int hchx, String fsst){
        super(ObjectFactory.class.getPackage());
        // Runs after super() because translations and tidNames get their values from field
        // initializers, which Java executes only once the superclass constructor has returned.
        BlockInfo.loadBlockInfos(propertiesFile, translations, tidNames);
    }

    public XML2BIN_DSV_ACTION_PACK(int endianness, int alignment,
                            int hchx, String fsst, boolean verb){
        // Same as the other constructor, but the base also receives the verb flag.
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
        // The base hands over an untyped document; anything that is not an SSPDocumentType fails
        // here with ClassCastException.
        generateBinSpecificContent((SSPDocumentType)docObject);
    }

    protected void generateBinSpecificContent(SSPDocumentType sspDocument){
        label labelSize;

        // Serializer, Alignment and Endianness referenzieren
        m_serializer.setAlignment(alignment);
        // Both settings must be in place before the first write, so the block id, the size label
        // and all records use them.
        m_serializer.setEndianes(endianness);

        // Add Block - Label for Size
        labelSize = new label(m_serializer);
        // Serialize BLOCK_ID

        m_serializer.write_INT8U(11);

        // Serialisize Block-Size

        m_serializer.set_INT32ULabel(labelSize);

        // transform the document into a binary file
        DSVActionPack dsv_action_pack = (DSVActionPack) (sspDocument
                .getDocumentContent().getDocumentContentAny().getAny());

        List dsvActionPacks = dsv_action_pack.getActionPack();
        DSVActionPack.ActionPack actionPack;
        List listOfAction;
        // No pack count is written before the packs; the size label resolved at the end is the
        // only length given for the whole block.
        for (int i = 0; i < dsvActionPacks.size(); i++) {
            actionPack = (DSVActionPack.ActionPack) dsvActionPacks.get(i);

            try {
                // A pack record starts with its id as ASCII, ended by a zero byte; getId() must
                // not be null, and String.getBytes replaces characters outside ASCII with '?'.
                m_serializer.write_ByteArr(actionPack.getId().getBytes("ASCII"));
                m_serializer.write_INT8U(0);
                listOfAction = actionPack.getAction();

                // max. possible number of Action-Elements is 0xff --> because field is INT8U
                int size = listOfAction.size();
                // The count is a single unsigned byte, so longer lists are cut: with 300 actions
                // the count byte is 255 and actions 256 to 300 are not written.
                if (size > 0xff) {
                    size = 0xff;
                }
                m_serializer.write_INT8U(size);
                // Loops over the capped size rather than the list length, so the written actions
                // always match the count byte.
                for (int j = 0; j < size; j++) {
                    DSVActionPack.ActionPack.Action action = (DSVActionPack.ActionPack.Action) listOfAction
                            .get(j);

                    // The text reference is required; a null getTextRef() throws
                    // NullPointerException and aborts the conversion.
                    m_serializer.write_ByteArr(action.getTextRef().getIdref()
                            .getBytes("ASCII"));
                    // Each zero ends the field before it, so responsibility, scope, location ref
                    // and template keep their slots even when absent. For example, an action with
                    // only text "T1" becomes 'T','1' followed by six zero bytes.
                    m_serializer.write_INT8U(0);
                    if (action.getResponsibilityRef() != null) {
                        m_serializer.write_ByteArr(action.getResponsibilityRef().getIdref()
                                .getBytes("ASCII"));
                    }
                    m_serializer.write_INT8U(0);
                    if (action.getScopeRef() != null) {
                        m_serializer.write_ByteArr(action.getScopeRef().getIdref()
                                .getBytes("ASCII"));
                    }
                    m_serializer.write_INT8U(0);
                    // getLocation() may be null; both location fields then stay empty.
                    if (action.getLocation() != null && action.getLocation().getLocationRef() != null) {
                        m_serializer.write_ByteArr(action.getLocation().getLocationRef()
                                .getIdref().getBytes("ASCII"));
                    }
                    m_serializer.write_INT8U(0);
                    if (action.getLocation() != null && action.getLocation().getLocationTemplate() != null) {
                        m_serializer.write_ByteArr(action.getLocation()
                                .getLocationTemplate().getBytes("ASCII"));
                    }
                    m_serializer.write_INT8U(0);
                    // This extra zero after the template's terminator closes the action record.
                    m_serializer.write_INT8U(0);
                }

                // Closes the pack after its last action, also when it has none: an empty pack is
                // id, 0, count 0, 0.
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
        // Yields "endianes=0;alignment=1;channel=1;fsst=st;" from the fixed fields.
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
