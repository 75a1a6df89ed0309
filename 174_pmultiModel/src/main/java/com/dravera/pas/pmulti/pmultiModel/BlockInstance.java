package com.dravera.pas.pmulti.pmultiModel;

import com.dravera.pas.platform.deployment.model.IDeployableUnit;
import com.dravera.pas.platform.deployment.model.ITaskBasedDeployableUnit;
import com.dravera.pas.platform.deployment.model.Task;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecution;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.model.PVersionObject;

import java.util.List;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>Block Instance</b></em>'. <!--
 * begin-user-doc -->
 * 
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 * <li>{@link com.dravera.pas.pmulti.pmultiModel.BlockInstance#getAbstractBlock <em>Abstract Block</em>}</li>
 * <li>{@link com.dravera.pas.pmulti.pmultiModel.BlockInstance#getChildInstances <em>Child Instances</em>}</li>
 * <li>{@link com.dravera.pas.pmulti.pmultiModel.BlockInstance#getDeepInterfaceInstances
 * <em>Deep Interface Instances</em>}</li>
 * <li>{@link com.dravera.pas.pmulti.pmultiModel.BlockInstance#getExecutionSeqNum <em>Execution Seq Num</em>}</li>
 * <li>{@link com.dravera.pas.pmulti.pmultiModel.BlockInstance#getInterfaceInstances <em>Interface
 * Instances</em>}</li>
 * <li>{@link com.dravera.pas.pmulti.pmultiModel.BlockInstance#getNavigatorBlockInstance
 * <em>Navigator Block Instance</em>}</li>
 * <li>{@link com.dravera.pas.pmulti.pmultiModel.BlockInstance#getParentInstance <em>Parent Instance</em>}</li>
 * <li>{@link com.dravera.pas.pmulti.pmultiModel.BlockInstance#isEndBlock <em>End Block</em>}</li>
 * <li>{@link com.dravera.pas.pmulti.pmultiModel.BlockInstance#isOverridingTask <em>Overriding Task</em>}</li>
 * </ul>
 * 
 * @noimplement This interface is not intended to be implemented by clients. Clients should use
 *              the generated implementation of the interface.
 * 
 *              <!-- end-user-doc -->
 * 
 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getBlockInstance()
 * @model
 * @generated
 */
public interface BlockInstance extends PVersionObject, IMExecution, ITaskBasedDeployableUnit {
	/**
	 * Name, where origin signal of a breakLookback is stored on FS
	 */
	public static final String REAL_ON_FS = "_real_on_fs"; //$NON-NLS-1$

	/**
	 * Name, where target signal of a breaklookback is stored on FS
	 */
	public static final String REAL_ON_OLD_FIRMWARE = "_real_on_old_firmare"; //$NON-NLS-1$

	/**
	 * Name, where old binary STL on ISR Space is stored on FS
	 */
	public static final String STL_ON_OLD_FIRMWARE = "_stl_on_old_firmare"; //$NON-NLS-1$

	/**
	 * Name, where old binary FS CRC on ISR Space is stored on FS
	 */
	public static final String FS_CRC_ON_OLD_FIRMWARE = "_fs_crc_on_old_firmare"; //$NON-NLS-1$

	/**
	 * @param list
	 * @generated NOT
	 */
	public void recursiveSetDeployedParent(List<BlockInstance> list);

	/**
	 * Returns the value of the '<em><b>Parent Instance</b></em>' container reference. It is
	 * bidirectional and its opposite is '{@link com.dravera.pas.pmulti.pmultiModel.BlockInstance#getChildInstances
	 * <em>Child Instances</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Parent Instance</em>' container reference.
	 * @see #setParentInstance(BlockInstance)
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getBlockInstance_ParentInstance()
	 * @see com.dravera.pas.pmulti.pmultiModel.BlockInstance#getChildInstances
	 * @model opposite="childInstances" transient="false"
	 * @generated
	 */
	BlockInstance getParentInstance();

	/**
	 * Sets the value of the '
	 * {@link com.dravera.pas.pmulti.pmultiModel.BlockInstance#getParentInstance <em>Parent Instance</em>}' container
	 * reference. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param value the new value of the '<em>Parent Instance</em>' container reference.
	 * @see #getParentInstance()
	 * @generated
	 */
	void setParentInstance(BlockInstance value);

	/**
	 * Returns the value of the '<em><b>Child Instances</b></em>' containment reference list. It is
	 * bidirectional and its opposite is '{@link com.dravera.pas.pmulti.pmultiModel.BlockInstance#getParentInstance
	 * <em>Parent Instance</em>}'. <!-- begin-user-doc --> <!-- end-user-doc --> <!-- begin-model-doc
	 * --> List of Subblocks. <!-- end-model-doc -->
	 * 
	 * @return the value of the '<em>Child Instances</em>' containment reference list.
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getBlockInstance_ChildInstances()
	 * @see com.dravera.pas.pmulti.pmultiModel.BlockInstance#getParentInstance
	 * @model opposite="parentInstance" containment="true"
	 * @generated
	 */
	EList<BlockInstance> getChildInstances();

	/**
	 * Returns the value of the '<em><b>Interface Instances</b></em>' containment reference list.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Interface Instances</em>' containment reference list.
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getBlockInstance_InterfaceInstances()
	 * @model containment="true"
	 * @generated
	 */
	EList<BlockInterfaceInstance> getInterfaceInstances();

	/**
	 * Returns the value of the '<em><b>Overriding Task</b></em>' attribute. <!--
	 * begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Overriding Task</em>' attribute isn't clear, there really should be
	 * more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Overriding Task</em>' attribute.
	 * @see #setOverridingTask(boolean)
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getBlockInstance_OverridingTask()
	 * @model
	 * @generated
	 */
	boolean isOverridingTask();

	/**
	 * Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.BlockInstance#isOverridingTask <em>Overriding
	 * Task</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param value the new value of the '<em>Overriding Task</em>' attribute.
	 * @see #isOverridingTask()
	 * @generated
	 */
	void setOverridingTask(boolean value);

	/**
	 * Returns the value of the '<em><b>Abstract Block</b></em>' reference. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @return the value of the '<em>Abstract Block</em>' reference.
	 * @see #setAbstractBlock(AbstractBlock)
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getBlockInstance_AbstractBlock()
	 * @model required="true"
	 * @generated
	 */
	AbstractBlock getAbstractBlock();

	/**
	 * Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.BlockInstance#getAbstractBlock <em>Abstract
	 * Block</em>}' reference. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param value the new value of the '<em>Abstract Block</em>' reference.
	 * @see #getAbstractBlock()
	 * @generated
	 */
	void setAbstractBlock(AbstractBlock value);

	/**
	 * Returns the value of the '<em><b>Deep Interface Instances</b></em>' reference list. <!--
	 * begin-user-doc --> <p> If the meaning of the '<em>Deep Interface Instances</em>' reference list
	 * isn't clear, there really should be more of a description here... </p> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Deep Interface Instances</em>' reference list.
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getBlockInstance_DeepInterfaceInstances()
	 * @model transient="true"
	 * @generated
	 */
	EList<BlockInterfaceInstance> getDeepInterfaceInstances();

	/**
	 * Returns the value of the '<em><b>Execution Seq Num</b></em>' attribute. <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Execution Seq Num</em>' attribute isn't clear, there really should be
	 * more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Execution Seq Num</em>' attribute.
	 * @see #setExecutionSeqNum(String)
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getBlockInstance_ExecutionSeqNum()
	 * @model transient="true"
	 * @generated
	 */
	String getExecutionSeqNum();

	/**
	 * Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.BlockInstance#getExecutionSeqNum
	 * <em>Execution Seq Num</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param value the new value of the '<em>Execution Seq Num</em>' attribute.
	 * @see #getExecutionSeqNum()
	 * @generated
	 */
	void setExecutionSeqNum(String value);

	/**
	 * Returns the value of the '<em><b>End Block</b></em>' attribute. <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>End Block</em>' attribute isn't clear, there really should be more of
	 * a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>End Block</em>' attribute.
	 * @see #setEndBlock(boolean)
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getBlockInstance_EndBlock()
	 * @model
	 * @generated
	 */
	boolean isEndBlock();

	/**
	 * Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.BlockInstance#isEndBlock <em>End
	 * Block</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param value the new value of the '<em>End Block</em>' attribute.
	 * @see #isEndBlock()
	 * @generated
	 */
	void setEndBlock(boolean value);

	/**
	 * @param list
	 * @generated NOT
	 */
	public void recursiveSetDeployed(List<BlockInstance> list, boolean set);

	/**
	 * @param list
	 * @generated NOT
	 */
	public void recursivePreDeploymentList(List<BlockInstance> list);

	/**
	 * @param failedDeployment
	 * @generated NOT
	 */
	public void recursiveFailDeploymentList(BasicEList<IDeployableUnit> failedDeployment);

	/**
	 * @return
	 * @generated NOT
	 */
	public boolean isDeployed();

	/**
	 * @return
	 * @generated NOT
	 */
	public boolean isTaskBeingOverriden();

	/**
	 * @return
	 * @generated NOT
	 */
	public boolean isEmptyAspect();

	/**
	 * @return
	 * @generated NOT
	 */
	public boolean isEmptyComponent();

	/**
	 * @param navigatorBlockInstance
	 * @generated NOT
	 */
	public void setNavigatorBlockInstance(NavigatorBlockInstance navigatorBlockInstance);

	/**
	 * @return
	 * @generated NOT
	 */
	public NavigatorBlockInstance getNavigatorBlockInstance();

	/**
	 * Update internal interface instances (sub instances, inputs, outputs)
	 * 
	 * @generated NOT
	 */
	public void updateInterfaceInstances();

	/**
	 * @generated NOT
	 */
	public boolean isDeployable();

	/**
	 * @return
	 * @generated NOT
	 */
	public boolean isFullyDeployed();

	/**
	 * @return
	 * @generated NOT
	 */
	public boolean hasChildInstancesDeployed();

	/**
	 * @return
	 * @generated NOT
	 */
	public List<BlockInstance> getAllChildInstances();

	/**
	 * @return
	 * @generated NOT
	 */
	public BlockInstance getRootParent();

	/**
	 * @return
	 * @generated NOT
	 */
	public Task getDeployedTask();

	/**
	 * @return
	 * @generated NOT
	 */
	public boolean isContainerForBlocks();

	/**
	 * @return
	 * @generated NOT
	 */
	public List<String> getInstancePath();

	/**
	 * @param includeParents
	 * @param includeChildren
	 * @generated NOT
	 */
	public IPlatformInstanceTreeNode getInstanceTreeNodeNoChildren(boolean includeParents, boolean includeChildren);

	/**
	 * @param includeParents
	 * @param includeChildren
	 * @generated NOT
	 */
	public Object getInstanceTree(boolean includeParents, boolean includeChildren);

	/**
	 * @return
	 * @generated NOT
	 */
	public boolean isBlockOrAnyChildrenDeployed();
} // BlockInstance
