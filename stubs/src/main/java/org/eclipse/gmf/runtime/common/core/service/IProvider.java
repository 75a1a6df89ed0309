// Stand-in for org.eclipse.gmf.runtime.common.core.service.IProvider (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.common.core.service;

/**
 * Contributes to a service the operations it provides.
 */
public interface IProvider {

	boolean provides(IOperation operation);

	void addProviderChangeListener(IProviderChangeListener listener);

	void removeProviderChangeListener(IProviderChangeListener listener);
}
