package com.dravera.pas.modbus.runtime.model;

import com.dravera.pas.sspbuildsystem.model.Consumption;

/**
 * <!-- begin-user-doc --> A representation of the model object '
 * <em><b>Udp Using Block Consumption</b></em>'. <!-- end-user-doc --> #
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 * <li>{@link com.dravera.pas.modbus.runtime.model.UdpUsingBlockConsumption#getTaskPOUCycleTime
 * <em>Task POU Cycle Time</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.modbus.runtime.model.RuntimePackage#getUdpUsingBlockConsumption()
 * @model
 * @generated
 */
public interface UdpUsingBlockConsumption extends Consumption,
		IDeployedTaskResource {

	/**
	 * Returns the value of the '<em><b>Task POU Cycle Time</b></em>' attribute.
	 * The default value is <code>"0"</code>. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * <!-- begin-model-doc --> Referring task must be of type Cyclic. E.g.
	 * Timer. Its cycle-time is the referenced cycle-time. Typically is used for
	 * consumptions or productions the task of which is not part of the
	 * solution. I.e. communication only. <!-- end-model-doc -->
	 * 
	 * @return the value of the '<em>Task POU Cycle Time</em>' attribute.
	 * @see #setTaskPOUCycleTime(long)
	 * @see com.dravera.pas.modbus.runtime.model.RuntimePackage#getUdpUsingBlockConsumption_TaskPOUCycleTime()
	 * @model default="0" unique="false" required="true"
	 * @generated
	 */
	long getTaskPOUCycleTime();

	/**
	 * Sets the value of the '
	 * {@link com.dravera.pas.modbus.runtime.model.UdpUsingBlockConsumption#getTaskPOUCycleTime
	 * <em>Task POU Cycle Time</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Task POU Cycle Time</em>' attribute.
	 * @see #getTaskPOUCycleTime()
	 * @generated
	 */
	void setTaskPOUCycleTime(long value);
} // UdpUsingBlockConsumption
