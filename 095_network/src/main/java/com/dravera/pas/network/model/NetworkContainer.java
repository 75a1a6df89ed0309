package com.dravera.pas.network.model;

import com.dravera.pas.platform.model.PVersionObject;

/**
 * <!-- begin-user-doc -->
 *   A representation of the model object '<em><b>Network Container</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.network.model.NetworkContainer#getFsSafetyNetpWaitTime <em>Fs Safety Netp Wait Time</em>}</li>
 *   <li>{@link com.dravera.pas.network.model.NetworkContainer#getProjectKey <em>Project Key</em>}</li>
 *   <li>{@link com.dravera.pas.network.model.NetworkContainer#isProjectKeyEnabled <em>Project Key Enabled</em>}</li>
 *   <li>{@link com.dravera.pas.network.model.NetworkContainer#getSHBCycleTime <em>SHB Cycle Time</em>}</li>
 *   <li>{@link com.dravera.pas.network.model.NetworkContainer#isSHBCycleTimeAuto <em>SHB Cycle Time Auto</em>}</li>
 *   <li>{@link com.dravera.pas.network.model.NetworkContainer#getSHBCycleTimeAutoValue <em>SHB Cycle Time Auto Value</em>}</li>
 *   <li>{@link com.dravera.pas.network.model.NetworkContainer#getMaxSafetyNETDelay <em>Max Safety NET Delay</em>}</li>
 *   <li>{@link com.dravera.pas.network.model.NetworkContainer#getSHBCycleTimeCalculatedOnMigration <em>SHB Cycle Time Calculated On Migration</em>}</li>
 *   <li>{@link com.dravera.pas.network.model.NetworkContainer#getMaxSafetyNETDelayCalculatedOnMigration <em>Max Safety NET Delay Calculated On Migration</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.network.model.NetworkPackage#getNetworkContainer()
 * @model
 * @generated
 */
public interface NetworkContainer extends PVersionObject {
	/**
	 * Returns the value of the '<em><b>Fs Safety Netp Wait Time</b></em>' attribute.
	 * The default value is <code>"Auto"</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Fs Safety Netp Wait Time</em>' attribute.
	 * @see #setFsSafetyNetpWaitTime(String)
	 * @see com.dravera.pas.network.model.NetworkPackage#getNetworkContainer_FsSafetyNetpWaitTime()
	 * @model default="Auto"
	 * @generated
	 */
	String getFsSafetyNetpWaitTime();

	/**
	 * Sets the value of the '{@link com.dravera.pas.network.model.NetworkContainer#getFsSafetyNetpWaitTime <em>Fs Safety Netp Wait Time</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Fs Safety Netp Wait Time</em>' attribute.
	 * @see #getFsSafetyNetpWaitTime()
	 * @generated
	 */
	void setFsSafetyNetpWaitTime(String value);

	/**
	 * Returns the value of the '<em><b>Project Key</b></em>' attribute.
	 * The default value is <code>""</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Project Key</em>' attribute.
	 * @see #setProjectKey(String)
	 * @see com.dravera.pas.network.model.NetworkPackage#getNetworkContainer_ProjectKey()
	 * @model default=""
	 * @generated
	 */
	String getProjectKey();

	/**
	 * Sets the value of the '{@link com.dravera.pas.network.model.NetworkContainer#getProjectKey <em>Project Key</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Project Key</em>' attribute.
	 * @see #getProjectKey()
	 * @generated
	 */
	void setProjectKey(String value);

	/**
	 * Returns the value of the '<em><b>Project Key Enabled</b></em>' attribute.
	 * The default value is <code>"false"</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Project Key Enabled</em>' attribute.
	 * @see #setProjectKeyEnabled(boolean)
	 * @see com.dravera.pas.network.model.NetworkPackage#getNetworkContainer_ProjectKeyEnabled()
	 * @model default="false"
	 * @generated
	 */
	boolean isProjectKeyEnabled();

	/**
	 * Sets the value of the '{@link com.dravera.pas.network.model.NetworkContainer#isProjectKeyEnabled <em>Project Key Enabled</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Project Key Enabled</em>' attribute.
	 * @see #isProjectKeyEnabled()
	 * @generated
	 */
	void setProjectKeyEnabled(boolean value);

	/**
	 * Returns the value of the '<em><b>SHB Cycle Time</b></em>' attribute.
	 * The default value is <code>"120"</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>SHB Cycle Time</em>' attribute.
	 * @see #setSHBCycleTime(int)
	 * @see com.dravera.pas.network.model.NetworkPackage#getNetworkContainer_SHBCycleTime()
	 * @model default="120"
	 * @generated
	 */
	int getSHBCycleTime();

	/**
	 * Sets the value of the '{@link com.dravera.pas.network.model.NetworkContainer#getSHBCycleTime <em>SHB Cycle Time</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>SHB Cycle Time</em>' attribute.
	 * @see #getSHBCycleTime()
	 * @generated
	 */
	void setSHBCycleTime(int value);

	/**
	 * Returns the value of the '<em><b>SHB Cycle Time Auto</b></em>' attribute.
	 * The default value is <code>"true"</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>SHB Cycle Time Auto</em>' attribute.
	 * @see #setSHBCycleTimeAuto(boolean)
	 * @see com.dravera.pas.network.model.NetworkPackage#getNetworkContainer_SHBCycleTimeAuto()
	 * @model default="true"
	 * @generated
	 */
	boolean isSHBCycleTimeAuto();

	/**
	 * Sets the value of the '{@link com.dravera.pas.network.model.NetworkContainer#isSHBCycleTimeAuto <em>SHB Cycle Time Auto</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>SHB Cycle Time Auto</em>' attribute.
	 * @see #isSHBCycleTimeAuto()
	 * @generated
	 */
	void setSHBCycleTimeAuto(boolean value);

	/**
	 * Returns the value of the '<em><b>SHB Cycle Time Auto Value</b></em>' attribute.
	 * The default value is <code>"120"</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>SHB Cycle Time Auto Value</em>' attribute.
	 * @see #setSHBCycleTimeAutoValue(int)
	 * @see com.dravera.pas.network.model.NetworkPackage#getNetworkContainer_SHBCycleTimeAutoValue()
	 * @model default="120"
	 * @generated
	 */
	int getSHBCycleTimeAutoValue();

	/**
	 * Sets the value of the '{@link com.dravera.pas.network.model.NetworkContainer#getSHBCycleTimeAutoValue <em>SHB Cycle Time Auto Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>SHB Cycle Time Auto Value</em>' attribute.
	 * @see #getSHBCycleTimeAutoValue()
	 * @generated
	 */
	void setSHBCycleTimeAutoValue(int value);

	/**
	 * Returns the value of the '<em><b>Max Safety NET Delay</b></em>' attribute.
	 * The default value is <code>"12"</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Max Safety NET Delay</em>' attribute.
	 * @see #setMaxSafetyNETDelay(int)
	 * @see com.dravera.pas.network.model.NetworkPackage#getNetworkContainer_MaxSafetyNETDelay()
	 * @model default="12"
	 * @generated
	 */
	int getMaxSafetyNETDelay();

	/**
	 * Sets the value of the '{@link com.dravera.pas.network.model.NetworkContainer#getMaxSafetyNETDelay <em>Max Safety NET Delay</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Max Safety NET Delay</em>' attribute.
	 * @see #getMaxSafetyNETDelay()
	 * @generated
	 */
	void setMaxSafetyNETDelay(int value);

	/**
	 * Returns the value of the '<em><b>SHB Cycle Time Calculated On Migration</b></em>' attribute.
	 * The default value is <code>"0"</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>SHB Cycle Time Calculated On Migration</em>' attribute.
	 * @see #setSHBCycleTimeCalculatedOnMigration(long)
	 * @see com.dravera.pas.network.model.NetworkPackage#getNetworkContainer_SHBCycleTimeCalculatedOnMigration()
	 * @model default="0"
	 * @generated
	 */
	long getSHBCycleTimeCalculatedOnMigration();

	/**
	 * Sets the value of the '{@link com.dravera.pas.network.model.NetworkContainer#getSHBCycleTimeCalculatedOnMigration <em>SHB Cycle Time Calculated On Migration</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>SHB Cycle Time Calculated On Migration</em>' attribute.
	 * @see #getSHBCycleTimeCalculatedOnMigration()
	 * @generated
	 */
	void setSHBCycleTimeCalculatedOnMigration(long value);

	/**
	 * Returns the value of the '<em><b>Max Safety NET Delay Calculated On Migration</b></em>' attribute.
	 * The default value is <code>"0"</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Max Safety NET Delay Calculated On Migration</em>' attribute.
	 * @see #setMaxSafetyNETDelayCalculatedOnMigration(long)
	 * @see com.dravera.pas.network.model.NetworkPackage#getNetworkContainer_MaxSafetyNETDelayCalculatedOnMigration()
	 * @model default="0"
	 * @generated
	 */
	long getMaxSafetyNETDelayCalculatedOnMigration();

	/**
	 * Sets the value of the '{@link com.dravera.pas.network.model.NetworkContainer#getMaxSafetyNETDelayCalculatedOnMigration <em>Max Safety NET Delay Calculated On Migration</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Max Safety NET Delay Calculated On Migration</em>' attribute.
	 * @see #getMaxSafetyNETDelayCalculatedOnMigration()
	 * @generated
	 */
	void setMaxSafetyNETDelayCalculatedOnMigration(long value);

} // NetworkContainer
