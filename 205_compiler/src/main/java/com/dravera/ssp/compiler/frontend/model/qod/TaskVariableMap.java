/*
 * Pairs a list of task names with a list of variable names under an id. Names are lower-cased when
 * added and when looked up, so containsTask and containsVariable ignore case.
 */
package com.dravera.ssp.compiler.frontend.model.qod;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class TaskVariableMap {

    private final List<String> tasks = new ArrayList<>();
    private final List<String> variables = new ArrayList<>();
    private int id;

    /**
     * Returns the live list, so entries added through it skip lower-casing and may then miss in
     * containsTask.
     */
    public List<String> getTasks() {
        return tasks;
    }

    public List<String> getVariables() {
        return variables;
    }

    /**
     * Duplicates are kept; a null name throws NullPointerException from toLowerCase.
     */
    public void addTask(String task) {
        tasks.add(task.toLowerCase());
    }

    public void addVariable(String variable) {
        variables.add(variable.toLowerCase());
    }

    public void addTaskList(Collection<String> tasks) {
        for (String task : tasks) {
            this.tasks.add(task.toLowerCase());
        }
    }

    public boolean containsTask(String task) {
        return tasks.contains(task.toLowerCase());
    }

    public boolean containsVariable(String variable) {
        return variables.contains(variable.toLowerCase());
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
