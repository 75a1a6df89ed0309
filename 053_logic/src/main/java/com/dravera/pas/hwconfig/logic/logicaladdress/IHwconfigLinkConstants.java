/*
 * Name and type pairs for valid and LED bit link elements, plus codes that form structure index
 * names in hardware-configuration links.
 */
package com.dravera.pas.hwconfig.logic.logicaladdress;

public final class IHwconfigLinkConstants {

	public static final String VALID = "valid";
	public static final String VALIDBIT = "VALIDBIT";

	public static final String LED = "led";
	public static final String LEDBIT = "LEDBIT";

	public static final int VALID_INDEX = 5;

	/**
	 * Codes are joined with indices, e.g. input 0, structure 2 gives "Input0_Struct2".
	 */
	public enum StructIndexCodex {
		INPUT("Input"), OUTPUT("Output"), COMM("Comm"), STRUCT("Struct");
		private final String _code;

		StructIndexCodex(String code) {
			_code = code;
		}

		public String getCode() {
			return _code;
		}
	}

	private IHwconfigLinkConstants() {
	}
}
