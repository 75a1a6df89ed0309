/*
 * Gathers the products of a compilation run in one object: the instance configuration list,
 * instance table, task configuration table, POU instance name table and several instance template
 * lists (global data, production, consumption and their flat forms), together with a list of
 * problems found while filling them. Producers set each part through its setter; consumers read
 * the parts back and use isOk or getErrors to decide whether the result can be used. Every part
 * starts as null, so a getter returns null for any part that has not been set.
 */
package com.dravera.ssp.compiler.common.model.runtimeConfiguration;

import com.dravera.ssp.compiler.common.interfaces.model.instanceConfiguration.IInstanceConfigurationList;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplateList;
import com.dravera.ssp.compiler.common.interfaces.model.runtimeConfiguration.IInstanceTable;
import com.dravera.ssp.compiler.common.interfaces.model.runtimeConfiguration.IPouInstanceNameTable;
import com.dravera.ssp.compiler.common.interfaces.model.taskConfiguration.ITaskConfigurationTable;
import com.dravera.ssp.compiler.common.model.instanceTemplates.TemplateList;
import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.ETemplateListType;
import com.dravera.ssp.compiler.frontend.interfaces.IProblem;
import com.dravera.ssp.compiler.frontend.interfaces.IRuntimeConfiguration;
import com.dravera.ssp.compiler.frontend.model.ast.Problem;

import java.util.ArrayList;
import java.util.Collection;

public class RuntimeConfiguration implements IRuntimeConfiguration {

	private static final long serialVersionUID = -3099026821210839539L;
	/**
	 * property for an InstanceConfigurationTable element
	 */
	IInstanceConfigurationList instanceConfigurationList;
	/**
	 * property for an InstanceTable element
	 */
	IInstanceTable instanceTable;
	/**
	 * property for a TaskConfiguration element
	 */
	ITaskConfigurationTable taskConfigurationTable;
	/**
	 * property for a global data InstanceTemplateList
	 */
	IInstanceTemplateList<IInstanceTemplate> globalDataList;
	/**
	 * property for a production InstanceTemplateList
	 */
	TemplateList<IInstanceTemplate> productionList;
	/**
	 * property for a consumption InstanceTemplateList
	 */
	TemplateList<IInstanceTemplate> consumptionList;
	/**
	 * property for a flat consumption InstanceTemplateList
	 */
	TemplateList<? extends IInstanceTemplate> flatConsumptionList;
	/**
	 * property for a flat production InstanceTemplateList
	 */
	TemplateList<? extends IInstanceTemplate> flatProductionList;
	/**
	 * property for a PouInstanceNameTable element
	 */
	IPouInstanceNameTable pouInstanceNameTable;

	/**
	 * Created lazily when the first problem is added; a null list and an empty list both mean that
	 * no problem was recorded.
	 */
	private ArrayList<IProblem> problems;

    public RuntimeConfiguration() {

		this.instanceConfigurationList = null;
		this.instanceTable = null;
		this.taskConfigurationTable = null;
		this.globalDataList = null;
		this.productionList = null;
		this.consumptionList = null;
		this.flatConsumptionList = null;
		this.flatProductionList = null;
		this.pouInstanceNameTable = null;
	}

	/**
	 * Wraps an error text in a Problem of the given type and appends it; setGlobalInstance uses
	 * this to report a missing argument.
	 */
	private void addProblem(EProblemType problemType, String errorText) {
		Problem problem;

		problem = new Problem();
		problem.setProblemType(problemType);
		problem.setErrorText(errorText);
		problem.addTraceLog(1);
		if (this.problems == null) {
			this.problems = new ArrayList<IProblem>(1);
		}
		this.problems.add(problem);
	}

	/**
	 * Appends every problem from the collection in its iteration order, without dropping
	 * duplicates; the list is created first if no problem has been recorded yet.
	 */
	public void addErrors(Collection<IProblem> problemList) {
		if (this.problems == null) {
			this.problems = new ArrayList<IProblem>(1);
		}
		this.problems.addAll(problemList);
	}

	public void addError(IProblem problem) {
		if (this.problems == null) {
			this.problems = new ArrayList<IProblem>(1);
		}
		this.problems.add(problem);
	}

	@SuppressWarnings("unchecked")
	public TemplateList<IInstanceTemplate> getConsumptionList() {
		return this.consumptionList;
	}

	public void setConsumptionList(TemplateList<IInstanceTemplate> consumptionList) {
		this.consumptionList = consumptionList;
	}

	public IInstanceTemplateList<IInstanceTemplate> getGlobalDataList() {
		return this.globalDataList;
	}

	public IInstanceConfigurationList getInstanceConfigurationList() {
		return this.instanceConfigurationList;
	}

	public void setInstanceConfigurationList(IInstanceConfigurationList instanceConfigurationTable) {
		this.instanceConfigurationList = instanceConfigurationTable;
	}

	public IInstanceTable getInstanceTable() {
		return this.instanceTable;
	}

	@SuppressWarnings("unchecked")
	public IInstanceTemplateList<IInstanceTemplate> getProductionList() {
		return this.productionList;
	}

	/**
	 * Stores the given list itself, not a copy; an argument whose static type is TemplateList
	 * selects this overload rather than the copying overload below.
	 */
	public void setProductionList(TemplateList<IInstanceTemplate> productionList) {
		this.productionList = productionList;
	}

	public ITaskConfigurationTable getTaskConfigurationTable() {
		return this.taskConfigurationTable;
	}

	public IPouInstanceNameTable getPouInstanceNameTable() {
		return this.pouInstanceNameTable;
	}

	/**
	 * When nothing was recorded, returns a fresh empty list that is not stored, so adding to that
	 * result does not register a problem; otherwise returns the live internal list.
	 */
	public ArrayList<IProblem> getErrors() {
		if (this.problems == null) {
			return new ArrayList<IProblem>(0);
		}
		return this.problems;
	}

	/**
	 * True when no problem was ever added. For example, after setGlobalInstance(null) the list
	 * holds one INTERNAL_ERROR and this returns false.
	 */
	public boolean isOk() {
		if (this.problems == null) {
			return true;
		}
		return this.problems.isEmpty();
	}

	/**
	 * A null argument leaves the previous global data list in place and records an internal error
	 * instead of storing null.
	 */
	public void setGlobalInstance(IInstanceTemplateList<IInstanceTemplate> instanceTemplate) {
		if (instanceTemplate == null) {
			this.addProblem(EProblemType.INTERNAL_ERROR, "Parameter instanceTemplate not existing");
		} else {
			this.globalDataList = instanceTemplate;
		}
	}

	public void setInstanceTable(IInstanceTable instanceTable) {
		this.instanceTable = instanceTable;
	}

	public void setTaskConfiguration(ITaskConfigurationTable taskConfigurationTable) {
		this.taskConfigurationTable = taskConfigurationTable;
	}

	public void setPouInstanceNameTable(IPouInstanceNameTable pouInstanceNameTable) {
		this.pouInstanceNameTable = pouInstanceNameTable;
	}

	/**
	 * The flat lists accept a TemplateList of any IInstanceTemplate subtype, unlike productionList
	 * and consumptionList, which require IInstanceTemplate exactly.
	 */
	public void setFlatConsumptionList(
			TemplateList<? extends IInstanceTemplate> flatConsumptionList) {
		this.flatConsumptionList = flatConsumptionList;
	}

	public TemplateList<? extends IInstanceTemplate> getFlatConsumptionList() {
		return flatConsumptionList;
	}

	public void setFlatProductionList(
			TemplateList<? extends IInstanceTemplate> flatProductionList) {
		this.flatProductionList = flatProductionList;
	}

	public TemplateList<? extends IInstanceTemplate> getFlatProductionList() {
		return flatProductionList;
	}

	/**
	 * Copies elements instead of keeping the argument. On the first call it creates a
	 * HEAP_TEMPLATE_LIST; on later calls it clears the existing list and then adds each element of
	 * the argument in order. If the stored list came from the other overload, clear empties that
	 * caller-supplied object as well. The argument must not be null, because its elements are
	 * read.
	 */
	public void setProductionList(IInstanceTemplateList<IInstanceTemplate> productionListParam) {
		if (this.productionList == null) {
			this.productionList = new TemplateList<IInstanceTemplate>(ETemplateListType.HEAP_TEMPLATE_LIST);
			} else {
				this.productionList.clear();
			}
			for (IInstanceTemplate element : productionListParam.getElements()) {
				this.productionList.add(element);
			}
	}

}
