package com.dravera.pas.pmulti.diagram.custom.block.dialogs.tables;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.Connection;
import com.dravera.pas.pmulti.pmultiModel.FunctionBlock;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;

import java.util.ArrayList;
import java.util.List;

/** ***********************************************************
 * This class represents the block inputs or the block outputs 
 * for a selected block
 * 
 *************************************************************/
public class BlockInterfaceItem 
{

	/**
	 * The underlying model interface; getDetailName and getBlockInterface read through it, so it
	 * must not be null.
	 */
	private BlockInterface _blkInterface;
	private InterfaceCategory _interfaceCategory;
	private boolean _isInput;
	private boolean _isValid;
	/**
	 * Starts empty, so an item that is never given external connections reports an empty list.
	 */
	private List<Connection> _connections = new ArrayList<Connection>(); // connections to interface 
	
	public BlockInterfaceItem(BlockInterface blkInterface)
	{
		super();
		_blkInterface = blkInterface;
		// Copied from the model at construction; setInterfaceCategory later changes only this
		// item, never the model interface.
		_interfaceCategory = blkInterface.getCategory();
		
		if(blkInterface instanceof InputInterface)
		{
			// Outputs keep _isInput false. _isValid stays false for every interface except inputs
			// of type-33 function blocks.
			_isInput = true;
			AbstractBlock blk = blkInterface.getBlock();
			// Inputs of function blocks of type 33 are valid and get the hardware point category
			if(blk instanceof FunctionBlock && 33 == ((FunctionBlock)blk).getBlockType())
			{
				_isValid = true;
				_interfaceCategory = InterfaceCategory.HARDWARE_POINTS;
			}
		}		
	}

	/**
	 * 
	 * @return interface name
	 */
	public String getDetailName()
	{
		// Block "B1" with interface "In" gives "B1.In"; outgoing connection groups use this string
		// as their key.
		return _blkInterface.getBlock().getName() + "." + _blkInterface.getName();
	}

	public boolean isInput()
	{		
		return _isInput;
	}
	
	/**
	 * 
	 * @return real BlockInterface
	 */
	public BlockInterface getBlockInterface()
	{
		return _blkInterface;
	}
	
	/**
	 * sets the category of the interface
	 */
	public void setInterfaceCategory(InterfaceCategory interfaceCategory)
	{
		_interfaceCategory = interfaceCategory;
	}
	
	/**
	 * 
	 * @return interface category
	 */
	public InterfaceCategory getInterfaceCategory()
	{
		return _interfaceCategory;
	}

	/**
	 * 
	 * @return true, if the interface is an input of a function block of type 33
	 */
	public boolean isValid()
	{
		return _isValid;
	}
	
	
	/***************************************************
	 * @param conns
	 *            external connections for the interface.
	 */
	public void setExternalConnections(List<Connection> conns) {
		this._connections = conns;
	}

	/**
	 * @return external connections of the interface
	 */
	public List<Connection> getExternalConnections() {
		return _connections;
	}

	
}
