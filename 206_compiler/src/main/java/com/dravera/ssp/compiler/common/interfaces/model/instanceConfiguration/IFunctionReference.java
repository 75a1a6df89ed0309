package com.dravera.ssp.compiler.common.interfaces.model.instanceConfiguration;

/**
 * A function block reference in an instance that the instance configuration resolves to the
 * referenced instance.
 */
public interface IFunctionReference extends IInstanceConfigurationValue {

	public abstract String getReferencedInstanceName();

	public abstract String getFunctionRefName();

	public abstract int getTaskNumber();
}
