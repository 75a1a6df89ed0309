package com.dravera.ssp.compiler.frontend.model.ast.types;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.tools.Md5Calculator;
import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.TypeEnumeration;
import com.dravera.ssp.compiler.frontend.interfaces.IAstBaseWalker;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.TypeReference;
import com.dravera.ssp.compiler.frontend.parser.CToken;

import java.util.Collection;
import java.util.LinkedHashMap;

/**
 * Represents a struct type declaration.
 * 
 */
public class StructType extends AType implements IStructuredType {
	
	/**
	 * Maximum number of elements within the struct.
	 */
	private static final int MAX_ELEMENTS = 255;
	
	/**
	 * Start prefix for element names.
	 */
	private static final String ELEMENT_PREFIX="@";
	/**
	 * Delimiter between element name and element type name.
	 */
	private static final String NAME_SEPARATOR=":";

	
	/**
	 * Source file coordinates for the type specification.
	 */
	private SourceLocation specificationCoordinates;
	
	/**
	 * Map with struct elements (name & type).
	 */
	private final LinkedHashMap<String, StructElement> elements;
	
	
	/**
	 * Constructor for anonymous type declarations (all parameters unset).
	 */
	public StructType() {
		super();
		
		this.elements = new LinkedHashMap<String, StructElement>();
		super.setTypeQualifier(TypeEnumeration.STRUCT);
	}
	
	/**
	 * Constructor for explicit type declarations (type identifier known).
	 * 
	 * @param identifierToken
	 *        token with name of declared type
	 */
	public StructType(CToken identifierToken) {
		super();
		this.setTextCoordinates(identifierToken);
		
		super.setTypeName(identifierToken.getText());
		this.elements = new LinkedHashMap<String, StructElement>();
		super.setTypeQualifier(TypeEnumeration.STRUCT);
	}
	
	
	/**
	 * Standard parameterized constructor for internal type association nodes.
	 * 
	 * @param qualifier type qualifier
	 */
	public StructType(TypeEnumeration qualifier) {
		// Leaves the type name unset and uses the given qualifier instead of STRUCT.
		super();
		
		this.elements = new LinkedHashMap<String, StructElement>();
		super.setTypeQualifier(qualifier);
	}
	
	
	/**
	 * Adds a element to this type.
	 * 
	 * @param element element object
	 */
	public void addElement(StructElement element) {
		
		if (this.elements != null) {
			// Keys are lowercased, so element names are case-insensitive. An element whose name is
			// already present replaces the earlier one but keeps its original position in the
			// declaration order.
			this.elements.put(element.getName().toLowerCase(), element);
			
			// Checked after insertion, so a replacing duplicate does not count. Every addition
			// beyond 255 elements records another problem, and the element is still stored.
			if (this.elements.size() > MAX_ELEMENTS) {
				this.addLocatedProblem(
						this.getLocation(), 
						EProblemType.ERRONEOUS_PARAMETER_DECLARATION, 
						String.format("Struct contains more than the maximum allowed number of elements: %s", MAX_ELEMENTS));
			}
		}
	}
	
	/**
	 * Returns a collection of the element objects.
	 * 
	 * @return collection of elements
	 */
	public Collection<StructElement> getElements() {
		// Live view in declaration order; removing through it removes the element from the struct.
		return this.elements.values();
	}
	
	
	public SourceLocation getSpecificationCoordinates() {
		return specificationCoordinates;
	}
	
	public void setSpecificationCoordinates(SourceLocation specificationCoordinates) {
		this.specificationCoordinates = specificationCoordinates;
	}

	
	@Override
	public void acceptWalker(IAstWalker astWalker) {
		if (astWalker instanceof IAstBaseWalker) {
			((IAstBaseWalker)astWalker).traverseStructType(this);
		}
	}
	
	
	@Override
	public String toString() {
		String resultString;
		
		resultString = "[StructType]\n";
		resultString += this.getClass().toString() + "\n";
		resultString += this.implicitDefinedNote();
		resultString += "Name: " + super.getTypeName() + "\n";
		resultString += "Struct specification at:\n";
		// Specification coordinates stay null until set explicitly, because no constructor sets
		// them.
		if (this.specificationCoordinates != null) {
			resultString += this.specificationCoordinates.toString();
		}
		else {
			resultString += "[No source location available]";
		}
		resultString += "\n";
		resultString += this.describeLocation();
		
		/* done */
		return resultString;
	}
	

	@Override
	public boolean isComplex() {
		return true;
	}
	
	@Override
	public boolean isAnyDerived() {
		return true;
	}

	
	@Override
	public int getTypeSize() {
		this.addProblem(
				EProblemType.NOT_YET_SUPPORTED_FUNCTIONALITY, 
				"'getTypeSize' Not implemented for Struct type!!");
		
		return 0;
	}


	@Override
	public StructElement getElement(String name) {
		// Lookup is case-insensitive and the name must not be null. Returns null when no such
		// element exists.
		return this.elements.get(name.toLowerCase());
	}


	@Override
	public String getInterfaceString() throws InternalCompilerException {
		final StringBuilder sb = new StringBuilder();
		
		sb.append('[');
		sb.append("#STRUCT#");
		for ( StructElement element : this .elements.values() ) {
			sb.append(ELEMENT_PREFIX);
			sb.append(element.getName());
			sb.append(NAME_SEPARATOR);
			
			// if the underlying type is complex, use the hash value
			if(element.getTypeReference().getReferencedType().isComplex() ) {
				// A nested complex type contributes only a digest of its lowercased interface
				// string, so case differences inside it do not change this string.
				sb.append(Md5Calculator.toString(Md5Calculator.calcMD5(element.getTypeReference().getReferencedType().getInterfaceString().toLowerCase())));
			} else if(element.getTypeReference().getReferencedType() instanceof RedefinedType){
				// A redefined type over a complex type is hashed the same way. One over an
				// elementary type is written out in full.
				if (((RedefinedType)element.getTypeReference().getReferencedType()).getUnderlyingType().isComplex()){
					sb.append(Md5Calculator.toString(Md5Calculator.calcMD5(element.getTypeReference().getReferencedType().getInterfaceString().toLowerCase())));
				} else {
					// redefined elementary type
					sb.append(element.getTypeReference().getReferencedType().getInterfaceString());
				}
			} else {
				sb.append(element.getTypeReference().getReferencedType().getInterfaceString());
			}
		}
		sb.append(']');
		
		/* done */
		return sb.toString();
	}


	
	
	/**
	 * Returns true, if an element with this name is contained in this container.
	 * 
	 * @param elementName name of element to look up
	 * @return true, if the struct contains a member with the given name
	 */
	@Override
	public boolean existsElement(String elementName) {
		return this.elements.containsKey(elementName.toLowerCase());
	}


	@Override
	public String getContainerName() {
		return this.getTypeName();
	}
	
	@Override
	public TypeReference lookupElement(String symbolName) {
		
		/* get member type reference */
		TypeReference result = null;
		StructElement structElement = this.elements.get(symbolName.toLowerCase());
		if (structElement != null) {
			result = structElement.getTypeReference();
		}
		else {
			result = null;
		}
		
		/* done */
		return result;
	}
	
	@Override
	public IType getInterfaceType() {
		return this;
	}
}
