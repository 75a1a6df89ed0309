/*
 * Represents a data object that redefines another type, holding only a reference to it and
 * answering most questions from the type it points at. getUnderlyingType follows chains of
 * redefinitions to the first type that is not itself redefined. The qualifier and the interface
 * string come from that type, and the failsafe flag from the reference that points at it. The
 * category predicates read the directly referenced type, which, if itself a redefinition,
 * delegates further. Until the reference is set and resolved, the qualifier is null, the
 * predicates are false, the size is 0 and getInterfaceString throws.
 */
package com.dravera.ssp.compiler.frontend.model.ast.types;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.constants.TypeEnumeration;
import com.dravera.ssp.compiler.frontend.interfaces.IAstBaseWalker;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.TypeReference;
import com.dravera.ssp.compiler.frontend.parser.CToken;

/**
 * Data type of a redefined dataobject ("redefine blocks")
 * 
 */
public class RedefinedType extends AType {
	
	
	// ###################### Member variables ##################
	
	
	
	/** Redefined type */
	private TypeReference redefinedType;
	
	
	
	/**
	 * Constructor
	 */
	public RedefinedType() {
		
		// Stored in the base class but hidden by the getTypeQualifier override;
		// getCurrentTypeQualifier reads it back.
		setTypeQualifier(TypeEnumeration.REDEFINED);
		
	}
	
	
	
	/**
	 * Constructor
	 * 
	 * @param nameToken name of the redefined data object
	 */
	public RedefinedType(CToken nameToken) {
		
		setTypeQualifier(TypeEnumeration.REDEFINED);
		setTextCoordinates(nameToken);
		setTypeName(nameToken.getText()); 
		
	}
	
	
	
	
	// ###################### Getters and Setters #################
	
	
	
	public TypeReference getRedefinedType() {
		return redefinedType;
	}
	
	
	
	public void setRedefinedType(TypeReference redefinedType) {
		this.redefinedType = redefinedType;
	}
	
	
	
	

	// ######################### Specific methods ####################
	
	
	
	@Override
	public TypeEnumeration getTypeQualifier() {
		
		TypeEnumeration ret = null;
		
		// Reports the qualifier of the resolved target, not REDEFINED; X redefining DINT yields
		// the DINT qualifier, and an unresolved X yields null.
		IType ut = getUnderlyingType();
		if(ut != null)
			ret = ut.getTypeQualifier();
		 
		return ret;
	}
	
	
	
	public TypeEnumeration getCurrentTypeQualifier() {
		return super.getTypeQualifier();
	}
	
	
	
	public IType getUnderlyingType() {
		
		if (redefinedType != null) {
			
			// Recursively unwrap nested redefinitions
			IType ret = redefinedType.getReferencedType();
			if (ret instanceof RedefinedType) {
				ret = ((RedefinedType)ret).getUnderlyingType();
			}
			
			return ret;
		}
		
		return null;
		
	}

	
	
	/**
	 * @return
	 *   <code>true</code> if the underlying type is failsafe
	 */
	public boolean isUnderlyingTypeFailsafe() {
		
		boolean ret = false;
		
		if (redefinedType != null) {
			
			IType t = redefinedType.getReferencedType();
			
			// Recursively unwrap nested redefinitions
			if (t instanceof RedefinedType) {
				// The flag read belongs to the type reference that points at the final
				// non-redefined type, not to the outer references in the chain.
				ret = ((RedefinedType)t).isUnderlyingTypeFailsafe();
			}
			else {
				ret = redefinedType.isFailSafe();
			}
			
		}
		
		return ret;
	}
	
	
	
	// ###################### AST methods ########################
	
	
	
	@Override
	public void acceptWalker(IAstWalker walker) {
		if(walker instanceof IAstBaseWalker)
			((IAstBaseWalker)walker).traverseRedefinedType(this);
		
	}

	
	
	@Override
	public String toString() {
		String ret = "[RedefinedType]\n" + getClass().toString() + "\n";
		ret += implicitDefinedNote();
		ret += "Name: " + this.getTypeName() + "\n";
		ret += describeLocation();
		
		// Appends the target's name, with no trailing newline, only when the reference is
		// resolved.
		if(getRedefinedType() != null && getRedefinedType().getReferencedType() != null)
			ret += getRedefinedType().getReferencedType().getTypeName();
		
		return ret;
	}

	
	
	@Override
	public boolean isAnyBit() {
		
		boolean ret = false;
		
		if(redefinedType != null && redefinedType.getReferencedType() != null)
			ret = redefinedType.getReferencedType().isAnyBit();
		
		return ret;
	}



	@Override
	public boolean isAnyDate() {
		
		boolean ret = false;
		
		if(redefinedType != null && redefinedType.getReferencedType() != null)
			ret = redefinedType.getReferencedType().isAnyDate();
		
		return ret;
	}



	@Override
	public boolean isAnyDerived()
	{
		boolean ret = false;
		
		if(redefinedType != null && redefinedType.getReferencedType() != null)
			ret = redefinedType.getReferencedType().isAnyDerived();
		
		return ret;
	}



	@Override
	public boolean isAnyElementary() {
		// Composed from the other predicates rather than delegated, so it is true exactly when the
		// target passes the magnitude, bit, string or date checks.
		return isAnyMagnitude() || isAnyBit() || isAnyString() || isAnyDate();
	}



	@Override
	public boolean isAnyInt() {
		
		boolean ret = false;
		
		if(redefinedType != null && redefinedType.getReferencedType() != null)
			ret = redefinedType.getReferencedType().isAnyInt();
		
		return ret;
	}



	@Override
	public boolean isAnyMagnitude() {
		return isAnyNum() || isTime();
	}



	@Override
	public boolean isAnyNum() {
		// Built from isAnyReal and isAnyInt, both delegated, so isAnyMagnitude and isAnyElementary
		// follow the same chain.
		return isAnyReal() || isAnyInt();
	}



	@Override
	public boolean isAnyReal() {
		
		boolean ret = false;
		
		if(redefinedType != null && redefinedType.getReferencedType() != null)
			ret = redefinedType.getReferencedType().isAnyReal();
		
		return ret;
	}



	@Override
	public boolean isAnyString() {
		
		boolean ret = false;
		
		if(redefinedType != null && redefinedType.getReferencedType() != null)
			ret = redefinedType.getReferencedType().isAnyString();
		
		return ret;
	}



	@Override
	public boolean isTime() {
		
		boolean ret = false;
		
		if(redefinedType != null && redefinedType.getReferencedType() != null)
			ret = redefinedType.getReferencedType().isTime();
		
		return ret;
	}



	@Override
	public int getTypeSize() {
		
		int ret = 0;
		
		// Returns 0 when the reference is missing or unresolved.
		if(redefinedType != null && redefinedType.getReferencedType() != null)
			ret = redefinedType.getReferencedType().getTypeSize();
		
		return ret;
	}


	@Override
	public String getInterfaceString() throws InternalCompilerException {
		
		IType ut = getUnderlyingType();
		// Delegates to the fully unwrapped type, so a redefinition shares its target's interface
		// fingerprint.
		if(ut != null)
			return ut.getInterfaceString();
		
		throw new InternalCompilerException(
				"Model consistency violated: Unresolved type redefinition in type " +
				this.getTypeName()
			);
		
	}
	
	
}
