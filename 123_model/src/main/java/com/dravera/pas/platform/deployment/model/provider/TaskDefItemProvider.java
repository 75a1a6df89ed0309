/*
 * Adapts TaskDef model objects for EMF-based editors by supplying property sheet entries, a tree
 * label and icon, viewer refresh notifications and the objects a user may create under a TaskDef.
 * getPropertyDescriptors builds the descriptor list once through the add...PropertyDescriptor
 * helpers, and those helpers read every string through getResourceLocator. notifyChanged turns
 * changes of listed features into label-only viewer updates and hands all other changes to the
 * superclass. Every child-creation choice is placed in the inherited children feature.
 */
package com.dravera.pas.platform.deployment.model.provider;

import com.dravera.pas.platform.deployment.model.DeploymentFactory;
import com.dravera.pas.platform.deployment.model.DeploymentPackage;
import com.dravera.pas.platform.deployment.model.TaskDef;
import com.dravera.pas.platform.interaspect.connection.model.ConnectionFactory;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelFactory;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.provider.PObjectItemProvider;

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
import org.eclipse.emf.edit.provider.ViewerNotification;

public class TaskDefItemProvider
        extends PObjectItemProvider
        implements
            IEditingDomainItemProvider,
            IStructuredItemContentProvider,
            ITreeItemContentProvider,
            IItemLabelProvider,
            IItemPropertySource {

    /**
     * The factory must be a ComposeableAdapterFactory, because each descriptor helper casts it to
     * reach the root adapter factory. Any other factory type fails with a ClassCastException when
     * the descriptors are first built.
     */
    public TaskDefItemProvider(
            AdapterFactory adapterFactory) {
        super(adapterFactory);
    }

    @Override
    public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {

        // The list is built only on the first call and cached in the inherited field, so later
        // calls return the same list whatever object is passed.
        if (itemPropertyDescriptors == null) {
            // The superclass call creates the list and adds the inherited entries first, so the
            // task entries below follow them in the order they are added.
            super.getPropertyDescriptors(object);

            addExecutionNamePropertyDescriptor(object);
            addPriorityPropertyDescriptor(object);
            addExecutionCommentPropertyDescriptor(object);
            addTaskTypePropertyDescriptor(object);
            addTextValuePropertyDescriptor(object);
            addTaskTypeStringPropertyDescriptor(object);
            addUsersIntervalValuePropertyDescriptor(object);
        }
        return itemPropertyDescriptors;
    }

    protected void addExecutionNamePropertyDescriptor(Object object) {
        // In EMF's createItemPropertyDescriptor the three booleans mean settable, multi-line and
        // sort-choices, so this value is editable, single-line and unsorted. It uses the generic
        // value icon and has no category or filter flags, and the description is filled from the
        // feature key and the ITask type key.
        itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(), getString("_UI_ITask_executionName_feature"), getString("_UI_PropertyDescriptor_description", "_UI_ITask_executionName_feature", "_UI_ITask_type"),
                DeploymentPackage.Literals.ITASK__EXECUTION_NAME, true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
    }

    /**
     * Follows the same pattern as the other helpers but uses the integral value icon, as the task
     * type entry does.
     */
    protected void addPriorityPropertyDescriptor(Object object) {
        itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
                getString("_UI_ITask_priority_feature"),
                getString("_UI_PropertyDescriptor_description",
                        "_UI_ITask_priority_feature",
                        "_UI_ITask_type"),
                DeploymentPackage.Literals.ITASK__PRIORITY,
                true, false, false, ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null, null));
    }

    protected void addExecutionCommentPropertyDescriptor(Object object) {
        itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(), getString("_UI_ITask_executionComment_feature"), getString("_UI_PropertyDescriptor_description", "_UI_ITask_executionComment_feature", "_UI_ITask_type"),
                DeploymentPackage.Literals.ITASK__EXECUTION_COMMENT, true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
    }

    protected void addTaskTypePropertyDescriptor(Object object) {
        itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(), getString("_UI_ITask_taskType_feature"), getString("_UI_PropertyDescriptor_description", "_UI_ITask_taskType_feature", "_UI_ITask_type"),
                DeploymentPackage.Literals.ITASK__TASK_TYPE, true, false, false, ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null, null));
    }

    protected void addTextValuePropertyDescriptor(Object object) {
        itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(), getString("_UI_ITask_textValue_feature"), getString("_UI_PropertyDescriptor_description", "_UI_ITask_textValue_feature", "_UI_ITask_type"), DeploymentPackage.Literals.ITASK__TEXT_VALUE,
                true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
    }

    /**
     * This is the only descriptor here with settable set to false, so the property sheet shows the
     * task type string read-only.
     */
    protected void addTaskTypeStringPropertyDescriptor(Object object) {
        itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(), getString("_UI_ITask_taskTypeString_feature"), getString("_UI_PropertyDescriptor_description", "_UI_ITask_taskTypeString_feature", "_UI_ITask_type"), DeploymentPackage.Literals.ITASK__TASK_TYPE_STRING,
                false, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
    }

    protected void addUsersIntervalValuePropertyDescriptor(Object object) {
        itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(), getString("_UI_ITask_usersIntervalValue_feature"), getString("_UI_PropertyDescriptor_description", "_UI_ITask_usersIntervalValue_feature", "_UI_ITask_type"),
                DeploymentPackage.Literals.ITASK__USERS_INTERVAL_VALUE, true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
    }

    @Override
    public Object getImage(Object object) {
        // The icon is the same fixed TaskDef image for every object, and overlayImage lets the EMF
        // base class add its standard overlays to it.
        return overlayImage(object, getResourceLocator().getImage("full/obj16/TaskDef"));
    }

    @Override
    public String getText(Object object) {
        // With a null or empty name the label is only the _UI_TaskDef_type string. Otherwise it is
        // that string, a space and the name, so a TaskDef named "Backup" ends in " Backup".
        String label = ((TaskDef) object).getName();
        return label == null || label.length() == 0
                ? getString("_UI_TaskDef_type")
                : getString("_UI_TaskDef_type") + " " + label;
    }

    @Override
    public void notifyChanged(Notification notification) {
        // updateChildren runs before the switch, so child bookkeeping is refreshed even for
        // notifications that return early below.
        updateChildren(notification);

        // Feature IDs of the task attributes shown as properties
        switch (notification.getFeatureID(TaskDef.class)) {
            // The IDs are resolved against TaskDef.class, so they follow that class's own feature
            // numbering. A change to IDs 6 through 12 only needs the row label redrawn.
            case 6 :
            case 7 :
            case 8 :
            case 9 :
            case 10 :
            case 11 :
            case 12 :
                // The flags ask for no content refresh and a label update of the notifying object
                // itself.
                fireNotifyChanged(new ViewerNotification(notification,
                        notification.getNotifier(), false, true));
                // Returning here keeps these notifications from also passing through the
                // superclass handler.
                return;
        }
        super.notifyChanged(notification);
    }

    @Override
    protected void collectNewChildDescriptors(
            Collection<Object> newChildDescriptors,
            Object object) {
        // The inherited choices come first, and the thirteen additions below all target the same
        // children feature.
        super.collectNewChildDescriptors(newChildDescriptors, object);

        // Each descriptor holds a freshly created instance from its factory singleton. Together
        // they offer four deployment types, six connection types and three interface-model types.
        newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, DeploymentFactory.eINSTANCE.createTaskDef()));

        newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, DeploymentFactory.eINSTANCE.createTask()));

        newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, DeploymentFactory.eINSTANCE.createDiagTask()));

        newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, DeploymentFactory.eINSTANCE.createDeployment()));

        newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, ConnectionFactory.eINSTANCE.createIACVarToVarConnection()));

        newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, ConnectionFactory.eINSTANCE.createIACExecToVarConnection()));

        newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, ConnectionFactory.eINSTANCE.createConnectionModelRoot()));

        newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, ConnectionFactory.eINSTANCE.createIACExecToExecConnection()));

        newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, ConnectionFactory.eINSTANCE.createConnectionConfiguration()));

        newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, ConnectionFactory.eINSTANCE.createIACAgreeConnection()));

        newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, InterfaceModelFactory.eINSTANCE.createInterfaceModelRoot()));

        newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, InterfaceModelFactory.eINSTANCE.createICMInterface()));

        newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, InterfaceModelFactory.eINSTANCE.createICMAgreeInterface()));
    }

    /**
     * This one plugin locator resolves every string key and icon path used above, so keys such as
     * _UI_ITask_type and full/obj16/TaskDef have to be present in its resources.
     */
    @Override
    public ResourceLocator getResourceLocator() {
        return DeploymentEditPlugin.INSTANCE;
    }

}
