/*
 * Models a resource inside a configuration. It holds its program configurations and task
 * configurations as ordered lists, plus a name and a resource type name that are both stored
 * upper-cased. Tasks are found by a linear, case-insensitive scan in insertion order, while the
 * owning configuration lower-cases the stored name into its resource key. Walkers reach the node
 * through acceptWalker, which only dispatches to base walkers.
 */
package com.dravera.ssp.compiler.frontend.model.ast.softwareConfig;

import com.dravera.ssp.compiler.frontend.interfaces.IAstBaseWalker;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.interfaces.IProgramConfiguration;
import com.dravera.ssp.compiler.frontend.interfaces.IResourceDeclaration;
import com.dravera.ssp.compiler.frontend.interfaces.ITaskConfiguration;
import com.dravera.ssp.compiler.frontend.model.ast.AAstNode;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;

import java.util.Collection;
import java.util.LinkedList;

public class Iec61131ResourceDeclaration extends AAstNode implements IResourceDeclaration
{
	private String name;
	/**
	 * Kept in insertion order and handed out as the same list by the getter, so entries added
	 * through either path are what walkers see.
	 */
	private final LinkedList<IProgramConfiguration> programConfigurations;
	private final LinkedList<ITaskConfiguration> taskConfigurations;
	private String resourceTypeName;

	public Iec61131ResourceDeclaration() {
		super();
		this.programConfigurations = new LinkedList<IProgramConfiguration>();
		this.taskConfigurations = new LinkedList<ITaskConfiguration>();
	}

	@Override
	public void addProgramConfiguration(final IProgramConfiguration configuration) {
		this.programConfigurations.add(configuration);
	}

	@Override
	public void addTaskConfiguration(final ITaskConfiguration configuration) {
		this.taskConfigurations.add(configuration);
	}

	@Override
	public final String getName() {
		return this.name;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.dravera.ssp.compiler.frontend.interfaces.IResourceDeclaration#getProgramConfigurations
	 * ()
	 */
	@Override
	public final LinkedList<IProgramConfiguration> getProgramConfigurations() {
		return this.programConfigurations;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.dravera.ssp.compiler.frontend.interfaces.IResourceDeclaration#getTaskConfigurations
	 * ()
	 */
	@Override
	public final Collection<ITaskConfiguration> getTaskConfigurations() {
		return this.taskConfigurations;
	}

	@Override
	public void setName(String name) {
		// Upper-casing here means getName returns PLC1 for input plc1; a null name throws
		// NullPointerException from toUpperCase.
		this.name = name.toUpperCase();
	}

	@Override
	public void acceptWalker(IAstWalker astWalker) {
		if (astWalker instanceof IAstBaseWalker) {
			((IAstBaseWalker) astWalker).traverseResourceDeclaration(this);
		}
	}

	@Override
	public String getResourceTypeName() {
		return this.resourceTypeName;
	}

	public void setResourceTypeName(final String resourceTypeName) {
		// Same normalization as setName, so the type name reads the same however the source
		// spelled it.
		this.resourceTypeName = resourceTypeName.toUpperCase();
	}

	@Override
	public String toString() {
		String toString = "[Iec61131ResourceDeclaration]\n"; //$NON-NLS-1$
		toString += this.getClass().toString() + "\n"; //$NON-NLS-1$
		toString += "Resource name: " + this.getName() + "\n"; //$NON-NLS-1$ //$NON-NLS-2$
		toString += "Resource type name: " + this.getResourceTypeName() + "\n"; //$NON-NLS-1$ //$NON-NLS-2$

		if (taskConfigurations != null) {
			toString += "Assigned Tasks: " + taskConfigurations.size() + "\n"; //$NON-NLS-1$ //$NON-NLS-2$
		}

		SourceLocation location = this.getLocation();
		toString += (location != null) ? location.toString()
		    : "[No source location available]"; //$NON-NLS-1$

		return toString;
	}

	@Override
	public ITaskConfiguration lookupTask(final String taskName) {
		ITaskConfiguration configuration = null;
		// The first task whose name matches ignoring case wins, so if two tasks share a name the
		// earlier one is returned, and null comes back when none matches.
		for (final ITaskConfiguration nextConfiguration : this.taskConfigurations) {
			if (nextConfiguration.getName().equalsIgnoreCase(taskName)) {
				configuration = nextConfiguration;
				break;
			}
		}
		return configuration;
	}
}
