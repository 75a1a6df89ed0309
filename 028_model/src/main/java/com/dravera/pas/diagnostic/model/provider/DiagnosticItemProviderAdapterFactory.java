package com.dravera.pas.diagnostic.model.provider;

import com.dravera.pas.diagnostic.model.util.DiagnosticAdapterFactory;

import java.util.ArrayList;
import java.util.Collection;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.edit.provider.ChangeNotifier;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.edit.provider.IChangeNotifier;
import org.eclipse.emf.edit.provider.IDisposable;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.INotifyChangedListener;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;

/**
 * This is the factory that is used to provide the interfaces needed to support Viewers.
 * <!-- begin-user-doc -->
 * One item provider per class that has one; each is created on first use and shared by all
 * objects of that class. Diagnostic types and items have no item provider of their own, so the
 * switch hands them the diagnostic base item provider.
 * <!-- end-user-doc -->
 * @generated
 */
public class DiagnosticItemProviderAdapterFactory extends DiagnosticAdapterFactory implements
		ComposeableAdapterFactory, IChangeNotifier, IDisposable {
	/**
	 * This keeps track of the root adapter factory that delegates to this adapter factory.
	 * @generated
	 */
	protected ComposedAdapterFactory parentAdapterFactory;

	/**
	 * This is used to implement {@link org.eclipse.emf.edit.provider.IChangeNotifier}.
	 * @generated
	 */
	protected IChangeNotifier changeNotifier = new ChangeNotifier();

	/**
	 * This keeps track of all the supported types checked by {@link #isFactoryForType isFactoryForType}.
	 * @generated
	 */
	protected Collection<Object> supportedTypes = new ArrayList<Object>();

	/**
	 * This keeps track of the one adapter used for all {@link com.dravera.pas.diagnostic.model.DiagnosticBase} instances.
	 * @generated
	 */
	protected DiagnosticBaseItemProvider diagnosticBaseItemProvider;

	/**
	 * This keeps track of the one adapter used for all {@link com.dravera.pas.diagnostic.model.DiagnosticAspect} instances.
	 * @generated
	 */
	protected DiagnosticAspectItemProvider diagnosticAspectItemProvider;

	/**
	 * This keeps track of the one adapter used for all {@link com.dravera.pas.diagnostic.model.DiagnosticInformation} instances.
	 * @generated
	 */
	protected DiagnosticInformationItemProvider diagnosticInformationItemProvider;

	/**
	 * This keeps track of the one adapter used for all {@link com.dravera.pas.diagnostic.model.RemedyList} instances.
	 * @generated
	 */
	protected RemedyListItemProvider remedyListItemProvider;

	/**
	 * This keeps track of the one adapter used for all {@link com.dravera.pas.diagnostic.model.Condition} instances.
	 * @generated
	 */
	protected ConditionItemProvider conditionItemProvider;

	/**
	 * This keeps track of the one adapter used for all {@link com.dravera.pas.diagnostic.model.ScopeListItem} instances.
	 * @generated
	 */
	protected ScopeListItemItemProvider scopeListItemItemProvider;

	/**
	 * This keeps track of the one adapter used for all {@link com.dravera.pas.diagnostic.model.ResponsibilityListItem} instances.
	 * @generated
	 */
	protected ResponsibilityListItemItemProvider responsibilityListItemItemProvider;

	/**
	 * This keeps track of the one adapter used for all {@link com.dravera.pas.diagnostic.model.DiagnosticID} instances.
	 * @generated
	 */
	protected DiagnosticIDItemProvider diagnosticIDItemProvider;

	/**
	 * This keeps track of the one adapter used for all {@link com.dravera.pas.diagnostic.model.DiagnosticVariable} instances.
	 * @generated
	 */
	protected DiagnosticVariableItemProvider diagnosticVariableItemProvider;

	/**
	 * This keeps track of the one adapter used for all {@link com.dravera.pas.diagnostic.model.DiagnosticPOU} instances.
	 * @generated
	 */
	protected DiagnosticPOUItemProvider diagnosticPOUItemProvider;

	/**
	 * This keeps track of the one adapter used for all {@link com.dravera.pas.diagnostic.model.DiagnosticCallPOU} instances.
	 * @generated
	 */
	protected DiagnosticCallPOUItemProvider diagnosticCallPOUItemProvider;

	/**
	 * This keeps track of the one adapter used for all {@link com.dravera.pas.diagnostic.model.DiagnosticFunctionPOU} instances.
	 * @generated
	 */
	protected DiagnosticFunctionPOUItemProvider diagnosticFunctionPOUItemProvider;

	/**
	 * This keeps track of the one adapter used for all {@link com.dravera.pas.diagnostic.model.DiagnosticResetCallPOU} instances.
	 * @generated
	 */
	protected DiagnosticResetCallPOUItemProvider diagnosticResetCallPOUItemProvider;

	/**
	 * This keeps track of the one adapter used for all {@link com.dravera.pas.diagnostic.model.DiagnosticResetFunctionPOU} instances.
	 * @generated
	 */
	protected DiagnosticResetFunctionPOUItemProvider diagnosticResetFunctionPOUItemProvider;

	/**
	 * This keeps track of the one adapter used for all {@link com.dravera.pas.diagnostic.model.SummaryDiagnosticPOU} instances.
	 * @generated
	 */
	protected SummaryDiagnosticPOUItemProvider summaryDiagnosticPOUItemProvider;

	/**
	 * This constructs an instance.
	 * @generated
	 */
	public DiagnosticItemProviderAdapterFactory() {
		supportedTypes.add(IEditingDomainItemProvider.class);
		supportedTypes.add(IStructuredItemContentProvider.class);
		supportedTypes.add(ITreeItemContentProvider.class);
		supportedTypes.add(IItemLabelProvider.class);
		supportedTypes.add(IItemPropertySource.class);
	}

	/**
	 * This creates an adapter for a {@link com.dravera.pas.diagnostic.model.DiagnosticBase}.
	 * @generated
	 */
	@Override
	public Adapter createDiagnosticBaseAdapter() {
		if (diagnosticBaseItemProvider == null) {
			diagnosticBaseItemProvider = new DiagnosticBaseItemProvider(this);
		}
		return diagnosticBaseItemProvider;
	}

	/**
	 * This creates an adapter for a {@link com.dravera.pas.diagnostic.model.DiagnosticAspect}.
	 * @generated
	 */
	@Override
	public Adapter createDiagnosticAspectAdapter() {
		if (diagnosticAspectItemProvider == null) {
			diagnosticAspectItemProvider = new DiagnosticAspectItemProvider(this);
		}
		return diagnosticAspectItemProvider;
	}

	/**
	 * This creates an adapter for a {@link com.dravera.pas.diagnostic.model.DiagnosticInformation}.
	 * @generated
	 */
	@Override
	public Adapter createDiagnosticInformationAdapter() {
		if (diagnosticInformationItemProvider == null) {
			diagnosticInformationItemProvider = new DiagnosticInformationItemProvider(this);
		}
		return diagnosticInformationItemProvider;
	}

	/**
	 * This creates an adapter for a {@link com.dravera.pas.diagnostic.model.RemedyList}.
	 * @generated
	 */
	@Override
	public Adapter createRemedyListAdapter() {
		if (remedyListItemProvider == null) {
			remedyListItemProvider = new RemedyListItemProvider(this);
		}
		return remedyListItemProvider;
	}

	/**
	 * This creates an adapter for a {@link com.dravera.pas.diagnostic.model.Condition}.
	 * @generated
	 */
	@Override
	public Adapter createConditionAdapter() {
		if (conditionItemProvider == null) {
			conditionItemProvider = new ConditionItemProvider(this);
		}
		return conditionItemProvider;
	}

	/**
	 * This creates an adapter for a {@link com.dravera.pas.diagnostic.model.ScopeListItem}.
	 * @generated
	 */
	@Override
	public Adapter createScopeListItemAdapter() {
		if (scopeListItemItemProvider == null) {
			scopeListItemItemProvider = new ScopeListItemItemProvider(this);
		}
		return scopeListItemItemProvider;
	}

	/**
	 * This creates an adapter for a {@link com.dravera.pas.diagnostic.model.ResponsibilityListItem}.
	 * @generated
	 */
	@Override
	public Adapter createResponsibilityListItemAdapter() {
		if (responsibilityListItemItemProvider == null) {
			responsibilityListItemItemProvider = new ResponsibilityListItemItemProvider(this);
		}
		return responsibilityListItemItemProvider;
	}

	/**
	 * This creates an adapter for a {@link com.dravera.pas.diagnostic.model.DiagnosticID}.
	 * @generated
	 */
	@Override
	public Adapter createDiagnosticIDAdapter() {
		if (diagnosticIDItemProvider == null) {
			diagnosticIDItemProvider = new DiagnosticIDItemProvider(this);
		}
		return diagnosticIDItemProvider;
	}

	/**
	 * This creates an adapter for a {@link com.dravera.pas.diagnostic.model.DiagnosticVariable}.
	 * @generated
	 */
	@Override
	public Adapter createDiagnosticVariableAdapter() {
		if (diagnosticVariableItemProvider == null) {
			diagnosticVariableItemProvider = new DiagnosticVariableItemProvider(this);
		}
		return diagnosticVariableItemProvider;
	}

	/**
	 * This creates an adapter for a {@link com.dravera.pas.diagnostic.model.DiagnosticPOU}.
	 * @generated
	 */
	@Override
	public Adapter createDiagnosticPOUAdapter() {
		if (diagnosticPOUItemProvider == null) {
			diagnosticPOUItemProvider = new DiagnosticPOUItemProvider(this);
		}
		return diagnosticPOUItemProvider;
	}

	/**
	 * This creates an adapter for a {@link com.dravera.pas.diagnostic.model.DiagnosticCallPOU}.
	 * @generated
	 */
	@Override
	public Adapter createDiagnosticCallPOUAdapter() {
		if (diagnosticCallPOUItemProvider == null) {
			diagnosticCallPOUItemProvider = new DiagnosticCallPOUItemProvider(this);
		}
		return diagnosticCallPOUItemProvider;
	}

	/**
	 * This creates an adapter for a {@link com.dravera.pas.diagnostic.model.DiagnosticFunctionPOU}.
	 * @generated
	 */
	@Override
	public Adapter createDiagnosticFunctionPOUAdapter() {
		if (diagnosticFunctionPOUItemProvider == null) {
			diagnosticFunctionPOUItemProvider = new DiagnosticFunctionPOUItemProvider(this);
		}
		return diagnosticFunctionPOUItemProvider;
	}

	/**
	 * This creates an adapter for a {@link com.dravera.pas.diagnostic.model.DiagnosticResetCallPOU}.
	 * @generated
	 */
	@Override
	public Adapter createDiagnosticResetCallPOUAdapter() {
		if (diagnosticResetCallPOUItemProvider == null) {
			diagnosticResetCallPOUItemProvider = new DiagnosticResetCallPOUItemProvider(this);
		}
		return diagnosticResetCallPOUItemProvider;
	}

	/**
	 * This creates an adapter for a {@link com.dravera.pas.diagnostic.model.DiagnosticResetFunctionPOU}.
	 * @generated
	 */
	@Override
	public Adapter createDiagnosticResetFunctionPOUAdapter() {
		if (diagnosticResetFunctionPOUItemProvider == null) {
			diagnosticResetFunctionPOUItemProvider = new DiagnosticResetFunctionPOUItemProvider(this);
		}
		return diagnosticResetFunctionPOUItemProvider;
	}

	/**
	 * This creates an adapter for a {@link com.dravera.pas.diagnostic.model.SummaryDiagnosticPOU}.
	 * @generated
	 */
	@Override
	public Adapter createSummaryDiagnosticPOUAdapter() {
		if (summaryDiagnosticPOUItemProvider == null) {
			summaryDiagnosticPOUItemProvider = new SummaryDiagnosticPOUItemProvider(this);
		}
		return summaryDiagnosticPOUItemProvider;
	}

	/**
	 * This returns the root adapter factory that contains this factory.
	 * @generated
	 */
	public ComposeableAdapterFactory getRootAdapterFactory() {
		return parentAdapterFactory == null ? this : parentAdapterFactory.getRootAdapterFactory();
	}

	/**
	 * This sets the composed adapter factory that contains this factory.
	 * @generated
	 */
	public void setParentAdapterFactory(ComposedAdapterFactory parentAdapterFactory) {
		this.parentAdapterFactory = parentAdapterFactory;
	}

	/**
	 * @generated
	 */
	@Override
	public boolean isFactoryForType(Object type) {
		return supportedTypes.contains(type) || super.isFactoryForType(type);
	}

	/**
	 * This implementation substitutes the factory itself as the key for the adapter.
	 * @generated
	 */
	@Override
	public Adapter adapt(Notifier notifier, Object type) {
		return super.adapt(notifier, this);
	}

	/**
	 * @generated
	 */
	@Override
	public Object adapt(Object object, Object type) {
		if (isFactoryForType(type)) {
			Object adapter = super.adapt(object, type);
			if (!(type instanceof Class<?>) || (((Class<?>)type).isInstance(adapter))) {
				return adapter;
			}
		}

		return null;
	}

	/**
	 * This adds a listener.
	 * @generated
	 */
	public void addListener(INotifyChangedListener notifyChangedListener) {
		changeNotifier.addListener(notifyChangedListener);
	}

	/**
	 * This removes a listener.
	 * @generated
	 */
	public void removeListener(INotifyChangedListener notifyChangedListener) {
		changeNotifier.removeListener(notifyChangedListener);
	}

	/**
	 * This delegates to {@link #changeNotifier} and to {@link #parentAdapterFactory}.
	 * @generated
	 */
	public void fireNotifyChanged(Notification notification) {
		changeNotifier.fireNotifyChanged(notification);

		if (parentAdapterFactory != null) {
			parentAdapterFactory.fireNotifyChanged(notification);
		}
	}

	/**
	 * This disposes all of the item providers created by this factory.
	 * @generated
	 */
	public void dispose() {
		if (diagnosticBaseItemProvider != null) diagnosticBaseItemProvider.dispose();
		if (diagnosticAspectItemProvider != null) diagnosticAspectItemProvider.dispose();
		if (diagnosticInformationItemProvider != null) diagnosticInformationItemProvider.dispose();
		if (remedyListItemProvider != null) remedyListItemProvider.dispose();
		if (conditionItemProvider != null) conditionItemProvider.dispose();
		if (scopeListItemItemProvider != null) scopeListItemItemProvider.dispose();
		if (responsibilityListItemItemProvider != null) responsibilityListItemItemProvider.dispose();
		if (diagnosticIDItemProvider != null) diagnosticIDItemProvider.dispose();
		if (diagnosticVariableItemProvider != null) diagnosticVariableItemProvider.dispose();
		if (diagnosticPOUItemProvider != null) diagnosticPOUItemProvider.dispose();
		if (diagnosticCallPOUItemProvider != null) diagnosticCallPOUItemProvider.dispose();
		if (diagnosticFunctionPOUItemProvider != null) diagnosticFunctionPOUItemProvider.dispose();
		if (diagnosticResetCallPOUItemProvider != null) diagnosticResetCallPOUItemProvider.dispose();
		if (diagnosticResetFunctionPOUItemProvider != null) diagnosticResetFunctionPOUItemProvider.dispose();
		if (summaryDiagnosticPOUItemProvider != null) summaryDiagnosticPOUItemProvider.dispose();
	}

}
