/*
 * Models a task with six reflectively accessible attributes (name, isFS, cycleTime, taskType,
 * taskPriority, deviceLink; feature IDs 0 to 5) whose setters fire SET notifications. It also
 * holds runtime-only state that the reflective switches never touch: the deployment target, a
 * lazily created TaskWrapper, a marker list and two UDP buffer sizes. The display helpers combine
 * the assigned device, the PLCResource chosen by isFS and the task name, so setDevice must be
 * called before getDisplayAddress, getEditorDisplayName or getResource. equalsIgnoreName compares
 * tasks by their settings and lowercase device ID, not by identity or name.
 */
package com.dravera.pas.platform.deployment2.deploymentModel.impl;

import com.dravera.pas.platform.deployment2.deploymentModel.ModelPackage;
import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.deploymentModel.TaskPriority;
import com.dravera.pas.platform.deployment2.deploymentModel.TaskType;
import com.dravera.pas.platform.deployment2.internal.logic.ImageUtils;
import com.dravera.pas.platform.deployment2.internal.logic.DeployedNode;
import com.dravera.pas.platform.deployment2.internal.logic.TaskWrapper;
import com.dravera.pas.platform.deployment2.logic.AbstractDeploymentTarget;
import com.dravera.pas.platform.deployment2.logic.PLCResource;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IMarker;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.swt.graphics.Image;

public class TaskImpl extends EObjectImpl implements Task {

	/**
	 * Each EDEFAULT constant is the value its field starts with, the value eUnset restores, and
	 * the baseline eIsSet compares against.
	 */
	protected static final String NAME_EDEFAULT = null;
	protected String name = NAME_EDEFAULT;

	protected static final boolean IS_FS_EDEFAULT = false;
	protected boolean isFS = IS_FS_EDEFAULT;

	protected static final int CYCLE_TIME_EDEFAULT = 0;
	protected int cycleTime = CYCLE_TIME_EDEFAULT;

	protected static final TaskType TASK_TYPE_EDEFAULT = TaskType.INTERVAL;
	protected TaskType taskType = TASK_TYPE_EDEFAULT;
	protected static final TaskPriority TASK_PRIORITY_EDEFAULT = TaskPriority.LOW;
	protected TaskPriority taskPriority = TASK_PRIORITY_EDEFAULT;

	protected static final Link DEVICE_LINK_EDEFAULT = null;
	protected Link deviceLink = DEVICE_LINK_EDEFAULT;

	/**
	 * Created on the first call to getTaskWrapper and kept for the life of this object.
	 */
	private TaskWrapper _taskWrapper;

	/**
	 * Assigned only through setDevice and null until then; methods that dereference it throw a
	 * NullPointerException while it is null.
	 */
	private AbstractDeploymentTarget _device;

	/**
	 * Created empty on the first getMarkers call; every caller then reads and adds to the same
	 * mutable list.
	 */
	private List<IMarker> _markers;


	protected TaskImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ModelPackage.Literals.TASK;
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0,
					oldName, name));
	}

	public boolean isIsFS() {
		return isFS;
	}

	public void setIsFS(boolean newIsFS) {
		boolean oldIsFS = isFS;
		isFS = newIsFS;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1,
					oldIsFS, isFS));
	}

	public int getCycleTime() {
		return cycleTime;
	}

	public void setCycleTime(int newCycleTime) {
		int oldCycleTime = cycleTime;
		cycleTime = newCycleTime;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2,
					oldCycleTime, cycleTime));
	}

	public TaskType getTaskType() {
		return taskType;
	}

	public void setTaskType(TaskType newTaskType) {
		TaskType oldTaskType = taskType;
		// A null argument falls back to INTERVAL, so the field is never null.
		taskType = newTaskType == null ? TASK_TYPE_EDEFAULT : newTaskType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3,
					oldTaskType, taskType));
	}

	public TaskPriority getTaskPriority() {
		return taskPriority;
	}

	public void setTaskPriority(TaskPriority newTaskPriority) {
		TaskPriority oldTaskPriority = taskPriority;
		// A null argument falls back to LOW, so the field is never null.
		taskPriority = newTaskPriority == null ? TASK_PRIORITY_EDEFAULT : newTaskPriority;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4,
					oldTaskPriority, taskPriority));
	}

	public Link getDeviceLink() {
		return deviceLink;
	}

	public void setDeviceLink(Link newDeviceLink) {
		Link oldDeviceLink = deviceLink;
		deviceLink = newDeviceLink;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5,
					oldDeviceLink, deviceLink));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getName();
			case 1:
				// Primitive values are returned boxed, which matches the Boolean and Integer casts
				// that eSet applies.
				return isIsFS();
			case 2:
				return getCycleTime();
			case 3:
				return getTaskType();
			case 4:
				return getTaskPriority();
			case 5:
				return getDeviceLink();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setName((String)newValue);
				return;
			case 1:
				setIsFS((Boolean)newValue);
				return;
			case 2:
				setCycleTime((Integer)newValue);
				return;
			case 3:
				setTaskType((TaskType)newValue);
				return;
			case 4:
				setTaskPriority((TaskPriority)newValue);
				return;
			case 5:
				setDeviceLink((Link)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setName(NAME_EDEFAULT);
				return;
			case 1:
				setIsFS(IS_FS_EDEFAULT);
				return;
			case 2:
				setCycleTime(CYCLE_TIME_EDEFAULT);
				return;
			case 3:
				setTaskType(TASK_TYPE_EDEFAULT);
				return;
			case 4:
				setTaskPriority(TASK_PRIORITY_EDEFAULT);
				return;
			case 5:
				setDeviceLink(DEVICE_LINK_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				// A feature counts as set only when it differs from its default. So explicitly
				// setting cycleTime to 0 or taskType to INTERVAL still reports unset.
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case 1:
				return isFS != IS_FS_EDEFAULT;
			case 2:
				return cycleTime != CYCLE_TIME_EDEFAULT;
			case 3:
				return taskType != TASK_TYPE_EDEFAULT;
			case 4:
				return taskPriority != TASK_PRIORITY_EDEFAULT;
			case 5:
				return DEVICE_LINK_EDEFAULT == null ? deviceLink != null : !DEVICE_LINK_EDEFAULT.equals(deviceLink);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the base form, without attribute values.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(", isFS: ");
		result.append(isFS);
		result.append(", cycleTime: ");
		result.append(cycleTime);
		result.append(", taskType: ");
		result.append(taskType);
		result.append(", taskPriority: ");
		result.append(taskPriority);
		result.append(", deviceLink: ");
		result.append(deviceLink);
		result.append(')');
		return result.toString();
	}

	@Override
	public boolean equalsIgnoreName(Task obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Requires an exact class match, so an instance of a subclass never compares equal to a
		// plain TaskImpl.
		if (getClass() != obj.getClass())
			return false;
		TaskImpl other = (TaskImpl) obj;
		if (cycleTime != other.cycleTime)
			return false;
		// Device IDs are compared after lowercasing the link instance, so instances that differ
		// only in case match, and two tasks with no device link also pass this step. Only the
		// link's instance value takes part, not the whole deviceLink.
		if (this.getDeviceID() == null) {
			if (other.getDeviceID() != null)
				return false;
		} else if (!this.getDeviceID().equals(other.getDeviceID()))
			return false;
		if (isFS != other.isFS)
			return false;
		if (taskPriority != other.taskPriority)
			return false;
		if (taskType != other.taskType)
			return false;
		return true;

	}

	@Override
	public String getDisplayAddress() {

		// Joins device name, resource name and task name with dots. For example, device "dev",
		// resource "res" and task "t1" give "dev.res.t1".
		String resource = PLCResource.getResourceSSPName(this.isIsFS());

		return getDevice().getName() + "." + resource + "." + this.getName();
	}

	@Override
	public DeployedNode[] getDeployedNodes() {
		// Delegates to the TaskWrapper, creating it on first use.
		return getTaskWrapper().getDeployedNodes();
	}

	public TaskWrapper getTaskWrapper() {
		if (this._taskWrapper == null) {
			this._taskWrapper = new TaskWrapper(this);
		}

		return this._taskWrapper;
	}




	@Override
	public void setDevice(AbstractDeploymentTarget device) {
		this._device = device;
	}

	@Override
	public AbstractDeploymentTarget getDevice() {
		return this._device;
	}

	@Override
	public Image getImage() {

		Image image = null;

		// Only INTERVAL and INTERVAL_OWN_TASK have icons; any other task type returns null.
		if (this.getTaskType() == TaskType.INTERVAL) {
			image = ImageUtils.getImageFromRegistry("images/obj16/Task.gif");
		} else if (this.taskType == TaskType.INTERVAL_OWN_TASK) {
			image = ImageUtils.getImageFromRegistry("images/obj16/Task_Exclusive.gif");
		}

		return image;
	}

	@Override
	public List<IMarker> getMarkers() {

		if (this._markers == null) {
			this._markers = new ArrayList<>();
		}

		return this._markers;
	}

	@Override
	public String getEditorDisplayName() {

		// getDisplayAddress uses PLCResource.getResourceSSPName, but this method takes the editor
		// name from the device's resource object for the same isFS value.
		String resourceName = getDevice().getResource(isIsFS()).getEditorDisplayName();

		return resourceName + "." + this.getName();
	}

	@Override
	public String getDeviceID() {
		Link link = this.getDeviceLink();
		// Null when no device link is set. Otherwise it is the link instance in lowercase, the
		// form that equalsIgnoreName compares.
		return link == null ? null : link.getInstance().toLowerCase();
	}


	@Override
	public PLCResource getResource() {
		return this.getDevice().getResource(this.isIsFS());
	}

	@Override
	public IPasProject getProject() {
		// Looks up the owning project through the plugin's project manager on every call; the
		// result is not cached.
		return PlatformLogicPlugin.getProjectManager().getPasProject(this);
	}

	/**
	 * The UDP buffer sizes are plain fields. Their setters send no notification and they have no
	 * reflective feature IDs, so eGet, eSet and model listeners do not see them.
	 */
	protected int udpSendBufferSize = 0;

	protected int udpReceiveBufferSize = 0;

	public int getUdpSendBufferSize() {
		return udpSendBufferSize;
	}

	public void setUdpSendBufferSize(int newUdpSendBufferSize) {
		udpSendBufferSize = newUdpSendBufferSize;
	}

	public int getUdpReceiveBufferSize() {
		return udpReceiveBufferSize;
	}

	public void setUdpReceiveBufferSize(int newUdpReceiveBufferSize) {
		udpReceiveBufferSize = newUdpReceiveBufferSize;
	}
}
