// Stand-in for org.eclipse.gmf.runtime.common.core.service.IProviderChangeListener (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.common.core.service;

/**
 * Told when a provider changes what it provides.
 */
public interface IProviderChangeListener {

	void providerChanged(ProviderChangeEvent event);
}
