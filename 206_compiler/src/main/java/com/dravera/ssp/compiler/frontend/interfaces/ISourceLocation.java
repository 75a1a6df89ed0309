/*
 * Mutable, serializable span in a source, bounded by start and end line and column, with a setter
 * for each bound.
 */
package com.dravera.ssp.compiler.frontend.interfaces;

import java.io.Serializable;

public interface ISourceLocation extends Serializable{
	public int getStartLine();

	public int getEndLine();

	public int getStartColumn();

	public int getEndColumn();

	public void setStartLine(int lineStart);

	public void setEndLine(int lineEnd);

	public void setStartColumn(int columnStart);

	public void setEndColumn(int columnEnd);
}
