package com.dravera.pas.iec1131.model.impl;

import com.dravera.pas.iec1131.model.ProgPackage;
import com.dravera.pas.iec1131.model.TypeContainerFolder;
import com.dravera.pas.iec1131.model.provider.ProgItemProviderAdapterFactory;
import com.dravera.pas.iec1131.model.provider.TypeContainerFolderItemProvider;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.edit.provider.IItemLabelProvider;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Type Container Folder</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * </p>
 *
 * @generated
 */
public class TypeContainerFolderImpl extends TypeContainerImpl implements TypeContainerFolder {
	private static final long serialVersionUID = 1L;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected TypeContainerFolderImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ProgPackage.Literals.TYPE_CONTAINER_FOLDER;
	}


	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated not
	 */
	@Override
	public IItemLabelProvider getItemLabelProvider() {
		IItemLabelProvider itemLabelProvider = null;
		ProgItemProviderAdapterFactory itemProviderAdapterFactory = new ProgItemProviderAdapterFactory();
		Adapter programsFolderItemProviderAdapter = itemProviderAdapterFactory
				.createTypeContainerFolderAdapter();
		itemLabelProvider = (TypeContainerFolderItemProvider) programsFolderItemProviderAdapter;
		return itemLabelProvider;
	}
	
	@Override
	public String getNameForDisplay() {
		return getName();
	}

} //TypeContainerFolderImpl
