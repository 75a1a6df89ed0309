package com.dravera.pas.profinet.model.model;

public interface ProfinetModuleCCA extends IProfinetModule {

    /**
     * Returns the value of the '<em><b>Datapoint</b></em>' containment reference. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     *
     * @return the value of the '<em>Datapoint</em>' containment reference.
     * @see #setDatapoint(ProfinetIOPoint)
     * @see com.dravera.pas.profinet.model.model.ProfinetPackage#getProfinetModuleCCA_Datapoint()
     * @model containment="true"
     */
    ProfinetIOPoint getDatapoint();

    /**
     * Sets the value of the '{@link com.dravera.pas.profinet.model.model.ProfinetModuleCCA#getDatapoint
     * <em>Datapoint</em>}' containment reference. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @param value the new value of the '<em>Datapoint</em>' containment reference.
     * @see #getDatapoint()
     * @generated
     */
    void setDatapoint(ProfinetIOPoint value);

    /**
     * Returns the value of the '<em><b>Slave Name</b></em>' attribute. The default value is <code>""</code>. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     *
     * @return the value of the '<em>Slave Name</em>' attribute.
     * @see #setSlaveName(String)
     * @see com.dravera.pas.profinet.model.model.ProfinetPackage#getProfinetModuleCCA_SlaveName()
     * @model default="" required="true"
     */
    String getSlaveName();

    /**
     * Sets the value of the '{@link com.dravera.pas.profinet.model.model.ProfinetModuleCCA#getSlaveName
     * <em>Slave Name</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @param value the new value of the '<em>Slave Name</em>' attribute.
     * @see #getSlaveName()
     * @generated
     */
    void setSlaveName(String value);

    /**
     * Returns the value of the '<em><b>Slave Desc</b></em>' attribute. The default value is <code>""</code>. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     *
     * @return the value of the '<em>Slave Desc</em>' attribute.
     * @see com.dravera.pas.profinet.model.model.ProfinetPackage#getProfinetModuleCCA_SlaveDesc()
     * @model default="" derived="true" required="true"
     * @generated
     */
    String getSlaveDesc();

    /**
     * Returns the value of the '<em><b>Master Name</b></em>' attribute. The default value is <code>""</code>. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     *
     * @return the value of the '<em>Master Name</em>' attribute.
     * @see com.dravera.pas.profinet.model.model.ProfinetPackage#getProfinetModuleCCA_MasterName()
     * @model default="" derived="true" required="true"
     * @generated
     */
    String getMasterName();

    /**
     * Returns the value of the '<em><b>Master Desc</b></em>' attribute. The default value is <code>""</code>. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     *
     * @return the value of the '<em>Master Desc</em>' attribute.
     * @see com.dravera.pas.profinet.model.model.ProfinetPackage#getProfinetModuleCCA_MasterDesc()
     * @model default="" derived="true" required="true"
     * @generated
     */
    String getMasterDesc();

    /**
     * Returns the value of the '<em><b>Comment</b></em>' attribute. The default value is <code>""</code>. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     *
     * @return the value of the '<em>Comment</em>' attribute.
     * @see #setComment(String)
     * @see com.dravera.pas.profinet.model.model.ProfinetPackage#getProfinetModuleCCA_Comment()
     * @model default="" required="true"
     */
    String getComment();

    /**
     * Sets the value of the '{@link com.dravera.pas.profinet.model.model.ProfinetModuleCCA#getComment
     * <em>Comment</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @param value the new value of the '<em>Comment</em>' attribute.
     * @see #getComment()
     * @generated
     */
    void setComment(String value);

    /**
     * Returns the value of the '<em><b>Slid</b></em>' attribute. The default value is <code>""</code>. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     *
     * @return the value of the '<em>Slid</em>' attribute.
     * @see #setSlid(String)
     * @see com.dravera.pas.profinet.model.model.ProfinetPackage#getProfinetModuleCCA_Slid()
     * @model default="" required="true"
     */
    String getSlid();

    /**
     * Sets the value of the '{@link com.dravera.pas.profinet.model.model.ProfinetModuleCCA#getSlid
     * <em>Slid</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @param value the new value of the '<em>Slid</em>' attribute.
     * @see #getSlid()
     * @generated
     */
    void setSlid(String value);

}
