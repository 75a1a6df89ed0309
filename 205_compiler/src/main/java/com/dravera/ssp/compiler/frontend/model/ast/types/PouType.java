/*
 * Represents a program organisation unit as a type whose variables are kept in declaration order
 * under lower-cased names, so every name lookup ignores case. Elements are added one by one, then
 * read back all together, by name, or filtered to the parameters in getInterfaceSymbols. The
 * pseudo-POU flag and the POU kind are kept in step when set through the constructor or through
 * setPseudoPOU(true).
 */
package com.dravera.ssp.compiler.frontend.model.ast.types;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.PouTypeEnum;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;
import com.dravera.ssp.compiler.constants.TypeEnumeration;
import com.dravera.ssp.compiler.frontend.interfaces.IAstBaseWalker;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.TypeReference;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Vector;

/**
 * Class representing a POU type
 * 
 */
public class PouType extends AType implements IStructuredType {
	
	
	
	// ################### Member Variables ###############################
	
	
	
	/**
	 * True if POU is a pseudo POU (internal type)
	 */
	private boolean pseudoPou = false;
	
	
	
	
	
	/**
	 * Return type
	 */
	private TypeReference returnType;
	
	
	
	/**
	 * Keyed by lower-cased element name; LinkedHashMap keeps declaration order for getElementList
	 * and getInterfaceSymbols.
	 */
	private final LinkedHashMap<String,PouElement> elements;

	
	
	/** 
	 * Pou ID
	 */
	private String pouId;
	

	
	
	/**
	 * Null after the no-argument constructor until setPseudoPOU(true) sets it.
	 */
	private PouTypeEnum pouType;



	private boolean protectedFlag;
	
	
	
	// ######################### Constructors ######################################

	
	public PouType() {
		
		super();
		
		returnType = null;
		elements = new LinkedHashMap<String, PouElement>();
		
		protectedFlag = false;
		
		setTypeQualifier(TypeEnumeration.POU);
		
	}
	
	
	
	public PouType(PouTypeEnum pouType) {
		
		super();
		
		returnType = null;
		elements = new LinkedHashMap<String, PouElement>();
		
		protectedFlag = false;
		
		setTypeQualifier(TypeEnumeration.POU);
		
		this.pouType = pouType;
		
		// Derives the flag from the kind, so PouType(PSEUDO_POU) reports isPseudoPOU() as true.
		pseudoPou = (pouType == PouTypeEnum.PSEUDO_POU);
		
	}
	
	
	
	// ######################## Getters and Setters ################################
	
	
	
	public TypeReference getReturnType() {
		return returnType;
	}
	
	
	
	public void setReturnType(TypeReference returnType) {
		this.returnType = returnType;
	}

	
	
	// ######################## AST methods ########################################
	
	
	
	@Override
	public void acceptWalker(IAstWalker walker) {
		if(walker instanceof IAstBaseWalker)
			((IAstBaseWalker)walker).traversePouType(this);
	}
	
	
	
	@Override
	public String toString() {
		String ret = "[PouType]\n" + getClass().toString() + "\n";
		ret += implicitDefinedNote();
		ret += "Name: " + this.getTypeName() + "\n";
		ret += describeLocation();
		return ret;
		
	}

	
	
	@Override
	public boolean isAnyDerived() {
		return true;
	}



	@Override
	public boolean isComplex() {
		return true;
	}



	public Collection<PouElement> getElementList() {
		// A live view of the map values, in insertion order.
		return elements.values();
	}



	@Override
	public int getTypeSize() {
		addProblem(EProblemType.INTERNAL_ERROR, "'getTypeSize' Not implemented for Pou type!");
		return 0;
	}



	public void addElement(PouElement element) {
		// A second element with the same name, in any case, replaces the first but keeps the first
		// one's place in the order.
		elements.put(element.getName().toLowerCase(), element);
	}

	

	public String getPouID() {
		return pouId;
	}



	public void setPouID(String pouID) {
		pouId = pouID;
	}



	@Override
	public PouElement getElement(String elementName) {
		return elements.get(elementName.toLowerCase());
	}

	

	@Override
	public String getInterfaceString() throws InternalCompilerException {
		return null;
	}
	
	
	
	@Override
	public boolean existsElement(String name) {
		
		return elements.containsKey(name.toLowerCase());
		
	}
	
	
	
	@Override
	public String getContainerName() {
		
		// Container name is the type name
		return getTypeName();
		
	}
	
	
	
	@Override
	public TypeReference lookupElement(String elementName) {
		
		TypeReference ret = null;
		
		// Yields null both for an unknown name and for an element without a type reference.
		PouElement element = elements.get(elementName.toLowerCase());
		if (element != null)
			ret = element.getTypeReference();
		
		return ret;
	}
	
	
	
	@Override
	public IType getInterfaceType() {
		
		// The POU itself serves as its interface type.
		return this;
		
	}

	
	
	/**
	 * Builds a new collection on each call holding only INPUT, OUTPUT and IN_OUT elements, in
	 * declaration order; elements a (INPUT), b (LOCAL) and c (OUTPUT) give [a, c].
	 */
	public Collection<PouElement> getInterfaceSymbols() {
		
		Collection<PouElement> ret = new Vector<PouElement>();
		
		for (PouElement element : elements.values()) {
			
			SymbolClassEnum sc = element.getSymbolClass();
			if (		( sc == SymbolClassEnum.INPUT )  ||
					( sc == SymbolClassEnum.OUTPUT ) ||
					( sc == SymbolClassEnum.IN_OUT ) 	)
				ret.add(element);
			
		}
		return ret;
		
	}



	public boolean isPseudoPOU() {
		return pseudoPou;
	}



	public void setPseudoPOU(boolean value) {
		pseudoPou = value;
		// Clearing the flag leaves pouType unchanged, so a POU made pseudo and then cleared still
		// reports PSEUDO_POU as its kind.
		if(pseudoPou) {
			pouType = PouTypeEnum.PSEUDO_POU;
		}
		
	}



	public PouTypeEnum getPouType() {
		return pouType;
	}



	public void setProtected(boolean value) {
		protectedFlag = value;
		
	}



	public boolean isProtected() {
		return protectedFlag;
	}



}
