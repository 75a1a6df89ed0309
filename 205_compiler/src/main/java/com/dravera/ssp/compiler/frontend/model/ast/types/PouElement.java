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

/**
 * Class representing an element (variable) of a POU.
 */
public class PouElement extends AAstNode implements IComplexTypeElement {
	
	
	// ##################### Member variables ######################################
	
	
	
	/** type information */
	private TypeReference typeReference;
	
	
	
	/** IO location the variable is located at */
	private LocationTypeEnum ioLocation;
	
	
	
	/** name of this variable */
	private String elementName;
	
	
	
	/** @see StorageClassEnum */
	private StorageClassEnum storageClass;
	
	
	
	/** @see SymbolClassEnum */
	private SymbolClassEnum symbolClass;
	
	
	
	/** @see EdgeClassEnum */
	private EdgeClassEnum edgeClass;
	
	
	
	/** True if element is fail safe */
	private boolean failSafe;
	
	
	
	/**
	 * A null value means the element has no extension. Otherwise hasReference() decides whether
	 * this is an extension element or an extended element.
	 */
	private ElementExtension extensionData;
	
	
	
	/**
	 * Flag that indicates for <b>channels</b> that the type of this element
	 * is specified by channel A only.
	 */
	private boolean channelAonly;
	
	
	
	// ####################### Constructors ########################################
	
	
	
	/**
	 * Constructor
	 */
	public PouElement() {
		
		// Defaults: not fail-safe, unspecified IO location, RAM storage, local symbol, no edge, no
		// extension, not channel-A-only.
		failSafe = false;
		ioLocation = LocationTypeEnum.UNSPECIFIED_LOCATION;
		storageClass = StorageClassEnum.RAM;
		symbolClass = SymbolClassEnum.LOCAL;
		edgeClass = EdgeClassEnum.NONE;
		extensionData = null;
		channelAonly = false;
		
	}
	
	
	
	// ######################## Getters and setters #################################
	
	
	
	@Override
	public String getName() {
		// Returns null until setElementName has been called, and the lower-cased name after that.
		return elementName;
	}
	
	
	
	public void setElementName(String name) {
		// The name is stored lower-cased so that lookups in PouType match it case-insensitively.
		// name must not be null.
		elementName = name.toLowerCase();
	}
	
	
	
	// ######################## AST methods ##########################################
	
	
	
	@Override
	public void acceptWalker(IAstWalker walker) {
		
		if(walker instanceof IAstBaseWalker)
			((IAstBaseWalker)walker).traversePouElement(this);
	}
	
	
	
	@Override
	public String toString() {
		
		String ret = "";
		try {
			ret = "[PouElement]\n" + getClass().toString() + "\n";
			ret += "Name: " + elementName + "\n";
			// typeReference must be set before this call. If getName throws, the problem is
			// recorded and the text built so far is returned.
			ret += "Type Ref.: " + typeReference.getName() + "\n";
			ret += describeLocation();
		}
		catch(InternalCompilerException ex) {
			addExceptionProblem(ex);
		}
		
		return ret;
	}

	
	
	/**
	 * @return type reference under which the type of the element is known
	 */
	@Override
	public TypeReference getTypeReference() {
		return typeReference;
	}
	
	
	
	/**
	 * @param typeRef 
	 *   Reference of the type name as defined by the source document
	 */
	public void setTypeReference(TypeReference typeRef) {
		typeReference = typeRef;
	}
	
	
	
	public IType getTypeObject() {
		// Requires typeReference to have been set.
		return typeReference.getReferencedType();
	}

	
	
	// ################# IComplexTypeElement interface ###############################
	
	
	
	@Override
	public LocationTypeEnum getIOLocation() {
		return ioLocation;
	}

	
	
	public void setIOLocation(LocationTypeEnum loc) {
		ioLocation = loc;
	}

	
	
	@Override
	public StorageClassEnum getStorageClass() {
		return storageClass;
	}

	
	
	public void setStorageClass(StorageClassEnum storageClass) {
		this.storageClass = storageClass;
	}

	
	
	@Override
	public SymbolClassEnum getSymbolClass() {
		return symbolClass;
	}

	
	
	public void setSymbolClass(SymbolClassEnum symbolClass) {
		this.symbolClass = symbolClass;
	}

	
	
	@Override
	public EdgeClassEnum getEdgeClass() {
		return edgeClass;
	}

	
	
	public void setEdgeClass(EdgeClassEnum edgeClass) {
		this.edgeClass = edgeClass;
	}

	
	
	public void setFailSafe(boolean failSafe) {
		this.failSafe = failSafe;
	}

	
	
	@Override
	public boolean isFailsafe() {
		return failSafe;
	}

	
	
	public boolean isExtensionElement() {
		// When extension data is present, exactly one of isExtensionElement and isExtendedElement
		// is true. When it is null, both are false.
		boolean ret = false;
		if(extensionData != null)
			ret = extensionData.hasReference();
		
		return ret;
	}

	
	
	public boolean isExtendedElement() {
		boolean ret = false;
		if(extensionData != null)
			ret = !extensionData.hasReference();
		
		return ret;
	}

	
	
	/**
	 * 
	 * @param extdata extension data or null if there is no extension of the element
	 */
	public void setExtensionData(ElementExtension extdata) {
		extensionData = extdata;
	}

	
	
	/**
	 * @return 
	 *   extension data or null if there is no extension of the element
	 */
	public ElementExtension getExtensionData() {
		return extensionData;
	}



	@Override
	public void setChannelAonly() {
		// This flag can only be set. No method clears it.
		channelAonly = true;
	}



	@Override
	public boolean isChannelAonly() {
		return channelAonly;
	}
	
}
