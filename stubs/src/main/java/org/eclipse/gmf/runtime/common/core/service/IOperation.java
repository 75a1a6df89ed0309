// Stand-in for org.eclipse.gmf.runtime.common.core.service.IOperation (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.common.core.service;

/**
 * An operation a service runs on its providers.
 */
public interface IOperation {

	/** @return the provider's result for this operation */
	Object execute(IProvider provider);
}
