package com.dravera.pas.sspbuildsystem.model.impl;

import com.dravera.pas.sspbuildsystem.model.ModelPackage;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.TaskUdpInformation;
import com.dravera.pas.sspbuildsystem.model.UdpRuntimeService;
import java.util.HashMap;
import java.util.Map;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Udp Runtime Service</b></em>'.
 * <!-- end-user-doc -->
 * @generated
 */
public class UdpRuntimeServiceImpl extends MinimalEObjectImpl.Container implements UdpRuntimeService {
	/**
	 * @generated
	 */
	protected UdpRuntimeServiceImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ModelPackage.Literals.UDP_RUNTIME_SERVICE;
	}

	/**
	 * <!-- begin-user-doc -->
	 * The UDP information of the tasks, per device. It is runtime data and is not saved.
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	protected Map<PilzDevice, EList<TaskUdpInformation>> taskUdpInfoMap = new HashMap<PilzDevice, EList<TaskUdpInformation>>();

	/**
	 * @generated NOT
	 */
	public Map<PilzDevice, EList<TaskUdpInformation>> getTaskUdpInfoMap() {
		return taskUdpInfoMap;
	}

	/**
	 * @generated NOT
	 */
	public void setTaskUdpInfoMap(Map<PilzDevice, EList<TaskUdpInformation>> newTaskUdpInfoMap) {
		taskUdpInfoMap = newTaskUdpInfoMap;
	}

	/**
	 * @generated NOT
	 */
	public EList<TaskUdpInformation> getDeviceUdpInformation(PilzDevice device) {
		return taskUdpInfoMap.get(device);
	}

	/**
	 * @generated NOT
	 */
	public void putDeviceUdpInformation(PilzDevice device, EList<TaskUdpInformation> taskUdpInfos) {
		taskUdpInfoMap.put(device, taskUdpInfos);
	}

} //UdpRuntimeServiceImpl
