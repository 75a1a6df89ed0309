/*
 * Keeps a two-way link between connections and data-flow nodes: addEntry fills both maps, so one
 * connection may collect several nodes while each node points back to one connection. Lookups by
 * connection return the first node added and require every one of its nodes to share a cycle
 * multiplier.
 */
package com.dravera.pas.modbus.runtime.model.util;

import com.dravera.pas.modbus.runtime.model.IConnection;
import com.dravera.pas.sspbuildsystem.model.DataFlowNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//FIXME this can be improved by having one map holding the values.
public class ConnectionToDataflowMap
{

   private Map<IConnection, List<DataFlowNode>> connectionToDFNMap;
   /**
    * A node added again under another connection is remapped here but stays in the first
    * connection's list.
    */
   private Map<DataFlowNode, IConnection> dfnToConnectionMap;

   public ConnectionToDataflowMap() {
      connectionToDFNMap = new HashMap<IConnection, List<DataFlowNode>>();
      dfnToConnectionMap = new HashMap<DataFlowNode, IConnection>();
   }

   public void addEntry(IConnection connection, DataFlowNode dfn) {
      List<DataFlowNode> dfnList = connectionToDFNMap.get(connection);
      if (dfnList == null || dfnList.isEmpty()) {
         dfnList = new ArrayList<DataFlowNode>();
         dfnList.add(dfn);
         connectionToDFNMap.put(connection, dfnList);
      } else {
         dfnList.add(dfn);
      }
      dfnToConnectionMap.put(dfn, connection);
   }

   /**
    * Throws IllegalStateException for a connection never added.
    */
   public DataFlowNode getEntry(IConnection connection) {
      List<DataFlowNode> dfnList = connectionToDFNMap.get(connection);
      if (dfnList == null) {
         throw new IllegalStateException("DataFlowNode lookup error");
      }
      if (dfnList.isEmpty()) {
         throw new IllegalStateException("DataFlowNode lookup error");
      }
      if (dfnList.size() == 1) {
         return dfnList.get(0);
      } else {
         // Comparing neighbours is enough, since equal pairs chain to all equal: for multipliers
         // 2, 2, 3 the check at i = 2 finds 3 versus 2 and throws.
         for (int i = 1; i < dfnList.size(); i++) {
            DataFlowNode dfn = dfnList.get(i);
            DataFlowNode dfnOld = dfnList.get(i - 1);
            boolean equal = dfn.getCycleMultiplier() == dfnOld.getCycleMultiplier();
            if (!equal) {
               throw new IllegalStateException("Runtime Error: cycle multipliers not equal");
            }
         }
         return dfnList.get(0);
      }
   }

   /**
    * Returns null for a node never added.
    */
   public IConnection getEntry(DataFlowNode dfn) {
      return dfnToConnectionMap.get(dfn);
   }

   public long getCycleMultiplierForConnection(IConnection connection) {
      DataFlowNode dfn = getEntry(connection);
      return dfn.getCycleMultiplier();
   }
}
