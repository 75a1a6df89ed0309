/*
 * Builds the task configuration table from a finished instance tree. The walk visits parents
 * before children, creating one TaskConfigData per task node and keeping it as the current task.
 * Program placeholders below a task set its program names. Every node whose type has an instance
 * template links the current task to the production and consumption templates that match that
 * template's elements. The collected list is stored in the table returned by getTaskConfigTable.
 */
package com.dravera.ssp.compiler.frontend2.model.instanceTree.generators;

import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplateList;
import com.dravera.ssp.compiler.common.model.instanceTemplates.TemplateList;
import com.dravera.ssp.compiler.common.model.taskConfiguration.TaskConfigData;
import com.dravera.ssp.compiler.common.model.taskConfiguration.TaskConfigurationTable;
import com.dravera.ssp.compiler.constants.LocationTypeEnum;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.InstanceTreeData;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.InstanceTreeNodeEnum;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.TreeNode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class TaskConfigBuilder 
{
	private final TreeNode<InstanceTreeData> rootNode;
	private final TaskConfigurationTable taskConfigTable;
	private final ArrayList<TaskConfigData> taskConfigs = new ArrayList<TaskConfigData>();
	/**
	 * Every task gets a watchdog counter of 0 and a watchdog time of 100000.
	 */
	private final static int unusedZero = 0;
	private final static long watchDogTime = new Long("100000");
	/**
	 * The task most recently met in the walk; nodes below it add their productions and
	 * consumptions to it.
	 */
	private TaskConfigData currentTask;
	private final IInstanceTemplateList<IInstanceTemplate> productionTemplates;
	private final TemplateList<IInstanceTemplate> consumptionTemplates;
	private final IInstanceTemplateList<IInstanceTemplate> instanceTemplates;
	
	public TaskConfigBuilder(TreeNode<InstanceTreeData> rootNode,
			IInstanceTemplateList<IInstanceTemplate> productionTemplates,
			TemplateList<IInstanceTemplate> consumptionTemplates,
			TemplateList<IInstanceTemplate> instanceTemplates) 
	{
		super();
		this.rootNode = rootNode;
		this.taskConfigTable = new TaskConfigurationTable();
		this.productionTemplates = productionTemplates;
		this.consumptionTemplates = consumptionTemplates;
		this.instanceTemplates = instanceTemplates;
	}

	/**
	 * The list is set on the table only after the full walk.
	 */
	public void generateTaskConfig() 
	{
		this.collectTaskConfig(rootNode);		
		this.taskConfigTable.setTaskConfiguration(taskConfigs);
	}

	private void collectTaskConfig(TreeNode<InstanceTreeData> cfgChild) 
	{
		if(cfgChild.getNodeData().nodeType == InstanceTreeNodeEnum.TASK_NODE)
		{
			TaskConfigData task = new TaskConfigData();
			// The interval is the literal's value as a long; priority and task number come from
			// the node's flags and taskNumber fields.
			task.setIntervalTime(cfgChild.getNodeData().dateTimeValue.getValue().longValue());
			task.setPriority(cfgChild.getNodeData().flags);
			task.setTaskName(cfgChild.getNodeData().typeName);
			task.setTaskNumber(cfgChild.getNodeData().taskNumber);
			task.setWatchdogCounter(unusedZero);
			task.setWatchDogTime(watchDogTime);
			// A template named global_consumption, when present, becomes a consumption of every
			// task.
			IInstanceTemplate root = consumptionTemplates.getInstanceTemplateByName("global_consumption");
			if(root != null)
			{	
				task.addConsumption(root);
			}
			taskConfigs.add(task);
			currentTask = task;
		}
		else if(cfgChild.getNodeData().nodeType == InstanceTreeNodeEnum.PSEUDO_POU)
		{
			// Relies on the placeholder sitting below a task node, which the walk has already made
			// current.
			currentTask.setProgramInstanceName(cfgChild.getNodeData().instanceName);
			currentTask.setProgramPouName(cfgChild.getNodeData().typeName);
			
		}
			
		// Each node's type name selects an instance template; nodes without one add nothing, but
		// their children are still walked.
		IInstanceTemplate template = instanceTemplates.getInstanceTemplateByName(cfgChild.data.getTypeName());		
		// The path loses its exec: and task: markers, so exec:Main.inst becomes Main.inst for
		// comparison with template instance paths.
		String path = stripResourcePrefix(cfgChild.data.initialValue);
		if(template != null)
		{
			List<IInstanceObject> elements = template.getElements();
			for (IInstanceObject element : elements) 
			{
				// An output matches a production template not named global_production that has an
				// element with the same instance path and pure element name, ignoring case.
				if(element.getIOLocationClass() == LocationTypeEnum.OUTPUT_LOCATION)
				{
					// find instance for productions
					Collection<IInstanceTemplate> instances = productionTemplates.getElements();
					for (IInstanceTemplate instance : instances) 
					{
						if(!instance.getName().startsWith("global_production"))
						{	
							List<IInstanceObject> instanceObjects = instance.getElements();
							for (IInstanceObject instanceObject : instanceObjects) 
							{
								if(instanceObject.getInstancePath().equalsIgnoreCase(path))
								{
									if(instanceObject.getPureElementName().equalsIgnoreCase(element.getPureElementName()))
									{
										currentTask.addProduction(instance);
									}
								}
							}
						}
					}
				}
				else if(element.getIOLocationClass() == LocationTypeEnum.INPUT_LOCATION)
				{
					// find instance for consumptions
					Collection<IInstanceTemplate> instances = consumptionTemplates.getElements();
					// Inputs follow the same rule against consumption templates not named
					// global_consumption.
					for (IInstanceTemplate instance : instances) 
					{
						if(!instance.getName().startsWith("global_consumption"))
						{	
							List<IInstanceObject> instanceObjects = instance.getElements();
							for (IInstanceObject instanceObject : instanceObjects) 
							{
								if(instanceObject.getInstancePath().equalsIgnoreCase(path))
								{
									if(instanceObject.getPureElementName().equalsIgnoreCase(element.getPureElementName()))
									{
										currentTask.addConsumption(instance);
									}
								}
							}
						}
					}
				}
				else if(element.getSymbolClass() == SymbolClassEnum.EXTERNAL)
				{
					// find instances for consumption
					Collection<IInstanceTemplate> consumptionTemplate = this.consumptionTemplates.getElements();
					// External elements match global consumption and production templates by pure
					// element name alone, whatever the path.
					for (IInstanceTemplate iInstanceTemplate : consumptionTemplate) 
					{
						if(iInstanceTemplate.getName().startsWith("global_consumption"))
						{
							List<IInstanceObject> objects = iInstanceTemplate.getElements();
							for (IInstanceObject iInstanceObject2 : objects) 
							{
								if(iInstanceObject2.getPureElementName().equalsIgnoreCase(element.getPureElementName()))
								{
									currentTask.addConsumption(iInstanceTemplate);									
								}							
							}
						}
					}
					// find instances for production
					Collection<IInstanceTemplate> productionTemplate = this.productionTemplates.getElements();
					for (IInstanceTemplate iInstanceTemplate : productionTemplate) 
					{
						if(iInstanceTemplate.getName().startsWith("global_production"))
						{
							List<IInstanceObject> objects = iInstanceTemplate.getElements();
							for (IInstanceObject iInstanceObject2 : objects) 
							{
								if(iInstanceObject2.getPureElementName().equalsIgnoreCase(element.getPureElementName()))
								{
									currentTask.addProduction(iInstanceTemplate);									
								}							
							}
						}
					}
				}
			}		
		}
		// Children are visited after the node itself, so a task is current before its placeholders
		// are reached.
		for (TreeNode<InstanceTreeData> treeNode : cfgChild.children) 
		{
			collectTaskConfig(treeNode);
		}	
	}

	/**
	 * Removes every occurrence of each marker, not just a leading one.
	 */
	private String stripResourcePrefix(String str)
	{
		String result = str.replace("exec:", "");
		result = result.replace("task:", "");
		return result;
	}

	public TaskConfigurationTable getTaskConfigTable() {
		return taskConfigTable;
	}

	
}
