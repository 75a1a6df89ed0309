/*
 * Minimal converter built on XML2BIN_ConverterBase with the dummy model package. The base writes
 * the root and header blocks, and this class fills the content block with a nested block holding
 * the document name and random bytes. Its annotations supply the version entries the base embeds,
 * and getConverter returns the instance itself, so these are the annotations that get checked.
 */
package renretra.xml2bin_base;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.dummy.ObjectFactory;
import com.dravera.ssp.xmlmodel.util.DocumentTypeInfo;
import com.dravera.ssp.xmlmodel.util.OwnVersionInfo;
import com.dravera.ssp.xmlmodel.util.SupportedVersionInfo;
import com.dravera.ssp.xmlmodel.util.UsageInfo;

import java.util.Random;

import renretra.XML2Binary;
import renretra.label;

/**
 * These annotations become ConvVersion=0.1; and ConvSupportVersionRange=0.1-0.1; in the header,
 * and revisionNr is written as the converter revision string.
 */
@UsageInfo(
    usage=UsageInfo.Use.DONOTUSE
    
)
@OwnVersionInfo(
    majorVersion = "0",
    minorVersion = "1",
    revisionNr = "$Revision: 102306 $",
    revisionAuthor = "$Author: jdoe $",
    revisionDate = "$Date: 2014-12-17 09:46:36 +0100 (Mi, 17 Dez 2014) $",
    revisionUrl = "$HeadURL: https://svn.example/ssp/src/trunk/platform/compiler/src/renretra/renretra/xml2bin_base/XML2BIN_DUMMY.java $"
)
@SupportedVersionInfo(
    majorSupVersion = "0", lowerVersionBoundary = "1", upperVersionBoundary = "1" )
@DocumentTypeInfo(documentType="dummy")
public class XML2BIN_DUMMY extends XML2BIN_ConverterBase
{

  /**
   * Uses the dummy ObjectFactory's package as the JAXB context; streamInput stays false.
   */
  public XML2BIN_DUMMY(boolean debugOutput)
    {
    super(debugOutput,
        ObjectFactory.class.getPackage());
  }


   public XML2BIN_DUMMY()
    {
   
    super(ObjectFactory.class.getPackage());
  }

  @Override
  public byte[] convertFile(String input){
    return super.convertFile(input);
  }
  /**
   * writes the content block. Within this function you can put what ever you like. 
   * Don't forget to put the necessary padding information to the output stream 
   * 
   * @param sspDocType the SSPDocumentType
   */
   private void writeContentRoot(SSPDocumentType sspDocType)
  {
    m_serializer.setAlignment(4);
    m_serializer.setEndianes(0);

    label contentBlockSize = new label(m_serializer);
    m_serializer.set_INT32ULabel(contentBlockSize);
    // This block sits inside the content block the base already opened, so the output carries a
    // second size slot, ID and version for the same content root.
    m_serializer.write_SSP_ID(sspDocType.getDocumentContent()
       .getDocumentContentRootInfo().getBlockID().getSSPIDMD5());
    m_serializer.write_INT32U(sspDocType.getDocumentContent()
       .getDocumentContentRootInfo().getBlockVersion());

    // The argument's static type is SSPDocumentType, so overload resolution picks that version
    // rather than re-entering the Object override.
    generateBinSpecificContent(sspDocType);

    m_serializer.setAlignment(4);
    m_serializer.setEndianes(0);

    m_serializer.adjustIndex(4);
    contentBlockSize.resolveLabelAsSize();
  }

  /**
   * Not an override; only writeContentRoot calls it. Writes the document name without a length
   * prefix, then 1 to 79 random bytes (the serializer refuses an empty array).
   */
  protected void generateBinSpecificContent(SSPDocumentType sspDocType)
  {
    m_serializer.setAlignment(4);
    m_serializer.setEndianes(0);
    // Unseeded, so the content and its length differ between runs on the same input.
    Random random = new Random();
    byte[] someBytes = new byte[1 + random.nextInt(79)];
    random.nextBytes(someBytes);

    m_serializer.write_String(sspDocType.getDocumentHeader()
        .getDocumentName().length(), sspDocType.getDocumentHeader()
        .getDocumentName());
    
    m_serializer.write_ByteArr(someBytes);
  }

  @Override
  protected void generateBinSpecificContent(Object doc){
    // Entry point the base calls from writeContentBlock; the cast throws ClassCastException for
    // anything but an SSPDocumentType.
    writeContentRoot((SSPDocumentType)doc);
  }

  @Override
  protected String getConvParam(){
    // Fixed prefix of the parameter string; the base appends the version and info entries after
    // it.
    return "endianes=0;alignment=4;channel=x;fsst=x;";
  }
  @Override
  protected XML2Binary getConverter(){
    return this;
  }
}
