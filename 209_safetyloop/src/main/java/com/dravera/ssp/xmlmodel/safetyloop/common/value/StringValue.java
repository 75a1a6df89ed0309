/*
 * Stores its text lowercased and trimmed once, at construction, so matches compares that stored
 * form exactly against the other value's getValue text.
 */
package com.dravera.ssp.xmlmodel.safetyloop.common.value;

public class StringValue extends BaseValue {
	private String value;

	public StringValue( DataType type, String value, String info ) {
		super( type, info );
		this.value = value.toLowerCase().trim();
	}

	@Override
	public String getValue() {
		return String.valueOf( value );
	}

	@Override
	public boolean matches( Value aValueToCompare ) {
	    return getValue().compareTo( aValueToCompare.getValue() ) == 0;
	}
}
