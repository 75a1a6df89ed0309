/*
 * Describes one declared symbol: its name, its declared type as a TypeReference, and its type as
 * an IType. The remaining methods classify it, with one boolean predicate per storage, direction,
 * edge and access kind, next to the enum getters for its storage, symbol and edge classes.
 */
package com.dravera.ssp.compiler.frontend.interfaces;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.constants.EdgeClassEnum;
import com.dravera.ssp.compiler.constants.StorageClassEnum;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.TypeReference;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;

/**
 * A declared symbol (variable, parameter or global reference) of a POU or of the configuration.
 */
public interface ISymbol extends IAstNode {

	/**
	 * Records a problem found for this symbol on the symbol itself.
	 */
	void addError(IAstProblem arg0);

	TypeReference getDeclaredType();

	EdgeClassEnum getEdgeClass();

	/**
	 * Unlike the other getters, this one can fail with an InternalCompilerException, so callers
	 * must handle it.
	 */
	String getInterfaceString() throws InternalCompilerException;

	String getName();

	StorageClassEnum getStorageClass();

	SymbolClassEnum getSymbolClass();

	IType getType();

	boolean hasNoDirection();

	boolean hasNoEdge();

	boolean isAccess();

	boolean isConfig();

	boolean isConstant();

	boolean isExternal();

	boolean isFallingEdge();

	boolean isGlobal();

	boolean isInOut();

	boolean isInput();

	boolean isLocal();

	boolean isMappedToIo();

	boolean isNonRetain();

	boolean isOutput();

	boolean isPersistent();

	boolean isRam();

	boolean isReadOnly();

	boolean isReadWrite();

	boolean isRetain();

	boolean isRetainPersistent();

	boolean isRisingEdge();

	boolean isTemporary();

	/**
	 * The setters let a symbol's name, declared type and classes change after it is created.
	 */
	void setDeclaredType(TypeReference dataType);

	void setName(String name);

	void setStorageClass(StorageClassEnum storageClass);

	void setSymbolClass(SymbolClassEnum symbolClass);
}
