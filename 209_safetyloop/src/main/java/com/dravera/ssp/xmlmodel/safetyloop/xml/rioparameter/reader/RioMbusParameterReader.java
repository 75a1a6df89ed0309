/*
 * Handles the integer value elements of an RIO MBUS parameter document, writing each value into
 * the model as it is read. parse creates no modules or parameters. It only fills in the last
 * ModuleParameter of the last AnalogueModule, so those entries must already be appended when the
 * value element arrives. Each matched value is parsed as a decimal BigInteger and tagged INT64U.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.rioparameter.reader;

import com.dravera.ssp.xmlmodel.safetyloop.common.value.DataType;
import com.dravera.ssp.xmlmodel.safetyloop.xml.parameter.model.AnalogueModule;
import com.dravera.ssp.xmlmodel.safetyloop.xml.parameter.model.DocumentContent;
import com.dravera.ssp.xmlmodel.safetyloop.xml.parameter.model.ModuleParameter;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stax.ParseResult;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stax.handler.ElementHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stax.path.ElementPath;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stax.path.PathContext;

import java.math.BigInteger;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class RioMbusParameterReader extends ElementHandler
{
  /**
   * Full element paths from the document root; parse compares the current path against these three
   * in order and acts on the first that matches.
   */
  private static final ElementPath moduleU64ValuePath =
    new ElementPath("Document",
			"DocumentContent",
			"DocumentContentAny",
			"RIO_MBUS_PARAMETER_CONTENT",
			"atAnalogueModules",
			"atModuleParameter",
			"u64Value");
  
  private static final ElementPath channelU64ValuePath =
    new ElementPath("Document",
			"DocumentContent",
			"DocumentContentAny",
			"RIO_MBUS_PARAMETER_CONTENT",
			"atAnalogueModules",
			"atChannel",
			"atParameter",
			"u64Value");
  
  private static final ElementPath moduleU48ValuePath =
    new ElementPath("Document",
			"DocumentContent",
			"DocumentContentAny",
			"RIO_MBUS_PARAMETER_CONTENT",
			"atAnalogueModules",
			"atModuleParameter",
			"u48Value");
  
  private DocumentContent documentModel;

	public RioMbusParameterReader(DocumentContent documentModel)
	{
		this.documentModel = documentModel;
	}
	
	@Override
	public ParseResult parse(XMLStreamReader reader, PathContext pathContext)
		throws XMLStreamException
	{
		// getLast on an empty modules, channels or parameters list throws NoSuchElementException,
		// so a value arriving before its module and entry exist aborts the parse.
		if (pathContext.matches(moduleU64ValuePath)) {
			((ModuleParameter) ((AnalogueModule) documentModel.getModules().getLast()).getChannels().getLast()).setDataType(DataType.INT64U);
			((ModuleParameter) ((AnalogueModule) documentModel.getModules().getLast()).getChannels().getLast()).setValue(readBigInteger(reader));
		} else if (pathContext.matches(channelU64ValuePath)) {
			((ModuleParameter) ((AnalogueModule) documentModel.getModules().getLast()).getParameters().getLast()).setDataType(DataType.INT64U);
			((ModuleParameter) ((AnalogueModule) documentModel.getModules().getLast()).getParameters().getLast()).setValue(readBigInteger(reader));
		} else  if (pathContext.matches(moduleU48ValuePath)) {
			((ModuleParameter) ((AnalogueModule) documentModel.getModules().getLast()).getChannels().getLast()).setDataType(DataType.INT64U);
			((ModuleParameter) ((AnalogueModule) documentModel.getModules().getLast()).getChannels().getLast()).setValue(readBigInteger(reader));
		}
		// Returned for matched and unmatched paths alike, so parsing always carries on.
		return ParseResult.Continue;
	}
	
	private BigInteger readBigInteger(XMLStreamReader reader)
		throws XMLStreamException
	{
		// getElementText reads up to the matching end tag and fails if the element contains nested
		// elements; blank or non-numeric text makes the BigInteger constructor throw
		// NumberFormatException.
		return new BigInteger(reader.getElementText());
	}
}
