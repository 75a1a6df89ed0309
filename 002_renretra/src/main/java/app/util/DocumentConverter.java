/*
 * Converts one XML document into a byte array for a given target device, channel and fsst value.
 * generate2 first reads the document's schema location to find its SchemaDefinition. It then picks
 * one of six factories from the target, channel and fsst combination, and from that factory, or
 * from a direct constructor, picks the serializer for the document type. The XML is read both as
 * raw text and as a JAXB object through loadDocument, and both go to the serializer. Some document
 * types also get a dataflow serializer whose output is marshalled to a side XML file. With trace
 * output on, the file-based and in-memory results are compared by CRC32.
 */
package app.util;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintStream;
import java.io.RandomAccessFile;
import java.util.zip.CRC32;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.JAXBIntrospector;
import javax.xml.bind.Unmarshaller;

import org.apache.log4j.Logger;

import renretra.IXML2BIN_DATAFLOW;
import renretra.XML2BIN_Broker;
import renretra.XML2BinaryFactory;
import renretra.XML2BinaryFactoryProviderImpl;
import renretra.XML2Binary;
import renretra.jaxb.XmlMarshaller;
import renretra.xml2bin_base.DocumentVersionReader;
import renretra.xml2bin_base.XML2BIN_DUMMY;
import renretra.xml2bin_generic.XML2BIN_DB_CONFIG;
import renretra.xml2bin_generic.XML2BIN_EB_CONFIG;

import schemaregistry.FsstEnum;

/**
 * <p>
 * 		Class to handle conversions of XML-files to binary.
 * </p>
 *
 */
@SuppressWarnings("unchecked")
public class DocumentConverter {

	private static final Logger log = Logger.getLogger(DocumentConverter.class);

	/**
	 * Returns null in three cases: the target, channel and fsst combination has no factory; the
	 * document type has no case; or a COM_DataBroker or COM_EventBroker document has a target
	 * other than x86_PC or PPC. Any exception from reading, unmarshalling, converting or the CRC
	 * checks reaches the caller.
	 */
	@SuppressWarnings("rawtypes")
	public static byte[] generate2(String xmlFile, TargetDevice target, ChannelEnum channel, FsstEnum fsst, boolean btraceoutput)
			throws Exception 
	{

		// Stays null unless a serializer is found and its conversion returns something.
		byte[] bytes = null;
		
		//Build correct target/document factory
		XML2BinaryFactoryProviderImpl provider = new XML2BinaryFactoryProviderImpl();
		XML2Binary binSerializer = null;
		IXML2BIN_DATAFLOW dataflowSerializer = null;

		//Detect the document type
		SchemaDefinition docType = detectDocType(xmlFile); 

		// Assigned in each factory branch below; the final else returns, so the switch always sees
		// an assigned factory.
		XML2BinaryFactory factory;
		
			// x86_PC and ARM share the Lit4 factories and PPC uses the Big4 ones. Channel B is
			// paired only with fs, so for example (ARM, B, st) or (PPC, B, st) falls through to
			// the final else.
			if ((target==TargetDevice.x86_PC || target==TargetDevice.ARM) && (channel == ChannelEnum.A) && (fsst==FsstEnum.st)) 
			{	

				factory = provider.createLit4ASTXml2Binary();

			}
			else if ((target==TargetDevice.x86_PC || target==TargetDevice.ARM) && (channel == ChannelEnum.A)&& (fsst==FsstEnum.fs))
			{
				factory = provider.createLit4AFSXml2Binary(); 
			}
			else if ((target==TargetDevice.x86_PC || target==TargetDevice.ARM) && (channel == ChannelEnum.B)&&(fsst==FsstEnum.fs)) 
			{
				factory = provider.createLit4BFSXml2Binary(); 
			} 
			else if ((target==TargetDevice.PPC) && (channel == ChannelEnum.A)&& (fsst==FsstEnum.st)) 
			{
				factory = provider.createBig4ASTXml2Binary();
			} 
			else if ((target==TargetDevice.PPC) && (channel == ChannelEnum.A)&&(fsst==FsstEnum.fs)) 
			{
				factory = provider.createBig4AFSXml2Binary(); 
			}
			else if ((target==TargetDevice.PPC) && (channel == ChannelEnum.B)&&(fsst==FsstEnum.fs)) 
			{
				factory = provider.createBig4BFSXml2Binary(); 
			} 			
			else 
			{
				// detectDocType has already run, so a document with an unknown schema ends the JVM
				// before this check can log anything.
				log.error("generate(String, DocumentTypeEnum, TargetDeviceEnum, ChannelEnum, FSSTEnum, boolean) - unknown target or channel or fsst"+target+channel+fsst,null);
				return null;
			}


			// Each case fills binSerializer. NM_CONFIG_SNET, RIO_GENERIC_CONFIG,
			// RIO_DPSLAVE_CONFIG, RIO_DPS_FS_CONFIG, RPL_DATAINTERFACE, RIO_ETHIP_CONFIG,
			// RIO_SIO_CONFIG and RIO_PNIODEVICE_CONFIG also fill dataflowSerializer, which later
			// triggers the extra dataflow output.
			switch (docType) {
			case POU_CODE:  
				binSerializer = factory.createPouCodeSerializer(btraceoutput);
				break;
				
			case POU_DATA:  
				binSerializer = factory.createPouDataSerializer(btraceoutput);
				break;
				
			case IT:  
				binSerializer = factory.createItSerializer(btraceoutput);
				break;
				
			case TCT:  
				binSerializer = factory.createTctSerializer(btraceoutput);
				break;			
				
			case VC:  
				binSerializer = factory.createVcSerializer(btraceoutput);
				break;
				
			// Built directly rather than through the factory, so the chosen factory has no effect
			// on this type.
			case DUMMY:
				//Nothing to do here
				binSerializer = new XML2BIN_DUMMY();
				break;
				
			case DM_PROJECT_ROOT:
				binSerializer = factory.createDmProjectRootSerializer(btraceoutput);
				break;
				
			case DM_CONFIG:
				binSerializer = factory.createDmConfigSerializer(btraceoutput);
				break;
				
			case RPL_CONFIG:
				binSerializer = factory.createRplConfigSerializer(btraceoutput);
				break;
				
			case GPL_CONFIG:
				binSerializer = factory.createGplConfigSerializer(btraceoutput);
				break;			
				
			case GPL_CONFIG_CRC:
				binSerializer = factory.createGplConfigCrcSerializer(btraceoutput);
				break;
				
			case PS_CONFIG:	
				 binSerializer = factory.createPsConfigSerializer(btraceoutput);
				 break;
				
			case PS_DDL:
				 binSerializer = factory.createPsDdlSerializer(btraceoutput);
				 break;			
				
			case DA_CONFIG_COMMON:
				binSerializer = factory.createDaConfigCommonSerializer(btraceoutput);
				break;
				
			case COM_CONFIG_DB:			
				 binSerializer = factory.createComConfigDbSerializer(btraceoutput);
				 break;
				
			case COM_DataBroker:
				// Also built directly rather than through the factory. x86_PC gets first argument
				// 1 and PPC gets 0, while the remaining arguments are fixed at 4, 1 and "st"
				// whatever channel and fsst were passed. For ARM the default branch leaves
				// binSerializer null, so generate2 returns null without reading the file.
				switch (target) {
				case x86_PC:
					binSerializer = new XML2BIN_DB_CONFIG( 1, 4, 1, "st");
					break;
				case PPC:
					binSerializer = new XML2BIN_DB_CONFIG( 0, 4, 1, "st");
					break;
				case Coldfire:
					if (log.isDebugEnabled()){
						log.trace("generate(String, DocumentTypeEnum, TargetDeviceEnum, ChannelEnum, FSSTEnum, boolean) - Coldfire unsupported yet");
					}
					break;

				default:
					if (log.isDebugEnabled()){
						log.trace("generate(String, DocumentTypeEnum, TargetDeviceEnum, ChannelEnum, FSSTEnum, boolean) - unsupported target");
					}
					break;
				}				
				
				break;
				
			case NM_CONFIG_SNET:
				 binSerializer = factory.createNmConfigSnetSerializer(btraceoutput);
				 dataflowSerializer = factory.createNmConfigSnetDataflow(); 
				 break;
				 
			case RIO_MBUS_DIAG:
				binSerializer = factory.createRioMbusDiagSerializer(btraceoutput);
				break;	
				
			case RIO_GENERIC_CONFIG:
				binSerializer = factory.createRioGenericConfigSerializer(btraceoutput);
				dataflowSerializer = factory.createRioGenericConfigDataflow();
				break;				 				
				
			case RIO_CONFIG_MBUS_ADRESS:
				binSerializer = factory.createRioConfigMbusAddressSerializer(btraceoutput);
				break;

			case RIO_CONFIG_MBUS_PARAMETER:
				binSerializer = factory.createRioConfigMbusParameterSerializer(btraceoutput);
				break;		
				
			case RIO_CONFIG_MBUS_ST:
				binSerializer = factory.createRioConfigMbusStSerializer(btraceoutput);
				break;

			case RIO_CONFIG_MBUS_FS:
				binSerializer = factory.createRioConfigMbusFsSerializer(btraceoutput);
				break;		
				
			case RIO_MBTCP_CONFIG:
				binSerializer = factory.createRioMbTcpConfigSerializer(btraceoutput);
				break;	
				
			case RIO_DPSLAVE_CONFIG:
				 binSerializer = factory.createRioDpSlaveConfigSerializer(btraceoutput);
				 dataflowSerializer = factory.createRioDpSlaveDataflow(btraceoutput); 
				 break;
				 
			case RIO_DPS_FS_CONFIG:
				 binSerializer = factory.createRioDpsFsConfigSerializer(btraceoutput);
				 dataflowSerializer = factory.createRioDpsFsDataflow(btraceoutput); 
				 break;				 

				
			case COM_CONFIG_EB:
				binSerializer = factory.createComConfigEbSerializer(btraceoutput);
				break;				
				 
			case DRT_CONFIG:
				binSerializer = factory.createDrtConfigSerializer(btraceoutput);
				break;				
				
			case DRT_HRN:
				binSerializer = factory.createDrtHrnSerializer(btraceoutput);
				break;	
				
			case DRT_DATA:
				binSerializer = factory.createDrtDataSerializer(btraceoutput);
				break;		
				
			case DSV_CONFIG:
				binSerializer = factory.createDsvConfigSerializer(btraceoutput);
				break;				
				
			case DSV_TABLE_DRT:
				binSerializer = factory.createDsvTableDrtSerializer(btraceoutput);
				break;				
				
			case DSV_EVENTLOG_ASSIGN:
				binSerializer = factory.createDsvEventLogAssignSerializer(btraceoutput);
				break;		
				
			case DSV_MESSAGE_ASSIGN:
				binSerializer = factory.createDsvMessageAssignSerializer(btraceoutput);
				break;					
				
			case DSV_ACTION_PACK:
				binSerializer = factory.createDsvActionPackSerializer(btraceoutput);
				break;	
				
			case DSV_PRIORITY_LIST:
				binSerializer = factory.createDsvPriorityListSerializer(btraceoutput);
				break;				
				
			case DSV_SCOPE_LIST:
				binSerializer = factory.createDsvScopeListSerializer(btraceoutput);
				break;		
				
			case DSV_RESPONSIBILITY_LIST:
				binSerializer = factory.createDsvResponsibilityListSerializer(btraceoutput);
				break;			
				
			case DSV_LOCATION:
				binSerializer = factory.createDsvLocationSerializer(btraceoutput);
				break;					
				
			case DSV_CODE_MAPPING:
				binSerializer = factory.createDsvCodeMappingSerializer(btraceoutput);
				break;	
				
			case DSV_PARAMETER_MAPPING:
				binSerializer = factory.createDsvParameterMappingSerializer(btraceoutput);
				break;	
				
			case DSV_TEXT:
				binSerializer = factory.createDsvTextSerializer(btraceoutput);
				break;												
				
			case COM_EventBroker:
				// Same target rule as COM_DataBroker, but built with XML2BIN_EB_CONFIG; ARM again
				// leaves binSerializer null.
				switch (target) {
				case x86_PC:
					binSerializer = new XML2BIN_EB_CONFIG( 1, 4, 1, "st");
					break;
				case PPC:
					binSerializer = new XML2BIN_EB_CONFIG( 0, 4, 1, "st");
					break;

				case Coldfire:
					if (log.isDebugEnabled()){
						log.trace("generate(String, DocumentTypeEnum, TargetDeviceEnum, ChannelEnum, FSSTEnum, boolean) - Coldfire unsupported yet");
					}
					break;
				default:
					if (log.isDebugEnabled()){
						log.trace("generate(String, DocumentTypeEnum, TargetDeviceEnum, ChannelEnum, FSSTEnum, boolean) - unsupported target");
					}
					
					break;
				}					 
				break;
				
			case LNS_VAR_ACCESS_TREE:
				binSerializer = factory.createLnsVarAccessTreeSerializer(btraceoutput);
			  	break;
			  	
			case OPC_CONFIG:
				binSerializer = factory.createOpcConfigSerializer(btraceoutput);
			  	break;		
			  	
			case OPC_BASE:
				binSerializer = factory.createOpcBaseSerializer(btraceoutput);
			  	break;
			  	
			case OPC_GNS:
				binSerializer = factory.createOpcGnsSerializer(btraceoutput);
			  	break;		
				
			case OPC_UA_CONFIG:
				binSerializer = factory.createOpcUaConfigSerializer(btraceoutput);
			  	break;
		
			case OPC_UA_BASE:
				binSerializer = factory.createOpcUaBaseSerializer(btraceoutput);
			  	break;

			case RPL_DATAINTERFACE:
				binSerializer = factory.createRplDataInterfaceSerializer(btraceoutput);
				dataflowSerializer = factory.createRplDataInterfaceDataflow();
				break;

			case FIRMWARE_IMAGE:
				binSerializer = factory.createFirmwareImageSerializer(btraceoutput);
				break;

			case FIRMWARE_HEADER:
				binSerializer = factory.createFirmwareHeaderSerializer(btraceoutput);
				break;

			case DM_PROJECT_LICENCE:
				binSerializer = factory.createDmProjectLicenceSerializer(btraceoutput);
				break;

			case RIO_ETHIP_CONFIG:
				binSerializer = factory.createRioEthIpConfigSerializer(btraceoutput);
				dataflowSerializer = factory.createRioEthIpDataflow();
				break;

			case RIO_SIO_CONFIG:
				binSerializer = factory.createRioSioConfigSerializer(btraceoutput);
				dataflowSerializer = factory.createRioSioDataflow();
				break;

			case RIO_PNIODEVICE_CONFIG:
				binSerializer = factory.createRioPnioDeviceConfigSerializer(btraceoutput);
				dataflowSerializer = factory.createRioPnioDeviceDataflow();
				break;

			case DM_PROJECT_ROOT_EXTEND:
				binSerializer = factory.createDmProjectRootExtendSerializer(btraceoutput);
				break;

			// Any SchemaDefinition value without its own case returns null here, before the XML
			// file is read.
			default:
				if (log.isDebugEnabled()){
					log.trace("generate(String, TargetDeviceEnum, ChannelEnum, FSSTEnum, boolean) - unsupported document type !!");
				}
				return null;
			  	
			} //End switch
		
		//Compile Data
		if (binSerializer != null) {
			// The file is read twice, once as raw text for the buffer and once through JAXB for
			// doc. Both results go to convertContent.
			try {
				//Read the XML-file into a buffer
				String xmlFileContentBuffer = XML2BIN_Broker.generateBuffer(xmlFile);
				//get JAXB document		
				SSPDocumentType doc = loadDocument(xmlFile, docType);

				// doc is null when loadDocument hit a JAXB error or the root element is not an
				// SSPDocumentType, and it is passed to convertContent as given.
				bytes = binSerializer.convertContent(doc, xmlFileContentBuffer);

				//In addition to the binary conversion the dataflow has to be generated
				if (dataflowSerializer != null) {
					// Builds the dataflow from the in-memory doc and buffer, writes it to a
					// -DATAFLOW- side file and returns it as an XML string. A null string means
					// writing or marshalling failed, and it is turned into an exception.
					String contentXml = getDataflowContentXml(xmlFile, doc, xmlFileContentBuffer, target, channel, fsst, dataflowSerializer, btraceoutput);
					if (contentXml == null) {
						throw new Exception("Dataflow XML could not be generated for " + xmlFile);
					}
					
					// With trace output on, the dataflow is built a second time from the file path
					// alone, and both XML strings must have equal CRC32 values. The second build
					// writes to the same side-file path and replaces the first file.
					if(btraceoutput==true) {
						String fileXml = getDataflowFileXml(xmlFile, target, channel, fsst, dataflowSerializer, btraceoutput);
						if (fileXml == null) {
							throw new Exception("Dataflow XML could not be generated for " + xmlFile);
						}
						// Both strings are encoded with the platform default charset, so the
						// checksums compare like with like.
						byte b1[] = contentXml.getBytes();
						byte b2[] = fileXml.getBytes();
						verifyCrc(b1, b2);
					}
				}
				
			} catch (IOException e) {
				// IOException is printed and then passed on to the caller, like other exceptions.
				e.printStackTrace();
				throw e;
			}

			// Trace mode also converts from the file path alone and compares the result with the
			// content-path bytes. This runs outside the try, so an IOException from convertFile is
			// not printed before it propagates.
			if(btraceoutput==true) {
				byte[] byteFile = binSerializer.convertFile(xmlFile);
				verifyCrc(bytes, byteFile);
			}

		}

		// These are the content-path bytes; trace mode only checks them and never replaces them.
		return bytes;
	}
		

	/**
	 * Compares only the CRC32 values of the two arrays, so arrays of different content that share
	 * a checksum still pass. CRC32.update throws NullPointerException if either array is null.
	 */
	private static void verifyCrc(byte[] byteApi, byte[] byteFile) throws Exception {
		// Now check that both byte arrays result in same crc
		CRC32 file_crc = new CRC32();
		CRC32 api_crc = new CRC32();

		file_crc.update(byteFile);
		api_crc.update(byteApi);
		if (!(file_crc.getValue() == api_crc.getValue())) {
			throw new Exception("Converting by File and by PAS API results in different byte array outputs!");
		}
	}

		
		/**
		 * Picks the JAXB package from the schema definition, switches to a versioned package when
		 * the document carries a non-zero version, then unmarshals the whole file.
		 */
		public static SSPDocumentType loadDocument(String file, SchemaDefinition schemaDefinition) {
			SSPDocumentType doc = null;
			Unmarshaller u = null;

			try {
				// Long.valueOf throws NumberFormatException when getSchemaName does not return a
				// number; only JAXBException is caught below, so that exception reaches the
				// caller.
				long version = Long.valueOf(new DocumentVersionReader(file).getSchemaName());
				String jaxbPackageName = schemaDefinition.getSchemaPackage().getName();
				if (version != 0) {
					// a version is given, switch to the versioned
					// JAXB package
					String[] splitName = jaxbPackageName.split("com.dravera.ssp.xmlmodel");
					// Example: package "com.dravera.ssp.xmlmodel.core.basicdoctypes" with version
					// 3 splits into "" and ".core.basicdoctypes" and becomes
					// "com.dravera.ssp.xmlmodel.v3.core.basicdoctypes". The package name must
					// contain the prefix followed by more text, or splitName[1] is out of range.
					jaxbPackageName = "com.dravera.ssp.xmlmodel" + ".v" + version + splitName[1];
				}
				JAXBContext context = JAXBContext.newInstance(jaxbPackageName);

				u = context.createUnmarshaller();
				Object obj = u.unmarshal(new File(file));
				// Unwraps a JAXBElement root to its value; any other object is returned as is.
				Object actualObj = JAXBIntrospector.getValue(obj);
				if (!(actualObj instanceof SSPDocumentType))
					return null;
				doc = (SSPDocumentType) actualObj;
			} catch (JAXBException e) {
				// The error is printed and doc stays null, so the caller gets null rather than an
				// exception.
				e.printStackTrace();
			}

			return doc;
		}

		/**
		 * Builds the dataflow from the file path alone, with the same "DBConfig" argument as the
		 * content path, so the two results can be compared.
		 */
		private static String getDataflowFileXml(String xmlFile, TargetDevice target, ChannelEnum channel, FsstEnum fsst, IXML2BIN_DATAFLOW dataflowSerializer, boolean btraceoutput) {
			JAXBElement<?> jxElemFile = (JAXBElement<?>) dataflowSerializer.getDataFile(xmlFile, "DBConfig");
			String contentXml = writeDataflowXml(xmlFile, target, channel, fsst, jxElemFile, btraceoutput);
			return contentXml;
		}

		/**
		 * Builds the dataflow from the already parsed document and raw buffer, which is the path
		 * whose output generate2 always requires.
		 */
		private static String getDataflowContentXml(String xmlFile, SSPDocumentType doc, String xmlFileContentBuffer, TargetDevice target, ChannelEnum channel, FsstEnum fsst, IXML2BIN_DATAFLOW dataflowSerializer, boolean btraceoutput) {
			JAXBElement<?> jxelem = (JAXBElement<?>) dataflowSerializer.getDataContent(doc, xmlFileContentBuffer, "DBConfig");		
			String fileXml = writeDataflowXml(xmlFile, target, channel, fsst, jxelem, btraceoutput);
			return fileXml;
		}

		/**
		 * Marshals the element twice: once to the side file and once to a string, which is the
		 * return value. A file or JAXB error is printed and yields null, which generate2 turns
		 * into an exception.
		 */
		private static String writeDataflowXml(String xmlFile, TargetDevice target, ChannelEnum channel, FsstEnum fsst, JAXBElement<?> jaxbElement, boolean btraceoutput) {
			String result = null;
			String fileNamePathToXMLDoc2 = null;
			String fileNamePathToXMLDoc3 = null;
			PrintStream out = null;
			
			try {
					// Everything from the first dot of the file name is cut; directory names are
					// kept. Example: "/data/a.xml" becomes
					// "/data/a". Target, channel and fsst are then appended as their toString text
					// with no separator.
					File absXmlFile = new File(xmlFile).getAbsoluteFile();
					fileNamePathToXMLDoc2 = new File(absXmlFile.getParentFile(), absXmlFile.getName().split("\\.")[0]).getPath();
					out = new PrintStream(fileNamePathToXMLDoc2 + "-DATAFLOW-" + target + channel + fsst+".xml" );
					XmlMarshaller.write((JAXBElement<?>) jaxbElement, out);
					fileNamePathToXMLDoc3 = XmlMarshaller.marshal((JAXBElement<?>) jaxbElement);
					result = fileNamePathToXMLDoc3;
				    // With trace output on, the marshalled XML is also echoed to standard output.
				    if(btraceoutput==true) {
				    	System.out.println(result);
				    }	
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (JAXBException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				// Closes the side file even when marshalling fails; out is still null if the
				// PrintStream could not be opened.
				if (out != null) {
					out.close();
				}
			}
			return result;
		}	

		
		/**
		 * Writes the given byte array bytes to the file denoted by parameter
		 * fileName.
		 * 
		 * @param bytes
		 *            byte array which is written to the output file
		 * @param fileName
		 *            name of the output file
		 */
		public static void writeBytes(byte[] bytes, String fileName) {
			// A null or empty array only logs at debug level and writes nothing, so any existing
			// file at fileName keeps its old content.
			if (null == bytes || bytes.length == 0) {
				log.debug("write(byte[], String) - empty byte stream !!");
			} else {
				try {
					File file = new File(fileName);
					// The old file is deleted first because RandomAccessFile in "rw" mode would
					// otherwise keep the tail of a longer old file. Example: 10 old bytes
					// overwritten by 4 new ones would leave 6 stale bytes.
					if (file.exists()) {
						file.delete();
					}
					RandomAccessFile randomAccessFile = new RandomAccessFile(fileName, "rw");
					try {
						randomAccessFile.write(bytes);
					} finally {
						// Closes the file even when the write fails.
						randomAccessFile.close();
					}
					log.info("- byte stream ready for - " + fileName + " !!");
				} catch (IOException e) {
					// Write errors are only logged, so the caller cannot tell whether the file was
					// written.
					log.error("write error", e);
				}
			}
		}


		/**
		 * @param filename absolute path to XML document
		 * @return document type for given document in file
		 */
		public static SchemaDefinition detectDocType(String filename)  {
			// Only the file-name part of the schema location is used for the lookup. Example:
			// "schemas/foo.xsd" is looked up as "foo.xsd" after trimming.
			String schemaFileObj = XmlSchemaLocationReader.readSchemaLocation(filename);
			File aSchemaFile = new File(schemaFileObj);
			// A location that does not end in ".xsd" ends the JVM with exit code -1 instead of
			// returning.
			if (aSchemaFile.toString().endsWith(".xsd")) {
				SchemaDefinition result = SchemaDefinition.fromSchemaName(aSchemaFile.getName().trim());
				// compareTo on an enum compares ordinals, so a non-zero result means any value
				// other than UNKNOWN.
				if (result.compareTo(SchemaDefinition.UNKNOWN) != 0) {
					return result;
				} else {
					log.error("getDocType(String) - schema unknown " + aSchemaFile.getName());
					// System.exit does not return, so a caller never sees UNKNOWN from this
					// method.
					System.exit(-1);
				}
			} else {
				log.error("getDocType(String) - no XSD refernce in XML " + aSchemaFile.getName() + " found!");
				System.exit(-1);
			}
			// Reached only to satisfy the compiler, because both failure branches call System.exit
			// first.
			return SchemaDefinition.UNKNOWN;
		}

}
