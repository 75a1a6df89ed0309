package com.dravera.ssp.compiler.frontend.model.ast;

import com.dravera.ssp.compiler.frontend.interfaces.IAstBaseWalker;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.interfaces.ISoftwareConfig;
import com.dravera.ssp.compiler.frontend.model.ast.pous.IIec61131Pou;
import com.dravera.ssp.compiler.frontend.model.ast.pous.PouTable;
import com.dravera.ssp.compiler.frontend.model.ast.softwareConfig.Iec61131Configuration;
import com.dravera.ssp.compiler.frontend.model.ast.types.TypeTable;

/**
 * The Ast class represents the root of the Abstract Syntax Tree.
 */
public class Ast extends AAstNode {

	/** Symbol table used to store all type definitions. */
	private TypeTable typeTable;

	/** Symbol table used to store all POU definitions. */
	private PouTable pouTable;

	/** Software configuration which belongs to the actual AST */
	private ISoftwareConfig softwareConfig = null;

	/**
	 * Parameterless Constructor
	 */
	public Ast() {
		// After construction the type table, POU table and configuration are all non-null.
		// setTypeTable and updateSoftwareConfiguration accept any value, including null.
		initialize();
	}

	/**
	 * Initializes the AST. <br>
	 * Must be called once to perform basic AST setup.
	 */
	private void initialize() {
		this.typeTable = new TypeTable();
		this.pouTable = new PouTable();

		softwareConfig = new Iec61131Configuration();
	}

	/**
	 * Updates the POU with the given ID in the POU table. Does nothing if either
	 * argument is null.
	 * 
	 * @param id
	 *            POU ID
	 * @param pou
	 *            New POU object.
	 */
	public void updatePou(String id, IIec61131Pou pou) {
		// A null id or POU is ignored silently and the table stays unchanged.
		if ((id == null) || (pou == null)) {
			return;
		}

		pouTable.updatePou(id, pou);
	}

	/**
	 * Replaces the software configuration.
	 * 
	 * @param config
	 *            New software configuration.
	 */
	public void updateSoftwareConfiguration(ISoftwareConfig config) {
		softwareConfig = config;
	}

	/**
	 * @return The method returns the Type Table object.
	 * 
	 */
	public TypeTable getTypeTable() {
		return typeTable;
	}

	/**
	 * @brief This method sets the Type Table object.
	 * 
	 * @param typeTable
	 *            Brand new Type Table object.
	 * 
	 */
	public void setTypeTable(TypeTable typeTable) {
		this.typeTable = typeTable;
	}

	/**
	 * 
	 * @return The method returns the POU table object.
	 */
	public PouTable getPouTable() {
		return pouTable;
	}

	/**
	 * 
	 * @param id
	 *            - POU ID
	 * @return Returns the POU object with the given ID from the POU table.
	 */
	public IIec61131Pou getPouByID(String id) {
		return pouTable.getPouByID(id);
	}

	/**
	 * 
	 * @param name
	 *            - POU name
	 * @return Returns the POU object with the given symbolic name from the POU
	 *         table.
	 */
	public IIec61131Pou getPouByName(String name) {
		return pouTable.getPouByName(name);
	}

	/**
	 * @return The method returns the software configuration.
	 */
	public ISoftwareConfig getSWConfiguration() {
		return softwareConfig;
	}

	/**
	 * Clears the complete Type Table.
	 * 
	 */
	public void clearTypeTable() {
		// Empties the existing table in place, so holders of getTypeTable() see it emptied.
		// clearConfiguration instead replaces the object, and old holders keep the previous
		// configuration.
		this.typeTable.clear();
	}

	/**
	 * Replaces the software configuration by a new empty one.
	 * 
	 */
	public void clearConfiguration() {
		this.softwareConfig = new Iec61131Configuration();
	}

	/**
	 * Clears the POU table.
	 */
	public void clearPous() {
		// Clears in place like clearTypeTable.
		this.pouTable.clear();
	}

	/**
	 * This method is used to dive into the generic visitor model.
	 */
	public void acceptWalker(IAstWalker walker) {
		// Walkers that are not IAstBaseWalker are ignored without notice.
		if (walker instanceof IAstBaseWalker) {
			((IAstBaseWalker) walker).traverseAst(this);
		}
	}

	/**
	 * This method stringifies the node.
	 * 
	 * @return The result string of the node.
	 */
	public String toString() {
		// Does not use describeLocation; the root always reports no location, even when one is
		// set.
		String text = "[Ast]\n" + this.getClass().toString() + "\n";
		text += "[No source location]";
		return text;
	}

	/** True once the parse of every source of this tree has finished. */
	private boolean parsedCompleted = false;
	/** True once the semantic analysis has resolved this tree. */
	private boolean resolved = false;

	public boolean isParsedCompleted() {
		return parsedCompleted;
	}

	public void setParsedCompleted(boolean parsedCompleted) {
		this.parsedCompleted = parsedCompleted;
	}

	public boolean isResolved() {
		return resolved;
	}

	public void setResolved() {
		this.resolved = true;
	}
}
