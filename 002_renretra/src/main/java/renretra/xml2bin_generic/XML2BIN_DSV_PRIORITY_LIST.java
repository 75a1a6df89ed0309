package renretra.xml2bin_generic;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.dsv.priority.list.DSVPrioList;
import com.dravera.ssp.xmlmodel.dsv.priority.list.ObjectFactory;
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
 * Converter for DSV priority list
 * 
 */
@UsageInfo(usage = Use.ENTRYPOINT)
@OwnVersionInfo(
  majorVersion = "0",
  minorVersion = "1",
  revisionNr = "$Revision: 102306 $",
  revisionAuthor = "$Author: jdoe $",
  revisionDate = "$Date: 2014-12-17 09:46:36 +0100 (Mi, 17 Dez 2014) $",
  revisionUrl = "$HeadURL: https://svn.example/ssp/src/trunk/platform/compiler/src/renretra/renretra/xml2bin_generic/XML2BIN_DSV_PRIORITY_LIST.java $")
@SupportedVersionInfo(majorSupVersion = "0", lowerVersionBoundary = "1", upperVersionBoundary = "1")
@DocumentTypeInfo(
  documentType = "ssp.platform.sw_domain::dsv.priority.list.v1")
public class XML2BIN_DSV_PRIORITY_LIST extends XML2BIN_ConverterBase {

  /**
   * These fixed values, not the constructor arguments, set the serializer and fill getConvParam,
   * which yields "endianes=0;alignment=1;channel=1;fsst=st;".
   */
  private final int endianess           = 0;
  private final int alignment           = 1;
  private final int channel             = 1;
  private final String fsst             = "st";
  private HashMap textMap = new HashMap();
  private final String propertiesFile   = "dsv.properties";
  private final String[] tidNames       = new String[] {"DSV_TID_SSPDOCUMENT_PRIORITY_LIST"};


  /**
   * Constructor for priority list; the parameters are not used
   * 
   * @param endianess
   * @param alignment
   * @param channel
   * @param fsst
   */
  
  public XML2BIN_DSV_PRIORITY_LIST(int endianess, int alignment, int channel, String fsst) {
    // The arguments are ignored; only the package of this document type's ObjectFactory reaches
    // the base converter.
    super(ObjectFactory.class.getPackage());

    BlockInfo.loadBlockInfos(propertiesFile, textMap, tidNames);
  }

  /**
   * Constructor for priority list
   * 
   * @param endianess
   * @param alignment
   * @param channel
   * @param fsst
   * @param bSkipValidate passed on to the base converter
   */
  public XML2BIN_DSV_PRIORITY_LIST(int endianess, int alignment, int channel, String fsst, boolean bSkipValidate) {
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
   * Generate the binary content of DSV priority list
   * 
   * @param doc
   */
  @SuppressWarnings("unchecked")
  protected void generateBinSpecificContent(SSPDocumentType doc) {
    
    // Set before the first write so the type byte and size label already use these settings.
    m_serializer.setAlignment(alignment);
    m_serializer.setEndianes(endianess);
    
    // DSV priority list
    
    label Label_DSV_Length = new label(m_serializer);
    m_serializer.write_INT8U(6);                                  // block type
    // Placeholder for the block size; it is filled in only after the last record.
    m_serializer.set_INT32ULabel(Label_DSV_Length);               // write a label for storing the size

    /* Get an access to the priority list */
    DSVPrioList priority_list = (DSVPrioList)doc.getDocumentContent().getDocumentContentAny().getAny();
    List<DSVPrioList.Prio> priorities = priority_list.getPrio();

    /* loop over all priorities */

    int nPrio=priorities.size();
    
    // An empty priority list is rejected here, so this block is never written without records.
    if (nPrio < 1) throw new XML2BIN_execption("DSV: No priorities defined");
    for(int i=0; i<nPrio; ++i) {
      DSVPrioList.Prio priority_elem = priorities.get(i);
      try {
        // Record layout: id and text ref as NUL-terminated ASCII strings, then the code byte and a
        // closing zero; id "P1", text "TX", code 3 gives "P1", 0, "TX", 0, 3, 0: eight bytes.
        m_serializer.write_ByteArr(priority_elem.getId().getBytes("ASCII"));
        m_serializer.write_INT8U(0L);
        m_serializer.write_ByteArr(priority_elem.getTextRef().getIdref().getBytes("ASCII"));
        m_serializer.write_INT8U(0L);
        // The code is written as an unsigned byte between the text terminator and the closing
        // zero.
        m_serializer.write_INT8U( priority_elem.getCode() );
        m_serializer.write_INT8U(0L);
      } catch (UnsupportedEncodingException e) {
        throw new XML2BIN_execption("DSV: "+e.getMessage());
      }
    } // for i = all priorities
    // Resolved after the loop so the size covers all records.
    Label_DSV_Length.resolveLabelAsSize();

  } //generateBinSpecificContent()
  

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
      append("alignment=").append(alignment).append(";").
      append("channel=").   append(channel)  .append(";").   
      append("fsst=").      append(fsst)     .append(";").   
      toString();
  } //getConvParam()
  
  @Override
  protected XML2Binary getConverter() {
    return this;
  }

}
