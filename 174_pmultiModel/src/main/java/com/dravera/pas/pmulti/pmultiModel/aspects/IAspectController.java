package com.dravera.pas.pmulti.pmultiModel.aspects;

import com.dravera.pas.pmulti.pmultiModel.AspectBlockType;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;

import java.util.Set;

/**
 * Contract for controllers contributed as "controller" elements of the aspect controllers
 * extension point and created from their "class" attribute. The delegate ORs write protection
 * across controllers and unions possible domain objects, so implementations must return a non-null
 * set.
 */
public interface IAspectController {
	/**
	 * Shall open the {@link PObject} assigned to <code>pmultiObject</code>. In
	 * general this method should delegate the opening to registered aspect.
	 */
	void openDomainEditor(PObject pmultiObject);

	/**
	 * Shall open the real time debug editor according to the given <code>blockInstance</code>. 
	 * In general this method should delegate the opening to the registered aspect
	 * responsible for the given <code>blockInstance</code> parameter.
	 */
	void openDebugEditor(TBlockInstance blockInstance);

	/**
	 * Returns <code>true</code> if this controller disallows to write to
	 * {@link PObject} assigned to <code>pmultiObject</code>. In
	 * general this method should delegate to registered aspects.
	 */
	boolean isDomainObjectWriteProtected(PObject pmultiObject);

	/**
	 * Returns the possible domain objects for <code>pmultiObject</code>.
	 * In generall this method should delegate to registered aspects, but it
	 * also can filter the domain objects returned by the aspect.
	 */
	Set<PObject> getPossibleDomainObjects(PObject pmultiObject);

	/**
	 * Command to dispose possible internal cached resources e.g. if a
	 * <code>project</code> has been closed or removed.
	 * 
	 * @param project the project to be optionally cleaned
	 */
	void dispose(Project project);

	/**
	 * Validates the aspect block type against its domain object; a controller that checks nothing
	 * reports OK.
	 */
	default IStatus validateAspectBlockType(AspectBlockType abType) {
		return Status.OK_STATUS;
	}

}
