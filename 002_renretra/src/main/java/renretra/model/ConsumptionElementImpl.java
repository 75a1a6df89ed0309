/*
 * A consumption element that adds a default value and an invalidity reaction to the base element,
 * and orders itself against other elements by index only.
 */
package renretra.model;

import renretra.api.ConsumptionElement;
import renretra.api.DataElement;
import renretra.visitor.ElementVisitor;

/**
 * Define a consumption element
 */
public class ConsumptionElementImpl extends BaseElement implements ConsumptionElement {

    private String defaultValue;
    /**
     * Holds the invalidity reaction returned by getInvalidityReaction.
     */
    private long weight;

    public ConsumptionElementImpl(long position, String fsst, long index, String name, long offset,
            String type, long weight, String defaultValue, long order) {
        super(position, fsst, index, name, offset, type, order);
        this.defaultValue = defaultValue;
        this.weight = weight;
    }

    @Override
    public String getDefaultValue() {
        return this.defaultValue;
    }

    @Override
    public long getInvalidityReaction() {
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
