/*
 * Turns a DP slave module configuration document into a dataflow block with at most one production
 * area and one consumption area. Modules are read in document order: the first octet picks the
 * direction, the third picks the element type and byte size, and the second gives the count for
 * byte and word modules. Elements are numbered and laid out back to back, using a separate running
 * index and byte-offset counter for each direction. These counters live in fields that init resets
 * at the start of every build. After all modules, a valid-bit element is appended to the
 * production elements, each area's length is taken from its final offset, and the block gets the
 * configured endianess and alignment.
 */
package renretra.dataflow2;

import com.dravera.ssp.xmlmodel.com.config.db.ObjectFactory;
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
import com.dravera.ssp.xmlmodel.rio.dpslave.config.RIODPSLAVECONFIGCONTENT;
import com.dravera.ssp.xmlmodel.rio.dpslave.config.TMODULECONFIG;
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

@UsageInfo(usage = Use.ENTRYPOINT)
@OwnVersionInfo(majorVersion = "0", minorVersion = "1", revisionNr = "$Revision: 89219 $", revisionAuthor = "", revisionDate = "", revisionUrl = "$HeadURL: https://svn.example/ssp/src/trunk/platform/compiler/src/renretra/renretra/xml2bin_dataflow/generic/XML2BIN_RIO_DPSLAVE_DATAINTERFACE.java $")
@SupportedVersionInfo(majorSupVersion = "0", lowerVersionBoundary = "1", upperVersionBoundary = "2")
@DocumentTypeInfo(documentType = "ssp.platform.sw_domain::rio.dpslave.config")
public class DpSlaveDataflow implements IXML2BIN_DATAFLOW {

	/**
	 * The same package is used for the JAXB context when loading and for the ModelInfo package
	 * checks in check.
	 */
	private final static Package modelPackage = com.dravera.ssp.xmlmodel.rio.dpslave.config.ObjectFactory.class.getPackage();

	/**
	 * These hold the block under construction. init replaces them with new objects at the start of
	 * each build, so a block already returned is not changed by a later build on the same
	 * instance.
	 */
	private SSPDataflowBlockDC dataflowBlock = null;
	private SSPConsumptionDC.ListOfElements consumptionElements = null;
	private SSPProductionDC.ListOfElements productionElements = null;
	private long endianess, alignment;
	private int moduleCount;
	/**
	 * The pi_ fields count consumption elements and track the next free byte; the po_ fields do
	 * the same for production. Offsets are in bytes and grow by the size of each element placed.
	 */
	private int pi_index, pi_offset;
	private int po_index, po_offset;

	/**
	 * Simple constructor.
	 * @param endianess
	 * @param alignment
	 */
	public DpSlaveDataflow(int endianess, int alignment, int target, String targetName) {
		super();

		// Endianess and alignment are widened to long and only copied into the block at the end of
		// buildDataflowBlock.
		this.endianess = endianess;
		this.alignment = alignment;
		init();
	}

	/**
	 * Constructor with additional parameters.
	 * @param endianess
	 * @param alignment
	 * @param target
	 * @param targetName
	 * @param doopt
	 */
	public DpSlaveDataflow (int endianess, int alignment, int target, String targetName, boolean doopt ) {
		super();

		this.endianess = endianess;
		this.alignment = alignment;
		init();
	}

	/**
	 * @param xmlpath string path pointing to the data to be read
	 * @param groupName String group name of the data
	 * @return the dataflow block element
	 */
	@Override
	public Object getDataFile(String xmlpath, String groupName) {
		// general check
		check();

		/* object factory of the dataflow model */
		final ObjectFactory factory = new ObjectFactory();

		// The annotation and version checks have already run at this point; a file that cannot be
		// loaded surfaces as XML2BIN_execption.
		return factory.createDATAFLOWBLOCK(buildDataflowBlock(loadDocument(xmlpath)));
	}

	/**
	 * @param doc {@link SSPDocumentType} document
	 * @param xmlpath String document path
	 * @param groupName String group of the model data
	 * @return the dataflow block element
	 * @throws XML2BIN_execption
	 */
	@Override
	public Object getDataContent(SSPDocumentType doc, String xmlpath, String groupName) throws XML2BIN_execption {
		/* object factory of the dataflow model */
		final ObjectFactory factory = new ObjectFactory();

		// Unlike getDataFile, this path skips check and builds straight from the given, already
		// parsed document.
		return factory.createDATAFLOWBLOCK(buildDataflowBlock(doc));
	}


	protected SSPDataflowBlockDC buildDataflowBlock (SSPDocumentType doc) {
		// The cast throws ClassCastException unless the document content is a DP slave
		// configuration.
		RIODPSLAVECONFIGCONTENT modul_content = (RIODPSLAVECONFIGCONTENT)doc.getDocumentContent().getDocumentContentAny().getAny();
		TMODULECONFIG module = null;

		//initialize all members
		init();

		// The loop index m becomes the module number in element names and error messages. An
		// invalid module throws, so no partial block is returned.
		moduleCount = modul_content.getTFbusAssembly().getTModuleConfig().size();

		for (int m = 0 ; m < moduleCount ; m ++ ) {
			module = modul_content.getTFbusAssembly().getTModuleConfig().get(m);

			addModule(module, m);
		}

		final SSPProductionListDC productionList = new SSPProductionListDC();
		productionList.setFsst("");
		if(!productionElements.getElement().isEmpty()) { // only add production if has elements
			// The valid-bit element goes in before the length is read, so the length already
			// includes its byte. For example, one byte module with Octet2 0x01 gives two BYTE
			// elements at offsets 0 and 1. The valid bit then lands at offset 2, and the PIO
			// length becomes 3.
			addValidBitElement();	// add validbit element
			final SSPProductionDC production = new SSPProductionDC();
			production.setFsst("");
			production.setTProductionID(toId("ssp.platform.sw_domain::rio.pbus.pio.v1")); // PIO-Area
			production.setLength( toInt32(po_offset) );
			production.setListOfElements(productionElements);
			productionList.getProduction().add(production);
		}
		// The production and consumption lists are set even when they are empty, so the block
		// always carries both lists, possibly with no entries.
		dataflowBlock.setProductionList(productionList);

		final SSPConsumptionListDC consumptionList = new SSPConsumptionListDC();
		consumptionList.setFsst("");
		if(!consumptionElements.getElement().isEmpty()) {
			final SSPConsumptionDC consumption = new SSPConsumptionDC();
			consumption.setFsst("");
			consumption.setTConsumptionID(toId("ssp.platform.sw_domain::rio.pbus.pii.v1")); // PII-Area
			// No valid-bit element is added on the consumption side, so this length is exactly the
			// bytes used by the module elements.
			consumption.setLength( toInt32(pi_offset) );
			consumption.setListOfElements(consumptionElements);
			consumptionList.getConsumption().add(consumption);
		}
		dataflowBlock.setConsumptionList(consumptionList);

		// update the endianess
		dataflowBlock.setEndianes(endianess);
		// update the alignment
		dataflowBlock.setAlignment(alignment);

		return dataflowBlock;
	}


	private void init() {
		dataflowBlock = new SSPDataflowBlockDC();
		dataflowBlock.setFsst("");

		consumptionElements = new SSPConsumptionDC.ListOfElements();
		consumptionElements.setFsst("");
		consumptionElements.setId("");

		productionElements = new SSPProductionDC.ListOfElements();
		productionElements.setFsst("");
		productionElements.setId("");

		pi_index = 0;
		po_index = 0;
		pi_offset = 0;
		po_offset = 0;
	}

	private void addModule(TMODULECONFIG module, int m) {
		final int Octet1 = module.getU8Octet1().getValue();
		final int Octet2 = module.getU8Octet2().getValue();
		final int Octet3 = module.getU8Octet3().getValue();

		// Only Octet1 chooses the direction; Octet2 and Octet3 are passed on unchanged to the
		// element builders.
		if ( Octet1 == 0x41 ) { 	// 0b0100_0001 => consumption data

			addConsumptionElements( Octet2, Octet3, m);

		} else
			if ( Octet1 == 0x81 ) {	// 0b1000_0001 => production data

			addProductionElements( Octet2, Octet3, m);

		} else {
			throw new XML2BIN_execption("DPS Error: invalid Octet1 value: "+Octet1);
		}
	}

	private void addConsumptionElements(int Octet2, int Octet3, int module) {

		// Octet3 is the element size in bytes, and 0 means eight single bits packed into one byte.
		switch (Octet3) {
			case 0:	    // bits
						// The eight BOOL elements share the current byte offset with bit offsets 0
						// to 7. The byte offset moves forward by one only after the loop.
						for(int bits = 0 ; bits < 8 ; bits++) {
							final SSPConsumptionDC.ListOfElements.Element e = new SSPConsumptionDC.ListOfElements.Element();

							e.setFsst("");
							e.setIndex(toInt32(pi_index++));
							// Module number and bit are joined with nothing between them; for
							// example, module 3 bit 5 gives module:35.
							e.setName( toStringDc( "module:" + (module) + "" + bits ) );
							e.setType(toTypeDc(Octet3));
							e.setOffset( toInt32(pi_offset) );
							e.setBitOffset( toInt32(bits) );
							consumptionElements.getElement().add(e);
						}
						pi_offset++;
						break;
			case 1:
			case 2:		// byte or word
						{int cnt = (Octet2 & 0b00111111)+1;

						for(int i = 0 ; i < cnt ; i++) {
							final SSPConsumptionDC.ListOfElements.Element e = new SSPConsumptionDC.ListOfElements.Element();

							e.setFsst("");
							e.setName( toStringDc( "module:" + (module) + "" + toTypeName(Octet3) + ":" + i ) );
							e.setIndex(toInt32(pi_index++));
							e.setType(toTypeDc(Octet3));
							e.setOffset(toInt32(pi_offset));
							e.setBitOffset(toInt32(0));
							consumptionElements.getElement().add(e);

							// Each element advances the offset by its own size, so elements are
							// packed with no padding between them.
							pi_offset += Octet3;
						}}
						break;
			case 4:		// dword
			case 8:		// lword
						{final SSPConsumptionDC.ListOfElements.Element e = new SSPConsumptionDC.ListOfElements.Element();

						e.setFsst("");
						e.setName( toStringDc( "module:" + (module) + "" + toTypeName(Octet3) + ":0" ) );
						e.setIndex(toInt32(pi_index++));
						e.setType(toTypeDc(Octet3));
						e.setOffset(toInt32(pi_offset));
						e.setBitOffset(toInt32(0));
						consumptionElements.getElement().add(e);

						pi_offset += Octet3;
						}
						break;
			// Any other size aborts the build, and the message carries the module number.
			default: throw new XML2BIN_execption("DPS Error: invalid Octet3 value: "+Octet3+" in module:"+(module));
		}

	}

	private void addProductionElements(int Octet2, int Octet3, int module) {

		// The production layout mirrors the consumption one but advances po_index and po_offset,
		// so the two areas are counted independently.
		switch (Octet3) {
		case 0:	    // bits
					for(int bits = 0 ; bits < 8 ; bits++) {
						final SSPProductionDC.ListOfElements.Element e = new SSPProductionDC.ListOfElements.Element();

						e.setFsst("");
						e.setName( toStringDc( "module:"  + (module) + "" + bits ));
						e.setIndex(toInt32(po_index++));
						e.setType(toTypeDc(Octet3));
						e.setOffset( toInt32(po_offset) );
						e.setBitOffset( toInt32(bits) );
						productionElements.getElement().add(e);
					}
					po_offset++;
					break;
		case 1:
		case 2:		// byte or word
					{int cnt = (Octet2 & 0b00111111)+1;

					for(int i = 0 ; i < cnt ; i++) {
						final SSPProductionDC.ListOfElements.Element e = new SSPProductionDC.ListOfElements.Element();

						e.setFsst("");
						e.setName( toStringDc( "module:" + (module) + "" + toTypeName(Octet3) + ":" + i ) );
						e.setIndex(toInt32(po_index++));
						e.setType(toTypeDc(Octet3));
						e.setOffset(toInt32(po_offset));
						e.setBitOffset(toInt32(0));
						productionElements.getElement().add(e);

						po_offset += Octet3;
					}}
					break;
		case 4:		// dword
		case 8:		// lword
					{final SSPProductionDC.ListOfElements.Element e = new SSPProductionDC.ListOfElements.Element();

					e.setFsst("");
					e.setName( toStringDc( "module:" + (module) + "" + toTypeName(Octet3) + ":0" ) );
					e.setIndex(toInt32(po_index++));
					e.setType(toTypeDc(Octet3));
					e.setOffset(toInt32(po_offset));
					e.setBitOffset(toInt32(0));
					productionElements.getElement().add(e);

					po_offset += Octet3;
					}
					break;
		default: throw new XML2BIN_execption("DPS Error: invalid Octet3 value: "+Octet3+" in module:"+(module));
	}
	}

	private void addValidBitElement() {
		int validBitCounter = 0;
		// size is taken before the valid-bit element is added. Because po_index has counted every
		// production element since init, size equals the index that element receives.
		final int size = productionElements.getElement().size();

		// add validBit index to every element in production list
		for(validBitCounter = 0 ; validBitCounter < size ; validBitCounter++) {
			// Every production element refers to the valid-bit element by that index.
			productionElements.getElement().get(validBitCounter).setValidBit(toInt32(size));
		}

		// add validBit element
		final SSPProductionDC.ListOfElements.Element e = new SSPProductionDC.ListOfElements.Element();
		e.setFsst("");
		e.setName( toStringDc( "input.valid:x:0" ));
		e.setIndex(toInt32(po_index++));
		e.setType(toTypeDc(0));
		// The valid-bit element is a BOOL at bit 0 of its own byte, after all module data;
		// po_offset then grows by one for it.
		e.setOffset(toInt32(po_offset));
		e.setBitOffset(toInt32(0));
		productionElements.getElement().add(e);

		po_offset++;
	}

	private INT32UDC toInt32(int val) {
		final INT32UDC dc = new INT32UDC();

		dc.setFsst("");
		dc.setValue(val);

		return dc;
	}

	/**
	 * Ids are chosen by signature name, and only the name argument differs between calls.
	 */
	private SSPIDTypeDC toId(String sspid) {
		final SSPIDTypeDC dc = new SSPIDTypeDC();
		final SSPIDAlgorithmTypeDC alg = new SSPIDAlgorithmTypeDC();
		final SSPTSSPIDDC md5 = new SSPTSSPIDDC();

		md5.setFsst("");
		md5.setValue(new byte[]{0, 0, 0, 0, 0, 0, 0, 0});

		alg.setFsst("");
		alg.setValue(SSPIDAlgorithmTypeEnumDC.BY_SIGNATURE);

		dc.setFsst("");
		dc.setSSPIDName(toStringDc(sspid));
		dc.setSSPIDAlgorithm(alg);
		dc.setSSPIDMD5(md5);

		return dc;
	}

	private StringDC toStringDc(String val) {
		final StringDC dc = new StringDC();

		dc.setFsst("");
		dc.setValue(val);

		return dc;
	}

	/**
	 * Maps the byte size in Octet3 to its IEC 61131 type, with 0 for BOOL. Any other size throws,
	 * matching the sizes the element switches accept.
	 */
	private SSPTypesIEC61131DC toTypeDc(int Octet3) {
		final SSPTypesIEC61131DC dc = new SSPTypesIEC61131DC();
		dc.setFsst("");

		switch (Octet3) {
		case 0: dc.setValue(TYPESIEC61131.BOOL);	break;
		case 1: dc.setValue(TYPESIEC61131.BYTE);	break;
		case 2: dc.setValue(TYPESIEC61131.WORD);	break;
		case 4: dc.setValue(TYPESIEC61131.DWORD);	break;
		case 8: dc.setValue(TYPESIEC61131.LWORD);	break;
		default: throw new XML2BIN_execption("DPS Error: invalid Octet3 value: "+Octet3);
		}

		return dc;
	}

	/**
	 * Accepts the same five sizes as toTypeDc and throws for any other.
	 */
	private String toTypeName(int Octet3) {
		switch (Octet3) {
		case 0: return ("");
		case 1: return ("");
		case 2: return ("");
		case 4: return ("");
		case 8: return ("");
		default: throw new XML2BIN_execption("DPS Error: invalid Octet3 value: "+Octet3);
		}
	}


	private SSPDocumentType loadDocument(String xmlpath) {
		try {
			// A new JAXB context is created on every load, from the DP slave model package.
			final JAXBContext jaxbContext = JAXBContext.newInstance(modelPackage.getName());
			final Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();

			// parse without resolving external entities or DTDs
			final SAXParserFactory parserFactory = SAXParserFactory.newInstance();
			parserFactory.setNamespaceAware(true);
			parserFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			parserFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			parserFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			// The path is turned into a file URI, so a relative path resolves against the working
			// directory.
			final SAXSource source = new SAXSource(parserFactory.newSAXParser().getXMLReader(),
					new InputSource(new File(xmlpath).toURI().toString()));

			final JAXBElement jaxbElement1 = (JAXBElement) unmarshaller.unmarshal(source);

			// The cast throws ClassCastException if the root value is not an SSPDocumentType.
			return (SSPDocumentType) jaxbElement1.getValue();
		} catch (final JAXBException e) {
			e.printStackTrace();
			// Both kinds of failure are printed and then rethrown as XML2BIN_execption with the
			// path, so callers only need to handle one exception type.
			throw new XML2BIN_execption("DPS Error: cannot load document " + xmlpath + ": " + e);
		} catch (final ParserConfigurationException | SAXException e) {
			e.printStackTrace();
			throw new XML2BIN_execption("DPS Error: cannot load document " + xmlpath + ": " + e);
		}
	}

	/**
	 * Runs before any file is read. The presence checks come first, so a missing annotation is
	 * reported before the ModelInfo checks compare the class with the model package.
	 */
	private void check() {
		// check if the version annotation is set
		if (!this.getClass().isAnnotationPresent(OwnVersionInfo.class)) {
			throw new XML2BIN_execption("Annotation \" OwnVersionInfo\" is not present!");
		}

		// check if the supported version annotation is set
		if (!this.getClass().isAnnotationPresent(SupportedVersionInfo.class)) {
			throw new XML2BIN_execption("Annotation \" SupportedVersionInfo\" is not present!");
		}

		// check if the document type annotation is set
		if (!this.getClass().isAnnotationPresent(DocumentTypeInfo.class)) {
			throw new XML2BIN_execption("Annotation \" DocumentTypeInfo\" is not present!");
		}

		// check if the own version and the annotation packet are compatible
		ModelInfo.checkPackageDocType(modelPackage.getName(), this.getClass());
		ModelInfo.checkPackageVersions(modelPackage.getName(), this.getClass());
	}

}
