package com.dravera.pas.services.core.logic.node.adapters;

import com.dravera.pas.services.core.logic.graph.model.IDomainNode;
import com.dravera.pas.services.core.logic.graph.model.INode;
import com.dravera.pas.services.core.logic.graph.traversal.DumpNodeData;
import com.dravera.pas.services.core.logic.graph.traversal.VisuGraphNodeFactory;
import com.dravera.pas.services.core.logic.graph.vertex.INSVertex;

import java.util.List;
import java.util.Stack;

/**
 * This Class contains the implementation of the INodeAdapter to add device node to next node and set the remaining
 * properties
 * 
 */
public class DeviceNodeAdapter extends AbstractDomainNodeAdapter {
	// Adapter identifier.
	private static final String NODE_TYPE = "device";

	private static final String DEVICE_NODE_TYPE = "devicetype";

	private Stack<INSVertex> _vertexStack;

	private Stack<INode> _nodeStack;

	private INode currentNode;

	private List<INode> _nodeList;

	private DumpNodeData _dumpNodeData;

	public DeviceNodeAdapter(DumpNodeData dumpNodeData) {
		super(NODE_TYPE);
		this._nodeStack = dumpNodeData.getNodeStack();
		this._vertexStack = dumpNodeData.getVertexStack();
		this._nodeList = dumpNodeData.getNodeList();
		this._dumpNodeData = dumpNodeData;
	}

	@Override
	public void adapt(INSVertex v, INode createNode) {
		super.adapt(v, createNode);
	}

	/*
	 * This method will add a intermediate node to the graph
	 */
	public void addDeviceTypeNode(INSVertex v, INSVertex s, INode sourceNode, INode targetNode) {
		INode deviceTypeNode;
		deviceTypeNode = VisuGraphNodeFactory.init().createDomainNode();
		// Takes the shared counter as this node's index and stores the next value, so each created
		// node gets its own index.
		long nodeIndex = _dumpNodeData.getNodeIndex();
		deviceTypeNode.setNodeIndex(nodeIndex);
		nodeIndex = nodeIndex + 1;
		_dumpNodeData.setNodeIndex(nodeIndex);
		deviceTypeNode.setNodeType(DEVICE_NODE_TYPE);
		((IDomainNode) deviceTypeNode).setTypeName(DEVICE_NODE_TYPE);
		deviceTypeNode.setName("Device");
		// place the node inside list,maintain order.
		_nodeList.add(deviceTypeNode);
		// add edges
		_dumpNodeData.addEdge(sourceNode, deviceTypeNode);
		_dumpNodeData.addEdge(deviceTypeNode, targetNode);
	}
}
