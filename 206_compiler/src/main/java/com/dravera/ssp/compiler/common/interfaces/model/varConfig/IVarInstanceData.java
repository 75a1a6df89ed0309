/*
 * Declares getters that pair the instance number with four lists: non-volatile variables,
 * initialized RAM variables, global references and function references.
 */
package com.dravera.ssp.compiler.common.interfaces.model.varConfig;

import java.io.Serializable;
import java.util.List;

/**
 * The variable configuration of one instance.
 */
public interface IVarInstanceData extends Serializable {

	public long getInstanceNumber();

	public List<INVVariable> getNVVariables();

	public List<IRamVariable> getRamVariables();

	public List<IGlobalReference> getGlobalReferences();

	public List<IVarConfigFunctionReference> getFunctionReferences();
}
