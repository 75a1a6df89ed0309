// Stand-in for org.eclipse.emf.compare.ide.ui.internal.configuration.EMFCompareConfiguration (EMF Compare, not served on Maven Central).
package org.eclipse.emf.compare.ide.ui.internal.configuration;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.structuremergeviewer.ICompareInput;
import org.eclipse.compare.ICompareInputLabelProvider;

/**
 * A compare configuration over another: properties set here are set on both, and label providers
 * are chosen by the class of the compare input.
 */
public class EMFCompareConfiguration extends CompareConfiguration {
	private final CompareConfiguration delegate;
	private final Map<Class<?>, ICompareInputLabelProvider> labelProviders = new HashMap<Class<?>, ICompareInputLabelProvider>();

	public EMFCompareConfiguration(CompareConfiguration delegate) {
		this.delegate = delegate;
		setLeftEditable(delegate.isLeftEditable());
		setRightEditable(delegate.isRightEditable());
	}

	public void setProperty(String key, Object newValue) {
		super.setProperty(key, newValue);
		if (delegate != null) {
			delegate.setProperty(key, newValue);
		}
	}

	public void setLabelProvider(Class<? extends ICompareInput> inputType, ICompareInputLabelProvider labelProvider) {
		labelProviders.put(inputType, labelProvider);
	}

	public ICompareInputLabelProvider getLabelProvider(Class<?> inputType) {
		return labelProviders.get(inputType);
	}
}
