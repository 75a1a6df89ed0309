/*
 * A production element that adds a valid-bit number to the base element and, like the consumption
 * element, orders itself against other elements by index only.
 */
package renretra.model;

import renretra.api.DataElement;
import renretra.api.ProductionElement;
import renretra.visitor.ElementVisitor;

/**
 * Define a production bit element
 */
public class ProductionElementImpl extends BaseElement implements ProductionElement {

    /**
     * Holds the bit number returned by getValidBit.
     */
    private long weight;

    public ProductionElementImpl(long position, String fsst, long index, String name, long offset,
            String type, long weight, long order) {
        super(position, fsst, index, name, offset, type, order);
        this.weight = weight;
    }

    @Override
    public long getValidBit() {
        return this.weight;
    }

    @Override
    public void accept(ElementVisitor visitor) {
        visitor.visitElement(this);
    }

    public int compareElement(DataElement element) {
        return super.compareIndexTo(element.getIndex());
    }

    @Override
    public int compareTo(Object element) {
        return compareElement((DataElement) element);
    }

}
