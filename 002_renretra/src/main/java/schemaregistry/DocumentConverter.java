package schemaregistry;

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

import renretra.DefaultDataFlowFactory;
import renretra.IXML2BIN_DATAFLOW;
import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.XML2BinaryFlagProvider;
import renretra.dataflow.DataflowMarshaller;
import renretra.xml2bin_base.DocumentHeaderReader;
import renretra.xml2bin_base.XML2BIN_DUMMY;
import renretra.xml2bin_generic.XML2BIN_DB_CONFIG;
import renretra.xml2bin_generic.XML2BIN_EB_CONFIG;

/**
 * Wrapper for XML2BIN converter with switches format and target.
 */
public class DocumentConverter
{
  /** Logger for this class */
  private static final Logger logger = Logger
      .getLogger(DocumentConverter.class);

  /**
   * Generate byte array out of given Document
   * 
   * @param fname
   *          - Filename with path
   * @param target
   *          - Target platform
   * @param channel
   *          -Channel assignment: i.e. A or B
   * @param fsst
   *          - Fail Safe or Single Channel
   * @param dataflowExport
   *          - debug mode: console dump of the dataflow and cross-check of
   *          the conversion results
   * @return byte array to write
   */
  public static byte[] generate2(String fname, TargetDeviceEnum target,
      Choice channel, FsstEnum fsst, boolean dataflowExport) throws Exception
  {
    byte[] res = null;

    DefaultDataFlowFactory fact = new DefaultDataFlowFactory();

    XML2Binary xml2binary = null;
    IXML2BIN_DATAFLOW dataflow = null;

    // getDocType2 ends the process instead of returning when the schema reference is missing or
    // unknown, so sch here is always a recognised type.
    SchemaType sch = getDocType2(fname);

    XML2BinaryFlagProvider binaryFlag = null;
    // Only six combinations are converted: x86_PC or PPC, each with channel A in st or fs, or
    // channel B in fs only. Coldfire, and channel B with st, fall through to the error branch.
    if ((target.compareTo(TargetDeviceEnum.x86_PC) == 0)
        && (channel.compareTo(Choice.A) == 0)
        && (fsst.compareTo(FsstEnum.st) == 0))
      binaryFlag = fact.getLit4ASTDataFlow();
    else if ((target.compareTo(TargetDeviceEnum.x86_PC) == 0)
        && (channel.compareTo(Choice.A) == 0)
        && (fsst.compareTo(FsstEnum.fs) == 0))
      binaryFlag = fact.getLit4AFSDataFlow();
    else if ((target.compareTo(TargetDeviceEnum.x86_PC) == 0)
        && (channel.compareTo(Choice.B) == 0)
        && (fsst.compareTo(FsstEnum.fs) == 0))
      binaryFlag = fact.getLit4BFSDataFlow();
    else if ((target.compareTo(TargetDeviceEnum.PPC) == 0)
        && (channel.compareTo(Choice.A) == 0)
        && (fsst.compareTo(FsstEnum.st) == 0))
      binaryFlag = fact.getBig4ASTDataFlow();
    else if ((target.compareTo(TargetDeviceEnum.PPC) == 0)
        && (channel.compareTo(Choice.A) == 0)
        && (fsst.compareTo(FsstEnum.fs) == 0))
      binaryFlag = fact.getBig4AFSDataFlow();
    else if ((target.compareTo(TargetDeviceEnum.PPC) == 0)
        && (channel.compareTo(Choice.B) == 0)
        && (fsst.compareTo(FsstEnum.fs) == 0))
      binaryFlag = fact.getBig4BFSDataFlow();
    else
    {
      logger
          .error("generate(String, DocumentTypeEnum, TargetDeviceEnum, ChannelEnum, FSSTEnum, boolean) - unknown target or channel or fsst" //$NON-NLS-1$
              + target + channel + fsst, null);
      // A null result makes writeBytes skip writing, so no output file appears.
      return null;
    }

    // Each schema type selects its converter from binaryFlag. Only a few also set dataflow, and
    // that is what enables the dataflow export after conversion.
    switch (sch)
    {
      case POU_CODE:
        xml2binary = binaryFlag.getPouCodeConverter(dataflowExport);
        break;
      case POU_DATA:
        xml2binary = binaryFlag.getPouDataConverter(dataflowExport);
        break;
      case IT:
        xml2binary = binaryFlag.getItConverter(dataflowExport);
        break;
      case TCT:
        xml2binary = binaryFlag.getTctConverter(dataflowExport);
        break;
      case VC:
        xml2binary = binaryFlag.getVcConverter(dataflowExport);
        break;
      case DUMMY:
        // DUMMY ignores the target, channel and fsst selection entirely.
        xml2binary = new XML2BIN_DUMMY();
        break;
      case DM_PROJECT_ROOT:
        xml2binary = binaryFlag.getDmProjectRootConverter(dataflowExport);
        break;
      case DM_CONFIG:
        xml2binary = binaryFlag.getDmConfigConverter(dataflowExport);
        break;

      case RPL_CONFIG:
        xml2binary = binaryFlag.getRplConfigConverter(dataflowExport);
        break;
      case GPL_CONFIG:
        xml2binary = binaryFlag.getGplConfigConverter(dataflowExport);
        break;
      case GPL_CONFIG_CRC:
        xml2binary = binaryFlag.getGplConfigCrcConverter(dataflowExport);
        break;
      case PS_CONFIG:
        xml2binary = binaryFlag.getPsConfigConverter(dataflowExport);
        break;
      case PS_DDL:
        xml2binary = binaryFlag.getPsDdlConverter(dataflowExport);
        break;
      case DA_CONFIG_COMMON:
        xml2binary = binaryFlag.getDaConfigCommonConverter(dataflowExport);
        break;
      case COM_CONFIG_DB:
        xml2binary = binaryFlag.getComConfigDbConverter(dataflowExport);
        break;
      // Built directly rather than through binaryFlag, always with "st" and independent of channel
      // and fsst. Only the first argument differs between x86_PC and PPC. Coldfire leaves
      // xml2binary null, so nothing is converted and null is returned.
      case COM_DataBroker:
        switch (target)
        {
          case x86_PC:
            xml2binary = new XML2BIN_DB_CONFIG(1, 4, 1, "st"); //$NON-NLS-1$
            break;
          case PPC:
            xml2binary = new XML2BIN_DB_CONFIG(0, 4, 1, "st"); //$NON-NLS-1$
            break;
          case Coldfire:
            if (logger.isDebugEnabled())
            {
              logger
                  .trace("generate(String, DocumentTypeEnum, TargetDeviceEnum, ChannelEnum, FSSTEnum, boolean) - Coldfire unsupported yet"); //$NON-NLS-1$
            }
            break;
          default:
            if (logger.isDebugEnabled())
            {
              logger
                  .trace("generate(String, DocumentTypeEnum, TargetDeviceEnum, ChannelEnum, FSSTEnum, boolean) - unsupported target"); //$NON-NLS-1$
            }
            break;
        }
        break;
      case NM_CONFIG_SNET:
        xml2binary = binaryFlag.getNmConfigSnetConverter(dataflowExport);
        dataflow = binaryFlag.getNmConfigSnetDataflow();
        break;
      case RIO_MBUS_DIAG:
        xml2binary = binaryFlag.getRioMbusDiagConverter(dataflowExport);
        break;
      case RIO_GENERIC_CONFIG:
        xml2binary = binaryFlag.getRioGenericConfigConverter(dataflowExport);
        dataflow = binaryFlag.getRioGenericConfigDataflow();
        break;
      case RIO_CONFIG_MBUS_ADRESS:
        xml2binary = binaryFlag.getRioConfigMbusAdressConverter(dataflowExport);
        break;
      case RIO_CONFIG_MBUS_PARAMETER:
        xml2binary = binaryFlag.getRioConfigMbusParameterConverter(dataflowExport);
        break;
      case RIO_CONFIG_MBUS_ST:
        xml2binary = binaryFlag.getRioConfigMbusStConverter(dataflowExport);
        break;
      case RIO_CONFIG_MBUS_FS:
        xml2binary = binaryFlag.getRioConfigMbusFsConverter(dataflowExport);
        break;
      case RIO_MBTCP_CONFIG:
        xml2binary = binaryFlag.getRioMbtcpConfigConverter(dataflowExport);
        break;
      case RIO_DPSLAVE_CONFIG:
        xml2binary = binaryFlag.getRioDpSlaveConfigConverter(dataflowExport);
        // These two dataflow getters take the export flag; the other dataflow getters take none.
        dataflow = binaryFlag.getRioDpSlaveConfigDataflow(dataflowExport);
        break;
      case RIO_DPS_FS_CONFIG:
        xml2binary = binaryFlag.getRioDpsFsConfigConverter(dataflowExport);
        dataflow = binaryFlag.getRioDpsFsConfigDataflow(dataflowExport);
        break;

      case COM_CONFIG_EB:
        xml2binary = binaryFlag.getComConfigEbConverter(dataflowExport);
        break;
      case DRT_CONFIG:
        xml2binary = binaryFlag.getDrtConfigConverter(dataflowExport);
        break;
      case DRT_HRN:
        xml2binary = binaryFlag.getDrtHrnConverter(dataflowExport);
        break;
      case DRT_DATA:
        xml2binary = binaryFlag.getDrtDataConverter(dataflowExport);
        break;
      case DSV_CONFIG:
        xml2binary = binaryFlag.getDsvConfigConverter(dataflowExport);
        break;
      case DSV_TABLE_DRT:
        xml2binary = binaryFlag.getDsvTableDrtConverter(dataflowExport);
        break;
      case DSV_EVENTLOG_ASSIGN:
        xml2binary = binaryFlag.getDsvEventlogAssignConverter(dataflowExport);
        break;
      case DSV_MESSAGE_ASSIGN:
        xml2binary = binaryFlag.getDsvMessageAssignConverter(dataflowExport);
        break;
      case DSV_ACTION_PACK:
        xml2binary = binaryFlag.getDsvActionPackConverter(dataflowExport);
        break;
      case DSV_PRIORITY_LIST:
        xml2binary = binaryFlag.getDsvPriorityListConverter(dataflowExport);
        break;
      case DSV_SCOPE_LIST:
        xml2binary = binaryFlag.getDsvScopeListConverter(dataflowExport);
        break;
      case DSV_RESPONSIBILITY_LIST:
        xml2binary = binaryFlag.getDsvResponsibilityListConverter(dataflowExport);
        break;
      case DSV_LOCATION:
        xml2binary = binaryFlag.getDsvLocationConverter(dataflowExport);
        break;
      case DSV_CODE_MAPPING:
        xml2binary = binaryFlag.getDsvCodeMappingConverter(dataflowExport);
        break;
      case DSV_PARAMETER_MAPPING:
        xml2binary = binaryFlag.getDsvParameterMappingConverter(dataflowExport);
        break;
      case DSV_TEXT:
        xml2binary = binaryFlag.getDsvTextConverter(dataflowExport);
        break;
      case COM_EventBroker:
        // Same target handling as COM_DataBroker: direct construction, and a null converter for
        // Coldfire.
        switch (target)
        {
          case x86_PC:
            xml2binary = new XML2BIN_EB_CONFIG(1, 4, 1, "st"); //$NON-NLS-1$
            break;
          case PPC:
            xml2binary = new XML2BIN_EB_CONFIG(0, 4, 1, "st"); //$NON-NLS-1$
            break;
          case Coldfire:
            if (logger.isDebugEnabled())
            {
              logger
                  .trace("generate(String, DocumentTypeEnum, TargetDeviceEnum, ChannelEnum, FSSTEnum, boolean) - Coldfire unsupported yet"); //$NON-NLS-1$
            }
            break;
          default:
            if (logger.isDebugEnabled())
            {
              logger
                  .trace("generate(String, DocumentTypeEnum, TargetDeviceEnum, ChannelEnum, FSSTEnum, boolean) - unsupported target"); //$NON-NLS-1$
            }
            break;
        }
        break;
      case LNS_VAR_ACCESS_TREE:
        xml2binary = binaryFlag.getLnsVarAccessTreeConverter(dataflowExport);
        break;
      case VIS_CONFIG:
        xml2binary = binaryFlag.getVisConfigConverter(dataflowExport);
        break;
      case VIS_FILE:
        xml2binary = binaryFlag.getVisFileConverter(dataflowExport);
        break;
      case OPC_CONFIG:
        xml2binary = binaryFlag.getOpcConfigConverter(dataflowExport);
        break;
      case OPC_BASE:
        xml2binary = binaryFlag.getOpcBaseConverter(dataflowExport);
        break;
      case OPC_GNS:
        xml2binary = binaryFlag.getOpcGnsConverter(dataflowExport);
        break;
      case RPL_DATAINTERFACE:
        xml2binary = binaryFlag.getRplDataInterfaceConverter(dataflowExport);
        dataflow = binaryFlag.getRplDataInterfaceDataflow();
        break;

      case FIRMWARE_IMAGE:
        xml2binary = binaryFlag.getFirmwareImageConverter(dataflowExport);
        break;

      case FIRMWARE_HEADER:
        xml2binary = binaryFlag.getFirmwareHeaderConverter(dataflowExport);
        break;

      case DM_PROJECT_LICENCE:
        xml2binary = binaryFlag.getDmProjectLicenceConverter(dataflowExport);
        break;

      case RIO_ETHIP_CONFIG:
        xml2binary = binaryFlag.getRioEthipConfigConverter(dataflowExport);
        dataflow = binaryFlag.getRioEthipConfigDataflow();
        break;

      case RIO_SIO_CONFIG:
        xml2binary = binaryFlag.getRioSioConfigConverter(dataflowExport);
        dataflow = binaryFlag.getRioSioConfigDataflow();
        break;
      // Schema types without a case produce null, and therefore no output file.
      default:
        // unsupported type;
        xml2binary = null;
        if (logger.isDebugEnabled())
        {
          logger
              .trace("generate(String, TargetDeviceEnum, ChannelEnum, FSSTEnum, boolean) - unsupported document type !!"); //$NON-NLS-1$
        }
        return null;

    }

    // xml2binary is null only after the Coldfire or unsupported-target branches of the two broker
    // cases; res then stays null.
    if (xml2binary != null)
    {
      try
      {
        // The primary conversion uses the parsed document together with the buffer built from the
        // file. The file-based convertFile(fname) runs only for the debug cross-check below.
        String buffer = XML2BIN_Broker.generateBuffer(fname);
        // readDocument returns null on JAXB failure, and that null is passed to convert unchanged.
        SSPDocumentType doc = readDocument(fname, sch);
        res = xml2binary.convertContent(doc, buffer);
        if (dataflow != null)
        {
          // Whenever a dataflow exists, the DATAFLOW file is written regardless of dataflowExport.
          // The flag only adds the console dump and the cross-check.
          String flowXml = exportDataflowFromType(fname, doc, buffer, target,
              channel, fsst, dataflow, dataflowExport);
          if (flowXml == null)
          {
            throw new Exception("Dataflow XML could not be generated for " + fname); //$NON-NLS-1$
          }
          if (dataflowExport)
          {
            // dataflow from the parsed document must match the one read from file
            String rdw = exportDataflow(fname, target, channel, fsst,
                dataflow, dataflowExport);
            if (rdw == null)
            {
              throw new Exception("Dataflow XML could not be generated for " + fname); //$NON-NLS-1$
            }
            // Both exports write the same DATAFLOW file, so the file left behind is the one read
            // from disk. A mismatch throws out of generate2.
            compareCrc(flowXml.getBytes(), rdw.getBytes());
          }
        }
      }
      catch (IOException e)
      {
        // The IOException is printed and then passed on to the caller.
        e.printStackTrace();
        throw e;
      }
      // In debug mode the file is converted a second time through the file-based path. Differing
      // CRC32 values raise an exception.
      if (dataflowExport)
      {
        // check that buffer conversions with file conversions are similar
        compareCrc(res, xml2binary.convertFile(fname));
      }
    }
    return res;
  }

  /**
   * Only CRC32 checksums are compared, not the bytes themselves. A mismatch throws; a match
   * returns silently.
   */
  private static void compareCrc(byte[] bar, byte[] ref) throws Exception
  {
    CRC32 crcRef = new CRC32();
    CRC32 crcBar = new CRC32();

    crcRef.update(ref);
    crcBar.update(bar);

    long a = crcRef.getValue();
    long b = crcBar.getValue();

    if (a != b) throw new Exception(
        "Converting by File and by PAS API results in different byte array outputs!");
  }

  /**
   * Read document from file
   * 
   * @param fname
   *          - Filename with path
   * @param docType
   *          - Schema type of the document
   * @return the document, or null if it could not be read
   */
  public static SSPDocumentType readDocument(final String fname,
      final SchemaType docType)
  {
    try
    {
      // The header's document type is parsed as a long. A non-numeric value throws
      // NumberFormatException, which the JAXBException handler below does not catch.
      final long version = Long.valueOf(new DocumentHeaderReader(fname)
          .getDocumentType());
      String packageName = docType.getObjectPackage().getName();

      // Version 0 keeps the schema type's package as is. Otherwise ".v<version>" is inserted after
      // the model root, e.g. root ".core" with version 2 becomes root ".v2.core". The package name
      // must begin with the root string, or packageNamePieces has no element 1.
      if (version != 0)
      {
        String[] packageNamePieces = packageName
            .split("com.dravera.ssp.xmlmodel"); //$NON-NLS-1$
        StringBuilder sb = new StringBuilder();
        sb.append("com.dravera.ssp.xmlmodel"); //$NON-NLS-1$
        sb.append(".v"); //$NON-NLS-1$
        sb.append(version);
        sb.append(packageNamePieces[1]);
        packageName = sb.toString();
      }

      final JAXBContext jc;

      // A new JAXBContext is built on every call, so the versioned package must contain JAXB-bound
      // classes.
      jc = JAXBContext.newInstance(packageName);
      final Unmarshaller unmarshaller = jc.createUnmarshaller();
      final Object jaxb = unmarshaller.unmarshal(new File(fname));

      // This unwraps a JAXBElement root to its value. Any root that is not an SSPDocumentType
      // yields null.
      final Object o = JAXBIntrospector.getValue(jaxb);
      if (!(o instanceof SSPDocumentType))
      {
        return null;
      }
      return (SSPDocumentType) o;
    }

    catch (JAXBException ex)
    {
      // JAXB failures are printed and answered with null.
      ex.printStackTrace();
    }
    return null;
  }

  /**
   * Export dataflow read from file
   * 
   * @param fname
   *          - Filename with path
   * @param target
   *          - Target platform
   * @param channel
   *          - Channel assignment: i.e. A or B
   * @param fsst
   *          -Fail Safe or Single Channel
   * @param dataflow
   *          - Dataflow
   * @param debug
   *          - write console dump
   * @return flat text form of the dataflow
   */
  private static String exportDataflow(String fname, TargetDeviceEnum target,
      Choice channel, FsstEnum fsst, IXML2BIN_DATAFLOW dataflow, boolean debug)
  {
    // The dataflow is read again straight from the file under the "DBConfig" key. The cast assumes
    // getDataFile returns a JAXBElement.
    JAXBElement<?> flow = (JAXBElement<?>) dataflow
        .getDataFile(fname, "DBConfig"); //$NON-NLS-1$
    return writeDataflow(fname, target, channel, fsst, flow, debug);
  }

  /**
   * Export dataflow from an already parsed document and its buffer
   * 
   * @param fname
   *          - Filename with path
   * @param doc
   *          - Document
   * @param buffer
   * @param target
   *          - Target platform
   * @param channel
   *          - channel assignment: i.e. A or B
   * @param fsst
   *          - Fail Safe or Single Channel
   * @param dataflow
   * @param debug
   * @return flat text form of the dataflow
   */
  private static String exportDataflowFromType(final String fname,
      final SSPDocumentType doc, final String buffer,
      final TargetDeviceEnum target, final Choice channel,
      final FsstEnum fsst, final IXML2BIN_DATAFLOW dataflow,
      final boolean debug)
  {
    // This uses the same "DBConfig" key as exportDataflow, so the two text forms can be compared.
    JAXBElement<?> flow = (JAXBElement<?>) dataflow.getDataContent(doc,
        buffer, "DBConfig"); //$NON-NLS-1$
    return writeDataflow(fname, target, channel, fsst, flow, debug);
  }

  /**
   * Writes given flow model element
   * 
   * @param fname
   *          - filename
   * @param target
   *          - Target platform
   * @param channel
   *          - channel assignment: i.e. A or B
   * @param fsst
   *          - Fail Safe or Single Channel
   * @param flow
   *          - Model of details element
   * @param debug
   *          - write console dump
   * @return flat text form
   */
  private static String writeDataflow(final String fname,
      final TargetDeviceEnum target, final Choice channel,
      final FsstEnum fsst, final JAXBElement<?> flow, final boolean debug)
  {
    PrintStream out = null;
    String rdw = null;
    try
    {
      // The output name is the absolute path with the file name cut at its first dot.
      // For example, C:\work\cfg.xml with PPC, A, fs gives C:\work\cfg-DATAFLOW-PPCAfs.xml.
      File absFile = new File(fname).getAbsoluteFile();
      String base = new File(absFile.getParentFile(), absFile.getName().split("\\.")[0]).getPath(); //$NON-NLS-1$
      // PrintStream(String) creates the file or truncates an existing one.
      out = new PrintStream(base + "-DATAFLOW-" + target + channel + fsst //$NON-NLS-1$
          + ".xml"); //$NON-NLS-1$
      DataflowMarshaller.write(flow, out);
      // This text is the return value that the debug cross-check compares.
      rdw = DataflowMarshaller.toXml(flow);
      if (debug) System.out.println(rdw);
    }
    catch (FileNotFoundException e)
    {
      e.printStackTrace();
    }
    catch (JAXBException e)
    {
      e.printStackTrace();
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
    finally
    {
      if (out != null) out.close();
    }
    // Returns null if opening the file or marshalling failed.
    return rdw;
  }

  /**
   * Writes byte array to file
   * 
   * @param barray
   *          - bytes to write
   * @param fileName
   *          - Filename with path as String
   */
  public static void writeBytes(final byte[] barray, final String fileName)
  {
    // Null or empty input writes nothing and leaves any existing file untouched.
    if (barray == null || barray.length == 0)
    {
      if (logger.isDebugEnabled())
      {
        logger.debug("write(byte[], String) - empty byte stream !!"); //$NON-NLS-1$
      }
      return;
    }
    try
    {

      File f = new File(fileName);
      // The old file is deleted because RandomAccessFile in "rw" mode does not truncate. A shorter
      // array would otherwise leave stale trailing bytes.
      if (f.exists())
      {
        f.delete();
      }
      RandomAccessFile random = new RandomAccessFile(fileName, "rw");
      try
      {
        random.write(barray);
      }
      finally
      {
        random.close();
      }
      logger.info("- byte stream ready for - " + fileName + " !!");
    }
    catch (IOException e)
    {
      logger.error("write error", e); //$NON-NLS-1$
    }
  }

  /**
   * Maps the xsi schema location of the Document element to a SchemaType, ending the process with
   * -1 when that fails.
   */
  public static SchemaType getDocType2(String fname)
  {
    SchemaType sch = null;
    // A read error yields an empty location, which fails the .xsd check and ends the process.
    String schemaFileStr = DocumentReader.readSchemaLocation(fname);
    File schemaFile = new File(schemaFileStr);

    if (schemaFile.toString().endsWith(".xsd"))
    {
      // Only the file name part is matched; any directories in the schema location are ignored.
      sch = SchemaType.forName(schemaFile.getName().trim());
      if (sch.compareTo(SchemaType.UNKNOWN) != 0)
        return sch;
      else
      {
        logger.error("getDocType(String) - schema unknown " + schemaFile.getName()); //$NON-NLS-1$
        // The process exits instead of throwing, so the UNKNOWN return below is never reached
        // after an exit.
        System.exit(-1);
      }
    }
    else
    {
      logger.error("getDocType(String) - no XSD refernce in XML " + schemaFile.getName() //$NON-NLS-1$
          + " found!");
      System.exit(-1);
    }

    return SchemaType.UNKNOWN;
  }

}
