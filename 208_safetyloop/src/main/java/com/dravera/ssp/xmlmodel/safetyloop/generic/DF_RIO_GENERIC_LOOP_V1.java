/*
 * Variant 1 of the RIO generic loader reads the same XML layout from a file or buffer. It hands
 * the whole RioGenericConfiguration element to MappedDataFlowBuilder, which also takes the
 * configured channel number. Parsing uses a builder that does not resolve external entities or
 * DTDs. Both load paths print the stack trace and rethrow JDOM or IO errors as SafetyloopException
 * carrying the original message.
 */
package com.dravera.ssp.xmlmodel.safetyloop.generic;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.mapping.model.DataInterface;
import com.dravera.ssp.xmlmodel.safetyloop.common.ConverterInfo;
import com.dravera.ssp.xmlmodel.safetyloop.mapping.AbstractDataFlowComparer;
import com.dravera.ssp.xmlmodel.safetyloop.mapping.MappedDataFlowBuilder;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;

@ConverterInfo(
  configName = "ssp.platform.sw_domain::rio.generic.config.v1",
  variant =  "1",

  loopType = "3",

  loopSubtype = "3",
  svnRevision = "$Revision: 67689 $",
  svnHeadUrl = "$HeadURL: https://svn-internal.example/ssp/src/branches/developer/jdoe/r3_safetyloop_rio_gen/platform/compiler/src/safetyloop/com/dravera/ssp/xmlmodel/safetyloop/generic/DF_RIO_GENERIC_LOOP.java $",
  svnAuthor = "$Author: jdoe $",
  svnDate = "$Date: 2010-09-17 14:39:34 +0200 (Fr, 17 Sep 2010) $")
public class DF_RIO_GENERIC_LOOP_V1 extends AbstractDataFlowComparer {
  /**
   * All three stay zero until configure runs and are read when extractDataFlow makes the builder.
   */
  private int endianess;
  private int alignment;
  private int channelNumber;
  
  /**
   * @see com.dravera.ssp.xmlmodel.safetyloop.common.ConfigurableDataFlow#configure(int, int, int,
   *      java.lang.String)
   */
  @Override
  public void configure(int endianess, int alignment, final int channel, String loopSubType) {
    this.endianess = endianess;
    this.alignment = alignment;
    // Unlike the variant 0 loop, this loop keeps the channel, because extractDataFlow passes it to
    // MappedDataFlowBuilder.
    this.channelNumber = channel;
  }

  /**
   * JDOM and IO errors are printed and rethrown as SafetyloopException.
   */
  @Override
  protected DataInterface loadFromFile(File file) throws SafetyloopException {
    try {
      SAXBuilder builder = createBuilder();
      Document document = builder.build(file);
      return extractDataFlow(document);
    } catch (JDOMException e) {
      // No file name or other context is added here, so the exception keeps only the cause's
      // message.
      e.printStackTrace();
      throw new SafetyloopException(e.getMessage(), e);
    } catch (IOException e) {
      e.printStackTrace();
      throw new SafetyloopException(e.getMessage(), e);
    }
  }

  @Override
  protected DataInterface loadFromBuffer(StringBuffer buffer) throws SafetyloopException {
    try {
      // The buffer is copied to a String and read through a StringReader, which is closed once the
      // data flow is built.
      java.io.Reader stringReader = new StringReader(buffer.toString());
      SAXBuilder builder = createBuilder();
      Document document = builder.build(stringReader);
      DataInterface retDataInterface = extractDataFlow(document);
      stringReader.close();
      return retDataInterface;
    } catch (JDOMException e) {
      e.printStackTrace();
      throw new SafetyloopException(e.getMessage(), e);
    } catch (IOException e) {
      e.printStackTrace();
      throw new SafetyloopException(e.getMessage(), e);
    }
  }

  /**
   * Turns off external general and parameter entities and external DTD loading for every document
   * this class parses.
   */
  private static SAXBuilder createBuilder() {
    SAXBuilder builder = new SAXBuilder();
    builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
    builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
    builder.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
    return builder;
  }

  private DataInterface extractDataFlow(Document document)
      throws SafetyloopException {
    Element rootElement = document.getRootElement();
    Element docContent = rootElement.getChild("DocumentContent");
    Element docContentAny = docContent.getChild("DocumentContentAny");
    Element rioGenericConfiguration = docContentAny.getChild("RioGenericConfiguration");
    // A new builder is made for each document, given endianness, alignment and channel. It
    // receives the configuration element rather than a DataFlow child.
    MappedDataFlowBuilder dataInterfaceBuilder =
        new MappedDataFlowBuilder(endianess, alignment, channelNumber);
    return dataInterfaceBuilder.buildDataFlow(rioGenericConfiguration);
  }
}
