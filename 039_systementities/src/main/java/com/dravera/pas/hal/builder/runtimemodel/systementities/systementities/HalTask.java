package com.dravera.pas.hal.builder.runtimemodel.systementities.systementities;

import com.dravera.pas.sspbuildsystem.model.Consumption;
import com.dravera.pas.sspbuildsystem.model.Production;
import com.dravera.pas.sspbuildsystem.model.Task;

import java.math.BigInteger;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object ' <em><b>Hal Task</b></em>'.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalTask#getTaskNumber <em>Task Number</em>}</li>
 *   <li>{@link com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalTask#getTaskInterval <em>Task Interval</em>}</li>
 *   <li>{@link com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalTask#getTaskPriority <em>Task Priority</em>}</li>
 *   <li>{@link com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalTask#getTaskAssignedPous <em>Task Assigned Pous</em>}</li>
 * 	 <li>{@link com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalTask#getTaskExtensionVariables <em>Task Extension Variables</em>}</li>
 *   <li>{@link com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalTask#getUnflattenedConsumptions <em>unflattened consumptions</em>}</li>
 *	 <li>{@link com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalTask#getUnflattenedProductions <em>unflattened productions</em>}</li>
 * 
 * </ul>
 *
 * @see com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.SystementitiesPackage#getHalTask()
 * @model superTypes="com.dravera.pas.sspbuildsystem.model.Task"
 * @generated NOT
 */
public interface HalTask extends Task
{
    /**
     * @generated NOT
     */
    int getTaskNumber();

    /**
     * @generated
     */
    void setTaskNumber( int value);

    /**
     * @generated NOT
     */
    BigInteger getTaskInterval();

    /**
     * @generated
     */
    void setTaskInterval( BigInteger value);

    /**
     * @generated NOT
     */
    int getTaskPriority();

    /**
     * @generated
     */
    void setTaskPriority( int value);
    
    
    /**
     * @model containment="true"
     * @generated NOT
     */
    public EList<HalDeploymentInformation> getTaskAssignedPous();
    
    
    /**
     * @model containment="true"
     * @generated NOT
     */
    public EList<HalExtensionInformation> getTaskExtensionVariables();
    
    
    /**
     * @generated NOT
     */
    public EList<Consumption> getUnflattenedConsumptions();
        
    /**
     * @generated NOT
     */
    public EList<Production> getUnflattenedProductions();
    
    

}
