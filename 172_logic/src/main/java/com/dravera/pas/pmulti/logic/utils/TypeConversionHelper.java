package com.dravera.pas.pmulti.logic.utils;

import com.dravera.pas.pmulti.logic.internal.i18n.PASmultiLogicMessages;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.osgi.util.NLS;

/**
 * A single shared instance is created lazily by getInstance. The message from the last failed
 * check is kept in that instance and is shared by all callers.
 */
public class TypeConversionHelper {
	private static TypeConversionHelper _instance = null;
	/**
	 * This is set only when a check fails and is never reset on success. Read it only right after
	 * validateConnection returned false, or it may hold an older failure.
	 */
	private String _message = "";

	private TypeConversionHelper() {
	}

	/**
	 * Validate if the connection is valid after the validations if the data
	 * types are correct. Check mainly for conversion boxes if there are any
	 * connected. Then check if the connection to this boxes is valid.
	 * 
	 * @param sourceInterface
	 *            The output interface to be checked.
	 * @param targetInterface
	 *            The input interface to be checked.
	 * @return If the connection is allowed return true.
	 */
	public boolean validateConnection(OutputInterface sourceInterface, InputInterface targetInterface) {
		boolean sourceIsConversion = false;
		boolean targetIsConversion = false;
		boolean isValid = true;
		if (sourceInterface.eContainer() instanceof AbstractBlock) {
			AbstractBlock sourceBlock = (AbstractBlock) sourceInterface.eContainer();
			// block type 32 is the conversion block
			if (sourceBlock.getBlockType() == 32) {
				sourceIsConversion = true;
				// This assumes a conversion block has at least one input interface, since get(0)
				// throws on an empty list. The block's input type is checked against the type the
				// target expects.
				String in = DatatypeUtilities.getStringForDatatype(sourceBlock.getInputInterfaces().get(0).getDatatype());
				String out = DatatypeUtilities.getStringForDatatype(targetInterface.getDatatype());
				isValid = validateConversion(in, out);
			}
		}
		// This is skipped once the source check has failed, so the message from that check is
		// kept.
		if (isValid && targetInterface.eContainer() instanceof AbstractBlock) {
			AbstractBlock targetBlock = (AbstractBlock) targetInterface.eContainer();
			if (targetBlock.getBlockType() == 32) {
				targetIsConversion = true;
				String in = DatatypeUtilities.getStringForDatatype(sourceInterface.getDatatype());
				// This assumes the conversion block has an output interface at index 0.
				String out = DatatypeUtilities.getStringForDatatype(targetBlock.getOutputInterfaces().get(0).getDatatype());
				isValid = validateConversion(in, out);

			}
		}
		// Any-typed interfaces pass both checks above without a table lookup. A link between two
		// conversion blocks whose interfaces are both any-typed is therefore refused here.
		if (isValid && sourceIsConversion && targetIsConversion && DatatypeUtilities.isAnyType(sourceInterface.getDatatype())
				&& DatatypeUtilities.isAnyType(targetInterface.getDatatype())) {
			isValid = false;
			_message = PASmultiLogicMessages.PASMULTI_VALIDATION_ConversionBlockToConversionBlock;
		}
		return isValid;
	}

	/**
	 * Check if the given conversion types are valid.
	 * 
	 * @param in
	 *            the data type to convert from.
	 * @param out
	 *            the data type to convert to.
	 * @return true if the conversion is valid.
	 */
	private boolean validateConversion(String in, String out) {
		boolean result = true;
		// An any type on either side is accepted without consulting the table.
		if (!DatatypeUtilities.isAnyType(in) && !DatatypeUtilities.isAnyType(out) && !checkCombination(in, out)) {
			result = false;
			_message = NLS.bind(PASmultiLogicMessages.Invalid_Conversion_type, new Object[] { in, out });
		}
		return result;
	}

	/**
	 * Check if the conversion from data type in to data type out is possible.
	 * 
	 * @param in
	 *            input data type.
	 * @param out
	 *            output data type.
	 * @return true if the conversion is possible.
	 */
	@SuppressWarnings("PMD")
	public static boolean checkCombination(String in, String out) {
		// Both names must match a Datatype name, ignoring case. An unknown or null name maps to
		// null, and the switch in isValidConversion then throws NullPointerException.
		return isValidConversion(getDatatypeByName(in), getDatatypeByName(out));
	}

	/**
	 * Retrieves the conversion data type that are allowed to connect to the
	 * given data type.
	 * 
	 * @param type
	 *            The name of the data type.
	 * @param forward
	 *            true for the types the given type can be converted to, false
	 *            for the types that can be converted to the given type.
	 * @return A list with the data type names.
	 */
	public static List<String> getOptions(String type, boolean forward) {
		Datatype datatype = getDatatypeByName(type);
		List<String> options = new ArrayList<>();
		// ANY_ELEMENTARY is always in the list, since no table entry excludes it. For an
		// ANY_ELEMENTARY input, every type is listed.
		for (Datatype currentType : Datatype.values()) {
			boolean validConversion = false;
			if (forward) {
				validConversion = isValidConversion(datatype, currentType);
			} else {
				validConversion = isValidConversion(currentType, datatype);
			}
			if (validConversion) {
				options.add(currentType.getName());
			}
		}
		// Sorted by String natural order, which is case-sensitive, not by enum order.
		Collections.sort(options);
		return options;
	}

	public String getMessage() {
		return _message;
	}

	public static TypeConversionHelper getInstance() {
		if (_instance == null) {
			_instance = new TypeConversionHelper();
		}
		return _instance;
	}

	/**
	 * get the Datatype enum element for the given data type name.
	 * 
	 * @param name
	 *            the data type name.
	 * @return the Datatype enumeration object.
	 */
	private static Datatype getDatatypeByName(String name) {
		Datatype result = null;
		for (Datatype type : Datatype.values()) {
			// Matching is case-insensitive, and the first match in enum order wins.
			if (type.getName().equalsIgnoreCase(name)) {
				result = type;
				break;
			}
		}
		return result;

	}

	/**
	 * Helper method to allow only defined combinations of data type
	 * conversions.
	 * 
	 * @param from
	 *            The data type to convert from.
	 * @param to
	 *            The possible data type to convert to.
	 * @return ture if the conversion is allowed.
	 */
	private static boolean isValidConversion(Datatype from, Datatype to) {
		// Conversions are allowed by default, and only the listed pairs are refused. Every
		// concrete type refuses conversion to itself, and a constant missing from the outer switch
		// allows everything. The table is not symmetric: DINT to REAL is refused while REAL to
		// DINT is allowed, so forward and backward options differ.
		boolean result = true;
		switch (from) {
		case BOOL:
			switch (to) {
			case BOOL:
			case DATE:
			case DT:
			case TOD:
			case TIME:
				result = false;
				break;

			default:
				break;

			}
			break;
		case BYTE:
			switch (to) {
			case BYTE:
			case DATE:
			case REAL:
			case LREAL:
				result = false;
				break;

			default:
				break;

			}
			break;

		case WORD:
			switch (to) {
			case WORD:
			case DATE:
			case REAL:
			case LREAL:
				result = false;
				break;

			default:
				break;

			}
			break;

		case DWORD:
			switch (to) {
			case DWORD:
			case DATE:
			case LREAL:
				result = false;
				break;

			default:
				break;

			}
			break;

		case INT:
			switch (to) {
			case INT:
			case DATE:
				result = false;
				break;

			default:
				break;

			}
			break;

		case SINT:
			switch (to) {
			case SINT:
			case DATE:
				result = false;
				break;

			default:
				break;

			}
			break;

		case DINT:
			switch (to) {
			case DINT:
			case DATE:
			case REAL:
				result = false;
				break;

			default:
				break;

			}
			break;

		case UINT:
			switch (to) {
			case UINT:
			case DATE:
				result = false;
				break;

			default:
				break;

			}
			break;

		case USINT:
			switch (to) {
			case USINT:
			case DATE:
				result = false;
				break;

			default:
				break;

			}
			break;

		case UDINT:
			switch (to) {
			case UDINT:
			case DATE:
			case REAL:
				result = false;
				break;

			default:
				break;

			}
			break;

		case DATE:
			switch (to) {
			case BOOL:
			case DATE:
			case REAL:
			case LREAL:
				result = false;
				break;

			default:
				break;
			}
			break;

		case DT:
			switch (to) {
			case BOOL:
			case DT:
			case REAL:
			case LREAL:
				result = false;
				break;

			default:
				break;

			}
			break;

		case TOD:
			switch (to) {
			case BOOL:
			case TOD:
			case REAL:
			case LREAL:
				result = false;
				break;

			default:
				break;

			}
			break;

		case TIME:
			switch (to) {
			case BOOL:
			case TIME:
			case REAL:
			case LREAL:
				result = false;
				break;

			default:
				break;

			}
			break;

		case REAL:
			switch (to) {
			case BYTE:
			case WORD:
			case UDINT:
			case DATE:
			case DT:
			case TOD:
			case TIME:
			case REAL:
				result = false;
				break;

			default:
				break;

			}
			break;

		case LREAL:
			switch (to) {
			case BYTE:
			case WORD:
			case DWORD:
			case UDINT:
			case DATE:
			case DT:
			case TOD:
			case TIME:
			case LREAL:
				result = false;
				break;

			default:
				break;

			}
			break;
		default:
			break;
		}

		return result;
	}

	/**
	 * Enumeration of data types conversion.
	 * 
	 *
	 */
	private enum Datatype {
		ANY_ELEMENTARY(DatatypeUtilities.ANY_ELEMENTARY_INTERFACE), BOOL(DatatypeUtilities.BOOL_INTERFACE), BYTE(DatatypeUtilities.BYTE_INTERFACE), WORD(
				DatatypeUtilities.WORD_INTERFACE), DWORD(DatatypeUtilities.DWORD_INTERFACE), INT(DatatypeUtilities.INT_INTERFACE), SINT(
						DatatypeUtilities.SINT_INTERFACE), DINT(DatatypeUtilities.DINT_INTERFACE), UINT(
								DatatypeUtilities.UINT_INTERFACE), USINT(
										DatatypeUtilities.USINT_INTERFACE), UDINT(DatatypeUtilities.UDINT_INTERFACE), DATE(
												DatatypeUtilities.DATE_INTERFACE), DT(
														DatatypeUtilities.DATE_AND_TIME_INTERFACE), TOD(
																DatatypeUtilities.TIME_OF_DAY_INTERFACE), TIME(
																		DatatypeUtilities.TIME_INTERFACE), REAL(
																				DatatypeUtilities.REAL_INTERFACE), LREAL(
																						DatatypeUtilities.LREAL_INTERFACE);
		private final String name;

		private Datatype(String name) {
			this.name = name;
		}

		public String getName() {
			return this.name;
		}
	}
}
