/*
 * Holds the identifier and the fixed dataflow direction that every element list carries, on top of
 * a raw ArrayList that stores the elements. The protected fsst flag is left for subclasses to
 * maintain.
 */
package renretra.model;

import java.util.ArrayList;

import renretra.api.ElementList;
import renretra.types.DataflowType;

/**
 * Retain the information shared among all types of element list.
 */
public abstract class AbstractElementList extends ArrayList implements ElementList {
    static final private long serialVersionUID = 3053562336764026087L;

    protected String fsst = "";
    protected final String id;
    /**
     * Set once at construction; blocks and subclasses compare it to decide which lists and
     * elements fit.
     */
    protected final DataflowType direction;

    protected AbstractElementList(String id, DataflowType direction) {
        this.id = id;
        this.direction = direction;
    }

    @Override
    public String getID() {
        return this.id;
    }

    @Override
    public DataflowType getDataflowType() {
        return this.direction;
    }
}
