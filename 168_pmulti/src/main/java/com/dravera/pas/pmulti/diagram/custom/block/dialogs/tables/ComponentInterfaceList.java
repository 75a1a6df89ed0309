/*
 * Sorts the inputs and outputs of a set of selected blocks by how they are connected, and counts
 * the ladder containers those groups need. loadBlocks first records the lower-cased ids of the
 * blocks. It then puts each qualifying interface into one of three kinds: unconnected, connected
 * only among the loaded blocks, or connected to blocks outside the set. Last, it groups the
 * externally connected ones. The id list is shared state that the helper methods read, so the
 * getters and getRequiredLadderContainers only return filled results after loadBlocks has run. The
 * result lists are created once in the constructor and are only ever appended to.
 */
package com.dravera.pas.pmulti.diagram.custom.block.dialogs.tables;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.Connection;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * This class represents the block interface list of the selected blocks
 * Interfaces are grouped on the basis of their category
 * 
 */
public class ComponentInterfaceList 
{

	/**
	 * Inputs wired from a loaded block are put in none of the lists.
	 */
	private List<BlockInterfaceItem> _blockInputInterfaces;			// inputs except inputs connected internally and externally
	private List<BlockInterfaceItem> _blockOutputInterfaces;		// outputs without any connection
	/**
	 * Items here have their category forced to NON_INTERFACE_CONNECTION_POINT on load, so
	 * findLadderNumber skips them unless their category is changed in the table.
	 */
	private List<BlockInterfaceItem> _blockOutputInterfacesInterConn;	// outputs connected only internally
	
	private List<BlockInterfaceItem> _blockInputInterfacesExtConn;		// inputs with external connections
	/**
	 * Each item here keeps only the connections that leave the loaded set, not its internal ones.
	 */
	private List<BlockInterfaceItem> _blockOutputInterfacesExtConn;		// outputs with at least one external connection
	
	// exclusive input list which has 1 external connections. 
	private List<BlockInterfaceItem> _inputSingleExtConnInterfaces;
	/**
	 * Outputs with exactly one external connection, filled by processOutgoingConnectionGroup.
	 */
	private List<BlockInterfaceItem> _outputSingleExtConnInterfaces;
	// Connection group based list input and output.
	private List<ConnectionGroupInfo> _allIncomingGroupConnections;
	/**
	 * One group for each output that has more than one external connection.
	 */
	private List<ConnectionGroupInfo> _allOutgoingGroupConnections;
	
	private static Logger logger = PlatformCorePlugin
	.getLogger(ComponentInterfaceList.class);
	
	/**
	 * Null until loadBlocks runs, and the membership tests below depend on it.
	 */
	private List<String> _blockIds; // lower-cased ids of all loaded blocks

	public ComponentInterfaceList()	{
		_blockInputInterfaces				= new ArrayList<BlockInterfaceItem>();
		_blockOutputInterfaces				= new ArrayList<BlockInterfaceItem>();
		_blockOutputInterfacesInterConn		= new ArrayList<BlockInterfaceItem>();
		_blockInputInterfacesExtConn		= new ArrayList<BlockInterfaceItem>();
		_blockOutputInterfacesExtConn		= new ArrayList<BlockInterfaceItem>();
		_inputSingleExtConnInterfaces		= new ArrayList<BlockInterfaceItem>();
		_outputSingleExtConnInterfaces		= new ArrayList<BlockInterfaceItem>();
		_allIncomingGroupConnections		= new ArrayList<ConnectionGroupInfo>();
		_allOutgoingGroupConnections		= new ArrayList<ConnectionGroupInfo>();
	}

	/**
	 * @return the _blockInputInterfaces
	 */
	public List<BlockInterfaceItem> getBlockInputInterfaces() {
		return _blockInputInterfaces;
	}

	/**
	 * @return the _blockOutputInterfaces
	 */
	public List<BlockInterfaceItem> getBlockOutputInterfaces() {
		return _blockOutputInterfaces;
	}
	
	/**
	 * @return the _blockOutputInterfacesInterConn
	 */
	public List<BlockInterfaceItem> getBlockOutputInterfacesInterConn() {
		return _blockOutputInterfacesInterConn;
	}

	public List<ConnectionGroupInfo> getAllIncomingGroupConnections() {
		return _allIncomingGroupConnections;
	}
	
	public List<ConnectionGroupInfo> getAllOutgoingGroupConnections() {
		return _allOutgoingGroupConnections;
	}

	/**
	 * @param blocks
	 */
	public void loadBlocks(List<AbstractBlock> blocks) {

		// All ids are collected first, so a connection to a block later in the list already counts
		// as internal when an earlier block is sorted.
		_blockIds = new ArrayList<String>();
		for (AbstractBlock blk : blocks) {
			_blockIds.add(blk.getId().toLowerCase());
		}
		for (int i = 0; i < blocks.size(); i++) {
			loadBlockInterfaces(blocks.get(i));
		}
		// Grouping reads the external-connection lists, so it has to follow the sorting of every
		// block.
		processIncomingConnectionGroup();
		processOutgoingConnectionGroup();
	}

	/**
	 * @param abstractBlock
	 */
	private void loadBlockInterfaces(AbstractBlock abstractBlock) {

		// Unlike outputs, inputs in the PARAMETERS category are also skipped.
		for (InputInterface in : abstractBlock.getInputInterfaces()) {
			
			// exclude specified input category
			if(in.getCategory() != InterfaceCategory.NON_INTERFACE_CONNECTION_POINT 
					&& in.getCategory() != InterfaceCategory.HARDWARE_POINTS
					&& in.getCategory() != InterfaceCategory.PARAMETERS)
			{
				// Interfaces for which DatatypeUtilities.isAnyType returns true are put in none of
				// the lists.
				if(!DatatypeUtilities.isAnyType(in.getDatatype()))
				{
					// For an input of a function block of type 33, the constructor replaces the
					// category with HARDWARE_POINTS, even though inputs that already had that
					// category were skipped above.
					BlockInterfaceItem item = new BlockInterfaceItem(in);

					if (!isInputInternallyConnected(in)) {
						// An input holds at most one connection, so an externally wired input gets
						// a one-element list.
						if (in.getConnection() == null)
							_blockInputInterfaces.add(item);
						else {
							List<Connection> conns = new ArrayList<Connection>();
							conns.add(in.getConnection());
							item.setExternalConnections(conns);   
							_blockInputInterfacesExtConn.add(item);
						}
					}
				}
			}
		}			
		for (OutputInterface out : abstractBlock.getOutputInterfaces()) 
		{
			// also exclude specified output category
			if(out.getCategory() != InterfaceCategory.NON_INTERFACE_CONNECTION_POINT 
					&& out.getCategory() != InterfaceCategory.HARDWARE_POINTS)
			{
				if(!DatatypeUtilities.isAnyType(out.getDatatype()))
				{
					BlockInterfaceItem item = new BlockInterfaceItem(out);

					// An output counts as internal only when it has connections and every one of
					// them reaches a loaded block, so a single outside connection moves it to the
					// external list.
					if (isOutputInternallyConnected(out)) {
						item
								.setInterfaceCategory(InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);
						_blockOutputInterfacesInterConn.add(item);
					} 
					else
					{
						if(out.getConnections() != null && out.getConnections().size() > 0)
						{
							// Example: an output wired to loaded block B and to unloaded block C
							// keeps only its connection to C.
							item.setExternalConnections(getExternalConnectionsOfOutput(out));
							_blockOutputInterfacesExtConn.add(item);
						}
						else
							_blockOutputInterfaces.add(item);
					}
				}
			}
		}

	}

	/**
	 * @param in
	 * @return true if the input is connected to an output of a loaded block
	 */
	private boolean isInputInternallyConnected(InputInterface in) {
		boolean internallyConnected = false;
		Connection conn = in.getConnection();

		// Block ids are compared in lower case, so ids that differ only in case count as the same
		// block.
		if (conn != null) {
			OutputInterface out = conn.getOutputInterface();
			AbstractBlock blk = (AbstractBlock) out.getParent();
			String blkID = blk.getId();
			if (_blockIds.contains(blkID.toLowerCase()))
				internallyConnected = true;
		}
		
		return internallyConnected;
	}

	/**
	 * @param out
	 * @return true if the output has connections and all of them lead to loaded blocks
	 */
	private boolean isOutputInternallyConnected(OutputInterface out) {
		
		List<Connection> conns = out.getConnections();
		boolean internallyConnected = true;

		// An output with no connections is unconnected, not internal, so it goes to the plain
		// output list.
		if (conns == null || conns.isEmpty())
		{
			internallyConnected = false;
			return internallyConnected;
		}

		for (Connection conn : conns) 
		{
			InputInterface in = conn.getInputInterface();
			AbstractBlock blk = (AbstractBlock) in.getParent();
			String blkID = blk.getId();					
			
			// One connection to a block outside the set is enough to make the output external, so
			// the loop stops there.
			if (!_blockIds.contains(blkID.toLowerCase())) 
			{
				internallyConnected = false;
				break;
			}
		}
		return internallyConnected;
	}

	/**
	 * @param out
	 * @return connections of the output leading to blocks that are not loaded
	 */
	private List<Connection> getExternalConnectionsOfOutput(OutputInterface out) {

		List<Connection> externalConns = new ArrayList<Connection>();
		
		for (Connection conn : out.getConnections()) 
		{
			// Null entries in the connection list are skipped.
			if(conn == null)
				continue;
			
			InputInterface in = conn.getInputInterface();
			AbstractBlock blk = (AbstractBlock) in.getParent();
			String blkID = blk.getId();					
			
			if (!_blockIds.contains(blkID.toLowerCase())) 
			{
				externalConns.add(conn);
			}
		}
		return externalConns;
	}

	/**
	 * Groups externally wired inputs by the value connection.getLeft() returns. A key shared by
	 * two or more inputs becomes one ConnectionGroupInfo, and a key with a single input sends that
	 * item to the single-connection list. Example: inputs A.x and B.y with left value S, and C.z
	 * with left value T, give one group S of two items and C.z as a single.
	 */
	private void processIncomingConnectionGroup() {

		Map<String, List<BlockInterfaceItem>> tempConnections = new HashMap<String, List<BlockInterfaceItem>>();
		// Process block input interfaces with external connections
		for (BlockInterfaceItem blockInterfaceItem : _blockInputInterfacesExtConn) {
			for (Connection connection : blockInterfaceItem
					.getExternalConnections()) {

				// find left part and change in the map
				String left = connection.getLeft();
				if (tempConnections.get(left) != null) {
					List<BlockInterfaceItem> items = tempConnections.get(left);
					items.add(blockInterfaceItem);
				} else {
					List<BlockInterfaceItem> items = new ArrayList<BlockInterfaceItem>();
					items.add(blockInterfaceItem);
					tempConnections.put(left, items);
				}
			}
		}
		// Now create ConnectionGroupInfo

		if(!tempConnections.isEmpty())
		{
			// HashMap key order is unspecified, so groups and singles do not keep the order of the
			// inputs.
			Set<String> keys = tempConnections.keySet();
			for (String key : keys) {
				List<BlockInterfaceItem> items = tempConnections.get(key);
				if (items.size() > 1) {
					ConnectionGroupInfo info = new ConnectionGroupInfo(key, items);
					_allIncomingGroupConnections.add(info);
				} else {
					_inputSingleExtConnInterfaces.addAll(items);
				}
			}			
		}
	}// end method
	
	/**
	 * Each output with more than one external connection becomes its own group, named by its
	 * block.interface detail name, and an output with one external connection is kept as a single.
	 */
	private void processOutgoingConnectionGroup() {
		// Process block ouput interfaces with external connections
		for (BlockInterfaceItem blockInterfaceItem : _blockOutputInterfacesExtConn) 
		{			
			if(blockInterfaceItem.getExternalConnections().size() > 1)
			{
				List<BlockInterfaceItem> tempRight = new ArrayList<BlockInterfaceItem>();
				tempRight.add(blockInterfaceItem);
				ConnectionGroupInfo info = new ConnectionGroupInfo(blockInterfaceItem.getDetailName(), tempRight);
				_allOutgoingGroupConnections.add(info);
			}
			else
			{
				_outputSingleExtConnInterfaces.add(blockInterfaceItem);
			}			
		}
	}// end method
	
	/*******************************************
	 * Returns number of Ladder containers required.
	 ******************************************/
	public int getRequiredLadderContainers() {
		// Inputs and outputs are summed separately and the larger sum is returned. Example: 3
		// unconnected inputs, 1 single-connection input and a group needing 2 give ins 6, while 2
		// unconnected outputs and 1 single output give outs 3, so the result is 6.
		int ins = 0;
		int outs = 0;

		// Now add the non external cconnection interface count

		ins += findLadderNumber(_blockInputInterfaces);
		outs += findLadderNumber(_blockOutputInterfaces);
		// Internally connected outputs add nothing while they still have the
		// NON_INTERFACE_CONNECTION_POINT category set on load.
		outs += findLadderNumber(_blockOutputInterfacesInterConn);

		// Add single external connection count
		ins += _inputSingleExtConnInterfaces.size();
		outs += _outputSingleExtConnInterfaces.size();
		
		// Add Group connection count
		ins += findGroupLadderNumber(_allIncomingGroupConnections);
		outs += findGroupLadderNumber(_allOutgoingGroupConnections);
		
		return  Math.max(ins, outs);
	}

	/**
	 * Counts items whose category is neither null nor NON_INTERFACE_CONNECTION_POINT, and only
	 * logs the others.
	 */
	private int findLadderNumber(List<BlockInterfaceItem> componentInterfaceItems) {
		int num = 0;
		for (BlockInterfaceItem interfaceItem : componentInterfaceItems) {
			if (interfaceItem.getInterfaceCategory() == null 
					|| interfaceItem.getInterfaceCategory() == InterfaceCategory.NON_INTERFACE_CONNECTION_POINT) {
				logger.info("Interface category is " + interfaceItem.getInterfaceCategory() + "for interface" + interfaceItem.getDetailName());
			} else {
				num++;
			}
		}
		return num;
	}
	
	/**
	 * Adds up the count each group reports through getLadderRequired.
	 */
	private int findGroupLadderNumber(List<ConnectionGroupInfo> connGroups)
	{
		int num = 0;
		for (ConnectionGroupInfo info : connGroups) {
			num += info.getLadderRequired();
		}
		return num;
	}

	/**
	 * Builds a new list on each call, in this order: inputs, then unconnected outputs, then
	 * internally connected outputs. Adding to or removing from it leaves the stored lists
	 * unchanged.
	 */
	public List<BlockInterfaceItem> getTotalNonExtConnInterfaces() {
		List<BlockInterfaceItem> totalNonExtInt = new ArrayList<BlockInterfaceItem>();
		totalNonExtInt.addAll(_blockInputInterfaces);
		totalNonExtInt.addAll(_blockOutputInterfaces);
		totalNonExtInt.addAll(_blockOutputInterfacesInterConn);		
		
		return totalNonExtInt;
	}
	
	public List<BlockInterfaceItem> getTotalSingleExtConnInterfaces() {		
		List<BlockInterfaceItem> totalSingleConnsInt = new ArrayList<BlockInterfaceItem>();
		totalSingleConnsInt.addAll(_inputSingleExtConnInterfaces);
		totalSingleConnsInt.addAll(_outputSingleExtConnInterfaces);
		
		return totalSingleConnsInt;
	}

	/**
	 * Incoming groups come before outgoing groups in the combined list.
	 */
	public List<ConnectionGroupInfo> getTotalGroupConnectionInfos() {
		List<ConnectionGroupInfo> totalGroupConnInfos = new ArrayList<ConnectionGroupInfo>();
		
		totalGroupConnInfos.addAll(_allIncomingGroupConnections);
		totalGroupConnInfos.addAll(_allOutgoingGroupConnections);

		return totalGroupConnInfos;
	}
	
}
