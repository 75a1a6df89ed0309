/*
 * Element list whose ArrayList mutators are overridden: single-element add, insert and set accept
 * only elements that match the list's direction, while bulk adds and removals refresh the fsst
 * flag afterwards. The Object-typed overrides delegate to typed methods. Those typed methods call
 * the superclass versions directly, so the overrides do not recurse into themselves.
 */
package renretra.model;

import java.util.Collection;

import renretra.api.ConsumptionElement;
import renretra.api.DataElement;
import renretra.api.ProductionElement;
import renretra.types.DataflowType;
import renretra.visitor.ElementVisitor;
import renretra.xml2bin_exception.XML2BIN_execption;

/**
 * Define the basic list of elements, typed by its dataflow direction.
 */
public class TypedElementList extends AbstractElementList {
    private static final long serialVersionUID = -727578626052052617L;

    public TypedElementList(String id, DataflowType direction) {
        super(id, direction);
    }

    public boolean addElement(DataElement element) {
        // A consumption list accepts only a ConsumptionElement and a production list only a
        // ProductionElement, so adding a production element to a list from createConsumptionList
        // throws.
        if ((element instanceof ConsumptionElement)
                && super.getDataflowType().equals(DataflowType.CONSUMPTION)
                || (element instanceof ProductionElement)
                && super.getDataflowType().equals(DataflowType.PRODUCTION)) {

            if (element.getFsst().equals("")) {
                this.fsst = "";
            }
            // Calling super.add skips the overridden add(Object), which would route straight back
            // to this method.
            return super.add(element);
        } else
            throw new XML2BIN_execption("Type of element and list doesn't fit!");
    }

    public void insertElement(int index, DataElement element) {
        if ((element instanceof ConsumptionElement)
                && super.getDataflowType().equals(DataflowType.CONSUMPTION)
                || (element instanceof ProductionElement)
                && super.getDataflowType().equals(DataflowType.PRODUCTION)) {

            if (element.getFsst().equals("")) {
                this.fsst = "";
            }
            // super.add avoids the add(int, Object) override, which delegates back here.
            super.add(index, element);
        } else
            throw new XML2BIN_execption("Type of element and list doesn't fit!");

    }

    @Override
    public boolean addAll(Collection c) {
        // Returns ArrayList's result, which is false when the given collection is empty.
        boolean result = super.addAll(c);
        updateFsst();
        return result;
    }

    @Override
    public boolean addAll(int index, Collection c) {
        boolean result = super.addAll(index, c);
        updateFsst();
        return result;
    }

    public DataElement removeElementAt(int index) {
        // super.remove is needed because remove(int) on this class delegates here.
        DataElement removed = (DataElement) super.remove(index);
        updateFsst();
        return removed;
    }

    @Override
    public boolean remove(Object o) {
        boolean result = super.remove(o);
        updateFsst();
        return result;
    }

    private void updateFsst() {
        String tempFsst = "";
        // The scan stops at the first element whose flag is empty.
        for (int i = 0; i < super.size(); i++) {
            if (((DataElement) super.get(i)).getFsst().equals("")) {
                tempFsst = "";
                break;
            }
        }

        this.fsst = tempFsst;
    }

    @Override
    public String getFsst() {
        return this.fsst;
    }

    @Override
    public void accept(ElementVisitor visitor) {

        visitor.visitElementList(this);

    }

    @Override
    public void clear() {
        super.clear();
        this.updateFsst();
    }

    @Override
    public boolean removeAll(Collection c) {
        boolean result = super.removeAll(c);
        this.updateFsst();
        return result;
    }

    public DataElement setElement(int index, DataElement element) {
        DataElement element2 = null;
        if ((element instanceof ConsumptionElement)
                && super.getDataflowType().equals(DataflowType.CONSUMPTION)
                || (element instanceof ProductionElement)
                && super.getDataflowType().equals(DataflowType.PRODUCTION)) {

            // super.set bypasses set(int, Object), which delegates back here. The replaced element
            // is returned, and an out-of-range index throws from ArrayList before the flag is
            // refreshed.
            element2 = (DataElement) super.set(index, element);
            this.updateFsst();
        } else
            throw new XML2BIN_execption("Type of element and list doesn't fit!");

        return element2;
    }

    @Override
    public Object remove(int index) {

        return removeElementAt(index);
    }

    @Override
    public void add(int index, Object element) {
        insertElement(index, (DataElement) element);

    }

    @Override
    public Object set(int index, Object element) {

        return setElement(index, (DataElement) element);
    }

    @Override
    public boolean add(Object element) {

        return addElement((DataElement) element);
    }
}
