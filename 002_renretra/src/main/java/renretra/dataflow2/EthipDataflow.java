package renretra.dataflow2;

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
import com.dravera.ssp.xmlmodel.rio.ethernetip.config.EIPCONFIGURATIONSTRUCTURE;
import com.dravera.ssp.xmlmodel.rio.ethernetip.config.EIPINPUTMODULE;
import com.dravera.ssp.xmlmodel.rio.ethernetip.config.EIPOUTPUTMODULE;
import com.dravera.ssp.xmlmodel.rio.ethernetip.config.INPUTASSEMBLYCONFIG;
import com.dravera.ssp.xmlmodel.rio.ethernetip.config.OUTPUTASSEMBLYCONFIG;
import com.dravera.ssp.xmlmodel.rio.ethernetip.config.ObjectFactory;
import com.dravera.ssp.xmlmodel.rio.ethernetip.config.RIOETHIPCONFIGCONTENT;
import com.dravera.ssp.xmlmodel.util.DocumentTypeInfo;
import com.dravera.ssp.xmlmodel.util.ModelInfo;
import com.dravera.ssp.xmlmodel.util.OwnVersionInfo;
import com.dravera.ssp.xmlmodel.util.SupportedVersionInfo;
import com.dravera.ssp.xmlmodel.util.UsageInfo;
import com.dravera.ssp.xmlmodel.util.UsageInfo.Use;

import java.io.File;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;

import renretra.IXML2BIN_DATAFLOW;
import renretra.xml2bin_exception.XML2BIN_execption;

/**
 * S3XML to BIN converter for ETHIP device.
 */
@UsageInfo(
    usage = Use.ENTRYPOINT)
@OwnVersionInfo(
    majorVersion = "0",
    minorVersion = "1",
    revisionNr = "$Revision: 89219 $",
    revisionAuthor = "$Author: jdoe $",
    revisionDate = "$Date: 2013-06-11 17:19:49 +0200 (Di, 11 Jun 2013) $",
    revisionUrl = "$HeadURL: https://svn.example/ssp/src/trunk/platform/compiler/src/renretra/renretra/xml2bin_dataflow/generic/XML2BIN_RIO_ETHIP_DATAINTERFACE.java $")
@SupportedVersionInfo(
    majorSupVersion = "0",
    lowerVersionBoundary = "1",
    upperVersionBoundary = "1")
@DocumentTypeInfo(
    documentType = "ssp.platform.sw_domain::rio.ethernetip.config.v1")
public class EthipDataflow implements IXML2BIN_DATAFLOW {

    // XJC JAXB
    private final static Package modelPackage      = ObjectFactory.class.getPackage();
    // The whole data flow block
    private SSPDataflowBlockDC   dataflowBlock     = null;
    // The production element(s)
    private SSPProductionListDC  productionList    = null;
    // The consumption element(s)
    private SSPConsumptionListDC consumptionList   = null;
    // Current offset of the input image
    private int                  inputOffset;
    // Current offset of the output image
    private int                  outputOffset;
    // byte order flag
    private long                 endianess;
    // field alignment
    private long                 alignment;

    /**
     * Constructor.
     * 
     * @param endianess
     *            endianess
     * @param alignment
     *            field alignment
     * @param device
     *            not used
     * @param target
     *            not used
     */
    public EthipDataflow(int endianess,
                         int alignment,
                         int device,
                         String target) {
        this.endianess = endianess;
        this.alignment = alignment;
        // init() gives the fields an empty block so they are never null before the first build.
        // buildDataflowBlock calls init() again anyway.
        init();
    }

    /**
     * Constructor.
     * 
     * @param endianess
     *            endianess
     * @param alignment
     *            field alignment
     * @param device
     *            not used
     * @param target
     *            not used
     * @param createDataflow2
     *            not used
     */
    public EthipDataflow(int endianess,
                         int alignment,
                         int device,
                         String target,
                         boolean createDataflow2) {
        // Same as the four-argument constructor. createDataflow2, device and target are not
        // stored.
        this.endianess = endianess;
        this.alignment = alignment;
        init();
    }
    
    /**
     * This overload takes an already loaded document, so no annotation or model version check runs
     * on this path.
     */
    @Override
    public Object getDataContent(SSPDocumentType xmlDocument,
                          String sStringBuffer,
                          String sDestinationDirPath) throws XML2BIN_execption {

        // Set root info
        SSPDataflowBlockDC dataflowBlock = buildDataflowBlock(xmlDocument);
        // Put into JAXB root element
        com.dravera.ssp.xmlmodel.com.config.db.ObjectFactory objectFactory = new com.dravera.ssp.xmlmodel.com.config.db.ObjectFactory();
        // The block is wrapped with the com.config.db ObjectFactory, not the ethernetip one whose
        // package is held in modelPackage.
        JAXBElement<SSPDataflowBlockDC> blockElement = objectFactory.createDATAFLOWBLOCK(dataflowBlock);

        return blockElement;
    }
    
    /**
     * check() runs before the file is read, so a class without its version annotations fails
     * before any I/O.
     */
    @Override
    public Object getDataFile(String sXMLFilePath,
                          String sDestinationDirPath) {

        // Check version compatibility
        check();
        // load the document.
        SSPDocumentType xmlDocument = loadDocument(sXMLFilePath);
        // Set root info
        SSPDataflowBlockDC dataflowBlock = buildDataflowBlock(xmlDocument);
        // Put into JAXB root element
        com.dravera.ssp.xmlmodel.com.config.db.ObjectFactory objectFactory = new com.dravera.ssp.xmlmodel.com.config.db.ObjectFactory();
        JAXBElement<SSPDataflowBlockDC> blockElement = objectFactory.createDATAFLOWBLOCK(dataflowBlock);

        return blockElement;
    }

    /**
     * Builds the data flow block from the document content
     * 
     * @param document
     *            document
     * @return SSPDataflowBlockDC
     */
    protected SSPDataflowBlockDC buildDataflowBlock(SSPDocumentType document) {
        // The document content must be a RIOETHIPCONFIGCONTENT; any other content type makes this
        // cast throw ClassCastException.
        RIOETHIPCONFIGCONTENT eiprRioContent = (RIOETHIPCONFIGCONTENT) document.getDocumentContent().getDocumentContentAny().getAny();
        // The init() below discards any block this instance built before, so every call returns a
        // new block. The offsets and lists are instance fields, so one instance builds one block
        // at a time.
        EIPCONFIGURATIONSTRUCTURE eipConfig = eiprRioContent.getEthipConfiguration();

        // initialize all
        init();

        // Handle input image
        int iInputAssemblySize = eipConfig.getStInputAssemblyList().getAssemblyObject().size();
        // Assemblies are handled in list order, so productions keep the order of the input
        // assemblies, minus the empty ones.
        for (int i = 0; i < iInputAssemblySize; ++i) {
            INPUTASSEMBLYCONFIG inputAssembly = eipConfig.getStInputAssemblyList().getAssemblyObject().get(i);
            addInputAssembly(inputAssembly);
        }

        // Handle output image
        int iOutputAssemblyCount = eipConfig.getStOutputAssemblyList().getAssemblyObject().size();
        // Consumptions keep the order of the output assemblies in the same way.
        for (int i = 0; i < iOutputAssemblyCount; ++i) {
            OUTPUTASSEMBLYCONFIG assembly = eipConfig.getStOutputAssemblyList().getAssemblyObject().get(i);
            addOutputAssembly(assembly);
        }

        // add byte ordering and field alignment
        dataflowBlock.setEndianes(this.endianess);
        // Endianness and alignment are passed through exactly as given to the constructor; their
        // values are not checked here.
        dataflowBlock.setAlignment(this.alignment);

        // This is the instance field, which the next call replaces through init().
        return dataflowBlock;
    }

    /**
     * Initialize the dataflow object structure. Create empty lists.
     */
    private void init() {
        // Every list starts as "st". An assembly's entry turns "fs" only when one of its modules
        // is "fs".
        dataflowBlock = new SSPDataflowBlockDC();
        dataflowBlock.setFsst("st");

        // The lists are attached to the block before they are filled, so later adds through
        // productionList and consumptionList show up in the block.
        productionList = new SSPProductionListDC();
        productionList.setFsst("st");
        dataflowBlock.setProductionList(productionList);

        consumptionList = new SSPConsumptionListDC();
        consumptionList.setFsst("st");
        dataflowBlock.setConsumptionList(consumptionList);
    }

    /**
     * Adds input production(s) (EIP input assembly) to the data flow block.
     * 
     * @param inputAssembly
     *            input (EIP) assembly
     */
    private void addInputAssembly(INPUTASSEMBLYCONFIG inputAssembly) {

        // get assembly instance aobj<X>
        int assemblyInstance = inputAssembly.getU16InstanceNumber().getValue();
        // get number of input modules
        int moduleCount = inputAssembly.getVirtualModuleList().getInputModule().size();
        // empty assembly - no need to add
        if (moduleCount == 0) {
            // An assembly without modules yields no production at all, not even the 4-byte valid
            // flag.
            return;
        }

        // The new production (represents each EIP assembly)
        SSPProductionDC production = new SSPProductionDC();
        // The production starts as "st" and any "fs" module raises it to "fs"; it is never lowered
        // again within the assembly. Its ID name ends in the instance number, e.g. instance 100
        // gives "...aobj100".
        production.setFsst("st");

        // Set production ID (assembly instance)
        production.setTProductionID(createIdType("ssp.platform.sw_domain::rio.ethernetip.aobj" + assemblyInstance, "st"));

        // list of elements
        SSPProductionDC.ListOfElements elements = new SSPProductionDC.ListOfElements();

        // reset dataflow input offset
        inputOffset = 0;
        // Add input valid flag
        addInputValidElement(inputAssembly, elements);

        // Go through all modules
        for (int i = 0; i < moduleCount; ++i) {
            // get input module
            EIPINPUTMODULE module = inputAssembly.getVirtualModuleList().getInputModule().get(i);
            // create prefix
            String prefix = "Module:" + i + ":" + module.getSName().getValue();

            // set elements/production safety status
            if (module.getFsst().equals("fs")) {
                // Only the element list and the production are raised. ID and length stay "st",
                // and each element keeps its own module's fsst.
                elements.setFsst("fs");
                production.setFsst("fs");
            }

            // add input module I/O data
            addInputModule(elements, module, prefix);
        }

        // calculate production length
        production.setLength(createInt32(inputOffset, "st"));
        // The length is the input image size in bytes: 4 for the valid flag plus all module data.
        // E.g. the flag plus one module of 16 bits gives 4 + 16/8 = 6.
        production.setListOfElements(elements);

        // finally add production to the list
        productionList.getProduction().add(production);
    }

    /**
     * Adds output consumption(s) (EIP output assembly) to the data flow block.
     * 
     * @param outputAssembly
     *            output (EIP) assembly
     */
    private void addOutputAssembly(OUTPUTASSEMBLYCONFIG outputAssembly) {

        // get assembly instance aobj<X>
        int assemblyInstance = outputAssembly.getU16InstanceNumber().getValue();
        // get number of output modules
        int moduleCount = outputAssembly.getVirtualModuleList().getOutputModule().size();
        // empty assembly - no need to add
        if (moduleCount == 0) {
            // An output assembly without modules likewise yields no consumption.
            return;
        }

        // The new consumption (represents each EIP assembly)
        SSPConsumptionDC consumption = new SSPConsumptionDC();
        // The consumption follows the same "st"-to-"fs" rule and aobj naming as productions.
        consumption.setFsst("st");

        // Set consumption ID (assembly instance)
        consumption.setTConsumptionID(createIdType("ssp.platform.sw_domain::rio.ethernetip.aobj" + assemblyInstance, "st"));

        // list of elements
        SSPConsumptionDC.ListOfElements elements = new SSPConsumptionDC.ListOfElements();

        // reset dataflow output offset
        outputOffset = 0;

        // Go through all modules
        for (int i = 0; i < moduleCount; ++i) {

            // get output module
            EIPOUTPUTMODULE module = outputAssembly.getVirtualModuleList().getOutputModule().get(i);
            // create prefix
            String prefix = "Module:" + i + ":" + module.getSName().getValue();

            // set elements/consumption safety status
            if (module.getFsst().equals("fs")) {
                elements.setFsst("fs");
                consumption.setFsst("fs");
            }

            // add output modules I/O data
            addOutputModule(elements, module, prefix);
        }

        // calculate consumption length
        consumption.setLength(createInt32(outputOffset, "st"));
        // The length is the output image size in bytes. No valid flag precedes it, so the first
        // module starts at offset 0. E.g. O16X then OW gives 2 + 2 = 4.
        consumption.setListOfElements(elements);

        // finally add consumption to the list
        consumptionList.getConsumption().add(consumption);
    }

    /**
     * Adds an production element that write the input valid flag to the elements list.
     * <p>
     * The length of the valid flag is always 4 bytes.
     * 
     * @param inputAssembly
     *            input assembly, the flag belongs to.
     * @param elements
     *            element list
     */
    private void addInputValidElement(INPUTASSEMBLYCONFIG inputAssembly,
                                      SSPProductionDC.ListOfElements elements) {

        // index of first element of this production
        int index = elements.getElement().size();

        // new element
        SSPProductionDC.ListOfElements.Element element = new SSPProductionDC.ListOfElements.Element();
        // The flag takes its fsst from the assembly, while module elements take it from their own
        // module.
        element.setFsst(inputAssembly.getFsst());
        element.setName(createString("Input.valid:x:0", inputAssembly.getFsst()));
        // The list is still empty when this is called, so the flag always gets index 0.
        element.setIndex(createInt32(index, inputAssembly.getFsst()));
        // The flag is typed BOOL at bit 0 yet reserves 4 bytes, so the first module starts at
        // offset 4.
        element.setType(createDataType(0, inputAssembly.getFsst()));
        element.setOffset(createInt32(inputOffset, inputAssembly.getFsst()));
        element.setBitOffset(createInt32(0, inputAssembly.getFsst()));

        // add element to the list
        elements.getElement().add(element);
        // increment input image offset (valid flag has a length of 4)
        inputOffset += 4;
    }

    /**
     * Adds input (EIP) module I/O data.
     * 
     * @param elements
     *            list of elements
     * @param module
     *            EIP input module object
     * @param prefix
     *            prefix string
     */
    private void addInputModule(SSPProductionDC.ListOfElements elements,
                                EIPINPUTMODULE module,
                                String prefix) {

        // the module name 16IX maps to the I16X type
        String typeStr;
        // Identifiers cannot start with a digit, so 16IX is mapped by hand to I16X. Every other
        // name is upper-cased and must equal a constant name for the lookup below.
        if (module.getSName().getValue().equalsIgnoreCase("16IX")) {
            typeStr = "I16X";
        } else {
            typeStr = module.getSName().getValue().toUpperCase();
        }

        // get input module type
        IoType inputModuleType = IoType.valueOf(typeStr);
        // current index
        int index = elements.getElement().size();

        // go through all module I/O
        for (int elementIndex = 0; elementIndex < inputModuleType.getCount(); ++elementIndex) {

            // boolean fields
            if (inputModuleType.getDataSize() == 0) {
                // Bit elements share bytes: the bit offset runs 0..7 and the byte offset advances
                // after each eighth bit. For 16 bits starting at offset 4, bits 0-7 are at 4, bits
                // 8-15 at 5, and the offset ends at 6.
                SSPProductionDC.ListOfElements.Element element = new SSPProductionDC.ListOfElements.Element();
                element.setFsst(module.getFsst());
                element.setName(createString(prefix + ".Input:" + inputModuleType.getPrefix() + ":" + elementIndex, module.getFsst()));
                element.setIndex(createInt32(index, module.getFsst()));
                element.setType(createDataType(0, module.getFsst()));
                element.setOffset(createInt32(inputOffset, module.getFsst()));
                element.setBitOffset(createInt32(elementIndex % 8, module.getFsst()));

                // add element to the list
                elements.getElement().add(element);
                // The index started from the list size, so indices run on across modules and the
                // valid flag and stay unique within one production.
                ++index;

                // ruled over a byte
                if (elementIndex % 8 == 7) {
                    // The byte offset moves only once a byte holds eight bits.
                    ++inputOffset;
                }
            }
            // data fields (byte word dword lword)
            else {
                // Each data element takes dataSize whole bytes with bit offset 0. E.g. four 2-byte
                // elements starting at 6 sit at 6, 8, 10 and 12, leaving the offset at 14.
                SSPProductionDC.ListOfElements.Element element = new SSPProductionDC.ListOfElements.Element();
                element.setFsst(module.getFsst());
                element.setName(createString(prefix + ".Input:" + inputModuleType.getPrefix() + ":" + elementIndex, module.getFsst()));
                element.setIndex(createInt32(index, module.getFsst()));
                // The data size must be 1, 2, 4 or 8, otherwise createDataType throws.
                element.setType(createDataType(inputModuleType.getDataSize(), module.getFsst()));
                element.setOffset(createInt32(inputOffset, module.getFsst()));
                element.setBitOffset(createInt32(0, module.getFsst()));

                // add element to the list
                elements.getElement().add(element);
                ++index;

                inputOffset += inputModuleType.getDataSize();
            }
        }
    }

    /**
     * Adds output (EIP) module I/O data.
     * 
     * @param elements
     *            list of elements
     * @param module
     *            EIP output module object
     * @param prefix
     *            prefix string
     */
    private void addOutputModule(SSPConsumptionDC.ListOfElements elements,
                                 EIPOUTPUTMODULE module,
                                 String prefix) {

        // the module name 16OX maps to the O16X type
        String typeStr;
        // 16OX is mapped by hand because a constant name cannot start with a digit. Other names
        // are upper-cased, e.g. "owa4" to OWA4, and a name without a constant makes valueOf throw
        // IllegalArgumentException.
        if (module.getSName().getValue().equalsIgnoreCase("16OX")) {
            typeStr = "O16X";
        } else {
            typeStr = module.getSName().getValue().toUpperCase();
        }

        // get output module type
        OutputModuleType outputModuleType = OutputModuleType.valueOf(typeStr);
        // current index
        int index = elements.getElement().size();

        // go through all module I/O
        for (int elementIndex = 0; elementIndex < outputModuleType.getCount(); ++elementIndex) {

            // boolean fields
            if (outputModuleType.getDataSize() == 0) {
                SSPConsumptionDC.ListOfElements.Element element = new SSPConsumptionDC.ListOfElements.Element();
                element.setFsst(module.getFsst());
                // With sName "16ox", the fourth bit of the first module is named
                // "Module:0:16ox.Output:x:3".
                element.setName(createString(prefix + ".Output:" + outputModuleType.getTypeCode() + ":" + elementIndex, module.getFsst()));
                element.setIndex(createInt32(index, module.getFsst()));
                element.setType(createDataType(0, module.getFsst()));
                element.setOffset(createInt32(outputOffset, module.getFsst()));
                // Same bit packing as inputs: the bit offset runs 0..7 within the byte at
                // outputOffset.
                element.setBitOffset(createInt32(elementIndex % 8, module.getFsst()));

                // add element to the list
                elements.getElement().add(element);
                ++index;

                // ruled over a byte
                if (elementIndex % 8 == 7) {
                    // The byte offset moves only once eight bits fill it.
                    ++outputOffset;
                }
            }
            // data fields (byte word dword lword)
            else {
                // Whole-byte elements are laid out back to back, each with bit offset 0.
                SSPConsumptionDC.ListOfElements.Element element = new SSPConsumptionDC.ListOfElements.Element();
                element.setFsst(module.getFsst());
                element.setName(createString(prefix + ".Output:" + outputModuleType.getTypeCode() + ":" + elementIndex, module.getFsst()));
                element.setIndex(createInt32(index, module.getFsst()));
                element.setType(createDataType(outputModuleType.getDataSize(), module.getFsst()));
                element.setOffset(createInt32(outputOffset, module.getFsst()));
                element.setBitOffset(createInt32(0, module.getFsst()));

                // add element to the list
                elements.getElement().add(element);
                ++index;

                // E.g. OWA4 advances the offset by 4 x 2 = 8 bytes over its four elements.
                outputOffset += outputModuleType.getDataSize();
            }
        }
    }

    /**
     * Creates an ID type.
     * 
     * @param xmlName
     *            xml name
     * @param fsst
     *            fsst
     * @return SSPIDTypeDC
     */
    private SSPIDTypeDC createIdType(String xmlName,
                                     String fsst) {

        // Every ID uses algorithm BY_SIGNATURE with an 8-byte signature array, and all its parts
        // carry the same fsst.
        SSPIDTypeDC idType = new SSPIDTypeDC();
        SSPIDAlgorithmTypeDC algorithm = new SSPIDAlgorithmTypeDC();
        SSPTSSPIDDC md5 = new SSPTSSPIDDC();

        // production id
        idType.setFsst(fsst);
        idType.setSSPIDName(createString(xmlName, fsst));

        // algorithm, by signature
        algorithm.setFsst(fsst);
        algorithm.setValue(SSPIDAlgorithmTypeEnumDC.BY_SIGNATURE);
        idType.setSSPIDAlgorithm(algorithm);

        // signature MD5 (64 bit)
        md5.setFsst(fsst);
        md5.setValue(new byte [] {
            (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00,
            (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00
        });

        idType.setSSPIDMD5(md5);

        return idType;
    }

    /**
     * Creates an INT32UDC.
     * 
     * @param value
     *            value
     * @param fsst
     *            fsst
     * @return INT32UDC
     */
    private INT32UDC createInt32(int value,
                                 String fsst) {

        INT32UDC int32 = new INT32UDC();

        int32.setFsst(fsst);
        int32.setValue(value);

        return int32;
    }

    /**
     * Creates a StringDC.
     * 
     * @param value
     *            value
     * @param fsst
     *            fsst
     * @return StringDC
     */
    private StringDC createString(String value,
                                  String fsst) {

        StringDC stringDC = new StringDC();

        stringDC.setFsst(fsst);
        stringDC.setValue(value);

        return stringDC;
    }

    /**
     * Creates SSPTypesIEC61131DC.
     * 
     * @param octets
     *            octets
     * @param fsst
     *            fsst
     * @return SSPTypesIEC61131DC
     */
    private SSPTypesIEC61131DC createDataType(int octets,
                                              String fsst) {

        // Maps a size in bytes to an IEC 61131 type; size 0 stands for a single bit (BOOL).
        SSPTypesIEC61131DC dataType = new SSPTypesIEC61131DC();
        dataType.setFsst(fsst);

        switch (octets) {
            case 0:
                dataType.setValue(TYPESIEC61131.BOOL);
                break;
            case 1:
                dataType.setValue(TYPESIEC61131.BYTE);
                break;
            case 2:
                dataType.setValue(TYPESIEC61131.WORD);
                break;
            case 4:
                dataType.setValue(TYPESIEC61131.DWORD);
                break;
            case 8:
                dataType.setValue(TYPESIEC61131.LWORD);
                break;
            // Any other size, e.g. 3, throws XML2BIN_execption. This method declares no throws, so
            // that exception type is unchecked.
            default:
                throw new XML2BIN_execption("ETHIP: invalid octet value: " + octets);
        }

        return dataType;
    }

   
    /**
     * Unmarshalls the xml file to the SSPDocumentType-object (S3XML)
     * 
     * @param xmlFile
     *            xml file path string
     * @return SSPDocumentType
     */
    private SSPDocumentType loadDocument(String xmlFile) {

        SSPDocumentType sspDocType = null;

        try {
            // The context is built from the package of the ethernetip ObjectFactory. If the root
            // does not unmarshal to a JAXBElement, the cast below throws ClassCastException.
            JAXBContext context = JAXBContext.newInstance(modelPackage.getName());
            Unmarshaller unmarshaller = context.createUnmarshaller();
            // assign to XJC JAXB SSPDocumentType-object
            JAXBElement<SSPDocumentType> typeRoot = (JAXBElement<SSPDocumentType>) unmarshaller.unmarshal(new File(xmlFile));
            // The only root of a document
            sspDocType = typeRoot.getValue();
        } catch (JAXBException e) {
            // A JAXBException is printed and rethrown as XML2BIN_execption.
            e.printStackTrace();
            throw new XML2BIN_execption("ETHIP: could not load document " + xmlFile + ": " + e.getMessage());
        }

        return sspDocType;
    }

    /**
     * Checks version compatibility
     */
    private void check() {
        // The annotation checks run before the ModelInfo checks, and the first missing annotation
        // throws at once, so only that one is reported.
        XML2BIN_execption cause = null;

        if (!this.getClass().isAnnotationPresent(OwnVersionInfo.class)) {
            cause = new XML2BIN_execption("Annotation \" " + OwnVersionInfo.class.getSimpleName() + "\" is not present!");
            throw cause;
        }
        if (!this.getClass().isAnnotationPresent(SupportedVersionInfo.class)) {
            cause = new XML2BIN_execption("Annotation \" " + SupportedVersionInfo.class.getSimpleName() + "\" is not present!");
            throw cause;
        }
        if (!this.getClass().isAnnotationPresent(DocumentTypeInfo.class)) {
            cause = new XML2BIN_execption("Annotation \" " + DocumentTypeInfo.class.getSimpleName() + "\" is not present!");
            throw cause;
        }
        // Both ModelInfo checks take the model package name and this class, whose three
        // annotations were confirmed present above.
        ModelInfo.checkPackageDocType(modelPackage.getName(), this.getClass());
        ModelInfo.checkPackageVersions(modelPackage.getName(), this.getClass());
    }

}
