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
import com.dravera.ssp.xmlmodel.rio.dps.fs.config.ObjectFactory;
import com.dravera.ssp.xmlmodel.rio.dps.fs.config.RIODPSFSCONFIGCONTENT;
import com.dravera.ssp.xmlmodel.rio.dps.fs.config.TMODULECONFIG;
import com.dravera.ssp.xmlmodel.rio.dps.fs.config.TPROFISAFEASSEMBLY;
import com.dravera.ssp.xmlmodel.util.DocumentTypeInfo;
import com.dravera.ssp.xmlmodel.util.ModelInfo;
import com.dravera.ssp.xmlmodel.util.OwnVersionInfo;
import com.dravera.ssp.xmlmodel.util.SupportedVersionInfo;
import com.dravera.ssp.xmlmodel.util.UsageInfo;

import java.io.File;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.sax.SAXSource;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

import renretra.IXML2BIN_DATAFLOW;
import renretra.xml2bin_exception.XML2BIN_execption;

/**
 * DPS-FS data interface (DPS + PROFIsafe).
 */
@UsageInfo(usage = UsageInfo.Use.ENTRYPOINT)
@OwnVersionInfo(
		majorVersion = "0",
		minorVersion = "1",
		revisionNr = "$Revision: 102306 $",
		revisionAuthor = "$Author: jdoe $",
		revisionDate = "$Date: 2014-12-17 09:46:36 +0100 (Mi, 17 Dez 2014) $",
		revisionUrl = "$HeadURL: https://svn.example/ssp/src/trunk/platform/compiler/src/renretra/renretra/xml2bin_dataflow/generic/XML2BIN_RIO_DPS_FS_DATAINTERFACE.java $")
@SupportedVersionInfo(
		majorSupVersion = "0",
		lowerVersionBoundary = "1",
		upperVersionBoundary = "1")
@DocumentTypeInfo(
		documentType = "ssp.platform.sw_domain::rio.dps.fs.config")
public class DpsFsDataflowBuilder implements IXML2BIN_DATAFLOW {

	/** DPS-FS configuration class package. */
	private static final Package configPackage = ObjectFactory.class
			.getPackage();

	/** The DPS-FS configuration content. */
	RIODPSFSCONFIGCONTENT config;

	/** The dataflow block being built. */
	private SSPDataflowBlockDC dataflowBlock = null;

	/** DPS consumption list. */
	private SSPConsumptionListDC consumptionList;

	/** DPS production list. */
	private SSPProductionListDC productionList;

	/** DPS consumption elements. */
	private SSPConsumptionDC.ListOfElements consumptionElements = null;

	/** DPS production elements. */
	private SSPProductionDC.ListOfElements productionElements = null;

	/** Endianness flag. */
	private long endianness;

	/** Alignment flag. */
	private long alignment;

	/** The total number of DPS Modules. */
	private int moduleCount;

	/** Current DPS input element index. */
	private int inputElementIndex;

	/** Current DPS consumption element Index. */
	private int consumptionElementIndex;

	/** Current position in input process image. */
	private int inputByteOffset;

	/** Current position in consumption process image. */
	private int consumptionByteOffset;

	/** The total number of PROFIsafe modules. */
	private int profisafeModuleCount;

	/** PROFIsafe consumption elements. */
	private SSPConsumptionDC.ListOfElements profisafeConsumptionElements = null;

	/** PROFIsafe production elements. */
	private SSPProductionDC.ListOfElements profisafeProductionElements = null;

	/** PROFIsafe current consumption index. */
	private int profisafeConsumptionIndex;

	/** PROFIsafe current production index. */
	private int profisafeProductionIndex;

	/** Current PROFIsafe consumption size. */
	private int profisafeConsumptionSize;

	/** Current PROFIsafe production size. */
	private int profisafeProductionSize;

	/** Boolean data type. */
	private final int TYPE_BOOL = 0;

	/** Byte data type. */
	private final int TYPE_BYTE = 1;

	/** Word data type. */
	private final int TYPE_WORD = 2;

	/** Integer data type. */
	private final int TYPE_INT = 3;

	/** Double word data type. */
	private final int TYPE_DWORD = 4;

	private final int unitSize = 1;

	/**
	 * Creates the converter. The alignment is always 1.
	 * 
	 * @param endianness
	 *            The endianness flag.
	 * @param boardType
	 *            Unused.
	 * @param axeCount
	 *            Unused.
	 * @param configFile
	 *            Unused.
	 */
	public DpsFsDataflowBuilder(int endianness, int boardType, int axeCount,
			String configFile) {
		this.endianness = endianness;
		// Alignment is fixed at 1 whatever the arguments; endianness is stored widened to long.
		this.alignment = 1;
	}

	/**
	 * Creates the converter. The alignment is always 1.
	 * 
	 * @param endianness
	 *            The endianness.
	 * @param boardType
	 *            Unused.
	 * @param axeCount
	 *            Unused.
	 * @param configFile
	 *            Unused.
	 * @param hasFsBits
	 *            Unused boolean.
	 */
	public DpsFsDataflowBuilder(int endianness, int boardType, int axeCount,
			String configFile, boolean hasFsBits) {
		this.endianness = endianness;
		this.alignment = 1;
	}

	@Override
	public Object getDataFile(String fileName, String docName) {
		// Versions and doc type are checked before the file is read.
		check();
		return new com.dravera.ssp.xmlmodel.com.config.db.ObjectFactory()
				.createDATAFLOWBLOCK(buildDataflowBlock(unmarshalDocument(
						fileName)));
	}

	@Override
	public Object getDataContent(SSPDocumentType document, String module,
			String docId) throws XML2BIN_execption {
		// module and docId are not used; the given document is converted directly.
		com.dravera.ssp.xmlmodel.com.config.db.ObjectFactory factory = new com.dravera.ssp.xmlmodel.com.config.db.ObjectFactory();
		return factory.createDATAFLOWBLOCK(buildDataflowBlock(document));
	}

	/**
	 * Builds the dataflow block from the DPS-FS configuration document.
	 * 
	 * @param document
	 *            The DPS-FS configuration document.
	 * @return The dataflow block.
	 */
	protected SSPDataflowBlockDC buildDataflowBlock(SSPDocumentType document) {
		// The content must be RIODPSFSCONFIGCONTENT; any other type makes this cast throw
		// ClassCastException.
		config = (RIODPSFSCONFIGCONTENT)document.getDocumentContent()
				.getDocumentContentAny().getAny();

		// init must run before the module loop. It creates the lists the modules append to and
		// clears offsets left by a previous call.
		init();
				
		// add elements for each module
		moduleCount = config.getDPslaveConfiguration().getTFbusAssembly()
				.getTModuleConfig().size();
		// The module's position in the list becomes the module number used in element names.
		for (int i = 0; i < moduleCount; i++) {
			processModule((TMODULECONFIG) config.getDPslaveConfiguration()
					.getTFbusAssembly().getTModuleConfig().get(i), i);
		}

		// The input-valid element is added only when at least one production element exists, and
		// before the length is taken, so the length includes its byte. For example, one BOOL input
		// module gives 8 bit elements in byte 0, the valid element in byte 1, and a length of 2.
		if (!productionElements.getElement().isEmpty()) {
			addInputValidBit();
			SSPProductionDC prodA = new SSPProductionDC();
			prodA.setFsst("st");
			prodA.setTProductionID(createSspId("ssp.platform.sw_domain::rio.pbus.pio.v1", "st"));
			prodA.setLength(createUint32(inputByteOffset, "st"));
			prodA.setListOfElements(productionElements);
			productionList.getProduction().add(prodA);
		}
		if (!consumptionElements.getElement().isEmpty()) {
			SSPConsumptionDC consA = new SSPConsumptionDC();
			consA.setFsst("st");
			consA.setTConsumptionID(createSspId("ssp.platform.sw_domain::rio.pbus.pii.v1", "st"));
			// Outputs get no valid element, so the length is just the bytes the modules used.
			consA.setLength(createUint32(consumptionByteOffset, "st"));
			consA.setListOfElements(consumptionElements);				
			consumptionList.getConsumption().add(consA);
		}

		// set CONSUMPTIONLIST and PRODUCTIONLIST
		dataflowBlock.setProductionList(productionList);
		dataflowBlock.setConsumptionList(consumptionList);

		// set endianness flag
		dataflowBlock.setEndianes(endianness);
		dataflowBlock.setAlignment(alignment);
		
		return dataflowBlock;
	}

	/**
	 * Initializes the converter: basic document data model.
	 */
	private void init() {

		dataflowBlock = new SSPDataflowBlockDC();
		dataflowBlock.setFsst("st");
		
		consumptionList = new SSPConsumptionListDC();
		consumptionList.setFsst("st");
		
		productionList = new SSPProductionListDC();
		productionList.setFsst("st");
								
		// Create consumption/production elements
		consumptionElements = new SSPConsumptionDC.ListOfElements();
		consumptionElements.setFsst("st");
		consumptionElements.setId("c0");
	
		productionElements = new SSPProductionDC.ListOfElements();
		productionElements.setFsst("st");
		productionElements.setId("p0");

		// Counters restart on every build, so one instance can convert several documents. The
		// PROFIsafe counters are reset in initProfisafeBlocks instead.
		inputElementIndex = 0;
		consumptionElementIndex = 0;
		 
		inputByteOffset = 0;
		consumptionByteOffset = 0;
		 
		moduleCount = 0;
		profisafeModuleCount = 0;
	}

	/**
	 * Add DPS module to dataflowblock.
	 * 
	 * @param module
	 *            The DPS module config (TMODULECONFIG).
	 * @param moduleNr
	 *            The DPS module number.
	 */
	private void processModule(TMODULECONFIG module, int moduleNr) {

		// Each module needs at least three config octets. Octet2 carries the element count, and
		// octet3 carries the data type, which for non-BOOL types equals the element width in
		// bytes.
		final int octet1 = module.getTFbusConfigBytes().getU8Octet().get(0).getValue();
		final int octet2 = module.getTFbusConfigBytes().getU8Octet().get(1).getValue();
		final int octet3 = module.getTFbusConfigBytes().getU8Octet().get(2).getValue();
		
		// Octet1 selects the module kind. 0x41 adds outputs (consumption), 0x81 adds inputs
		// (production), and any other value with both top bits set is the PROFIsafe module.
		if (octet1 == 0x41) {
			addConsumptionElements(octet2, octet3, moduleNr);
		} else if (octet1 == 0x81) {
			addProductionElements(octet2, octet3, moduleNr);
		} else if ((octet1 & 0xC0) == 0xC0) {
			// Only one PROFIsafe module is allowed. There is a single PROFIsafe assembly in the
			// configuration, and its blocks use the fixed ids "p1" and "c1".
			if (profisafeModuleCount >= 1) {
				throw new XML2BIN_execption("DPSFS-DF Error: multiple PROFIsafe modules, only one allowed (Step1)");
			}
			// The assembly comes from the PROFIsafe part of the configuration, not from the module
			// entry. The module number only goes into element names.
			processProfisafeAssembly(config.getPROFIsafeConfiguration()
					.getTProfisafeAssembly(), moduleNr);
			profisafeModuleCount++;
		} else {
			throw new XML2BIN_execption("DPSFS-DF Error: invalid Octet1 value: "
					+ octet1);
		}
	}

	/**
	 * Add consumption elements to DF. This means adding elements to the
	 * consumption element list and incrementing
	 * index and offset counters. Octet 2 is needed for calculating the number
	 * of elements.
	 * 
	 * @param octet2
	 *            The second byte in module configuration.
	 * @param octet3
	 *            The third byte in module configuration.
	 * @param moduleNr
	 *            The current module number.
	 */
	private void addConsumptionElements(int octet2, int octet3, int moduleNr) {
		SSPConsumptionDC.ListOfElements.Element element;

		// Octet3 serves as both type code and byte width. 8 is LWORD, 4 DWORD, 2 WORD and 1 BYTE,
		// each advancing the offset by that many bytes. 0 is BOOL, which packs eight bits into one
		// byte. INT (3) is not accepted here.
		switch (octet3) {
		case 8:
		case 4:
			// create new element
			element = new SSPConsumptionDC.ListOfElements.Element();
			element.setFsst("st");
			element.setName(createString("module:"	+ moduleNr + ".o:" + typeLetter(octet3) + ":0", "st")); // d or l
			element.setIndex(createUint32(consumptionElementIndex, "st"));
			element.setType(createDataType(octet3, "st")); // datatype
			element.setOffset(createUint32(consumptionByteOffset, "st"));
			element.setBitOffset(createUint32(0, "st"));
			consumptionElements.getElement().add(element);
			consumptionElementIndex++;
			consumptionByteOffset += octet3;
			break;
		case TYPE_BYTE: // BYTE
		case TYPE_WORD: // WORD
			// number of elements in this module
			final int offsetIncrement = (octet2 & 0x3F) + 1;
			// The low six bits of octet2 hold the element count minus one, giving 1 to 64
			// elements. For example, octet2 0x43 with octet3 2 gives 4 WORD elements at offsets o,
			// o+2, o+4 and o+6, and advances the offset by 8.
			for (int i = 0; i < offsetIncrement; i++) {
				// create new element
				element = new SSPConsumptionDC.ListOfElements.Element();
				element.setFsst("st");
				element.setName(createString("module:" + moduleNr
						+ ".o:" + typeLetter(octet3) + ":" + i, "st")); // b or w
				element.setIndex(createUint32(consumptionElementIndex, "st"));
				element.setType(createDataType(octet3, "st")); // datatype
				element.setOffset(createUint32(consumptionByteOffset, "st"));
				element.setBitOffset(createUint32(0, "st"));
				consumptionElements.getElement().add(element);
				consumptionElementIndex++;
				consumptionByteOffset += octet3; // offset
			}
			break;
		case TYPE_BOOL: // BOOL
			// create 8 bit-elements
			for (int i = 0; i < 8; i++) {
				// create new element
				element = new SSPConsumptionDC.ListOfElements.Element();
				element.setFsst("st");
				element.setName(createString("module:" + moduleNr+ ".o:x:" + i, "st"));
				element.setIndex(createUint32(consumptionElementIndex, "st"));
				element.setType(createDataType(octet3, "st")); // datatype
				element.setOffset(createUint32(consumptionByteOffset, "st"));
				element.setBitOffset(createUint32(i, "st"));
				consumptionElements.getElement()
						.add(element);
				consumptionElementIndex++;
			}
			// All eight bit elements share one byte, so the byte offset advances once, after the
			// loop.
			consumptionByteOffset++;
			break;
		default:
			throw new XML2BIN_execption("DPS Error: invalid Octet3 value: "	+ octet3 + " in module:" + moduleNr);
		}
	}

	/**
	 * Add production elements to DF. This means adding elements to the
	 * production element list and
	 * incrementing index and offset counters. Octet 2 is needed for calculating
	 * the number of input elements.
	 * 
	 * @param octet2
	 *            The second byte in module configuration.
	 * @param octet3
	 *            The third byte in module configuration.
	 * @param moduleNr
	 *            The current module number.
	 */
	private void addProductionElements(int octet2, int octet3, int moduleNr) {
		SSPProductionDC.ListOfElements.Element element;

		switch (octet3) {
		case 8:
		case 4:
			// create new element
			element = new SSPProductionDC.ListOfElements.Element();
			element.setFsst("st");
			element.setName(createString("module:" + moduleNr + ".i:" + typeLetter(octet3) + ":0", "st")); // d or l
			element.setIndex(createUint32(inputElementIndex, "st"));
			element.setType(createDataType(octet3, "st")); // datatype
			element.setOffset(createUint32(inputByteOffset, "st"));
			element.setBitOffset(createUint32(0, "st"));
			productionElements.getElement().add(element);
			inputElementIndex++;
			inputByteOffset += octet3;
			break;
		case TYPE_BYTE: // BYTE
		case TYPE_WORD: // WORD
			// number of elements in this module
			int offsetIncrement = (octet2 & 0x3F) + 1; 
			for (int i = 0; i < offsetIncrement; i++) {
				// create new element
				element = new SSPProductionDC.ListOfElements.Element();
				element.setFsst("st");
				element.setName(createString( "module:" + moduleNr + ".i:" + typeLetter(octet3) + ":" + i, "st")); // b,w
				element.setIndex(createUint32(inputElementIndex, "st"));
				element.setType(createDataType(octet3, "st")); // datatype
				element.setOffset(createUint32(inputByteOffset, "st"));
				element.setBitOffset(createUint32(0, "st"));
				productionElements.getElement().add(element);
				inputElementIndex++;
				inputByteOffset += octet3; // offset
			}
			break;
		case TYPE_BOOL: // BOOL
			for (int i = 0; i < 8; i++) {
				// create new element
				element = new SSPProductionDC.ListOfElements.Element();
				element.setFsst("st");
				element.setName(createString("module:" + moduleNr + ".i:x:" + i, "st")); 
				element.setIndex(createUint32(inputElementIndex, "st"));
				element.setType(createDataType(octet3, "st")); // datatype
				element.setOffset(createUint32(inputByteOffset, "st"));
				element.setBitOffset(createUint32(i, "st"));
				productionElements.getElement().add(element);
				inputElementIndex++;
			}
			// The eight input bits share one byte, so the offset grows by one after the loop.
			inputByteOffset++;
			break;
		default:
			throw new XML2BIN_execption("DPS Error: invalid Octet3 value: "
					+ octet3 + " in module:" + moduleNr);
		}
	}

	/**
	 * Add INPUT-VALID element.
	 */
	private void addInputValidBit() {
		// set valid bit field in input elements
		int validBits = productionElements.getElement().size();

		for (int i = 0; i < validBits; i++) {
			// Every element's valid-bit field gets the current element count. This equals the
			// index the valid element receives next, because inputElementIndex has grown by one
			// per element added since init.
			productionElements.getElement().get(i).setValidBit(createUint32(validBits, "st"));
		}

		// create input valid element
		SSPProductionDC.ListOfElements.Element element = new SSPProductionDC.ListOfElements.Element();
		element.setFsst("st");
		element.setName(createString("input.valid:x:0", "st"));
		element.setIndex(createUint32(inputElementIndex, "st"));
		element.setType(createDataType(0, "st")); // datatype
		// The valid flag sits at bit 0 of its own byte after all input data, which is why the
		// offset then grows by one.
		element.setOffset(createUint32(inputByteOffset, "st"));
		element.setBitOffset(createUint32(0, "st"));
		element.setSize(createUint32(1, "st"));

		// add input valid element
		productionElements.getElement().add(element);
		inputElementIndex++;
		inputByteOffset++;
	}

	/**
	 * Process an DPS Module as PROFIsafe assembly.
	 * 
	 * @param assembly
	 *            The TPROFIsafeAssembly configuration.
	 * @param moduleNr
	 *            The current module number.
	 */
	private void processProfisafeAssembly(TPROFISAFEASSEMBLY assembly,
			int moduleNr) {

		// reset input/output data fields
		initProfisafeBlocks();
		final int subslotCount = assembly.getSSubmodule().size();
		for (int i = 0; i < subslotCount; i++) {
			// Names are upper-cased, so matching ignores case. The prefix test only separates
			// inputs from outputs; an unknown name with a valid prefix is rejected by the add
			// method.
			final String submodule = assembly.getSSubmodule().get(i).getValue().toUpperCase();
			if (submodule.startsWith("I_") || submodule.startsWith("8I_")) {  
				addProfisafeInput(submodule, moduleNr);
			} else if (submodule.startsWith("O_") || submodule.startsWith("8O_")) { 
				addProfisafeOutput(submodule, moduleNr);
			} else {
				throw new XML2BIN_execption(
						"PROFIsafe-DF Error: invalid submodule: " + submodule);
			}
		}
		addProfisafeValidBit(moduleNr);

		// The data bytes plus the one valid byte added just before must give exactly 9, matching
		// the fixed length declared in initProfisafeBlocks. Any other submodule mix is rejected.
		if (profisafeProductionSize != 9) {
			throw new XML2BIN_execption(
					"PROFIsafe-DF Error: invalid production size: "
							+ profisafeProductionSize);
		}

		// Outputs get no valid byte, so their submodules must fill exactly the 8 bytes declared in
		// initProfisafeBlocks.
		if (profisafeConsumptionSize != 8) {
			throw new XML2BIN_execption(
					"PROFIsafe-DF Error: invalid consumption size: "
							+ profisafeConsumptionSize);
		}

	}

	/**
	 * Create the PROFIsafe production/consumption assemblies and reset the
	 * index/size counters.
	 */
	private void initProfisafeBlocks() {
		// start new input assembly
		profisafeProductionElements = new SSPProductionDC.ListOfElements();
		profisafeProductionElements.setFsst("fs");
		profisafeProductionElements.setId("p1");
	
		// The PROFIsafe blocks are added to the lists here, while the standard blocks are added
		// only after all modules. So the PROFIsafe entries always come first in both lists.
		SSPProductionDC prodA = new SSPProductionDC();
		prodA.setFsst("fs");
		prodA.setTProductionID(createSspId("ssp.platform.sw_domain::rio.pbus.fspio.v1", "fs"));
		prodA.setLength(createUint32(9, "fs"));
		prodA.setListOfElements(profisafeProductionElements);
		// add production assembly to production list
		productionList.getProduction().add(prodA);
		// Once a PROFIsafe module is present, the lists and the block are tagged "fs", while the
		// standard assemblies inside them keep "st".
		productionList.setFsst("fs");

		// start new output assembly
		profisafeConsumptionElements = new SSPConsumptionDC.ListOfElements();
		profisafeConsumptionElements.setFsst("fs");
		profisafeConsumptionElements.setId("c1");
	

		SSPConsumptionDC consA = new SSPConsumptionDC();
		consA.setFsst("fs");
		consA.setTConsumptionID(createSspId("ssp.platform.sw_domain::rio.pbus.fspii.v1", "fs"));
		consA.setLength(createUint32(8, "fs"));
		consA.setListOfElements(profisafeConsumptionElements);
		// add consumption assembly to consumption list
		consumptionList.getConsumption().add(consA);
		consumptionList.setFsst("fs");

		dataflowBlock.setFsst("fs");
		// reset process image size counters
		profisafeProductionSize = 0;
		profisafeConsumptionSize = 0;

		profisafeProductionIndex = 0;
		profisafeConsumptionIndex = 0;
	}

	/**
	 * Add PROFIsafe INPUT element.
	 * 
	 * @param submodule
	 *            The name of the subslot type.
	 * @param moduleNr
	 *            The current module number.
	 */
	private void addProfisafeInput(String submodule, int moduleNr) {
		// The subslot number used in names is the byte offset at which this submodule starts in
		// the input block.
		SSPProductionDC.ListOfElements.Element element;
		// subslot number is the current production size
		final int slotNr = profisafeProductionSize;
		
		if (submodule.equals("8I_SAFEBOOL")) {
			for (int i = 0; i < 8; i++) {
				// create new element
				element = new SSPProductionDC.ListOfElements.Element();
				element.setFsst("fs");
				element.setName(createString("module:" + moduleNr + ".subslot:" + slotNr + "."
						+ submodule + ":" + i, "st"));
				element.setIndex(createUint32(profisafeProductionIndex, "fs"));
				element.setType(createDataType(TYPE_BOOL, "fs"));
				element.setOffset(createUint32(profisafeProductionSize, "fs"));
				element.setBitOffset(createUint32(i % 8, "fs"));
				element.setSize(createUint32(1, "fs"));
				profisafeProductionElements.getElement().add(element);
				profisafeProductionIndex++;
			}
			// Eight SAFEBOOL bits fill one byte, so the size grows by one after the loop.
			profisafeProductionSize++;
		} else {
			// create new element
			element = new SSPProductionDC.ListOfElements.Element();
			element.setFsst("fs");
			element.setName(createString("module:" + moduleNr + ".subslot:" + slotNr + "." + submodule, "st"));
			element.setIndex(createUint32(profisafeProductionIndex, "fs"));
			element.setOffset(createUint32(profisafeProductionSize, "fs"));
			element.setBitOffset(createUint32(0, "fs"));
			// increment size counter
			if (submodule.equals("I_SAFEBYTE")) {
				element.setType(createDataType(TYPE_BYTE, "fs"));
				element.setSize(createUint32(1, "fs"));
				profisafeProductionSize++;
			} else if (submodule.equals("I_SAFEWORD")) {
				element.setType(createDataType(TYPE_WORD, "fs"));
				element.setSize(createUint32(2, "fs"));				
				profisafeProductionSize += 2;
			} else if (submodule.equals("I_SAFEDWORD")) {
				element.setType(createDataType(TYPE_DWORD, "fs"));
				element.setSize(createUint32(4, "fs"));				
				profisafeProductionSize += 4;
			} else if (submodule.equals("I_SAFEINT")) {
				element.setType(createDataType(TYPE_INT, "fs"));
				element.setSize(createUint32(2, "fs"));				
				profisafeProductionSize += 2;
			} else {
				throw new XML2BIN_execption("PROFIsafe-DF Error: unknown input submodule: " + submodule);
			}
			profisafeProductionIndex++;
			profisafeProductionElements.getElement().add(element);
		}
	}

	/**
	 * Add PROFIsafe OUTPUT element.
	 * 
	 * @param submodule
	 *            submodule The name of the subslot type.
	 * @param moduleNr
	 *            The current module number
	 */
	private void addProfisafeOutput(String submodule, int moduleNr) {
		SSPConsumptionDC.ListOfElements.Element element;
		// Output subslot numbers are the output byte offset plus 8, so the first output is named
		// subslot 8.
		final int slotNr = profisafeConsumptionSize + 8;
		// If bool x8
		if (submodule.equals("8O_SAFEBOOL")) {
			for (int i = 0; i < 8; i++) {
				// create new element
				element = new SSPConsumptionDC.ListOfElements.Element();
				element.setFsst("fs");
				element.setName(createString("module:" + moduleNr + ".subslot:" + slotNr + "." + submodule + ":" + i, "st"));
				element.setIndex(createUint32(profisafeConsumptionIndex, "fs"));
				element.setType(createDataType(TYPE_BOOL, "fs"));
				element.setOffset(createUint32(profisafeConsumptionSize, "fs"));
				element.setBitOffset(createUint32(i % 8, "fs"));
				element.setSize(createUint32(1, "fs"));
				element.setInvalidityReaction(createUint32(0, "fs"));
				profisafeConsumptionElements.getElement().add(element);
				profisafeConsumptionIndex++;
			}
			profisafeConsumptionSize++;
		} else {
			// create new element
			element = new SSPConsumptionDC.ListOfElements.Element();
			element.setFsst("fs");
			element.setName(createString("module:" + moduleNr + ".subslot:" + slotNr + "." + submodule, "st"));
			element.setIndex(createUint32(profisafeConsumptionIndex, "fs"));
			element.setOffset(createUint32(profisafeConsumptionSize, "fs"));
			element.setBitOffset(createUint32(0, "fs"));
			element.setInvalidityReaction(createUint32(0, "fs"));
					
			// set type and size, increment size counter
			if (submodule.equals("O_SAFEBYTE")) {
				element.setType(createDataType(TYPE_BYTE, "fs"));
				element.setSize(createUint32(1, "fs"));
				profisafeConsumptionSize++;
			} else if (submodule.equals("O_SAFEWORD")) {
				element.setType(createDataType(TYPE_WORD, "fs"));
				element.setSize(createUint32(2, "fs"));				
				profisafeConsumptionSize += 2;
			} else if (submodule.equals("O_SAFEDWORD")) {
				element.setType(createDataType(TYPE_DWORD, "fs"));
				element.setSize(createUint32(4, "fs"));				
				profisafeConsumptionSize += 4;
			} else if (submodule.equals("O_SAFEINT")) {
				element.setType(createDataType(TYPE_INT, "fs"));
				element.setSize(createUint32(2, "fs"));				
				profisafeConsumptionSize += 2;
			} else {
				throw new XML2BIN_execption("PROFIsafe-DF Error: unknown output submodule: " + submodule);
			}
			
			profisafeConsumptionIndex++;
			profisafeConsumptionElements.getElement().add(element);
		}
	}

	/**
	 * Add PROFIsafe input valid element.
	 * 
	 * @param moduleNr
	 *            The module number.
	 */
	private void addProfisafeValidBit(int moduleNr) {
		
		// update input data element's valid bits
		int validBits = profisafeProductionElements.getElement().size();
		// As for standard inputs, each element's valid bit holds the element count, which is the
		// index the valid element gets next. For example, four I_SAFEWORD submodules give 4
		// elements at bytes 0 to 7, and the valid element gets index 4 at byte 8, for a size of 9.
		for (int i = 0; i < validBits; i++) {
			profisafeProductionElements.getElement().get(i).setValidBit(
					createUint32(validBits, "fs"));
		}

		// create new element for the input valid bit
		SSPProductionDC.ListOfElements.Element element = new SSPProductionDC.ListOfElements.Element();
		element.setFsst("fs");
		element.setName(createString("module:" + moduleNr + ".input.valid:x:0", "st"));
		element.setIndex(createUint32(profisafeProductionIndex, "fs"));
		element.setType(createDataType(TYPE_BOOL, "fs"));
		element.setOffset(createUint32(profisafeProductionSize, "fs"));
		element.setBitOffset(createUint32(0, "fs"));
		element.setSize(createUint32(1, "fs"));
		// The valid element itself gets the largest unsigned 32-bit value, which no element index
		// in this nine-byte block reaches, instead of its own index.
		element.setValidBit(createUint32(4294967295l, "fs"));
		profisafeProductionElements.getElement().add(element);
		profisafeProductionIndex++;
		profisafeProductionSize++;
	}
	
	/**
	 * Create a 32-bit unsigned integer data value. 
	 * @param value The value in long format.
	 * @param tag The fail-safety tag.
	 * @return The data container element.
	 */
	private INT32UDC createUint32(long value, String tag) {
		INT32UDC result = new INT32UDC();
		result.setFsst(tag);
		result.setValue(value);
		return result;
	}
	
	/**
	 * Create a process image production/consumption list element ID.
	 * @param sspId The element's ID.
	 * @param tag The fail-safety tag.
	 * @return The data container element.
	 */
	private SSPIDTypeDC createSspId(String sspId, String tag) {
		SSPIDTypeDC result = new SSPIDTypeDC();
		SSPIDAlgorithmTypeDC algorithmType = new SSPIDAlgorithmTypeDC();
		SSPTSSPIDDC md5 = new SSPTSSPIDDC();
	
		// default MD5 hash value
		md5.setFsst(tag);
		md5.setValue(new byte[]{0,0,0,0,0,0,0,0});
		// set signature as id algorithm
		algorithmType.setFsst(tag);
		algorithmType.setValue(SSPIDAlgorithmTypeEnumDC.BY_SIGNATURE);
		
		result.setFsst(tag);
		result.setSSPIDName(createString(sspId, tag));
		result.setSSPIDAlgorithm(algorithmType);
		result.setSSPIDMD5(md5);
		return result;
	}
	
	/**
	 * Create basic string data element.
	 * @param value The value in string format.
	 * @param tag The fail-safety tag.
	 * @return The data container element.
	 */
	private StringDC createString(String value, String tag) {
		StringDC result = new StringDC();
		result.setFsst(tag);
		result.setValue(value);
		return result;
	}
	
	/**
	 * Create a IEC61131 data type as model element.
	 * @param dataType The data type as integer.
	 * @param tag The fail-safety tag.
	 * @return The appropriate model element.
	 */
	private SSPTypesIEC61131DC createDataType(int dataType, String tag) {
		SSPTypesIEC61131DC result = new SSPTypesIEC61131DC();
		result.setFsst(tag);
	
		// Codes 0 to 4 match the TYPE_ constants; 4 and 8 also match the octet3 widths. Any other
		// code throws.
		switch(dataType) {
		case 0: 
			result.setValue(TYPESIEC61131.BOOL);
			break;
		case 1: 
			result.setValue(TYPESIEC61131.BYTE);
			break;
		case 2: 
			result.setValue(TYPESIEC61131.WORD);
			break;
		case 3: 
			result.setValue(TYPESIEC61131.INT);
			break;
		case 4: 
			result.setValue(TYPESIEC61131.DWORD);
			break;
		case 8: 
			result.setValue(TYPESIEC61131.LWORD);
			break;
		default:
			throw new XML2BIN_execption("DPS Error: invalid Octet3/intDatatype value: " + dataType);
		}
		return result;
	}

	/**
	 * Return the element name identifier for the given data type as string.
	 * @param dataType The data type as integer
	 * @return The appropriate identifier as string.
	 */
	private String typeLetter(int dataType) {	
		// There is no letter for 3 (INT). INT occurs only in PROFIsafe elements, whose names do
		// not use this method.
		switch(dataType) {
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
			throw new XML2BIN_execption("DPS Error: invalid Octet3/intDatatype value: " + dataType);
		}
	}
	
	/** JAXB unmarshalling of the given file, with external entities disabled. */
	private SSPDocumentType unmarshalDocument(String file) {
		try {
			JAXBContext context = JAXBContext.newInstance(configPackage.getName());
			Unmarshaller unmarshaller = context.createUnmarshaller();
			SAXParserFactory parserFactory = SAXParserFactory.newInstance();
			// JAXB needs namespace-aware parsing to bind the namespaced elements. The next three
			// features stop the parser from fetching external entities or an external DTD.
			parserFactory.setNamespaceAware(true);
			parserFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			parserFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			parserFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			// The file is passed as a URI system id, so the parser opens and reads it itself.
			SAXSource source = new SAXSource(parserFactory.newSAXParser().getXMLReader(),
					new InputSource(new File(file).toURI().toString()));
			JAXBElement<?> root = (JAXBElement<?>) unmarshaller.unmarshal(source);
			return (SSPDocumentType) root.getValue();
		} catch (JAXBException e) {
			// Any parse or binding failure is printed and reported as a converter error.
			e.printStackTrace();
			throw new XML2BIN_execption("DPSFS-DF Error: cannot read file " + file + ": " + e);
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
			throw new XML2BIN_execption("DPSFS-DF Error: cannot read file " + file + ": " + e);
		} catch (SAXException e) {
			e.printStackTrace();
			throw new XML2BIN_execption("DPSFS-DF Error: cannot read file " + file + ": " + e);
		}
	}
	
	/**
	 * Checks whether own and supported annotations are present and ensures that
	 * converter version and doc-type are supported.
	 */
	private void check() {
		// The annotations must be present before ModelInfo compares the configuration package's
		// doc type and versions against them.
		if (!this.getClass().isAnnotationPresent(OwnVersionInfo.class)) {
			throw new XML2BIN_execption(
					"Annotation \" OwnVersionInfo\" is not present!");
		}
		if (!this.getClass().isAnnotationPresent(SupportedVersionInfo.class)) {
			throw new XML2BIN_execption(
					"Annotation \" SupportedVersionInfo\" is not present!");
		}
		if (!this.getClass().isAnnotationPresent(DocumentTypeInfo.class)) {
			throw new XML2BIN_execption(
					"Annotation \" DocumentTypeInfo\" is not present!");
		}
		ModelInfo.checkPackageDocType(configPackage.getName(), this.getClass());
		ModelInfo.checkPackageVersions(configPackage.getName(), this.getClass());
	}
	
}
