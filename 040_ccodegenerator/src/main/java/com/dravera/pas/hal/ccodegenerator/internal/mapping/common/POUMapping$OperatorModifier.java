package com.dravera.pas.hal.ccodegenerator.internal.mapping.common;

public enum POUMapping$OperatorModifier {
	NORMAL(""), NEGATED("~"), BOOLEAN_NEGATED("!"), CONDITIONAL(""),  CONDITIONAL_NEGATED("!");
	
	private final String suffix;
	
	private POUMapping$OperatorModifier(final String suffix) {
		this.suffix = suffix;
	}

	/**
	 * Only NEGATED puts the wrapped type name in front of "~". Every other modifier returns its
	 * bare suffix, so NORMAL and CONDITIONAL yield empty text.
	 */
	public String get(IDataTypeEnum typeEnum) {
		return this.equals(NEGATED) ? CommonMapping.wrap(typeEnum.toString()) + suffix : suffix;
	}
}
