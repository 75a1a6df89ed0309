/*
 * Serializable wrapper exposing the full list of POU instance name entries.
 */
package com.dravera.ssp.compiler.common.interfaces.model.runtimeConfiguration;

import java.io.Serializable;
import java.util.List;

public interface IPouInstanceNameTable extends Serializable
{
	List<IPouInstanceName> getPouInstanceNames();
}
