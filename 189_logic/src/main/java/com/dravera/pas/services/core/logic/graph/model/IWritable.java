package com.dravera.pas.services.core.logic.graph.model;

import java.util.Set;

/**
 * Exposes writable attribute names, which Node.init turns into a bitmask.
 */
public interface IWritable {

	/**
	 * Returns the value of the '<em><b>Writable</b></em>' attribute list.
	 * The list contents are of type {@link String}.
	 *
	 */
	Set<String> getWritableAttributes();

}
