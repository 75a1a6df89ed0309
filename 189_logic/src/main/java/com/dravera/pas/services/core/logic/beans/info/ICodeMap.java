/*
 * Reports a code span's start and end lines, its domain name and its type.
 */
package com.dravera.pas.services.core.logic.beans.info;

public interface ICodeMap {
	public int getStartLine();
	public int getEndLine();
	public String getDomainName();
	public String getType();
}
