/*
 * Models one IEC 61131 configuration node in the AST. It gathers instance initializations in
 * arrival order and resource declarations indexed by name, and it owns one global symbol table
 * created with the node. Resources are keyed by their lower-cased name and looked up the same way,
 * so lookups ignore case, and a later declaration with an equal name replaces the earlier one.
 * Walkers reach the node through acceptWalker, which only dispatches to base walkers.
 */
package com.dravera.ssp.compiler.frontend.model.ast.softwareConfig;

import com.dravera.ssp.compiler.frontend.interfaces.IAstBaseWalker;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.interfaces.IGlobalSymbolTable;
import com.dravera.ssp.compiler.frontend.interfaces.IInstanceInitializer;
import com.dravera.ssp.compiler.frontend.interfaces.IResourceDeclaration;
import com.dravera.ssp.compiler.frontend.interfaces.ISoftwareConfig;
import com.dravera.ssp.compiler.frontend.model.ast.AAstNode;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;

import java.util.Collection;
import java.util.LinkedList;
import java.util.TreeMap;

public class Iec61131Configuration extends AAstNode implements ISoftwareConfig
{
	private String name;
	private final LinkedList<IInstanceInitializer> instanceInitializations;
	private final TreeMap<String, IResourceDeclaration> resourceDeclarations;
	/**
	 * Created eagerly and final, so getGlobalSymbolTable never returns null and every caller
	 * shares this one table for the node's life.
	 */
	private final IGlobalSymbolTable globalSymbolTable = new GlobalSymbolTable(); /* Not allowed to be null */

	public Iec61131Configuration() {
		super();
		this.instanceInitializations = new LinkedList<IInstanceInitializer>();
		this.resourceDeclarations = new TreeMap<String, IResourceDeclaration>();
	}

	@Override
	public void acceptWalker(final IAstWalker astWalker) {
		if (astWalker instanceof IAstBaseWalker) {
			((IAstBaseWalker) astWalker).traverseSoftwareConfiguration(this);
		}
	}

	@Override
	public void addInstanceInitialization(final IInstanceInitializer initialization) {
		this.instanceInitializations.add(initialization);
	}

	/**
	 * The declaration's name must be set before this call because the key is taken from getName
	 * here; a resource named Main is stored under main.
	 */
	public void addResourceDeclaration(final Iec61131ResourceDeclaration declaration) {
		this.resourceDeclarations.put(declaration.getName().toLowerCase(), declaration);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.dravera.ssp.compiler.frontend.interfaces.ISoftwareConfig#getInstanceInitializations()
	 */
	@Override
	public final LinkedList<IInstanceInitializer> getInstanceInitializations() {
		// Returns the live list, so callers see and can change the node's own entries.
		return this.instanceInitializations;
	}

	@Override
	public String getName() {
		return name;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.dravera.ssp.compiler.frontend.interfaces.ISoftwareConfig#getResourceDeclarations
	 * ()
	 */
	@Override
	public final Collection<IResourceDeclaration> getResourceDeclarations() {
		// Values come back in key order, e.g. resources B and A are returned A then B, and the
		// view reflects later additions.
		return this.resourceDeclarations.values();
	}

	@Override
	public void setName(final String name) {
		this.name = name;
	}

	@Override
	public IGlobalSymbolTable getGlobalSymbolTable() {
		return this.globalSymbolTable;
	}

	@Override
	public String toString() {
		String toString = "[Iec61131Configuration]\n"; //$NON-NLS-1$
		toString += this.getClass().toString() + "\n"; //$NON-NLS-1$
		toString += "Config name: " + this.getName() + "\n"; //$NON-NLS-1$ //$NON-NLS-2$

		SourceLocation location = this.getLocation();
		toString += (location != null) ? location.toString()
		    : "[No source location available]"; //$NON-NLS-1$

		return toString;
	}

	@Override
	public IResourceDeclaration lookupResource(final String resourceName) {
		// Lower-casing mirrors addResourceDeclaration, so MAIN, Main and main all find the same
		// entry; null comes back when none matches.
		return this.resourceDeclarations.get(resourceName.toLowerCase());
	}

}
