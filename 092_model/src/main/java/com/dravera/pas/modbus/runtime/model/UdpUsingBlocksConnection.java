package com.dravera.pas.modbus.runtime.model;

/**
 * <!-- begin-user-doc --> A representation of the model object '
 * <em><b>Udp Using Blocks Connection</b></em>'. <!-- end-user-doc --> #
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 * <li>{@link com.dravera.pas.modbus.runtime.model.UdpUsingBlocksConnection#getTaskID
 * <em>Task ID</em>}</li>
 * <li>{@link com.dravera.pas.modbus.runtime.model.UdpUsingBlocksConnection#isFsResource
 * <em>Fs Resource</em>}</li>
 * <li>{@link com.dravera.pas.modbus.runtime.model.UdpUsingBlocksConnection#getTaskName
 * <em>Task Name</em>}</li>
 * <li>{@link com.dravera.pas.modbus.runtime.model.UdpUsingBlocksConnection#getTimingValues
 * <em>Timing Values</em>}</li>
 * <li>{@link com.dravera.pas.modbus.runtime.model.UdpUsingBlocksConnection#getBufferSendSize
 * <em>Buffer Send Size</em>}</li>
 * <li>{@link com.dravera.pas.modbus.runtime.model.UdpUsingBlocksConnection#getBufferReceiveSize
 * <em>Buffer Receive Size</em>}</li>
 * <li>{@link com.dravera.pas.modbus.runtime.model.UdpUsingBlocksConnection#isHasProduction
 * <em>Has Production</em>}</li>
 * <li>{@link com.dravera.pas.modbus.runtime.model.UdpUsingBlocksConnection#isHasConsumption
 * <em>Has Consumption</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.modbus.runtime.model.RuntimePackage#getUdpUsingBlocksConnection()
 * @model
 * @generated
 */
public interface UdpUsingBlocksConnection extends
		com.dravera.pas.modbus.runtime.model.IConnection {

	/**
	 * Returns the value of the '<em><b>Task ID</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * <!-- begin-model-doc -->
	 * 
	 * Unique number associated with the targets tasks. That is, each task in a
	 * target connects to a single instance with a unique task number but not
	 * the other way round. Right now this is just used to distinct different
	 * c-tasks generated: one each per DeviceType
	 * 
	 * <br/>
	 * On real C-targets it currently is 1 for all C-tasks. Of course only one
	 * of the tasks executes so it can shared.
	 * 
	 * 
	 * <!-- end-model-doc -->
	 * 
	 * @return the value of the '<em>Task ID</em>' attribute.
	 * @see #setTaskID(int)
	 * @see com.dravera.pas.modbus.runtime.model.RuntimePackage#getUdpUsingBlocksConnection_TaskID()
	 * @model unique="false" required="true"
	 * @generated
	 */
	int getTaskID();

	/**
	 * Sets the value of the '
	 * {@link com.dravera.pas.modbus.runtime.model.UdpUsingBlocksConnection#getTaskID
	 * <em>Task ID</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 * 
	 * @param value
	 *            the new value of the '<em>Task ID</em>' attribute.
	 * @see #getTaskID()
	 * @generated
	 */
	void setTaskID(int value);

	/**
	 * Returns the value of the '<em><b>Fs Resource</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * <!-- begin-model-doc -->
	 * 
	 * Flag if consumption or production has access to Commands.Changed /
	 * [b]if_changed[/b] and Commands.SafetyOut / [b]PASafetyOut[/b] tags.
	 * 
	 * <!-- end-model-doc -->
	 * 
	 * @return the value of the '<em>Fs Resource</em>' attribute.
	 * @see #setFsResource(boolean)
	 * @see com.dravera.pas.modbus.runtime.model.RuntimePackage#getUdpUsingBlocksConnection_FsResource()
	 * @model default="false" unique="false"
	 * @generated
	 */
	boolean isFsResource();

	/**
	 * Sets the value of the '
	 * {@link com.dravera.pas.modbus.runtime.model.UdpUsingBlocksConnection#isFsResource
	 * <em>Fs Resource</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Fs Resource</em>' attribute.
	 * @see #isFsResource()
	 * @generated
	 */
	void setFsResource(boolean value);

	/**
	 * Returns the value of the '<em><b>Task Name</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * <!-- begin-model-doc -->
	 * 
	 * Name of the target c-task. For (real) PC based targets this is the name
	 * of the win26 task. For (real) plc target this is the name of the task in
	 * the configuration. If a name is given there then it will be used. If not
	 * a regular naming scheme is used to ensure each task on each device has a
	 * unique name. Typically having a name here makes sense either because the
	 * communication partner of that c-task may be integrated in e.g. magelis or
	 * so and therefore also uses such a naming scheme or that the partner is a
	 * real plc that also has a task of that name.
	 * 
	 * <!-- end-model-doc -->
	 * 
	 * @return the value of the '<em>Task Name</em>' attribute.
	 * @see #setTaskName(String)
	 * @see com.dravera.pas.modbus.runtime.model.RuntimePackage#getUdpUsingBlocksConnection_TaskName()
	 * @model unique="false"
	 * @generated
	 */
	String getTaskName();

	/**
	 * Sets the value of the '
	 * {@link com.dravera.pas.modbus.runtime.model.UdpUsingBlocksConnection#getTaskName
	 * <em>Task Name</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Task Name</em>' attribute.
	 * @see #getTaskName()
	 * @generated
	 */
	void setTaskName(String value);

	/**
	 * Returns the value of the '<em><b>Timing Values</b></em>' containment
	 * reference. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Timing Values</em>' containment reference.
	 * @see #setTimingValues(TimingValues)
	 * @see com.dravera.pas.modbus.runtime.model.RuntimePackage#getUdpUsingBlocksConnection_TimingValues()
	 * @model containment="true" required="true"
	 * @generated
	 */
	TimingValues getTimingValues();

	/**
	 * Sets the value of the '
	 * {@link com.dravera.pas.modbus.runtime.model.UdpUsingBlocksConnection#getTimingValues
	 * <em>Timing Values</em>}' containment reference. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Timing Values</em>' containment
	 *            reference.
	 * @see #getTimingValues()
	 * @generated
	 */
	void setTimingValues(TimingValues value);

	/**
	 * Returns the value of the '<em><b>Buffer Send Size</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Buffer Send Size</em>' attribute.
	 * @see #setBufferSendSize(int)
	 * @see com.dravera.pas.modbus.runtime.model.RuntimePackage#getUdpUsingBlocksConnection_BufferSendSize()
	 * @model unique="false"
	 * @generated
	 */
	int getBufferSendSize();

	/**
	 * Sets the value of the '
	 * {@link com.dravera.pas.modbus.runtime.model.UdpUsingBlocksConnection#getBufferSendSize
	 * <em>Buffer Send Size</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Buffer Send Size</em>' attribute.
	 * @see #getBufferSendSize()
	 * @generated
	 */
	void setBufferSendSize(int value);

	/**
	 * Returns the value of the '<em><b>Buffer Receive Size</b></em>' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Buffer Receive Size</em>' attribute.
	 * @see #setBufferReceiveSize(int)
	 * @see com.dravera.pas.modbus.runtime.model.RuntimePackage#getUdpUsingBlocksConnection_BufferReceiveSize()
	 * @model unique="false"
	 * @generated
	 */
	int getBufferReceiveSize();

	/**
	 * Sets the value of the '
	 * {@link com.dravera.pas.modbus.runtime.model.UdpUsingBlocksConnection#getBufferReceiveSize
	 * <em>Buffer Receive Size</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Buffer Receive Size</em>' attribute.
	 * @see #getBufferReceiveSize()
	 * @generated
	 */
	void setBufferReceiveSize(int value);

	/**
	 * Returns the value of the '<em><b>Has Production</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Has Production</em>' attribute.
	 * @see #setHasProduction(boolean)
	 * @see com.dravera.pas.modbus.runtime.model.RuntimePackage#getUdpUsingBlocksConnection_HasProduction()
	 * @model default="false" unique="false"
	 * @generated
	 */
	boolean isHasProduction();

	/**
	 * Sets the value of the '
	 * {@link com.dravera.pas.modbus.runtime.model.UdpUsingBlocksConnection#isHasProduction
	 * <em>Has Production</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Has Production</em>' attribute.
	 * @see #isHasProduction()
	 * @generated
	 */
	void setHasProduction(boolean value);

	/**
	 * Returns the value of the '<em><b>Has Consumption</b></em>' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Has Consumption</em>' attribute.
	 * @see #setHasConsumption(boolean)
	 * @see com.dravera.pas.modbus.runtime.model.RuntimePackage#getUdpUsingBlocksConnection_HasConsumption()
	 * @model default="false" unique="false"
	 * @generated
	 */
	boolean isHasConsumption();

	/**
	 * Sets the value of the '
	 * {@link com.dravera.pas.modbus.runtime.model.UdpUsingBlocksConnection#isHasConsumption
	 * <em>Has Consumption</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Has Consumption</em>' attribute.
	 * @see #isHasConsumption()
	 * @generated
	 */
	void setHasConsumption(boolean value);

} // UdpUsingBlocksConnection
