package com.dravera.ssp.compiler.frontend.interfaces;

import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;

import java.util.List;

/**
 * this interface has to be implemented by every node in the ast
 *
 */
public interface IAstNode extends IWalkable {

	public void setLocation(SourceLocation location);

	public SourceLocation getLocation();

	public void setStartLine(int line);

	public int getStartLine();

	public void setStartColumn(int column);

	public int getStartColumn();

	public void setEndLine(int line);

	public int getEndLine();

	public void setEndColumn(int column);

	public int getEndColumn();

	public List<IAstProblem> getErrors();

	public boolean hasError();

	public void addError(IAstProblem error);

	/**
	 * This method should replace old Node within the Subnodes. For example BinaryExpression must replace the old Node by the new
	 * one. But a Statement doesn't.
	 * 
	 * @param oldNode
	 * @param newNode
	 */
	public void replaceChildNode(IAstNode oldNode, IAstNode newNode);

	public boolean isImplicit();

	public void setImplicit(boolean implicit);

	
	/**
	 * Takes no argument, so through this interface the channel-A-only mark can only be set, never
	 * cleared again.
	 */
	public void setChannelAonly();
	
	public boolean isChannelAonly();
	

}
