/*
 * Wraps one block interface of the multi-block model for code generation, pairing it with its
 * CGBlock, the parent block under which connected neighbours are created, and the matching
 * transient interface instance. The connection walks follow the model's Connection objects from an
 * output to its inputs, or from an input back to its output, and wrap each far end in a new
 * CGInterface bound to the parent block. createLadderInterface gives a copy re-pointed at the
 * inner side of an InputMulti or OutputMulti ladder block, and the connection walks are often
 * called on that copy. The name and 1131 type strings are computed on first use and cached.
 */
package com.dravera.pas.pmulti.codegen.cgobjects;

import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.pmulti.codegen.ICodeGenConverter;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AbstractLadderBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.Connection;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.InputMulti;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.OutputContainer;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.dravera.pas.pmulti.pmultiModel.OutputMulti;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.ast.TInterfaceInstance;
import com.dravera.pas.pmulti.pmultiModel.util.ComponentUtils;
import com.dravera.pas.pmulti.pmultiModel.util.StructUtils;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.ArrayList;
import java.util.List;

public class CGInterface implements CGObject, Comparable<CGInterface> {

	/**
	 * Kinds reported by getCGType; the base class picks STANDARD, DEFAULT_INPUT or
	 * EXTENSION_VALID, and subclasses fix DEFAULT_INPUT, LOOP or INTER_RES.
	 */
	public enum ILInterfaceType
	{
		STANDARD		,
		DEFAULT_INPUT	,
		LOOP			,
		INTER_RES		,
		EXTENSION_VALID
	}
	
	private final TInterfaceInstance _interfaceInstance;
	/**
	 * Not final, because the private createLadderInterface swaps it for the ladder block's inner
	 * interface.
	 */
	private BlockInterface _blockInterface;
	/**
	 * Cache filled by the first getName call.
	 */
	private String _name = null;
	private AbstractLadderBlock _ladderBlock = null;
	private CGBlock _parentBlock;
	private CGBlock _block;
	/**
	 * Cache filled by the first get1131Type call.
	 */
	private String _1131Type = null;

	/**
	 * Leaves every field null; used by CGInterfaceDefaultInput, whose instances stand for an
	 * unconnected input.
	 */
	protected CGInterface() {
		_parentBlock = null;
		_block = null;
		_blockInterface = null;
		_interfaceInstance = null;
	}

	public CGInterface(BlockInterface i, CGBlock pBlock) {
		_blockInterface = i;
		_block = pBlock;
		// An interface owned directly by a ladder block uses the block itself as parent; any other
		// interface uses the block's parent, which is where sibling blocks it connects to live.
		if (i.getParent() instanceof AbstractLadderBlock)
			_parentBlock = pBlock;
		else
			_parentBlock = pBlock.getParent();
		
		// Null when no interface instance of the block's transient instance has the same name.
		_interfaceInstance = findBlockInterfaceInstance(pBlock, i);
	}

	public CGInterface(TInterfaceInstance pInterfaceInstance) {
		TBlockInstance tParentInstance = pInterfaceInstance.getBlock();
		
		final BlockInterface i = pInterfaceInstance.getBlockInterface();
		_blockInterface = i;
		_block = new CGBlock(tParentInstance);
		if (i.getParent() instanceof AbstractLadderBlock)
			_parentBlock = _block;
		else
			_parentBlock = _block.getParent();
		
		_interfaceInstance = pInterfaceInstance;
	}

	private TInterfaceInstance findBlockInterfaceInstance(CGBlock pBlock, BlockInterface pBlockInterface) {
		TBlockInstance pBlockInstance = pBlock.getTransientInstance();
		
		// Matching is by interface name only; the first instance with that name wins.
		for (final TInterfaceInstance tInstance : pBlockInstance.getInterfaceInstances()) {
		    
		    String tName = tInstance.getBlockInterface().getName();
			if (tName.equals(pBlockInterface.getName())) {
		        	return tInstance;
		        }
		    
		}
		return null;
	}

	/**
	 * Always returns a new object, so this interface keeps its own block interface and parent
	 * block.
	 */
	public CGInterface createLadderInterface() {	
		CGInterface ladderInterface = null;
		PBaseObject parent = _blockInterface.getParent();
		
		if(parent instanceof AbstractLadderBlock) {
			ladderInterface = new CGInterface(_blockInterface, _block);
			ladderInterface.createLadderInterface((AbstractLadderBlock)parent);
		}
		else // assume it's a CompoundBlock
		{
			// Any parent that is not a ladder block is cast here, so it must be a CompoundBlock;
			// the ladder block is looked up through ComponentUtils for this interface.
			CompoundBlock cb = (CompoundBlock)parent;
			AbstractLadderBlock ladderBlock = ComponentUtils.getMultiBlockByInterface(cb, _blockInterface);
			
			ladderInterface = new CGInterface(_blockInterface, _block);
			ladderInterface.createLadderInterface(ladderBlock);
		}
		
		return ladderInterface;
	}
	
	/**
	 * Re-points this copy at the opposite side of the ladder block, its output for an InputMulti
	 * and otherwise its input, and makes its own block the parent. With a null ladder block, only
	 * the parent changes.
	 */
	private void createLadderInterface(AbstractLadderBlock ladderBlock) {
		_ladderBlock  = ladderBlock;
		_parentBlock = _block;
		
		if (ladderBlock != null)
		{
			if (ladderBlock instanceof InputMulti)
				_blockInterface = ((InputMulti)ladderBlock).getOutput();
			else
				_blockInterface = ((OutputMulti)ladderBlock).getInput();
		}
	}

	public AbstractLadderBlock getLadderBlock() {
		return _ladderBlock;
	}

	@Override
	public CGBlock getCGBlock() {
		return _block;
	}

	public CGBlock getParentBlock() {
		return _parentBlock;
	}

	/**
	 * Returns an empty list unless this wraps an output interface. A target owned by an
	 * OutputMulti is bound to the parent block itself; a target owned by another block gets a
	 * child block created under the parent.
	 */
	public List<CGInterface> getDirectlyConnectedInputInterfaces() {
		List<CGInterface> cIIs = new ArrayList<CGInterface>();

		if (!(_blockInterface instanceof OutputInterface)) {
			return cIIs;
		}

		OutputInterface oi = (OutputInterface) _blockInterface;

		for (Connection c : oi.getConnections()) {
			InputInterface ii = c.getInputInterface();
			if (ii != null)
			{
				if(ii.getParent() instanceof OutputMulti)
				{
					cIIs.add(new CGInterface(ii, getParentBlock()));
				}
				else if (ii.getParent() instanceof AbstractBlock){
					cIIs.add(new CGInterface(ii, getParentBlock().createChildBlock((AbstractBlock) ii.getParent())));
				}
			}
		}

		return cIIs;
	}
	
	/**
	 * Like getDirectlyConnectedInputInterfaces, but skips ladder block targets and wraps each
	 * result for sorting by block.
	 */
	public List<SortableBlockInterface> getDirectlyConnectedSortableBlockInterface() {
		List<SortableBlockInterface> cIIs = new ArrayList<SortableBlockInterface>();

		if (!(_blockInterface instanceof OutputInterface)) {
			return cIIs;
		}

		OutputInterface oi = (OutputInterface) _blockInterface;

		for (Connection c : oi.getConnections()) {
			InputInterface ii = c.getInputInterface();
			if (ii != null)
			{
				if(!(ii.getParent() instanceof AbstractLadderBlock)) {
					if (ii.getParent() instanceof AbstractBlock){
						CGInterface cgInf = new CGInterface(ii, getParentBlock().createChildBlock((AbstractBlock) ii.getParent()));
						cIIs.add(new SortableBlockInterface(cgInf));
					}
				}
			}
		}

		return cIIs;
	}

	/**
	 * Keeps only targets owned by an OutputMulti, each bound to the parent block.
	 */
	public List<CGInterface> getDirectlyConnectedLadderInputInterfaces() {
		List<CGInterface> cIIs = new ArrayList<CGInterface>();

		if (!(_blockInterface instanceof OutputInterface)) {
			return cIIs;
		}

		OutputInterface oi = (OutputInterface) _blockInterface;

		for (Connection c : oi.getConnections()) {
			InputInterface ii = c.getInputInterface();
			if (ii != null)
			{
				if(ii.getParent() instanceof OutputMulti)
				{
					cIIs.add(new CGInterface(ii, getParentBlock()));
				}
			}
		}

		return cIIs;
	}

	@Override
	public int compareTo(CGInterface o) {
		
		if (o._blockInterface.eContainer() instanceof OutputContainer && _blockInterface.eContainer() instanceof OutputContainer){
		OutputContainer container = (OutputContainer) o._blockInterface.eContainer();
		OutputContainer thiscontainer = (OutputContainer) _blockInterface.eContainer();
		
		return thiscontainer.getRow() - container.getRow();
		}
		
		return 0;
	}

	/**
	 * This must wrap an input interface, because of the cast. A missing interface or connection
	 * gives a CGInterfaceDefaultInput placeholder. An InputMulti source is bound to the parent
	 * block; any other block source gets a child block.
	 */
	public CGInterface getDirectlyConnectedOutputInterface() {
		InputInterface ii = (InputInterface)getInterface();
		if(ii == null || ii.getConnection() == null)
			return new CGInterfaceDefaultInput();

		OutputInterface oi = ii.getConnection().getOutputInterface();
		if(oi!=null && oi.getParent() instanceof InputMulti)
		{
			return new CGInterface(oi, getParentBlock());
		}
		else if (oi!= null && oi.getParent() instanceof AbstractBlock){
			return new CGInterface(oi, getParentBlock().createChildBlock((AbstractBlock) oi.getParent()));
		}
		
		return new CGInterfaceDefaultInput();
	}

	@Override
	public String getName() {
		
		if(_name == null)
		{
			CGBlock tmpParent = getCGBlock();

			_name = tmpParent.getName() + "." + _interfaceInstance.getComplexName();
		}
		return _name;
	}

	public ILInterfaceType getCGType() {
		// The block type "VALID" is checked first, so an interface on that block is
		// EXTENSION_VALID even when it is an unconnected input.
		if(getCGBlock().get1131Type().equals("VALID"))
		{
			return ILInterfaceType.EXTENSION_VALID;
		}
		else if(isInput() && ((InputInterface)_blockInterface).getConnection() == null)
			return ILInterfaceType.DEFAULT_INPUT;
		else
			return ILInterfaceType.STANDARD;
	}

	/**
	 * Only hardware points on component blocks qualify; the connections are followed from the
	 * ladder copy of this interface.
	 */
	public boolean isWithValid() {
		// looks for a connected extension block whose "name" parameter is VALID
		if(getCategory() == InterfaceCategory.HARDWARE_POINTS && getCGBlock().getCGType() == CGBlock.ILBlockType.COMPONENT)
		{
			List<CGInterface> inputIfaces = this.createLadderInterface().getDirectlyConnectedInputInterfaces();
			if(!inputIfaces.isEmpty())
			{
				for (CGInterface conn : inputIfaces) {
				
					String extName = conn.getCGBlock().getBlock().getParameters().get("name");
					if(extName != null && extName.equals("VALID"))
					{
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * For the first connected block whose "name" parameter is "VALID", returns the second
	 * interface instance (index 1) of its transient instance; otherwise null.
	 */
	public TInterfaceInstance getConnectedValidOutput() {
		List<CGInterface> inputIfaces = this.createLadderInterface().getDirectlyConnectedInputInterfaces();
		if(!inputIfaces.isEmpty()){
			for (CGInterface conn : inputIfaces) {
			
				String extName = conn.getCGBlock().getBlock().getParameters().get("name");
				if(extName != null && extName.equals("VALID"))
				{
					List<TInterfaceInstance> interfaceInstances = conn.getTransientInstance().getBlock().getInterfaceInstances();
					return (interfaceInstances.get(1));
				}
			}
		}
		return null;
	}

	public boolean isInput() {
		return _blockInterface instanceof InputInterface;
	}

	public boolean isOutput() {
		return _blockInterface instanceof OutputInterface;
	}

	public boolean isLadderInput() {
		if (_ladderBlock != null)
			return _ladderBlock instanceof InputMulti;
		else
			return false;
	}

	/**
	 * The first result is cached and returned on every later call, whatever cgType is passed then.
	 * With safe typing, an array keeps its full datatype string and a scalar gets the SAFE prefix,
	 * so "BOOL" becomes "SAFEBOOL".
	 */
	public String get1131Type(ICodeGenConverter.ICodeGenConverterType cgType) {
		 if (_1131Type != null)
		  return _1131Type;
		 
		 if (isSafe(cgType))
		 {
		  if (StructUtils.isArray(_blockInterface.getDatatype()))
		     _1131Type = DatatypeUtilities.getFullStringForDataType(_blockInterface.getDatatype());
		   else{ 
		   
		 _1131Type = getType(_blockInterface.getType());
		   }
		 return _1131Type;
		 }
		 else
		 {
		  _1131Type = _blockInterface.getType();
		  return _1131Type;
		 }
	}

	/**
	 * Structs, DDTs and names that already contain "SAFE" pass through unchanged; "SAFEINT" stays
	 * "SAFEINT".
	 */
	private String getType(String dataType) {
		if(StructUtils.isStruct(dataType) || StructUtils.isDDT(dataType))
			return dataType;
		else if (dataType.contains("SAFE")) return dataType;
		else return "SAFE" + dataType;
	}

	public boolean isSafe() {
		return isSafe(ICodeGenConverter.ICodeGenConverterType.FS);
	}

	/**
	 * ST conversion never counts as safe. Otherwise the interface's own Safetytype decides, except
	 * that an INTER_RES input takes the safety of the output it is connected to.
	 */
	public boolean isSafe(ICodeGenConverter.ICodeGenConverterType cgType) {

		if(cgType == ICodeGenConverter.ICodeGenConverterType.ST) return false;
		
		boolean isSafe = false;
		if (_blockInterface.getSafetytype() == Safetytype.SAFE)
			isSafe = true;
		
		if (getCGType() == ILInterfaceType.INTER_RES && isInput())
		{
			BlockInterface connectedOi = null;
			if(_blockInterface instanceof InputInterface)
				connectedOi = ((InputInterface)_blockInterface).getConnection().getOutputInterface();
			else
				connectedOi = _blockInterface;
				
			isSafe = connectedOi.getSafetytype() == Safetytype.SAFE;
		}

		return isSafe;
	}

	public InterfaceCategory getCategory() {
		return _blockInterface.getCategory();
	}

	public BlockInterface getInterface() {
		return _blockInterface;
	}

	@Override
	public TInterfaceInstance getTransientInstance() {
		MultiInstanceController instanceController = MultiInstanceController.getInstance(_blockInterface.getProject());
		return instanceController.findInterfaceInstance(_interfaceInstance.getLink());
	}

	/**
	 * "BOOL" gives "BOOL#0"; "struct" or "array", in any case, gives plain "0".
	 */
	public String getDefaultInput()
	{
		String result = _blockInterface.getType(); //BOOL, INT etc..
		if (result.equalsIgnoreCase("struct") || result.equalsIgnoreCase("array")){
			result = "0";
			}
		else result += "#" + "0";
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;

		// Classes must match exactly, so a subclass instance never equals a base CGInterface.
		// Names are compared first, then instances, or block interface identity when there is no
		// instance.
		if( obj == null || obj.getClass() != this.getClass())
			return false;

		CGInterface cgInterface = (CGInterface)obj;

		if(!getName().equals(cgInterface.getName()))
			return false;
		if(this._interfaceInstance != null)
			return this._interfaceInstance.equals(cgInterface._interfaceInstance);
		else
			if(this._blockInterface == cgInterface._blockInterface)
				return true;
		return false;
	}

	@Override
	public int hashCode() {
		// Every instance that has a block interface hashes to 1, so hash-based collections rely on
		// equals to tell them apart.
		if( _blockInterface != null )
			return 1;
		return super.hashCode();
	}

	/**
	 * True for a connection-point output on a component block that has no directly connected
	 * input.
	 */
	public boolean isUnconnectedOutputConnPoint() {
		if (getCategory() == InterfaceCategory.CONNECTION_POINTS)
		{
			if (isOutput()) {
				if (getCGBlock().getCGType() == CGBlock.ILBlockType.COMPONENT)
				{
					if (getDirectlyConnectedInputInterfaces().size() == 0)
						return true;
				}
			}
		}
		
		return false;
	}

	@Override
	public boolean isOutputLadderPoint() {
		if (_blockInterface instanceof InputInterface)
		{
			if (((InputInterface)_blockInterface).getParent() instanceof OutputMulti)
				return true;
		}
		return false;
	}
	
	/**
	 * True for the output side of an InputMulti, the counterpart of isOutputLadderPoint.
	 */
	public boolean isInputLadderPoint() {
		if (_blockInterface instanceof OutputInterface)
		{
			if (((OutputInterface)_blockInterface).getParent() instanceof InputMulti)
				return true;
		}
		return false;
	}

}
