/*
 * A formatter turns one literal value string into its formatted text.
 */
package com.dravera.pas.pmulti.pmultiModel.types.formatters;

public interface IFormatter {

	public String convert(String pLiteralValue);
}
