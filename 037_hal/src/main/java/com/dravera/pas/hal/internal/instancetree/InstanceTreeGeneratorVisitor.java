package com.dravera.pas.hal.internal.instancetree;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.PStructElementDeclaration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Walks an AST and records, for each structure type, an instance tree node per member, so that
 * the members of a structured variable are known without building its tree.
 */
public class InstanceTreeGeneratorVisitor extends DepthFirstAdapter {

	private final HashMap<String, List<InstanceTreeNodeInformation>> _mapOfStructChildren =
			new HashMap<String, List<InstanceTreeNodeInformation>>();

	/**
	 * @param astController the controller whose AST the caller applies this visitor to
	 */
	public InstanceTreeGeneratorVisitor(AstController astController) {
	}

	@Override
	public void inAStructureType(AStructureType node) {
		if (node.getName() == null || node.getStructElementDeclaration() == null) {
			return;
		}
		List<InstanceTreeNodeInformation> members = new ArrayList<InstanceTreeNodeInformation>();
		for (PStructElementDeclaration member : node.getStructElementDeclaration()) {
			members.add(new InstanceTreeNodeInformation(member));
		}
		_mapOfStructChildren.put(node.getName().getText().toUpperCase(), members);
	}

	/**
	 * @return the members of each structure type visited, keyed by the type name in upper case
	 */
	public HashMap<String, List<InstanceTreeNodeInformation>> getMapOfStructChildren() {
		return _mapOfStructChildren;
	}
}
