// Stand-in for org.eclipse.gmf.runtime.diagram.ui.services.decorator.AbstractDecorator (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.services.decorator;

/**
 * Base of the decorators: holds the target and the one decoration shown.
 */
public abstract class AbstractDecorator implements IDecorator {
	private final IDecoratorTarget decoratorTarget;
	private IDecoration decoration;

	public AbstractDecorator(IDecoratorTarget decoratorTarget) {
		this.decoratorTarget = decoratorTarget;
	}

	protected IDecoratorTarget getDecoratorTarget() {
		return decoratorTarget;
	}

	public IDecoration getDecoration() {
		return decoration;
	}

	public void setDecoration(IDecoration decoration) {
		this.decoration = decoration;
	}

	protected void removeDecoration() {
		decoration = null;
	}

	public void deactivate() {
		removeDecoration();
	}
}
