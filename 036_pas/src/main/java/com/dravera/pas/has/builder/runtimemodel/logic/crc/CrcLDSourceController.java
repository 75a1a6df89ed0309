/*
 * Collects appended text fragments in call order and returns them joined as one string.
 */
package com.dravera.pas.has.builder.runtimemodel.logic.crc;

public class CrcLDSourceController {

	private final StringBuilder source = new StringBuilder();
	
	public void append(String postfixedElement) {
		source.append(postfixedElement);
	}
	
	public String getSource() {
		return source.toString();
	}
}
