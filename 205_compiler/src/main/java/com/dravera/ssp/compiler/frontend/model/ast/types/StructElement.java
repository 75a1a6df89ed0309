package com.dravera.ssp.compiler.frontend.model.ast.types;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.constants.EdgeClassEnum;
import com.dravera.ssp.compiler.constants.LocationTypeEnum;
import com.dravera.ssp.compiler.constants.StorageClassEnum;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;
import com.dravera.ssp.compiler.frontend.interfaces.IAstBaseWalker;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.AAstNode;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.TypeReference;
import com.dravera.ssp.compiler.frontend.parser.CToken;

/**
 * Represents one element of a struct data type.
 * 
 */
public class StructElement extends AAstNode implements IComplexTypeElement {
	
	/**
	 * Name of the struct element.
	 */
	private String name;
	
	/**
	 * Reference to the type of the struct element.
	 */
	private TypeReference typeReference;
	
	
	/**
	 * Default constructor for anonymous struct elements.
	 */
	public StructElement() {
		// Leaves name and type reference unset. The name must be set before the element is added
		// to a StructType, which keys elements by the lowercased name.
		super();
	}
	
	/**
	 * Standard constructor for this class.
	 * 
	 * @param nameToken
	 *        name of identifier expression token
	 */
	public StructElement(CToken nameToken) {
		super();
		this.setTextCoordinates(nameToken);
		
		this.name = nameToken.getText();
	}
	
	
	/**
	 * Returns the name of the struct element.
	 * 
	 * @return name of struct element
	 */
	@Override
	public String getName() {
		return this.name;
	}
	
	/**
	 * Sets the name of this element.
	 * 
	 * @param name name of the element
	 */
	public void setName(String name) {
		this.name = name;
	}
	
	/**
	 * Returns the base type object.
	 * 
	 * @return IType object of element type
	 */
	public IType getTypeObject() {
		// Requires a type reference to have been set. The result is whatever type that reference
		// currently resolves to.
		return this.typeReference.getReferencedType();
	}
	
	@Override
	public void acceptWalker(IAstWalker astWalker) {
		// Walkers that are not IAstBaseWalker skip this node without visiting it.
		if (astWalker instanceof IAstBaseWalker) {
			((IAstBaseWalker)astWalker).traverseStructElement(this);
		}
	}
	
	@Override
	public String toString() {
		String resultString = "";
		try {
			resultString = "[StructElement]\n";
			resultString += this.getClass().toString() + "\n";
			resultString += "Name: " + this.name + "\n";
			resultString += "Type Ref.: " + this.typeReference.getName() + "\n";
			resultString += this.describeLocation();
		}
		catch (InternalCompilerException e) {
			// If describing the location fails, the problem is recorded on this node and the text
			// built so far is returned.
			this.addExceptionProblem(e);
		}
		return resultString;
	}
	
	
	@Override
	public TypeReference getTypeReference() {
		return typeReference;
	}
	
	public void setTypeReference(TypeReference typeReference) {
		this.typeReference = typeReference;
	}
	
	
	/**
	 * A struct element has no classification of its own, and every element reports these fixed
	 * values.
	 */
	@Override
	public boolean isFailsafe() {
		return false;
	}
	
	@Override
	public StorageClassEnum getStorageClass() {
		return StorageClassEnum.UNDEFINED;
	}

	@Override
	public SymbolClassEnum getSymbolClass() {
		return SymbolClassEnum.UNDEFINED;
	}

	@Override
	public EdgeClassEnum getEdgeClass() {
		return EdgeClassEnum.NONE;
	}

	@Override
	public LocationTypeEnum getIOLocation() {
		return LocationTypeEnum.UNSPECIFIED_LOCATION;
	}
	
}
