// Stand-in for agg.extensions.AggGraGraInstanceHolder (AGG graph transformation with its ladder extensions, not served on Maven Central).
package agg.extensions;

import java.io.File;
import java.util.EnumMap;
import java.util.Map;

import agg.xt_basis.ArcTypeImpl;
import agg.xt_basis.GraGra;
import agg.xt_basis.Type;

/**
 * Holds the one graph grammar of the ladder translation, with the node and arc types it uses.
 */
public class AggGraGraInstanceHolder {

	public static final AggGraGraInstanceHolder INSTANCE = new AggGraGraInstanceHolder();

	/** Node types of the ladder grammar. */
	public enum AggNodeTypes {
		LDNode, VCoil, VContact, AND, OR
	}

	/** Arc types of the ladder grammar: plain wiring, and the left and right child of a branch. */
	public enum AggArcTypes {
		Normal, lc, rc
	}

	private GraGra graGra = new GraGra();
	private final Map<AggNodeTypes, Type> nodeTypes = new EnumMap<AggNodeTypes, Type>(AggNodeTypes.class);
	private final Map<AggArcTypes, ArcTypeImpl> arcTypes = new EnumMap<AggArcTypes, ArcTypeImpl>(AggArcTypes.class);

	private AggGraGraInstanceHolder() {
		for (AggNodeTypes t : AggNodeTypes.values()) {
			nodeTypes.put(t, new Type(t.name()));
		}
		for (AggArcTypes t : AggArcTypes.values()) {
			arcTypes.put(t, new ArcTypeImpl(t.name()));
		}
	}

	/** Takes the grammar's rules from the file. */
	public void loadGgx(String path) {
		if (path == null || !new File(path).isFile()) {
			throw new IllegalArgumentException("Grammar file not found: " + path);
		}
		graGra.setRulesFile(path);
	}

	public GraGra getGraGra() {
		return graGra;
	}

	public Type getNodeofType(AggNodeTypes type) {
		return nodeTypes.get(type);
	}

	public ArcTypeImpl getArcofType(AggArcTypes type) {
		return arcTypes.get(type);
	}

	/** Empties the graph; the loaded rules stay. */
	public void dispose() {
		graGra.getGraph().clear();
	}
}
