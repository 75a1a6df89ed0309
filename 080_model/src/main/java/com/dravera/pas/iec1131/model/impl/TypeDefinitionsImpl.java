/*
 * Model object for a program's type definitions, built on ProgramImpl. It reports its own EClass
 * to EMF and answers two kinds of request itself: a ResourceMapping adapter and an item label
 * provider. Every other adapter lookup goes to the superclass.
 */
package com.dravera.pas.iec1131.model.impl;

import com.dravera.pas.iec1131.model.ProgPackage;
import com.dravera.pas.iec1131.model.TypeDefinitions;
import com.dravera.pas.iec1131.model.provider.ProgItemProviderAdapterFactory;
import com.dravera.pas.iec1131.model.provider.TypeDefinitionsItemProvider;
import com.dravera.pas.platform.model.impl.PlatformResourceMapping;

import org.eclipse.core.resources.mapping.ResourceMapping;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.edit.provider.IItemLabelProvider;

/**
 * An implementation of the model object '<em><b>Type Definitions</b></em>'.
 */
public class TypeDefinitionsImpl extends ProgramImpl implements TypeDefinitions {
    private static final long serialVersionUID = 1L;

	protected TypeDefinitionsImpl() {
		super();
	}

	@Override
    protected EClass eStaticClass() {
		return ProgPackage.Literals.TYPE_DEFINITIONS;
	}

	@Override
	public Object getAdapter(Class adapter) {
		// Each request for a ResourceMapping builds a new PlatformResourceMapping that wraps this
		// object. Adapter classes other than ResourceMapping fall through to ProgramImpl.
		if (adapter == ResourceMapping.class)
			return new PlatformResourceMapping(this);

		return super.getAdapter(adapter);
	}

	@Override
	public IItemLabelProvider getItemLabelProvider() {
		// A new factory is made on every call, so each caller gets its own provider, not a shared
		// one.
		ProgItemProviderAdapterFactory typesItemProviderAdapterFactory = new ProgItemProviderAdapterFactory();
		final Adapter typesItemProviderAdapter = typesItemProviderAdapterFactory.createTypeDefinitionsAdapter();
		// The cast only succeeds if createTypeDefinitionsAdapter returns a
		// TypeDefinitionsItemProvider; any other type throws ClassCastException.
		return (TypeDefinitionsItemProvider) typesItemProviderAdapter;
	}

} // TypeDefinitionsImpl
