/*
 * Contract for checking validity of the whole Multi and given pages.
 */
package com.dravera.pas.pmulti.codegen;

import java.util.Collection;

public interface ICompleteValidator {
	public boolean isMultiValid();

	public boolean arePagesVaild(Collection<Object> pages);
}
