package com.dravera.pas.pmulti.diagram.part;

import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.ast.TInterfaceInstance;

import org.eclipse.gef.requests.CreateRequest;

/**
 * This class is used to hold CreateRequest and the information
 * on drag on points.
 */
public class DnDRequest extends CreateRequest {

	/**
	 * Adds drop-point details to a CreateRequest. All fields start as null or false until set.
	 * Setters store values as given, and nothing keeps the input and output drop flags from both
	 * being true.
	 */
	private Object targetObject = null;
	private boolean dropInputPoint = false;
	private boolean dropOutputPoint = false;	
	/**
	 * The target multi blocks are kept separately for input and output drops, so setting one does
	 * not clear the other.
	 */
	private AbstractBlock targetInputMultiBlock = null; 
	private AbstractBlock targetOutputMultiBlock = null;
	private IMAbstractVariable droppedIOVariable = null;
	/**
	 * The multi variable and block interface stay null unless a caller sets them.
	 */
	private TInterfaceInstance multiVariable=null;
	private BlockInterface blockInterface=null;
	/**
	 * returns true if a block is dropped at the input drop point
	 * @return
	 */
	public boolean isDropInputPoint() {
		return dropInputPoint;
	}
	
	/**
	 * sets true if a block is dropped at the input drop point
	 * @param dropInputPoint
	 */
	public void setDropInputPoint(boolean dropInputPoint) {
		this.dropInputPoint = dropInputPoint;
	}
	
	/**
	 * returns true if a block is dropped at the output drop point
	 * @return
	 */
	public boolean isDropOutputPoint() {
		return dropOutputPoint;
	}
	
	/**
	 * sets true if a block is dropped at the output drop point
	 * @param dropOutputPoint
	 */
	public void setDropOutputPoint(boolean dropOutputPoint) {
		this.dropOutputPoint = dropOutputPoint;
	}
	
	/**
	 * returns the target input multi block
	 * @return
	 */
	public AbstractBlock getTargetInputMultiBlock() {
		return targetInputMultiBlock;
	}
	
	/**
	 * sets the target input multi block
	 * @param targetInputMultiBlock
	 */
	public void setTargetInputMultiBlock(AbstractBlock targetInputMultiBlock) {
		this.targetInputMultiBlock = targetInputMultiBlock;
	}
	
	/**
	 * returns the target output multi block
	 * @return
	 */
	public AbstractBlock getTargetOutputMultiBlock() {
		return targetOutputMultiBlock;
	}
	
	/**
	 * sets the target output multi block
	 * @param targetOutputMultiBlock
	 */
	public void setTargetOutputMultiBlock(AbstractBlock targetOutputMultiBlock) {
		this.targetOutputMultiBlock = targetOutputMultiBlock;
	}
	
	/**
	 * returns the droppedIOVariable
	 * @return
	 */
	public IMAbstractVariable getDroppedIOVariable() {
		return droppedIOVariable;
	}
	
	/**
	 * sets the droppedIOVariable
	 * @param droppedIOVariable
	 */
	public void setDroppedIOVariable(IMAbstractVariable droppedIOVariable) {
		this.droppedIOVariable = droppedIOVariable;
	}
	
	/**
	 * getter for targetObject
	 * @return
	 */
	public Object getTargetObject() {	
		return targetObject;
	}
	
	/**
	 * setter for targetObject
	 * @param targetObject
	 */
	public void setTargetObject(Object targetObject) {
		this.targetObject = targetObject;
	}
	
	/**
	 * Returns null until setMultiVariable is called.
	 */
	public TInterfaceInstance getMultiVariable() {
		return multiVariable;
	}
	public void setMultiVariable(
			TInterfaceInstance multiVariable) {
		this.multiVariable = multiVariable;
	}
	/**
	 * Returns null until setBlockInterface is called.
	 */
	public BlockInterface getBlockInterface() {
		return blockInterface;
	}
	public void setBlockInterface(BlockInterface blockInterface) {
		this.blockInterface = blockInterface;
	}
}
