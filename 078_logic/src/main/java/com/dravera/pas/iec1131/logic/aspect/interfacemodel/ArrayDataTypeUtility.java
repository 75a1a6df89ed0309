package com.dravera.pas.iec1131.logic.aspect.interfacemodel;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.ArraySpecInitVisitor;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.iec1131.logic.compiler.access.SyncManager;
import com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.model.Project;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.ArrayList;

/**
 * Interface Model Utility Class to deal with Array Data types.
 * 
 */
public class ArrayDataTypeUtility {
	/**
	 * Used to create a detailed array data type from ast node data type.
	 * 
	 * @param dt
	 *            type to convert to detailed array data type.
	 * @return created detailed array data type otherwise null
	 */
	public static IfaceDataTypeArray createDetailedArrayDataTypeFrom(IType dt) {
		return createDetailedArrayDataTypeFrom(dt, null);
	}

	/**
	 * As {@link #createDetailedArrayDataTypeFrom(IType)}, with the AST controller of the given
	 * project (null: the active project).
	 */
	public static IfaceDataTypeArray createDetailedArrayDataTypeFrom(IType dt, Project project) {
		// Stays null for any type that is not an AArrayType.
		IfaceDataTypeArray arrayType = null;
		if (dt instanceof AArrayType) {
			arrayType = DatatypesFactory.eINSTANCE.createIfaceDataTypeArray();
			AArrayType myArrayType = (AArrayType) dt;
			myArrayType.getArraySpecInit();
			/*
			 * The element type and the subranges are extracted with an array
			 * spec init visitor, which needs the AST controller of the project.
			 */
			AstController astController = SyncManager.getAstInterface(project);
			ArraySpecInitVisitor myArraySpecInitVisitor = new ArraySpecInitVisitor(
					astController);
			myArrayType.apply(myArraySpecInitVisitor);
			String myArrayElementType = myArraySpecInitVisitor.getArrayType()
					.getTypeName();
			boolean isSafe = false;
			// A "SAFE" prefix marks a safe element type. It is stripped so the datatype lookup
			// sees the plain name: "SAFEINT" becomes "INT" with isSafe true.
			if (myArrayElementType.startsWith("SAFE")) { //$NON-NLS-1$
				isSafe = true;
				myArrayElementType = myArrayElementType
						.substring("SAFE".length()); //$NON-NLS-1$
			}
			arrayType
					.setArrayType(DatatypeUtilities
							.getDatatypeForString(myArrayElementType));
			arrayType.setSafe(isSafe);
			// The safe flag goes on both the array and its element type. A null result from
			// getDatatypeForString would throw here.
			arrayType.getArrayType().setSafe(isSafe);
			ArrayList<ArraySpecInitVisitor.SubRange> myArraySubRanges = myArraySpecInitVisitor
					.getSubRanges();
			for (ArraySpecInitVisitor.SubRange subRange : myArraySubRanges) {
				// Each dimension is stored as "lower upper " with a trailing space, so bounds 0
				// and 9 give "0 9 ". compareTwoArrayDataTypes compares these strings, so both
				// sides must be built with this exact format.
				String mySubRangeString = subRange.getLower().toString() + " " //$NON-NLS-1$
						+ subRange.getUpper().toString() + " "; //$NON-NLS-1$
				arrayType.getArraySize().add(mySubRangeString);
			}
			return arrayType;
		} else {
			return arrayType;
		}
	}

	/**
	 * Helper method checks for the equality of two detailed array data types.
	 * 
	 * @param arrayDT1
	 *            detailed array data type to compare
	 * @param arrayDT2
	 *            detailed array data type to be compared
	 * @return true if equal or if any of them is incomplete, otherwise false.
	 */
	public static boolean compareTwoArrayDataTypes(
			IfaceDataTypeArray arrayDT1, IfaceDataTypeArray arrayDT2) {
		// If any of them is null return true
		if (checkForNulls(arrayDT1, arrayDT2))
			return true;
		// Check for the equality of two Array data types
		else if (!arrayDT1.getClass().getName()
				.equalsIgnoreCase(arrayDT2.getClass().getName()))
			return false;
		// Check for the equality of two Array data type of a array
		// data type
		else if (!arrayDT1.getArrayType().getClass().getName()
				.equalsIgnoreCase(arrayDT2.getArrayType().getClass().getName()))
			return false;
		// Check for the equality of two Array sizes of a array data
		// type
		else if (arrayDT1.getArraySize().size() != arrayDT2.getArraySize()
				.size())
			return false;
		else {
			// Dimensions are compared position by position, so the order of subranges matters.
			for (int i = 0; i < arrayDT1.getArraySize().size(); i++) {
				if (!arrayDT1.getArraySize().get(i)
						.equalsIgnoreCase(arrayDT2.getArraySize().get(i)))
					return false;
			}
		}
		return true;
	}

	/**
	 * Helper method checks for the null or not
	 * 
	 * @param dt1
	 *            detailed array data type to check for its null state
	 * @param dt2
	 *            detailed array data type to check for its null state
	 * @return true if any of two fails the condition, else false.
	 */
	private static boolean checkForNulls(IfaceDataTypeArray dt1,
			IfaceDataTypeArray dt2) {
		// A null in any checked part makes the pair count as incomplete, and the caller then
		// reports the two types as equal.
		if (dt1 == null || dt2 == null
				|| (dt1.getArrayType() == null || dt2.getArrayType() == null)
				|| (dt1.getArraySize() == null || dt2.getArrayType() == null))
			return true;
		return false;
	}
}
