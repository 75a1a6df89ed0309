/*
 * Converts a RIO DPS/FS configuration document into an SSP dataflow block that lays out the
 * process image byte by byte. buildDataflowBlock walks the module list and classifies each module
 * by its first configuration octet: input modules add elements to a standard consumption list and
 * output modules add them to a standard production list, while running index and byte-offset
 * fields advance as it goes. A single PROFIsafe module instead adds separate "fs" production and
 * consumption blocks, taken from the document's PROFIsafe assembly, of fixed 9 and 8 bytes. After
 * all modules, the standard production list gets a trailing valid bit, and each standard block is
 * attached only if it has elements. getDataFile checks the class annotations and loads the XML
 * through JAXB first; getDataContent takes a parsed document, and both keep all build state in
 * instance fields that init resets.
 */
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
import com.dravera.ssp.xmlmodel.rio.dps.fs.config.ObjectFactory;
import com.dravera.ssp.xmlmodel.rio.dps.fs.config.RIODPSFSCONFIGCONTENT;
import com.dravera.ssp.xmlmodel.rio.dps.fs.config.TMODULECONFIG;
import com.dravera.ssp.xmlmodel.rio.dps.fs.config.TPROFISAFEASSEMBLY;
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
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.sax.SAXSource;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

import renretra.IXML2BIN_DATAFLOW;
import renretra.xml2bin_exception.XML2BIN_execption;

/**
 * check() throws unless OwnVersionInfo, SupportedVersionInfo and DocumentTypeInfo are all present
 * on this class, so getDataFile fails if any of them is removed.
 */
@UsageInfo(usage = Use.ENTRYPOINT)
@OwnVersionInfo(majorVersion = "0", minorVersion = "1", revisionNr = "$Revision: 89219 $", revisionAuthor = "$Author: developer $", revisionDate = "$Date: 2013-06-11 17:19:49 +0200 (Di, 11 Jun 2013) $", revisionUrl = "$HeadURL: https://svn.example/ssp/src/trunk/platform/compiler/src/renretra/renretra/xml2bin_dataflow/generic/XML2BIN_RIO_DPS_FS_DATAINTERFACE.java $")
@DocumentTypeInfo(documentType = "ssp.platform.sw_domain::rio.dps.fs.config")
@SupportedVersionInfo(majorSupVersion = "0", lowerVersionBoundary = "1", upperVersionBoundary = "1")
public class RioDpsFsDataflow implements IXML2BIN_DATAFLOW
{

	/**
	 * Package of the JAXB model classes; its name is the JAXBContext path in loadDocument and is
	 * passed to the ModelInfo checks in check().
	 */
	private final static Package modelPackage = ObjectFactory.class.getPackage();

	/**
	 * Set at the start of each buildDataflowBlock call and read again by processModule to reach
	 * the PROFIsafe configuration.
	 */
	RIODPSFSCONFIGCONTENT configContent;
	
	/**
	 * The block, lists and element lists are recreated by init on every build, so each result owns
	 * fresh objects.
	 */
	private SSPDataflowBlockDC dataflowBlock = null;
	private SSPConsumptionListDC consumptionList;
	private SSPProductionListDC productionList;
	/**
	 * Standard ("st") element lists with ids c0 and p0; they are wrapped in a consumption or
	 * production only if non-empty after all modules are processed.
	 */
	private SSPConsumptionDC.ListOfElements consumptionElements = null;
	private SSPProductionDC.ListOfElements productionElements = null;
	
	/**
	 * Copied into the block at the end of the build; alignment is always unitLength, 1.
	 */
	private long endianess;
	private long alignment;
	private int moduleCount;
	/**
	 * Indices count elements and offsets count bytes, each running across all standard modules in
	 * list order.
	 */
	private int productionIndex;
	private int consumptionIndex;
	private int productionOffset;
	private int consumptionOffset;
	/**
	 * Counts PROFIsafe modules seen so far so that processModule can reject a second one.
	 */
	private int profisafeModuleCount;
	
	/**
	 * Created only by initSafetyBlocks, that is only when a PROFIsafe module is processed; their
	 * counters restart there, not in init.
	 */
	private SSPConsumptionDC.ListOfElements safetyConsumptionElements = null;
	private SSPProductionDC.ListOfElements safetyProductionElements = null;
	private int safetyConsumptionIndex;
	private int safetyProductionIndex;
	private int safetyConsumptionOffset;
	private int safetyProductionOffset;

	private int blockReady;
	
	// RIO datatypes
	private final int typeBool  = 0;
	/**
	 * These codes are the cases of createDataType: 0 BOOL, 1 BYTE, 2 WORD, 3 INT, 4 DWORD.
	 * Standard modules pass their Octet3 directly instead, where 8 also gives LWORD.
	 */
	private final int typeByte  = 1;
	private final int typeWord  = 2;
	private final int typeInt   = 3;
	private final int typeDword = 4;

	// length of one unit
	private final int unitLength = 1;

	/**
	 * Creates the converter; only the endianess is used.
	 */
	public RioDpsFsDataflow(final int endianess, final int toolPosition,
			final int toolChangeTime,
			final String altModuleParameters)
	{
		// The int argument is widened into the long field that setEndianes later receives.
		this.endianess = endianess;
		this.alignment = unitLength;
	}
	
	/**
	 * Creates the converter; only the endianess is used.
	 */
	public RioDpsFsDataflow(final int endianess, final int toolPosition,
			final int toolChangeTime,
			final String altModuleParameters, final boolean reverseModuleMode)
	{
		this.endianess = endianess;
		this.alignment = unitLength;
	}

	/**
	 * check runs before the file is read, so a class whose annotations or model versions do not
	 * match fails without parsing; the block is returned wrapped as a DATAFLOWBLOCK JAXB element.
	 */
	@Override
	public Object getDataFile(final String absoluteFilePath,
			final String optionStringBuffer)
	{
		check();
		return (new com.dravera.ssp.xmlmodel.com.config.db.ObjectFactory())
				.createDATAFLOWBLOCK(buildDataflowBlock(loadDocument(absoluteFilePath)));
	}

	/**
	 * Takes an already parsed document and, unlike getDataFile, does not run check before
	 * building.
	 */
	@Override
	public Object getDataContent(final SSPDocumentType sspDocument,
			final String optionStringBuffer, final String options) throws XML2BIN_execption
	{
        return (new com.dravera.ssp.xmlmodel.com.config.db.ObjectFactory())
	            .createDATAFLOWBLOCK(buildDataflowBlock(sspDocument));
	}
	
	// Build the data flow block from a RIO-DPS/FS config model
	
	protected SSPDataflowBlockDC buildDataflowBlock(final SSPDocumentType sspDocument)
	{
		// Assumes the document's any-content is a RIODPSFSCONFIGCONTENT; any other content type
		// fails here with a ClassCastException.
		configContent = (RIODPSFSCONFIGCONTENT) sspDocument.getDocumentContent().getDocumentContentAny().getAny();
		// Must run before the module loop, because it creates the lists the add methods append to
		// and zeroes the counters left by a previous build.
		init();
		
		// Module numbers are list positions starting at 0 and appear in every element name, so
		// reordering modules renames their elements.
		moduleCount = configContent.getDPslaveConfiguration().getTFbusAssembly().getTModuleConfig().size();
		for ( int i = 0; i < moduleCount; ++i )
		{
			processModule(configContent.getDPslaveConfiguration().getTFbusAssembly().getTModuleConfig().get(i), i);
		}
		
		// enter standard blocks
		if (!productionElements.getElement().isEmpty())
		{
			addProductionValidBit();
			SSPProductionDC production = new SSPProductionDC();
			production.setFsst("st");
			production.setTProductionID(createSspId("ssp.platform.sw_domain::rio.pbus.pio.v1", "st"));	// predefined
			// Length is the final byte offset, which includes the valid-bit byte added just above.
			production.setLength(createInt32(productionOffset, "st"));
			production.setListOfElements(productionElements);
			productionList.getProduction().add(production);
		}
		
		// The consumption side gets no valid bit; its length is exactly the bytes of the input
		// modules.
		if (!consumptionElements.getElement().isEmpty())
		{
			SSPConsumptionDC consumption = new SSPConsumptionDC();
			consumption.setFsst("st");
			consumption.setTConsumptionID(createSspId("ssp.platform.sw_domain::rio.pbus.pii.v1", "st"));	// predefined
			consumption.setLength(createInt32(consumptionOffset, "st"));
			consumption.setListOfElements(consumptionElements);
			consumptionList.getConsumption().add(consumption);
		}
		
		// Any PROFIsafe blocks were added to these lists during the module loop, so they come
		// before the standard blocks added just above.
		dataflowBlock.setProductionList(productionList);
		dataflowBlock.setConsumptionList(consumptionList);
		dataflowBlock.setEndianes(endianess);
		dataflowBlock.setAlignment(alignment);
		
		return dataflowBlock;
	}
	
	/**
	 * Resets only the standard state; the safety lists and counters are set up separately by
	 * initSafetyBlocks.
	 */
	private void init()
	{
		dataflowBlock = new SSPDataflowBlockDC();
		dataflowBlock.setFsst("st");

		consumptionList = new SSPConsumptionListDC();
		consumptionList.setFsst("st");

		productionList = new SSPProductionListDC();
		productionList.setFsst("st");

		consumptionElements = new SSPConsumptionDC.ListOfElements();
		consumptionElements.setFsst("st");
		consumptionElements.setId("c0");

		productionElements = new SSPProductionDC.ListOfElements();
		productionElements.setFsst("st");
		productionElements.setId("p0");
		
		productionIndex        = 0;
		consumptionIndex       = 0;
		productionOffset       = 0;
		consumptionOffset      = 0;
		moduleCount            = 0;
		profisafeModuleCount   = 0;
		
		blockReady = 1;
	}
	
	private void processModule(TMODULECONFIG moduleConfig, int moduleNumber)
	{
		// Reads the first three configuration octets; a module with fewer than three fails with an
		// IndexOutOfBoundsException.
		short Octet1 = moduleConfig.getTFbusConfigBytes().getU8Octet().get(0).getValue();
		short Octet2 = moduleConfig.getTFbusConfigBytes().getU8Octet().get(1).getValue();
		short Octet3 = moduleConfig.getTFbusConfigBytes().getU8Octet().get(2).getValue();

		// Only the exact values 0x41 and 0x81 select input and output; any other value with both
		// top bits set (for example 0xC1) is treated as PROFIsafe, and everything else throws.
		if (Octet1 == 0x41)	// input module
		{
			addInputModule(Octet2, Octet3, moduleNumber);
		}
		else if (Octet1 == 0x81)	// output module
		{
			addOutputModule(Octet2, Octet3, moduleNumber);
		}
		else if ((Octet1 & 0xc0) == 0xc0)	// profisafe module
		{
			// only one PROFIsafe module is allowed
			if (profisafeModuleCount >= 1)
			{
				throw new XML2BIN_execption(
						"DPSFS-DF Error: multiple PROFIsafe modules, only one allowed (Step1)");
			}
			// The safety layout comes from the document-wide PROFIsafe assembly, not from this
			// module's octets.
			processProfisafe(configContent.getPROFIsafeConfiguration().getTProfisafeAssembly(), moduleNumber);
			++profisafeModuleCount;
		}
		else	// unknown module
		{
			throw new XML2BIN_execption("DPSFS-DF Error: invalid Octet1 value: " + Octet1);
		}
	}

    /**
     * Octet3 selects both the element type and its width in bytes. 0 gives eight BOOL bits in one
     * byte; 1 and 2 give (Octet2 & 0x3f) + 1 elements, 1 to 64, each Octet3 bytes wide; 4 and 8
     * give a single element regardless of Octet2. Example: Octet2 0x03, Octet3 2 adds four WORD
     * elements at offsets o, o+2, o+4, o+6 and advances the consumption offset by 8.
     */
    @SuppressWarnings("fallthrough")
	private void addInputModule(final int Octet2, final int Octet3, final int moduleNumber)
	{
		switch (Octet3)
		{
			case 0:
				for ( int i = 0; i < 8; ++i )	// boolean
				{
					SSPConsumptionDC.ListOfElements.Element consumptionElement = new SSPConsumptionDC.ListOfElements.Element();
			
					consumptionElement.setFsst("st");
					consumptionElement.setIndex(createInt32(consumptionIndex, "st"));
					// Produces names such as "module:3.o:x:5", where the last number is the bit
					// position within the byte.
					consumptionElement.setName(createString("module:" + moduleNumber + ".o:x:" + i, "st"));
					consumptionElement.setType(createDataType(Octet3, "st"));
					consumptionElement.setOffset(createInt32(consumptionOffset, "st"));
					consumptionElement.setBitOffset(createInt32(i, "st"));
					consumptionElements.getElement().add(consumptionElement);
			
					++consumptionIndex;
				}
				// All eight bits share one byte, so the offset advances once after the loop rather
				// than per element.
				++consumptionOffset;
				break;
			case 1:	// byte-type
			case 2:	// word-type
				final int length  = (Octet2 & 0x3f) + 1;
				for (int i = 0; i < length; ++i)
				{
					SSPConsumptionDC.ListOfElements.Element consumptionElement = new SSPConsumptionDC.ListOfElements.Element();
		
					consumptionElement.setFsst("st");
					consumptionElement.setName(createString("module:" + moduleNumber + ".o:" + dataTypeSuffix(Octet3)
							+ ":" + i, "st"));
					consumptionElement.setIndex(createInt32(consumptionIndex, "st"));
					consumptionElement.setType(createDataType(Octet3, "st"));
					consumptionElement.setOffset(createInt32(consumptionOffset, "st"));
					consumptionElement.setBitOffset(createInt32(0, "st"));
					consumptionElements.getElement().add(consumptionElement);
		
					++consumptionIndex;
					// Octet3 equals the byte width here (1 or 2), so it serves directly as the
					// offset step.
					consumptionOffset += Octet3;
				}
				break;
			case 4:	// dword-type
			case 8:	// long-type
				{
					SSPConsumptionDC.ListOfElements.Element consumptionElement = new SSPConsumptionDC.ListOfElements.Element();
		
					consumptionElement.setFsst("st");
					consumptionElement.setName(createString("module:" + moduleNumber + ".o:" + dataTypeSuffix(Octet3)
							+ ":0", "st"));
					consumptionElement.setIndex(createInt32(consumptionIndex, "st"));
					consumptionElement.setType(createDataType(Octet3, "st"));
					consumptionElement.setOffset(createInt32(consumptionOffset, "st"));
					consumptionElement.setBitOffset(createInt32(0, "st"));
					consumptionElements.getElement().add(consumptionElement);
		
					++consumptionIndex;
					// Advances by 4 or 8 bytes for the single DWORD or LWORD element.
					consumptionOffset += Octet3;
				}
				break;
			default:
				// Any Octet3 other than 0, 1, 2, 4 or 8 aborts the whole build; elements already
				// added by earlier modules remain in the lists.
				throw new XML2BIN_execption("DPS Error: invalid Octet3 value: " + Octet3 + " in module:" + moduleNumber);
		}
	}
	
	/**
	 * Same layout rules as addInputModule, but appends to the production list, advances the
	 * production counters, and names elements with ".i:".
	 */
	@SuppressWarnings("fallthrough")
	private void addOutputModule(final int Octet2, final int Octet3, final int moduleNumber)
	{
		switch (Octet3)
		{
			case 0:
				for ( int i = 0; i < 8; ++i )	// boolean
				{
					SSPProductionDC.ListOfElements.Element productionElement = new SSPProductionDC.ListOfElements.Element();
		
					productionElement.setFsst("st");
					productionElement.setName(createString("module:" + moduleNumber + ".i:x:" + i, "st"));
					productionElement.setIndex(createInt32(productionIndex, "st"));
					productionElement.setType(createDataType(Octet3, "st"));
					productionElement.setOffset(createInt32(productionOffset, "st"));
					productionElement.setBitOffset(createInt32(i, "st"));
					productionElements.getElement().add(productionElement);
		
					++productionIndex;
				}
				++productionOffset;
				break;
			case 1:	// byte-type
			case 2:	// word-type
				final int length = (Octet2 & 0x3f) + 1;
				for (int i = 0; i < length; ++i)
				{
					SSPProductionDC.ListOfElements.Element productionElement = new SSPProductionDC.ListOfElements.Element();
		
					productionElement.setFsst("st");
					productionElement.setName(createString("module:" + moduleNumber + ".i:" + dataTypeSuffix(Octet3) + ":" + i, "st"));
					productionElement.setIndex(createInt32(productionIndex, "st"));
					productionElement.setType(createDataType(Octet3, "st"));
					productionElement.setOffset(createInt32(productionOffset, "st"));
					productionElement.setBitOffset(createInt32(0, "st"));
					productionElements.getElement().add(productionElement);
		
					++productionIndex;
					productionOffset += Octet3;
				}
				break;
			case 4:	// dword-type
			case 8:	// long-type
				{
					SSPProductionDC.ListOfElements.Element productionElement = new SSPProductionDC.ListOfElements.Element();
		
					productionElement.setFsst("st");
					productionElement.setName(createString("module:" + moduleNumber + ".i:" + dataTypeSuffix(Octet3) + ":0", "st"));
					productionElement.setIndex(createInt32(productionIndex, "st"));
					productionElement.setType(createDataType(Octet3, "st"));
					productionElement.setOffset(createInt32(productionOffset, "st"));
					productionElement.setBitOffset(createInt32(0, "st"));
					productionElements.getElement().add(productionElement);
		
					++productionIndex;
					productionOffset += Octet3;
				}
				break;
			default:
				throw new XML2BIN_execption("DPS Error: invalid Octet3 value: " + Octet3 + " in module:" + moduleNumber);
		}
	}
	
	/**
	 * Every production element is added with productionIndex incremented alongside, so the list
	 * size equals the index the valid-bit element is about to get. Each existing element's
	 * validBit is set to that index. Example: eight BOOL outputs use indices 0 to 7 in byte 0, the
	 * valid bit gets index 8 at byte 1, and each of the eight elements gets validBit 8.
	 */
	private void addProductionValidBit()
	{
		SSPProductionDC.ListOfElements.Element productionElement;
		
		final int validBit = productionElements.getElement().size();
		
		// update validbit for old entries
		for (int i = 0; i < validBit; ++i )
		{
			productionElement = productionElements.getElement().get(i);
			productionElement.setValidBit(createInt32(validBit, "st"));
		}
		
		// add valid bit
		productionElement = new SSPProductionDC.ListOfElements.Element();
		productionElement.setFsst("st");
		// The name carries no module prefix because there is only one standard valid bit per
		// block.
		productionElement.setName(createString("input.valid:x:0", "st"));
		productionElement.setIndex(createInt32(productionIndex, "st"));
		productionElement.setType(createDataType(typeBool, "st"));
		productionElement.setOffset(createInt32(productionOffset, "st"));
		productionElement.setBitOffset(createInt32(0, "st"));
		productionElement.setSize(createInt32(1, "st"));
		productionElements.getElement().add(productionElement);
		
		++productionIndex;
		// The single valid bit still occupies a whole byte of the production image.
		++productionOffset;
		
		return;
	}
	
	/**
	 * Submodule names are uppercased, so matching ignores case. The prefix only chooses the input
	 * or output path, and the add methods then require an exact name. Example: 8I_SAFEBOOL,
	 * I_SAFEBYTE, I_SAFEWORD and I_SAFEDWORD give 1+1+2+4 = 8 input bytes, and with the valid bit
	 * this makes the required 9.
	 */
	private void processProfisafe(final TPROFISAFEASSEMBLY profisafeAssembly, final int moduleNumber)
	{
		final int submoduleCount;
		
		// Adds the fs production and consumption to the lists with fixed lengths 9 and 8 before
		// any submodule is read; the checks below make the content match those lengths.
		initSafetyBlocks();
		
		submoduleCount = profisafeAssembly.getSSubmodule().size();
		for ( int i = 0; i < submoduleCount; ++i )
		{
			final String submodule = profisafeAssembly.getSSubmodule().get(i).getValue().toUpperCase();
			if ( submodule.startsWith("I_") || submodule.startsWith("8I_") )
			{
				addSafetyInput(submodule, moduleNumber);
			}
			else if ( submodule.startsWith("O_") || submodule.startsWith("8O_") )
			{
				addSafetyOutput(submodule, moduleNumber);
			}
			else
			{
				throw new XML2BIN_execption("PROFIsafe-DF Error: invalid submodule: " + submodule);
			}
		}
		
		// Added before the size check, so the input submodules alone must total exactly 8 bytes.
		addSafetyValidBit(moduleNumber);
		
		// check production size
		if (safetyProductionOffset != 9)
		{
			throw new XML2BIN_execption("PROFIsafe-DF Error: invalid production size: " + safetyProductionOffset);
		}
		
		// check consumption size
		if (safetyConsumptionOffset != 8)
		{
			throw new XML2BIN_execption("PROFIsafe-DF Error: invalid consumption size: " + safetyConsumptionOffset);
		}
	}

	/**
	 * Marks the lists and the whole dataflow block as "fs" once a PROFIsafe module is present; the
	 * hard-coded lengths 9 and 8 must stay in step with the checks in processProfisafe.
	 */
	private void initSafetyBlocks()
	{
		safetyProductionElements = new SSPProductionDC.ListOfElements();
		safetyProductionElements.setFsst("fs");
		safetyProductionElements.setId("p1");
		
		SSPProductionDC production = new SSPProductionDC();
		production.setFsst("fs");
		production.setTProductionID(createSspId("ssp.platform.sw_domain::rio.pbus.fspio.v1", "fs"));	// predefined
		production.setLength(createInt32(9, "fs"));
		production.setListOfElements(safetyProductionElements);
		productionList.getProduction().add(production);
		productionList.setFsst("fs");
		
		safetyConsumptionElements = new SSPConsumptionDC.ListOfElements();
		safetyConsumptionElements.setFsst("fs");
		safetyConsumptionElements.setId("c1");
		
		SSPConsumptionDC consumption = new SSPConsumptionDC();
		consumption.setFsst("fs");
		consumption.setTConsumptionID(createSspId("ssp.platform.sw_domain::rio.pbus.fspii.v1", "fs"));	// predefined
		consumption.setLength(createInt32(8, "fs"));
		consumption.setListOfElements(safetyConsumptionElements);
		consumptionList.getConsumption().add(consumption);
		consumptionList.setFsst("fs");
		
		dataflowBlock.setFsst("fs");
		
		// Safety indices and offsets count independently of the standard ones and restart at 0 for
		// the PROFIsafe block.
		safetyProductionOffset     = 0;
		safetyConsumptionOffset    = 0;
		safetyProductionIndex      = 0;
		safetyConsumptionIndex     = 0;
	}

	/**
	 * subslot is the byte offset where this submodule starts and appears in its names. Example:
	 * after an 8I_SAFEBOOL at offset 0, the next input submodule is named with subslot 1.
	 */
	private void addSafetyInput(String submodule, int moduleNumber)
	{
		final int subslot = safetyProductionOffset;
		
		if ( submodule.equals("8I_SAFEBOOL") )
		{
			for ( int i = 0 ; i < 8; ++i )
			{
				SSPProductionDC.ListOfElements.Element productionElement = new SSPProductionDC.ListOfElements.Element();
				productionElement.setFsst("fs");
				// Unlike the element's other fields, the name is created with the "st" tag.
				productionElement.setName(createString("module:" + moduleNumber + ".subslot:" + subslot + "." + submodule + ":" + i, "st"));
				productionElement.setIndex(createInt32(safetyProductionIndex, "fs"));
				productionElement.setType(createDataType(this.typeBool, "fs"));
				productionElement.setOffset(createInt32(safetyProductionOffset, "fs"));
				productionElement.setBitOffset(createInt32( (i % 8), "fs"));
				productionElement.setSize(createInt32(1, "fs"));
				safetyProductionElements.getElement().add(productionElement);
				++safetyProductionIndex;
			}

			// The eight BOOL bits share one byte, so the offset advances once after the loop.
			++safetyProductionOffset;
		}
		else
		{
			// The element is built before its type is known and is added only after a recognised
			// name; an unknown name throws before any counter changes.
			SSPProductionDC.ListOfElements.Element productionElement = new SSPProductionDC.ListOfElements.Element();
			productionElement.setFsst("fs");
			productionElement.setName(createString("module:" + moduleNumber + ".subslot:" + subslot + "." + submodule, "st"));
			productionElement.setIndex(createInt32(safetyProductionIndex ,"fs"));
			productionElement.setOffset(createInt32(safetyProductionOffset, "fs"));
			productionElement.setBitOffset(createInt32(0 ,"fs"));
			
			if ( submodule.equals("I_SAFEBYTE") )
			{
				productionElement.setType(createDataType(this.typeByte, "fs"));
				productionElement.setSize(createInt32(1, "fs"));
				++safetyProductionOffset;
			}
			else if ( submodule.equals("I_SAFEWORD") )
			{
				productionElement.setType(createDataType(this.typeWord, "fs"));
				productionElement.setSize(createInt32(2, "fs"));
				safetyProductionOffset += 2;
			}
			else if ( submodule.equals("I_SAFEDWORD") )
			{
				productionElement.setType(createDataType(this.typeDword, "fs"));
				productionElement.setSize(createInt32(4, "fs"));
				safetyProductionOffset += 4;
			}
			else if ( submodule.equals("I_SAFEINT") )
			{
				productionElement.setType(createDataType(this.typeInt, "fs"));
				productionElement.setSize(createInt32(2, "fs"));
				safetyProductionOffset += 2;
			}
			else
			{
				throw new XML2BIN_execption("PROFIsafe-DF Error: unknown input submodule: " + submodule);
			}
			
			// The index advances by one for a single element of any width, while the offset above
			// advances by its byte size.
			++safetyProductionIndex;
			
			safetyProductionElements.getElement().add(productionElement);
		}
	}
	
	/**
	 * subslot is the consumption offset plus 8, so output subslots are numbered after the 8 input
	 * bytes. Example: the first output submodule gets subslot 8, and after an O_SAFEWORD the next
	 * gets subslot 10.
	 */
	private void addSafetyOutput(String submodule, int moduleNumber)
	{
		final int subslot = safetyConsumptionOffset + 8;
		
		if ( submodule.equals("8O_SAFEBOOL") )
		{
			for ( int i = 0 ; i < 8; ++i )
			{
				SSPConsumptionDC.ListOfElements.Element consumptionElement = new SSPConsumptionDC.ListOfElements.Element();
				consumptionElement.setFsst("fs");
				consumptionElement.setName(createString("module:" + moduleNumber + ".subslot:" + subslot + "." + submodule + ":" + i, "st"));
				consumptionElement.setIndex(createInt32(this.safetyConsumptionIndex, "fs"));
				consumptionElement.setType(createDataType(this.typeBool, "fs"));
				consumptionElement.setOffset(createInt32(this.safetyConsumptionOffset, "fs"));
				consumptionElement.setBitOffset(createInt32( (i % 8), "fs"));
				consumptionElement.setSize(createInt32(1, "fs"));
				// Every safety output element, including each BOOL bit, gets an invalidity
				// reaction of 0.
				consumptionElement.setInvalidityReaction(createInt32(0, "fs"));
				safetyConsumptionElements.getElement().add(consumptionElement);
				++this.safetyConsumptionIndex;
			}

			++this.safetyConsumptionOffset;
		}
		else
		{
			SSPConsumptionDC.ListOfElements.Element consumptionElement = new SSPConsumptionDC.ListOfElements.Element();
			consumptionElement.setFsst("fs");
			consumptionElement.setName(createString("module:" + moduleNumber + ".subslot:" + subslot + "." + submodule, "st"));
			consumptionElement.setIndex(createInt32(this.safetyConsumptionIndex , "fs"));
			consumptionElement.setOffset(createInt32(this.safetyConsumptionOffset, "fs"));
			consumptionElement.setBitOffset(createInt32(0 ,"fs"));
			consumptionElement.setInvalidityReaction(createInt32(0 ,"fs"));	// default set to 0
			
			if (submodule.equals("O_SAFEBYTE") )
			{
				consumptionElement.setType(createDataType(this.typeByte,"fs"));
				consumptionElement.setSize(createInt32(1,"fs"));
				++this.safetyConsumptionOffset;
			}
			else if (submodule.equals("O_SAFEWORD") )
			{
				consumptionElement.setType(createDataType(this.typeWord,"fs"));
				consumptionElement.setSize(createInt32(2,"fs"));
				this.safetyConsumptionOffset += 2;
			}
			else if (submodule.equals("O_SAFEDWORD") )
			{
				consumptionElement.setType(createDataType(this.typeDword,"fs"));
				consumptionElement.setSize(createInt32(4,"fs"));
				this.safetyConsumptionOffset += 4;
			}
			else if (submodule.equals("O_SAFEINT") )
			{
				consumptionElement.setType(createDataType(this.typeInt,"fs"));
				consumptionElement.setSize(createInt32(2,"fs"));
				this.safetyConsumptionOffset += 2;
			}
			else
			{
				throw new XML2BIN_execption("PROFIsafe-DF Error: unknown output submodule: " + submodule);
			}

			++this.safetyConsumptionIndex;
			
			this.safetyConsumptionElements.getElement().add(consumptionElement);
		}
	}
	
	/**
	 * Uses the same scheme as addProductionValidBit: the list size before adding equals the new
	 * element's index and becomes every existing element's validBit. The name is prefixed with the
	 * module number.
	 */
	private void addSafetyValidBit(final int moduleNumber)
	{
		SSPProductionDC.ListOfElements.Element productionElement;
		final int validBit = safetyProductionElements.getElement().size();
		
		// update validbit for old entries
		for (int i = 0; i < validBit; ++i)
		{
			productionElement = safetyProductionElements.getElement().get(i);
			productionElement.setValidBit(createInt32(validBit, "fs"));
		}
		
		// add valid bit
		productionElement = new SSPProductionDC.ListOfElements.Element();
		productionElement.setFsst("fs");
		productionElement.setName(createString("module:" + moduleNumber + ".input.valid:x:0", "st"));
		productionElement.setIndex(createInt32(safetyProductionIndex, "fs"));
		productionElement.setType(createDataType(0, "fs"));
		productionElement.setOffset(createInt32(safetyProductionOffset, "fs"));
		productionElement.setBitOffset(createInt32(0, "fs"));
		productionElement.setSize(createInt32(1, "fs"));
		// Only this safety valid bit gets a validBit value of its own, 0xFFFFFFFF; the standard
		// valid bit gets none.
		productionElement.setValidBit(createInt32(0xFFFFFFFFL, "fs"));
		safetyProductionElements.getElement().add(productionElement);
		
		++safetyProductionIndex;
		++safetyProductionOffset;
	}

	/**
	 * Takes a long so that 0xFFFFFFFFL (4294967295) can be passed without int overflow; every
	 * value object carries the caller's fsst tag.
	 */
	private INT32UDC createInt32(final long value, final String fsst)
	{
		final INT32UDC tmpInt32UDC = new INT32UDC();

		tmpInt32UDC.setFsst(fsst);
		tmpInt32UDC.setValue(value);
		return tmpInt32UDC;
	}

	/**
	 * Builds an identifier by name with the BY_SIGNATURE algorithm and a fixed 8-byte MD5 value;
	 * all parts carry the same fsst tag.
	 */
	private SSPIDTypeDC createSspId(final String sspId, final String fsst)
	{
		SSPIDTypeDC tmpSSPIDTypeDC = new com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC();
		SSPIDAlgorithmTypeDC tmpSSPIDAlgorithmTypeDC = new com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeDC();
		SSPTSSPIDDC tmpSSPTSSPIDDC = new com.dravera.ssp.xmlmodel.core.basictypes.SSPTSSPIDDC();
		final byte[] MD5Value = { 0, 0, 0, 0, 0, 0, 0, 0 };

		tmpSSPTSSPIDDC.setFsst(fsst);
		tmpSSPTSSPIDDC.setValue(MD5Value);

		tmpSSPIDAlgorithmTypeDC.setFsst(fsst);
		tmpSSPIDAlgorithmTypeDC.setValue(SSPIDAlgorithmTypeEnumDC.BY_SIGNATURE);

		tmpSSPIDTypeDC.setFsst(fsst);
		tmpSSPIDTypeDC.setSSPIDName(createString(sspId, fsst));
		tmpSSPIDTypeDC.setSSPIDAlgorithm(tmpSSPIDAlgorithmTypeDC);
		tmpSSPIDTypeDC.setSSPIDMD5(tmpSSPTSSPIDDC);

		return tmpSSPIDTypeDC;
	}

	private StringDC createString(final String text, final String fsst)
	{
		final StringDC tmpString = new StringDC();
		tmpString.setFsst(fsst);
		tmpString.setValue(text);
		return tmpString;
	}

	/**
	 * Code 3 (INT) is reached only from the safety path, because the standard module switches
	 * reject Octet3 3; any code other than 0 to 4 or 8 throws.
	 */
	private SSPTypesIEC61131DC createDataType(final int dataTypeNumber, final String fsst)
	{
		SSPTypesIEC61131DC tmpSSPTypesIEC61131DC = new com.dravera.ssp.xmlmodel.core.basictypes.SSPTypesIEC61131DC();
		tmpSSPTypesIEC61131DC.setFsst(fsst);
		switch (dataTypeNumber)
		{
			case 0:
				tmpSSPTypesIEC61131DC.setValue(TYPESIEC61131.BOOL); 
				break;
			case 1:
				tmpSSPTypesIEC61131DC.setValue(TYPESIEC61131.BYTE);
				break;
			case 2:
				tmpSSPTypesIEC61131DC.setValue(TYPESIEC61131.WORD);
				break;
			case 3:
				tmpSSPTypesIEC61131DC.setValue(TYPESIEC61131.INT);
				break;
			case 4:
				tmpSSPTypesIEC61131DC.setValue(TYPESIEC61131.DWORD);
				break;
			case 8:
				tmpSSPTypesIEC61131DC.setValue(TYPESIEC61131.LWORD);
				break;
			default:
				throw new XML2BIN_execption("DPS Error: invalid Octet3/intDatatype value: " + dataTypeNumber);
		}
		return tmpSSPTypesIEC61131DC;
	}

	/**
	 * Returns the letter used in standard element names, for example "w" in "module:0.i:w:2"; it
	 * has no case for 3, matching the standard modules.
	 */
	private String dataTypeSuffix(final int dataTypeNumber)
	{
		String dataTypeSuffix = null;
		
		switch(dataTypeNumber)
		{
		case 0:
			dataTypeSuffix = "x";
			break;
		case 1:
			dataTypeSuffix = "b";
			break;
		case 2:
			dataTypeSuffix = "w";
			break;
		case 4:
			dataTypeSuffix = "d";
			break;
		case 8:
			dataTypeSuffix = "l";
			break;
		default:
			throw new XML2BIN_execption("DPS Error: invalid Octet3/intDatatype value: " + dataTypeNumber);
		}
		
		return dataTypeSuffix;
	}

	/**
	 * On a JAXB, parser-configuration or SAX failure, the stack trace is printed and an
	 * XML2BIN_execption is thrown.
	 */
	private SSPDocumentType loadDocument(String xmlPath)
	{
		JAXBContext jc;
		Unmarshaller um;
		JAXBElement<SSPDocumentType> je = null;
		SSPDocumentType doc = null;

		try
		{
			// A new JAXBContext is built on every call from the model package name.
			jc = JAXBContext.newInstance(modelPackage.getName());
			um = jc.createUnmarshaller();
			// parse without resolving external entities or DTDs
			final SAXParserFactory spf = SAXParserFactory.newInstance();
			spf.setNamespaceAware(true);
			spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			spf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			final SAXSource source = new SAXSource(spf.newSAXParser().getXMLReader(),
					new InputSource(new File(xmlPath).toURI().toString()));
			// The unchecked cast assumes the root element is an SSPDocumentType; a different root
			// fails at getValue with a ClassCastException, which is not caught here.
			je = (javax.xml.bind.JAXBElement<SSPDocumentType>) um
					.unmarshal(source);
			doc = (SSPDocumentType) je.getValue();
		}
		catch (final JAXBException e)
		{
			e.printStackTrace();
		}
		catch (final ParserConfigurationException e)
		{
			e.printStackTrace();
		}
		catch (final SAXException e)
		{
			e.printStackTrace();
		}
		// doc stays null after any caught failure, so callers receive an exception rather than a
		// null document.
		if (doc == null)
		{
			throw new XML2BIN_execption("DPSFS-DF Error: cannot load document: " + xmlPath);
		}
		return doc;
	}

	/**
	 * Checks if the Class and the jar file version meet.
	 */
	private void check()
	{
		// The annotations are checked in this order, and the first one missing is the one
		// reported.
		if (!this.getClass().isAnnotationPresent(OwnVersionInfo.class))
		{
			throw new XML2BIN_execption(
					"Annotation \" OwnVersionInfo\" is not present!");
		}
		if (!this.getClass().isAnnotationPresent(SupportedVersionInfo.class))
		{
			throw new XML2BIN_execption(
					"Annotation \" SupportedVersionInfo\" is not present!");
		}
		if (!this.getClass().isAnnotationPresent(DocumentTypeInfo.class))
		{
			throw new XML2BIN_execption(
					"Annotation \" DocumentTypeInfo\" is not present!");
		}

		// Runs only after all three annotations are confirmed; the package-level document-type and
		// version checks are delegated to ModelInfo.
		ModelInfo.checkPackageDocType(modelPackage.getName(), this.getClass());
		ModelInfo.checkPackageVersions(modelPackage.getName(), this.getClass());
	}
}
