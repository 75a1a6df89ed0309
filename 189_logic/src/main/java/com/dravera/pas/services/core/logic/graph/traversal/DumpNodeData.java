/*
 * Walks a namespace graph depth-first and mirrors every visited vertex as a numbered INode,
 * collecting the nodes in a caller-supplied list and writing edges as JSON objects. The walker
 * calls an in-method when it enters a vertex and an out-method when it leaves it. Each in-method
 * pushes the vertex and a freshly built node onto parallel stacks, and each out-method pops them.
 * Edges join the node on top of the stack (the parent) to currentNode (usually the child just
 * popped) or to an already finished type node looked up by vertex. Each edge carries formatter
 * templates chosen from the vertex pair, which describe how the two names are joined.
 */
package com.dravera.pas.services.core.logic.graph.traversal;

import com.google.gson.JsonIOException;
import com.google.gson.stream.JsonWriter;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.services.core.logic.graph.edge.ANSEdge;
import com.dravera.pas.services.core.logic.graph.enums.NSDomain;
import com.dravera.pas.services.core.logic.graph.model.INode;
import com.dravera.pas.services.core.logic.graph.vertex.ANSTypeVertex;
import com.dravera.pas.services.core.logic.graph.vertex.ANSVertex;
import com.dravera.pas.services.core.logic.graph.vertex.INSVertex;
import com.dravera.pas.services.core.logic.graph.vertex.ITypeVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSArrayTypeVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSBlockTypeVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSConstantVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSDeviceVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSDomainVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSGlobalRootVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSProgramVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSProjectVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSResourceVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSSimpleTypeVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSStructTypeVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSTaskVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSVariableVertex;
import com.dravera.pas.services.core.logic.node.adapters.ArrayTypeNodeAdapter;
import com.dravera.pas.services.core.logic.node.adapters.BlockTypeNodeAdapter;
import com.dravera.pas.services.core.logic.node.adapters.ConstantNodeAdapter;
import com.dravera.pas.services.core.logic.node.adapters.DeviceNodeAdapter;
import com.dravera.pas.services.core.logic.node.adapters.DomainNodeAdapter;
import com.dravera.pas.services.core.logic.node.adapters.GlobalRootNodeAdapter;
import com.dravera.pas.services.core.logic.node.adapters.INodeAdapter;
import com.dravera.pas.services.core.logic.node.adapters.ProgramNodeAdapter;
import com.dravera.pas.services.core.logic.node.adapters.ProjectNodeAdapter;
import com.dravera.pas.services.core.logic.node.adapters.ResourceNodeAdapter;
import com.dravera.pas.services.core.logic.node.adapters.SimpleTypeNodeAdapter;
import com.dravera.pas.services.core.logic.node.adapters.StructTypeNodeAdapter;
import com.dravera.pas.services.core.logic.node.adapters.TaskNodeAdapter;
import com.dravera.pas.services.core.logic.node.adapters.VariableNodeAdapter;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IRange;

import edu.uci.ics.jung.graph.Graph;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

public class DumpNodeData implements INSVertexVisitor {

	/**
	 * JSON keys and template strings written into edge objects; NAME_DEVICE and NAME_TAG hold the
	 * same placeholder text.
	 */
	private static final String TARGET2 = "target";
	private static final String SOURCE2 = "source";
	private static final String EDGE = "edge";
	private static final String DOUBLE_COLON_DELIMITER = "::";
	private static final String NAME_DEVICE = "<name>";
	private static final String DOT_DELIMITER = ".";
	private static final String TARGET_FORMATTER = "targetFormatter";
	private static final String SOURCE_FORMATTER = "sourceFormatter";
	private static final String DYNAMIC_FORMATTER = "dynamicFormatter";
	private static final String ROOT_NODE_FORMATTER = "rootNodeFormatter";
	private static final String DELIMITER = "delimiter";
	private static final String USER_PRG_APP_NAME = "user_prg.app.<name>";
	private static final String USER_PRG_APP = "user_prg.app";
	private static final String BLANK = "";
	private static final String PRJ_NAME = "prj::<name>";
	private static final String PSS4000_NET = "pss4000.net";
	private static final String NAME_TAG = "<name>";
	private static final String IEC61131_NAME = "IEC61131.<name>";
	private static final String ARRAY_INDEX_FORMAT_SPECIFIER = ".%d";
	/**
	 * Grows and shrinks in step with _nodeStack: one push per in-method and one pop per
	 * out-method, so the two tops normally belong to the vertex being visited.
	 */
	private Stack<INSVertex> _vertexStack;
	private Stack<INode> _nodeStack;
	/**
	 * Next index to hand out; it starts at 0 and rises by one per created node unless an adapter
	 * resets it through setNodeIndex.
	 */
	private long nodeIndex = 0;
	private NodeNSDepthFirstWalker _walker;
	private JsonWriter _writer;
	/**
	 * Set to the new node on entry and to the popped node on exit, so after an out-method it is
	 * the finished child while the stack top is its parent.
	 */
	private INode currentNode;
	private List<INode> _nodeList;

	/**
	 * Maps each type vertex to its node once the walker has left it, so later edges can point at a
	 * type without it being on the stack.
	 */
	private Map<ANSTypeVertex, INode> _typeNodeMap = new HashMap<ANSTypeVertex, INode>();
	/**
	 * Holds a domain only between entering and leaving a domain vertex; leaving any domain vertex
	 * resets it to null.
	 */
	private NSDomain _currentDomain;

	public DumpNodeData(Graph<INSVertex, ANSEdge> graph, JsonWriter nodeWriter, List<INode> nodeList) {
		_vertexStack = new Stack<INSVertex>();
		_nodeStack = new Stack<INode>();
		// The walker calls back into this object, so the visitor and walker are bound together for
		// their lifetime.
		_walker = new NodeNSDepthFirstWalker(graph, this);
		_walker.setVisitAllPaths(false);
		// Only edge objects are written through this writer here; nodes go to _nodeList.
		_writer = nodeWriter;
		_nodeList = nodeList;
	}

	public void setVisitAllPaths(boolean visitAllPaths) {
		_walker.setVisitAllPaths(visitAllPaths);
	}

	@Override
	public void inProjectVertex(NSProjectVertex v) {
		updateVertex(v, new ProjectNodeAdapter());
	}

	@Override
	public void outProjectVertex(NSProjectVertex v) {
		popStacks();
	}

	/**
	 * Reverses one in-method's pushes; a pop with no matching push would throw
	 * EmptyStackException.
	 */
	private void popStacks() {
		_vertexStack.pop();
		currentNode = _nodeStack.pop();
	}

	@Override
	public void inDomainVertex(NSDomainVertex v) {
		// Set before updateVertex so the adapter and any callbacks during adaptation can read the
		// domain through getCurrentDomain.
		_currentDomain = v.getDomain();
		updateVertex(v, new DomainNodeAdapter());
	}

	@Override
	public void outDomainVertex(NSDomainVertex v) {
		_currentDomain = null;
		popStacks();
	}

	@Override
	public void inDeviceVertex(NSDeviceVertex v) {
		updateVertex(v, new DeviceNodeAdapter(this));
	}

	@Override
	public void outDeviceVertex(NSDeviceVertex v) {
		popStacks();
	}

	@Override
	public void inResourceVertex(NSResourceVertex v) {
		updateVertex(v, new ResourceNodeAdapter());
	}

	@Override
	public void outResourceVertex(NSResourceVertex v) {
		popStacks();
	}

	@Override
	public void inGlobalRootVertex(NSGlobalRootVertex v) {
		updateVertex(v, new GlobalRootNodeAdapter());
	}

	@Override
	public void outGlobalRootVertex(NSGlobalRootVertex v) {
		popStacks();
	}

	@Override
	public void inTaskVertex(NSTaskVertex v) {
		updateVertex(v, new TaskNodeAdapter());
	}

	@Override
	public void outTaskVertex(NSTaskVertex v) {
		popStacks();
	}

	@Override
	public void inProgramVertex(NSProgramVertex v) {
		updateVertex(v, new ProgramNodeAdapter(this));
	}

	/**
	 * The vertex must be pushed before updateNode, because adapters may inspect the vertex stack
	 * while adapting.
	 */
	private void updateVertex(INSVertex v, INodeAdapter adapter) {
		_vertexStack.push(v);
		updateNode(v, adapter);
	}

	@Override
	public void outProgramVertex(NSProgramVertex v) {
		popStacks();
	}

	@Override
	public void inVariableVertex(NSVariableVertex v) {
		// Unlike the others, this adapter receives both stacks directly, presumably to look at
		// enclosing vertices and nodes.
		updateVertex(v, new VariableNodeAdapter(_vertexStack, _nodeStack));
	}

	@Override
	public void outVariableVertex(NSVariableVertex v) {
		popStacks();
	}

	@Override
	public void inSimpleTypeVertex(NSSimpleTypeVertex v) {
		// The type in-methods push the vertex themselves and build the node through updateNode.
		// The difference lies at exit, where popTypeNode also records the node in _typeNodeMap.
		processTypeVertex(v);
		updateNode(v, new SimpleTypeNodeAdapter());

	}

	@Override
	public void outSimpleTypeVertex(NSSimpleTypeVertex v) {
		popTypeNode(v);
	}

	@Override
	public void inArrayTypeVertex(NSArrayTypeVertex v) {
		processTypeVertex(v);
		updateNode(v, new ArrayTypeNodeAdapter());
	}

	@Override
	public void outArrayTypeVertex(NSArrayTypeVertex v) {
		popTypeNode(v);
	}

	@Override
	public void inStructTypeVertex(NSStructTypeVertex v) {
		processTypeVertex(v);
		updateNode(v, new StructTypeNodeAdapter());
	}

	@Override
	public void outStructTypeVertex(NSStructTypeVertex v) {
		popTypeNode(v);
	}

	/**
	 * Recording the node only after the subtree finishes means a type vertex cannot be found in
	 * the map while it is still being visited.
	 */
	private void popTypeNode(ANSTypeVertex v) {
		_vertexStack.pop();
		currentNode = _nodeStack.pop();
		_typeNodeMap.put(v, currentNode);
	}

	@Override
	public void inBlockTypeVertex(NSBlockTypeVertex v) {
		processTypeVertex(v);
		updateNode(v, new BlockTypeNodeAdapter(this));
	}

	@Override
	public void outBlockTypeVertex(NSBlockTypeVertex v) {
		popTypeNode(v);
	}

	@Override
	public void inConstantVertex(NSConstantVertex v) {
		updateVertex(v, new ConstantNodeAdapter());
	}

	@Override
	public void outConstantVertex(NSConstantVertex v) {
		popStacks();
	}

	private void processTypeVertex(ITypeVertex v) {
		_vertexStack.push(v);
	}

	/**
	 * Starts the depth-first walk at source; all callbacks run synchronously inside this call.
	 */
	public void apply(INSVertex source) {
		_walker.apply(source);
	}

	/**
	 * The node gets the current index before the counter is bumped, so the first node is 0 and the
	 * next is 1. It is pushed and listed before the adapter runs, so adapters see it on top of the
	 * stack.
	 */
	private INode updateNode(INSVertex v, INodeAdapter adapter) {
		INode newNode = null;
		try {
			newNode = VisuGraphNodeFactory.init().createNode(v);
			newNode.setNodeIndex(nodeIndex);
			nodeIndex++;
			currentNode = newNode;
			_nodeStack.push(newNode);
			_nodeList.add(newNode);
			adapter.adapt(v, newNode);			
		} catch (JsonIOException e) {
			ExceptionLogger.handledException("Json IO Exception when writing visu fqvn graph", e);
		}
		return newNode;
	}

	/**
	 * Draws an edge from the parent node (stack top) to currentNode. Called after a child's
	 * out-method, it links parent to child by their indices.
	 */
	protected void addEdge(INSVertex v, INSVertex s) {
		try {
			INode targetNode = currentNode;
			long rightId = targetNode.getNodeIndex();
			INode sourceNode = _nodeStack.peek();
			long leftId = sourceNode.getNodeIndex();
			writeEdge(v, s, leftId, rightId);
		} catch (IOException e) {
			ExceptionLogger.handledException("IO Exception when writing visu fqvn graph", e);
		}
	}

	/**
	 * Device edges are handed to DeviceNodeAdapter, which receives the same parent and child nodes
	 * as the generic overload.
	 */
	protected void addEdge(NSDeviceVertex v, INSVertex s) {
		INode targetNode = currentNode;
		INode sourceNode = _nodeStack.peek();
		new DeviceNodeAdapter(this).addDeviceTypeNode(v, s,  sourceNode, targetNode);

	}

	/**
	 * Java picks this overload over the INSVertex one whenever the static type of s is ANSVertex.
	 * s must be a type vertex the walker has already left; otherwise the map lookup yields null.
	 */
	public void addEdge(INSVertex v, ANSVertex s) {
		try {
			INode targetNode = _typeNodeMap.get(s);
			long rightId = targetNode.getNodeIndex();
			INode sourceNode = _nodeStack.peek();
			long leftId = sourceNode.getNodeIndex();
			writeEdge(v, s, leftId, rightId);
		} catch (IOException e) {
			ExceptionLogger.handledException("IO Exception when writing visu fqvn graph", e);
		}
	}

	/**
	 * Links two nodes directly by their indices, with no stack involved. v is the source and s is
	 * the target.
	 */
	public void addEdge(INode v, INode s) {
		try {
			INode targetNode = s;
			long rightId = targetNode.getNodeIndex();
			INode sourceNode = v;
			long leftId = sourceNode.getNodeIndex();
			writeEdge(v, s, leftId, rightId);
		} catch (IOException e) {
			ExceptionLogger.handledException("IO Exception when writing visu fqvn graph", e);
		}
	}

	/**
	 * Writes one object such as
	 * {"type":"edge","source":3,"target":7,"delimiter":".","sourceFormatter":...,"targetFormatter":...,"rootNodeFormatter":...}.
	 * The formatter keys depend on the vertex types.
	 */
	private void writeEdge(INSVertex source, INSVertex target, long leftId, long rightId) throws IOException {
		_writer.beginObject().name("type").value(EDGE);
		_writer.name(SOURCE2).value(leftId);
		_writer.name(TARGET2).value(rightId);
		setFormatters(source, target);
		_writer.endObject();
	}

	/**
	 * The node-to-node form writes only the default formatters and has no rootNodeFormatter key.
	 */
	private void writeEdge(INode source, INode target, long leftId, long rightId) throws IOException {
		_writer.beginObject().name("type").value(EDGE);
		_writer.name(SOURCE2).value(leftId);
		_writer.name(TARGET2).value(rightId);
		setDefaultFormatter();
		_writer.endObject();
	}

	/**
	 * Checks the vertex pairs in order and falls back to "<name>" . "<name>" for any other pair.
	 * Every branch adds rootNodeFormatter afterwards, so each vertex edge gets that key.
	 */
	private void setFormatters(INSVertex source, INSVertex target) throws IOException {
		String sourceFormatter = NAME_DEVICE;
		String targetFormatter = NAME_DEVICE;
		String delimiter = DOT_DELIMITER;

		if (source instanceof NSProjectVertex && target instanceof NSDomainVertex) {
			setFormatter((NSProjectVertex) source, (NSDomainVertex) target);

		} else if (source instanceof NSDomainVertex && target instanceof NSDeviceVertex) {
			setFormatter((NSDomainVertex) source, (NSDeviceVertex) target);
		
		} else if (source instanceof NSVariableVertex && target instanceof NSBlockTypeVertex) {

			setFormatter((NSVariableVertex) source, (NSBlockTypeVertex) target);
			
		} else if (source instanceof NSVariableVertex && target instanceof NSArrayTypeVertex) {

			setFormatter((NSVariableVertex) source, (NSArrayTypeVertex) target);
			
		} else {

			_writer.name(DELIMITER).value(delimiter);
			_writer.name(SOURCE_FORMATTER).value(sourceFormatter);
			_writer.name(TARGET_FORMATTER).value(targetFormatter);
		}
		
		// The target is handed to the visitor, which sets the formatter if the target is a device,
		// a NET domain or a project; any other kind keeps "<name>".
		RootNodeFormatterVisitor visitor = new RootNodeFormatterVisitor();
		target.applyIn(visitor);		
		_writer.name(ROOT_NODE_FORMATTER).value(visitor.getRootNodeFormatter());

	}
	
	/**
	 * Only the in-methods matter here; the empty overrides leave the default formatter unchanged.
	 */
	private class RootNodeFormatterVisitor extends NSVertexAdapter {
		
		private String rootNodeFormatter = NAME_DEVICE;

		@Override
		public void inDeviceVertex(NSDeviceVertex v) {
			setRootNodeFormatter(NAME_DEVICE);
		}
		
		@Override
		public void inResourceVertex(NSResourceVertex v) {
		}

		@Override
		public void inDomainVertex(NSDomainVertex v) {
			// Other domains keep the default, so only the NET domain gets the pss4000 prefix.
			if (NSDomain.NET.equals(v.getDomain())) {
				setRootNodeFormatter("pss4000.<name>");
			}
		}

		@Override
		public void inProgramVertex(NSProgramVertex v) {
		}

		@Override
		public void inProjectVertex(NSProjectVertex v) {
			setRootNodeFormatter(PRJ_NAME);			
		}

		@Override
		public void inTaskVertex(NSTaskVertex v) {
		}

		@Override
		public void inVariableVertex(NSVariableVertex v) {
		}

		@Override
		public void inArrayTypeVertex(NSArrayTypeVertex v) {
		}

		@Override
		public void inSimpleTypeVertex(NSSimpleTypeVertex v) {
		}

		@Override
		public void inGlobalRootVertex(NSGlobalRootVertex v) {
		}

		@Override
		public void inStructTypeVertex(NSStructTypeVertex v) {
		}

		@Override
		public void inBlockTypeVertex(NSBlockTypeVertex v) {
		}

		@Override
		public void inConstantVertex(NSConstantVertex v) {
		}		

		public String getRootNodeFormatter() {
			return rootNodeFormatter;
		}

		public void setRootNodeFormatter(String rootNodeFormatter) {
			this.rootNodeFormatter = rootNodeFormatter;
		}
	}

	/**
	 * Names are compared ignoring case. A "net" domain blanks the source formatter and the
	 * delimiter, so only "pss4000.net" remains. "multi" and "iec61131" keep the project prefix
	 * with an application-level target. Any other domain gives "prj::<name>" . "<name>".
	 */
	public void setFormatter(NSProjectVertex source, NSDomainVertex target) throws IOException {
		String sourceFormatter = PRJ_NAME;
		String targetFormatter = NAME_DEVICE;
		String delimiter = DOT_DELIMITER;
		String targetName = target.getName();
		
		if (targetName.equalsIgnoreCase("net")) {

			sourceFormatter = BLANK;
			targetFormatter = PSS4000_NET;
			delimiter = BLANK;

		} else if (targetName.equalsIgnoreCase("multi")) {

			sourceFormatter = PRJ_NAME;
			targetFormatter = USER_PRG_APP;

		} else if (targetName.equalsIgnoreCase("iec61131")) {

			sourceFormatter = PRJ_NAME;
			targetFormatter = USER_PRG_APP_NAME;
		}
		
		_writer.name(DELIMITER).value(delimiter);
		_writer.name(SOURCE_FORMATTER).value(sourceFormatter);
		_writer.name(TARGET_FORMATTER).value(targetFormatter);

	}
	
	/**
	 * Writes the same three pairs as the fallback branch of setFormatters.
	 */
	public void setDefaultFormatter() throws IOException {
		String sourceFormatter = NAME_DEVICE;
		String targetFormatter = NAME_DEVICE;
		String delimiter = DOT_DELIMITER;
		
		_writer.name(DELIMITER).value(delimiter);
		_writer.name(SOURCE_FORMATTER).value(sourceFormatter);
		_writer.name(TARGET_FORMATTER).value(targetFormatter);

	}

	/**
	 * targetFormatter is "<name>" in both cases. The owner domain only decides whether an extra
	 * dynamicFormatter key of "IEC61131.<name>" is written.
	 */
	public void setFormatter(NSVariableVertex source, NSBlockTypeVertex target) throws IOException {
		String sourceFormatter = NAME_DEVICE;
		String targetFormatter = NAME_DEVICE;
		String dynamicFormatter = null;
		String delimiter = DOT_DELIMITER;
		
		NSBlockTypeVertex iTypeNode = target;
		NSDomain domain = iTypeNode.getOwnerDomain();
		// Calling equals on the constant means a null owner domain simply skips this branch.
		if (NSDomain.IEC61131.equals(domain)) {

			dynamicFormatter = IEC61131_NAME;
			targetFormatter = NAME_DEVICE;

		}
		
		_writer.name(DELIMITER).value(delimiter);
		_writer.name(SOURCE_FORMATTER).value(sourceFormatter);
		_writer.name(TARGET_FORMATTER).value(targetFormatter);
		
		if (dynamicFormatter != null) {
			_writer.name(DYNAMIC_FORMATTER).value(dynamicFormatter);
		}
	}
	
	/**
	 * A type with ranges of length 2 yields "<name>.%d.%d", and one with no ranges stays "<name>".
	 */
	public void setFormatter(NSVariableVertex source, NSArrayTypeVertex target) throws IOException {
		String sourceFormatter = NAME_DEVICE;
		String targetFormatter = NAME_DEVICE;
		String delimiter = DOT_DELIMITER;
		
		NSArrayTypeVertex arrayTypeVertex = target;
		IRange[] ranges = arrayTypeVertex.getRanges();		
		targetFormatter = NAME_DEVICE;
		// one index placeholder per array dimension
		for (int k = 0; k < ranges.length; k++) {
			targetFormatter += ARRAY_INDEX_FORMAT_SPECIFIER;
		}		

		
		_writer.name(DELIMITER).value(delimiter);
		_writer.name(SOURCE_FORMATTER).value(sourceFormatter);
		_writer.name(TARGET_FORMATTER).value(targetFormatter);
		
	}

	/**
	 * Only a source domain named "net" (ignoring case) changes the defaults, giving "pss4000.net"
	 * :: "<name>".
	 */
	public void setFormatter(NSDomainVertex source, NSDeviceVertex target) throws IOException {
		String sourceFormatter = NAME_DEVICE;
		String targetFormatter = NAME_DEVICE;
		String delimiter = DOT_DELIMITER;
		String sourceName = source.getName();
		if (sourceName.equalsIgnoreCase("net")) {
			sourceFormatter = PSS4000_NET;
			targetFormatter = NAME_DEVICE;
			delimiter = DOUBLE_COLON_DELIMITER;
		}
		_writer.name(DELIMITER).value(delimiter);
		_writer.name(SOURCE_FORMATTER).value(sourceFormatter);
		_writer.name(TARGET_FORMATTER).value(targetFormatter);

	}

	/**
	 * These accessors expose live internal state for adapters built with this visitor, so changes
	 * made through them affect the walk.
	 */
	public Stack<INode> getNodeStack() {
		return _nodeStack;
	}

	public Stack<INSVertex> getVertexStack() {
		return _vertexStack;
	}

	public List<INode> getNodeList() {
		return _nodeList;
	}

	public long getNodeIndex() {
		return this.nodeIndex;
	}

	/**
	 * Lets adapters redirect which node the next stack-based addEdge targets.
	 */
	public void setCurrentNode(INode createNode) {
		this.currentNode = createNode;
	}

	/**
	 * Overrides the counter, so later nodes continue from newIndex; reusing an old value would
	 * give two nodes the same index.
	 */
	public void setNodeIndex(long newIndex) {
		this.nodeIndex = newIndex;
	}

	public NSDomain getCurrentDomain() {
		return _currentDomain;
	}

}
