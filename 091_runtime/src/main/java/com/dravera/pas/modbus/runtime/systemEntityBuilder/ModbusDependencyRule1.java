package com.dravera.pas.modbus.runtime.systemEntityBuilder;

import com.dravera.pas.modbus.runtime.model.ModbusServerConsumption;
import com.dravera.pas.modbus.runtime.model.ModbusTCPSystemEntity;
import com.dravera.pas.sspbuildsystem.model.Consumption;
import com.dravera.pas.sspbuildsystem.model.DataFlowNode;
import com.dravera.pas.sspbuildsystem.model.Production;
import com.dravera.pas.sspbuildsystem.model.Task;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.Assert;

/**
 * Builds the dependencies among the data flow nodes of one system entity's task. The lists are
 * never cleared, so a second establishDependencies call on the same instance adds earlier nodes
 * again.
 */
public class ModbusDependencyRule1 {

    /**
     * List of all plain Consumptions
     */
    private List<Consumption> plainConsumptions = new ArrayList<Consumption>();

    /**
     * List of all Productions
     */
    private List<Production> productions = new ArrayList<Production>();

    /**
     * List of all Server Consumptions
     */
    private List<Consumption> serverConsumptions = new ArrayList<Consumption>();

    public ModbusDependencyRule1() {
    }

    /**
     * Establishes the dependencies between the data flow nodes of the system entity's single task
     * 
     * @param systemEntity
     */
    public void establishDependencies(ModbusTCPSystemEntity systemEntity) {
        // Must run first, because the three linking steps only read the lists filled here.
        collectFlowNodes(systemEntity);
        // server consumptions and productions depend on each other
        linkServerConsumptionsToProductions();

        // plain consumptions have to be dependent on each other
        linkPlainConsumptions();

        // plain consumptions have to be dependent on Server Requests and Productions
        linkPlainConsumptionsToServerNodes();

    }

    private void collectFlowNodes(ModbusTCPSystemEntity modbusTCPSystemEntity) {
        // Exactly one task is required; otherwise the Assert throws.
        Assert.isTrue(modbusTCPSystemEntity.getTasks().size() == 1);
        Task task = modbusTCPSystemEntity.getTasks().get(0);
        for (Iterator iterator = task.getProductions().iterator(); iterator.hasNext();) {
            Production production = (Production) iterator.next();
            productions.add(production);
        }
        for (Iterator iterator = task.getConsumptions().iterator(); iterator.hasNext();) {
            Consumption consumption = (Consumption) iterator.next();
            // Only ModbusServerConsumption instances count as server consumptions; every other
            // consumption is plain.
            if (consumption instanceof ModbusServerConsumption) {
                serverConsumptions.add(consumption);
            } else {
                plainConsumptions.add(consumption);
            }

        }
    }

    /**
     * Links the server consumptions to productions
     */
    private void linkServerConsumptionsToProductions() {
        // for every server consumption
        for (int i = 0; i < serverConsumptions.size(); i++) {
            Consumption consumption = serverConsumptions.get(i);
            // add dependency to all productions
            for (int j = 0; j < productions.size(); j++) {
                Production production = productions.get(j);
                // Both directions are added, so each server consumption and each production depend
                // on each other.
                addDependency(production, consumption);
                addDependency(consumption, production);
            }
        }
    }

    /**
     * Adds dependencies for the plain consumptions to each other
     */
    private void linkPlainConsumptions() {
        // for every consumption
        for (int i = 0; i < plainConsumptions.size(); i++) {
            Consumption consumption1 = plainConsumptions.get(i);
            // add a dependency to all consecutive consumptions
            for (int j = i + 1; j < plainConsumptions.size(); j++) {
                Consumption consumption2 = plainConsumptions.get(j);
                addDependency(consumption1, consumption2);
                addDependency(consumption2, consumption1);
            }
        }
    }

    /**
     * Links the plain consumptions to server consumptions and productions
     */
    private void linkPlainConsumptionsToServerNodes() {
        // for every plain consumption
        for (int i = 0; i < plainConsumptions.size(); i++) {
            Consumption consumption = plainConsumptions.get(i);
            // One direction only: the plain consumption depends on server nodes, never the
            // reverse.
            if (serverConsumptions.size() > 0) {
                for (int j = 0; j < serverConsumptions.size(); j++) {
                    Consumption consumption2 = serverConsumptions.get(j);
                    // make the plain consumption depend on every server consumption
                    addDependency(consumption2, consumption);
                }
            }
            if (productions.size() > 0) {
                for (int j = 0; j < productions.size(); j++) {
                    Production production = productions.get(j);
                    // make the plain consumption depend on every production
                    addDependency(production, consumption);
                }
            }
        }
    }

    /**
     * Adds the dependencyNode to dataFlowNode as a dependent/dependee
     * 
     * @param dataFlowNode
     * @param dependencyNode
     */
    private void addDependency(DataFlowNode dependencyNode, DataFlowNode dataFlowNode) {
        dataFlowNode.getDependees().add(dependencyNode);
        dependencyNode.getDependents().add(dataFlowNode);
    }

}
