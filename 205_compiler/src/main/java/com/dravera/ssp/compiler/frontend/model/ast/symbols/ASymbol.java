package com.dravera.ssp.compiler.frontend.model.ast.symbols;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.constants.EdgeClassEnum;
import com.dravera.ssp.compiler.constants.StorageClassEnum;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.interfaces.ISymbol;
import com.dravera.ssp.compiler.frontend.model.ast.AAstNode;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.TypeReference;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.ABaseInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.parser.CToken;

/**
 * Base for declared symbols. A new symbol starts as LOCAL, in RAM and without an edge, so isLocal,
 * isRam and hasNoEdge hold until a setter changes them.
 */
public abstract class ASymbol extends AAstNode implements ISymbol,IVariableData{

	/** The name of the symbol; Either the name of the variable or constant */
	private String name;
	/** Defines where the symbol is accessible */
	private SymbolClassEnum symbolClass = SymbolClassEnum.LOCAL;
	/** Determines where the symbol is physically stored */
	private StorageClassEnum storageClass = StorageClassEnum.RAM;
	/** The symbols edge class helps at detecting rising or falling edges */
	private EdgeClassEnum edgeClass = EdgeClassEnum.NONE;
	
	/** The symbols type. Or a reference to a type. */
	private TypeReference declaredType = null;

	/** The values of the variable if available( can be null ) */
	private ABaseInitializer initializer;
	
	public ASymbol() {
		super();
	}
	
	public ASymbol(final String identifier) {
		super();
		this.name = identifier;
	}
	
	public ASymbol(final String identifier,final CToken location) {
		super();

		this.name = identifier;
		this.setTextCoordinates(location);
	}

	// ------------------------------------------------------------------------------------------------------------
	// Overridden methods
	// ------------------------------------------------------------------------------------------------------------
	@Override
	public void setSymbolClass(final SymbolClassEnum symbolClass) {
		this.symbolClass = symbolClass;
	}

	@Override
	public void setStorageClass(final StorageClassEnum storageClass) {
		this.storageClass = storageClass;
	}

	public void setEdgeClass(final EdgeClassEnum edgeClass) {
		this.edgeClass = edgeClass;
	}

	@Override
	public void setName(final String identifier) {
		this.name = identifier;
	}

	@Override
	public String getName() {
		return this.name;
	}

	/**
	 * Determines the datatype of the symbol <br>
	 * <br>
	 * The following checks are made:
	 * <ul>
	 *   <li> declaredType not null</li>
	 * </ul>
	 * 
	 * @return datatype else null
	 */
	@Override
	public IType getType() {
		// Null when no declared type is set, or when the reference returns no type.
		IType returnvalue = null;

		if( this.declaredType != null) {
			returnvalue = this.declaredType.getReferencedType();
		}

		return returnvalue;
	}
	
	//
	// Boolean checks
	//
	
	@Override public boolean isAccess() {
		// Plain symbols are never access variables; AccessVariable overrides this to return true,
		// independent of the symbol class.
		return false;
	}
	
	@Override public boolean isConfig() {
		return this.symbolClass == SymbolClassEnum.CONFIG;
	}

	@Override public boolean isExternal() {
		return this.symbolClass == SymbolClassEnum.EXTERNAL;
	}
	
	/**
	 * Three symbol classes count as global; a new global class must be added here to be reported.
	 */
	@Override public boolean isGlobal() {
		return	(this.symbolClass == SymbolClassEnum.GLOBAL)     ||
				(this.symbolClass == SymbolClassEnum.GLOBAL_RES) ||
				(this.symbolClass == SymbolClassEnum.GLOBAL_POU);
				
	}
	@Override public boolean isInOut() {
		return this.symbolClass == SymbolClassEnum.IN_OUT;
	}
	
	@Override public boolean isInput() {
		return this.symbolClass == SymbolClassEnum.INPUT;
	}
	
	@Override public boolean isLocal() {
		return this.symbolClass == SymbolClassEnum.LOCAL;
	}
	
	@Override public boolean isOutput() {
		return this.symbolClass == SymbolClassEnum.OUTPUT;
	}
	
	@Override public boolean isTemporary() {
		return this.symbolClass == SymbolClassEnum.TEMPORARY;
	}
	
	@Override public boolean isConstant() {
		return this.storageClass == StorageClassEnum.CONSTANT;
	}
	
	@Override public boolean isRam() {
		return this.storageClass == StorageClassEnum.RAM;
	}
	
	@Override public boolean isRetain() {
		return this.storageClass == StorageClassEnum.RETAIN;
	}
	
	@Override public boolean isPersistent() {
		return this.storageClass == StorageClassEnum.PERSISTENT;
	}
	
	@Override public boolean isRetainPersistent() {
		return this.storageClass == StorageClassEnum.RETAIN_PERSISTENT;
	}

	/**
	 * Decided by runtime class, not by symbol or storage class, so other ACommonIO kinds such as
	 * ExtensionVariable report false.
	 */
	@Override public boolean isMappedToIo() {
		return this instanceof MappedVariable;
	}
	
	
	@Override public boolean isNonRetain() {
		return this.storageClass == StorageClassEnum.NON_RETAIN;
	}

	@Override 
	public boolean hasNoEdge() {
		return this.edgeClass == EdgeClassEnum.NONE;
	}

	@Override 
	public boolean isRisingEdge() {
		return this.edgeClass == EdgeClassEnum.RISING;
	}

	@Override 
	public boolean isFallingEdge() {
		return this.edgeClass == EdgeClassEnum.FALLING;
	}
	
	//
	// Getter methods
	//
	@Override 
	public TypeReference getDeclaredType() {
		return this.declaredType;
	}

	//
	// Setter methods
	//
	@Override 
	public void setDeclaredType(final TypeReference dataType) {
		this.declaredType = dataType;
	}

	@Override 
	public void setInitializer(final ABaseInitializer initializer) {
		this.initializer = initializer;
	}
	
	/**
	 * Null when no initial value was set.
	 */
	public ABaseInitializer getInitializer() {
		return this.initializer;
	}
	
	/**
	 * Test if the symbol has a reference to its declaration
	 * @return true if a declared type is set
	 */
	public boolean hasReferencedType() {
		return this.declaredType!=null;
	}

	//
	// Access variable symbols stuff -----------------------------------
	//
	@Override
	public boolean isReadOnly() {
		// Direction only exists for access variables; for all other symbols both read checks are
		// false and hasNoDirection is true.
		return false;
	}

	@Override
	public boolean isReadWrite() {
		return false;
	}

	@Override
	public boolean hasNoDirection() {
		return true;
	}

	//
	// AST stuff
	//
	@Override
	public abstract void acceptWalker(final IAstWalker walker); 

	// Backend Code Generator stuff

	/**
	 * Returns the symbols edgeClass attribute
	 * @return edgeclass
	 */
	@Override
	public EdgeClassEnum getEdgeClass() {
		return this.edgeClass;
	}

	/**
	 * Returns the symbols storageClass attribute
	 * @return storageclass
	 */
	@Override
	public StorageClassEnum getStorageClass() {
		return this.storageClass;
	}

	/**
	 * Returns the symbols symbolClass attribute
	 * @return symbolclass
	 */
	@Override
	public SymbolClassEnum getSymbolClass() {
		return this.symbolClass;
	}

	/**
	 * Produces name:type:symbolClass:storageClass from the string form of each part; a symbol x
	 * whose type string is T, LOCAL in RAM, gives "x:T:LOCAL:RAM" when the enums print their
	 * constant names.
	 */
	@Override
	public String getInterfaceString() throws InternalCompilerException {
		StringBuilder buffer = new StringBuilder();
		IType type = this.getType();

		// The type must be resolved before interface strings are built; otherwise this throws an
		// InternalCompilerException naming the declared type, if any.
		if(type==null) {
			throw new InternalCompilerException("Model consistency violated: Unresolved type"+(this.declaredType != null ? this.declaredType.getName() : ""));
		}

		buffer.append(this.getName()+":"+this.getType().getInterfaceString()+":"+this.getSymbolClass()+":"+this.getStorageClass());

		return buffer.toString();
	}

	
}
