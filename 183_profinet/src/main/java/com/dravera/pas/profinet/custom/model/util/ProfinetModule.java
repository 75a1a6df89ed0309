/*
 * Lists the Profinet module type codes and maps a code string back to its constant.
 */
package com.dravera.pas.profinet.custom.model.util;

/**
 * Enum to define the Profinet module types, identified by their type code.
 */
public enum ProfinetModule {

	/**
	 * A code beginning with a digit gets a leading underscore, since a Java identifier cannot
	 * start with a digit.
	 */
	_8IX("8IX"), _16IX("16IX"), _32IX("32IX"), IB("IB"), IW("IW"), ID("ID"), IBA2("IBA2"), IBA4("IBA4"), IBA8("IBA8"), IBA16(
			"IBA16"), IBA32("IBA32"), IBA64("IBA64"), IWA2("IWA2"), IWA4("IWA4"), IWA8("IWA8"), IWA16("IWA16"), IWA32(
					"IWA32"), IWA64("IWA64"), IDA2("IDA2"), IDA4("IDA4"), IDA8("IDA8"), IDA16("IDA16"), IDA32("IDA32"), IDA64(
							"IDA64"),
	_8OX("8OX"), _16OX("16OX"), _32OX("32OX"), OB("OB"), OW("OW"), OD("OD"), OBA2("OBA2"), OBA4("OBA4"), OBA8("OBA8"), OBA16(
			"OBA16"), OBA32("OBA32"), OBA64("OBA64"), OWA2("OWA2"), OWA4("OWA4"), OWA8("OWA8"), OWA16("OWA16"), OWA32(
					"OWA32"), OWA64("OWA64"), ODA2("ODA2"), ODA4("ODA4"), ODA8("ODA8"), ODA16("ODA16"), ODA32("ODA32"), ODA64(
							"ODA64");

	/** The type code of this module */
	private final String typeCode;

	private ProfinetModule(String moduleName) {
		typeCode = moduleName;
	}

	public String getModuleTypeCode() {
		return typeCode;
	}

	/**
	 * Scans the constants in declaration order and returns the first whose code matches ignoring
	 * case, so "iw" finds IW; an unknown or null code yields null.
	 */
	public static ProfinetModule getEnumBasedOn(String code) {

		for (ProfinetModule pm : ProfinetModule.values()) {

			if (pm.getModuleTypeCode().equalsIgnoreCase(code)) {

				return pm;
			}
		}

		return null;
	}
}
