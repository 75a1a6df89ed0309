/*
 * Adapts Task model objects for EMF editors by supplying property entries, an icon chosen by task
 * type, a label carrying priority and interval text, tree children, viewer notifications and
 * child-creation choices. Property descriptors are built on the first getPropertyDescriptors call
 * and then cached, and the helpers, icons and labels all use the DeploymentEditPlugin locator.
 * getChildren runs on every request: it first asks a deployable-units service registered with
 * PASServicePlugin and otherwise uses the task's own sorted deployable units. notifyChanged sends
 * label-only viewer updates for the listed feature IDs and passes every other change to the
 * superclass.
 */
package com.dravera.pas.platform.deployment.model.provider;

import com.dravera.pas.platform.deployment.model.DeploymentFactory;
import com.dravera.pas.platform.deployment.model.DeploymentPackage;
import com.dravera.pas.platform.deployment.model.Task;
import com.dravera.pas.platform.deployment.model.TaskType;
import com.dravera.pas.platform.deployment.model.impl.TaskImpl;
import com.dravera.pas.platform.deployment.model.resources.PASMessages;
import com.dravera.pas.platform.interaspect.connection.model.ConnectionFactory;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelFactory;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.provider.PObjectItemProvider;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDeployableUnitsFactory;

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

public class TaskItemProvider
        extends PObjectItemProvider
        implements
            IEditingDomainItemProvider,
            IStructuredItemContentProvider,
            ITreeItemContentProvider,
            IItemLabelProvider,
            IItemPropertySource {

    /**
     * The factory must be a ComposeableAdapterFactory, since each descriptor helper casts it to
     * obtain the root adapter factory.
     */
    public TaskItemProvider(
            AdapterFactory adapterFactory) {
        super(adapterFactory);
    }

    @Override
    public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {

        // The list is built on the first call and then reused for every Task this provider serves.
        // Each helper appends to the list that the superclass call creates.
        if (itemPropertyDescriptors == null) {
            super.getPropertyDescriptors(object);

            addExecutionNamePropertyDescriptor(object);
            addPriorityPropertyDescriptor(object);
            addExecutionCommentPropertyDescriptor(object);
            addTaskTypePropertyDescriptor(object);
            addTextValuePropertyDescriptor(object);
            addTaskTypeStringPropertyDescriptor(object);
            addUsersIntervalValuePropertyDescriptor(object);
            // The two Task-specific entries come after the seven shared ITask entries, so they
            // appear last in the property sheet.
            addDeployableUnitsPropertyDescriptor(object);
            addSafetyTypePropertyDescriptor(object);
        }
        return itemPropertyDescriptors;
    }

    protected void addExecutionNamePropertyDescriptor(Object object) {
        itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(), getString("_UI_ITask_executionName_feature"), getString("_UI_PropertyDescriptor_description", "_UI_ITask_executionName_feature", "_UI_ITask_type"),
                DeploymentPackage.Literals.ITASK__EXECUTION_NAME, true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
    }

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

    protected void addTaskTypeStringPropertyDescriptor(Object object) {
        // settable is false here, so the task type string is shown read-only.
        itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(), getString("_UI_ITask_taskTypeString_feature"), getString("_UI_PropertyDescriptor_description", "_UI_ITask_taskTypeString_feature", "_UI_ITask_type"), DeploymentPackage.Literals.ITASK__TASK_TYPE_STRING,
                false, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
    }

    protected void addUsersIntervalValuePropertyDescriptor(Object object) {
        itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(), getString("_UI_ITask_usersIntervalValue_feature"), getString("_UI_PropertyDescriptor_description", "_UI_ITask_usersIntervalValue_feature", "_UI_ITask_type"),
                DeploymentPackage.Literals.ITASK__USERS_INTERVAL_VALUE, true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
    }

    protected void addDeployableUnitsPropertyDescriptor(Object object) {
        // This entry is settable and has sort-choices set to true through the third boolean, so
        // the editor sorts the deployable units it offers as choices. It has no static icon, and
        // its labels use the Task keys instead of the ITask keys.
        itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(), getString("_UI_Task_deployableUnits_feature"), getString("_UI_PropertyDescriptor_description", "_UI_Task_deployableUnits_feature", "_UI_Task_type"),
                DeploymentPackage.Literals.TASK__DEPLOYABLE_UNITS, true, false, true, null, null, null));
    }

    protected void addSafetyTypePropertyDescriptor(Object object) {
        itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(), getString("_UI_Task_safetyType_feature"), getString("_UI_PropertyDescriptor_description", "_UI_Task_safetyType_feature", "_UI_Task_type"),
                DeploymentPackage.Literals.TASK__SAFETY_TYPE, true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
    }

    @Override
    public Object getImage(Object object) {

        // The stored task type number is compared with the value of the INTERVAL literal. An
        // interval task gets the IntervalTask icon and any other type gets IntervalOwnTask.
        if (((Task) object).getTaskType() == TaskType.INTERVAL.getValue())
            return overlayImage(object, getResourceLocator().getImage("full/obj16/IntervalTask"));
        else
            return overlayImage(object, getResourceLocator().getImage("full/obj16/IntervalOwnTask"));
    }

    @Override
    public String getText(Object object) {
        // An object that is not a TaskImpl is labelled with its plain name.
        String label = ((Task) object).getName();

        if (object instanceof TaskImpl) {
            TaskImpl task = (TaskImpl) object;

            // The priority text starts as the medium message, so any priority other than 1, 4 or 7
            // also shows as medium. Priority 1 maps to high and 7 to low.
            int priority = task.getPriority();
            String priorityString = PASMessages.TASK_MED;
            // String concatenation inserts the interval text unchanged, so a null value appears as
            // "null".
            String intervalLevel = task.getTextValue();

            if (priority == 1)
                priorityString = PASMessages.TASK_HIGH;
            else if (priority == 4)
                priorityString = PASMessages.TASK_MED;
            else if (priority == 7)
                priorityString =  PASMessages.TASK_LOW;

            // A task named "Nightly" with priority 7 and text value "24h" gets the label "Nightly
            // [" followed by TASK_LOW and ",24h]", with no space after the comma.
            String completeTaskName = label + " [" + priorityString + "," + intervalLevel + "]";

            return completeTaskName;
        }
        return label;
    }

    /**
     * Returns the children supplied by the deployable units service, falling
     * back to the task's sorted deployable units.
     */
    @Override
    public Collection<?> getChildren(Object object) {
        // This provider looks the service up by interface name on every call and does not keep it.
        // Registering or removing the service therefore changes the tree on the next refresh.
        IDeployableUnitsFactory df = (IDeployableUnitsFactory) PASServicePlugin.getPASService(IDeployableUnitsFactory.class.getName());

        // When no service is registered, or when the service returns null, the children are the
        // task's sorted deployable units. The inherited children computation is not used on any
        // path.
        if (df == null) {
            return ((Task) object).getDeployableUnitsSorted();
        }
        Collection<?> dfchildren = df.getChildren(object);

        // Only a null result falls back. An empty collection from the service is returned as it
        // is, and the task then shows no children.
        if (dfchildren == null) {
            return ((Task) object).getDeployableUnitsSorted();
        }
        else
            return dfchildren;
    }

    @Override
    public void notifyChanged(Notification notification) {
        // This runs before the switch, so child bookkeeping is updated even for notifications that
        // return early.
        updateChildren(notification);

        // Feature IDs of the task attributes shown as properties
        switch (notification.getFeatureID(Task.class)) {
            // The IDs follow Task.class's own feature numbering. IDs 6 through 12 and 14 cause a
            // label redraw, while 13 and every unlisted ID fall through to the superclass.
            case 6 :
            case 7 :
            case 8 :
            case 9 :
            case 10 :
            case 11 :
            case 12 :
            case 14 :
                // The flags request no content refresh and a label update of the notifying task.
                fireNotifyChanged(new ViewerNotification(notification,
                        notification.getNotifier(), false, true));
                return;
        }
        // Changes to children and to unlisted features get the inherited handling here.
        super.notifyChanged(notification);
    }

    @Override
    protected void collectNewChildDescriptors(
            Collection<Object> newChildDescriptors,
            Object object) {
        // These are the same thirteen creatable children offered for task definitions, each a
        // fresh factory instance placed under the inherited children feature after the superclass
        // choices.
        super.collectNewChildDescriptors(newChildDescriptors, object);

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

    @Override
    public ResourceLocator getResourceLocator() {
        // Every string key and image path above, including IntervalTask and IntervalOwnTask, is
        // resolved through this plugin instance.
        return DeploymentEditPlugin.INSTANCE;
    }
}
