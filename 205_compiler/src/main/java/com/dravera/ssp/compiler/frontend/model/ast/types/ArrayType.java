package com.dravera.ssp.compiler.frontend.model.ast.types;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.tools.Md5Calculator;
import com.dravera.ssp.compiler.constants.TypeEnumeration;
import com.dravera.ssp.compiler.frontend.interfaces.IAstBaseWalker;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.Range;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.TypeReference;

import java.util.ArrayList;

import org.apache.log4j.Logger;

/**
 * This class represents an array type in the IEC 61131 language.
 * 
 * 
 */
public class ArrayType extends AType {

	/**
	 * Logger for errors and warnings
	 */
	private final static Logger logger = Logger.getLogger(ArrayType.class);

	/**
	 * Reference to the base type.
	 */
	private TypeReference elementTypeReference;

	/**
	 * Array to store the ranges of the sub-dimensions.
	 */
	private final ArrayList<Range> ranges = new ArrayList<>();

	/*
	 * Constructor.
	 */
	public ArrayType() {
		// Every array type carries the ARRAY qualifier. The type-class queries in AType therefore
		// go through the ARRAY type class.
		setTypeQualifier(TypeEnumeration.ARRAY);
	}

	@Override
	public void acceptWalker(IAstWalker walker) {
		if (walker instanceof IAstBaseWalker) {
			((IAstBaseWalker) walker).traverseArrayType(this);
		}
	}

	/**
	 * Returns the type of array elements.
	 * 
	 * @return {@link IType} representing the basic derivative.
	 */
	public IType getUnderlyingType() {
		IType result = null;
		if (elementTypeReference != null) {
			result = elementTypeReference.getReferencedType();
		}
		return result;
	}

	/**
	 * Method to get the reference to the base type.
	 * 
	 * @return the elementTypeReference
	 */
	public TypeReference getElementTypeReference() {
		return elementTypeReference;
	}

	/**
	 * Method to set the reference to the base type.
	 * 
	 * @param elementTypeReference
	 *            the elementTypeReference to set
	 */
	public void setElementTypeReference(TypeReference elementTypeReference) {
		this.elementTypeReference = elementTypeReference;
	}

	/**
	 * Method to add a constant range to the array type.
	 * 
	 * @param range
	 *            to be added
	 */
	public void addSubrange(Range range) {
		ranges.add(range);
	}

	@Override
	public String toString() {
		String output = "[ArrayType]\n";
		output += this.getClass().toString() + "\n";
		output += implicitDefinedNote();
		output += "Name: " + getTypeName() + "\n";
		output += describeLocation();
		return output;
	}

	public boolean isAnyDerivedType() {
		return true;
	}

	@Override
	public boolean isAnyDerived() {
		return true;
	}

	@Override
	public boolean isComplex() {
		return true;
	}

	@Override
	public int getTypeSize() {
		logger.error("getTypeSize() - 'getTypeSize' Not implemented for Array type!!", null);
		return 0;
	}

	/**
	 * Method to retrieve the number of dimensions represented by the current
	 * array type.
	 * 
	 * @return Number of dimensions.
	 */
	public int getDimensions() {
		// Counts only the ranges declared on this array. For example, ARRAY[1..2,1..3] OF
		// ARRAY[0..1] OF x gives 2.
		return ranges.size();
	}

	/**
	 * Method to retrieve the number of complete dimensions represented by the
	 * current array.
	 * 
	 * @return Number of dimensions based on the current depth in the exists
	 *         descending straight till the type is not an array anymore.
	 */
	public int getCompleteDimensions() {
		// Counts one per nested array level, not per range. The example above gives 2: this level
		// plus one nested ArrayType. With no element type set the result is 1.
		int result = 1;
		IType baseType = getUnderlyingType();
		while (baseType instanceof ArrayType) {
			result++;
			baseType = ((ArrayType) baseType).getUnderlyingType();
		}
		return result;
	}

	public ArrayList<Range> getRanges() {
		// Returns the internal list, so changes made by callers change this type.
		return ranges;
	}

	/**
	 * Method to get the interfaceString. Enumeration element types will be
	 * written in lower letters.
	 * 
	 * @return with complete interfaceString.
	 * @throws InternalCompilerException
	 *             if the md5 calculation fails or no interface string could be
	 *             derived.
	 */
	@Override
	public String getInterfaceString() throws InternalCompilerException {
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append("[#ARRAY#@");

		// With no ranges the dollar signs are left out entirely, giving "[#ARRAY#@" followed by
		// the element part.
		if (ranges.size() != 0) {
			for (Range curRange : ranges) {
				stringBuilder.append("$");
				stringBuilder.append(curRange.getLowerBound());
				stringBuilder.append(",");
				stringBuilder.append(curRange.getUpperBound());

			}
			stringBuilder.append("$");
		}

		IType referencedType = this.getElementTypeReference().getReferencedType();

		// Only one level of redefinition is unwrapped before the element type is inspected.
		if (referencedType instanceof RedefinedType) {
			referencedType = ((RedefinedType) referencedType).getUnderlyingType();
		}

		// Complex element types are represented by the MD5 of their lowercased interface string.
		// This keeps the array string short and independent of letter case.
		if (referencedType.isComplex()) {
			byte[] digestAsBytes = Md5Calculator
					.calcMD5(referencedType.getInterfaceString().toLowerCase());
			String interfaceString = Md5Calculator.toString(digestAsBytes);
			stringBuilder.append(interfaceString);
		}

		// elementary types will be returned by their typeName.
		if (!referencedType.isComplex()) {
			// Enumeration element types use their own interface string in lower case. Other
			// elementary types contribute just their type name. For example, ranges 0..9 and 1..3
			// give "[#ARRAY#@$0,9$1,3$" + element name + "]".
			if (referencedType instanceof EnumerationType) {
				stringBuilder.append(referencedType.getInterfaceString().toLowerCase());
			} else {
				stringBuilder.append(referencedType.getTypeName());
			}
		}

		stringBuilder.append("]");
		return stringBuilder.toString();
	}

}
