/*
 * Collects the external connections of several interface items under one left-hand connection
 * name. Each item's right-hand connection names are flattened into one list, in item order. A
 * group flag, toggled from the grouping tree, sets the ladder count: one for a grouped entry,
 * otherwise one per right-hand name.
 */
package com.dravera.pas.pmulti.diagram.custom.block.dialogs.tables;

import com.dravera.pas.pmulti.pmultiModel.Connection;

import java.util.ArrayList;
import java.util.List;

public class ConnectionGroupInfo {
	private String _connectionLeft = "";
	private List<String> _connectionRight = new ArrayList<String>();
	private boolean _group = false;
	private List<BlockInterfaceItem> _iItems;

	public ConnectionGroupInfo(String connectionLeft, List<BlockInterfaceItem> items) {
		_connectionLeft = connectionLeft;
		_iItems = items;
		for(BlockInterfaceItem item:_iItems){
			for(Connection conn:item.getExternalConnections()){
				_connectionRight.add(conn.getRight());
			}
		}
	}

	public String getConnectionLeft() {
		return _connectionLeft;
	}

	public List<String> getConnectionRight() {
		return _connectionRight;
	}

	public boolean isGroup() {
		return _group;
	}

	public void setGroup(boolean group) {
		this._group = group;
	}

   public List<BlockInterfaceItem> getBlockInterfaceItems(){
	   return _iItems;
   }
   
   /**
    * For example, three collected right-hand names give 3 when ungrouped and 1 when grouped;
    * duplicate names are each counted.
    */
   public int getLadderRequired(){
	   int count = 0;
	   if(_group){
		   count =1;
	   }else{
		   count = _connectionRight.size();
	   }
	   return count;
   }
}
