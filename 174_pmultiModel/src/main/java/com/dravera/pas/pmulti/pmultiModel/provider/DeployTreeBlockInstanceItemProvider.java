package com.dravera.pas.pmulti.pmultiModel.provider;

import com.dravera.pas.platform.deployment.model.DeploymentPackage;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInstance;
import com.dravera.pas.pmulti.pmultiModel.DeployTreeBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.ComposedImage;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;

public class DeployTreeBlockInstanceItemProvider
	extends NavigatorBlockInstanceItemProvider
	implements	
		IEditingDomainItemProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource {

	private static String DEPLOYED_IMAGE = "full/obj16/Deployed";
	private static String ERROR_IMAGE = "full/obj16/error";

	public DeployTreeBlockInstanceItemProvider(AdapterFactory adapterFactory) {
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

			addTaskPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Task feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addTaskPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_DeployTreeBlockInstance_task_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_DeployTreeBlockInstance_task_feature", "_UI_DeployTreeBlockInstance_type"),
				 PmultiPackage.Literals.DEPLOY_TREE_BLOCK_INSTANCE__TASK,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
	}

	/**
	 * Returns the image of the wrapped block instance, overlaid with an error or deployed marker
	 * when the instance is deployed to this node's task.
	 */
	@Override
	public Object getImage(Object object) {

		Object result = null;
		BlockInstance blockInstance = ((DeployTreeBlockInstance) object).getBlockInstance();
		Adapter itemProvider = new PmultiItemProviderAdapterFactory().createAdapter(blockInstance);
		if (itemProvider instanceof IItemLabelProvider) {
			IItemLabelProvider labelProvider = (IItemLabelProvider) itemProvider;
			result = labelProvider.getImage(blockInstance);

		}

		List<Object> imageElements =  new ArrayList<Object>(2);
		imageElements.add(result);

		if (blockInstance.getDeployedTask() == ((DeployTreeBlockInstance) object).getTask()){
			if (isInError(blockInstance)) {
				imageElements.add(getResourceLocator().getImage(ERROR_IMAGE));
			} else 	if (blockInstance.isContainerForBlocks()) {
				imageElements.add(getResourceLocator().getImage(DEPLOYED_IMAGE));
			}
		}

		result = (Object) new ComposedImage(imageElements);
		return result;
	}

	/**
	 * Checks whether the block parameters of the instance flag an error
	 * @param blockInstance the instance at tree node
	 * @return true if there is an error to indicate by error image
	 */
	private boolean isInError(BlockInstance blockInstance) {
		boolean result = false;
		AbstractBlock def = blockInstance.getAbstractBlock();
		if (def != null) {   // without a block no error is displayed
			String screeningPrefix = blockInstance.getId();
			String realOnFsScreeningVarName = screeningPrefix+"_real_on_fs";
			String realOnFirmwareScreeningVarName = screeningPrefix+"_real_on_old_firmare";
			String stlOnFirmwareScreeningVarName = screeningPrefix+"_stl_on_old_firmare";
			String crcOnFirmwareScreeningVarName = screeningPrefix+"_fs_crc_on_old_firmare";
			String realOnFs = (String) blockInstance.getAbstractBlock().getParameters().get(realOnFsScreeningVarName);
			String realOnFirmware = (String) blockInstance.getAbstractBlock().getParameters().get(realOnFirmwareScreeningVarName);
			String stlOnFirmware = (String) blockInstance.getAbstractBlock().getParameters().get(stlOnFirmwareScreeningVarName);
			String crcOnFirmware = (String) blockInstance.getAbstractBlock().getParameters().get(crcOnFirmwareScreeningVarName);
			if ((realOnFs != null && realOnFs.equalsIgnoreCase("true")) ||
				(realOnFirmware != null && realOnFirmware.equalsIgnoreCase("true")) ||
				(stlOnFirmware != null && stlOnFirmware.equalsIgnoreCase("true")) ||
				(crcOnFirmware != null && crcOnFirmware.equalsIgnoreCase("true"))) {
				result = true;
			}
		}
		return result;
	}

	/**
	 * This returns the label text for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getText(Object object) {
		BlockInstance blockInstance = ((DeployTreeBlockInstance) object).getBlockInstance();
		return blockInstance.getName();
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

	@Override
	public String getCreateChildText(Object owner, Object feature, Object child, Collection<?> selection) {
		Object childFeature = feature;
		Object childObject = child;

		boolean qualify =
			childFeature == FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN ||
			childFeature == DeploymentPackage.Literals.ITASK_BASED_DEPLOYABLE_UNIT__TASK_DEF;

		if (qualify) {
			return getString
				("_UI_CreateChild_text2",
				 new Object[] { getTypeText(childObject), getFeatureText(childFeature), getTypeText(owner) });
		}
		return super.getCreateChildText(owner, feature, child, selection);
	}

}
