package com.dravera.ssp.compiler.common.interfaces.model.varConfig;

import java.io.Serializable;

/**
 * Every numeric accessor returns long, so offsets, sizes and IDs may exceed the int range.
 */
public interface IVarConfigFunctionReference extends Serializable 
{
	long getOffsetInInstance();
	long getInstanceID();
	long getCodeIndex();
	long getInitOffset();
	/**
	 * Gibt den String zurück, über den zur Laufzeit über die
	 * Datenzugriffstabelle  mit dem Zeigerverfahren auf das
	 * Element zurückgegriffen werden kann
	 * @return
	 */
	String getDataAccessString();
	long getInitSize();

}
