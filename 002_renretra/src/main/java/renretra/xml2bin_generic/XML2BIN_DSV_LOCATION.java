package renretra.xml2bin_generic;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.dsv.location.DSVLocation;
import com.dravera.ssp.xmlmodel.dsv.location.ObjectFactory;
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
 * Converter for DSV location
 * 
 */
@UsageInfo(usage = Use.ENTRYPOINT)
@OwnVersionInfo(
  majorVersion = "0",
  minorVersion = "1",
  revisionNr = "$Revision: 102306 $",
  revisionAuthor = "$Author: jdoe $",
  revisionDate = "$Date: 2014-12-17 09:46:36 +0100 (Mi, 17 Dez 2014) $",
  revisionUrl = "$HeadURL: https://svn.example/ssp/src/trunk/platform/compiler/src/renretra/renretra/xml2bin_generic/XML2BIN_DSV_LOCATION.java $")
@SupportedVersionInfo(majorSupVersion = "0", lowerVersionBoundary = "1", upperVersionBoundary = "1")
@DocumentTypeInfo(
  documentType = "ssp.platform.sw_domain::dsv.location.v1")
public class XML2BIN_DSV_LOCATION extends XML2BIN_ConverterBase {

  /**
   * These fixed values, not the constructor arguments, set the serializer and fill getConvParam,
   * which yields "endianes=0;alignment=1;channel=1;fsst=st;".
   */
  private final int endianess = 0;
  private final int alignment = 1;
  private final int channel = 1;
  private final String fsst = "st";
  /**
   * Handed to loadBlockInfos in each constructor together with dsv.properties and tidNames.
   */
  private HashMap textMap = new HashMap();
  private final String propertiesFile = "dsv.properties";
  private final String[] tidNames = new String[] { "DSV_TID_SSPDOCUMENT_LOCATION" };

  /**
   * Constructor for location; the parameters are not used
   * 
   * @param endianess
   * @param alignment
   * @param channel
   * @param fsst
   */

  public XML2BIN_DSV_LOCATION(int endianess, int alignment, int channel, String fsst) {
    // The arguments are ignored; only the package of this document type's ObjectFactory reaches
    // the base converter.
    super(ObjectFactory.class.getPackage());

    BlockInfo.loadBlockInfos(propertiesFile, textMap, tidNames);
  }

  /**
   * Constructor for location
   * 
   * @param endianess
   * @param alignment
   * @param channel
   * @param fsst
   * @param bSkipValidate passed on to the base converter
   */
  public XML2BIN_DSV_LOCATION(int endianess, int alignment, int channel, String fsst, boolean bSkipValidate) {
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
    // method again and recurse. Any other document object fails here with a ClassCastException.
    generateBinSpecificContent((SSPDocumentType)doc);
  }

  /**
   * Generate the binary content of DSV location
   * 
   * @param doc
   */
  @SuppressWarnings("unchecked")
  protected void generateBinSpecificContent(SSPDocumentType doc) {

    // Set before the first write so the type byte and size label already use these settings.
    m_serializer.setAlignment(alignment);
    m_serializer.setEndianes(endianess);

    // DSV location

    label Label_DSV_Length = new label(m_serializer);
    m_serializer.write_INT8U(14); // block type
    // Placeholder for the block size directly after the type byte; it is filled in only after the
    // last record.
    m_serializer.set_INT32ULabel(Label_DSV_Length); // write a label for storing the size

    /* Get an access to the location elements */
    DSVLocation location = (DSVLocation)doc.getDocumentContent().getDocumentContentAny().getAny();
    // Each location becomes one record: five NUL-terminated ASCII strings (id, equipment, device
    // name, address, description) and a closing zero byte.
    List<DSVLocation.Location> locations = location.getLocation();

    /* loop over all location elements */
    for (int i = 0, nG = locations.size(); i < nG; i++) {
      DSVLocation.Location location_elem = locations.get(i);
      try {
        // getBytes writes characters outside ASCII as '?'.
        m_serializer.write_ByteArr(location_elem.getId().getBytes("ASCII"));
        m_serializer.write_INT8U(0L);
        // Absent optional fields still leave their terminator, so every record keeps five slots;
        // id "L1" with no optional fields gives "L1" and six zero bytes, eight in all.
        if (location_elem.getEquipmentId() != null) {
          m_serializer.write_ByteArr(location_elem.getEquipmentId().getIdref().getBytes("ASCII"));
        }
        m_serializer.write_INT8U(0L);
        if (location_elem.getDeviceName() != null) {
          m_serializer.write_ByteArr(location_elem.getDeviceName().getIdref().getBytes("ASCII"));
        }
        m_serializer.write_INT8U(0L);
        if (location_elem.getAddress() != null) {
          m_serializer.write_ByteArr(location_elem.getAddress().getIdref().getBytes("ASCII"));
        }
        m_serializer.write_INT8U(0L);
        if (location_elem.getLocationDescription() != null) {
          m_serializer.write_ByteArr(location_elem.getLocationDescription().getIdref().getBytes("ASCII"));
        }
        m_serializer.write_INT8U(0L);
        // A second zero in a row closes the record.
        m_serializer.write_INT8U(0L);
      } catch (UnsupportedEncodingException e) {
        // "ASCII" is a charset every Java platform supports, so this is not expected to be
        // reached.
        throw new XML2BIN_execption("DSV: " + e.getMessage());
      }
    } // for i = all locations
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
    // The base converter gets this instance as the converter.
    return this;
  }

}
