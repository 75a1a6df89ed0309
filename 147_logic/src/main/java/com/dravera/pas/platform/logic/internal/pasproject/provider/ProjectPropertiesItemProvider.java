package com.dravera.pas.platform.logic.internal.pasproject.provider;

import com.dravera.pas.platform.logic.edit.pasproject.provider.PasProjectEditPlugin;
import com.dravera.pas.platform.logic.internal.pasproject.PasProjectPackage;
import com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemProviderAdapter;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * This is the item provider adapter for a
 * {@link com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties} object.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @generated
 */
public class ProjectPropertiesItemProvider extends ItemProviderAdapter
		implements IEditingDomainItemProvider, IStructuredItemContentProvider,
		ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {
	/**
	 * This constructs an instance from a factory and a notifier.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ProjectPropertiesItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addNamePropertyDescriptor(object);
			addCommentPropertyDescriptor(object);
			addActivePropertyDescriptor(object);
			addObjectTypePropertyDescriptor(object);
			addAuthorPropertyDescriptor(object);
			addProjectDirectoryPropertyDescriptor(object);
			addBuildCRCPropertyDescriptor(object);
			addLockedByUserNamePropertyDescriptor(object);
			addVersionPropertyDescriptor(object);
			addApprovedByPropertyDescriptor(object);
			addCreationDatePropertyDescriptor(object);
			addLastDownloadDatePropertyDescriptor(object);
			addFsProjectChecksumPropertyDescriptor(object);
			addLastModifiedDatePropertyDescriptor(object);
			addVersionBuiltWithPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Name feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addNamePropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory)
								.getRootAdapterFactory(), getResourceLocator(),
						getString("_UI_ProjectProperties_name_feature"),
						getString("_UI_PropertyDescriptor_description",
								"_UI_ProjectProperties_name_feature",
								"_UI_ProjectProperties_type"),
						PasProjectPackage.Literals.PROJECT_PROPERTIES__NAME,
						true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
						null, null));
	}

	/**
	 * This adds a property descriptor for the Comment feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addCommentPropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory)
								.getRootAdapterFactory(), getResourceLocator(),
						getString("_UI_ProjectProperties_comment_feature"),
						getString("_UI_PropertyDescriptor_description",
								"_UI_ProjectProperties_comment_feature",
								"_UI_ProjectProperties_type"),
						PasProjectPackage.Literals.PROJECT_PROPERTIES__COMMENT,
						true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
						null, null));
	}

	/**
	 * This adds a property descriptor for the Active feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addActivePropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory)
								.getRootAdapterFactory(), getResourceLocator(),
						getString("_UI_ProjectProperties_active_feature"),
						getString("_UI_PropertyDescriptor_description",
								"_UI_ProjectProperties_active_feature",
								"_UI_ProjectProperties_type"),
						PasProjectPackage.Literals.PROJECT_PROPERTIES__ACTIVE,
						true, false, false, ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
						null, null));
	}

	/**
	 * This adds a property descriptor for the Object Type feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addObjectTypePropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory)
								.getRootAdapterFactory(), getResourceLocator(),
						getString("_UI_ProjectProperties_objectType_feature"),
						getString("_UI_PropertyDescriptor_description",
								"_UI_ProjectProperties_objectType_feature",
								"_UI_ProjectProperties_type"),
						PasProjectPackage.Literals.PROJECT_PROPERTIES__OBJECT_TYPE,
						false, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
						null, null));
	}

	/**
	 * This adds a property descriptor for the Author feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addAuthorPropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory)
								.getRootAdapterFactory(), getResourceLocator(),
						getString("_UI_ProjectProperties_author_feature"),
						getString("_UI_PropertyDescriptor_description",
								"_UI_ProjectProperties_author_feature",
								"_UI_ProjectProperties_type"),
						PasProjectPackage.Literals.PROJECT_PROPERTIES__AUTHOR,
						true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
						null, null));
	}

	/**
	 * This adds a property descriptor for the Project Directory feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addProjectDirectoryPropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory)
								.getRootAdapterFactory(), getResourceLocator(),
						getString("_UI_ProjectProperties_projectDirectory_feature"),
						getString("_UI_PropertyDescriptor_description",
								"_UI_ProjectProperties_projectDirectory_feature",
								"_UI_ProjectProperties_type"),
						PasProjectPackage.Literals.PROJECT_PROPERTIES__PROJECT_DIRECTORY,
						true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
						null, null));
	}

	/**
	 * This adds a property descriptor for the Build CRC feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addBuildCRCPropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory)
								.getRootAdapterFactory(), getResourceLocator(),
						getString("_UI_ProjectProperties_buildCRC_feature"),
						getString("_UI_PropertyDescriptor_description",
								"_UI_ProjectProperties_buildCRC_feature",
								"_UI_ProjectProperties_type"),
						PasProjectPackage.Literals.PROJECT_PROPERTIES__BUILD_CRC,
						true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
						null, null));
	}

	/**
	 * This adds a property descriptor for the Locked By User Name feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addLockedByUserNamePropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory)
								.getRootAdapterFactory(), getResourceLocator(),
						getString("_UI_ProjectProperties_lockedByUserName_feature"),
						getString("_UI_PropertyDescriptor_description",
								"_UI_ProjectProperties_lockedByUserName_feature",
								"_UI_ProjectProperties_type"),
						PasProjectPackage.Literals.PROJECT_PROPERTIES__LOCKED_BY_USER_NAME,
						true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
						null, null));
	}

	/**
	 * This adds a property descriptor for the Version feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addVersionPropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory)
								.getRootAdapterFactory(), getResourceLocator(),
						getString("_UI_ProjectProperties_version_feature"),
						getString("_UI_PropertyDescriptor_description",
								"_UI_ProjectProperties_version_feature",
								"_UI_ProjectProperties_type"),
						PasProjectPackage.Literals.PROJECT_PROPERTIES__VERSION,
						true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
						null, null));
	}

	/**
	 * This adds a property descriptor for the Approved By feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addApprovedByPropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory)
								.getRootAdapterFactory(), getResourceLocator(),
						getString("_UI_ProjectProperties_approvedBy_feature"),
						getString("_UI_PropertyDescriptor_description",
								"_UI_ProjectProperties_approvedBy_feature",
								"_UI_ProjectProperties_type"),
						PasProjectPackage.Literals.PROJECT_PROPERTIES__APPROVED_BY,
						true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
						null, null));
	}

	/**
	 * This adds a property descriptor for the Creation Date feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addCreationDatePropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory)
								.getRootAdapterFactory(), getResourceLocator(),
						getString("_UI_ProjectProperties_creationDate_feature"),
						getString("_UI_PropertyDescriptor_description",
								"_UI_ProjectProperties_creationDate_feature",
								"_UI_ProjectProperties_type"),
						PasProjectPackage.Literals.PROJECT_PROPERTIES__CREATION_DATE,
						true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
						null, null));
	}

	/**
	 * This adds a property descriptor for the Last Download Date feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addLastDownloadDatePropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory)
								.getRootAdapterFactory(), getResourceLocator(),
						getString("_UI_ProjectProperties_lastDownloadDate_feature"),
						getString("_UI_PropertyDescriptor_description",
								"_UI_ProjectProperties_lastDownloadDate_feature",
								"_UI_ProjectProperties_type"),
						PasProjectPackage.Literals.PROJECT_PROPERTIES__LAST_DOWNLOAD_DATE,
						true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
						null, null));
	}

	/**
	 * This adds a property descriptor for the Fs Project Checksum feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addFsProjectChecksumPropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory)
								.getRootAdapterFactory(), getResourceLocator(),
						getString("_UI_ProjectProperties_fsProjectChecksum_feature"),
						getString("_UI_PropertyDescriptor_description",
								"_UI_ProjectProperties_fsProjectChecksum_feature",
								"_UI_ProjectProperties_type"),
						PasProjectPackage.Literals.PROJECT_PROPERTIES__FS_PROJECT_CHECKSUM,
						true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
						null, null));
	}

	/**
	 * This adds a property descriptor for the Last Modified Date feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addLastModifiedDatePropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory)
								.getRootAdapterFactory(), getResourceLocator(),
						getString("_UI_ProjectProperties_lastModifiedDate_feature"),
						getString("_UI_PropertyDescriptor_description",
								"_UI_ProjectProperties_lastModifiedDate_feature",
								"_UI_ProjectProperties_type"),
						PasProjectPackage.Literals.PROJECT_PROPERTIES__LAST_MODIFIED_DATE,
						true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
						null, null));
	}

	/**
	 * This adds a property descriptor for the Version Built With feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addVersionBuiltWithPropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory)
								.getRootAdapterFactory(), getResourceLocator(),
						getString("_UI_ProjectProperties_versionBuiltWith_feature"),
						getString("_UI_PropertyDescriptor_description",
								"_UI_ProjectProperties_versionBuiltWith_feature",
								"_UI_ProjectProperties_type"),
						PasProjectPackage.Literals.PROJECT_PROPERTIES__VERSION_BUILT_WITH,
						true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
						null, null));
	}

	/**
	 * This returns the ProjectProperties image.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/ProjectProperties"));
	}

	/**
	 * This returns the label text for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getText(Object object) {
		String label = ((ProjectProperties)object).getName();
		return label == null || label.length() == 0 ?
			getString("_UI_ProjectProperties_type") :
			getString("_UI_ProjectProperties_type") + " " + label;
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		switch (notification.getFeatureID(ProjectProperties.class)) {
			case 0:
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
			case 8:
			case 9:
			case 10:
			case 11:
			case 12:
			case 13:
			case 14:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
		}
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public ResourceLocator getResourceLocator() {
		return PasProjectEditPlugin.INSTANCE;
	}

}
