// Stand-in for org.eclipse.gmf.runtime.diagram.ui.editpolicies.ComponentEditPolicy (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.editpolicies;

/**
 * The component policy of diagram edit parts.
 */
public class ComponentEditPolicy extends org.eclipse.gef.editpolicies.ComponentEditPolicy {
}
