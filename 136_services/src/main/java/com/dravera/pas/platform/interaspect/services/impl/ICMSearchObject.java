/*
 * Records search criteria in the inherited searchCriteria, keyed by attribute code. Attribute
 * codes run from 100 to 107, and collection types use 300 to 302.
 */
package com.dravera.pas.platform.interaspect.services.impl;

import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.services.ASearchObject;

public class ICMSearchObject extends ASearchObject
{
	/* attributes to search on */
	public static final int NAME = 100;
	public static final int ASPECT_ID = 101;
	public static final int SAFETYTYPE = 102;
	public static final int INPUT = 103;
	public static final int OUTPUT = 104;
	public static final int PATH = 105;
	public static final int DATATYPE = 106;
	public static final int DISPLAY_NAME = 107;

	
	/* which collection types we can search on */
	public static final int INTERFACES = 300;
	public static final int VARIABLES = 301;	
	public static final int EXECUTIONS = 302;

	@Override
	public void addSearchCriteria(int attribute, Object value)
	{
		// Each attribute asserts its value's type, which is only checked with assertions enabled.
		// Unknown codes, including the collection-type codes 300 to 302, fall through and store
		// nothing.
		switch (attribute)
		{
			// For example, NAME with "abc" passes the String assert and is stored under key 100.
			case NAME:
				assert value instanceof String;
				searchCriteria.put(attribute, value);
				break;
			case ASPECT_ID:
				assert value instanceof String;
				searchCriteria.put(attribute, value);
				break;
			// SAFETYTYPE and DATATYPE expect model types, not strings.
			case SAFETYTYPE:
				assert value instanceof Safetytype;
				searchCriteria.put(attribute, value);
				break;
			case INPUT:
				assert value instanceof Boolean;
				searchCriteria.put(attribute, value);
				break;
			case OUTPUT:
				assert value instanceof Boolean;
				searchCriteria.put(attribute, value);
				break;
			case PATH:
				assert value instanceof String;
				searchCriteria.put(attribute, value);
				break;
			case DATATYPE:
				assert value instanceof AIfaceDataType;
				searchCriteria.put(attribute, value);
				break;
			case DISPLAY_NAME:
				assert value instanceof String;
				searchCriteria.put(attribute, value);
				break;
		}
	}
}
