package com.dravera.pas.sspbuildsystem.logic.converter;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.exception.PASException;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.MD5Calculator;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.sspbuildsystem.document.converter.map.model.Converter;
import com.dravera.pas.sspbuildsystem.document.converter.map.model.DocumentConverterMaps;
import com.dravera.pas.sspbuildsystem.logic.devicemanager.internal.DeviceManagerProperties;
import com.dravera.pas.sspbuildsystem.logic.internal.BuildManager;
import com.dravera.pas.sspbuildsystem.logic.internal.DefaultConverter;
import com.dravera.pas.sspbuildsystem.logic.internal.DeviceContentMd5DocumentHelper;
import com.dravera.pas.sspbuildsystem.logic.internal.DeviceDocumentConverterDataCollector;
import com.dravera.pas.sspbuildsystem.logic.internal.IXMLToBinConverter;
import com.dravera.pas.sspbuildsystem.logic.projectserver.internal.ProjectServerProperties;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentConverterMapUtil;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.ps.DocumentDescription;
import com.dravera.pas.sspbuildsystem.model.ps.DocumentDescriptionChId;
import com.dravera.pas.sspbuildsystem.model.ps.PSFactory;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentHeaderType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPIDAlgorithmTypeEnumDH;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPIDTypeDH;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPConsumptionDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefContentDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeEnumDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPProductionDC;
import com.dravera.ssp.xmlmodel.dm.projectroot.ObjectFactory;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.XMLConstants;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;

import org.apache.log4j.Logger;
import org.xml.sax.SAXException;

import renretra.IXML2BIN_DATAFLOW;

/**
 * Takes objects which represent SSP Documents and converts them to binary.
 */
public class XMLBinConverter {

	public static final String PAS_CRC_DOCUMENT_TYPE = "ssp.platform.sw_domain::pas.doc.crc.config.v1";
	public static final String PAS_CRC_MODEL_PACKAGE = "com.dravera.ssp.xmlmodel.pas.config.doc.crc";
	public static final String PAS_CRC_SCHEMA = "../../../renretra/xsd_ssp/xsd_ssp_Documents/PAS_CONFIG_DOC_CRC.xsd";

	private static final String JAXB_PROPERTY_NO_NAME_SPACE = "jaxb.noNamespaceSchemaLocation";
	private static final String XML_FILE_EXTENSION = ".xml";
	private static final String GENERATED_PACKAGE_STARTS_WITH = "com.dravera.ssp.xmlmodel.";
	public static final String LOG_FIELD_SEPARATOR = "  |  ";
	private List<DocumentDescription> _documentDescriptionsCache = null; // Cache for md5 of each document
	private Map _productionConsumptionMD5Cache = null; // Cache for each production or consumption
	private List<DocumentDescription> _documentDescriptions = null; // MD5 and associated data
	private List<SSPDocumentType> _allDocuments = null;
	private DocumentConverterMaps _documentConverterMaps = null;
	private File _binaryFilesLocation = null; // output location for the bin and xml files.
	private File _xmlFilesLocation = null; // Location of the XML files
	private List<String> _sspLogStrings;
	private static Logger logger = null;

	private ObjectFactory _dmProjectRootFactory = new ObjectFactory();

	private String RUNTIME_OUTPUT = "BUILD_XML_ONLY";
	private boolean _outputBIN = false;
	private DeviceDocumentConverterDataCollector _buildSystemCallback;
	private String binBackupFolder = null;

	public static Logger getLogger() {
		// The logger is created lazily on first use and then shared by all instances.
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(XMLBinConverter.class);
		}
		return logger;
	}

	public XMLBinConverter() throws PASException {
		init();
		resetOutputBinFlag();
	}

	public void setCallback(DeviceDocumentConverterDataCollector callback) {
		_buildSystemCallback = callback;
	}

	private void resetOutputBinFlag() {
		String buildXMLOnly = System.getProperty(RUNTIME_OUTPUT);

		// BUILD_XML_ONLY unset, or set to "false" in any case, means bin files are produced. Any
		// other value switches to XML-only output; for example, -DBUILD_XML_ONLY=true or even
		// -DBUILD_XML_ONLY=no disables bin output.
		if (buildXMLOnly != null && buildXMLOnly.compareToIgnoreCase("false") != 0) {
			_outputBIN = false;
		} else {
			_outputBIN = true; // default
		}
	}

	private void init() throws PASException {
		clearMD5Cache(); // Let's start from a clean slate
		_sspLogStrings = new ArrayList<String>();
	}

	private void writeToSSPIdLogFile(SSPDocRefDC dt) throws PASException {

		if (dt.getSSPCHID() == null || dt.getSSPCHID().size() <= 0) {
			return;
		}

		for (SSPDocRefDC.SSPCHID ssp : dt.getSSPCHID()) {
			StringBuilder sb = new StringBuilder(String.valueOf(dt.getSSPIDName().getValue())).append(LOG_FIELD_SEPARATOR)
					.append(ssp.getSSPIDAlgorithm().getValue()).append(LOG_FIELD_SEPARATOR)
					.append(ssp.getChid()).append(LOG_FIELD_SEPARATOR)
					.append(ssp.getFsst()).append(LOG_FIELD_SEPARATOR)
					.append(toHexString(ssp.getSSPIDMD5().getValue()));

			writeOneLineInLog(sb.toString());
		}
	}

	private void writeToSSPIdLogFile(SSPIDTypeDC dt) throws PASException {

		// The empty field keeps the five columns aligned: name, algorithm, channel, fsst, MD5.
		StringBuilder sb = new StringBuilder(String.valueOf(dt.getSSPIDName().getValue())).append(LOG_FIELD_SEPARATOR)
				.append(dt.getSSPIDAlgorithm().getValue()).append(LOG_FIELD_SEPARATOR)
				.append(LOG_FIELD_SEPARATOR) // No Channel is set here
				.append(dt.getFsst()).append(LOG_FIELD_SEPARATOR)
				.append(toHexString(dt.getSSPIDMD5().getValue()));

		writeOneLineInLog(sb.toString());
	}

	private void writeToSSPIdLogFile(SSPIDTypeDH dt) throws PASException {

		StringBuilder sb = new StringBuilder(String.valueOf(dt.getSSPIDName())).append(LOG_FIELD_SEPARATOR)
				.append(dt.getSSPIDAlgorithm().getValue()).append(LOG_FIELD_SEPARATOR)
				.append(LOG_FIELD_SEPARATOR) // No Channel is set here
				.append(LOG_FIELD_SEPARATOR) // No FSST is set here
				.append(toHexString(dt.getSSPIDMD5()));

		writeOneLineInLog(sb.toString());
	}

	private void writeToSSPIdLogFile(String fileName, String algorithm, String bybinaryMD5, int chid, String fsst)
			throws PASException {

		StringBuilder sb = new StringBuilder(String.valueOf(fileName)).append(LOG_FIELD_SEPARATOR)
				.append(algorithm).append(LOG_FIELD_SEPARATOR)
				.append(chid).append(LOG_FIELD_SEPARATOR)
				.append(fsst).append(LOG_FIELD_SEPARATOR)
				.append(bybinaryMD5.toUpperCase());

		writeOneLineInLog(sb.toString());
	}

	private void writeOneLineInLog(String binaryLine) throws PASException {
		// Lines are kept in memory for the life of the instance; getSSPIdStrings returns this live
		// list, not a copy.
		_sspLogStrings.add(binaryLine);

	}

	public List<String> getSSPIdStrings() {
		return _sspLogStrings;
	}

	/**
	 * Convert the list of documents to SSP binary format.
	 * 
	 * @param documents               a list of SSPDocument objects
	 * @param documentConverterMapURL the url(absolute path) of the converter map file
	 * @param binaryFileDirectory     the full path to the directory into which the
	 *                                output bin files will be saved
	 * @return List of documents converted
	 * @throws PASException
	 */
	public List<DocumentDescription> convertToBinary(List<SSPDocumentType> documents,
			String documentConverterMapURL, String binaryFileDirectory) throws PASException {
		return convertToBinary(documents, documentConverterMapURL, binaryFileDirectory, DefaultConverter.instance);
	}

	/**
	 * Convert the list of documents to SSP binary format.
	 * 
	 * @param documents               a list of SSPDocument objects
	 * @param documentConverterMapURL the url(absolute path) of the converter map file
	 * @param binaryFileDirectory     the full path to the directory into which the
	 *                                output bin files will be saved
	 * @param converter               used to convert xml document to bin document
	 * @return List of documents converted
	 * @throws PASException
	 */
	public List<DocumentDescription> convertToBinary(List<SSPDocumentType> documents,
			String documentConverterMapURL, String binaryFileDirectory, IXMLToBinConverter converter) throws PASException {

		// A null directory is passed on to new File, which throws NullPointerException.
		if ((binaryFileDirectory != null) && (!binaryFileDirectory.endsWith(File.separator))) {
			binaryFileDirectory += File.separator;
		}

		File binaryDirectory = new File(binaryFileDirectory);
		if (!binaryDirectory.exists()) {
			if (!binaryDirectory.mkdirs()) {
				throw new PASException("Unable to create: " + binaryFileDirectory);
			}
		}

		_allDocuments = documents;
		_binaryFilesLocation = binaryDirectory;
		// XML and bin files share one folder; enrichBlock looks for the XML there.
		_xmlFilesLocation = _binaryFilesLocation; // Location of the XML files
		// This runs after _binaryFilesLocation is set; readDocumentConverterMapsFile throws
		// IllegalStateException if it is called before.
		_documentConverterMaps = readDocumentConverterMapsFile(documentConverterMapURL);
		_documentDescriptions = new ArrayList<DocumentDescription>();

		// The converters' JAXB contexts (the documents' and the data flow blocks') find their
		// implementation and model packages through the context class loader, which an API call's
		// thread does not give them: this plug-in's does.
		Thread thread = Thread.currentThread();
		ClassLoader callers = thread.getContextClassLoader();
		thread.setContextClassLoader(XMLBinConverter.class.getClassLoader());
		try {
			for (Iterator<SSPDocumentType> iterator = _allDocuments.iterator(); iterator.hasNext();) {
				SSPDocumentType doc = iterator.next();

				convert(null, doc, converter);
				// Cancellation stops after the current document; the list returned holds whatever was
				// converted up to that point.
				if (_buildSystemCallback != null && _buildSystemCallback.isBuildCancelled()) {
					break;
				}
			}
		} finally {
			thread.setContextClassLoader(callers);
		}
		return _documentDescriptions; // converted documents and MD5 checksums and filenames
	}

	private DocumentConverterMaps readDocumentConverterMapsFile(String documentConverterMapURL) {

		if (_binaryFilesLocation == null) {
			throw new IllegalStateException("Output directory not initialised.");
		}

		DocumentConverterMaps documentConverterMaps = DocumentConverterMapUtil.getDocumentConverterMaps();
		return documentConverterMaps;
	}

	/**
	 * Convert the supplied document
	 * Convert all non converted ref documents first (recursively)
	 * and finally call the OFI converter
	 * 
	 * @param fromDocref can be null
	 * @param toDocument
	 * @throws PASException
	 */
	@SuppressWarnings("unchecked")
	private void convert(SSPDocRefDC fromDocref, SSPDocumentType toDocument, IXMLToBinConverter converter)
			throws PASException {

		if (_buildSystemCallback != null && _buildSystemCallback.isBuildCancelled() == true) {
			return;
		}

		// The map is replaced on every call, including the nested calls below. This does not
		// disturb the current document, because fillInContentRefBlocks has already set all of its
		// BY_SIGNATURE MD5s before any nested convert runs.
		_productionConsumptionMD5Cache = new HashMap(); // Clear the list of production and consumption MD5 codes for new document conversion

		String fileName = getDocUniqueName(toDocument);

		// if document is already converted to bin then return.
		boolean isAlreadyConverted = isConvertedToBin(fileName);
		// Each document is converted only once per instance. A later reference to it only copies
		// the cached MD5 into the referring object.
		if (isAlreadyConverted && (fromDocref != null)) // still we have to update md5 value into fromDocRef object
		{
			setMD5InRefDoc(fromDocref);
			return;
		} else if (isAlreadyConverted) {
			// this is no need to be converted.
			return;
		}

		// find all documents referred in this doc.
		ArrayList refDocRefList = new ArrayList<SSPDocRefDC>();
		ArrayList refDocRegblkList = new ArrayList<SSPDocRefContentDC>();

		logTraceMessage("Starting to get ref documents for:");
		logTraceMessage("  Document Type:" + toDocument.getDocumentHeader().getDocumentType().getSSPIDName());
		logTraceMessage("  Document Name:" + fileName);

		fillInContentRefBlocks(toDocument, refDocRefList, refDocRegblkList);

		String refDocSSPId = "";

		// References are resolved depth first. Every referenced document is converted before this
		// one, so its MD5 exists when this document's XML and bin are produced.
		if (refDocRefList.size() > 0) {
			logTraceMessage("  Number of ref documents found:" + refDocRefList.size());
			// As it is a self consistent system, correct data should be there and single
			// ddf should be there for search.
			for (Iterator it = refDocRefList.iterator(); it.hasNext();) {
				if (_buildSystemCallback != null && _buildSystemCallback.isBuildCancelled() == true) {
					return;
				}
				SSPDocRefDC refDocRef = (SSPDocRefDC) it.next();
				refDocSSPId = refDocRef.getSSPIDName().getValue();
				if (isConvertedToBin(refDocSSPId)) {
					// have to find md5 of this and put into parent
					setMD5InRefDoc(refDocRef);
				} else {
					// The referenced document must be in the list passed to convertToBinary;
					// otherwise getDocument throws.
					convert(refDocRef, getDocument(refDocSSPId), converter);
				}
			}
		}

		if (refDocRegblkList.size() > 0) // Now to handle regblock
		{
			logTraceMessage("  Number of doc ref contents (SSPDocRefContentDC) found:" + refDocRegblkList.size());

			// As it is a self consistent system, correct data should be there and single ddf should be there for search.
			for (Iterator it = refDocRegblkList.iterator(); it.hasNext();) {
				if (_buildSystemCallback != null && _buildSystemCallback.isBuildCancelled() == true) {
					return;
				}
				SSPDocRefContentDC refDocRegblk = (SSPDocRefContentDC) it.next();
				refDocSSPId = refDocRegblk.getSSPIDName().getValue();
				if (!isConvertedToBin(refDocSSPId)) {
					convert(null, getDocument(refDocSSPId), converter);
				}
				if (isConvertedToBin(refDocSSPId)) {
					enrichBlock(refDocRegblk, refDocSSPId);
				}
			}
		}

		// At this stage, all dependencies are solved
		// Now operate on fileName
		toBinUsingOFIConverter(toDocument, converter);
		if (_buildSystemCallback != null && _buildSystemCallback.isBuildCancelled() == true) {
			return;
		}

		if (fromDocref != null) {
			setMD5InRefDoc(fromDocref);
			writeToSSPIdLogFile(fromDocref); // Finally the bin file is created and md5 is set and that was given for parent doc.
		}

	}

	@SuppressWarnings("unchecked")
	private void setMD5InRefDoc(SSPDocRefDC fromDocref) throws PASException {
		if (fromDocref.getSSPCHID() == null || fromDocref.getSSPCHID().size() <= 0) {
			return;
		}

		String xx = fromDocref.getSSPIDName().getValue();
		byte[] md5 = null;
		String fsst = null;
		int chid = 0;

		for (SSPDocRefDC.SSPCHID ssp : fromDocref.getSSPCHID()) {
			{
				chid = (int) ssp.getChid();
				fsst = ssp.getFsst();

				// A lookup on the exact channel and fsst comes first. If that finds nothing, any
				// entry for the same channel is used. If both fail, the build stops, because a
				// referring document cannot be emitted without the referenced MD5.
				md5 = XMLBinConverterHelper.getMD5FromDocDescList(_documentDescriptionsCache, xx,
						chid, fsst);
				if (md5 == null) {
					md5 = XMLBinConverterHelper.getMD5FromDocDescList(_documentDescriptionsCache, xx,
							chid);
					if (md5 == null) {
						PASException pe = new PASException("MD5 is null in cache for " + xx + " Channel:" + chid);

						getLogger().error((String) null, pe);
						throw pe;
					}
				}
			}
			ssp.getSSPIDMD5().setValue(md5);
		}
	}

	private SSPDocumentType getDocument(String sspId) throws PASException {
		for (SSPDocumentType doc : _allDocuments) {
			String docName = getDocUniqueName(doc);
			if (docName.equals(sspId)) {
				return doc;
			}
		}
		throw new PASException(sspId + " not found in the list of supplied documents.");
	}

	private void writeToBinFile(SSPDocumentType doc, byte[] fileContent, String fileName, int chid, String fsst, IXMLToBinConverter converter)
			throws PASException {

		String documentType = getDocumentType(doc);
		String documentName = getDocUniqueName(doc).toLowerCase();
		String algorithm = "";

		// These document types are stored under the MD5 hex of their lowercased name rather than
		// the MD5 of their content, and are logged as BY_NAME. For all other types, fileName is
		// the uppercase MD5 hex of the bytes.
		if (documentType.equals(ProjectServerProperties.PS_CONFIG_DOCUMENT_TYPE.trim())
				|| documentType.equals(DeviceManagerProperties.DM_ROOT_DOCUMENT_TYPE.trim())
				|| documentType.equals(DeviceContentMd5DocumentHelper.DOCUMENT_TYPE)
				|| documentType.equals(ProjectServerProperties.PS_DEV_APP_DOCUMENT_LICENCE_DOCUMENT_ENDING.trim())) {
			try {
				fileName = MD5Calculator.toMD5HexStr(documentName); // These documents are named by the md5 of their document name.
				algorithm = SSPIDAlgorithmTypeEnumDC.BY_NAME.value();
			} catch (Exception e) {
				ExceptionLogger.logException(e);
				PlatformCorePlugin.getLogger(XMLBinConverter.class).error(e.getMessage(), e);
				throw new PASException("Failed to calculate MD5 for: " + documentName + "\n" + e.getLocalizedMessage(), e);
			}
		} else {
			algorithm = SSPIDAlgorithmTypeEnumDC.BY_CONTENT.value();
		}

		writeToSSPIdLogFile(documentName, algorithm, fileName, chid, fsst);

		logTraceMessage("  Creating binary file: " + fileName);
		// The lock is per file name. Two conversions that produce identical bytes, and therefore
		// the same name, cannot delete and recreate the same file at once.
		synchronized (FileToLockMap.getLockForFile(fileName)) // Syncronized, no two files should get created parallel
		{

			File binFile = new File(_binaryFilesLocation, fileName);
			// An existing file is always deleted and created afresh. A failure to delete or create
			// stops the conversion with PASException.
			if (binFile.exists()) {

				// we try to delete. If we can't, then throw PASException
				if (!binFile.delete()) {
					throw new PASException("Failed to delete existing file:" + fileName);
				}
			}

			// Now create new file
			try {
				if (!binFile.createNewFile()) {
					throw new PASException("Unable to create file:" + fileName);
				}
			} catch (Exception e) {
				ExceptionLogger.logException(e);
				PlatformCorePlugin.getLogger(XMLBinConverter.class).error(e.getMessage(), e);
				throw new PASException("Unable to create file:" + fileName + "\n" + e.getLocalizedMessage(), e);
			}

			// Write to file
			FileOutputStream outStream = null;
			try {
				outStream = new FileOutputStream(binFile);
				int size = fileContent.length;
				// The buffer is exactly as large as the content, so BufferedOutputStream writes
				// the bytes straight through to the file. They are therefore on disk before the
				// created-file event below fires, even though close comes after it. An empty
				// fileContent gives a buffer size of 0, which BufferedOutputStream rejects with
				// IllegalArgumentException.
				BufferedOutputStream oStream = new BufferedOutputStream(outStream, size);
				oStream.write(fileContent, 0, size);

				converter.handleNewBinaryFileCreatedEvent(_binaryFilesLocation.getAbsolutePath(), fileName);

				oStream.close();
			} catch (FileNotFoundException e) {
				ExceptionLogger.logException(e);
				PlatformCorePlugin.getLogger(XMLBinConverter.class).error(e.getMessage(), e);
				getLogger().error("File not found: " + fileName, e);
				throw new PASException("File not found: " + fileName + "\n" + e.getLocalizedMessage(),
						e);
			} catch (IOException e) {
				ExceptionLogger.logException(e);
				PlatformCorePlugin.getLogger(XMLBinConverter.class).error(e.getMessage(), e);
				getLogger().error("Error in writing to file: " + fileName, e);
				throw new PASException("Error in writing to file: " + fileName + "\n" + e.getLocalizedMessage(), e);
			} finally {
				if (outStream != null) {
					try {
						outStream.close();
					} catch (IOException e) {
						ExceptionLogger.logException(e);
					}
				}
			}

		} // End of synchronization

	}

	/**
	 * Returns a unique document name
	 */
	public String getDocUniqueName(SSPDocumentType doc) throws PASException {

		SSPDocumentHeaderType header = doc.getDocumentHeader();

		if (header == null) {
			throw new PASException("Document must contain header.");
		}

		String fileName = header.getDocumentName();

		// The document name is the key for lookups, file names and converter maps, so it must be
		// present.
		if (fileName == null) {
			throw new PASException("DocumentHeader must contain DocumentName.");
		}

		return fileName;
	}

	/**
	 * Returns document type of document in argument
	 */
	public String getDocumentType(SSPDocumentType doc) throws PASException {

		SSPDocumentHeaderType header = doc.getDocumentHeader();

		if (header == null) {
			throw new PASException("Document must contain header.");
		}

		SSPIDTypeDH dt = header.getDocumentType();
		if (dt == null) {
			throw new PASException("DocumentHeader must contain DocumentType.");
		}

		String fileName = dt.getSSPIDName();
		if (fileName == null) {
			throw new PASException("DocumentHeader->DocumentType must contain SSPIDName.");
		}
		return fileName;
	}

	@SuppressWarnings("unchecked")
	private void fillInContentRefBlocks(Object srcDoc, ArrayList docRefList, ArrayList contentRefBlocks)
			throws PASException {

		if (_buildSystemCallback != null && _buildSystemCallback.isBuildCancelled() == true) {
			return;
		}

		if (srcDoc == null) {
			return;
		}

		// The type checks run in this order, and the first match wins. A matched reference or ID
		// object is recorded or updated, but its own getters are not walked further.
		if (srcDoc instanceof SSPDocRefContentDC) {
			contentRefBlocks.add(srcDoc);
		} else if (srcDoc instanceof SSPDocRefDC) {
			addRefDocInList((SSPDocRefDC) srcDoc, docRefList);
		} else if (srcDoc instanceof SSPIDTypeDC) // Need to set MD5 for SSPIDTypeDC
		{
			updateMD5ForSSPIDTypeDC((SSPIDTypeDC) srcDoc);
		} else if (srcDoc instanceof SSPIDTypeDH) // Need to set MD5 for SSPIDTypeDH
		{
			updateMD5ForSSPIDTypeDH((SSPIDTypeDH) srcDoc);
		} else if (srcDoc instanceof List<?>) {
			List lObj = (List) srcDoc;
			int elements = lObj.size();
			for (int i = 0; i < elements; i++) {
				fillInContentRefBlocks(lObj.get(i), docRefList, contentRefBlocks);
			}
		} else if (srcDoc.getClass().getName().startsWith(GENERATED_PACKAGE_STARTS_WITH)) // Process generated objects only, not all JDK provided
		{
			Method[] methods = srcDoc.getClass().getDeclaredMethods();
			int size = methods.length;
			Object xres = null;
			for (int i = 0; i < size; i++) {
				try {
					if (!methods[i].getName().startsWith("get"))
						continue;
					if (methods[i].getParameterTypes().length != 0)
						continue;
					xres = methods[i].invoke(srcDoc);
				} catch (Exception e) {
					ExceptionLogger.logException(e);
					PlatformCorePlugin.getLogger(XMLBinConverter.class).error(e.getMessage(), e);
					throw new PASException(e.getLocalizedMessage(), e);
				}
				fillInContentRefBlocks(xres, docRefList, contentRefBlocks);
			}
		}
	}

	@SuppressWarnings("unchecked")
	private byte[] calculateAndCacheListMD5(Object object, String mainDocumentName) throws PASException {
		if (object instanceof SSPConsumptionDC.ListOfElements) {
			SSPConsumptionDC.ListOfElements listOfElements = (SSPConsumptionDC.ListOfElements) object;
			String id = listOfElements.getId();
			StringBuffer sb = new StringBuffer();
			Iterator iter = listOfElements.getElement().iterator();

			// Only consumption lists mix in the document name. A production list with the same
			// elements hashes to the same MD5 in any document. Example: document "docA" with one
			// element of index 0, type "INT" and name "x" hashes "docA0INTx" as a consumption
			// list, but "0INTx" as a production list.
			sb.append(mainDocumentName); // The document name is included so that the same list in two different docs gets different MD5s

			while (iter.hasNext()) {
				SSPConsumptionDC.ListOfElements.Element element = (SSPConsumptionDC.ListOfElements.Element) iter.next();
				sb.append(element.getIndex().getValue());
				sb.append(element.getType().getValue());
				sb.append(element.getName().getValue());
			}
			byte[] md5 = MD5Calculator.toMD5(sb.toString());
			StringBuilder sb1 = new StringBuilder("  ConsumptionList Id : ").append(id); // Used for Debug
			writeOneLineInLog(sb1.toString());
			sb1 = new StringBuilder("                 MD5 : ").append(toHexString(md5)); // Used for Debug
			writeOneLineInLog(sb1.toString());

			// The cache is keyed by list id and lives only for the current document conversion. A
			// second reference to the same list reuses this MD5 instead of recomputing it.
			_productionConsumptionMD5Cache.put(id, md5);
			return md5;
		} else // Production
		{
			// Any object that is not a consumption list is cast to a production list. Other types
			// fail here with ClassCastException.
			SSPProductionDC.ListOfElements listOfElements = (SSPProductionDC.ListOfElements) object;
			String id = listOfElements.getId();
			StringBuffer sb = new StringBuffer();
			Iterator iter = listOfElements.getElement().iterator();
			while (iter.hasNext()) {
				SSPProductionDC.ListOfElements.Element element = (SSPProductionDC.ListOfElements.Element) iter.next();
				sb.append(element.getIndex().getValue());
				sb.append(element.getType().getValue());
				sb.append(element.getName().getValue());
			}
			byte[] md5 = MD5Calculator.toMD5(sb.toString());
			StringBuilder sb1 = new StringBuilder("  ProductionList  Id : ").append(id); // Used for Debug
			writeOneLineInLog(sb1.toString());
			sb1 = new StringBuilder("                 MD5 : ").append(toHexString(md5)); // Used for Debug
			writeOneLineInLog(sb1.toString());

			_productionConsumptionMD5Cache.put(id, md5);
			return md5;
		}
	}

	private void addRefDocInList(SSPDocRefDC docRef, ArrayList docRefList) throws PASException {

		if (docRef.getSSPCHID() == null || docRef.getSSPCHID().size() <= 0) {
			return;
		}

		boolean isAdded = false;
		for (SSPDocRefDC.SSPCHID ssp : docRef.getSSPCHID()) {
			// A single BY_CONTENT channel puts the whole reference in the list and ends the loop.
			// Channels after it are not handled here; setMD5InRefDoc fills every channel once the
			// referenced document is converted. BY_NAME and BY_SIGNATURE channels seen before it
			// get their MD5 set immediately.
			if (ssp.getSSPIDAlgorithm().getValue() == SSPIDAlgorithmTypeEnumDC.BY_CONTENT) {
				isAdded = true;
				break;
			} else if (ssp.getSSPIDAlgorithm().getValue() == SSPIDAlgorithmTypeEnumDC.BY_NAME) {
				// Referenced by name: the md5 of the name is set directly, the document is not put in the list
				try {
					byte[] md5 = null;

					md5 = MD5Calculator.toMD5(docRef.getSSPIDName().getValue().toLowerCase());

					ssp.getSSPIDMD5().setValue(md5);

					writeToSSPIdLogFile(docRef);

				} catch (Exception e) {
					ExceptionLogger.logException(e);
					PlatformCorePlugin.getLogger(XMLBinConverter.class).error(e.getMessage(), e);
					throw new PASException(e.getLocalizedMessage(), e);
				}

			} else if (ssp.getSSPIDAlgorithm().getValue() == SSPIDAlgorithmTypeEnumDC.BY_SIGNATURE) {
				String idRef = "";
				byte[] md5 = null;

				if (ssp.getSSPIDAlgorithm().getIdref() instanceof SSPConsumptionDC.ListOfElements) {
					SSPConsumptionDC.ListOfElements listOfElements = (SSPConsumptionDC.ListOfElements) ssp.getSSPIDAlgorithm()
							.getIdref();
					if (listOfElements == null) {
						return;
					}

					idRef = listOfElements.getId();
					md5 = (byte[]) _productionConsumptionMD5Cache.get(idRef);
					if (md5 == null) { // We didn't calculate MD5, now it can be done
						md5 = calculateAndCacheListMD5(listOfElements, docRef.getSSPIDName().getValue());
					}
				} else {
					SSPProductionDC.ListOfElements listOfElements = (SSPProductionDC.ListOfElements) ssp.getSSPIDAlgorithm()
							.getIdref();
					if (listOfElements == null) {
						return;
					}
					idRef = listOfElements.getId();
					md5 = (byte[]) _productionConsumptionMD5Cache.get(idRef);
					if (md5 == null) { // We didn't calculate MD5, now it can be done
						md5 = calculateAndCacheListMD5(listOfElements, docRef.getSSPIDName().getValue());
					}
				}

				if (md5 == null) {
					throw new RuntimeException("Error: Consumption|Production MD5 not calculated for " + idRef);
				}
				try {
					ssp.getSSPIDMD5().setValue(md5);
					writeToSSPIdLogFile(docRef);

				} catch (Exception e) {
					ExceptionLogger.logException(e);
					PlatformCorePlugin.getLogger(XMLBinConverter.class).error(e.getMessage(), e);
					throw new PASException(e.getLocalizedMessage(), e);
				}

			} else {
				// Any algorithm other than the three above stops the scan with PASException.
				throw new PASException("Unable to handle : " + ssp.getSSPIDAlgorithm().getValue());
			}
		}

		if (isAdded) {
			docRefList.add(docRef);
		}
	}

	/**
	 * Enriches each channel of the reference block with the data returned by
	 * the OFI converter for the referenced document.
	 * 
	 * @param docRefBlk   the reference block to enrich
	 * @param refDocSSPId name of the referenced document
	 * @throws PASException
	 */
	private void enrichBlock(SSPDocRefContentDC docRefBlk, String refDocSSPId)
			throws PASException {

		String fileName = "";

		// Check xml file exists or not.
		try {
			// The file name matches writeToXmlFile: the lowercase MD5 hex of the document name
			// plus ".xml". The file is expected in _xmlFilesLocation, which convertToBinary sets
			// to the bin folder.
			fileName = MD5Calculator.toMD5HexStr(refDocSSPId).toLowerCase() + XML_FILE_EXTENSION;
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			PlatformCorePlugin.getLogger(XMLBinConverter.class).error(e.getMessage(), e);
			throw new PASException(e.getLocalizedMessage(), e);
		}

		File xmlFile = new File(_xmlFilesLocation, fileName);
		if (!xmlFile.exists()) {
			throw new PASException("Unable to find file :" + fileName);
		}

		SSPDocumentType doc = getDocument(refDocSSPId);
		String docType = doc.getDocumentHeader().getDocumentType().getSSPIDName();

		// Get specific OFI converter for each refernce consumption
		List converterNames = XMLBinConverterHelper.getConverterNames(refDocSSPId, _documentConverterMaps);
		if (converterNames == null) {
			throw new PASException("No converter entry found for document - " + refDocSSPId
					+ " - in supplied converter map.");
		}

		List<SSPDocRefContentDC.SSPCHID> listCHIDs = docRefBlk.getSSPCHID();

		for (SSPDocRefContentDC.SSPCHID ssp : listCHIDs) {
			if (_buildSystemCallback != null && _buildSystemCallback.isBuildCancelled() == true) {
				return;
			}
			long chid = ssp.getChid();
			String fsst = ssp.getFsst();
			String converterClassName = null; // to invoke OFI converter
			Converter converterObj = null;

			// First check exactly with Chid and fsst
			for (Iterator i = converterNames.iterator(); i.hasNext();) {
				converterObj = (Converter) i.next();
				if (converterObj.getChid() == chid && converterObj.getFsst().equals(fsst)) {
					converterClassName = converterObj.getConverterName();
					break;
				}
			}

			// If not found, try finding out with just Chid and use the converted for that chid.
			if (converterClassName == null) {
				for (Iterator i = converterNames.iterator(); i.hasNext();) {
					converterObj = (Converter) i.next();
					if (converterObj.getChid() == chid) {
						converterClassName = converterObj.getConverterName();
						break;
					}
				}
			}

			if (_buildSystemCallback != null && _buildSystemCallback.isBuildCancelled() == true) {
				return;
			}

			if (converterClassName == null) {
				throw new PASException("Unable to find converter for : " + docType + " with Chid=" + chid);
			}

			IXML2BIN_DATAFLOW converter = null;

			try {
				// The class is loaded by name and needs a public no-argument constructor.
				converter = (IXML2BIN_DATAFLOW) Class.forName(converterClassName).newInstance();
			} catch (Exception e) {
				ExceptionLogger.logException(e);
				PlatformCorePlugin.getLogger(XMLBinConverter.class).error(e.getMessage(), e);
				throw new PASException("Failed to instantiate converter for IXML2BIN_DATAFLOW interface:"
						+ converterClassName + "\n" + e.getLocalizedMessage(), e);
			}

			if (_buildSystemCallback != null && _buildSystemCallback.isBuildCancelled() == true) {
				return;
			}

			// The content type enum is passed to OFI as a String
			String sspContentTypeValue = new StringBuilder()
					.append(ssp.getSSPContentType().getValue().value()).toString();

			StringBuffer xml = null;
			// The marshalled XML is passed only when the matched converter's fsst is FS; otherwise
			// getData receives null for xml.
			if (converterObj.getFsst().equals(Fsst.FS.getName())) {
				// Find out the target package name
				String targetPkgName = getXMLModelPackageName(
						doc.getDocumentHeader().getDocumentType().getSSPIDName(),
						doc.getDocumentHeader().getDocumentVersion());

				String s = toXMLStr(doc, targetPkgName);
				xml = new StringBuffer(s);
			}

			ssp.getAnyContent().setAny(converter.getDataContent(doc, xml == null ? null : xml.toString(), sspContentTypeValue));
		}
	}

	/**
	 * To set the md5 for SSPIDTypeDC
	 * 
	 * @param idType
	 * @throws PASException
	 */
	private void updateMD5ForSSPIDTypeDC(SSPIDTypeDC idType) throws PASException {
		// BY_NAME uses the MD5 of the lowercased name, so IDs that differ only in case get the
		// same MD5.
		if (idType.getSSPIDAlgorithm().getValue() == SSPIDAlgorithmTypeEnumDC.BY_NAME) {
			try {
				byte[] md5 = MD5Calculator.toMD5(idType.getSSPIDName().getValue().toLowerCase());

				idType.getSSPIDMD5().setValue(md5);

				writeToSSPIdLogFile(idType);
			} catch (Exception e) {
				ExceptionLogger.logException(e);
				PlatformCorePlugin.getLogger(XMLBinConverter.class).error(e.getMessage(), e);
				throw new PASException(e.getLocalizedMessage(), e);
			}
		} else if (idType.getSSPIDAlgorithm().getValue() == SSPIDAlgorithmTypeEnumDC.BY_SIGNATURE) {
			String idRef = "";
			byte[] md5 = null;

			if (idType.getSSPIDAlgorithm().getIdref() instanceof SSPConsumptionDC.ListOfElements) {
				SSPConsumptionDC.ListOfElements listOfElements = (SSPConsumptionDC.ListOfElements) idType.getSSPIDAlgorithm()
						.getIdref();

				// A missing idref leaves the MD5 unset and only prints a warning; the build goes
				// on.
				if (listOfElements == null) {
					System.err
							.println("  Warning: idref is missing in BY_SIGNATURE for " + idType.getSSPIDName().getValue());
					return;
				}

				idRef = listOfElements.getId();
				md5 = (byte[]) _productionConsumptionMD5Cache.get(idRef);

				if (md5 == null) { // We didn't calculate MD5, now it can be done
					md5 = calculateAndCacheListMD5(listOfElements, idType.getSSPIDName().getValue());
				}
			} else {
				SSPProductionDC.ListOfElements listOfElements = (SSPProductionDC.ListOfElements) idType.getSSPIDAlgorithm()
						.getIdref();

				if (listOfElements == null) {
					System.err
							.println("  Warning: idref is missing in BY_SIGNATURE for " + idType.getSSPIDName().getValue());
					return;
				}

				idRef = listOfElements.getId();
				md5 = (byte[]) _productionConsumptionMD5Cache.get(idRef);

				if (md5 == null) { // We didn't calculate MD5, now it can be done
					md5 = calculateAndCacheListMD5(listOfElements, idType.getSSPIDName().getValue());
				}
			}

			if (md5 == null) {
				throw new RuntimeException("Error: Consumption|Production MD5 not calculated for " + idRef);
			}

			try {
				idType.getSSPIDMD5().setValue(md5);
				writeToSSPIdLogFile(idType);
			} catch (Exception e) {
				ExceptionLogger.logException(e);
				PlatformCorePlugin.getLogger(XMLBinConverter.class).error(e.getMessage(), e);
				throw new PASException(e.getLocalizedMessage(), e);
			}

		} else {
			// Only BY_NAME and BY_SIGNATURE are handled here; BY_CONTENT and any other algorithm
			// throw.
			throw new PASException("Unable to handle : " + idType.getSSPIDAlgorithm().getValue());
		}
	}

	/**
	 * To set the md5 for SSPIDTypeDH
	 * 
	 * @param idType
	 * @throws PASException
	 */
	private void updateMD5ForSSPIDTypeDH(SSPIDTypeDH idType) throws PASException {
		if (idType.getSSPIDAlgorithm().getValue() == SSPIDAlgorithmTypeEnumDH.BY_NAME) {
			try {
				byte[] md5 = MD5Calculator.toMD5(idType.getSSPIDName().toLowerCase());

				idType.setSSPIDMD5(md5);

				writeToSSPIdLogFile(idType);
			} catch (Exception e) {
				ExceptionLogger.logException(e);
				PlatformCorePlugin.getLogger(XMLBinConverter.class).error(e.getMessage(), e);
				throw new PASException(e.getLocalizedMessage(), e);
			}
		} else if (idType.getSSPIDAlgorithm().getValue() == SSPIDAlgorithmTypeEnumDH.BY_SIGNATURE) {
			String idRef = "";
			byte[] md5 = null;

			// The idref of a header ID is checked against the same consumption and production list
			// types as a content ID.
			if (idType.getSSPIDAlgorithm().getIdref() instanceof SSPConsumptionDC.ListOfElements) {
				SSPConsumptionDC.ListOfElements listOfElements = (SSPConsumptionDC.ListOfElements) idType.getSSPIDAlgorithm()
						.getIdref();

				if (listOfElements == null) {
					System.err
							.println("  Warning: idref is missing in BY_SIGNATURE for " + idType.getSSPIDName());
					return;
				}

				idRef = listOfElements.getId();
				md5 = (byte[]) _productionConsumptionMD5Cache.get(idRef);

				if (md5 == null) { // We didn't calculate MD5, now it can be done
					md5 = calculateAndCacheListMD5(listOfElements, idType.getSSPIDName());
				}
			} else {
				SSPProductionDC.ListOfElements listOfElements = (SSPProductionDC.ListOfElements) idType.getSSPIDAlgorithm()
						.getIdref();

				if (listOfElements == null) {
					System.err
							.println("  Warning: idref is missing in BY_SIGNATURE for " + idType.getSSPIDName());
					return;
				}

				idRef = listOfElements.getId();
				md5 = (byte[]) _productionConsumptionMD5Cache.get(idRef);

				if (md5 == null) { // We didn't calculate MD5, now it can be done
					md5 = calculateAndCacheListMD5(listOfElements, idType.getSSPIDName());
				}
			}

			if (md5 == null) {
				throw new RuntimeException("Error: Consumption|Production MD5 not calculated for " + idRef);
			}

			try {
				idType.setSSPIDMD5(md5);
				writeToSSPIdLogFile(idType);
			} catch (Exception e) {
				ExceptionLogger.logException(e);
				PlatformCorePlugin.getLogger(XMLBinConverter.class).error(e.getMessage(), e);
				throw new PASException(e.getLocalizedMessage(), e);
			}

		} else {
			throw new PASException("Unable to handle : " + idType.getSSPIDAlgorithm().getValue());
		}
	}

	/**
	 * Determine whether a document has already been converted to its binary form.
	 * 
	 * @param documentName
	 * @return <code>true</code> if the document has already been converted
	 *         <code>false</code> otherwise
	 */
	public boolean isConvertedToBin(String documentName) {
		// The check uses the instance-wide cache, so documents converted in earlier
		// convertToBinary calls also count.
		return XMLBinConverterHelper.isExistsInDocDescList(_documentDescriptionsCache, documentName);
	}

	/**
	 * Cache the md5 checksum for this document.
	 * 
	 * @param documentName
	 * @param checksum
	 */
	private void cacheMD5(String documentName, int chid, String fsst, byte[] checksum) {
		// _documentDescriptionsCache lives as long as the instance, while _documentDescriptions is
		// replaced on every convertToBinary call. A document converted in an earlier call is
		// therefore treated as converted and left out of a later call's result.
		XMLBinConverterHelper.addMD5InDocDescList(_documentDescriptionsCache, documentName, chid, fsst, checksum);
		XMLBinConverterHelper.addMD5InDocDescList(_documentDescriptions, documentName, chid, fsst, checksum);
	}

	/**
	 * Check the old md5 cache for the supplied document name.
	 * If the data is found in the cache, the existing bin files are moved
	 * from the backup folder to the bin folder.
	 * 
	 * @param doc          document to be converted
	 * @param documentName document name
	 * @return <code>true</code> if the data was found in the old md5 cache and
	 *         the bin files could be moved
	 *         <code>false</code> otherwise.
	 * @throws PASException
	 */
	private boolean useOldMD5Cache(SSPDocumentType doc, String documentName) throws PASException {
		DocumentDescription documentDescription = XMLBinConverterHelper
				.getDocDescFromDocDescList(GlobalMD5Cache.getInstance().getOldMD5Cache(), documentName);
		if (documentDescription != null) {
			String documentType = getDocumentType(doc);
			boolean isCopied = false;
			// Name-based document types have one bin file, named by the MD5 hex of the lowercased
			// document name, as in writeToBinFile.
			if (documentType.equals(ProjectServerProperties.PS_CONFIG_DOCUMENT_TYPE.trim())
					|| documentType.equals(DeviceManagerProperties.DM_ROOT_DOCUMENT_TYPE.trim())
					|| documentType.equals(DeviceContentMd5DocumentHelper.DOCUMENT_TYPE)) {
				// For project server config, root packet and dm document we only calculate the md5 from the document name.
				try {
					String fileName = MD5Calculator.toMD5HexStr(documentName.toLowerCase());
					isCopied = moveFileFromBackupToBin(fileName);
					if (!isCopied) {
						logDebugMessage("Unable to move " + fileName + " from backup to bin folder");
					}
				} catch (Exception e) {
					ExceptionLogger.logException(e);
					PlatformCorePlugin.getLogger(XMLBinConverter.class).error(e.getMessage(), e);
					throw new PASException("Failed to calculate MD5 for: " + documentName + "\n" + e.getLocalizedMessage(), e);
				}
			} else {
				// Every channel's bin file must be moved for reuse to count. The loop stops at the
				// first failure, and files already moved stay in the bin folder. A description
				// with no channels leaves isCopied false, so the document is converted again.
				for (DocumentDescriptionChId sspchid : documentDescription.getSspChids()) {
					String fileName = toHexString(sspchid.getSppIdMd5());
					isCopied = moveFileFromBackupToBin(fileName);
					if (!isCopied) {
						logDebugMessage("Unable to move " + fileName + " from backup to bin folder");
						break;
					}
				}
			}
			// Separate copies go into each list, so later changes to one list do not reach the
			// other or the global old cache.
			if (isCopied) {
				// add to document description list
				_documentDescriptionsCache.add(copy(documentDescription));
				// also add to document descriptions make sure that we do not use the same object we copy it into separate list
				_documentDescriptions.add(copy(documentDescription));
			}
			return isCopied;
		}
		logDebugMessage("Information not found in md5 cache.");
		return false;
	}

	private DocumentDescription copy(DocumentDescription docDesc) {
		DocumentDescription clone = PSFactory.eINSTANCE.createDocumentDescription();
		clone.setDocumentModel(docDesc.getDocumentModel());
		clone.setDocumentName(docDesc.getDocumentName());
		clone.setStorageType(docDesc.getStorageType());
		for (Iterator itr = docDesc.getSspChids().iterator(); itr.hasNext();) {
			DocumentDescriptionChId chId = (DocumentDescriptionChId) itr.next();
			DocumentDescriptionChId cloneChId = PSFactory.eINSTANCE.createDocumentDescriptionChId();
			cloneChId.setChannelId(chId.getChannelId());
			cloneChId.setFsst(chId.getFsst());
			cloneChId.setProjectServerReferenceAlgorithm(chId.getProjectServerReferenceAlgorithm());
			cloneChId.setSppIdMd5(chId.getSppIdMd5());
			clone.getSspChids().add(cloneChId);
		}
		return clone;
	}

	private boolean moveFileFromBackupToBin(String fileName) {
		File fromFile = new File(getFilePathFromBackupFolder(fileName));
		File toFile = new File(_binaryFilesLocation, fileName);
		// renameTo reports failure by returning false rather than by throwing, so the caller
		// decides whether to rebuild.
		return fromFile.renameTo(toFile);
	}

	private String getFilePathFromBackupFolder(String fileName) {
		if (binBackupFolder == null) {
			// The backup folder is "bin_backup" in the active project. It is resolved once per
			// instance and then reused.
			binBackupFolder = PlatformLogicPlugin.getProjectManager().getActivePasProject().getFolder("bin_backup").getLocation().toOSString();
		}

		StringBuilder sb = new StringBuilder(binBackupFolder).append(File.separator).append(fileName);
		return sb.toString();
	}

	/**
	 * Remove all documents from the cache.
	 */
	private void clearMD5Cache() {
		_documentDescriptionsCache = new ArrayList<DocumentDescription>();
	}

	/**
	 * Get the md5 cache used while converting to bin.
	 * 
	 * @return
	 */
	public List<DocumentDescription> getMD5Cache() {
		return _documentDescriptionsCache;
	}

	/**
	 * This is to be invoked later if you need it. Otherwise caching will get
	 * cleared.
	 * Hack Important: This method doesn't work if we don't find MD5 for the
	 * document unless we call the toBinConverter.
	 * 
	 * @param docName
	 * @return
	 * @throws PASException
	 */
	public String getBinaryFileName(String docName) throws PASException {
		// This works only for documents converted or reused by this instance; otherwise it throws.
		byte[] md5 = XMLBinConverterHelper.getMD5FromDocDescList(_documentDescriptionsCache, docName);
		if (md5 == null) {
			throw new PASException("MD5 has not been calculated for " + docName);
		}
		return toHexString(md5);
	}

	public byte[] toMD5(byte[] fileContent) throws PASException {
		try {
			return MD5Calculator.toMD5(fileContent);
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			PlatformCorePlugin.getLogger(XMLBinConverter.class).error(e.getMessage(), e);
			throw new PASException("Failed to calculate MD5\n" + e.getLocalizedMessage(), e);
		}
	}

	public String toHexString(byte[] fileContent) throws PASException {
		String cachedMD5Entry;
		try {
			cachedMD5Entry = MD5Calculator.toHexString(fileContent).toUpperCase();
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			PlatformCorePlugin.getLogger(XMLBinConverter.class).error(e.getMessage(), e);
			throw new PASException("Failed to convert to hex\n" + e.getLocalizedMessage(),
					e);
		}
		return cachedMD5Entry;
	}

	/**
	 * Call the OFI converter who returns bin as byte[]. Then generate md5 from the
	 * byte[] and create the bin file.
	 * Also caches the md5 data of the just converted document.
	 * 
	 * @param doc
	 * @param converter used to convert xml document to bin document
	 * @throws PASException
	 */

	@SuppressWarnings("unchecked")
	public void toBinUsingOFIConverter(SSPDocumentType doc, IXMLToBinConverter converter) throws PASException {
		byte[] fileContent = null;
		String docName;
		int chid = 0;
		String fsst = "";
		String documentTypeSSPName = doc.getDocumentHeader().getDocumentType().getSSPIDName();

		// Create XML file
		String xmlFileNameWithLocation = writeToXmlFile(doc, _binaryFilesLocation);
		if (_buildSystemCallback != null && _buildSystemCallback.isBuildCancelled() == true) {
			return;
		}

		docName = getDocUniqueName(doc);

		// On a non clean build the existing bin files of unchanged documents are reused.
		if (!BuildManager._cleanBuild && !documentTypeSSPName.equals(DeviceContentMd5DocumentHelper.DOCUMENT_TYPE)) {
			if (!XmlCompareUtils.hasFileChanged(xmlFileNameWithLocation)) {
				logTraceMessage(
						xmlFileNameWithLocation + "  has not changed, will use its existing bin file(s).");
				// Use the old md5 cache to add the file to the library and continue
				if (useOldMD5Cache(doc, docName)) {
					if (_buildSystemCallback != null) {
						_buildSystemCallback.updateNumDocsConverted(1);
					}
					return;
				}
				logDebugMessage("Unable to use loaded md5 cache, bin file(s) will be recreated.");
			} else {
				logTraceMessage(xmlFileNameWithLocation + "  has changed, bin file(s) will be recreated.");
			}
		}

		// Find out the target package name
		String targetPkgName = getXMLModelPackageName(documentTypeSSPName,
				doc.getDocumentHeader().getDocumentVersion());

		logTraceMessage("  Converting: " + docName);

		List converterNames = XMLBinConverterHelper.getConverterNames(docName, _documentConverterMaps);
		if (converterNames == null) {
			throw new PASException("No converter entry found for document - " + docName
					+ " - in supplied converter map.");
		}

		for (Iterator i = converterNames.iterator(); i.hasNext();) {
			if (_buildSystemCallback != null && _buildSystemCallback.isBuildCancelled() == true) {
				return;
			}
			Converter converterObj = (Converter) i.next();

			String converterClassName = converterObj.getConverterName();
			chid = converterObj.getChid();
			fsst = converterObj.getFsst();

			// When only XML is built, each channel is cached with 8 zero bytes as its MD5 and no
			// bin file is written. The placeholder lets isConvertedToBin and setMD5InRefDoc
			// succeed for documents that refer to this one.
			if (!_outputBIN) { // Required for MD5 updates to work
				byte[] dummymd5 = new byte[8];
				cacheMD5(docName, chid, fsst, dummymd5);
			} else {
				// A blank converter name falls back to the dummy converter instead of failing.
				if ((converterClassName == null) || converterClassName.trim().equals("")) {
					logDebugMessage("  WARN: Using dummy converter for : " + documentTypeSSPName);
					converterClassName = "renretra.xml2bin_base.XML2BIN_DUMMY";
				}

				logTraceMessage("  Passing XML file to OFI Converter: " + xmlFileNameWithLocation);

				fileContent = converter.convert(converterClassName, doc, targetPkgName, fsst);
				if (_buildSystemCallback != null && _buildSystemCallback.isBuildCancelled() == true) {
					return;
				}

				// A null result from the converter stops the build, since no MD5 or file name can
				// be derived from it.
				if (fileContent == null) {
					throw new PASException("OFI Converter: " + converterClassName
							+ " returned null for document: " + docName);
				}

				// Generate md5 for the byte[] returned by OFI converter
				byte[] md5ofRawContent = toMD5(fileContent);
				cacheMD5(docName, chid, fsst, md5ofRawContent);

				// Each converter entry is one channel and yields one bin file, named by the
				// uppercase MD5 hex of its content.
				String fileName = toHexString(md5ofRawContent);
				if (_buildSystemCallback != null && _buildSystemCallback.isBuildCancelled() == true) {
					return;
				}

				// create bin file
				writeToBinFile(doc, fileContent, fileName, chid, fsst, converter);
			}
		} // End of for

		logTraceMessage("  Successfully converted: " + documentTypeSSPName);

		if (_buildSystemCallback != null) {
			_buildSystemCallback.updateNumDocsConverted(1);
		}
	}

	/**
	 * Marshal the SSPDocument object passed as an argument to a String.
	 * 
	 * @param document
	 * @param packageName
	 * @return
	 * @throws PASException
	 */
	public String toXMLStr(SSPDocumentType document, String packageName) throws PASException {
		JAXBElement<SSPDocumentType> jaxbElement = _dmProjectRootFactory.createDocument(document);
		String output = "";

		try {
			JAXBContext jaxbContext = JAXBContextCache.getInstance().getJAXBContext(packageName);
			// Marshallers are created and used while holding the shared context from
			// JAXBContextCache, so threads using the same package take turns.
			synchronized (jaxbContext) {
				Marshaller jaxbMarshaller = jaxbContext.createMarshaller();
				jaxbMarshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);

				ByteArrayOutputStream os = new ByteArrayOutputStream();
				jaxbMarshaller.marshal(jaxbElement, os);
				// The marshaller writes UTF-8 by default, so the bytes are decoded as UTF-8.
				output = os.toString("UTF-8");
			}
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			PlatformCorePlugin.getLogger(XMLBinConverter.class).error(e.getMessage(), e);
			throw new PASException("Document to XML string conversion failed.\n"
					+ e.getLocalizedMessage(), e);
		}

		return output;
	}

	/**
	 * Writes a sspdocument object to an xml file in the supplied location.
	 * 
	 * @param doc
	 * @param location
	 * @throws PASException
	 */
	private String writeToXmlFile(SSPDocumentType doc, File location) throws PASException {

		String documentName = getDocUniqueName(doc);

		// Find out the target package name
		String targetPkgName = getXMLModelPackageName(
				doc.getDocumentHeader().getDocumentType().getSSPIDName(),
				doc.getDocumentHeader().getDocumentVersion());

		String xmlFileName = null;
		String xmlReadableFileName = null;
		try {
			String md5FilePart = MD5Calculator.toMD5HexStr(documentName).toLowerCase();
			xmlFileName = md5FilePart + XML_FILE_EXTENSION;

			//Readble filename
			xmlReadableFileName = md5FilePart + " " + documentName.replaceAll(":", ".") + ".nam";
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			PlatformCorePlugin.getLogger(XMLBinConverter.class).error(e.getMessage(), e);
			throw new PASException(e.getLocalizedMessage(), e);
		}

		logTraceMessage("Creating xml file: " + xmlFileName);

		writeOneLineInLog(" ----- ");
		writeOneLineInLog(xmlFileName + "  |  " + documentName);
		writeOneLineInLog(" ----- ");

		// no need to concat string because File constructor can extract name and path from the string and concat
		File xmlDocumentToCreate = new File(location, xmlFileName);
		if (xmlDocumentToCreate.exists()) {
			// we try to delete. If we can't, then throw PASException
			if (!xmlDocumentToCreate.delete()) {
				throw new PASException("Failed to delete existing file:" + xmlFileName);
			}
		}

		// create new file
		try {
			if (!xmlDocumentToCreate.createNewFile()) {
				throw new PASException("Unable to create file:" + xmlFileName);
			}
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			PlatformCorePlugin.getLogger(XMLBinConverter.class).error(e.getMessage(), e);
			throw new PASException("Unable to create file:" + xmlFileName + "\n"
					+ e.getLocalizedMessage(), e);
		}

		createReadableFile(location, xmlReadableFileName);

		BufferedOutputStream os = null;
		JAXBElement<SSPDocumentType> jaxbElement = _dmProjectRootFactory.createDocument(doc);
		try {
			os = new BufferedOutputStream(new FileOutputStream(xmlDocumentToCreate));
			JAXBContext jaxbContext = JAXBContextCache.getInstance().getJAXBContext(targetPkgName);
			synchronized (jaxbContext) // synchronized as two threads could access parallel
			{
				Marshaller jaxbMarshaller = jaxbContext.createMarshaller();
				jaxbMarshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);

				String xsdLocation = getSchema(doc);

				if (xsdLocation != null && xsdLocation.trim().length() > 0) {
					jaxbMarshaller.setProperty(JAXB_PROPERTY_NO_NAME_SPACE, xsdLocation);
				}
				jaxbMarshaller.marshal(jaxbElement, os);
			}
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			PlatformCorePlugin.getLogger(XMLBinConverter.class).error(e.getMessage(), e);
			throw new PASException("Document to XML file conversion failed.\n"
					+ e.getLocalizedMessage(), e);
		} finally {

			try {
				os.flush();
				os.close();
			} catch (IOException e) {
				ExceptionLogger.logException(e);
				PlatformCorePlugin.getLogger(XMLBinConverter.class).error(e.getMessage(), e);
				throw new PASException(
						"Failed to close output file:" + xmlFileName + "\n" + e.getLocalizedMessage(), e);
			}
		}
		return xmlDocumentToCreate.getAbsolutePath();
	}

	private void createReadableFile(File location, String xmlReadableFileName) throws PASException {
		logTraceMessage("Creating name readable file: " + xmlReadableFileName);

		// no need to concat string because File constructor can extract name and path
		// from the string and concat
		File txtFileToCreate = new File(location, xmlReadableFileName);
		// The marker is created only if it is missing; an existing one is kept as is.
		if (txtFileToCreate.exists() == false) {
			// create new file
			try {
				if (!txtFileToCreate.createNewFile()) {
					throw new PASException("Unable to create file:" + xmlReadableFileName);
				}
			} catch (Exception e) {
				ExceptionLogger.logException(e);
				PlatformCorePlugin.getLogger(XMLBinConverter.class).error(e.getMessage(), e);
				throw new PASException("Unable to create file:" + xmlReadableFileName + "\n"
						+ e.getLocalizedMessage(), e);
			}
		}
	}

	/**
	 * Writes each of the sspdocuments supplied in the list to its own xml file
	 * located in the directory specified in the outputlocation parameter.
	 * 
	 * @param documents
	 * @param outputLocation
	 * @param deleteFirst    if <code>true</code> the xml files in an existing
	 *                       outputlocation directory will be deleted first
	 *                       if <code>false</code> the existing files will
	 *                       not be deleted but the files will be overwritten
	 * @throws PASException
	 */
	public void writeToXmlFiles(List<SSPDocumentType> documents, String outputLocation,
								boolean deleteFirst) throws PASException {

		if (documents == null) {
			throw new IllegalArgumentException("documentTypes is null");
		}

		if (outputLocation == null) {
			throw new IllegalArgumentException("Output location is invalid");
		}

		if ((outputLocation != null) && (!outputLocation.endsWith(File.separator))) {
			outputLocation += File.separator;
		}

		File outputDir = new File(outputLocation);

		// If the directory doesn't exist create it
		if (!outputDir.exists()) {
			if (!outputDir.mkdirs()) {
				// deleteFirst has an effect only when the directory already existed; a new
				// directory is empty anyway.
				throw new PASException("Unable to create: " + outputLocation);
			}
		} else if (deleteFirst) // If the user has indicated to delete the directory's contents, delete them
		{
			XMLBinConverterHelper.deleteFiles(outputLocation, "xml");
		}

		for (SSPDocumentType doc : documents) {
			writeToXmlFile(doc, outputDir);
		}
	}

	/**
	 * Writes each of the sspdocuments supplied in the list to its own xml file
	 * located in the directory specified in the outputlocation parameter.
	 * Existing xml files are deleted first.
	 * 
	 * @param documents
	 * @param outputLocation
	 * @throws PASException
	 */
	public void writeToXmlFiles(List<SSPDocumentType> documents, String outputLocation) throws PASException {
		writeToXmlFiles(documents, outputLocation, true);
	}

	/**
	 * Returns the Java package name for generated objects from the supplied schema.
	 * The returned String will contain the full Java package qualified name.
	 * An exception will be thrown if no package name is found for the supplied
	 * document.
	 * 
	 * @param documentType
	 * @param schemaVersion
	 * @return
	 * @throws PASException
	 */
	public String getXMLModelPackageName(String documentType, String schemaVersion) throws PASException {

		// The CRC config document uses a fixed package and does not go through the DDF service.
		if (documentType.equals(PAS_CRC_DOCUMENT_TYPE)) {
			return PAS_CRC_MODEL_PACKAGE;
		} else {
			schemaVersion = getDocumentVersionForDDF(schemaVersion);

			IDDFService dds = (IDDFService) PASServicePlugin
					.getPASService(IDDFService.class.getName());
			String targetPkgName = dds.getConverterPackage(documentType, schemaVersion);
			if ((targetPkgName != null) && (!targetPkgName.trim().equals(""))) {
				// The package has been retrieved with no errors
				// and is not null and is not empty string
				// so use it.
				return targetPkgName;
			} else {
				// No package found for this document throw an exception
				throw new PASException("Model package not found  for:" + documentType);
			}
		}
	}

	private String getSchema(SSPDocumentType doc) throws PASException {

		String documentType = getDocumentType(doc);
		if (documentType.equals(PAS_CRC_DOCUMENT_TYPE)) {
			return PAS_CRC_SCHEMA;
		} else {

			String schemaVersion = doc.getDocumentHeader().getDocumentVersion();

			schemaVersion = getDocumentVersionForDDF(schemaVersion);

			IDDFService dds = (IDDFService) PASServicePlugin
					.getPASService(IDDFService.class.getName());
			String xsdLocation = dds.getDocumentSchema(documentType, schemaVersion);

			// A missing schema only prints a warning; writeToXmlFile then leaves out the schema
			// location property.
			if ((xsdLocation == null) || (xsdLocation.trim().equals(""))) {
				// No schema found for this document
				System.err.println("WARN: XML schema not found  for:" + documentType);
			}

			return xsdLocation;
		}
	}

	private String getDocumentVersionForDDF(String version) {

		// Only major and minor are passed to the DDF service. For example, "2.1.7" becomes "2.1",
		// and "3" stays "3". A null version throws NullPointerException.
		String[] verParts = version.split("\\.");
		if (verParts.length > 1) {
			return verParts[0] + "." + verParts[1];
		}

		return verParts[0];
	}

	/**
	 * Validates the specified SSPDocument object, using the supplied schema.
	 * If the schema validation fails an exception will be thrown during the
	 * unmarshalling of the xml produced from the document object.
	 * 
	 * @param doc
	 * @param schemaLocation - the path of the schema file
	 * @throws PASException
	 */
	public void validateDocument(SSPDocumentType doc, String schemaLocation) throws PASException {

		// Find out the target package name
		String targetPkgName = getXMLModelPackageName(
				doc.getDocumentHeader().getDocumentType().getSSPIDName(),
				doc.getDocumentHeader().getDocumentVersion());

		try {
			JAXBContext jaxbContext = JAXBContextCache.getInstance().getJAXBContext(targetPkgName);
			synchronized (jaxbContext) {
				Unmarshaller jaxbUnmarshaller = jaxbContext.createUnmarshaller();

				SchemaFactory sf = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI);
				Schema schema = sf.newSchema(new File(schemaLocation));

				// Schema errors surface only when the written file is read back, as JAXBException.
				jaxbUnmarshaller.setSchema(schema); // This is the essential: validate at unmarshalling time

				// Validation needs _binaryFilesLocation, so convertToBinary must have run first.
				// writeToXmlFile locks the same JAXBContext again; Java monitors are reentrant, so
				// the same thread does not block itself.
				String xmlPath = writeToXmlFile(doc, _binaryFilesLocation);
				jaxbUnmarshaller.unmarshal(new File(xmlPath));
			}
		} catch (JAXBException je) {
			ExceptionLogger.logException(je);
			getLogger().error(je.getLocalizedMessage(), je);
			throw new PASException(je.getLocalizedMessage(), je);
		} catch (SAXException se) {
			ExceptionLogger.logException(se);
			getLogger().error(se.getLocalizedMessage(), se);
			throw new PASException(se.getLocalizedMessage(), se);
		}
	}

	private void logDebugMessage(String message) {
		if (getLogger().isDebugEnabled()) {
			getLogger().debug(message);
		}
	}

	private void logTraceMessage(String message) {
		if (getLogger().isTraceEnabled()) {
			getLogger().trace(message);
		}
	}
}
