package renretra.xml2bin_generic;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.dsv.message.assign.DSVMessageAssign;
import com.dravera.ssp.xmlmodel.dsv.message.assign.ObjectFactory;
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

/**
 * Converter for DSV message assigns
 * 
 */
@UsageInfo(usage = Use.ENTRYPOINT)
@OwnVersionInfo(
  majorVersion = "0",
  minorVersion = "1",
  revisionNr = "$Revision: 102306 $",
  revisionAuthor = "$Author: jdoe $",
  revisionDate = "$Date: 2014-12-17 09:46:36 +0100 (Mi, 17 Dez 2014) $",
  revisionUrl = "$HeadURL: https://svn.example/ssp/src/trunk/platform/compiler/src/renretra/renretra/xml2bin_generic/XML2BIN_DSV_MESSAGE_ASSIGN.java $")
@SupportedVersionInfo(majorSupVersion = "0", lowerVersionBoundary = "1", upperVersionBoundary = "1")
@DocumentTypeInfo(
  documentType = "ssp.platform.sw_domain::dsv.message.assign.v1")
public class XML2BIN_DSV_MESSAGE_ASSIGN extends XML2BIN_ConverterBase {

  /**
   * These fixed values, not the constructor arguments, set the serializer and fill getConvParam,
   * which yields "endianes=0;alignment=1;channel=1;fsst=st;".
   */
  private final int endianess = 0;
  private final int alignment = 1;
  private final int channel = 1;
  private final String fsst = "st";
  private HashMap textMap = new HashMap();
  private final String propertiesFile = "dsv.properties";
  private final String[] tidNames = new String[] { "DSV_TID_SSPDOCUMENT_MESSAGE_ASSIGN" };

  /**
   * Constructor for message assign; the parameters are not used
   * 
   * @param endianess
   * @param alignment
   * @param channel
   * @param fsst
   */

  public XML2BIN_DSV_MESSAGE_ASSIGN(int endianess, int alignment, int channel, String fsst) {
    // The arguments are ignored; only the package of this document type's ObjectFactory reaches
    // the base converter.
    super(ObjectFactory.class.getPackage());

    BlockInfo.loadBlockInfos(propertiesFile, textMap, tidNames);
  }

  /**
   * Constructor for message assign
   * 
   * @param endianess
   * @param alignment
   * @param channel
   * @param fsst
   * @param bSkipValidate passed on to the base converter
   */
  public XML2BIN_DSV_MESSAGE_ASSIGN(int endianess, int alignment, int channel, String fsst, boolean bSkipValidate) {
    super(bSkipValidate, ObjectFactory.class.getPackage());

    BlockInfo.loadBlockInfos(propertiesFile, textMap, tidNames);
  }

  /**
   * Convert an XML-file to binary
   * 
   * @param fileName path+name of the file to be converted
   * @return array of bytes containing the binary result
   */
  @Override
  public byte[] convertFile(String fileName) {
    return super.convertFile(fileName);
  }

  @Override
  protected void generateBinSpecificContent(Object doc) {
    // The cast selects the SSPDocumentType overload; without it the call would resolve to this
    // method again and recurse.
    generateBinSpecificContent((SSPDocumentType)doc);
  }

  /**
   * Generate the binary content of DSV message assigns
   * 
   * @param doc
   */
  @SuppressWarnings("unchecked")
  protected void generateBinSpecificContent(SSPDocumentType doc) {

    // Set before the first write so the type byte and size label already use these settings.
    m_serializer.setAlignment(alignment);
    m_serializer.setEndianes(endianess);

    // DSV message assigns

    label Label_DSV_Length = new label(m_serializer);
    m_serializer.write_INT8U(8); // block type
    // Placeholder for the block size; it is filled in only after the last record.
    m_serializer.set_INT32ULabel(Label_DSV_Length); // write a label for storing the size

    /* Get an access to the message assigns */
    DSVMessageAssign message_assigns = (DSVMessageAssign)doc.getDocumentContent().getDocumentContentAny().getAny();
    // Each message becomes one record: the raw MD5 bytes, then six NUL-terminated ASCII strings
    // (text ref, priority, scope, action pack, location ref, location template) and a closing zero
    // byte.
    List<DSVMessageAssign.Message> messages = message_assigns.getMessage();

    /* loop over all message assigns */
    for (int i = 0, nG = messages.size(); i < nG; i++) {
      DSVMessageAssign.Message message_assign = messages.get(i);
      try {
        // The MD5 bytes get no terminator or length, and the text ref follows right after them, so
        // a reader must know the MD5 length in advance.
        m_serializer.write_ByteArr(message_assign.getSSPIDMD5().getValue());
        // MetaData and its TextRef are required here; unlike the fields below they are not checked
        // for null.
        m_serializer.write_ByteArr(message_assign.getMetaData().getTextRef().getIdref().getBytes("ASCII"));
        DSVMessageAssign.Message.MetaData metadata_elem = message_assign.getMetaData();
        // Terminators are written even for absent fields so every slot keeps its position; a
        // message with only text ref "T1" gives the MD5 bytes, "T1" and seven zero bytes.
        m_serializer.write_INT8U(0L);
        if (metadata_elem.getPrioRef() != null) {
          m_serializer.write_ByteArr(metadata_elem.getPrioRef().getIdref().getBytes("ASCII"));
        }
        m_serializer.write_INT8U(0L);
        if (metadata_elem.getScopeRef() != null) {
          m_serializer.write_ByteArr(metadata_elem.getScopeRef().getIdref().getBytes("ASCII"));
        }
        m_serializer.write_INT8U(0L);
        if (metadata_elem.getActionPackRef() != null) {
          m_serializer.write_ByteArr(metadata_elem.getActionPackRef().getIdref().getBytes("ASCII"));
        }
        m_serializer.write_INT8U(0L);
        // Location is optional; both of its parts check it first, and either part may be present
        // without the other.
        if ((metadata_elem.getLocation() != null) && (metadata_elem.getLocation().getLocationRef() != null)) {
          m_serializer.write_ByteArr(metadata_elem.getLocation().getLocationRef().getIdref().getBytes("ASCII"));
        }
        m_serializer.write_INT8U(0L);
        if ((metadata_elem.getLocation() != null) && (metadata_elem.getLocation().getLocationTemplate() != null)) {
          // The template is a plain string, not an idref, and is written as it stands.
          m_serializer.write_ByteArr(metadata_elem.getLocation().getLocationTemplate().getBytes("ASCII"));
        }
        m_serializer.write_INT8U(0L);
        // A second zero in a row closes the record.
        m_serializer.write_INT8U(0L);
      } catch (UnsupportedEncodingException e) {
        throw new XML2BIN_execption("DSV: " + e.getMessage());
      }
    } // for i = all message assigns
    // Resolved after the loop so the size covers all records; an empty list still yields the type
    // byte and the size.
    Label_DSV_Length.resolveLabelAsSize();

  }
  
  /**
   * Builds a String of all converter parameters and their values.
   * 
   * @return all converter parameters in as String
   */

  @Override
  protected String getConvParam() {

    //todo: use values of the converter after they are initialized

    return new StringBuilder()
      .append("endianes=")
      .append(endianess)
      .append(";")
      .append("alignment=")
      .append(alignment)
      .append(";")
      .append("channel=")
      .append(channel)
      .append(";")
      .append("fsst=")
      .append(fsst)
      .append(";")
      .toString();
  } //getConvParam()

  @Override
  protected XML2Binary getConverter() {
    return this;
  }

}
