/*
 * Builds typed literal strings for a declared data type. Scalar values become "<type>#<cast
 * value>". Array types become a bracketed, comma-joined list, where each element is converted by
 * the formatter that MultiModelUtils returns for the element type.
 */
package com.dravera.pas.pmulti.pmultiModel.types.formatters;

import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.dravera.pas.pmulti.pmultiModel.util.StructUtils;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.ArrayList;
import java.util.List;

/**
 * The data type is fixed when the formatter is built, and convert then branches on whether it is
 * an array type.
 */
public class DefaultFormatter implements IFormatter{
	private String _dataType = "";
	public DefaultFormatter(String dataType) {
		_dataType = dataType;
	}

	@Override
	public String convert(String pLiteralValue) {
		String formattedString = "";
		if(!StructUtils.isArray(_dataType)) {
			formattedString=MultiModelUtils.getValueToCast(pLiteralValue, _dataType);
			formattedString =_dataType + "#" + formattedString ;
		}
		else {
			// Here the element type, not the full array type, drives the conversion done by the
			// helper.
			formattedString = "[" + getArrayValueCastString(pLiteralValue, _dataType) + "]" ;
		}
		return formattedString;
	}

	private static String getArrayValueCastString(String value, String dataType) {
		String currDatatype = DatatypeUtilities.getDataTypeFromFullArrayString(dataType);
		// A leading "SAFE" is removed so that the element formatter is looked up by the plain type
		// name.
		if(currDatatype.startsWith("SAFE")) {
			currDatatype = currDatatype.replace("SAFE",  "");
		}
		// All brackets are stripped, so nested brackets are flattened before splitting on commas.
		String[] listOfValues = value.replace("[", "").replace("]" , "" ).split(",");
		List<String> castStrings = new ArrayList<>(); 
		for(String elementValue : listOfValues) {

			// Entries like "3(5)" keep their repeat count and only the value in parentheses is cast
			if(elementValue.indexOf('(') != -1 && elementValue.indexOf(')') != -1) {
				int start = elementValue.indexOf('(');
				int end = elementValue.indexOf(')');
				String valueText = elementValue.substring(start + 1, end);
				String castedSubEleValue = "";

				// For empty parentheses such as "3()", the count is kept and "()" is emitted
				// without calling a formatter.
				if(!valueText.isEmpty()) {
					castedSubEleValue=MultiModelUtils.getFormatter(currDatatype).convert(valueText);
				}

				String valueToCast = '(' + castedSubEleValue + ')';
				String numOfElements = "";
				if(start >0) {
					numOfElements = elementValue.substring(0,start);
				}
				castStrings.add(numOfElements+valueToCast);
			}
			else {
				String valueToCast = MultiModelUtils.getFormatter(currDatatype).convert(elementValue);

				castStrings.add(valueToCast);
			}

		}
		// split always yields at least one entry, so the list is never empty here.
		String returnString = castStrings.get(0);

		for(int i=1;i<castStrings.size();i++) {

			returnString = returnString  + ','+castStrings.get(i);
		}

		return returnString;
	}
}
