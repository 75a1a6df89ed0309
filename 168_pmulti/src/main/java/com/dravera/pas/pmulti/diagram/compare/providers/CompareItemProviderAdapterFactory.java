/*
 * Replaces the inherited item providers for reference changes, attribute changes and matches with
 * this package's own; all other types keep the inherited providers. Each call creates a new
 * provider bound to this factory.
 */
package com.dravera.pas.pmulti.diagram.compare.providers;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.compare.provider.spec.CompareItemProviderAdapterFactorySpec;

public class CompareItemProviderAdapterFactory extends
		CompareItemProviderAdapterFactorySpec {

	public Adapter createReferenceChangeAdapter() {
		return new ReferenceChangeItemProvider(this);
	}

	public Adapter createAttributeChangeAdapter() {
		return new AttributeChangeItemProvider(this);
	}
	
	public Adapter createMatchAdapter() {
		return new MatchItemProvider(this);
	}

}
