package com.dravera.ssp.compiler.frontend2.utils;

import com.dravera.ssp.compiler.constants.EdgeClassEnum;
import com.dravera.ssp.compiler.constants.LocationTypeEnum;
import com.dravera.ssp.compiler.constants.StorageClassEnum;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;
import com.dravera.ssp.compiler.frontend2.ast.Symbol;

/**
 * Static helpers that map the numeric codes stored on a symbol to the compiler's enums.
 */
public class TokenToEnumExtractor {

	/**
	 * This static method extracts the StorageClassEnum from a given  Variable. <br>
	 * The enum is computed using the retain state, persistent attribute and constantness of a variable.
	 *
	 * @param variable, the Variable Symbol from which the StorageClassEnum should be extracted
	 * @return the StorageClassEnum, extracted from the relevant properties of the variable
	 */
	public static StorageClassEnum getStorageClass(Symbol variable) {

		// Constantness wins over the retain and persistent attributes.
		if (variable.isConstant()) {
			return StorageClassEnum.CONSTANT;
		} else if (variable.getRetainState() == 1145) {
			if (variable.isPersistent()) {
				return StorageClassEnum.RETAIN_PERSISTENT;
			} else {
				return StorageClassEnum.RETAIN;
			}
		} else if (variable.isPersistent()) {
			return StorageClassEnum.PERSISTENT;
		} else if (variable.getRetainState() == 1136) {
			return StorageClassEnum.NON_RETAIN;
		} else {
			// Anything else, including an unknown retain state, is RAM.
			return StorageClassEnum.RAM;
		}
	}

	/**
	 * This static method extracts the LocationTypeEnum from a given Variable Symbol. <br>
	 * The Location Type is extracted from the extension and location of the symbol.
	 *
	 * @param variable, symbol from which the Location Type Enum should be extracted
	 * @return, the extracted Location Type Enum
	 */
	public static LocationTypeEnum getSymbolLocation(Symbol variable) {

		// The extension check comes first, so an extended symbol is an input location whatever its
		// location says.
		if (variable.getExtension() == Symbol.Extension.EXTENSION) {
			return LocationTypeEnum.INPUT_LOCATION;
		} else {
			switch (variable.getLocation()) {
				case INPUT:
					return LocationTypeEnum.INPUT_LOCATION;
				case OUTPUT:
					return LocationTypeEnum.OUTPUT_LOCATION;
				case MEMORY:
					return LocationTypeEnum.MEMORY_LOCATION;
				default:
					return LocationTypeEnum.UNSPECIFIED_LOCATION;
			}
		}
	}

	/**
	 * This static method extracts the SymbolClassEnum from a given Variable Symbol. <br>
	 * Unknown symbol classes result in UNDEFINED.
	 *
	 * @param variable, symbol from which the Symbol Class Enum should be extracted
	 * @return, the extracted Symbol Class Enum
	 */
	public static SymbolClassEnum getSymbolClass(Symbol variable) {

		SymbolClassEnum symClass = SymbolClassEnum.UNDEFINED;
		// Codes not listed, such as 1207, stay UNDEFINED.
		switch (variable.getSymbolClass()) {
			case 1007:
				symClass = SymbolClassEnum.RETURN_VALUE;
				break;
			case 1164:
				symClass = SymbolClassEnum.LOCAL;
				break;
			case 1165:
				symClass = SymbolClassEnum.ACCESS;
				break;
			case 1166:
				symClass = SymbolClassEnum.CONFIG;
				break;
			case 1167:
				symClass = SymbolClassEnum.EXTERNAL;
				break;
			case 1168:
				symClass = SymbolClassEnum.GLOBAL_RES;
				break;
			case 1169:
				symClass = SymbolClassEnum.INPUT;
				break;
			case 1170:
				symClass = SymbolClassEnum.IN_OUT;
				break;
			case 1171:
				symClass = SymbolClassEnum.OUTPUT;
				break;
			case 1172:
				symClass = SymbolClassEnum.TEMPORARY;
				break;
		}

		return symClass;
	}

	/**
	 * This static method extracts the EdgeClassEnum from a given Symbol. <br>
	 * None <br>
	 * Rising <br>
	 * Falling
	 *
	 * @param variable, symbol from which the EdgeClassEnum should be extracted
	 * @return, the extracted EdgeClassEnum
	 */
	public static EdgeClassEnum getEdgeClass(Symbol variable) {

		EdgeClassEnum edgeClass;
		switch (variable.getEdgeState()) {
			case 1129:
				edgeClass = EdgeClassEnum.FALLING;
				break;
			case 1146:
				edgeClass = EdgeClassEnum.RISING;
				break;
			// Any state other than 1129 and 1146 means no edge.
			default:
				edgeClass = EdgeClassEnum.NONE;
		}

		return edgeClass;
	}
}
