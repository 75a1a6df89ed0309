/*
 * Converts a RIO PNIO device configuration document into a dataflow block with one production for
 * input modules and one consumption for output modules. Bit masks decode each module id into an
 * IEC 61131 element type, a byte size and one of three layouts: a single value, one BOOL per bit,
 * or an array. Elements are appended with running indices and byte offsets kept in fields. init()
 * resets the block and these fields, so every build starts at index and offset zero. getDataFile
 * checks the class annotations and model package and then unmarshals the XML file, while
 * getDataContent builds straight from a document already loaded.
 */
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
import com.dravera.ssp.xmlmodel.rio.pniodevice.config.ObjectFactory;
import com.dravera.ssp.xmlmodel.rio.pniodevice.config.RIOPNIODEVICECONFIG;
import com.dravera.ssp.xmlmodel.rio.pniodevice.config.TAssemblyList;
import com.dravera.ssp.xmlmodel.rio.pniodevice.config.TModuleConfig;
import com.dravera.ssp.xmlmodel.util.DocumentTypeInfo;
import com.dravera.ssp.xmlmodel.util.ModelInfo;
import com.dravera.ssp.xmlmodel.util.OwnVersionInfo;
import com.dravera.ssp.xmlmodel.util.SupportedVersionInfo;
import com.dravera.ssp.xmlmodel.util.UsageInfo;

import java.io.File;
import java.util.Iterator;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;

import renretra.IXML2BIN_DATAFLOW;
import renretra.xml2bin_exception.XML2BIN_execption;

@UsageInfo(usage = UsageInfo.Use.ENTRYPOINT)
@OwnVersionInfo(majorVersion = "1", minorVersion = "0", revisionNr = "$Revision: 108403 $", revisionAuthor = "$Author: jdoe $", revisionDate = "$Date: 2015-10-20 12:37:38 +0200 (Di, 20 Okt 2015) $", revisionUrl = "$HeadURL: https://svn.example/ssp/src/trunk/platform/compiler/src/renretra/renretra/xml2bin_dataflow/generic/XML2BIN_RIO_PNIODEVICE_DATAINTERFACE.java $")
@SupportedVersionInfo(majorSupVersion = "0", lowerVersionBoundary = "1", upperVersionBoundary = "1")
@DocumentTypeInfo(documentType = "ssp.platform.sw_domain::rio.pnd.config")
public class RioPnioDeviceDataflow implements IXML2BIN_DATAFLOW {

	/**
	 * Package of the device config ObjectFactory; its name is both the JAXB context path in
	 * loadDocument and the package handed to the ModelInfo checks.
	 */
	private final static Package docPackage = ObjectFactory.class.getPackage();

	/**
	 * Block under construction; init attaches productionList and consumptionList to it, so
	 * anything added to those lists ends up in the returned block.
	 */
	private SSPDataflowBlockDC dataflowBlock = null;
	private SSPProductionListDC productionList = null;
	private SSPConsumptionListDC consumptionList = null;

	/**
	 * Next free byte in each image; every module advances it by its size, and the final value
	 * becomes the production or consumption length.
	 */
	private int		productionOffset;
	private int		consumptionOffset	;
	/**
	 * Makes sure the input valid-bit element is inserted once, just before the first input module.
	 */
	private boolean	inputValidHeaderAdded;

	/**
	 * Kept only to be copied onto the block at the end of each build.
	 */
	private long endianness;
	private long alignment;

	/**
	 * Only endianess and alignment are stored; init prepares an empty block so the fields are set
	 * before the first build.
	 */
	public RioPnioDeviceDataflow(int endianess, int alignment, int index, String fsst) {
		this.endianness = endianess;
		this.alignment = alignment;
		init();
	}

	/**
	 * Same effect as the four-argument constructor.
	 */
	public RioPnioDeviceDataflow(final int endianess, final int alignment, final int index, final String fsst,
			final boolean addDataflow) {
		this.endianness = endianess;
		this.alignment = alignment;
		init();
	}

	@Override
	public Object getDataFile(final String pathToXMLFile,
			final String m_outdir) {
		// Runs before any file is read, so a missing annotation throws before the XML is touched.
		check();
		final SSPDocumentType doc = loadDocument(pathToXMLFile);
		final com.dravera.ssp.xmlmodel.com.config.db.ObjectFactory xmlFac = new com.dravera.ssp.xmlmodel.com.config.db.ObjectFactory();
		// Wraps the block in a DATAFLOWBLOCK JAXB element from the config db factory.
		return xmlFac.createDATAFLOWBLOCK(buildDataflowBlock(doc));
	}

	@Override
	public Object getDataContent(final SSPDocumentType doc,
			final String fsstTag, final String m_outdir)
			throws XML2BIN_execption {
		final com.dravera.ssp.xmlmodel.com.config.db.ObjectFactory xmlFac = new com.dravera.ssp.xmlmodel.com.config.db.ObjectFactory();
		// Skips check() and the file load, building from the document the caller already holds.
		return xmlFac.createDATAFLOWBLOCK(buildDataflowBlock(doc));
	}

	protected SSPDataflowBlockDC buildDataflowBlock(final SSPDocumentType doc) {
		// The document content must hold a RIOPNIODEVICECONFIG, otherwise the cast throws
		// ClassCastException.
		final RIOPNIODEVICECONFIG configuration = (RIOPNIODEVICECONFIG) doc.getDocumentContent().getDocumentContentAny().getAny();
		final TAssemblyList asslist = configuration.getAssemblyList();

		// Creates a new block and new lists, so a block returned by an earlier call keeps its
		// content while offsets and the valid-bit flag restart at zero.
		init();

		// One consumption and one production wrapper; each is attached only if its offset ends up
		// nonzero.
		final SSPConsumptionDC.ListOfElements cList = new SSPConsumptionDC.ListOfElements();
		final SSPConsumptionDC consumption = new SSPConsumptionDC();
		final SSPProductionDC.ListOfElements pList = new SSPProductionDC.ListOfElements();
		final SSPProductionDC production = new SSPProductionDC();

		int pIndex = 0;
		int cIndex = 0;
		// Counts every module in list order across both directions, so inputs and outputs share
		// the numbering: input, output, input gives Module:0.I, Module:1.O, Module:2.I.
		int i = 0;

		// Read module config's to create consumption's and productions' ListOfElements.
		if (!asslist.getModuleConfig().isEmpty()) {
			final TModuleConfig config = new TModuleConfig();

			for (final Iterator<TModuleConfig> it = asslist.getModuleConfig().iterator(); it
					.hasNext();) {

				final TModuleConfig actmoduleconfig = it.next();

				// INPUT Module
				if ((actmoduleconfig.getU16ModuleId().getValue() & 0x0001) == 0) {
					// The valid bit lands at production index 0 and byte 0; an assembly with only
					// output modules gets none.
					if (!inputValidHeaderAdded) {
						pIndex = addInputValidBit(pList, asslist.getFsst(), pIndex);
						inputValidHeaderAdded = true;
					}
					pIndex = addProductionElements(pList, actmoduleconfig, pIndex, i);
				}
				// OUTPUT Module
				else {
					cIndex = addConsumptionElements(cList, actmoduleconfig, cIndex, i);
				}
				i++;
			}
		}
		// With no output bytes the consumption is left out; otherwise its length is the byte
		// total, e.g. a 2-byte X module plus a D module gives 6.
		if (consumptionOffset != 0) {
			consumption.setLength(createIntValue(consumptionOffset, "st"));
			consumption.setListOfElements(cList);
			consumption.setFsst("st");
			consumption.setTConsumptionID(createSspId(
					"ssp.platform.sw_domain::rio.pnd.consumption_indata", "st"));
			consumptionList.getConsumption().add(consumption);
		}
		// Always true once any input module was seen, because the valid bit alone adds one byte.
		if (productionOffset != 0) {
			production.setLength(createIntValue(productionOffset, "st"));
			production.setListOfElements(pList);
			production.setFsst("st");
			production.setTProductionID(createSspId(
					"ssp.platform.sw_domain::rio.pnd.production_outdata", "st"));
			productionList.getProduction().add(production);
		}
		dataflowBlock.setEndianes(endianness);
		dataflowBlock.setAlignment(alignment);

		return dataflowBlock;
	}

	/**
	 * Decodes one output module id and appends its elements with indices from cIndex and byte
	 * offsets from consumptionOffset; returns the next free index and advances consumptionOffset
	 * by the module's bytes.
	 */
	private int addConsumptionElements(
			final SSPConsumptionDC.ListOfElements cList,
			final TModuleConfig actmoduleconfig,
			int cIndex,
			final int modNumber) {
		String ModuleType = null;
		int ModuleSize = 0;

		// Mask 0x00F3 ignores bits 2 and 3 and the high byte; the six patterns differ, so at most
		// one matches, e.g. 0x0093 gives X of 4 bytes and 0x0091 gives D of 4; no match leaves
		// type null and size 0.
		if ((actmoduleconfig.getU16ModuleId().getValue() & 0x00F3) == 0x0073) {
			ModuleType = "X";
			ModuleSize = 1;
		}
		if ((actmoduleconfig.getU16ModuleId().getValue() & 0x00F3) == 0x0083) {
			ModuleType = "X";
			ModuleSize = 2;
		}
		if ((actmoduleconfig.getU16ModuleId().getValue() & 0x00F3) == 0x0093) {
			ModuleType = "X";
			ModuleSize = 4;
		}
		if ((actmoduleconfig.getU16ModuleId().getValue() & 0x00F3) == 0x0071) {
			ModuleType = "B";
			ModuleSize = 1;
		}
		if ((actmoduleconfig.getU16ModuleId().getValue() & 0x00F3) == 0x0081) {
			ModuleType = "W";
			ModuleSize = 2;
		}
		if ((actmoduleconfig.getU16ModuleId().getValue() & 0x00F3) == 0x0091) {
			ModuleType = "D";
			ModuleSize = 4;
		}

		// E.g. module 3 of type D gives the prefix "Module:3.O:D:".
		final String cmdPrefix = "Module:" + modNumber + ".O:" + ModuleType
				+ ":";

		// For X, byte offset is i/8 and bit offset i%8: a 2-byte X module at consumptionOffset 5
		// yields 16 BOOLs, element 9 at byte 6 bit 1.
		if ((actmoduleconfig.getU16ModuleId().getValue() & 0x0100) == 0) {
			if (ModuleType == "X") {
				for (int i = 0; i < ModuleSize * 8; i++) {
					final SSPConsumptionDC.ListOfElements.Element element = new SSPConsumptionDC.ListOfElements.Element();
					element.setFsst(actmoduleconfig.getFsst());
					element.setName(createStringValue(cmdPrefix +i,
							actmoduleconfig.getFsst()));
					element.setIndex(createIntValue(cIndex++, actmoduleconfig
							.getFsst()));
					element.setOffset(createIntValue(consumptionOffset + i / 8,
							actmoduleconfig.getFsst()));
					element.setType(createTypeValue(ModuleType,
							actmoduleconfig.getFsst()));
					element.setBitOffset(createIntValue(i % 8,
							actmoduleconfig.getFsst()));
					cList.getElement().add(element);
				}
			} else {
				// Types B, W and D produce one element named ":0" at the module's first byte.
				final SSPConsumptionDC.ListOfElements.Element element = new SSPConsumptionDC.ListOfElements.Element();
				element.setFsst(actmoduleconfig.getFsst());
				element.setName(createStringValue(cmdPrefix+ "0",
						actmoduleconfig.getFsst()));
				element.setIndex(createIntValue(cIndex++, actmoduleconfig
						.getFsst()));
				element.setOffset(createIntValue(consumptionOffset,
						actmoduleconfig.getFsst()));
				element.setType(createTypeValue(ModuleType, actmoduleconfig
						.getFsst()));
				element.setBitOffset(createIntValue(0, actmoduleconfig
						.getFsst()));
				cList.getElement().add(element);
			}
		}

		else {
			// Bit 0x0100 is also the lowest bit of this 7-bit count, so the count is odd here and
			// divider even; e.g. 0x0591 gives 5 - 1 = 4 DWORDs at offsets +0, +4, +8, +12; a count
			// of 1 yields no elements and no bytes.
			final int divider = ((actmoduleconfig.getU16ModuleId().getValue() >> 8) & 0x007F) - 1;
			for (int i = 0; i < divider; i++) {
				final SSPConsumptionDC.ListOfElements.Element element = new SSPConsumptionDC.ListOfElements.Element();
				element.setFsst(actmoduleconfig.getFsst());
				element.setName(createStringValue(cmdPrefix+ i, actmoduleconfig.getFsst()));
				element.setIndex(createIntValue(cIndex++, actmoduleconfig.getFsst()));
				element.setOffset(createIntValue(consumptionOffset + i * ModuleSize,
						actmoduleconfig.getFsst()));
				element.setType(createTypeValue(ModuleType, actmoduleconfig.getFsst()));
				element.setBitOffset(createIntValue(0, actmoduleconfig.getFsst()));
				cList.getElement().add(element);
			}
			// Scales the size to the whole array so the offset moves past every element.
			ModuleSize = divider * ModuleSize;
		}
		consumptionOffset += ModuleSize;
		return cIndex;
	}

	/**
	 * Same decoding as addConsumptionElements for input modules: the patterns have bit 0 clear,
	 * names carry ".I:", and elements go to pList with offsets from productionOffset.
	 */
	private int addProductionElements(
			final SSPProductionDC.ListOfElements pList,
			final TModuleConfig actmoduleconfig,
			int pIndex,
			final int modNumber) {

		String ModuleType = null;
		int ModuleSize = 0;

		// Set Module Type and Modulesize

		if ((actmoduleconfig.getU16ModuleId().getValue() & 0x00F3) == 0x0072) {
			ModuleType = "X";
			ModuleSize = 1;
		}
		if ((actmoduleconfig.getU16ModuleId().getValue() & 0x00F3) == 0x0082) {
			ModuleType = "X";
			ModuleSize = 2;
		}
		if ((actmoduleconfig.getU16ModuleId().getValue() & 0x00F3) == 0x0092) {
			ModuleType = "X";
			ModuleSize = 4;
		}
		if ((actmoduleconfig.getU16ModuleId().getValue() & 0x00F3) == 0x0070) {
			ModuleType = "B";
			ModuleSize = 1;
		}
		if ((actmoduleconfig.getU16ModuleId().getValue() & 0x00F3) == 0x0080) {
			ModuleType = "W";
			ModuleSize = 2;
		}
		if ((actmoduleconfig.getU16ModuleId().getValue() & 0x00F3) == 0x0090) {
			ModuleType = "D";
			ModuleSize = 4;
		}

		final String cmdPrefix = "Module:" + modNumber + ".I:" + ModuleType + ":";

		// Without bit 0x0100 the module holds a single value (type X: one element per bit)

		if ((actmoduleconfig.getU16ModuleId().getValue() & 0x0100) == 0) {
			if (ModuleType == "X") {
				for (int i = 0; i < ModuleSize * 8; i++) {
					final SSPProductionDC.ListOfElements.Element element = new SSPProductionDC.ListOfElements.Element();
					element.setFsst(actmoduleconfig.getFsst());
					element.setName(createStringValue(cmdPrefix + i, actmoduleconfig.getFsst()));
					element.setIndex(createIntValue(pIndex++, actmoduleconfig.getFsst()));
					element.setOffset(createIntValue(productionOffset + i / 8, actmoduleconfig.getFsst()));
					element.setType(createTypeValue(ModuleType, actmoduleconfig.getFsst()));
					element.setBitOffset(createIntValue(i % 8, actmoduleconfig.getFsst()));
					pList.getElement().add(element);
				}
			} else {
				final SSPProductionDC.ListOfElements.Element element = new SSPProductionDC.ListOfElements.Element();
				element.setFsst(actmoduleconfig.getFsst());
				element.setName(createStringValue(cmdPrefix + "0", actmoduleconfig.getFsst()));
				element.setIndex(createIntValue(pIndex++, actmoduleconfig.getFsst()));
				element.setOffset(createIntValue(productionOffset, actmoduleconfig.getFsst()));
				element.setType(createTypeValue(ModuleType, actmoduleconfig.getFsst()));
				element.setBitOffset(createIntValue(0, actmoduleconfig.getFsst()));
				pList.getElement().add(element);
			}
		} else {

			// E.g. 0x0390 gives 3 - 1 = 2 DWORDs at +0 and +4, so the module takes 8 bytes.
			final int divider = ((actmoduleconfig.getU16ModuleId().getValue() >> 8) & 0x007F) - 1;
			for (int i = 0; i < divider; i++) {
				final SSPProductionDC.ListOfElements.Element element = new SSPProductionDC.ListOfElements.Element();
				element.setFsst(actmoduleconfig.getFsst());
				element.setName(createStringValue(cmdPrefix + i, actmoduleconfig.getFsst()));
				element.setIndex(createIntValue(pIndex++, actmoduleconfig.getFsst()));
				element.setOffset(createIntValue(productionOffset + i * ModuleSize, actmoduleconfig.getFsst()));
				element.setType(createTypeValue(ModuleType, actmoduleconfig.getFsst()));
				element.setBitOffset(createIntValue(0, actmoduleconfig.getFsst()));
				pList.getElement().add(element);
			}
			ModuleSize = divider * ModuleSize;
		}
		// Later input modules and the final production length both depend on this running total.
		productionOffset += ModuleSize;
		return pIndex;
	}

	/**
	 * Every object gets the fixed tag "st", whatever fsst the constructor received.
	 */
	private void init() {
		dataflowBlock = new SSPDataflowBlockDC();
		dataflowBlock.setFsst("st");

		productionList = new SSPProductionListDC();
		productionList.setFsst("st");
		dataflowBlock.setProductionList(productionList);

		consumptionList = new SSPConsumptionListDC();
		consumptionList.setFsst("st");
		dataflowBlock.setConsumptionList(consumptionList);

		consumptionOffset = 0;
		productionOffset = 0;
		inputValidHeaderAdded = false;
	}

	/**
	 * Throws an XML2BIN_execption when unmarshalling fails.
	 */
	private SSPDocumentType loadDocument(final String pathToXMLFile) {
		SSPDocumentType outDoc = null;
		try {
			// A new JAXB context is built on each call; the unmarshalled root is cast to a
			// JAXBElement and unwrapped.
			final JAXBContext context = JAXBContext.newInstance(docPackage
					.getName());
			final JAXBElement<SSPDocumentType> e = (JAXBElement<SSPDocumentType>) context
					.createUnmarshaller().unmarshal(new File(pathToXMLFile));
			outDoc = e.getValue();
		} catch (final JAXBException e) {
			// Only the path and the JAXB exception's text go into the message.
			throw new XML2BIN_execption("PnioDevice: cannot read " + pathToXMLFile + ": " + e);
		}
		return outDoc;
	}

	/**
	 * Throws naming the first of the three annotations that is absent, then passes the model
	 * package name and this class to ModelInfo's doc-type and version checks.
	 */
	private void check() {
		if (!this.getClass().isAnnotationPresent(OwnVersionInfo.class)) {
			throw new XML2BIN_execption("Annotation \" OwnVersionInfo\" is not present!");
		}
		if (!this.getClass().isAnnotationPresent(SupportedVersionInfo.class)) {
			throw new XML2BIN_execption("Annotation \" SupportedVersionInfo\" is not present!");

		}
		if (!this.getClass().isAnnotationPresent(DocumentTypeInfo.class)) {
			throw new XML2BIN_execption("Annotation \" DocumentTypeInfo\" is not present!");
		}
		ModelInfo
		.checkPackageDocType(docPackage.getName(), this.getClass());

		ModelInfo.checkPackageVersions(docPackage.getName(), this.getClass());
	}

	/**
	 * Every part of the id carries fsTag; the algorithm is BY_SIGNATURE and the MD5 field gets a
	 * new eight-byte array of zeros.
	 */
	private SSPIDTypeDC createSspId(final String name, final String fsTag) {
		final SSPIDTypeDC idType = new SSPIDTypeDC();
		final SSPIDAlgorithmTypeDC algorithm = new SSPIDAlgorithmTypeDC();
		final SSPTSSPIDDC md5 = new SSPTSSPIDDC();
		md5.setFsst(fsTag);
		final byte md5Values[] = { 0, 0, 0, 0, 0, 0, 0, 0 };
		md5.setValue(md5Values);
		algorithm.setFsst(fsTag);
		algorithm.setValue(SSPIDAlgorithmTypeEnumDC.BY_SIGNATURE);

		idType.setFsst(fsTag);
		idType.setSSPIDName(createStringValue(name, fsTag));
		idType.setSSPIDAlgorithm(algorithm);
		idType.setSSPIDMD5(md5);
		return idType;
	}

	private StringDC createStringValue(final String sIn, final String fsTag) {
		final StringDC stringDC = new StringDC();
		stringDC.setFsst(fsTag);
		stringDC.setValue(sIn);
		return stringDC;
	}

	/**
	 * Case-insensitive, so "w" and "W" both give WORD; any other letter throws XML2BIN_execption.
	 */
	private SSPTypesIEC61131DC createTypeValue(final String sIn,
			final String fsTag) {
		final SSPTypesIEC61131DC typeDC = new SSPTypesIEC61131DC();
		typeDC.setFsst(fsTag);
		TYPESIEC61131 typeValue;

		if (sIn.equalsIgnoreCase("x")) {
			typeValue = TYPESIEC61131.BOOL;
		}

		else if (sIn.equalsIgnoreCase("b")) {
			typeValue = TYPESIEC61131.BYTE;
		}

		else if (sIn.equalsIgnoreCase("w")) {
			typeValue = TYPESIEC61131.WORD;
		}

		else if (sIn.equalsIgnoreCase("d")) {
			typeValue = TYPESIEC61131.DWORD;
		}

		else {
			throw new XML2BIN_execption("PnioDevice: invalid Module-Type: "
					+ sIn);
		}

		typeDC.setValue(typeValue);

		return typeDC;

	}

	/**
	 * Every numeric field in the block goes through this wrapper, tagged with the given fsst.
	 */
	private INT32UDC createIntValue(final int intIn, final String fsTag) {
		final INT32UDC intUDC = new INT32UDC();
		intUDC.setFsst(fsTag);
		intUDC.setValue(intIn);
		return intUDC;
	}

	/**
	 * Adds a BOOL at the current production byte, bit 0, tagged with the assembly list's fsst
	 * rather than a module's; it takes a whole byte, so input data starts at byte 1, and pIndex +
	 * 1 is returned.
	 */
	private int addInputValidBit(final SSPProductionDC.ListOfElements pList, final String fsTag, int pIndex) {

		final SSPProductionDC.ListOfElements.Element element = new SSPProductionDC.ListOfElements.Element();
		element.setFsst(fsTag);
		element.setName(createStringValue("Input.valid:x:0", fsTag));
		element.setIndex(createIntValue(pIndex++, fsTag));
		element.setType(createTypeValue("X", fsTag));
		element.setOffset(createIntValue(productionOffset, fsTag));
		element.setBitOffset(createIntValue(0, fsTag));
		pList.getElement().add(element);
		productionOffset += 1;
		return pIndex;
	}
}
