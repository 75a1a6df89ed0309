/*
 * Abstract base for variables that can carry an I/O location alongside the data Variable already
 * holds. The location starts null and is filled in later through setIOLocation, and hasLocation
 * reports whether that has happened. Each subclass supplies its own walker dispatch.
 */
package com.dravera.ssp.compiler.frontend.model.ast.symbols;

import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.locations.AIOLocation;
import com.dravera.ssp.compiler.frontend.parser.CToken;

public abstract class ACommonIO extends Variable {
	private AIOLocation ioLocation = null;

	public ACommonIO() {
		super();
	}
	
	public ACommonIO(final String p_identifier) {
		super(p_identifier);
	}
	
	public ACommonIO(final String p_identifier, final CToken location) {
		super(p_identifier, location);
	}
	
	@Override
	public abstract void acceptWalker(IAstWalker p_walker);

	public boolean hasLocation() {
		return this.ioLocation!=null;
	}

	public AIOLocation getIOLocation() {
		return this.ioLocation;
	}

	/**
	 * Passing null clears the location, and hasLocation then returns false again.
	 */
	public void setIOLocation(AIOLocation IOLocation) {
		this.ioLocation = IOLocation;
	}
	
}
