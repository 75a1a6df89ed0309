/*
 * Models a deployment split across two Task references: fsTask (feature ID 1) and stTask (feature
 * ID 2). Each is resolved from a proxy on first read. The reflective switches map those two IDs to
 * the typed getters and setters and delegate any other ID to IDeployment2Impl; notifications carry
 * the same IDs. getTasks collects both resolved tasks into a fresh list.
 */
package com.dravera.pas.platform.deployment2.deploymentModel.impl;

import com.dravera.pas.platform.deployment2.deploymentModel.ModelPackage;
import com.dravera.pas.platform.deployment2.deploymentModel.SplitDeployment2;
import com.dravera.pas.platform.deployment2.deploymentModel.Task;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class SplitDeployment2Impl extends IDeployment2Impl implements SplitDeployment2 {

	/**
	 * Both references follow one pattern: a field may hold a proxy until its getter resolves it,
	 * and null means the reference is not set.
	 */
	protected Task fsTask;
	protected Task stTask;

	protected SplitDeployment2Impl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ModelPackage.Literals.SPLIT_DEPLOYMENT2;
	}

	public Task getFSTask() {
		// Resolves lazily and notifies under feature ID 1, but only when resolution produced a new
		// object.
		if (fsTask != null && fsTask.eIsProxy()) {
			InternalEObject oldFSTask = (InternalEObject)fsTask;
			fsTask = (Task)eResolveProxy(oldFSTask);
			if (fsTask != oldFSTask) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE,
							1, oldFSTask, fsTask));
			}
		}
		return fsTask;
	}

	public Task basicGetFSTask() {
		return fsTask;
	}

	public void setFSTask(Task newFSTask) {
		Task oldFSTask = fsTask;
		fsTask = newFSTask;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					1, oldFSTask, fsTask));
	}

	public Task getSTTask() {
		// Works the same as getFSTask but notifies under feature ID 2. This ID must stay in step
		// with eGet, eSet, eUnset and eIsSet.
		if (stTask != null && stTask.eIsProxy()) {
			InternalEObject oldSTTask = (InternalEObject)stTask;
			stTask = (Task)eResolveProxy(oldSTTask);
			if (stTask != oldSTTask) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE,
							2, oldSTTask, stTask));
			}
		}
		return stTask;
	}

	public Task basicGetSTTask() {
		return stTask;
	}

	public void setSTTask(Task newSTTask) {
		Task oldSTTask = stTask;
		stTask = newSTTask;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					2, oldSTTask, stTask));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 1:
				// resolve chooses between the resolving getter and the raw basicGet accessor,
				// which may return an unresolved proxy.
				if (resolve) return getFSTask();
				return basicGetFSTask();
			case 2:
				if (resolve) return getSTTask();
				return basicGetSTTask();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 1:
				setFSTask((Task)newValue);
				return;
			case 2:
				setSTTask((Task)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 1:
				setFSTask((Task)null);
				return;
			case 2:
				setSTTask((Task)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 1:
				return fsTask != null;
			case 2:
				return stTask != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public List<Task> getTasks() {

		// These local names shadow the fields, and both values come from the resolving getters.
		// The list puts fsTask first and stTask second and skips nulls. If both references point
		// to the same task, that task appears twice. For example, two distinct tasks give size 2,
		// and with only stTask set the result is [stTask].
		Task fsTask = this.getFSTask();
		Task stTask = this.getSTTask();
		List<Task> tasks = new ArrayList<>();

		if (fsTask != null) tasks.add(fsTask);
		if (stTask != null) tasks.add(stTask);

		return tasks;
	}

} //SplitDeployment2Impl
