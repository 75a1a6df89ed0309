package renretra.xml2bin_generic;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.dsv.parameter.mapping.DSVParameterMapping;
import com.dravera.ssp.xmlmodel.dsv.parameter.mapping.ObjectFactory;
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
 * Converter for DSV parameter mapping
 * 
 */
@UsageInfo(usage = Use.ENTRYPOINT)
@OwnVersionInfo(
  majorVersion = "0",
  minorVersion = "1",
  revisionNr = "$Revision: 102394 $",
  revisionAuthor = "$Author: msmith $",
  revisionDate = "$Date: 2015-01-07 08:36:05 +0100 (Mi, 07 Jan 2015) $",
  revisionUrl = "$HeadURL: https://svn.example/ssp/src/trunk/platform/compiler/src/renretra/renretra/xml2bin_generic/XML2BIN_DSV_PARAMETER_MAPPING.java $")
@SupportedVersionInfo(majorSupVersion = "0", lowerVersionBoundary = "1", upperVersionBoundary = "1")
@DocumentTypeInfo(
  documentType = "ssp.platform.sw_domain::dsv.parameter.mapping.v1")
public class XML2BIN_DSV_PARAMETER_MAPPING extends XML2BIN_ConverterBase {

  /**
   * These fixed values, not the constructor arguments, set the serializer and fill getConvParam,
   * which yields "endianes=0;alignment=1;channel=1;fsst=st;".
   */
  private final int endianess           = 0;
  private final int alignment           = 1;
  private final int channel             = 1;
  private final String fsst           = "st";
  private HashMap textMap = new HashMap();
  private final String propertiesFile   = "dsv.properties";
  private final String[] tidNames       = new String[] {"DSV_TID_SSPDOCUMENT_PARAMETER_MAPPING"};


  /**
   * Constructor for parameter mapping; the parameters are not used
   * 
   * @param endianess
   * @param alignment
   * @param channel
   * @param fsst
   */
  
  public XML2BIN_DSV_PARAMETER_MAPPING(int endianess, int alignment, int channel, String fsst) {
    // The arguments are ignored; only the package of this document type's ObjectFactory reaches
    // the base converter.
    super(ObjectFactory.class.getPackage());

    BlockInfo.loadBlockInfos(propertiesFile, textMap, tidNames);
  }

  /**
   * Constructor for parameter mapping
   * 
   * @param endianess
   * @param alignment
   * @param channel
   * @param fsst
   * @param bSkipValidate passed on to the base converter
   */
  public XML2BIN_DSV_PARAMETER_MAPPING(int endianess, int alignment, int channel, String fsst, boolean bSkipValidate) {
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
   * Generate the binary content of DSV parameter mapping
   * 
   * @param doc
   */
  @SuppressWarnings("unchecked")
  protected void generateBinSpecificContent(SSPDocumentType doc) {
    
    // Collects every mapping id with its replacement text idref while the records are written.
    ParameterMappingConfig configObj = new ParameterMappingConfig();
    
    // Set before the first write so the type byte and size label already use these settings.
    m_serializer.setAlignment(alignment);
    m_serializer.setEndianes(endianess);
    
    // DSV parameter mapping

    label Label_DSV_Length = new label(m_serializer);
    m_serializer.write_INT8U(16);                                 // block type
    // Placeholder for the block size; it is filled in only after the last record.
    m_serializer.set_INT32ULabel(Label_DSV_Length);               // write a label for storing the size

    /* Get an access to the mappings */
    DSVParameterMapping parameter_mapping = (DSVParameterMapping)doc.getDocumentContent().getDocumentContentAny().getAny();
    // Each mapping becomes one record: id and replacement text as NUL-terminated ASCII strings and
    // a closing zero byte.
    List<DSVParameterMapping.ParameterMapping> mappings = parameter_mapping.getParameterMapping();

    /* loop over all parameter mappings */
    for(DSVParameterMapping.ParameterMapping mapping : mappings) {
      configObj.add(mapping.getId(), mapping.getReplacementText() != null ? mapping.getReplacementText().getIdref() : null);
      try {
        m_serializer.write_ByteArr(mapping.getId().getBytes("ASCII"));
        // id "P1" with replacement "R" gives "P1", zero, "R", zero, zero: six bytes.
        m_serializer.write_INT8U(0L);
        if (mapping.getReplacementText() != null) {
          m_serializer.write_ByteArr(mapping.getReplacementText().getIdref().getBytes("ASCII"));
        }
        m_serializer.write_INT8U(0L);
        // A second zero in a row closes the record.
        m_serializer.write_INT8U(0L);
      } catch (UnsupportedEncodingException e) {
        throw new XML2BIN_execption("DSV: " + e.getMessage());
      }
    } // for all mappings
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
  protected String getConvParam()
  {
	  //todo: use values of the converter after they are initialized
	  
      return new StringBuilder().
      append("endianes=").  append(endianess).append(";").
      append("alignment="). append(alignment).append(";").
      append("channel=").   append(channel)  .append(";").   
      append("fsst=").      append(fsst)     .append(";").
      toString();
  } //getConvParam()
  
  @Override
  protected XML2Binary getConverter() {
    return this;
  }

}
