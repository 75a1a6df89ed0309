/*
 * A consumption-direction block whose single time value is exposed as its grace time and which
 * dispatches visitors to visitBlock.
 */
package renretra.model;

import renretra.api.ConsumptionBlock;
import renretra.api.IdType;
import renretra.types.DataflowType;
import renretra.visitor.ElementVisitor;

/**
 * Define a Consumption Block
 */
public class ConsumptionBlockImpl extends BaseBlock implements ConsumptionBlock {

    /**
     * grace becomes the shared time field, and the third argument is stored as the block length.
     */
    public ConsumptionBlockImpl(IdType object, long grace, long length) {
        super(object, grace, DataflowType.CONSUMPTION, length);
    }

    @Override
    public long getGraceTime() {
        return super.getTime();
    }

    @Override
    public void accept(ElementVisitor visitor) {
        visitor.visitBlock(this);
    }
}
