package com.dravera.ssp.compiler.frontend.model.ast.code.il;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.frontend.interfaces.IAstBaseWalker;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.AAstNode;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;
import com.dravera.ssp.compiler.frontend.model.ast.code.ICodeFrame;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.IOperation;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents a list of instructions in the AST
 */
public class InstructionList
	extends AAstNode
	implements ICodeFrame
{

	/** List of contained statements. */
	private final ArrayList<AInstruction> statements;

	/**
	 * Default constructor.
	 */
	public InstructionList()
	{
		// The list is final and created once. clearList therefore empties it in place, and any
		// list obtained from getContainedStatements sees the change.
		statements = new ArrayList<AInstruction>();
	}

	/**
	 * Adds a statement to the end list of contained statements.
	 *
	 * @param singleInstruction
	 *            Statement to be added.
	 */
	public void addStatement(AInstruction singleInstruction)
	{
		statements.add(singleInstruction);
	}

	/**
	 * Returns the list of contained single instructions.
	 *
	 * @return Returns the list of contained single instructions.
	 */
	public List<AInstruction> getContainedStatements()
	{
		// Returns the live list, not a copy. Changes made through it affect this node directly.
		return statements;
	}

	/**
	 * Removes all elements out of a list.
	 */
	@Override
	public void clearList()
	{
		statements.clear();
	}

	/**
	 * Returns the last statement of the IL statements list.
	 *
	 * @return The last statement. If the list is empty NULL is returned.
	 */
	public AInstruction getLastElement()
	{
		AInstruction rc = null;
		int listSize = statements.size();
		if (listSize > 0)
		{
			// For a one-element list, both this and getFirstElement return that same element. For
			// an empty list they return null instead of throwing.
			rc = statements.get(listSize - 1);
		}
		return rc;
	}

	/**
	 * Returns the first statement of the IL statements list.
	 *
	 * @return The first statement. If the list is empty NULL is returned.
	 */
	public AInstruction getFirstElement()
	{
		AInstruction rc = null;
		if (statements.size() > 0)
		{
			rc = statements.get(0);
		}
		return rc;
	}

	/**
	 * Part of the visitor pattern.
	 *
	 * @param walker
	 *            The walker to be called.
	 */
	@Override
	public void acceptWalker(IAstWalker walker)
	{
		if (walker instanceof IAstBaseWalker)
		{
			((IAstBaseWalker) walker).traverseInstructionList(this);
		}
	}

	/**
	 * Concatenates the text representation of the statement
	 *
	 * @return Detailed textual description of the statement.
	 */
	@Override
	public String toString()
	{

		StringBuffer sb = new StringBuffer();

		sb.append("[InstructionList]\n");
		sb.append(this.getClass().toString() + "\n");

		SourceLocation sl = this.getLocation();
		if (sl != null)
		{
			sb.append(sl.toString());
		}
		else
		{
			sb.append("[No source location available]");
		}

		return sb.toString();
	}

	@Override
	public void appendOperation(IOperation operation)
		throws InternalCompilerException
	{
		// Only AInstruction operations may enter an IL list. Any other IOperation is refused with
		// an exception, and the list stays unchanged.
		if (operation instanceof AInstruction)
		{
			this.addStatement((AInstruction) operation);
		}
		else
		{
			throw new InternalCompilerException("[Internal error] operation is not of type AInstruction");
		}
	}

	/**
	 * Insert the given operation at the given index
	 *
	 * @param index
	 *            position in the list to insert the operation at
	 * @param operation
	 *            the operation to insert
	 */
	@Override
	public void insertOperationAt(int index, IOperation operation)
		throws InternalCompilerException
	{
		if (operation instanceof AInstruction)
		{
			// Follows ArrayList.add: 0 inserts at the front and size() appends. An index outside
			// 0..size() throws IndexOutOfBoundsException before anything is inserted.
			this.statements.add(index, (AInstruction) operation);
		}
		else
		{
			throw new InternalCompilerException("[Internal error] operation is not of type AInstruction");
		}
	}

	@Override
	public boolean hasEntries()
	{
		return statements.size() > 0;
	}

}
