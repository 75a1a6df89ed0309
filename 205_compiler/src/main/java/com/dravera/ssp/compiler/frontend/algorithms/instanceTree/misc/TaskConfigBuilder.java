/*
 * Walks an instance tree and builds a TaskConfigData for each task, together with the production
 * and consumption instance templates that describe the data a resource's tasks write and read. At
 * each resource node it builds a global consumption template from the inputs of the
 * configuration-variables template, and one global production template per task/variable map. At
 * each task node it records the task's name, number, program instance and parameters, attaches the
 * matching global templates, and opens fresh per-task templates. POU visits fill those templates
 * with output and input objects, and the task end sorts and registers them. The setters must run
 * before the walk, and POU nodes must be visited only between a task's begin and end, because the
 * per-task templates and the path stack are shared state used to qualify every copied object.
 */
package com.dravera.ssp.compiler.frontend.algorithms.instanceTree.misc;

import com.dravera.ssp.compiler.frontend.generators.AlphabeticalSortOrder;
import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplateList;
import com.dravera.ssp.compiler.common.model.instanceTemplates.InstanceObject;
import com.dravera.ssp.compiler.common.model.instanceTemplates.InstanceTemplate;
import com.dravera.ssp.compiler.common.model.instanceTemplates.TemplateList;
import com.dravera.ssp.compiler.common.model.taskConfiguration.TaskConfigData;
import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.ETemplateListType;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.constants.EdgeClassEnum;
import com.dravera.ssp.compiler.constants.LocationTypeEnum;
import com.dravera.ssp.compiler.constants.PredefinedTemplateNames;
import com.dravera.ssp.compiler.constants.StorageClassEnum;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;
import com.dravera.ssp.compiler.frontend.algorithms.instanceTree.InstanceTreeBaseVisitor;
import com.dravera.ssp.compiler.frontend.interfaces.IResourceDeclaration;
import com.dravera.ssp.compiler.frontend.interfaces.ISoftwareConfig;
import com.dravera.ssp.compiler.frontend.interfaces.ITaskConfiguration;
import com.dravera.ssp.compiler.frontend.model.GlobalInstanceTemplate;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.IntegerLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.TimeLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operands.IOperand;
import com.dravera.ssp.compiler.frontend.model.derivedData.ConfigurationNode;
import com.dravera.ssp.compiler.frontend.model.derivedData.PouNode;
import com.dravera.ssp.compiler.frontend.model.derivedData.ResourceNode;
import com.dravera.ssp.compiler.frontend.model.derivedData.TaskNode;
import com.dravera.ssp.compiler.frontend.model.qod.TaskVariableContainer;
import com.dravera.ssp.compiler.frontend.model.qod.TaskVariableMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

/**
 * Implementation of the visitor to create the task configuration data.
 *
 */
public class TaskConfigBuilder extends InstanceTreeBaseVisitor {

	/**
	 * Read only in actOnResourceNodeBegin to look up the resource, so it must be set before the
	 * first resource node is visited.
	 */
	private ISoftwareConfig configData = null;
	/**
	 * Declaration of the resource being visited; it stays null until the first resource node and
	 * is checked by task begin and the POU helpers.
	 */
	private IResourceDeclaration resource = null;
	/**
	 * One entry per task node in visit order, appended even when the task's checks fail;
	 * actOnTaskNodeEnd treats the last entry as the current task.
	 */
	private final ArrayList<TaskConfigData> configurations = new ArrayList<>();
	/**
	 * Suffix of the per-task template names, e.g. "RES1.__productions0"; it advances only when a
	 * task's production template is registered.
	 */
	private int productionCounter = 0;
	private int consumptionCounter = 0;
	/**
	 * Prefix of every full instance path; it stays empty until a resource node is visited.
	 */
	private String resourceName = "";
	/**
	 * Used as a stack: push adds at the front, and descendingIterator walks oldest-first, so
	 * joined paths read from the task name down to the innermost POU instance.
	 */
	private final LinkedList<List<String>> pathStack = new LinkedList<>();
	/**
	 * Registered templates, searched by name when each task is visited.
	 */
	private final ArrayList<InstanceTemplate> productions = new ArrayList<>();
	private final ArrayList<InstanceTemplate> consumptions = new ArrayList<>();
	private IInstanceTemplateList<IInstanceTemplate> templates = null;
	private TaskVariableContainer taskVariableContainer = null;
	/**
	 * A single numbering shared by global and per-task valid bits, so each "__validN" name is
	 * unique within one builder.
	 */
	private int validCounter = 0;
	/**
	 * Per-task production template, replaced at each task begin and filled by addOutputObjects
	 * during the task's POU visits.
	 */
	InstanceTemplate productionTemplate = null;
	/**
	 * Per-task consumption template, replaced at each task begin and filled by addInputObjects.
	 */
	InstanceTemplate consumptionTemplate = null;

	public TaskConfigBuilder() {
		super();
	}

	/**
	 * 
	 * Returns a list of production instance templates.
	 * 
	 * @return A list of production instance templates.
	 */
	public TemplateList<IInstanceTemplate> getProductions() {

		// A new heap list is built on each call, holding the registered templates in registration
		// order.
		TemplateList<IInstanceTemplate> r = new TemplateList<>(ETemplateListType.HEAP_TEMPLATE_LIST);
		r.addAll(productions);

		return r;
	}

	/**
	 * 
	 * Returns a list of consumption instance templates.
	 * 
	 * @return List of consumption instance templates.
	 */
	public TemplateList<IInstanceTemplate> getConsumptions() {

		TemplateList<IInstanceTemplate> r = new TemplateList<>(ETemplateListType.HEAP_TEMPLATE_LIST);
		r.addAll(consumptions);

		return r;
	}

	/**
	 * 
	 * Sets the template list.
	 * 
	 * @param templates    The List of templates to be set.
	 */
	public void setTemplates(IInstanceTemplateList<IInstanceTemplate> templates) {

		// Must be set before the walk: POU templates and the configuration-variables template are
		// looked up here by name.
		this.templates = templates;
	}

	/**
	 * @param taskVariableContainer the taskVariableContainer to set
	 */
	public void setTaskVariableContainer(TaskVariableContainer taskVariableContainer) {

		this.taskVariableContainer = taskVariableContainer;
	}

	public void setConfigData(ISoftwareConfig configData) {

		this.configData = configData;
	}

	// Task configuration

	@Override
	public VisitorStateEnum actOnConfigurationNodeBegin(ConfigurationNode node) {

		List<String> path = new Vector<>();

		path.add(node.getNodeName());

		return VisitorStateEnum.WORKING;
	}

	@Override
	public VisitorStateEnum actOnConfigurationNodeEnd(ConfigurationNode node) {

		return VisitorStateEnum.WORKING;
	}

	// Resource

	@Override
	public VisitorStateEnum actOnResourceNodeBegin(ResourceNode node) {

		List<String> path = new Vector<>();

		path.add(node.getNodeName());

		// The lookup may yield null; that case is reported only when a task under this resource is
		// visited.
		resource = configData.lookupResource(node.getNodeName());
		resourceName = node.getNodeName();

		// Building the consumption template from the configuration variables

		InstanceTemplate consumptionTemplate = this.createConfigurationTemplate();

		// The consumptionTemplate declared just above is a local, separate from the per-task field
		// of the same name; the global template is kept only if it received at least one input.
		if (consumptionTemplate.hasObjects()) {

			consumptionTemplate.sort(new AlphabeticalSortOrder<IInstanceObject>());
			consumptions.add(consumptionTemplate);
		}

		// Building the production templates from the task/var class table.

		List<InstanceTemplate> productionTemplates = this.buildProductionTemplates();

		// buildProductionTemplates can throw InternalCompilerException, which is not caught in
		// this method and leaves it before the return.
		for (InstanceTemplate template : productionTemplates) {

			if (template.hasObjects()) {

				productions.add(template);
			}
		}

		return VisitorStateEnum.WORKING;
	}

	@Override
	public VisitorStateEnum actOnResourceNodeEnd(ResourceNode node) {

		return VisitorStateEnum.WORKING;
	}

	@Override
	public VisitorStateEnum actOnTaskNodeBegin(TaskNode node) {

		TaskConfigData taskConfigData = new TaskConfigData();

		// The entry is appended before any check, so a task that fails still leaves an entry
		// holding whatever was set before the failure.
		configurations.add(taskConfigData);

		List<String> path = new Vector<>();

		path.add(node.getNodeName());

		// Pushed before the try block so that the pop in actOnTaskNodeEnd stays balanced even when
		// a check below throws.
		pathStack.push(path);

		try {

			if (resource == null) {
				throw new InternalCompilerException("Resource data missing");
			}

			ITaskConfiguration taskData = resource.lookupTask(node.getNodeName());

			if (taskData == null) {
				throw new InternalCompilerException("Task data missing");
			}

			if (templates == null) {
				throw new InternalCompilerException("Templates missing");
			}

			taskConfigData.setTaskName(node.getNodeName());
			taskConfigData.setTaskNumber(node.getTaskNumber());

			PouNode pouNode = node.getTaskProgram();
			List<String> instancePath = pouNode.getInstanceName();
			StringBuffer sb = new StringBuffer();

			// Joins the program instance path with dots and keeps the case, e.g. ["Main", "Inst"]
			// gives "Main.Inst"; the trailing dot is removed below.
			for (String s : instancePath) {
				sb.append(s);
				sb.append(".");
			}

			if (sb.length() > 0) {
				sb.deleteCharAt(sb.length() - 1);
			}

			taskConfigData.setProgramInstanceName(sb.toString());
			taskConfigData.setProgramPouName(pouNode.getTypeName());

			// Writes the defaults first and then overrides them from the task's declared
			// parameters.
			applyTaskParameters(taskConfigData, taskData);

			/*
			 * Consumption
			 */

			// Global consumption variables

			InstanceTemplate gct = this.findTemplateByName(consumptions, "global_consumption");

			// The lookup is case-insensitive, and the template exists only if the resource begin
			// kept it.
			if (gct != null) {

				if (gct.hasObjects()) {

					taskConfigData.addConsumption(gct);
				}
			}

			/*
			 * Production
			 */

			List<TaskVariableMap> taskVariableMaps = this.taskVariableContainer.getTaskVariableMapsOfTask(node.getNodeName());

			for (TaskVariableMap taskVariableMap : taskVariableMaps) {

				StringBuffer templateName = new StringBuffer("global_production");
				List<String> tasks = taskVariableMap.getTasks();

				Collections.sort(tasks);

				for (String t : tasks) {

					templateName.append("_");
					templateName.append(t);
				}

				// The lookup name is "global_production" plus the map id, the same rule
				// buildProductionTemplates uses, so map id 3 finds "global_production3".
				String n = "global_production";

				n += taskVariableMap.getId();

				// Global production variables according to the task/var table

				IInstanceTemplate pt = this.findTemplateByName(productions, n);

				if (pt != null) {
					if (pt.hasObjects()) {
						taskConfigData.addProduction(pt);
					}
				}

			}

			/*
			 * Creating the production and consumption templates of the task
			 */

			String templateName = resource.getName() + "." + "__productions" + productionCounter;
			// The names take the resource name and the current counters, e.g. resource RES1 with
			// counter 0 gives "RES1.__productions0"; a name is reused by the next task when this
			// template is not registered.
			productionTemplate = new InstanceTemplate(templateName, ETypeData.UNDEFINED);

			templateName = resource.getName() + "." + "__consumptions" + consumptionCounter;
			consumptionTemplate = new InstanceTemplate(templateName, ETypeData.UNDEFINED);

			return VisitorStateEnum.WORKING;

		}

		catch (InternalCompilerException ex) {

			// The problem is recorded and COMPLETE is returned instead of WORKING; the task's
			// entry remains in configurations.
			this.addProblem(ex);
			return VisitorStateEnum.COMPLETE;
		}

	}

	@Override
	public VisitorStateEnum actOnTaskNodeEnd(TaskNode node) {

		// Pops the task-name path pushed in actOnTaskNodeBegin.
		pathStack.pop();

		TaskConfigData taskConfigData = null;

		if (configurations.size() > 0) {

			// The last entry is this task's, since actOnTaskNodeBegin appends exactly one entry
			// per task.
			taskConfigData = configurations.get(configurations.size() - 1);
		}

		// Do not create an empty template

		if (productionTemplate.getInstanceObjects().size() > 1) {

			// Sorting variables

			productionTemplate.sort(new AlphabeticalSortOrder<IInstanceObject>());

			// Register template

			productions.add(productionTemplate);

			// The size test above needs more than one object because addOutputObjects puts a valid
			// bit into an empty production template first; a template holding only that bit is not
			// registered.
			if (taskConfigData != null) {

				taskConfigData.addProduction(productionTemplate);
			}

			productions.add(productionTemplate);
			// The counter advances only for a registered template, so the next task gets a new
			// name.
			productionCounter++;
		}

		// Consumption templates hold no valid bit, so a single input object is enough to register
		// one.
		if (consumptionTemplate.getInstanceObjects().size() > 0) {

			// Sorting variables

			consumptionTemplate.sort(new AlphabeticalSortOrder<IInstanceObject>());

			// Register template

			consumptions.add(consumptionTemplate);

			if (taskConfigData != null) {

				taskConfigData.addConsumption(consumptionTemplate);
			}

			consumptions.add(consumptionTemplate);
			consumptionCounter++;
		}

		return VisitorStateEnum.WORKING;
	}

	// POUs

	@Override
	public VisitorStateEnum actOnPouNodeBegin(PouNode node) {

		// The instance name is pushed first so that copied objects are qualified with this POU;
		// outputs go first so that the task's valid bit, if added now, takes this POU's path.
		pathStack.push(node.getInstanceName());
		this.addOutputObjects(node.getTypeName());
		this.addInputObjects(node.getTypeName());

		return VisitorStateEnum.WORKING;
	}

	@Override
	public VisitorStateEnum actOnPouNodeEnd(PouNode node) {

		// Pops the instance name pushed in actOnPouNodeBegin, returning the scope to the enclosing
		// level.
		pathStack.pop();

		return VisitorStateEnum.WORKING;
	}

	// Helpers

	/**
	 * 
	 * Adds the input objects to the actual consumption template.
	 * 
	 * @param pouName Name of the POU whose input data will be added.
	 * 
	 */
	private void addInputObjects(String pouName) {

		// Add POU data (input connectors)

		IInstanceTemplate pouTemplate = templates.getInstanceTemplateByName(pouName);

		// An unknown POU type name or a missing resource adds nothing and reports no problem.
		if (pouTemplate != null) {
			if (resource != null) {

				List<IInstanceObject> pouData = pouTemplate.getInstanceObjects();

				if (pouData != null) {

					// Filter input variables and add them to the
					// template.

					for (IInstanceObject pod : pouData) {
						// Only input-location objects are copied; any other location class is
						// skipped.
						if (pod.getIOLocationClass() == LocationTypeEnum.INPUT_LOCATION) {

							InstanceObject tcd = this.copyQualifiedObject(pod);

							String path = this.buildScopePath();
							String n = pod.getElementName();
							String shName = "";

							// Example: scope path "t1.main" and element "x" give short name
							// "t1.main.x"; an empty scope gives just "x".
							if (path != null && !path.isEmpty()) {

								shName = path + "." + n;
							} else {

								shName = n;
							}

							tcd.setShortElementName(shName);

							// Goes into the per-task field created at task begin, not into the
							// global consumption template.
							consumptionTemplate.add(tcd);
						}

					}
				}
			}
		}
	}

	private InstanceObject copyQualifiedObject(IInstanceObject pod) {

		// Example: resource RES1, stack ["T1"] then ["Main"] gives the full path "res1.t1.main".
		String fullPath = this.buildFullPath();
		InstanceObject tcd = new InstanceObject(pod);

		tcd.setElementName(pod.getElementName());
		tcd.setInstancePath(fullPath);

		String extensionOf = tcd.getExtensionOf();

		// A non-empty extensionOf is qualified with the same full path, e.g. "x" becomes
		// "res1.t1.main.x"; null or empty is left unchanged.
		if (extensionOf != null && !extensionOf.isEmpty()) {

			String extOfPath = fullPath + "." + extensionOf;

			tcd.setExtensionOf(extOfPath);
		}
		return tcd;
	}

	/**
	 * 
	 * Adds the output objects to the actual production template.
	 * 
	 * @param pouName Name of the POU whose data will be added
	 * 
	 */
	private void addOutputObjects(String pouName) {

		// Add POU data (output connectors)

		IInstanceTemplate pouTemplate = templates.getInstanceTemplateByName(pouName);

		if (pouTemplate != null) {
			if (resource != null) {

				List<IInstanceObject> pouData = pouTemplate.getInstanceObjects();

				if (pouData != null) {

					// The valid bit is added only while the template is empty, so each per-task
					// template receives at most one, positioned before any outputs.
					if (productionTemplate.getInstanceObjects().size() == 0) {

						this.addValidBitObject(productionTemplate);
					}

					// Filter output variables and add them to the
					// template.

					for (IInstanceObject pod : pouData) {
						// Only output-location objects go into the production template.
						if (pod.getIOLocationClass() == LocationTypeEnum.OUTPUT_LOCATION) {

							IInstanceObject icd = this.copyOutputObject(pod);

							String n = pod.getElementName();
							String path = this.buildScopePath();
							String shortName = "";

							if (path != null && !path.isEmpty()) {

								shortName = path + "." + n;
							} else {

								shortName = n;
							}

							((InstanceObject) icd).setShortElementName(shortName);
							productionTemplate.add(icd);

						}

					}

				}
			}
		}
	}

	/**
	 * 
	 * Applies the parameter of the task data object to the given task
	 * configuration data object.
	 * 
	 * @param configData    The task configuration data to be filled.
	 * @param td            The task data object holding the parameters.
	 * 
	 */
	private void applyTaskParameters(TaskConfigData configData, ITaskConfiguration td) {

		// Default values

		configData.setWatchdogCounter(0);
		// These defaults stay in force for any parameter that is absent or rejected below.
		configData.setWatchDogTime(100000L);
		configData.setIntervalTime(0L);
		configData.setPriority(10);

		// Keys are matched case-insensitively, and keys not named below are ignored.
		TreeMap<String, IOperand> params = td.extractParameters();

		boolean taskTypeSet = false;
		boolean taskPrioritySet = false;

		if (params != null) {

			for (Map.Entry<String, IOperand> entry : params.entrySet()) {

				if (entry.getKey().equalsIgnoreCase("PRIORITY")) {

					if (entry.getValue() instanceof IntegerLiteral ilit) {

						if (((IOperand) ilit).getType().isAnyInt()) {

							int i = (int) ilit.getValue();

							// The accepted range is 1 to 9: PRIORITY 5 is stored, while 0 or 10 is
							// reported and the default stays.
							if (i > 0 && i < 10) {

								configData.setPriority(i);
							} else {

								this.addProblem(EProblemType.ERRONEOUS_PARAMETER_DECLARATION, "Priority of task is out of range.");
							}
						} else {

							this.addProblem(EProblemType.ERRONEOUS_PARAMETER_DECLARATION, "Priority of task is not of type ANY_INT.");
						}
					} else {

						this.addProblem(EProblemType.ERRONEOUS_PARAMETER_DECLARATION, "Priority must be an integer literal value");
					}

					// This is set even when the value was rejected, so the final check tests only
					// that the key is present.
					taskPrioritySet = true;
				} else if (entry.getKey().equalsIgnoreCase("SINGLE")) {

					// SINGLE marks the task type; its value is not read.
					taskTypeSet = true;

				} else if (entry.getKey().equalsIgnoreCase("INTERVAL")) {

					if (entry.getValue() instanceof TimeLiteral tLit) {

						long in = tLit.getValue().longValue();

						// Values below 2000 are reported with the 2 ms message, and the interval
						// stays at 0.
						if (in >= 2000L) {

							configData.setIntervalTime(in);
						} else {

							this.addProblem(EProblemType.INVALID_RANGE, "Interval Time must be at least 2ms");
						}
					} else {

						this.addProblem(EProblemType.ERRONEOUS_PARAMETER_DECLARATION, "Interval Time must be a time literal value");
					}

					// INTERVAL also counts as a task type, whether or not its value was accepted.
					taskTypeSet = true;
				} else if (entry.getKey().equalsIgnoreCase("WD_SENSITIVITY")) {

					// The value is read as an IntegerLiteral and narrowed to int.
					configData.setWatchdogCounter((int) ((IntegerLiteral) entry.getValue()).getValue());
				} else if (entry.getKey().equalsIgnoreCase("WD_TIME")) {

					configData.setWatchDogTime(((TimeLiteral) entry.getValue()).getValue().longValue());
				}

			}
		}

		// Both a task type (SINGLE or INTERVAL) and PRIORITY are required; with only PRIORITY
		// declared, one problem is reported and the defaults remain.
		if (!taskTypeSet || !taskPrioritySet) {

			this.addProblem(EProblemType.ERRONEOUS_PARAMETER_DECLARATION, "Tasktype and Taskpriority must be set in configuration data");
		}

	}

	public final ArrayList<TaskConfigData> getConfigurations() {

		// Returns the internal list itself rather than a copy, so a caller's changes affect this
		// builder.
		return this.configurations;
	}

	/**
	 * 
	 * Creates the 'global_consumption' template from the inputs of the
	 * configuration variables template.
	 * 
	 * @return The created template.
	 */
	private InstanceTemplate createConfigurationTemplate() {

		IInstanceTemplate consumptionTemplate = null;
		// The template is created even when no configuration-variables template exists; in that
		// case it comes back empty and the caller discards it.
		InstanceTemplate template = new InstanceTemplate("global_consumption", ETypeData.UNDEFINED);

		template.setGlobal(true);

		consumptionTemplate = templates.getInstanceTemplateByName(PredefinedTemplateNames.CONFIGURATION_VARIABLES.toString());

		if (consumptionTemplate != null) {

			GlobalInstanceTemplate git = new GlobalInstanceTemplate(consumptionTemplate);
			// Only the inputs listed by GlobalInstanceTemplate are copied.
			List<IInstanceObject> vdata = git.inputList();

			for (IInstanceObject vd : vdata) {

				// Qualified with the current path stack; when the stack is empty, the instance
				// path is just the lower-cased resource name and the short name is the bare
				// element name.
				InstanceObject tcd = this.copyQualifiedObject(vd);

				String path = this.buildScopePath();
				String n = vd.getElementName();
				String shortName = "";

				if (path != null && !path.isEmpty()) {

					shortName = path + "." + n;
				} else {

					shortName = n;
				}

				tcd.setShortElementName(shortName);
				template.add(tcd);

			}
		}

		return template;

	}

	private List<InstanceTemplate> buildProductionTemplates() {

		List<InstanceTemplate> templateList = new ArrayList<>();
		InstanceTemplate template = null;

		// Template of the configuration variables

		IInstanceTemplate productionTemplate = null;

		// The same configuration-variables template supplies the variables that each map refers to
		// by name.
		productionTemplate = templates.getInstanceTemplateByName(PredefinedTemplateNames.CONFIGURATION_VARIABLES.toString());

		// Construction of production templates by evaluating the
		// task/class table.

		for (TaskVariableMap map : this.taskVariableContainer) {

			// A missing configuration-variables template throws only when the container has at
			// least one map; an empty container returns an empty list.
			if (productionTemplate != null) {

				StringBuffer templateName = new StringBuffer("global_production");
				List<String> tasks = map.getTasks();

				Collections.sort(tasks);

				for (String t : tasks) {

					templateName.append("_");
					templateName.append(t);
				}

				String n = "global_production";

				// The name is "global_production" plus the map id, which is what
				// actOnTaskNodeBegin searches for.
				n += map.getId();

				template = new InstanceTemplate(n, ETypeData.UNDEFINED);

				template.setGlobal(true);

				// Adding production valid bit

				InstanceObject tcd = new InstanceObject();
				// The counter is shared with addValidBitObject, so global and per-task valid bits
				// never share a number.
				String newId = "__valid" + validCounter++;
				String schedulerProgName = buildFullPath();

				tcd.setElementName(newId);
				tcd.setInstancePath(schedulerProgName);
				tcd.setEdgeClass(EdgeClassEnum.NONE);
				tcd.setFailsafe(false);
				tcd.setIOLocationClass(LocationTypeEnum.OUTPUT_LOCATION);
				tcd.setLeaf(true);
				tcd.setReferenceName(ETypeData.BOOL.getTypeName().toLowerCase());
				tcd.setStorageClass(StorageClassEnum.RAM);
				// Global bits use GLOBAL_RES, whereas the per-task bits in addValidBitObject use
				// LOCAL.
				tcd.setSymbolClass(SymbolClassEnum.GLOBAL_RES);
				tcd.setTypeEnum(ETypeData.VALID_BIT);

				String n1 = newId;
				String path = this.buildScopePath();
				String shortName = "";

				if (path != null && !path.isEmpty()) {

					shortName = path + "." + n1;
				} else {

					shortName = n1;
				}

				tcd.setShortElementName(shortName);
				template.add(tcd);

				// Adding task/class-table related variables

				List<String> vl = map.getVariables();

				for (String vn : vl) {

					// Each variable named by the map must exist in the configuration-variables
					// template; otherwise the exception stops the whole build for this resource.
					IInstanceObject vd = productionTemplate.getInstanceObjectByName(vn);

					if (vd != null) {

						IInstanceObject icd = this.copyOutputObject(vd);

						n = vd.getElementName();
						path = this.buildScopePath();
						shortName = "";

						if (path != null && !path.isEmpty()) {

							shortName = path + "." + n;
						} else {

							shortName = n;
						}

						((InstanceObject) icd).setShortElementName(shortName);

						template.add(icd);
					} else {

						throw new InternalCompilerException(String.format("No instance object found for '%s'", vn));
					}
				}

				// Sorted alphabetically, in the same order as the other registered templates.
				template.sort(new AlphabeticalSortOrder<IInstanceObject>());

				templateList.add(template);

			} else {

				throw new InternalCompilerException("Template for global variables not found");
			}

		}

		return templateList;
	}

	private IInstanceObject copyOutputObject(IInstanceObject vd) {

		// Unlike copyQualifiedObject, this copy sets the instance path and leaves extensionOf
		// unchanged.
		InstanceObject tcd = new InstanceObject(vd);
		String fullPath = buildFullPath();

		tcd.setElementName(vd.getElementName());
		tcd.setInstancePath(fullPath);

		return tcd;
	}

	private String buildFullPath() {

		StringBuffer sb = new StringBuffer();

		// The resource name comes first, e.g. "RES1." followed by "T1." and "Main.", which after
		// trimming and lower-casing gives "res1.t1.main".
		sb.append(this.resourceName + ".");

		for (Iterator<List<String>> i = pathStack.descendingIterator(); i.hasNext();) {

			List<String> pathData = i.next();

			for (String s : pathData) {
				sb.append(s);
				sb.append(".");
			}

		}

		// Removes the trailing dot; with an empty stack, only the resource name remains.
		if (sb.length() > 0) {
			sb.deleteCharAt(sb.length() - 1);
		}

		return sb.toString().toLowerCase();
	}

	private String buildScopePath() {

		StringBuffer sb = new StringBuffer();

		// Walks the stack in the same order as buildFullPath but without the resource prefix; an
		// empty stack yields "".
		for (Iterator<List<String>> i = pathStack.descendingIterator(); i.hasNext();) {

			List<String> pathData = i.next();

			for (String s : pathData) {

				sb.append(s);
				sb.append(".");
			}

		}

		if (sb.length() > 0) {

			sb.deleteCharAt(sb.length() - 1);
		}

		return sb.toString().toLowerCase();
	}

	private InstanceTemplate findTemplateByName(ArrayList<InstanceTemplate> templates, String name) {

		InstanceTemplate r = null;

		if (templates != null) {

			for (InstanceTemplate t : templates) {

				// Returns the first case-insensitive match, or null when nothing matches or the
				// list is null.
				if (t.getName().equalsIgnoreCase(name)) {

					r = t;
					break;
				}
			}
		}

		return r;
	}

	private void addValidBitObject(InstanceTemplate pt) {

		InstanceObject tcd = new InstanceObject();
		// Numbering continues from any global valid bits, e.g. after two maps the first task's bit
		// is "__valid2".
		String newId = "__valid" + validCounter++;
		String schedulerProgName = buildFullPath();

		tcd.setElementName(newId);
		tcd.setInstancePath(schedulerProgName);
		tcd.setEdgeClass(EdgeClassEnum.NONE);
		tcd.setFailsafe(false);
		tcd.setIOLocationClass(LocationTypeEnum.OUTPUT_LOCATION);
		tcd.setLeaf(true);
		tcd.setReferenceName(ETypeData.BOOL.getTypeName().toLowerCase());
		tcd.setStorageClass(StorageClassEnum.RAM);
		// Marked LOCAL, unlike the GLOBAL_RES bits of the global production templates.
		tcd.setSymbolClass(SymbolClassEnum.LOCAL);
		tcd.setTypeEnum(ETypeData.VALID_BIT);

		String n = newId;
		String path = this.buildScopePath();
		String shortName = "";

		if (path != null && !path.isEmpty()) {

			shortName = path + "." + n;
		} else {

			shortName = n;
		}

		tcd.setShortElementName(shortName);
		pt.add(tcd);

	}
}
