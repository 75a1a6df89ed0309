/*
 * Models a deployment that refers to at most one Task through a single reference feature (ID 1),
 * which is resolved from a proxy when it is read. The reflective eGet, eSet, eUnset and eIsSet
 * switches send feature 1 to the typed accessors and pass every other ID to IDeployment2Impl.
 * getTasks wraps the resolved task in a fresh list. getMatchedDisabledDeployment searches the
 * containing DeploymentContainer for a DisabledDeployment with the same typeless lowercase link.
 */
package com.dravera.pas.platform.deployment2.deploymentModel.impl;

import com.dravera.pas.platform.deployment2.deploymentModel.DeploymentContainer;
import com.dravera.pas.platform.deployment2.deploymentModel.DisabledDeployment;
import com.dravera.pas.platform.deployment2.deploymentModel.IDeployment2;
import com.dravera.pas.platform.deployment2.deploymentModel.ModelPackage;
import com.dravera.pas.platform.deployment2.deploymentModel.SingleDeployment2;
import com.dravera.pas.platform.deployment2.deploymentModel.Task;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class SingleDeployment2Impl extends IDeployment2Impl implements SingleDeployment2 {

	/**
	 * Holds the resolved Task, an unresolved proxy, or null; getTask replaces a proxy in place
	 * once it resolves.
	 */
	protected Task task;

	protected SingleDeployment2Impl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ModelPackage.Literals.SINGLE_DEPLOYMENT2;
	}

	public Task getTask() {
		// Resolution happens lazily on read. A RESOLVE notification is sent only when
		// eResolveProxy returned a different object, so listeners see the swap from proxy to real
		// task.
		if (task != null && task.eIsProxy()) {
			InternalEObject oldTask = (InternalEObject)task;
			task = (Task)eResolveProxy(oldTask);
			if (task != oldTask) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl
						(this, Notification.RESOLVE, 1,
							oldTask, task));
			}
		}
		return task;
	}

	/**
	 * Returns the raw field without proxy resolution; eGet uses this when resolve is false.
	 */
	public Task basicGetTask() {
		return task;
	}

	public void setTask(Task newTask) {
		Task oldTask = task;
		task = newTask;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl
				(this, Notification.SET, 1,
					oldTask, task));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 1:
				if (resolve) return getTask();
				return basicGetTask();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 1:
				setTask((Task)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 1:
				setTask((Task)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 1:
				// Unset means null, so after eUnset the task reports as not set.
				return task != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public DisabledDeployment getMatchedDisabledDeployment() {
		// Returns null when this deployment is not held by a DeploymentContainer or when no
		// sibling matches. Otherwise the first matching DisabledDeployment in container order
		// wins.
		if (eContainer() instanceof DeploymentContainer) {
			for (IDeployment2 d : ((DeploymentContainer) eContainer()).getDeployments()) {
				if (d instanceof DisabledDeployment && d.getTypelessLowercaseLink().equals(getTypelessLowercaseLink())) {
					return (DisabledDeployment) d;
				}
			}
		}
		return null;
	}

	@Override
	public List<Task> getTasks() {

		// Reads through getTask so that a proxy is resolved first. The result has zero or one
		// element and is a new list on each call, so changing it does not change the model.
		Task t = this.getTask();
		List<Task> tasks = new ArrayList<>();

		if (t != null) {
			tasks.add(t);
		}

		return tasks;
	}

} //SingleDeployment2Impl
