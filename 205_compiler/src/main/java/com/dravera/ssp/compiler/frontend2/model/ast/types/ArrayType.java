/*
 * Models an array type as an ordered list of index subranges, one per dimension, plus an element
 * type set separately. toString renders the type token, the bounds and the base. isFailsafe judges
 * the array by its innermost element type.
 */
package com.dravera.ssp.compiler.frontend2.model.ast.types;

import com.dravera.ssp.compiler.frontend2.ast.Token;
import com.dravera.ssp.compiler.frontend2.ast.Type;

import java.util.LinkedList;
import java.util.ListIterator;

public class ArrayType extends Type {
	
	// Array data
	private final LinkedList<Subrange> subranges = new LinkedList<Subrange>();
	/**
	 * Null until setBase is called; toString and isFailsafe both dereference it, so set it before
	 * using either.
	 */
	private Type base = null;

	public ArrayType() {
		super(1101);
	}

	/**
	 * Dimensions keep insertion order, so getDim(0) returns the first subrange added.
	 */
	public void addDim(Subrange subrange) {
		subranges.add(subrange);
	}

	public Subrange getDim(int dim) {
		return subranges.get(dim);
	}

	public int getNumDims() {
		return subranges.size();		
	}

	public void setBase(Type base) {
		this.base = base;		
	}

	public Type getBase() {
		return base;		
	}

	@Override
	public String toString() {
		Token _token = new Token(typeCode);
		
		StringBuffer buffer = new StringBuffer(_token.toString()+"[");
		ListIterator<Subrange> iter = subranges.listIterator();
		while (iter.hasNext()) {
			Subrange sr = iter.next();
			// Example: subranges 0..9 and 1..3 render as [0..9,1..3] after the token, followed by
			// OF and the base.
			buffer.append(sr.getLower()+".."+sr.getUpper());
			if (iter.hasNext())
				buffer.append(",");
		}
		buffer.append("] OF " + base.toString());
		return buffer.toString();
	}

	@Override
	public boolean isFailsafe() {
		boolean result = false;
		Type baseType = base;
		// unwrap nested arrays down to the element type
		while (baseType.typeCode == 1101)
			baseType = ((ArrayType)baseType).getBase();
		// failsafe element types occupy this range of type codes
		if (baseType.typeCode >= 1500 && baseType.typeCode <= 1514)
			result = true;
		return result;
	}
}
