// Stand-in for org.eclipse.gmf.runtime.diagram.ui.services.decorator.IDecoratorProvider (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.services.decorator;

import org.eclipse.gmf.runtime.common.core.service.IProvider;

/**
 * Installs decorators on decorator targets.
 */
public interface IDecoratorProvider extends IProvider {

	void createDecorators(IDecoratorTarget decoratorTarget);
}
