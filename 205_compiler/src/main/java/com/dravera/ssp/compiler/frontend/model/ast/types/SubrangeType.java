/*
 * Models a subrange type whose bounds are kept as a Range and whose meaning comes from a base type
 * reference set after construction through setBaseType. The type qualifier, underlying type and
 * interface string are all taken from the referenced base type, so a subrange yields the same
 * interface string as its base. The bounds are stored and returned but not consulted by any method
 * here. Walkers reach this node through traverseSubrangeType, and only when they are base walkers.
 */
package com.dravera.ssp.compiler.frontend.model.ast.types;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.TypeEnumeration;
import com.dravera.ssp.compiler.frontend.interfaces.IAstBaseWalker;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.Range;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.TypeReference;

/**
 * Represents a subrange type declaration.
 * 
 */
public class SubrangeType extends AType {
	
	/**
	 * Bounds of sub-range type.
	 */
	private Range typeSubrange;
	
	/**
	 * Reference to the base type for sub-range type.
	 */
	private TypeReference baseTypeReference;
	
	
	/**
	 * Constructor for anonymous subrange type declarations (all parameters unset).
	 */
	public SubrangeType() {
		super();
		
		// The SUBRANGE qualifier stored here is not what getTypeQualifier reports, because that
		// method is overridden to answer with the base type's qualifier.
		super.setTypeQualifier(TypeEnumeration.SUBRANGE);
	}
	
	
	public void setTypeSubrange(Range typeSubrange) {
		this.typeSubrange = typeSubrange;
	}
	
	public Range getTypeSubrange() {
		return typeSubrange;
	}
	
	public TypeReference getBaseTypeReference() {
		return baseTypeReference;
	}
	
	
	/**
	 * Returns null until setBaseType has supplied a reference; after that, a subrange over an
	 * integer base reports that integer qualifier rather than SUBRANGE.
	 */
	@Override
	public TypeEnumeration getTypeQualifier() {
		TypeEnumeration typeQualifier = null;
		/* get base type */
		if (this.baseTypeReference != null) {
			typeQualifier = this.baseTypeReference.getReferencedType().getTypeQualifier();
		}
		else {
			typeQualifier = null;
		}
		/* done */
		return typeQualifier;
	}
	
	public void setBaseType(TypeReference baseTypeReference) {
		this.baseTypeReference = baseTypeReference;
	}
	
	/**
	 * Follows the same rule as getTypeQualifier: null while no base reference is set, otherwise
	 * the referenced type itself.
	 */
	public IType getUnderlyingType() {
		IType result = null;
		if (this.baseTypeReference != null) {
			result = this.baseTypeReference.getReferencedType();
		}
		else {
			result = null;
		}
		return result;
	}
	
	
	/*
	 * @see AAstNode#acceptWalker(IAstWalker)
	 */
	@Override
	public void acceptWalker(IAstWalker astWalker) {
		if (astWalker instanceof IAstBaseWalker) {
			((IAstBaseWalker)astWalker).traverseSubrangeType(this);
		}
	}
	
	/*
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		String resultString;
		
		resultString = "[SubrangeType]\n";
		resultString += this.getClass().toString() + "\n";
		resultString += this.implicitDefinedNote();
		resultString += "Name: " + super.getTypeName() + "\n";
		resultString += this.describeLocation();
		
		/* done */
		return resultString;
	}
	
	/*
	 * @see IType#isAnyInt()
	 */
	@Override
	public boolean isAnyInt() {
		// Reports integral for every subrange, without asking the base type.
		return true;
	}

	/*
	 * @see IType#getTypeSize()
	 */
	@Override
	public int getTypeSize() {
		// Records a problem on this node and returns 0, so callers get a size of 0 instead of an
		// exception.
		this.addProblem(
				EProblemType.INTERNAL_ERROR, 
				"'getTypeSize' Not implemented for Subrange type!!");
		
		return 0;
	}
	
	/**
	 * Returns the interface string of the type.
	 * 
	 * @return interface string
	 * @throws InternalCompilerException
	 */
	@Override
	public String getInterfaceString() throws InternalCompilerException {
		// The null check below covers only an unresolved referenced type, which is reported as an
		// InternalCompilerException; the reference itself is dereferenced without a check.
		IType baseType = this.baseTypeReference.getReferencedType();
		if(baseType != null) {
			return baseType.getInterfaceString();
		} else {
			throw new InternalCompilerException("Model consistency violated: Unresolved base type in subrange type "+this.getTypeName());
		}
	}
}
