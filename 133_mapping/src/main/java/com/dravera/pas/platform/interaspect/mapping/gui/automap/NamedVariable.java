package com.dravera.pas.platform.interaspect.mapping.gui.automap;

import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;

/**
 * A variable together with the displayable name it is matched and shown by. Ordered by name,
 * ignoring case.
 */
public class NamedVariable implements Comparable<NamedVariable> {

    private final IMAbstractVariable variable;
    private final String name;

    public NamedVariable(IMAbstractVariable variable, String name) {
        this.variable = variable;
        this.name = name;
    }

    public IMAbstractVariable getVariable() {
        return variable;
    }

    public String getName() {
        return name;
    }

    @Override
    public int compareTo(NamedVariable other) {
        return String.CASE_INSENSITIVE_ORDER.compare(name, other.name);
    }

    @Override
    public String toString() {
        return name;
    }
}
