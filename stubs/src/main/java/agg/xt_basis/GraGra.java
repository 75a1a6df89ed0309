// Stand-in for agg.xt_basis.GraGra (AGG graph transformation with its ladder extensions, not served on Maven Central).
package agg.xt_basis;

import java.util.HashMap;
import java.util.Map;

/**
 * A graph grammar: the host graph and the rule layers that a transformation applies to it.
 */
public class GraGra {
	private String name;
	private final Graph graph = new Graph();
	private final Map<Integer, Boolean> enabledLayers = new HashMap<Integer, Boolean>();
	private String rulesFile;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Graph getGraph() {
		return graph;
	}

	public void enableRuleLayer(int layer, boolean enable) {
		enabledLayers.put(layer, enable);
	}

	public boolean isRuleLayerEnabled(int layer) {
		return Boolean.TRUE.equals(enabledLayers.get(layer));
	}

	public void setRulesFile(String rulesFile) {
		this.rulesFile = rulesFile;
	}

	public String getRulesFile() {
		return rulesFile;
	}

	/** @return null when the grammar can be applied, else why not */
	public Object isReadyToTransform() {
		return rulesFile == null ? "No rules loaded" : null;
	}
}
