/*
 * Converts an SSP XML document into a binary image. The XML is either unmarshalled with JAXB from
 * the subclass's model package or handed in as a ready document, then serialized as a root block
 * that holds a header block and a content block, each framed by a size slot, an MD5 block ID and a
 * version. Document parts are reached through reflective getter calls, so the same code serves any
 * model package that offers the expected getter names. Subclasses supply the converter whose
 * annotations are checked and embedded, a parameter prefix string and the bytes inside the content
 * block. Each public conversion resolves and validates the converter, serializes into the shared
 * inherited serializer and then clears its buffer.
 */
package renretra.xml2bin_base;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.util.DocumentTypeInfo;
import com.dravera.ssp.xmlmodel.util.ModelInfo;
import com.dravera.ssp.xmlmodel.util.OwnVersionInfo;
import com.dravera.ssp.xmlmodel.util.SupportedVersionInfo;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.JAXBIntrospector;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.transform.stream.StreamSource;

import org.apache.log4j.Logger;

import renretra.XML2BIN;
import renretra.XML2Binary;
import renretra.label;
import renretra.xml2bin_exception.XML2BIN_execption;

/**
 * Abstract because subclasses supply the content block body, the converter whose version
 * annotations are recorded and the conversion parameter prefix; m_serializer and xmlbindcontext
 * are inherited.
 */
public abstract class XML2BIN_ConverterBase extends XML2BIN
{

  /**
   * Key of the supported-range entry in the conversion parameter string, e.g.
   * ConvSupportVersionRange=0.1-0.1;.
   */
  private static final String SUPPORT_RANGE_KEY = "ConvSupportVersionRange";

  /**
   * Key of the converter version entry, e.g. ConvVersion=0.1; for major 0 and minor 1.
   */
  private static final String VERSION_KEY = "ConvVersion";

  private static final Logger LOG = Logger
      .getLogger(XML2BIN_ConverterBase.class);

  private static final String EQUALS_SIGN = "=";

  private static final String SEMICOLON = ";";

  /**
   * When true, input is always read as a file path and every output byte can be logged at debug
   * level.
   */
  private boolean debugOutput = false;

  /**
   * When true and debugOutput is false, the input string is the XML text itself rather than a file
   * path.
   */
  private boolean streamInput = false;

  /**
   * Set by resolveConverter; convertFile and convertContent read its class for the package checks,
   * so it must be resolved before them.
   */
  private XML2BIN_ConverterBase converter;

  public XML2BIN_ConverterBase(boolean debugOutput, boolean streamInput,
      Package xmlbindcontext)
  {
    this.debugOutput = debugOutput;
    this.streamInput = streamInput;
    this.xmlbindcontext = xmlbindcontext;
  }

  /**
   * Leaves streamInput false, so input is treated as a file path.
   */
  public XML2BIN_ConverterBase(boolean debugOutput, Package xmlbindcontext)
  {
    this.debugOutput = debugOutput;
    this.xmlbindcontext = xmlbindcontext;
  }

  /**
   * Leaves both debugOutput and streamInput false.
   */
  public XML2BIN_ConverterBase(Package xmlbindcontext)
  {
    this.xmlbindcontext = xmlbindcontext;
  }

  /**
   * Called by writeContentBlock after the content block's size slot, ID and version are written
   * and before its padding; receives the document object as unmarshalled.
   */
  protected abstract void generateBinSpecificContent(Object doc);

  @Override
  public byte[] convertFile(String input)
  {
    // Must come first: the ModelInfo checks below read converter's class, which is null until this
    // runs.
    resolveConverter();
    ModelInfo.checkPackageDocType(xmlbindcontext.getName(),
        converter.getClass());
    ModelInfo.checkPackageVersions(xmlbindcontext.getName(),
        converter.getClass());

    // Yields null when unmarshalling or stream reading fails, because those errors are logged
    // rather than thrown.
    byte[] output = unmarshalAndConvert(input, this.xmlbindcontext);
    m_serializer.clearBuffer();
    return output;
  }

  @Override
  public byte[] convertContent(SSPDocumentType doc, String input)
      throws XML2BIN_execption
  {
    resolveConverter();
    ModelInfo.checkPackageDocType(xmlbindcontext.getName(),
        converter.getClass());
    ModelInfo.checkPackageVersions(xmlbindcontext.getName(),
        converter.getClass());

    // Skips unmarshalling: input is not read and doc is serialized directly; a null doc yields
    // null.
    byte[] output = serializeDocument(doc);
    m_serializer.clearBuffer();
    return output;
  }

  /**
   * writes all data in the right order
   */

  private void writeRootBlock(Object sspDocumentType)
  {
    // Reflection walks rootInfo, then BlockID, then SSPIDMD5, so this works for any model package
    // exposing these getter names.
    Object rootInfo=invokeGetter(sspDocumentType,"getDocumentRootInfo");
    Object rootInfoId=invokeGetter(rootInfo,"getBlockID");
    Object rootInfoId2=invokeGetter(rootInfoId,"getSSPIDMD5");
    Object rootInfoVersion=invokeGetter(rootInfo,"getBlockVersion");
    
    // Root framing is fixed at alignment 4 and endianness 0, set before any field is written.
    m_serializer.setAlignment(4);
    m_serializer.setEndianes(0);
    // The size slot is reserved before any root field and resolved only at the end, after the
    // nested header and content blocks and the padding are written.
    label rootBlockSize = new label(m_serializer);
    m_serializer.set_INT32ULabel(rootBlockSize);
    m_serializer.write_SSP_ID((byte[]) rootInfoId2);
    m_serializer.write_INT32U((Long)rootInfoVersion);
    int crcStartIndex=0;
    int crcEndIndex=0;
    label crc = new label(m_serializer);
    m_serializer.set_INT32ULabel(crc);
    // Taken after the CRC slot, so the checksum range starts at the header block and leaves out
    // the root size, ID, version and the CRC slot itself.
    crcStartIndex = m_serializer.getIndex();
    writeHeaderBlock(sspDocumentType);
    writeContentBlock(sspDocumentType);
    // Padding comes before both resolutions, so the CRC range end and the size both include the
    // padding bytes.
    m_serializer.adjustIndex(4);
    crc.resolveLabelAsCRC32(crcStartIndex, m_serializer.getIndex());
    rootBlockSize.resolveLabelAsSize();
  }

  private void writeHeaderBlock(Object sspDocumentType)
  {
    Object documentHeader=invokeGetter(sspDocumentType,"getDocumentHeader");
    Object documentHeaderBlokInfo=invokeGetter(documentHeader,"getDocumentHeaderBlockInfo");
    Object headerBlockInfoIdMd5=invokeGetter(invokeGetter(documentHeaderBlokInfo,"getBlockID"),"getSSPIDMD5");
    Object headerBlockInfoVersion=invokeGetter(documentHeaderBlokInfo,"getBlockVersion");
    Object documentHeaderTypeIdMd5= invokeGetter(invokeGetter(documentHeader,"getDocumentType"), "getSSPIDMD5");
    Object documentName=invokeGetter(documentHeader,"getDocumentName");
    Object documentVersion=invokeGetter(documentHeader,"getDocumentVersion");
    
    m_serializer.setAlignment(4);
    m_serializer.setEndianes(0);

    label headerBlockSize = new label(m_serializer);
    m_serializer.set_INT32ULabel(headerBlockSize);
    m_serializer.write_SSP_ID((byte[]) headerBlockInfoIdMd5);
    m_serializer.write_INT32U((Long)headerBlockInfoVersion);
    m_serializer
        .write_SSP_ID((byte[]) documentHeaderTypeIdMd5);

    // Strings are prefixed by their char count, e.g. name "abc" gives INT32U 3 and then the string
    // written with length 3.
    m_serializer.write_INT32U(((String)documentName).length());
    m_serializer
    .write_String(((String)documentName).length(),
        (String)documentName);

    m_serializer.write_INT32U(((String)documentVersion).length());
    m_serializer
        .write_String(((String)documentVersion).length(),
            (String)documentVersion);

    // Conversion info is written inside the header block, so the header size covers it.
    writeDocumentInfo(sspDocumentType);

    m_serializer.adjustIndex(4);
    headerBlockSize.resolveLabelAsSize();
  }

  private void writeContentBlock(Object sspDocumentType)
  {
    Object documentContent=invokeGetter(sspDocumentType,"getDocumentContent");
    Object documentContentRootInfo=invokeGetter(documentContent,"getDocumentContentRootInfo");
    Object contentIdMd5=invokeGetter(invokeGetter(documentContentRootInfo,"getBlockID"),"getSSPIDMD5");
    m_serializer.setAlignment(4);
    m_serializer.setEndianes(0);

    label contentBlockSize = new label(m_serializer);
    m_serializer.set_INT32ULabel(contentBlockSize);
    m_serializer.write_SSP_ID((byte[]) contentIdMd5);
    m_serializer.write_INT32U((Long)invokeGetter(documentContentRootInfo,"getBlockVersion"));

    // Subclass content lands between this block's ID and version and its closing padding.
    generateBinSpecificContent(sspDocumentType);

    // Reset because subclasses may change alignment and endianness while writing content; the
    // closing padding must use this block's own settings.
    m_serializer.setAlignment(4);
    m_serializer.setEndianes(0);

    m_serializer.adjustIndex(4);
    contentBlockSize.resolveLabelAsSize();
  }

  private byte[] unmarshalAndConvert(String input, Package xmlbindcontext)
  {

    Object document;
    byte[] output = null;
    SSPDocumentType sspDocType = null;
    try
    {
      JAXBContext jaxbContext = JAXBContext.newInstance(xmlbindcontext
          .getName());
      Unmarshaller um = jaxbContext.createUnmarshaller();
      // the parser resolves neither DTDs nor external entities
      XMLInputFactory inputFactory = XMLInputFactory.newInstance();
      inputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, Boolean.FALSE);
      inputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
      // debugOutput takes precedence: input is read as a file path even when streamInput is set.
      if (debugOutput)
      {
        document = um.unmarshal(inputFactory.createXMLStreamReader(new StreamSource(new File(input))));
      } else
      {
        if (streamInput)
        {
          // Stream mode encodes the XML text with the platform default charset through getBytes().
          ByteArrayInputStream bis = new ByteArrayInputStream(input.getBytes());
          document = um.unmarshal(inputFactory.createXMLStreamReader(bis));
          bis.close();
        } else
        {
          document = um.unmarshal(inputFactory.createXMLStreamReader(new StreamSource(new File(input))));
        }

      }
      // getValue unwraps a JAXBElement wrapper, so both wrapped and bare root objects reach the
      // type check.
      Object obj = JAXBIntrospector.getValue(document);
      if (obj instanceof SSPDocumentType)
      {
        sspDocType = (SSPDocumentType) obj;
      } else {
        // This exception is unchecked and not caught below, so it leaves the method instead of
        // becoming a null result.
        throw new XML2BIN_execption("unmarshalled document is no instance of "+SSPDocumentType.class.getName());
      }
      output = serializeDocument(sspDocType);

    } catch (JAXBException e)
    {
      // JAXB and stream errors are only logged; output stays null.
      LOG.error("convert(String, String)", e); //$NON-NLS-1$
    } catch (XMLStreamException e)
    {
      LOG.error("convert(String, String)", e); //$NON-NLS-1$
    } catch (IOException e)
    {
      e.printStackTrace();
    }
    return output;
  }

  private byte[] serializeDocument(SSPDocumentType sspDocType)
  {
    byte[] output  ;
    
    if (sspDocType != null)
    {
      // Cleared before writing so bytes from an earlier conversion are not included.
      m_serializer.clearBuffer();
      writeRootBlock(sspDocType);
      output = m_serializer.getBuffer();

      // Each byte is logged as index;value, e.g. 0;12, only when debugOutput is set and log4j
      // debug level is enabled.
      if (debugOutput)
      {
        for (int i = 0; i < output.length; i++)
        {
          if (LOG.isDebugEnabled())
          {
            LOG.debug("convert(String, String) - " + i + ";" + output[i]); //$NON-NLS-1$ //$NON-NLS-2$
          }
        }
      }
      return output;
    } else {
      // A null document yields null without touching the serializer.
      return null;
    }
  }

  /**
   * Calls a public no-argument method by name. Any reflection failure, including a missing method
   * or one that throws, is logged and becomes null; passing that null to a later invokeGetter
   * throws NullPointerException at getClass.
   */
  private Object invokeGetter(Object document, String name)
  {

    try
    {
      Method m = document.getClass().getMethod(name, new Class[] {});
      return m.invoke(document);

    } catch (SecurityException e)
    {
      LOG.error("reflectDocHead(Object, String)", e); //$NON-NLS-1$
    } catch (NoSuchMethodException e)
    {
      LOG.error("reflectDocHead(Object, String)", e); //$NON-NLS-1$
    } catch (IllegalAccessException e)
    {
      LOG.error("reflectDocHead(Object, String)", e); //$NON-NLS-1$
    } catch (IllegalArgumentException e)
    {
      LOG.error("reflectDocHead(Object, String)", e); //$NON-NLS-1$
    } catch (InvocationTargetException e)
    {
      LOG.error("reflectDocHead(Object, String)", e); //$NON-NLS-1$
    }
    return null;
  }

  private void writeDocumentInfo(Object sppDocType)
  {
    // The model package name is the first of the three info strings.
    String name = this.xmlbindcontext.getName();
    String version = "";
    XML2BIN_ConverterBase c = null;
    Object xdoc = null;

    // Repeats resolveConverter's checks, except DocumentTypeInfo, because both version annotations
    // are read below.
    XML2Binary b = getConverter();
    if (b instanceof XML2BIN_ConverterBase)
    {
      c = (XML2BIN_ConverterBase) b;
      if (!c.getClass().isAnnotationPresent(OwnVersionInfo.class))
      {
        throw new XML2BIN_execption(
            "Annotation \" OwnVersionInfo\" is not present!");
      } else if (!c.getClass().isAnnotationPresent(SupportedVersionInfo.class))
        {
        throw new XML2BIN_execption(
            "Annotation \" SupportedVersionInfo\" is not present!");
      }

      // revisionNr is written as given, as the second info string.
      String converterVersion = c.getClass()
          .getAnnotation(OwnVersionInfo.class).revisionNr();
      StringBuilder builder = new StringBuilder();
      // Order is subclass prefix, version entries, document info pairs. For XML2BIN_DUMMY with no
      // document info this gives
      // endianes=0;alignment=4;channel=x;fsst=x;ConvVersion=0.1;ConvSupportVersionRange=0.1-0.1;.
      builder = builder.append(getConvParam());
      builder = builder.append(buildVersionString(c));
      builder = builder.append(buildInfoString(sppDocType));

      // Write document header
      String convParam = builder.toString();
      // Three length-prefixed strings follow: package name, converter revision, parameter string.
      m_serializer.write_INT32U(name.length());
      m_serializer.write_String(name.length(), name);
      m_serializer.write_INT32U(converterVersion.length());
      m_serializer
          .write_String(converterVersion.length(), converterVersion);

      m_serializer.write_INT32U(convParam.length());
      m_serializer.write_String(convParam.length(), convParam);

      return;

    } else {
      throw new XML2BIN_execption(b.getClass().toString()+"is not an instance of: "+XML2BIN_ConverterBase.class.toString());
    }
  }

  private String buildInfoString(Object sspDocType)
  {
    Object docHead = invokeGetter(sspDocType,"getDocumentHeader");
    Object docInfoObject = invokeGetter(docHead,"getDocumentInfo");
    // A header without a document info object adds nothing, while one whose info list is empty is
    // rejected in buildString.
    if (docInfoObject == null)
    {
      return "";
    }
    Object infos = invokeGetter(docInfoObject,"getInfo");
    return buildString(infos);
  }

  private String buildString(Object objects)
  {
    // Anything but a List, including null from a failed getter, is rejected.
    if (objects instanceof List<?>)
    {
      List<Object> res = (List<Object>) objects;
      StringBuilder b = new StringBuilder();
      String key;
      String value;

      // At least one info entry is required.
      if (res.size() == 0)
      {
        throw new XML2BIN_execption(
            "Document header information tag <info/> missing!");
      }

      for (int i = 0; i < res.size(); i++)
      {
        Object info = res.get(i);
        if (info == null)
        {
          throw new XML2BIN_execption(
              "Additional document header information tag <info/> missing!");
        }
        key=(String)invokeGetter(info,"getKey");
        if (key==null) {
          throw new XML2BIN_execption(
          "Additional document header information tag attribute <info key=\"\"/> missing!");
        }
        value = (String)invokeGetter(info,"getValue");
        if (value == null)
        {
          throw new XML2BIN_execption(
              "Additional document header information tag attribute <info value=\"\"/> missing!");
        }
        // Keys and values containing = or ; are rejected because they would break the key=value;
        // format, e.g. key a;b would read as two entries.
        if (validate(key))
        {
          throw new XML2BIN_execption(
              "Tag attribute <info key=\"\"/> includes one ore more \"=\" or \";\" -> "
                  .concat(key));
        }
        if (validate(value))
        {
          throw new XML2BIN_execption(
              "Tag attribute <info value=\"\"/> includes one ore more \"=\" or \";\" -> "
                  .concat(value));
        } else {
          // Each pair appends key=value;, e.g. mode=fast gives mode=fast;.
          b.append(key).append(EQUALS_SIGN).append(value).append(SEMICOLON);
        }
      }
      return b.toString();
    } else {
      throw new XML2BIN_execption(
          "Problems during header reading! List of DocumentInfos doesn't match!");
    }
  }

  /**
   * With majorVersion 0, minorVersion 1, majorSupVersion 0 and both boundaries 1 this returns
   * ConvVersion=0.1;ConvSupportVersionRange=0.1-0.1;, with the major supported version repeated on
   * both sides of the range.
   */
  private String buildVersionString(XML2BIN_ConverterBase converter)
  {
    StringBuilder b = new StringBuilder();
    OwnVersionInfo versionInfo = converter.getClass().getAnnotation(
        OwnVersionInfo.class);
    b.append(VERSION_KEY).append(EQUALS_SIGN).append(
        versionInfo.majorVersion() + "." + versionInfo.minorVersion()).append(
        SEMICOLON);

    SupportedVersionInfo supVersionInfo = converter.getClass()
        .getAnnotation(SupportedVersionInfo.class);
    b.append(SUPPORT_RANGE_KEY).append(EQUALS_SIGN).append(
        supVersionInfo.majorSupVersion() + "."
            + supVersionInfo.lowerVersionBoundary() + "-"
            + supVersionInfo.majorSupVersion() + "."
            + supVersionInfo.upperVersionBoundary()).append(SEMICOLON);
    return b.toString();
  }

  /**
   * Returns true when the input holds at least one = or ;, that is when it must be rejected; the
   * pattern is compiled on every call.
   */
  private boolean validate(String input)
  {
    Pattern specialChar = Pattern.compile("[=;]+");
    Matcher regExMatch = specialChar.matcher(input);
    return regExMatch.find();
  }

  /**
   * Stores the subclass-provided converter and requires OwnVersionInfo, SupportedVersionInfo and
   * DocumentTypeInfo on its class, reporting the first one missing in that order.
   */
  private void resolveConverter()
  {
    XML2Binary b = getConverter();
    if (b instanceof XML2BIN_ConverterBase)
    {
      this.converter = (XML2BIN_ConverterBase) b;
      if (!this.converter.getClass().isAnnotationPresent(OwnVersionInfo.class))
      {
        throw new XML2BIN_execption(
            "Annotation \" OwnVersionInfo\" is not present!");
      } else if (!this.converter.getClass().isAnnotationPresent(
          SupportedVersionInfo.class))
      {
        throw new XML2BIN_execption(
            "Annotation \" SupportedVersionInfo\" is not present!");
      } else if (!this.converter.getClass().isAnnotationPresent(
          DocumentTypeInfo.class))
      {
        throw new XML2BIN_execption(
            "Annotation \" DocumentTypeInfo\" is not present!");
      }
    } else
    {
      throw new XML2BIN_execption(b.getClass().toString()
          + "is not an instance of: " + XML2BIN_ConverterBase.class.toString());
    }
  }

  /**
   * The object whose annotations are checked and recorded; XML2BIN_DUMMY returns itself.
   */
  protected abstract XML2Binary getConverter();

  /**
   * Prefix of the conversion parameter string, written ahead of the version entries.
   */
  protected abstract String getConvParam();
}
