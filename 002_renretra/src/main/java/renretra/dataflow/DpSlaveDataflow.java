package renretra.dataflow;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPConsumptionDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPConsumptionListDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDataflowBlockDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeEnumDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPProductionDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPProductionListDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPTSSPIDDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPTypesIEC61131DC;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;
import com.dravera.ssp.xmlmodel.core.basictypes.TYPESIEC61131;
import com.dravera.ssp.xmlmodel.rio.dpslave.config.ObjectFactory;
import com.dravera.ssp.xmlmodel.rio.dpslave.config.RIODPSLAVECONFIGCONTENT;
import com.dravera.ssp.xmlmodel.rio.dpslave.config.TMODULECONFIG;
import com.dravera.ssp.xmlmodel.util.DocumentTypeInfo;
import com.dravera.ssp.xmlmodel.util.ModelInfo;
import com.dravera.ssp.xmlmodel.util.OwnVersionInfo;
import com.dravera.ssp.xmlmodel.util.SupportedVersionInfo;
import com.dravera.ssp.xmlmodel.util.UsageInfo;

import java.io.File;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;

import renretra.IXML2BIN_DATAFLOW;
import renretra.xml2bin_exception.XML2BIN_execption;

/**
 * dps dataflow processor <br/>
 * <p>
 * a dataflow instance is used to process the structural layout of a not predefined
 * xml document as well as the binary content
 */

@UsageInfo(usage = UsageInfo.Use.ENTRYPOINT)
@OwnVersionInfo(majorVersion = "0", 
    minorVersion = "1",
    revisionNr = "$Revision: 102306 $",
    revisionAuthor = "$Author: devuser $",
    revisionDate = "$Date: 2014-12-17 09:46:36 +0100 (Mi, 17 Dez 2014) $",
    revisionUrl = "$HeadURL: https://svn.example/ssp/src/trunk/platform/compiler/src/renretra/renretra/xml2bin_dataflow/generic/XML2BIN_RIO_DPSLAVE_DATAINTERFACE.java $")
@SupportedVersionInfo(majorSupVersion = "0", 
    lowerVersionBoundary = "1", 
    upperVersionBoundary = "2")
@DocumentTypeInfo(documentType = "ssp.platform.sw_domain::rio.dpslave.config")
public class DpSlaveDataflow implements IXML2BIN_DATAFLOW {
  
  /**
   * The package of the generated ObjectFactory names both the JAXB context for loading and the
   * package that ModelInfo checks against this class.
   */
  private static final Package configPackage = ObjectFactory.class.getPackage();

  private SSPDataflowBlockDC dataflowBlock = null;

  private SSPConsumptionDC.ListOfElements consumptionElements = null;
  private SSPProductionDC.ListOfElements productionElements = null;

  private long endianness;
  private long alignment;

  private int moduleCount;

  private int productionIndex;
  private int consumptionIndex;

  private int productionOffset;
  private int consumptionOffset;

  public DpSlaveDataflow(final int p_endianness, final int p_alignment,
      final int p_paddingByte, final String p_pathStringNotUsed) {
    this.endianness = p_endianness;
    this.alignment = p_alignment;
    this.init();
  }

  public DpSlaveDataflow(final int p_endianness, final int p_alignment,
      final int p_paddingByte, final String p_pathStringNotUsed,
      final boolean fastFileLoad) {
    this.endianness = p_endianness;
    this.alignment = p_alignment;
    this.init();
  }

  /**
   * loads the given document and returns its dataflow block
   * <p>
   * 
   * @param p_filename
   *          the name of the document to be processed
   * @param p_document_type
   *          the name of the document type (not used)
   * @return the dataflow block element built from the document
   */

  @Override
  public Object getDataFile(final String p_filename,
      final String p_document_type) {

    // Only this path runs the annotation and package checks; getDataContent builds the block
    // without them.
    this.check();
    SSPDocumentType sspDoc = this.loadDocument(p_filename);
    SSPDataflowBlockDC dataflowblock = this.buildDataflowBlock(sspDoc);

    // Wraps the block in a DATAFLOWBLOCK element, as getDataContent does.
    return new com.dravera.ssp.xmlmodel.com.config.db.ObjectFactory()
        .createDATAFLOWBLOCK(dataflowblock);
  }

  /**
   * returns the dataflow block built from the given document
   * <p>
   * 
   * @param p_extractFromSSPModelBO
   *          the document to be processed
   * @param p_DocumentType
   *          the name of the document type (not used)
   * @param p_tag
   *          not used
   * @return the dataflow block element built from the document
   * @throws XML2BIN_execption
   *           thrown in case of an invalid module configuration
   */

  @Override
  public Object getDataContent(
      final SSPDocumentType p_extractFromSSPModelBO,
      final String p_DocumentType, final String p_tag)
      throws XML2BIN_execption {

    return new com.dravera.ssp.xmlmodel.com.config.db.ObjectFactory()
        .createDATAFLOWBLOCK(this.buildDataflowBlock(p_extractFromSSPModelBO));
  }

  /**
   * the method does the main work for the module by creating basic structure
   * <p>
   * 
   * @param sspDoc
   *          document object of a RIODPSLAVECONFIG document
   * @return sspdataflowblock object
   */

  protected SSPDataflowBlockDC buildDataflowBlock(final SSPDocumentType sspDoc) {
    // The document content must be a RIODPSLAVECONFIGCONTENT. Any other content type fails here
    // with a ClassCastException.
    final RIODPSLAVECONFIGCONTENT dpscheader = (RIODPSLAVECONFIGCONTENT) sspDoc
        .getDocumentContent()
        .getDocumentContentAny().getAny();

    // This resets lists, indices and offsets, so a second call on the same instance starts from
    // module 0 and offset 0 instead of appending to the previous result.
    this.init();

    this.moduleCount = dpscheader.getTFbusAssembly().getTModuleConfig().size();

    // The loop position becomes the module number used in element names, for example
    // "module:2.i:w:3" for the fourth word of the third module.
    for (int i = 0; i < this.moduleCount; i++) {
      this.addModule((TMODULECONFIG) dpscheader.getTFbusAssembly()
          .getTModuleConfig().get(i), i);
    }

    final SSPProductionListDC sspProductionList = new SSPProductionListDC();
    sspProductionList.setFsst("st");
    // With no production elements no valid bit is added, and an empty production list is still set
    // on the block.
    if (!this.productionElements.getElement().isEmpty()) {
      // The valid bit must be added after all modules and before the length is read below, so the
      // length counts its extra byte. For example, one production byte module with octet2 0x01
      // fills offsets 0 and 1, the valid bit takes offset 2, and the length is 3.
      this.addValidBit(); // add validbit
      final SSPProductionDC sspProduction = new SSPProductionDC();
      sspProduction.setFsst("st");
      sspProduction.setTProductionID(this.createSspId("ssp.platform.sw_domain::rio.pbus.pio.v1"));
      sspProduction.setLength(this.toInt32(this.productionOffset));
      sspProduction.setListOfElements(this.productionElements);
      sspProductionList.getProduction().add(sspProduction);

    }
    this.dataflowBlock.setProductionList(sspProductionList);

    // Consumption gets no valid bit. Its length is the plain sum of its element sizes.
    final SSPConsumptionListDC sspConsumptionList = new SSPConsumptionListDC();
    sspConsumptionList.setFsst("st");
    // With no consumption elements the consumption list stays empty but is still set on the block.
    if (!this.consumptionElements.getElement().isEmpty()) {
      final SSPConsumptionDC sspConsumtpion = new SSPConsumptionDC();
      sspConsumtpion.setFsst("st");
      sspConsumtpion.setTConsumptionID(this
          .createSspId("ssp.platform.sw_domain::rio.pbus.pii.v1"));
      sspConsumtpion.setLength(this.toInt32(this.consumptionOffset));
      sspConsumtpion.setListOfElements(this.consumptionElements);
      sspConsumptionList.getConsumption().add(sspConsumtpion);
    }
    this.dataflowBlock.setConsumptionList(sspConsumptionList);

    // Endianness and alignment are taken unchanged from the constructor.
    this.dataflowBlock.setEndianes(this.endianness);
    this.dataflowBlock.setAlignment(this.alignment);

    return this.dataflowBlock;
  }

  /**
   * the init method ist used for resetting relevant data storage structures and
   * index counters
   * <p>
   */

  private void init() {
    this.dataflowBlock = new SSPDataflowBlockDC();
    this.dataflowBlock.setFsst("st");

    this.consumptionElements = new SSPConsumptionDC.ListOfElements();
    this.consumptionElements.setFsst("st");
    this.consumptionElements.setId("c0");

    this.productionElements = new SSPProductionDC.ListOfElements();
    this.productionElements.setFsst("st");
    this.productionElements.setId("p0");

    this.productionIndex = 0;
    this.consumptionIndex = 0;

    this.productionOffset = 0;
    this.consumptionOffset = 0;
  }

  /**
   * this method adds all the module data to the appropriate data storage
   * structure
   * <p>
   * 
   * @param module
   *          module data
   * @param moduleNumber
   *          position of the module in the assembly
   */

  private void addModule(final TMODULECONFIG module, final int moduleNumber) {
    final short octet1 = module.getU8Octet1().getValue();
    final short octet2 = module.getU8Octet2().getValue();
    final short octet3 = module.getU8Octet3().getValue();

    // 0x41 modules go to the consumption image with ".o:" names, and 0x81 modules go to the
    // production image with ".i:" names. Any other value stops the whole conversion.
    if (octet1 == 0x41) {
      this.addConsumption(octet2, octet3, moduleNumber);
    } else if (octet1 == 0x81) {
      this.addProduction(octet2, octet3, moduleNumber);
    } else {
      // XML2BIN_execption is thrown here without a throws clause, so it is unchecked and passes
      // out through buildDataflowBlock to the caller.
      throw new XML2BIN_execption("DPS Error: invalid Octet1 value: " + octet1);
    }
  }

  /**
   * this is the submethod called by the main module method in case of an
   * consumption definition
   * <p>
   * 
   * @param octet2
   *          module config data
   * @param octet3
   *          module data type
   */

  @SuppressWarnings("null")
  private void addConsumption(final int octet2, final int octet3,
      final int moduleNumber) {

    int count;

    switch (octet3) {
      case 8: // long
      case 4: // dword
        final SSPConsumptionDC.ListOfElements.Element element = new SSPConsumptionDC.ListOfElements.Element();
        element.setFsst("st");
        element.setName(this.createString("module:" + moduleNumber + ".o:"
            + this.typeLetter(octet3) + ":0"));
        // Index and offset run on across all modules of one direction. Offsets are packed with no
        // padding, and the alignment value is only stored in the block.
        element.setIndex(this.toInt32(this.consumptionIndex));
        element.setType(this.toIec61131Type(octet3));
        element.setOffset(this.toInt32(this.consumptionOffset));
        element.setBitOffset(this.toInt32(0));
        this.consumptionElements.getElement().add(element);
        this.consumptionIndex++;
        // octet3 is both the type code and the size in bytes (4 for DWORD, 8 for LWORD), so it is
        // added straight to the offset. Long and dword modules always yield one element, and
        // octet2 is not read for them.
        this.consumptionOffset += octet3;
        break;
      case 1: // byte
      case 2: // word
        // The low six bits of octet2 hold the element count minus one, so a byte or word module
        // yields 1 to 64 elements and the upper two bits are ignored. For example, octet2 0x43
        // gives 4 words, which move the consumption offset by 4 * 2 = 8 bytes.
        count = (octet2 & 0x3f) + 1;
        for (int i = 0; i < count; i++) {
          SSPConsumptionDC.ListOfElements.Element sspconVar = null;
          sspconVar = new SSPConsumptionDC.ListOfElements.Element();
          sspconVar.setFsst("st");
          sspconVar.setName(this.createString("module:" + moduleNumber
              + ".o:" + this.typeLetter(octet3) + ":" + i));
          sspconVar.setIndex(this.toInt32(this.consumptionIndex));
          sspconVar.setType(this.toIec61131Type(octet3));
          sspconVar.setOffset(this.toInt32(this.consumptionOffset));
          sspconVar.setBitOffset(this.toInt32(0));
          this.consumptionElements.getElement().add(sspconVar);
          this.consumptionIndex++;
          this.consumptionOffset += octet3;
        }

        break;
      case 0: // bool
        // Eight bool elements share one byte. Each keeps the same offset with bit offset 0 to 7,
        // and the offset moves by one byte only after the loop. For example, at offset 5,
        // module:n.o:x:0 to x:7 all get offset 5 and the next element starts at 6.
        for (int i = 0; i < 8; i++) {
          final SSPConsumptionDC.ListOfElements.Element sspconVar = new SSPConsumptionDC.ListOfElements.Element();
          sspconVar.setFsst("st");
          sspconVar.setIndex(this.toInt32(this.consumptionIndex));
          sspconVar.setName(this.createString("module:" + moduleNumber
              + ".o:x:" + i));
          sspconVar.setType(this.toIec61131Type(octet3));
          sspconVar.setOffset(this.toInt32(this.consumptionOffset));
          sspconVar.setBitOffset(this.toInt32(i));
          this.consumptionElements.getElement().add(sspconVar);
          this.consumptionIndex++;
        }
        this.consumptionOffset++;
        break;
      default:
        throw new XML2BIN_execption("DPS Error: invalid Octet3 value: "
            + octet3 + " in module:" + moduleNumber);
    }

  }

  /**
   * this is the submethod called by the main module method in case of an
   * production definition
   * <p>
   * 
   * @param octet2
   *          module config data
   * @param octet3
   *          module data type
   */

  @SuppressWarnings("null")
  private void addProduction(final int octet2, final int octet3,
      final int moduleNumber) {

    int count;

    switch (octet3) {
      case 8: // long
      case 4: // dword
        final SSPProductionDC.ListOfElements.Element element = new SSPProductionDC.ListOfElements.Element();
        element.setFsst("st");
        element.setName(this.createString("module:" + moduleNumber + ".i:"
            + this.typeLetter(octet3) + ":" + 0));
        element.setIndex(this.toInt32(this.productionIndex));
        element.setType(this.toIec61131Type(octet3));
        element.setOffset(this.toInt32(this.productionOffset));
        element.setBitOffset(this.toInt32(0));
        this.productionElements.getElement().add(element);
        this.productionIndex++;
        // octet3 doubles as the byte size here too, so an LWORD moves the production offset by 8.
        this.productionOffset += octet3;
        break;
      case 1: // byte
      case 2: // word
        // Same count rule as for consumption: (octet2 & 0x3f) + 1 elements, so octet2 0x00 still
        // gives one element.
        count = (octet2 & 0x3f) + 1;
        for (int i = 0; i < count; i++) {
          SSPProductionDC.ListOfElements.Element sspproVar = null;
          sspproVar = new SSPProductionDC.ListOfElements.Element();
          sspproVar.setFsst("st");
          sspproVar.setName(this.createString("module:" + moduleNumber
              + ".i:" + this.typeLetter(octet3) + ":" + i));
          sspproVar.setIndex(this.toInt32(this.productionIndex));
          sspproVar.setType(this.toIec61131Type(octet3));
          sspproVar.setOffset(this.toInt32(this.productionOffset));
          sspproVar.setBitOffset(this.toInt32(0));
          this.productionElements.getElement().add(sspproVar);
          this.productionIndex++;
          this.productionOffset += octet3;
        }

        break;
      case 0: // bool
        // As for consumption, the eight bits share one byte offset, which advances once after the
        // loop.
        for (int i = 0; i < 8; i++) {
          final SSPProductionDC.ListOfElements.Element sspproVar = new SSPProductionDC.ListOfElements.Element();
          sspproVar.setFsst("st");
          sspproVar.setName(this.createString("module:" + moduleNumber + ".i:x:"
              + i));
          sspproVar.setIndex(this.toInt32(this.productionIndex));
          sspproVar.setType(this.toIec61131Type(octet3));
          sspproVar.setOffset(this.toInt32(this.productionOffset));
          sspproVar.setBitOffset(this.toInt32(i));
          this.productionElements.getElement().add(sspproVar);
          this.productionIndex++;
        }
        this.productionOffset++;
        break;
      default:
        throw new XML2BIN_execption("DPS Error: invalid Octet3 value: "
            + octet3 + " in module:" + moduleNumber);
    }
  }

  /**
   * this method adds the validity bit at the end of process input link
   * <p>
   */

  private void addValidBit() {

    // fill-in valid bit number

    final int numBits = this.productionElements.getElement().size();
    // numBits is taken before the valid-bit element is appended. Since the index grows by one per
    // element, it equals the index that element gets, and every data element refers to it through
    // this value.
    for (int i = 0; i < numBits; i++) {
      this.productionElements.getElement().get(i)
          .setValidBit(this.toInt32(numBits));
    }

    // add valid bit

    final SSPProductionDC.ListOfElements.Element sspproVar = new SSPProductionDC.ListOfElements.Element();
    sspproVar.setFsst("st");
    // Type code 0 makes the valid bit a BOOL at bit offset 0 of its own byte.
    sspproVar.setName(this.createString("input.valid:x:" + 0));
    sspproVar.setIndex(this.toInt32(this.productionIndex));
    sspproVar.setType(this.toIec61131Type(0));
    sspproVar.setOffset(this.toInt32(this.productionOffset));
    sspproVar.setBitOffset(this.toInt32(0));
    this.productionElements.getElement().add(sspproVar);
    this.productionIndex++;
    // The valid bit occupies a whole byte of its own at the end of the production image.
    this.productionOffset++;
  }

  /**
   * helper method to create new instance of int32 object
   * <p>
   * 
   * @param value
   * @return new instance of int32 object
   */

  private INT32UDC toInt32(final int value) {
    final INT32UDC dest = new INT32UDC();
    dest.setFsst("st");
    dest.setValue(value);
    return dest;
  }

  /**
   * helper method to create new instance of string object
   * <p>
   * 
   * @param value
   * @return new instance of string object
   */

  private StringDC createString(final String value) {
    final StringDC stringdc = new StringDC();
    stringdc.setFsst("st");
    stringdc.setValue(value);
    return stringdc;
  }

  /**
   * helper method to create new instance of sspid object
   * <p>
   * 
   * @param name
   * @return new instance of sspid object
   */

  private SSPIDTypeDC createSspId(final String name) {
    final SSPIDTypeDC sspid = new SSPIDTypeDC();
    final SSPIDAlgorithmTypeDC sspidalgo = new SSPIDAlgorithmTypeDC();
    final SSPTSSPIDDC sspidmd5 = new SSPTSSPIDDC();
    sspidmd5.setFsst("st");
    final byte[] md5id = { 0, 0, 0, 0, 0, 0, 0, 0 };
    sspidmd5.setValue(md5id);
    sspidalgo.setFsst("st");
    sspidalgo.setValue(SSPIDAlgorithmTypeEnumDC.BY_SIGNATURE);
    sspid.setFsst("st");
    sspid.setSSPIDName(this.createString(name));
    sspid.setSSPIDAlgorithm(sspidalgo);
    sspid.setSSPIDMD5(sspidmd5);
    return sspid;
  }

  /**
   * helper method to create new instance of sspIec61131Type
   * <p>
   * 
   * @param dType
   * @return new instance of sspIec61131Type
   */

  private SSPTypesIEC61131DC toIec61131Type(final int dType) {
    final SSPTypesIEC61131DC dest = new SSPTypesIEC61131DC();
    dest.setFsst("st");
    // The codes accepted here and in typeLetter must match the cases in addConsumption and
    // addProduction. A new size needs all four switches changed.
    switch (dType) {
      case 0:
        dest.setValue(TYPESIEC61131.BOOL);
        break;
      case 1:
        dest.setValue(TYPESIEC61131.BYTE);
        break;
      case 2:
        dest.setValue(TYPESIEC61131.WORD);
        break;
      case 4:
        dest.setValue(TYPESIEC61131.DWORD);
        break;
      case 8:
        dest.setValue(TYPESIEC61131.LWORD);
        break;
      default:
        throw new XML2BIN_execption("DPS Error: invalid Octet3 value: " + dType);
    }
    return dest;
  }

  /**
   * helper method to create new type description
   * <p>
   * 
   * @param dType
   * @return new instance of string typedescription
   */

  private String typeLetter(final int dType) {
    switch (dType) {
      case 0:
        return "x";
      case 1:
        return "b";
      case 2:
        return "w";
      case 4:
        return "d";
      case 8:
        return "l";
      default:
        throw new XML2BIN_execption("DPS Error: invalid Octet3 value: " + dType);
    }
  }

  /**
   * method to parse document
   * <p>
   * 
   * @param p_filename
   *          filename of the document to be parsed
   * @return the parsed document
   */

  private SSPDocumentType loadDocument(final String p_filename) {
    try {
      // The unmarshalled root is a JAXBElement wrapper, so the document is taken from getValue().
      // On a JAXBException the stack trace is printed and an XML2BIN_execption is thrown.
      return (SSPDocumentType) ((JAXBElement<?>) JAXBContext
          .newInstance(configPackage.getName()).createUnmarshaller()
          .unmarshal(new File(p_filename))).getValue();
    } catch (final JAXBException e) {
      e.printStackTrace();
      throw new XML2BIN_execption("DPS Error: cannot load document "
          + p_filename + ": " + e);
    }
  }

  /**
   * consistency check method
   * <p>
   * the method checks the annotations on both level
   */

  private void check() {
    if (!this.getClass().isAnnotationPresent(OwnVersionInfo.class)) {
      throw new XML2BIN_execption("Annotation \" "
          + OwnVersionInfo.class.getSimpleName() + "\" is not present!");
    }

    if (!this.getClass().isAnnotationPresent(SupportedVersionInfo.class)) {
      throw new XML2BIN_execption("Annotation \" "
          + SupportedVersionInfo.class.getSimpleName() + "\" is not present!");
    }

    if (!this.getClass().isAnnotationPresent(DocumentTypeInfo.class)) {
      throw new XML2BIN_execption("Annotation \" "
          + DocumentTypeInfo.class.getSimpleName() + "\" is not present!");
    }

    ModelInfo.checkPackageDocType(configPackage.getName(), this.getClass());
    ModelInfo.checkPackageVersions(configPackage.getName(), this.getClass());
  }
}
