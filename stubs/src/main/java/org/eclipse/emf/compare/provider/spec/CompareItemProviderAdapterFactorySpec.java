// Stand-in for org.eclipse.emf.compare.provider.spec.CompareItemProviderAdapterFactorySpec (EMF Compare, not served on Maven Central).
package org.eclipse.emf.compare.provider.spec;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.compare.AttributeChange;
import org.eclipse.emf.compare.Match;
import org.eclipse.emf.compare.ReferenceChange;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.edit.provider.IItemLabelProvider;

/** Creates the item providers of the comparison model. */
public class CompareItemProviderAdapterFactorySpec extends AdapterFactoryImpl implements ComposeableAdapterFactory {
	private ComposedAdapterFactory parentAdapterFactory;

	public CompareItemProviderAdapterFactorySpec() {
	}

	public Adapter createMatchAdapter() {
		return new MatchItemProviderSpec(this);
	}

	public Adapter createAttributeChangeAdapter() {
		return new AttributeChangeItemProviderSpec(this);
	}

	public Adapter createReferenceChangeAdapter() {
		return new ReferenceChangeItemProviderSpec(this);
	}

	protected Adapter createAdapter(Notifier target) {
		if (target instanceof ReferenceChange) {
			return createReferenceChangeAdapter();
		} else if (target instanceof AttributeChange) {
			return createAttributeChangeAdapter();
		} else if (target instanceof Match) {
			return createMatchAdapter();
		}
		return null;
	}

	/**
	 * Only the label provider type and the three handled model types count; the real generated
	 * factory also answers for content, property and editing-domain provider types, which this
	 * stub never adapts to.
	 */
	public boolean isFactoryForType(Object type) {
		return type == IItemLabelProvider.class || type instanceof Match || type instanceof ReferenceChange || type instanceof AttributeChange;
	}

	public Object adapt(Object object, Object type) {
		if (isFactoryForType(type)) {
			Object adapter = super.adapt(object, type);
			if (!(type instanceof Class<?>) || ((Class<?>) type).isInstance(adapter)) {
				return adapter;
			}
		}
		return null;
	}

	public ComposeableAdapterFactory getRootAdapterFactory() {
		return parentAdapterFactory == null ? this : parentAdapterFactory.getRootAdapterFactory();
	}

	public void setParentAdapterFactory(ComposedAdapterFactory parentAdapterFactory) {
		this.parentAdapterFactory = parentAdapterFactory;
	}
}
