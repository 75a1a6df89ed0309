/*
 * Serializable pair of a POU instance name and its SspId string.
 */
package com.dravera.ssp.compiler.common.interfaces.model.runtimeConfiguration;

import java.io.Serializable;

public interface IPouInstanceName extends Serializable
{
	String getName();
	String getSspId();
}
