/*
 * An AST initializer node that pairs an index range of an array with the initializer for the
 * elements in that range. The child initializer can be swapped through the setter. The node is
 * visited only by base walkers, prints as "range: child" and clones deeply through the child's
 * clone.
 */
package com.dravera.ssp.compiler.frontend.model.ast.initializers;

import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IRange;
import com.dravera.ssp.compiler.common.model.instanceTemplates.Range;
import com.dravera.ssp.compiler.frontend.interfaces.IAstBaseWalker;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;

import java.util.Objects;

public class ArrayElementInitializer extends ABaseInitializer implements IHaveAChildInitializer {
	private static final long serialVersionUID = -1842180781969966419L;
	private final Range range;
	
	/**
	 * Not final because setInitializer replaces it; it may be null, and toString, clone and equals
	 * all allow for that.
	 */
	private ABaseInitializer initializer;  
	
		
	public ArrayElementInitializer(long index1, long index2, ABaseInitializer initializer) {
		this.range = new Range(index1, index2);
		this.initializer = initializer;
	}
	
	public ArrayElementInitializer(long index, ABaseInitializer initializer) {
		this.range = new Range(index);
		this.initializer = initializer;
	}

	public IRange getIndexRange() {
		return this.range;
	}
	
	@Override
	public ABaseInitializer getInitializer() {
		return this.initializer;
	}
	
	@Override
	public void setInitializer(ABaseInitializer initializer) {
		this.initializer = initializer;
	}

	@Override
	public void acceptWalker(IAstWalker walker) {
		// Walkers that do not implement IAstBaseWalker are ignored, so they skip this node and its
		// child.
		if(walker instanceof IAstBaseWalker) {
			((IAstBaseWalker) walker).traverseArrayElementInitializer(this);
		}
	}
	
	private String formatRange(Range range) {
		// A one-element range prints as just its lower bound, so index 3 prints "3"; wider ranges
		// use Range's own text.
		if(range.size() == 1) {
			return Objects.toString(range.lower());
		}
		else {
			return range.toString();
		}
	}

	@Override
	public String toString() {
		final String initializerStr = (this.initializer == null) ? "null"
				: this.initializer.toString();
		return String.format("%s: %s", formatRange(this.range), initializerStr);
	}
	
	@Override
	public ArrayElementInitializer clone() throws CloneNotSupportedException {
		return new ArrayElementInitializer(this.range.lower(), this.range.upper(), (this.initializer != null ? this.initializer.clone() : null));
	}
	
	/**
	 * The caller must pass a non-null other, since other.range is read without a check.
	 */
	public boolean equals(ArrayElementInitializer other) {
		if(this.initializer == null) {
			// in this case we check range and also check if init is null for both 
			// (otherwise the next check would fail with a NullPointerException)
			return this.range.equals(other.range) && other.initializer == null;
		}
		
		return this.range.equals(other.range) && this.initializer.equals(other.initializer); 
	}
	
    @Override
    public boolean equals(Object o) {
        if (this == o) {
        	return true;
        }
        // The exact class is compared, so a subclass instance never equals this class.
        if (o == null || o.getClass() != this.getClass()) {
        	return false;
        }

        final ArrayElementInitializer that = (ArrayElementInitializer) o;

        return equals(that);
    }

    @Override
    public int hashCode() {
        // Only the bounds are hashed, so nodes that differ only in their initializer share a hash.
        return Objects.hash(this.range.lower(), this.range.upper());
    }
}
