package com.dravera.ssp.compiler.frontend.model.ast.types;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.constants.TypeEnumeration;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.AAstNode;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.ABaseInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.types.typeClass.ITypeClass;

import java.util.List;

/**
 * This class represents the abstract class for all types in the IEC 61131 language. It is specialized by the
 * concrete types.
 * 
 * 
 */
public abstract class AType extends AAstNode implements IType, ITypeClass {


	/**
	 * name of the type
	 */
	private String typeName;

	/**
	 * declared type
	 */
	private TypeEnumeration typeQualifier;
	
	/**
	 * Initializer for the type.
	 */
	private ABaseInitializer initializer;

	/**
	 * Method to get the name of a certain type.
	 * 
	 * @return name of the type
	 */
	@Override
	public String getTypeName() {
		return typeName;
	}

	/**
	 * Method to set a type name for a certain type.
	 * 
	 * @param typeName
	 *            Name of the type
	 */
	@Override
	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	/**
	 * The base class visits nothing. Each concrete type overrides this to dispatch to its own
	 * traverse method.
	 */
	@Override
	public void acceptWalker(IAstWalker walker) {
	}

	@Override
	public ABaseInitializer getInitializer() {
		return initializer;
	}

	/**
	 * Method to set the initializer class for a type.
	 * 
	 * @param initializer to be set
	 */
	public void setInitializer(ABaseInitializer initializer) {
		this.initializer = initializer;
	}

	/**
	 * Method to add the implicit defined note.
	 * 
	 * @return implicitDefinedNote if the type is implicitly defined.
	 */
	protected String implicitDefinedNote() {
		// Subclasses prepend this to their toString output. It is empty for explicitly declared
		// types.
		return (isImplicit()) ? "[Implicitly defined]\n" : "";
	}

	/**
	 * Method returning true if the type is of type 'Any_Bit'.
	 * 
	 * @return true if the type is of type 'Any_Bit'.
	 */
	@Override
	public boolean isAnyBit() {
		// DIAG_ITEM counts as Any_Bit no matter what its type class says.
		if (typeQualifier != null && typeQualifier == TypeEnumeration.DIAG_ITEM) {
			return true;
		}
		// Every type-class query below follows one rule. A null qualifier or ACCUMULATOR answers
		// false, and anything else defers to the qualifier's type class.
		return (typeQualifier != null && typeQualifier != TypeEnumeration.ACCUMULATOR)
				? typeQualifier._typeClass.isAnyBit() : false;
	}

	/**
	 * Method returning true if the type is of type 'Any_Date'.
	 * 
	 * @return true if the type is of type 'Any_Date'.
	 */
	@Override
	public boolean isAnyDate() {
		return (typeQualifier != null && typeQualifier != TypeEnumeration.ACCUMULATOR)
				? typeQualifier._typeClass.isAnyDate() : false;
	}

	/**
	 * Method returning true if the type is of type 'Date'.
	 * 
	 * @return true if the type is of type 'Date'.
	 */
	@Override
	public boolean isDate() {
		return (typeQualifier != null && typeQualifier != TypeEnumeration.ACCUMULATOR)
				? typeQualifier._typeClass.isDate() : false;
	}

	/**
	 * Method returning true if the type is of type 'Date_And_Time'.
	 * 
	 * @return true if the type is of type 'Date_And_Time'.
	 */
	@Override
	public boolean isDateAndTime() {
		return (typeQualifier != null && typeQualifier != TypeEnumeration.ACCUMULATOR)
				? typeQualifier._typeClass.isDateAndTime() : false;
	}

	/**
	 * Method returning true if the type is of type 'Time'.
	 * 
	 * @return true if the type is of type 'Time'.
	 */
	@Override
	public boolean isTime() {
		return (typeQualifier != null && typeQualifier != TypeEnumeration.ACCUMULATOR)
				? typeQualifier._typeClass.isTime() : false;
	}
	/**
	 * Method returning true if the type is of type 'Time_Of_Day'.
	 * 
	 * @return true if the type is of type 'Time_Of_Day'.
	 */
	@Override
	public boolean isTimeOfDay() {
		return (typeQualifier != null && typeQualifier != TypeEnumeration.ACCUMULATOR)
				? typeQualifier._typeClass.isTimeOfDay() : false;
	}
	
	/**
	 * Method returning true if the type is of type 'Undefined'.
	 * 
	 * @return true if the type is of type 'Undefined'.
	 */
	@Override
	public boolean isUndefined() {
		return (typeQualifier != null && typeQualifier != TypeEnumeration.ACCUMULATOR)
				? typeQualifier._typeClass.isUndefined() : false;
	}
	
	/**
	 * Method returning true if the type is of type 'Any_Derived'.
	 * 
	 * @return true if the type is of type 'Any_Derived'.
	 */
	@Override
	public boolean isAnyDerived() {
		return false;
	}

	/**
	 * Method returning true if the type is of type 'Complex'.
	 * 
	 * @return true if the type is a complex type.
	 */
	@Override
	public boolean isComplex() {
		return false;
	}

	/**
	 * Method returning true if the type is of type 'Any_Elementary'.
	 * 
	 * @return true if the type is an elementary type.
	 */
	@Override
	public boolean isAnyElementary() {
		// FCT_PTR and FB_PTR are excluded here as well as ACCUMULATOR, so they are never
		// elementary even if their type class claims it.
		return (typeQualifier != null && typeQualifier != TypeEnumeration.ACCUMULATOR
				&& typeQualifier != TypeEnumeration.FCT_PTR && typeQualifier != TypeEnumeration.FB_PTR)
						? typeQualifier._typeClass.isAnyElementary() : false;
	}

	/**
	 * Method returning true if the type is of type 'Any_Int'.
	 * 
	 * @return true if the type is integer.
	 */
	@Override
	public boolean isAnyInt() {
		return (typeQualifier != null && typeQualifier != TypeEnumeration.ACCUMULATOR)
				? typeQualifier._typeClass.isAnyInt() : false;
	}

	/**
	 * Method returning true if the type is of type 'Any_Magnitude'.
	 * 
	 * @return true if the type is a magnitude.
	 */
	@Override
	public boolean isAnyMagnitude() {
		return (typeQualifier != null && typeQualifier != TypeEnumeration.ACCUMULATOR)
				? typeQualifier._typeClass.isAnyMagnitude() : false;
	}

	/**
	 * Method returning true if the type is of type 'Any_Num'.
	 * 
	 * @return true if the type is numeric.
	 */
	@Override
	public boolean isAnyNum() {
		return (typeQualifier != null && typeQualifier != TypeEnumeration.ACCUMULATOR)
				? typeQualifier._typeClass.isAnyNum() : false;
	}

	/**
	 * Method returning true if the type is of type 'Any_Real'.
	 * 
	 * @return true if the type is real.
	 */
	@Override
	public boolean isAnyReal() {
		return (typeQualifier != null && typeQualifier != TypeEnumeration.ACCUMULATOR)
				? typeQualifier._typeClass.isAnyReal() : false;
	}

	/**
	 * Method returning true if the type is of type 'Any_String'.
	 * 
	 * @return true if the type is a string.
	 */
	@Override
	public boolean isAnyString() {
		return (typeQualifier != null && typeQualifier != TypeEnumeration.ACCUMULATOR)
				? typeQualifier._typeClass.isAnyString() : false;
	}

	/**
	 * Method returning true if the type is of type 'Any_Enum'.
	 * 
	 * @return true if the type is an enumeration.
	 */
	@Override
	public boolean isAnyEnum() {
		return (typeQualifier != null && typeQualifier != TypeEnumeration.ACCUMULATOR)
				? typeQualifier._typeClass.isAnyEnum() : false;
	}

	/**
	 * Method returning true if the type is an signed type.
	 * 
	 * @return true if signed type
	 */
	@Override
	public boolean isSigned() {
		// A null qualifier answers false rather than throwing.
		return (typeQualifier != null && typeQualifier.isSignedType()) ? true : false;
	}


	/**
	 * This method checks, whether the type is currently supported by the compiler.
	 * 
	 * @return true if the type is currently supported
	 */
	@Override
	public boolean isSupported() {
	    // These five qualifiers are reported as unsupported. A null qualifier falls through and
	    // counts as supported.
	    if (getTypeQualifier() == TypeEnumeration.LINT   ||
            getTypeQualifier() == TypeEnumeration.LWORD  ||
            getTypeQualifier() == TypeEnumeration.ULINT  ||
            getTypeQualifier() == TypeEnumeration.WSTRING||
            getTypeQualifier() == TypeEnumeration.STRING) {
	        return false;
	    }
	    
		return true;
	}
	
	
    /**
     * Method to check a given type class against the type class of this. 
     * 
     * @param typeClass
     *            to be compared against
     * @return result of type comparison
     * @throws InternalCompilerException
     *             thrown for usage without initialization
     */
	@Override
    public boolean isTypeClass(ITypeClass typeClass) throws InternalCompilerException {
    	boolean result = false;
    	// Unlike the boolean queries above, a missing qualifier is an error here rather than
    	// false.
    	if (typeQualifier != null) {
    		result = this.typeQualifier._typeClass.equals(typeClass);
    	} else {
    		throw new InternalCompilerException("TypeQualifier not set in " + this.getClass());
    	}
        return result;
    }
	
	
    /**
     * Method to check a given type class list against the type class of this. 
     * 
     * @param typeClasses
     *            to be compared against
     * @return result of type comparison
     * @throws InternalCompilerException
     *             thrown for usage without initialization
     */
    @Override
    public boolean isAnyTypeOf(List<ITypeClass> typeClasses) throws InternalCompilerException {
    	boolean result = false;
    	// The null check comes before the loop, so even an empty list throws when the qualifier is
    	// unset.
    	if (typeQualifier != null) {

			// An empty list yields false. The loop does not stop at the first hit, but the result
			// is the same.
			for (ITypeClass iTypeClass : typeClasses) {
				// ACCUMULATOR never matches any type class in the list.
				if (typeQualifier == TypeEnumeration.ACCUMULATOR) {
				} else if (this.typeQualifier._typeClass.equals(iTypeClass)) {
					result = true;
				}
			}
    		
    	} else {
    		throw new InternalCompilerException("TypeQualifier not set in " + this.getClass());
    	}
        return result;
    }

    
	/**
	 * Method to set the type qualifier of certain type.
	 * 
	 * @param typeQualifier
	 *            of the type
	 */
	public void setTypeQualifier(TypeEnumeration typeQualifier) {
		this.typeQualifier = typeQualifier;
	}

	/**
	 * Method to access the type qualifier of certain type.
	 * 
	 * @return typeQualifier of the type
	 */
    @Override
    public TypeEnumeration getTypeQualifier() {
        return typeQualifier;
    }

    
    /**
     * Method to check if an {@link IType} is representatively matching this {@link IType}.
     * @param type {@link IType} to be checked or matching.
     * @return <code>true</code> if representatively match, <code>false</code> else.
     */
    @Override
    public boolean matches(IType type) {
    	// By default no type matches another. Concrete types override this with their own rule.
    	return false;
    }

}
