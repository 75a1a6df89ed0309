package com.dravera.pas.pmulti.pmultiModel;

/**
 * A representation of the model object '<em><b>Instance Block</b></em>'. <!--
 * begin-user-doc --> <!-- end-user-doc -->
 * 
 * 
 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getInstanceBlock()
 * @model
 * @generated
 */
public interface InstanceBlock extends AbstractBlock {
	/**
	 * Returns the value of the '<em><b>Wrapped Block</b></em>' containment reference. <!--
	 * begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Wrapped Block</em>' containment reference isn't clear, there really
	 * should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Wrapped Block</em>' containment reference.
	 * @see #setWrappedBlock(AbstractBlock)
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getInstanceBlock_WrappedBlock()
	 * @model containment="true" required="true"
	 * @generated
	 */
	AbstractBlock getWrappedBlock();

	/**
	 * Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.InstanceBlock#getWrappedBlock <em>Wrapped Block</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @param value the new value of the '<em>Wrapped Block</em>' containment reference.
	 * @see #getWrappedBlock()
	 * @generated
	 */
	void setWrappedBlock(AbstractBlock value);

} // InstanceBlock
