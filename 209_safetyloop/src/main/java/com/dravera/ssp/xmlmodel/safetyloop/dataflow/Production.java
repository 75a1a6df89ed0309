package com.dravera.ssp.xmlmodel.safetyloop.dataflow;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * A production's identity attributes come from DataflowItem, and its list of ProductionElements
 * describes the bits it produces.
 */
public class Production extends DataflowItem implements Comparison, Visitable {
    private List elements;

    /**
     * A production can produce data in bitwise form as well as in the model description with a list of ProductionElements
     * that fills this data.
     */
    public List getElements() {
        // The list is created on first access, so this never returns null and callers may add to
        // it directly.
        if (elements == null) {
            elements = new ArrayList();
        }
        return elements;
    }

    public void setElements(List elements) {
        this.elements = elements;
    }

    @Override
    public void accept(ModelVisitor visitor) throws SafetyloopException{
        visitor.visit(this);
    }

    /**
     * A consumption and a production can be compared by its parts. All productionelements must be compared by its
     * elements that produces this data. This method compares the elementlist and does some plausibility check. Exceptions are
     * thrown if a difference is detected.
     *
     * @param o Another production to compare with.
     * @return 0 if both are equal.
     */
    public int compare(Production o) throws SafetyloopException {
        if (o == null) {
            throw new SafetyloopException("Nothing to compare for:\n"+getClass().getName());
        }
        // The list sizes are checked before anything else, so a length mismatch is reported with
        // both descriptions and no element is compared.
        if (getElements().size() != o.getElements().size()) {
            throw new SafetyloopException("Productionlistsizes are unequal for:\n" + getDescription() + "\nand\n" + o.getDescription());
        }
        // A nonzero result is turned into an exception, so this method either returns 0 or throws.
        int cmp = super.compareTo(o); // Production and Consumption share the basic attributes
        if (cmp != 0) {
            throw new SafetyloopException("Common Production/Consumption data are unequal");
        }
        // Now the elements must be compared individually
        ListIterator e1 = getElements().listIterator();
        ListIterator e2 = o.getElements().listIterator();
        // Code must work, because each list has same size
        while (e1.hasNext()) {
            ProductionElement pe = (ProductionElement) e1.next();
            if (!e2.hasNext()) {
                throw new SafetyloopException("Number of Consumptionelements are not equal");
            };
            try {
                pe.compare((ProductionElement) e2.next());
            } catch (SafetyloopException e) {
                // The inner exception is replaced and only its message is kept, prefixed with this
                // production's description.
                throw new SafetyloopException("Catched exception in prodcution:\n"+getDescription()+"\nMessage:\n"+e.getMessage());
            }
        }
        return 0;
    }

    @Override
    public int compareTo(Object o) throws SafetyloopException {
        // An argument that is not a Production fails the cast with ClassCastException, not
        // SafetyloopException.
        return compare((Production) o);
    }
}
