/*
 * Builds and queries a proxy graph that mirrors the ladder model. convertModelToProxy3 first walks
 * the model depth-first and creates one ProxyNode per visited INode. It then links each node's
 * first output socket to the first input socket of every node it feeds, and each first input
 * socket back to its feeding nodes. The remaining helpers walk the proxies or convert between
 * proxy-keyed and model-keyed lists and maps.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.model;

import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.ConfigurationInjection;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.GroundRail;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.InputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.OutputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PLadderObject;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderModelUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProxyModelUtil {

	/**
	 * The filter accepts every node and never stops, so the result is every node the iterator
	 * reaches from firstNode.
	 */
	public static List<ProxyNode> getAllNodesToRight(ProxyNode firstNode) {
		ProxyDepthFirstIterator iter = new ProxyDepthFirstIterator(firstNode);
		List<ProxyNode> withoutSockets = iter.filter(new ProxyDepthFirstIterator.IFilter<ProxyNode>() {

			@Override
			public boolean accept(ProxyNode object) {
				return true;
			}

			@Override
			public boolean stopOnRejected() {
				return false;
			}
		});

		return withoutSockets;
	}

	public static ProxyNode findGroundRailProxyNode(ProxyNode firstNode) {
		ProxyDepthFirstIterator iter = new ProxyDepthFirstIterator(firstNode);
		//we only look for basic connections
		iter.setUseFirstOutputSocketOnly(true);
		iter.filter(new ProxyDepthFirstIterator.IFilter<ProxyNode>() {

			@Override
			public boolean accept(ProxyNode object) {
				// A GroundRail is the one node this filter rejects, and stopOnRejected ends the
				// walk at that point.
				return !(object.getModel() instanceof GroundRail);
			}

			@Override
			public boolean stopOnRejected() {
				return true;
			}
		});

		// The first rejected node is the ground rail that was reached; if the walk ends without
		// meeting one, the result is null.
		return !iter.getRejectedNodes().isEmpty() ? iter.getRejectedNodes().get(0) : null;
	}

	public static ProxyNode convertModelToProxy(INode firstNode) {
		// Builds the whole connected graph but returns only the proxy of the starting node.
		return (ProxyNode) convertModelToProxy3(firstNode).get(firstNode);
	}

	public static Map<INode, ProxyModel> convertModelToProxy3(INode firstNode) {
		Map<INode, ProxyModel> createdPM = createModels(firstNode);
		connectModels(createdPM);
		return createdPM;
	}

	private static Map<INode, ProxyModel> createModels(INode firstNode) {
		final ProxyModelFactory factory = ConfigurationInjection.injectProxyModelFactory();
		final Map<INode, ProxyModel> createdPM = new HashMap<>();
		DepthFirstIterator iter = new DepthFirstIterator(firstNode);
		iter.visitOnce(new DepthFirstIterator.IVistor() {

			@Override
			public void accept(INode node) {
				//create a model node
				ProxyNode pm = factory.create(node);
				// The key is the wrapped model, which is the visited node itself.
				createdPM.put((INode) pm.getModel(), pm);
			}

		});
		return createdPM;
	}

	private static void connectModels(Map<INode, ProxyModel> createdPM) {
		// Needs createModels to have finished, because every neighbour looked up below must
		// already have a proxy in the map.
		for(INode node : createdPM.keySet()) {
			//get model node
			ProxyModel pmNode = createdPM.get(node);
			if(LadderModelUtil.hasOutputSlot(node)) {
				// Each socket records its own side of a link, so a link between A and B is stored
				// once in A's output list by connectSource and once in B's input list by
				// connectTarget.
				connectSource(pmNode, node, createdPM);
			}
			if(LadderModelUtil.hasInputSlot(node)) {
				connectTarget(pmNode, node, createdPM);
			}
		}
	}

	private static void connectTarget(ProxyModel pmNode, INode node, Map<INode, ProxyModel> createdPM) {
		ProxySocket s = getInputSocket(pmNode);
		for(INode target : LadderModelUtil.getInputNodes(node)) {
			ProxyModel targetPM = createdPM.get(target);
			ProxySocket t = getOutputSocket(targetPM);
			s.connect(t);
		}
	}

	private static void connectSource(ProxyModel pmNode, INode node, Map<INode, ProxyModel> createdPM) {
		ProxySocket s = getOutputSocket(pmNode);
		for(INode target : LadderModelUtil.getOutputNodes(node)) {
			ProxyModel targetPM = createdPM.get(target);
			ProxySocket t = getInputSocket(targetPM);
			s.connect(t);
		}
	}

	private static ProxySocket getOutputSocket(ProxyModel pmNode) {
		// Only socket index 0 is used, so a node with several outputs is linked only through its
		// first one; callers check hasOutputSlot or hasInputSlot beforehand.
		return ((ProxyNode) pmNode).getOutputSockets().get(0);
	}

	private static ProxySocket getInputSocket(ProxyModel pmNode) {
		return ((ProxyNode) pmNode).getInputSockets().get(0);
	}

	public static List<INode> transform(List<ProxyNode> proxies) {
		List<INode> nodes = new ArrayList<>(proxies.size());
		for (ProxyNode pm : proxies) {
			nodes.add((INode) pm.getModel());
		}
		return nodes;
	}

	/**
	 * If two proxies wrap the same model, they collapse to one key, and the entry iterated last
	 * wins.
	 */
	public static <T> Map<INode, T> transform(Map<ProxyNode, T> expectedRes) {
		Map<INode, T> map = new HashMap<>();
		for (Map.Entry<ProxyNode, T> set : expectedRes.entrySet()) {
			map.put((INode) set.getKey().getModel(), set.getValue());
		}
		return map;
	}

	public static <T extends ProxyModel> Map<INode, T> map(List<T> models) {
		Map<INode, T> map = new HashMap<>();
		for (T pn : models) {
			// Proxies whose model is not an INode, such as sockets, are skipped.
			if (pn.getModel() instanceof INode)
				map.put((INode) pn.getModel(), pn);
		}
		return map;
	}

	public static <T extends ProxyModel> Map<PLadderObject, T> mapOfSockets(
			List<T> models) {
		Map<PLadderObject, T> map = new HashMap<>();
		for (T pn : models) {
			// Keeps only socket proxies, which is the complement of map for input and output
			// sockets.
			if (pn.getModel() instanceof InputSocket
					|| pn.getModel() instanceof OutputSocket)
				map.put((PLadderObject) pn.getModel(), pn);
		}
		return map;
	}

}
