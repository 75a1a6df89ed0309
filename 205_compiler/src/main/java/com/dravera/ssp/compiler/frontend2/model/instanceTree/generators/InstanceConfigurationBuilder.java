package com.dravera.ssp.compiler.frontend2.model.instanceTree.generators;

import com.dravera.ssp.compiler.common.interfaces.model.instanceConfiguration.IExternalReference;
import com.dravera.ssp.compiler.common.interfaces.model.instanceConfiguration.IFunctionReference;
import com.dravera.ssp.compiler.common.interfaces.model.instanceConfiguration.IVariableInitializer;
import com.dravera.ssp.compiler.common.model.instanceConfiguration.ExternalReference;
import com.dravera.ssp.compiler.common.model.instanceConfiguration.FunctionReference;
import com.dravera.ssp.compiler.common.model.instanceConfiguration.Initializer;
import com.dravera.ssp.compiler.common.model.instanceConfiguration.InstanceConfigurationList;
import com.dravera.ssp.compiler.common.model.instanceConfiguration.VariableInitializer;
import com.dravera.ssp.compiler.constants.LocationTypeEnum;
import com.dravera.ssp.compiler.frontend2.ast.Symbol;
import com.dravera.ssp.compiler.frontend2.model.ast.symbols.ExternalSymbol;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.InstanceTreeData;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.InstanceTreeNodeEnum;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.TreeNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.regex.Pattern;

/**
 * Turns the instance tree into an instance configuration holding external references, function
 * references sorted by referenced instance name, and variable initializers.
 */
public class InstanceConfigurationBuilder {

	private final InstanceConfigurationList configList;

	/*
	 * Instance tree root node
	 */
	private final TreeNode<InstanceTreeData> rootNode;

	private ArrayList<IFunctionReference> functionReferences = null;
	private ArrayList<IExternalReference> externalReferences = null;
	private ArrayList<IVariableInitializer> variableInitializers = null;
	private final LinkedHashMap<ArrayList<String>, Number> initializerValues;

	private final LinkedHashMap<String, String> taskNameByInstance = new LinkedHashMap<>();

	private String currentTaskName = null;


	public InstanceConfigurationBuilder(final TreeNode<InstanceTreeData> rootNode, final LinkedHashMap<ArrayList<String>, Number> initializerValues) {
		this.rootNode = rootNode;
		this.configList = new InstanceConfigurationList();
		this.functionReferences = new ArrayList<>();
		this.externalReferences = new ArrayList<>();
		this.variableInitializers = new ArrayList<>();
		// These lists are handed to configList while still empty, and collectReferences and
		// buildVariableInitializers fill them afterwards.
		this.configList.setPointerOffsets(this.externalReferences);
		this.configList.setVarInitializers(this.variableInitializers);
		this.initializerValues = initializerValues;
	}


	/**
	 * Generates the contents of the instance configuration on the base
	 * of the instance tree.
	 */
	public void generateInstanceConfiuration() {
		// This must run before buildVariableInitializers, because it fills taskNameByInstance,
		// which resolveInstancePath reads.
		this.collectReferences(this.rootNode);
		// The sort ignores case, so names differing only in case compare equal and keep their
		// collection order, because Collections.sort is stable.
		Collections.sort(this.functionReferences, new RefInstanceNameComparator());
		this.configList.setFunctionReferences(this.functionReferences);
		this.buildVariableInitializers();
	}


	/**
	 * Collects the references to functions and external symbols.
	 * @param node instance tree node
	 */
	private void collectReferences(final TreeNode<InstanceTreeData> node) {

		if (!node.getNodeData().symbols.isEmpty()) {
			for (final Symbol sym : node.getNodeData().symbols) {

				final ExternalReference res = new ExternalReference();

				res.setInstancePath(this.stripTaskPrefixes(node.getNodeData().initialValue));

				res.setLocalName(sym.getName());
				res.setMemoryLocation(this.toLocationType(sym.getLocation()));

				if (sym instanceof ExternalSymbol) {

					// An ExternalSymbol refers to its bare name. Any other symbol is qualified
					// with this node's path, so path "P.i" and name "x" give "P.i.x".
					res.setReferencedInstance(sym.getName());
				}
				else {
					res.setReferencedInstance(res.getInstancePath() + "." + sym.getName());
				}

				this.externalReferences.add(res);
			}
		}

		/*
		 * Check whether the current node is related to a task or a normal POU
		 */
		if (node.getNodeData().nodeType == InstanceTreeNodeEnum.TASK_NODE) {
			// The traversal is depth-first pre-order, so a program or diagnostic POU is mapped to
			// the most recently visited task. One seen before any task is mapped to null.
			this.currentTaskName = node.getNodeData().typeName;
		}
		else if (node.getNodeData().nodeType == InstanceTreeNodeEnum.PROGRAM || node.getNodeData().nodeType == InstanceTreeNodeEnum.DIAGNOSTIC_POU) {
			this.taskNameByInstance.put(node.getNodeData().instanceName, this.currentTaskName);
		}
		else if (node.getNodeData().nodeType == InstanceTreeNodeEnum.FUNCTION) {

			final FunctionReference ref = new FunctionReference();

			ref.setTaskNumber(node.getNodeData().taskNumber);
			ref.setFunctionRefName(node.getNodeData().typeName);
			ref.setLocalName(node.getNodeData().instanceName);
			ref.setReferencedInstance(this.stripTaskPrefixes(node.getNodeData().initialValue));
			ref.setInstanceName(this.stripInstancePath(node.getNodeData().initialValue, node.getNodeData().instanceName));

			this.functionReferences.add(ref);
		}


		// Children are visited after their node, so a task sets currentTaskName before its
		// programs are recorded.
		for (final TreeNode<InstanceTreeData> child : node.children) {
			this.collectReferences(child);
		}
	}

	/**
	 * Builds the variable initializer data structure
	 */
	private void buildVariableInitializers() {

		if (this.initializerValues != null) {

			// Each key needs at least two elements, since resolveInstancePath reads index 1, and
			// its last element becomes the local name. For key [A, B, v] with B mapped to task T,
			// the path is "A." + "AT" + ".B".
			for (final ArrayList<String> key : this.initializerValues.keySet()) {

				final StringBuilder instancePath = new StringBuilder();

				instancePath.append(key.get(0));
				instancePath.append(".");
				instancePath.append(this.resolveInstancePath(key)); //instance (resolved with task name)

				for (int index = 1; index < key.size() - 1; index++) {
					instancePath.append(".");
					instancePath.append(key.get(index));
				}

				final VariableInitializer varInit = new VariableInitializer();

				// A key mapped to a null value throws NullPointerException here.
				varInit.setInitializer(new Initializer(this.initializerValues.get(key).toString()));
				varInit.setInstancePath(instancePath.toString());
				varInit.setLocalName(key.get(key.size() - 1));

				this.variableInitializers.add(varInit);
			}
		}
	}


	/**
	 * Resolves the instance path for a given structured name.
	 * @param instancePath input instance path
	 * @return resolved instance path (task postfix)
	 */
	private String resolveInstancePath(final ArrayList<String> instancePath) {

		if (this.taskNameByInstance.containsKey(instancePath.get(1))) {
			return instancePath.get(0) + this.taskNameByInstance.get(instancePath.get(1));
		}

		return null;
	}


	/**
	 * Transforms the symbol location into a location type.
	 * @param loc symbol location
	 * @return location type, or null if unknown
	 */
	private LocationTypeEnum toLocationType(final Symbol.Location loc) {

		// A null location throws NullPointerException, and any constant not listed returns null.
		switch (loc) {
		case MEMORY:
			return LocationTypeEnum.MEMORY_LOCATION;
		case INPUT:
			return LocationTypeEnum.INPUT_LOCATION;
		case OUTPUT:
			return LocationTypeEnum.OUTPUT_LOCATION;
		case UNSPECIFIED:
			return LocationTypeEnum.UNSPECIFIED_LOCATION;
		}
		return null;
	}


	/**
	 * Strips the instance path of task prefixes and the instance name
	 * @param path instance path including task prefixes
	 * @param instanceName name of the instance
	 * @return stripped instance path
	 */
	private String stripInstancePath(final String path,final String instanceName) {
		// Every whole-segment occurrence of the instance name is removed. For example, "task:T.exec:P.f" with instance
		// name "f" gives "T.P".
		return path.replace("exec:", "")
				.replace("task:", "")
				.replaceAll(Pattern.quote("." + instanceName) + "(?=\\.|$)", "");
	}


	/**
	 * Strips the SSP path of any execution dependency references
	 * @param path semantic path
	 * @return stripped path
	 */
	private String stripTaskPrefixes(final String path) {
		return path.replace("exec:", "")
				.replace("task:", "");
	}


	public InstanceConfigurationList getInstanceConfigList() {
		return this.configList;
	}


	private class RefInstanceNameComparator implements Comparator<IFunctionReference> {
		@Override
		public int compare(final IFunctionReference s1, final IFunctionReference s2) {
			return s1.getReferencedInstanceName().compareToIgnoreCase(s2.getReferencedInstanceName());
		}
	}
}
