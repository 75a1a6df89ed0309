/*
 * Forwards every ISymbol getter, flag check and setter to the symbol stored in symbolReference, so
 * the wrapper holds no symbol state of its own and any number of wrappers can share one target.
 * Setters write through to that target, so a change made via one wrapper is seen by all the others
 * and by the target itself. setSymbolReference must be called before any forwarded method runs;
 * while the target is null, each of them throws a NullPointerException. Source location and walker
 * dispatch belong to the wrapper itself.
 */
package com.dravera.ssp.compiler.frontend.model.ast.symbols;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.constants.EdgeClassEnum;
import com.dravera.ssp.compiler.constants.StorageClassEnum;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;
import com.dravera.ssp.compiler.frontend.interfaces.IAstBaseWalker;
import com.dravera.ssp.compiler.frontend.interfaces.IAstProblem;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.interfaces.ISymbol;
import com.dravera.ssp.compiler.frontend.model.ast.AAstNode;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.TypeReference;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;

public class GlobalSymbolReference extends AAstNode implements ISymbol {
	/**
	 * Target of each forwarding method below; it stays null until setSymbolReference is called.
	 */
	ISymbol symbolReference = null;

	public void setSymbolReference(final ISymbol symbolReference){
		this.symbolReference = symbolReference;
	}

	public ISymbol getSymbolReference(){
		return this.symbolReference;
	}
	
	/**
	 * getName is forwarded, so this throws when no target is set; the source location printed is
	 * the wrapper's own, not the target's.
	 */
	@Override 
	public String toString() {
		String tmpMsg = "[GlobalSymbolReference]\n";
		tmpMsg = tmpMsg + this.getClass().toString() + "\n";
		tmpMsg = tmpMsg + "Identifier: " + this.getName() + "\n";

		SourceLocation loc = this.getLocation();
		if (loc != null) {
			tmpMsg = tmpMsg + loc.toString();
		}
		else {
			tmpMsg = tmpMsg + "[No source location available]";
		}

		return tmpMsg;
	}
	
	/**
	 * Dispatches as a GlobalSymbolReference rather than as the target's kind, and only
	 * IAstBaseWalker implementations visit it; other walkers skip the node.
	 */
	@Override
	public void acceptWalker(final IAstWalker walker) {
		if(walker instanceof IAstBaseWalker) {
			((IAstBaseWalker) walker).traverseGlobalSymbolReference(this);
		}
	}
	
	//
	// Delegate all methods to the referenced symbol
	//
	
	/**
	 * @see com.dravera.ssp.compiler.frontend.interfaces.ISymbol#getDeclaredType()
	 */
	@Override
	public TypeReference getDeclaredType() {
		return this.symbolReference.getDeclaredType();
	}

	/**
	 * @see ISymbol#getInterfaceString()
	 */
	@Override
	public String getInterfaceString() throws InternalCompilerException {
		// Exceptions from the target pass through; an ASymbol target throws
		// InternalCompilerException when its type is unresolved.
		return this.symbolReference.getInterfaceString();
	}

	/**
	 * @see com.dravera.ssp.compiler.frontend.interfaces.ISymbol#getName()
	 */
	@Override
	public String getName() {
		// The target's name is what SymbolTable.add lower-cases and uses as the key for this
		// wrapper.
		return this.symbolReference.getName();
	}

	/**
	 * @see com.dravera.ssp.compiler.frontend.interfaces.ISymbol#getStorageClass()
	 */
	@Override
	public StorageClassEnum getStorageClass() {
		// Storage and symbol class come from the target; an ASymbol target defaults to RAM and
		// LOCAL.
		return this.symbolReference.getStorageClass();
	}

	/**
	 * @see com.dravera.ssp.compiler.frontend.interfaces.ISymbol#getSymbolClass()
	 */
	@Override
	public SymbolClassEnum getSymbolClass() {
		return this.symbolReference.getSymbolClass();
	}

	/**
	 * @see com.dravera.ssp.compiler.frontend.interfaces.ISymbol#getType()
	 */
	@Override
	public IType getType() {
		// For an ASymbol target this is null until a declared type has been set on it.
		return this.symbolReference.getType();
	}

	/**
	 * @see com.dravera.ssp.compiler.frontend.interfaces.ISymbol#hasNoDirection()
	 */
	@Override
	public boolean hasNoDirection() {
		// An ASymbol target returns true unless it is an AccessVariable, in which case its access
		// direction decides.
		return this.symbolReference.hasNoDirection();
	}

	/**
	 * @see com.dravera.ssp.compiler.frontend.interfaces.ISymbol#hasNoEdge()
	 */
	@Override
	public boolean hasNoEdge() {
		return this.symbolReference.hasNoEdge();
	}

	/**
	 * @see com.dravera.ssp.compiler.frontend.interfaces.ISymbol#isAccess()
	 */
	@Override
	public boolean isAccess() {
		// True for an AccessVariable target and false for other ASymbol targets.
		return this.symbolReference.isAccess();
	}

	/**
	 * @see com.dravera.ssp.compiler.frontend.interfaces.ISymbol#isConfig()
	 */
	@Override
	public boolean isConfig() {
		return this.symbolReference.isConfig();
	}

	/**
	 * @see com.dravera.ssp.compiler.frontend.interfaces.ISymbol#isConstant()
	 */
	@Override
	public boolean isConstant() {
		return this.symbolReference.isConstant();
	}

	/**
	 * @see com.dravera.ssp.compiler.frontend.interfaces.ISymbol#isExternal()
	 */
	@Override
	public boolean isExternal() {
		return this.symbolReference.isExternal();
	}

	/**
	 * @see com.dravera.ssp.compiler.frontend.interfaces.ISymbol#isFallingEdge()
	 */
	@Override
	public boolean isFallingEdge() {
		return this.symbolReference.isFallingEdge();
	}

	/**
	 * @see com.dravera.ssp.compiler.frontend.interfaces.ISymbol#isGlobal()
	 */
	@Override
	public boolean isGlobal() {
		// For an ASymbol target, any of GLOBAL, GLOBAL_RES or GLOBAL_POU counts as global.
		return this.symbolReference.isGlobal();
	}

	/**
	 * @see com.dravera.ssp.compiler.frontend.interfaces.ISymbol#isInOut()
	 */
	@Override
	public boolean isInOut() {
		return this.symbolReference.isInOut();
	}

	/**
	 * @see com.dravera.ssp.compiler.frontend.interfaces.ISymbol#isInput()
	 */
	@Override
	public boolean isInput() {
		return this.symbolReference.isInput();
	}

	/**
	 * @see com.dravera.ssp.compiler.frontend.interfaces.ISymbol#isLocal()
	 */
	@Override
	public boolean isLocal() {
		return this.symbolReference.isLocal();
	}

	/**
	 * @see com.dravera.ssp.compiler.frontend.interfaces.ISymbol#isMappedToIo()
	 */
	@Override
	public boolean isMappedToIo() {
		// Decided by the target's class, so an ASymbol target answers true only when it is a
		// MappedVariable; wrapping it does not change the answer.
		return this.symbolReference.isMappedToIo();
	}

	/**
	 * @see com.dravera.ssp.compiler.frontend.interfaces.ISymbol#isNonRetain()
	 */
	@Override
	public boolean isNonRetain() {
		return this.symbolReference.isNonRetain();
	}

	/**
	 * @see com.dravera.ssp.compiler.frontend.interfaces.ISymbol#isOutput()
	 */
	@Override
	public boolean isOutput() {
		return this.symbolReference.isOutput();
	}

	/**
	 * @see com.dravera.ssp.compiler.frontend.interfaces.ISymbol#isPersistent()
	 */
	@Override
	public boolean isPersistent() {
		return this.symbolReference.isPersistent();
	}

	/**
	 * @see com.dravera.ssp.compiler.frontend.interfaces.ISymbol#isRam()
	 */
	@Override
	public boolean isRam() {
		return this.symbolReference.isRam();
	}

	/**
	 * @see com.dravera.ssp.compiler.frontend.interfaces.ISymbol#isReadOnly()
	 */
	@Override
	public boolean isReadOnly() {
		return this.symbolReference.isReadOnly();
	}

	/**
	 * @see com.dravera.ssp.compiler.frontend.interfaces.ISymbol#isReadWrite()
	 */
	@Override
	public boolean isReadWrite() {
		return this.symbolReference.isReadWrite();
	}

	/**
	 * @see com.dravera.ssp.compiler.frontend.interfaces.ISymbol#isRetain()
	 */
	@Override
	public boolean isRetain() {
		return this.symbolReference.isRetain();
	}

	/**
	 * @see com.dravera.ssp.compiler.frontend.interfaces.ISymbol#isRetainPersistent()
	 */
	@Override
	public boolean isRetainPersistent() {
		return this.symbolReference.isRetainPersistent();
	}

	/**
	 * @see com.dravera.ssp.compiler.frontend.interfaces.ISymbol#isRisingEdge()
	 */
	@Override
	public boolean isRisingEdge() {
		return this.symbolReference.isRisingEdge();
	}

	/**
	 * @see com.dravera.ssp.compiler.frontend.interfaces.ISymbol#isTemporary()
	 */
	@Override
	public boolean isTemporary() {
		return this.symbolReference.isTemporary();
	}

	/**
	 * @see com.dravera.ssp.compiler.frontend.interfaces.ISymbol#setDeclaredType(com.dravera.ssp.compiler.frontend.model.ast.code.common.references.TypeReference)
	 */
	@Override
	public void setDeclaredType(final TypeReference reference) {
		// Writes through, so the target and every other wrapper of it see the new type.
		this.symbolReference.setDeclaredType(reference);
	}

	/**
	 * @see com.dravera.ssp.compiler.frontend.interfaces.ISymbol#setName(java.lang.String)
	 */
	@Override
	public void setName(final String name) {
		// Renames the target itself; a SymbolTable keeps the key it computed when the symbol was
		// added, so lookups under the new name miss it there.
		this.symbolReference.setName(name);
	}

	/**
	 * @see com.dravera.ssp.compiler.frontend.interfaces.ISymbol#setStorageClass(com.dravera.ssp.compiler.constants.StorageClassEnum)
	 */
	@Override
	public void setStorageClass(final StorageClassEnum storageClass) {
		// Changes which of isRam, isRetain, isConstant and the similar checks are true for the
		// target.
		this.symbolReference.setStorageClass(storageClass);
	}

	/**
	 * @see com.dravera.ssp.compiler.frontend.interfaces.ISymbol#setSymbolClass(com.dravera.ssp.compiler.constants.SymbolClassEnum)
	 */
	@Override
	public void setSymbolClass(final SymbolClassEnum symbolClass) {
		// A new class changes the results of isGlobal, isInput and the other class checks for the
		// target and all its wrappers.
		this.symbolReference.setSymbolClass(symbolClass);
	}

	/**
	 * @see com.dravera.ssp.compiler.frontend.interfaces.ISymbol#getEdgeClass()
	 */
	@Override
	public EdgeClassEnum getEdgeClass() {
		// Defaults to NONE for an ASymbol target whose edge class was never set.
		return this.symbolReference.getEdgeClass();
	}
	
	/**
	 * Problems reported on the wrapper are handed to the target instead of this node.
	 */
	@Override
	public void addError(final IAstProblem p_astProblem) {
		this.symbolReference.addError(p_astProblem);
	}
}
