package com.dravera.pas.services.core.logic.node.adapters;

import com.dravera.pas.services.core.logic.beans.BlockInterfaceType;
import com.dravera.pas.services.core.logic.graph.factory.NSGraphUtility;
import com.dravera.pas.services.core.logic.graph.model.INode;
import com.dravera.pas.services.core.logic.graph.vertex.INSVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSVariableVertex;
import com.dravera.ssp.compiler.constants.LocationTypeEnum;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;

import java.util.Set;
import java.util.Stack;

/**
 * 
 * Adapter for NSVariable node vertex objects.
 *
 */
public class VariableNodeAdapter extends AbstractNodeAdapter
{
   private static final String NODE_TYPE = "variable";
   private Stack<INSVertex> _vertexStack;
   private Stack<INode> _nodeStack;

   /**
    * The stacks are kept by reference, so adapt reads whatever path the caller holds at that
    * moment, not the state at construction.
    */
   public VariableNodeAdapter(Stack<INSVertex> vertexStack, Stack<INode> nodeStack)
   {
      super(NODE_TYPE);
      this._vertexStack = vertexStack;
      this._nodeStack = nodeStack;
   }
   
   /**
    * update node types according to provided
    * 
    * @param v
    *          vertex related to the given node
    * @param createNode
    *          {@link INode} object to be updated
    */
   @Override
   public void adapt(INSVertex v, INode createNode)
   {
      // Only the inherited step uses v; the variable handling below works solely from the two
      // shared stacks.
      super.adapt(v, createNode);
      processNSVariableVertex(_vertexStack, _nodeStack);
   }
   
   /**
    * process the given {@link NSVariableVertex} according to given node stack
    * 
    * @param vertexStack
    *          stack of {@link INSVertex} objects related to this variable node
    * 
    * @param nodeStack
    *          stack of {@link INode} objects related to given variable vertex
    */
   private void processNSVariableVertex(Stack<INSVertex> vertexStack, Stack<INode> nodeStack)
   {
      boolean isStructChild = NSGraphUtility.pathContainsStructTypeVertex(vertexStack);
      NSVariableVertex leafVariableVertex = NSGraphUtility.getLeafVariableVertex(vertexStack);
      NSVariableVertex structVariableVertex = NSGraphUtility.getStructVariableVertex(vertexStack);
      // Inside a struct, the attributes go on the variable that owns the struct type rather than
      // on the innermost member.
      NSVariableVertex variableVertex = isStructChild ? structVariableVertex : leafVariableVertex;
      
      INode leafNode = getLeafNode(nodeStack);
      INode structNode = getStructNode(nodeStack);
      INode variableNode = isStructChild ? structNode : leafNode;
      
      BlockInterfaceType biType = variableVertex.getBiInfo() != null ? variableVertex.getBiInfo().getBiType() : null;
      if(biType != null)
         updateBlockTypeAttribute(variableNode, biType);
      
      updateVertexNode(variableNode, variableVertex);
   }
   
   /**
    * decides if the given node should have a property in data items according to location type and symbol class type of
    * the given variable vertex
    * 
    * Note: when this method finish it's process, given node is ready to draw -if it is a children node of a block node-
    * 
    * @param node
    *          node to be added to its block parent's data items
    * @param variableVertex
    *          related vertex to the given node
    */
   private void updateVertexNode(INode node, NSVariableVertex variableVertex)
   {
      Set<String> attributes = node.getWritableAttributes();
      LocationTypeEnum ioLocatinType = variableVertex.getIoLocationClass();
      if (ioLocatinType != null)
      {
         // An unspecified location defers to the symbol class. Any other location adds
         // "locationtype". A null location adds no attribute at all.
         if (ioLocatinType == LocationTypeEnum.UNSPECIFIED_LOCATION)
         {
            SymbolClassEnum classEnum = variableVertex.getSymbolClass();
            if (classEnum == SymbolClassEnum.OUTPUT || classEnum == SymbolClassEnum.LOCAL
                  || classEnum == SymbolClassEnum.INPUT)
               attributes.add("symbolclass"); //$NON-NLS-1$
            else
            {
               // TEMPORARY and IN_OUT are also made inaccessible. Every other class outside the
               // three above only gets "no_symbolclass".
               if (classEnum == SymbolClassEnum.TEMPORARY || classEnum == SymbolClassEnum.IN_OUT)
                  node.setAccessible(false);

               attributes.add("no_symbolclass"); //$NON-NLS-1$
            }
         }
         else
            attributes.add("locationtype"); //$NON-NLS-1$
      }
   }

   /**
    * update {@link INode} with appropriate information(according to given block info)
    * 
    * @param target
    *           {@link INode} to be udpated
    * @param biType
    *           {@link BlockInterfaceType} related to given node
    */
   private void updateBlockTypeAttribute(INode target, BlockInterfaceType biType)
   {
      INode node = target;
      // UNKNOWN adds no attribute, the same as a missing type.
      if (biType != null && biType != BlockInterfaceType.UNKNOWN)
      {
         if (biType == BlockInterfaceType.ST_I_CONNECTION_POINT_NAME
               || biType == BlockInterfaceType.ST_O_CONNECTION_POINT_NAME)
         {
            String stconnectionpoint = "stconnectionpoint";
            setWritableAttribute(node, stconnectionpoint);//$NON-NLS-1$
         }
         else
         {
            String notStconnectionpoint = "notstconnectionpoint";
            setWritableAttribute(node, notStconnectionpoint);//$NON-NLS-1$
         }
      }
   }
   
   /**
    * adds necessary value to writable attributes of given {@link INode}
    *
    * @param node
    *          node to be updated
    * @param attribute
    *          attribute to be added
    */
   private void setWritableAttribute(INode node, String attribute)
   {
      Set<String> attributes = node.getWritableAttributes();
      attributes.add(attribute);
   }

   /**
    * find struct parent node from given node stack.
    * 
    * @param nodeStack
    *          node stack to find struct parent node.
    * @return found struct parent node, or null if it is not present in the given node stack
    */
   private INode getStructNode(Stack<INode> nodeStack)
   {
      // Stack iterates from bottom to top. The result is the last variable node seen before the
      // first "structType" node. It is null if no struct type is present or if no variable
      // precedes it.
      INode lastVarVertex = null;
      for (INode v : nodeStack)
      {
         if (NODE_TYPE.equals(v.getNodeType()))
            lastVarVertex = v;
         else if ("structType".equals(v.getNodeType())) { //$NON-NLS-1$
            return lastVarVertex;
         }
      }
      return null;
   }

   /**
    * find leaf variable node from given node stack
    * 
    * @param nodeStack
    *          node stack to find leaf variable node
    * @return found leaf variable node, or null if it is not present in the given node stack
    */
   private INode getLeafNode(Stack<INode> nodeStack)
   {
      INode v = null;
      if(nodeStack != null) {
         if(!nodeStack.isEmpty()){
            // The top of the stack is the last element. It counts as the leaf only if it is itself
            // a variable node, so a non-variable top yields null.
            INode lastVertexOnPath = nodeStack.get(nodeStack.size()-1);
            if(NODE_TYPE.equals(lastVertexOnPath.getNodeType()))
            {
               v = lastVertexOnPath;
            }
         }
      }
      return v;
   }
}
