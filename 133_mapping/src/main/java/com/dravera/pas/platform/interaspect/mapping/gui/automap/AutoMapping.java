package com.dravera.pas.platform.interaspect.mapping.gui.automap;

/**
 * An I/O point (the source) that is to be mapped to the program variable whose name ends in
 * the target, the equipment id given to the I/O point.
 */
public class AutoMapping {

    private final NamedVariable source;
    private final String target;

    public AutoMapping(NamedVariable source, String target) {
        this.source = source;
        this.target = target;
    }

    public NamedVariable getSource() {
        return source;
    }

    public String getTarget() {
        return target;
    }

    @Override
    public String toString() {
        return source + " -> " + target; //$NON-NLS-1$
    }
}
