/*
 * Concrete EMF class for a POU container folder: it reports its own EClass, shows its plain name,
 * and supplies a label provider of the folder kind.
 */
package com.dravera.pas.iec1131.model.impl;

import com.dravera.pas.iec1131.model.POUContainerFolder;
import com.dravera.pas.iec1131.model.ProgPackage;
import com.dravera.pas.iec1131.model.provider.POUContainerFolderItemProvider;
import com.dravera.pas.iec1131.model.provider.ProgItemProviderAdapterFactory;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.edit.provider.IItemLabelProvider;

/**
 * An implementation of the model object '<em><b>POU Container Folder</b></em>'.
 *
 */
public class POUContainerFolderImpl extends POUContainerImpl implements POUContainerFolder {

	private static final long serialVersionUID = 1L;

	protected POUContainerFolderImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ProgPackage.Literals.POU_CONTAINER_FOLDER;
	}

	@Override
	public String getNameForDisplay() {

		return this.getName();
	}

	@Override
	public IItemLabelProvider getItemLabelProvider() {
		// A new adapter factory and provider are made on every call, so no provider instance is
		// shared between callers.
		ProgItemProviderAdapterFactory factory = new ProgItemProviderAdapterFactory();
		Adapter adapter = factory.createPOUContainerFolderAdapter();
		return (POUContainerFolderItemProvider) adapter;
	}

}
