/*
 * Builds an LNS node tree from the front end's instance tree and then refines it with a fixed
 * sequence of LNS passes. The nested builder is driven by an InstanceTreeStandardVisitor and
 * creates resource, global variable, task and pseudo POU nodes, filling them from MscDataFE
 * templates through template walkers. The finished root is then walked by seven visitors in turn,
 * using one reused LnsWalker. The builder keeps a stack of current parent nodes, so its pushes and
 * pops must pair up across each begin and end callback.
 */
package com.dravera.ssp.compiler.frontend.generators.lns;

import com.dravera.ssp.compiler.common.LnsInstanceTemplateWalker;
import com.dravera.ssp.compiler.common.algorithms.lns.LnsArrayVisitorDyn;
import com.dravera.ssp.compiler.common.algorithms.lns.LnsDeletionVisitor;
import com.dravera.ssp.compiler.common.algorithms.lns.LnsGlobalTemplatesVisitor;
import com.dravera.ssp.compiler.common.algorithms.lns.LnsIOTemplatesVisitor;
import com.dravera.ssp.compiler.common.algorithms.lns.LnsInstanceIdVisitorDyn;
import com.dravera.ssp.compiler.common.algorithms.lns.LnsMarkPseudoNodesVisitor;
import com.dravera.ssp.compiler.common.algorithms.lns.LnsPropertiesVisitorDyn;
import com.dravera.ssp.compiler.common.algorithms.lns.LnsProtectedBlockDeletionVisitor;
import com.dravera.ssp.compiler.common.algorithms.lns.LnsTypeTemplatesVisitor;
import com.dravera.ssp.compiler.common.algorithms.lns.LnsUtil;
import com.dravera.ssp.compiler.common.algorithms.lns.LnsWalker;
import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.interfaces.ILnsVisitor;
import com.dravera.ssp.compiler.common.interfaces.algorithms.ILnsInstanceTemplateWalker;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.lns.IMscLnsConfigurationResult;
import com.dravera.ssp.compiler.common.model.lns.ALnsNode;
import com.dravera.ssp.compiler.common.model.lns.LnsConfiguration;
import com.dravera.ssp.compiler.common.model.lns.LnsTaskClassNode;
import com.dravera.ssp.compiler.common.model.lns.LnsTree;
import com.dravera.ssp.compiler.common.model.lns.MscLnsConfigurationError;
import com.dravera.ssp.compiler.constants.ESystemInformationVariables;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;
import com.dravera.ssp.compiler.frontend.algorithms.instanceTree.InstanceTreeBaseVisitor;
import com.dravera.ssp.compiler.frontend.algorithms.instanceTree.InstanceTreeStandardVisitor;
import com.dravera.ssp.compiler.frontend.interfaces.instanceTree.IInstanceTree;
import com.dravera.ssp.compiler.frontend.model.derivedData.InstanceTreeNode;
import com.dravera.ssp.compiler.frontend.model.derivedData.PouNode;
import com.dravera.ssp.compiler.frontend.model.derivedData.ResourceNode;
import com.dravera.ssp.compiler.frontend.model.derivedData.TaskNode;
import com.dravera.ssp.compiler.frontend.model.lns.MscDataFE;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * Turns the instance tree of the front end into an LNS configuration: it builds an LNS tree and
 * runs the same passes over it as {@code LnsConfigurationGeneratorFE2} does for the second front
 * end. The first pass that reports errors ends the build with a MscLnsConfigurationError.
 */
public class LnsConfigurationGeneratorFE {

	public IMscLnsConfigurationResult generateLnsConfiguration(IInstanceTree instanceTree, MscDataFE data) {
		LnsTreeBuilder builder = new LnsTreeBuilder(data);
		instanceTree.acceptWalker(new InstanceTreeStandardVisitor(builder));
		// rootNode is set only in actOnResourceNodeBegin, so the instance tree must contain a
		// resource node for the passes below to have a root to walk.
		ALnsNode lnsRootNode = builder.getLnsTree();

		// The order is fixed. The deletion visitor runs twice, once right after the properties
		// pass and again after pseudo nodes are marked, and the protected block deletion runs
		// last.
		ILnsVisitor[] passes = { new LnsPropertiesVisitorDyn(), new LnsDeletionVisitor(), new LnsInstanceIdVisitorDyn(),
				new LnsArrayVisitorDyn(), new LnsMarkPseudoNodesVisitor(), new LnsDeletionVisitor(),
				new LnsProtectedBlockDeletionVisitor() };
		// The walker needs a visitor when it is constructed, and the loop sets each pass again
		// before walking, so the first pass is simply assigned twice.
		LnsWalker walker = new LnsWalker(passes[0]);
		for (ILnsVisitor visitor : passes) {
			walker.setVisitor(visitor);
			lnsRootNode.acceptWalker(walker);
			// A null error list counts as no errors. The first pass with at least one error ends
			// the method, so later passes never run on that tree.
			if (visitor.getErrors() != null && visitor.getErrors().size() > 0) {
				return new MscLnsConfigurationError(visitor.getErrors());
			}
		}

		LnsTree tree = new LnsTree();
		tree.setRootNode(lnsRootNode);
		return new LnsConfiguration(tree);
	}

	/**
	 * Builds resource class, resource (with its global variables), task class, tasks with their
	 * system variables and the pseudo POUs with their variables. Every begin pushes one entry on the
	 * node stack and every end pops it; null entries stand for instance nodes that make no LNS node.
	 */
	private static class LnsTreeBuilder extends InstanceTreeBaseVisitor {

		/**
		 * Stack of current parent nodes, with the top at the head of the LinkedList. The same list
		 * object is handed to every template visitor, so whatever is on top while a visitor is
		 * walked is the context it gets.
		 */
		private final LinkedList<ALnsNode> nodeStack = new LinkedList<ALnsNode>();
		private final MscDataFE mscData;
		private ALnsNode rootNode;
		private String resourceName;
		/**
		 * Both class nodes are created by the first task that has children and are reused by every
		 * later task, so the builder creates at most one of each.
		 */
		private ALnsNode taskProcessingTimeNode;
		private ALnsNode taskStateNode;
		/** Task number handed to the template visitors; the resource uses 65535. */
		private int taskPriority;

		LnsTreeBuilder(MscDataFE mscData) {
			this.mscData = mscData;
		}

		ALnsNode getLnsTree() {
			return rootNode;
		}

		/**
		 * Leaves three entries on the stack: the resource class node, the resource node and the
		 * task class node, in that order. The global variable class node is on the stack only
		 * while the global templates run. actOnResourceNodeEnd pops exactly these three.
		 */
		@Override
		public VisitorStateEnum actOnResourceNodeBegin(ResourceNode n) {
			resourceName = n.getNodeName();
			rootNode = LnsUtil.createResourceClassNode();
			nodeStack.push(rootNode);
			ALnsNode resourceNode = LnsUtil.createResourceNode(resourceName);
			rootNode.addChildNode(resourceNode);
			nodeStack.push(resourceNode);

			ALnsNode globalVariableNode = LnsUtil.createGlobalVariableClassNode();
			nodeStack.push(globalVariableNode);
			// Set before the consumption, production and global templates are walked, so they get
			// the resource value rather than a number left over from an earlier task.
			taskPriority = 65535;
			applyTemplates(mscData.getConsumptions());
			applyTemplates(mscData.getProductions());
			LnsGlobalTemplatesVisitor globals = new LnsGlobalTemplatesVisitor(mscData, nodeStack, resourceName, taskPriority);
			mscData.getGlobalTemplates().acceptWalker((ILnsInstanceTemplateWalker) new LnsInstanceTemplateWalker(globals, mscData.getDefaultTemplates()));
			nodeStack.pop();
			// The global variable class node is attached only after its templates ran, and only if
			// they gave it children. A resource without globals therefore gets no empty class
			// node.
			if (globalVariableNode.getChildNodes().size() > 0) {
				resourceNode.addChildNode(globalVariableNode);
			}

			LnsTaskClassNode taskClassNode = LnsUtil.createTaskClassNode();
			resourceNode.addChildNode(taskClassNode);
			// Stays on top for the whole resource, which is why actOnTaskNodeBegin can reach the
			// task class node with peek.
			nodeStack.push(taskClassNode);
			return VisitorStateEnum.WORKING;
		}

		@Override
		public VisitorStateEnum actOnResourceNodeEnd(ResourceNode n) {
			nodeStack.pop();
			nodeStack.pop();
			nodeStack.pop();
			return VisitorStateEnum.WORKING;
		}

		@Override
		public VisitorStateEnum actOnTaskNodeBegin(TaskNode n) {
			Iterator<InstanceTreeNode> children = n.getChildNodeIterator();
			// A task without children pushes null so that the pop in actOnTaskNodeEnd stays
			// paired. It gets no system variables and leaves taskPriority unchanged.
			if (!children.hasNext()) {
				nodeStack.push(null);
				return VisitorStateEnum.WORKING;
			}
			// The first child must be the task's pseudo POU; its name is the reference name of the
			// task's system variables.
			InstanceTreeNode first = children.next();
			if (!(first instanceof PouNode) || !((PouNode) first).isPseudoPou()) {
				throw new InternalCompilerException("Invalid Instance tree");
			}
			// Only this first child is inspected here; the walker still visits it afterwards
			// through actOnPouNodeBegin.
			String pseudoPouName = first.getNodeName();
			ALnsNode taskClassNode = nodeStack.peek();

			if (taskProcessingTimeNode == null) {
				taskProcessingTimeNode = LnsUtil.createTaskProcessingTimeClassNode();
				taskClassNode.addChildNode(taskProcessingTimeNode);
			}
			// Each task adds one processing-time variable with three children (minimum, maximum
			// and current) and one task state variable, all referencing the pseudo POU name.
			// Example: two tasks give the shared processing-time class two children with three
			// children each, and the task state class two children.
			ALnsNode procTimeNode = LnsUtil.createSystemInformationVariable(n);
			procTimeNode.setReferenceName(pseudoPouName);
			taskProcessingTimeNode.addChildNode(procTimeNode);
			for (ESystemInformationVariables variable : new ESystemInformationVariables[] { ESystemInformationVariables.TASK_PROCESSING_TIME_MINIMUM,
					ESystemInformationVariables.TASK_PROCESSING_TIME_MAXIMUM, ESystemInformationVariables.TASK_PROCESSING_TIME_CURRENT }) {
				ALnsNode timeNode = LnsUtil.createSystemInformationVariable(n, variable);
				timeNode.setReferenceName(pseudoPouName);
				procTimeNode.addChildNode(timeNode);
			}

			if (taskStateNode == null) {
				taskStateNode = LnsUtil.createTaskStateClassNode();
				taskClassNode.addChildNode(taskStateNode);
			}
			ALnsNode taskState = LnsUtil.createSystemInformationVariable(n, ESystemInformationVariables.TASK_STATE);
			taskState.setReferenceName(pseudoPouName);
			taskStateNode.addChildNode(taskState);

			// Set before the task node is pushed, so the templates walked for the pseudo POU under
			// this task use its number.
			taskPriority = n.getTaskNumber();
			ALnsNode taskNode = LnsUtil.createTaskNode(n.getNodeName());
			taskClassNode.addChildNode(taskNode);
			nodeStack.push(taskNode);
			return VisitorStateEnum.WORKING;
		}

		@Override
		public VisitorStateEnum actOnTaskNodeEnd(TaskNode n) {
			nodeStack.pop();
			return VisitorStateEnum.WORKING;
		}

		@Override
		public VisitorStateEnum actOnPouNodeBegin(PouNode n) {
			// Only pseudo POUs become LNS nodes. Any other POU pushes null so that the pop in
			// actOnPouNodeEnd stays paired.
			if (!n.isPseudoPou()) {
				nodeStack.push(null);
				return VisitorStateEnum.WORKING;
			}
			ALnsNode pseudoPou = LnsUtil.createPseudoPouNode(n.getNodeName());
			nodeStack.peek().addChildNode(pseudoPou);
			nodeStack.push(pseudoPou);
			applyTemplates(mscData.getConsumptions());
			applyTemplates(mscData.getProductions());
			// The pseudo POU is already on top when its IO and type templates are walked. The type
			// template is looked up in the default templates by the POU's type name.
			IInstanceTemplate template = mscData.getDefaultTemplates().getInstanceTemplateByName(n.getTypeName());
			LnsTypeTemplatesVisitor types = new LnsTypeTemplatesVisitor(mscData, nodeStack, resourceName, taskPriority);
			template.acceptWalker((ILnsInstanceTemplateWalker) new LnsInstanceTemplateWalker(types, mscData.getDefaultTemplates()));
			return VisitorStateEnum.WORKING;
		}

		@Override
		public VisitorStateEnum actOnPouNodeEnd(PouNode n) {
			nodeStack.pop();
			return VisitorStateEnum.WORKING;
		}

		private void applyTemplates(com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplateList<IInstanceTemplate> templates) {
			// A new IO visitor is created per call with the current resource name and
			// taskPriority. Calls from the resource and from each pseudo POU therefore walk the
			// same lists with different priorities and stack tops.
			LnsIOTemplatesVisitor visitor = new LnsIOTemplatesVisitor(mscData, nodeStack, resourceName, taskPriority);
			templates.acceptWalker((ILnsInstanceTemplateWalker) new LnsInstanceTemplateWalker(visitor, mscData.getDefaultTemplates()));
		}
	}
}
