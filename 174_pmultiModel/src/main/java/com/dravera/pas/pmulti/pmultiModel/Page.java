/*
 * Declares a page of a multi program. The page is a grid of rows and columns holding function
 * blocks in containers addressed by GridPosition, plus input and output ladder columns addressed
 * by row, and the connections between block interfaces. Blocks are added, moved and removed by
 * position or by row, and can be looked up in reverse from block to container, position or the
 * block above. Connections are queried either by interface object or by address string with a
 * direction flag. Keyed maps of block positions and of input and output rows sit beside dirtyCache
 * and refreshConnectionMap. The page also carries zoom, review, protection and powerflow state.
 */
package com.dravera.pas.pmulti.pmultiModel;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.model.impl.PVersionObjectImpl;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AbstractContainer;
import com.dravera.pas.pmulti.pmultiModel.AbstractLadderBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.Connection;
import com.dravera.pas.pmulti.pmultiModel.FunctionBlockContainer;
import com.dravera.pas.pmulti.pmultiModel.GridPosition;
import com.dravera.pas.pmulti.pmultiModel.InputContainer;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.InputMulti;
import com.dravera.pas.pmulti.pmultiModel.MultiProtectionProperty;
import com.dravera.pas.pmulti.pmultiModel.OutputContainer;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.dravera.pas.pmulti.pmultiModel.OutputMulti;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;
import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;
import com.dravera.pas.pmulti.pmultiModel.instancetree.MultiInstanceTreeNode;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.dravera.pas.pmulti.pmultiModel.util.PageUtils;
import java.io.File;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.BasicInternalEList;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.EObjectEList;
import org.eclipse.emf.ecore.util.EcoreEMap;
import org.eclipse.emf.ecore.util.InternalEList;
import com.dravera.pas.platform.model.PVersionObject;

/**
 * The model object <b>Page</b> of the multi-program model (members as its implementation PageImpl provides them).
 * @model
 */
public interface Page extends PVersionObject
{
	void dirtyCache();

	/**
	 * findInput and findOutput look up an interface from an address string, the same key form that
	 * getConnectionsForInterface(String, boolean) takes.
	 */
	InputInterface findInput(String pAddress);

	OutputInterface findOutput(String pAddress);

	int getRows();

	void setRows(int newRows);

	int getColumns();

	void setColumns(int newColumns);

	double getZoom();

	void setZoom(double newZoom);

	int getWidthBetweenColumns();

	void setWidthBetweenColumns(int newWidthBetweenColumns);

	ComponentBlockType getCbType();

	void setCbType(ComponentBlockType newCbType);

	EList<FunctionBlockContainer> getFunctionBlockContainers();

	EList<InputContainer> getInputContainers();

	EList<OutputContainer> getOutputContainers();

	EList<Connection> getConnections();

	boolean isTopPage();

	PageDefinition getPageDefinition();

	EList<PBaseObject> getChildren();

	PBaseObject getParent();

	EList<AbstractBlock> getBlocks();

	/**
	 * Grid placement and row placement are separate. Function blocks use a GridPosition through
	 * these methods, while ladder inputs and outputs use an int row through addInput, addOutput
	 * and their getters.
	 */
	FunctionBlockContainer getBlockContainer(GridPosition gp);

	Object getInstanceTree();

	/**
	 * Returns an EObject and takes an expandArrays flag, whereas getInstanceTree() above takes no
	 * flag and is typed as Object.
	 */
	EObject getInstanceTree_2(boolean expandArrays);

	/**
	 * addBlock, addInput and addOutput declare a checked Exception, so every caller must catch or
	 * rethrow it.
	 */
	void addBlock(GridPosition position, AbstractBlock block) throws Exception;

	AbstractBlock getBlock(GridPosition position);

	/**
	 * A block can be removed either by the block itself or by its grid position, and moveBlock
	 * relocates a block to a new GridPosition in one call.
	 */
	void removeBlock(AbstractBlock block);

	void removeBlock(GridPosition gridPosition);

	EList<AbstractBlock> getFunctionBlocks();

	void moveBlock(AbstractBlock block, GridPosition newPosition);

	FunctionBlockContainer getBlockContainerByBlock(AbstractBlock block);

	GridPosition getGridPositionForBlock(AbstractBlock block);

	GridPosition getGridPositionForInterface(BlockInterface blockinterface);

	EList<InputMulti> getInputBlocks();

	EList<OutputMulti> getOutputBlocks();

	void addInput(int row, AbstractBlock block) throws Exception;

	void addOutput(int row, AbstractBlock block) throws Exception;

	InputContainer getInputContainer(int row);

	OutputContainer getOutputContainer(int row);

	AbstractBlock getInput(int row);

	AbstractBlock getOutput(int row);

	void removeInput(int row);

	void removeOutput(int row);

	AbstractContainer getContainerByBlock(AbstractBlock block);

	void moveLadderBlock(AbstractBlock block, int newRow);

	AbstractBlock getBlockAboveBlock(AbstractBlock block);

	/**
	 * The powerflow setter takes a Project, while the matching query returns only a boolean.
	 */
	void setPowerflowPage(Project project);

	boolean isPowerflowPage();

	void addConnection(Connection conn);

	EList<Connection> getConnectionsForInterface(BlockInterface blockInterface);

	/**
	 * The address form adds pInput to choose between input and output interfaces for the same
	 * address string.
	 */
	EList<Connection> getConnectionsForInterface(String pAddress, boolean pInput);

	void removeConnection(Connection conn);

	void refreshConnectionMap();

	void removeConnections(List<Connection> conns);

	/**
	 * Block positions are keyed by String, while the input and output maps are keyed by Integer
	 * row.
	 */
	EMap<String, AbstractBlock> getBlockPositionMap();

	EMap<Integer, AbstractBlock> getInputMap();

	EMap<Integer, AbstractBlock> getOutputMap();

	boolean isIspregraduatededitor();

	void setIspregraduatededitor(boolean newIspregraduatededitor);

	String getReviewerName();

	void setReviewerName(String newReviewerName);

	Date getReviewDate();

	void setReviewDate(Date newReviewDate);

	/**
	 * The page holds its own MultiProtectionProperty, which records who protected it, the
	 * protection status and the date.
	 */
	MultiProtectionProperty getMultiProtectionProperty();

	void setMultiProtectionProperty(MultiProtectionProperty newMultiProtectionProperty);

	Project getProject();

	int getNumberOfVariables();

	int getNumberOfBlocks();

	String getHierarchyPath();
}
