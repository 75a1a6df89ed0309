/*
 * Base for reported errors, pairing an error code with a list of string parameters. Two errors are
 * equal when their codes are the same object or both null, and their parameter lists are equal or
 * both null.
 */
package com.dravera.pas.hal.iec1131parsers.extensions;

import java.util.Collection;
import java.util.List;

/**
 * Classes that extend this class represent errors detected in some programming construct.
 */
public abstract class Error {

	private ErrorCode code;
	
	private List<String> params; 
	
	public Error(ErrorCode code, List<String> params) {
		this.code = code;
		this.params = params;
	}
	
	public ErrorCode getCode() {
		return code;
	}
	
	/**
	 * @return the error code that represents the kind of error.
	 */
	public String getErrorCode() {
		return code.toString();
	}
	
	public Collection<String> getParams() {
		return params;
	}
	
	/**
	 * Built from the code alone. This stays consistent with equals because equal errors share the
	 * same code object, and errors that differ only in params share a hash.
	 */
	public int hashCode() {
		int hashcode = (code == null) ? 0 : code.hashCode();
		return hashcode;
	}
	
	/**
	 * Code is compared with ==, so two distinct ErrorCode objects that print alike are not equal.
	 * Params are compared with the list's equals, so order matters, and any Error subclass can
	 * equal any other.
	 */
	public boolean equals(Object o) {
		if (o instanceof Error) {
			if (code ==null) {
				if (params==null) {
					if (((Error)o).getCode() == null && ((Error)o).getParams() == null)
						return true;
					else
						return false;
				}
				else
				{
					if (((Error)o).getCode() == null && params.equals(((Error)o).getParams()))
						return true;
					else
						return false;
				}
			}
			else
			{
				if (params==null) {
					if (((Error)o).getCode() == code && ((Error)o).getParams() == null)
						return true;
					else
						return false;
				}
				else
				{
					if (((Error)o).getCode() == code && params.equals(((Error)o).getParams()))
						return true;
					else
						return false;
				}
			}
		}
		else
			return false;
	}
}
