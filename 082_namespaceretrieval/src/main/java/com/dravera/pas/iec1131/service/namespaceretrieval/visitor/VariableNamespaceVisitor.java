/*
 * Searches the LNS tree for one variable named by a dot-separated namespace and hands the matched
 * nodes to the LnsNamespaceCollector base. The namespace is split into segments, and each POU,
 * global variable or local variable whose instance object name is still in the list removes one
 * segment. IO variables are matched differently, by a device_resource substring in their instance
 * name plus their last name segment. Every Begin hook that accepts a node records it in
 * _traversedNodes, and the matching End hook delegates only for recorded nodes. Global mode
 * decides whether global or task and local scopes are searched.
 */
package com.dravera.pas.iec1131.service.namespaceretrieval.visitor;

import com.dravera.pas.iec1131.service.namespaceretrieval.NodeInformation;
import com.dravera.ssp.compiler.common.interfaces.model.lns.ILnsNode;
import com.dravera.ssp.compiler.common.model.lns.LnsGlobalVariableClassNode;
import com.dravera.ssp.compiler.common.model.lns.LnsGlobalVariableNode;
import com.dravera.ssp.compiler.common.model.lns.LnsIOVariableNode;
import com.dravera.ssp.compiler.common.model.lns.LnsLocalVariableNode;
import com.dravera.ssp.compiler.common.model.lns.LnsPouNode;
import com.dravera.ssp.compiler.common.model.lns.LnsPseudoPouNode;
import com.dravera.ssp.compiler.common.model.lns.LnsPseudoTaskNode;
import com.dravera.ssp.compiler.common.model.lns.LnsResourceClassNode;
import com.dravera.ssp.compiler.common.model.lns.LnsResourceNode;
import com.dravera.ssp.compiler.common.model.lns.LnsSystemVariableNode;
import com.dravera.ssp.compiler.common.model.lns.LnsTaskClassNode;
import com.dravera.ssp.compiler.common.model.lns.LnsTaskNode;
import com.dravera.ssp.compiler.common.model.lns.LnsTaskProcessingTimeClassNode;
import com.dravera.ssp.compiler.common.model.lns.LnsTaskStateClassNode;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 
 * This class represents a {@link ILnsVisitor}, which searches for a 
 * variable with the given namespace.
 *
 */
public class VariableNamespaceVisitor extends LnsNamespaceCollector {
	/**
	 * Device name, joined to the resource as device_resource when IO variable instance names are
	 * matched.
	 */
	private String _device;
	/**
	 * Resource name, used as a substring for resource instance names and inside the
	 * device_resource IO test.
	 */
	private String _resource;
	/**
	 * Task instance name that a task node must equal exactly; it is read only outside global mode.
	 */
	private String _task;
	/**
	 * In global mode the global variable class and global variables are entered, while task nodes
	 * and local variables are refused; outside it the reverse holds.
	 */
	private boolean _isGlobal;
	/**
	 * Nodes whose Begin hook accepted them; End hooks remove the node, so each accepted node is
	 * closed through the collector exactly once.
	 */
	private final List<ILnsNode> _traversedNodes;
	/**
	 * Segments not yet matched; List.remove drops one occurrence per match, so a namespace such as
	 * a.a needs two matching nodes.
	 */
	private final List<String> _varNamespace;

	public VariableNamespaceVisitor(boolean isGlobal, String deviceName, 
			String resource, String variableNamespace) {
		// Delegates with an empty task name, which visitTaskNodeBegin compares with equals.
		this(isGlobal, deviceName, resource, "", variableNamespace);
	}
	
	public VariableNamespaceVisitor(boolean isGlobal, String deviceName, 
			String resource, String task, String variableNamespace) {
		super(Collections.singletonList(new String()));
		_isGlobal = isGlobal;
		_device = deviceName;
		_resource = resource;
		_task = task;
		// Splits on literal dots, so Main.counter gives [Main, counter]; the ArrayList copy is
		// needed because later remove calls would fail on the fixed-size Arrays.asList view.
		_varNamespace = new ArrayList<>(Arrays.asList(variableNamespace.split("\\.")));
		_traversedNodes = new ArrayList<>();
	}
	
	@Override
	public VisitorStateEnum visitResourceClassNodeBegin(
			LnsResourceClassNode lnsNode) {
		return super.visitResourceClassNodeBegin(lnsNode);
	}

	@Override
	public VisitorStateEnum visitResourceClassNodeEnd(
			LnsResourceClassNode lnsNode) {
		return super.visitResourceClassNodeEnd(lnsNode);
	}

	@Override
	public VisitorStateEnum visitTaskClassBegin(
			LnsTaskClassNode lnsNode) {
		return super.visitTaskClassBegin(lnsNode);
	}

	@Override
	public VisitorStateEnum visitTaskClassEnd(LnsTaskClassNode lnsNode) {
		return super.visitTaskClassEnd(lnsNode);
	}

	@Override
	public VisitorStateEnum visitGlobalVariableClassBegin(
			LnsGlobalVariableClassNode lnsNode) {
		// Outside global mode the whole global variable class is refused, in both hooks.
		if(!_isGlobal) return VisitorStateEnum.NO_TRAVERSAL;
		return super.visitGlobalVariableClassBegin(lnsNode);
	}

	@Override
	public VisitorStateEnum visitGlobalVariableClassEnd(
			LnsGlobalVariableClassNode lnsNode) {
		if(!_isGlobal) return VisitorStateEnum.NO_TRAVERSAL;
		return super.visitGlobalVariableClassEnd(lnsNode);
	}

	@Override
	public VisitorStateEnum visitResourceNodeBegin(
			LnsResourceNode lnsNode) {
		// Substring test, so a resource named RES1 also accepts an instance named RES10.
		if(!lnsNode.getInstanceType().getInstanceName().contains(_resource)) 
			return VisitorStateEnum.NO_TRAVERSAL;
		return super.visitResourceNodeBegin(lnsNode);
	}

	@Override
	public VisitorStateEnum visitResourceNodeEnd(LnsResourceNode lnsNode) {
		return super.visitResourceNodeEnd(lnsNode);
	}

	@Override
	public VisitorStateEnum visitTaskNodeBegin(
			LnsTaskNode lnsNode) {
		// Exact task name match, and in global mode every task is refused.
		if(_isGlobal || ! lnsNode.getInstanceType().getInstanceName().equals(_task)) 
			return VisitorStateEnum.NO_TRAVERSAL;
		return super.visitTaskNodeBegin(lnsNode);
	}

	@Override
	public VisitorStateEnum visitTaskNodeEnd(LnsTaskNode lnsNode) {
		// Same test as the Begin hook, so a refused task is never closed through the collector.
		if(_isGlobal || ! lnsNode.getInstanceType().getInstanceName().equals(_task))
			return VisitorStateEnum.NO_TRAVERSAL;
		return super.visitTaskNodeEnd(lnsNode);
	}

	@Override
	public VisitorStateEnum visitPseudoTaskNodeBegin(
			LnsPseudoTaskNode lnsNode) {
		return super.visitPseudoTaskNodeBegin(lnsNode);
	}

	@Override
	public VisitorStateEnum visitPseudoTaskNodeEnd(
			LnsPseudoTaskNode lnsNode) {
		return super.visitPseudoTaskNodeEnd(lnsNode);
	}

	@Override
	public VisitorStateEnum visitPouNodeBegin(LnsPouNode lnsNode) {
		// remove returns true only when this POU name is still a pending segment; it consumes the
		// segment and records the node for visitPouNodeEnd.
		if( _varNamespace.remove(lnsNode.getInstanceObjectName())) {
			((List) _traversedNodes).add(lnsNode);
			return super.visitPouNodeBegin(lnsNode);
		} 
		return VisitorStateEnum.NO_TRAVERSAL;
	}

	@Override
	public VisitorStateEnum visitPouNodeEnd(LnsPouNode lnsNode) {
		if(_traversedNodes.remove(lnsNode)) {
			return super.visitPouNodeEnd(lnsNode);
		}
		return VisitorStateEnum.NO_TRAVERSAL;
	}

	@Override
	public VisitorStateEnum visitPseudoPouNodeBegin(
			LnsPseudoPouNode lnsNode) {
		return super.visitPseudoPouNodeBegin(lnsNode);
	}

	@Override
	public VisitorStateEnum visitPseudoPouNodeEnd(LnsPseudoPouNode lnsNode) {
		return super.visitPseudoPouNodeEnd(lnsNode);
	}

	@Override
	public VisitorStateEnum visitIOVariableBegin(LnsIOVariableNode lnsNode) {
		// Takes the last dot-separated segment: instance Dev_Res.Prog.x gives x, and a name
		// without dots is used whole.
		String instance = lnsNode.getInstanceObjectName();
		List<String> varPath = Arrays.asList(instance.split("\\."));
		String variable = varPath.get(varPath.size() - 1);

		// The instance name and the device and resource are both lowercased, so the match ignores
		// case. The last path segment is only tested with contains and is not consumed.
		if( instance.toLowerCase().contains((_device + "_" + _resource).toLowerCase()) &&
		_varNamespace.contains(variable)) {
			_traversedNodes.add(lnsNode);
			return super.visitIOVariableBegin(lnsNode);
		} 
		
		return VisitorStateEnum.NO_TRAVERSAL;
	}

	@Override
	public VisitorStateEnum visitIOVariableEnd(LnsIOVariableNode lnsNode) {
		// A matched IO variable ends the search with COMPLETE, whatever the collector's End hook
		// returned.
		if( _traversedNodes.remove(lnsNode)) {
			super.visitIOVariableEnd(lnsNode);
			return VisitorStateEnum.COMPLETE;
		}
		return VisitorStateEnum.NO_TRAVERSAL;
	}

	@Override
	public VisitorStateEnum visitGlobalVariableBegin(
			LnsGlobalVariableNode lnsNode) {	
		// Global variables consume a segment only in global mode.
		if( _isGlobal && _varNamespace.remove(lnsNode.getInstanceObjectName())) {
			_traversedNodes.add(lnsNode);
			return super.visitGlobalVariableBegin(lnsNode);
		}
		return VisitorStateEnum.NO_TRAVERSAL;
	}

	@Override
	public VisitorStateEnum visitGlobalVariableEnd(
			LnsGlobalVariableNode lnsNode) {
		if( _isGlobal && _traversedNodes.remove(lnsNode)) {
			super.visitGlobalVariableEnd(lnsNode);
			// Returns WORKING after closing a matched global variable, discarding the collector's
			// state.
			return VisitorStateEnum.WORKING;
		}
		return VisitorStateEnum.NO_TRAVERSAL;
	}

	@Override
	public VisitorStateEnum visitLocalVariableBegin(
			LnsLocalVariableNode lnsNode) {
		// Local variables are matched only outside global mode; the collector's Begin state is
		// discarded and WORKING returned.
		if(! _isGlobal && _varNamespace.remove(lnsNode.getInstanceObjectName())) {
			_traversedNodes.add(lnsNode);
			super.visitLocalVariableBegin(lnsNode);
			return VisitorStateEnum.WORKING;
		}
		return VisitorStateEnum.NO_TRAVERSAL;
	}

	@Override
	public VisitorStateEnum visitLocalVariableEnd(
			LnsLocalVariableNode lnsNode) {
		if( !_isGlobal && _traversedNodes.remove(lnsNode)) {
			 super.visitLocalVariableEnd(lnsNode);
			 return VisitorStateEnum.WORKING;
		}
		return VisitorStateEnum.NO_TRAVERSAL;
	}

	@Override
	public VisitorStateEnum visitTaskProcessingTimeClassBegin(
			LnsTaskProcessingTimeClassNode lnsNode) {
		// Task processing-time, task-state and system variable nodes are refused in both hooks,
		// whatever the namespace.
		return VisitorStateEnum.NO_TRAVERSAL;
	}

	@Override
	public VisitorStateEnum visitTaskProcessingTimeClassEnd(
			LnsTaskProcessingTimeClassNode lnsNode) {
		return VisitorStateEnum.NO_TRAVERSAL;
	}

	@Override
	public VisitorStateEnum visitTaskStateClassBegin(
			LnsTaskStateClassNode lnsNode) {
		return VisitorStateEnum.NO_TRAVERSAL;
	}

	@Override
	public VisitorStateEnum visitTaskStateClassEnd(
			LnsTaskStateClassNode lnsNode) {
		return VisitorStateEnum.NO_TRAVERSAL;
	}

	@Override
	public VisitorStateEnum visitSystemVariableBegin(
			LnsSystemVariableNode lnsNode) {
		return VisitorStateEnum.NO_TRAVERSAL;
	}

	@Override
	public VisitorStateEnum visitSystemVariableEnd(LnsSystemVariableNode lnsNode) {
		return VisitorStateEnum.NO_TRAVERSAL;
	}

	@Override
	public List<Exception> getErrors() {
		return super.getErrors();
	}

	public NodeInformation getNode() {
		// Exposes the collector's last node as the search result.
		return super.getLastNode();
	}
}
