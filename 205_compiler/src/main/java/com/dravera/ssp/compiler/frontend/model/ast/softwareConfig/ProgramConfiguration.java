/*
 * Models a program configuration inside a resource. It stores the instance name, storage class,
 * task name and type reference, and it mirrors itself as a function block call statement built
 * once in the constructor. setName points that call at a reference with the same name, and
 * addParameter appends each assignment both to its own list and to the call. The two stay in step
 * as long as parameters enter only through addParameter. Walkers reach the node through
 * acceptWalker, which only dispatches to base walkers.
 */
package com.dravera.ssp.compiler.frontend.model.ast.softwareConfig;

import com.dravera.ssp.compiler.constants.StorageClassEnum;
import com.dravera.ssp.compiler.frontend.interfaces.IAstBaseWalker;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.interfaces.IProgramConfiguration;
import com.dravera.ssp.compiler.frontend.model.ast.AAstNode;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.ProgramConfigParameterAssignment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.PouReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.TypeReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.FBCallStatement;

import java.util.LinkedList;

public class ProgramConfiguration extends AAstNode implements IProgramConfiguration
{
	private String name;
	private StorageClassEnum storageClass;
	private String taskName;
	/**
	 * Final and created with the node, so getCallStatement never returns null, even before setName
	 * is called.
	 */
	private final FBCallStatement callStatement;
	private final LinkedList<ProgramConfigParameterAssignment> parameterList;

	private TypeReference typeReference;

	/**
	 * Constructor.
	 */
	public ProgramConfiguration() {
		super();
		this.parameterList = new LinkedList<ProgramConfigParameterAssignment>();
		this.callStatement = new FBCallStatement();
	}

	@Override
	public void acceptWalker(final IAstWalker astWalker) {
		if (astWalker instanceof IAstBaseWalker) {
			((IAstBaseWalker) astWalker).traverseProgramConfiguration(this);
		}
	}

	@Override
	public FBCallStatement getCallStatement() {
		return callStatement;
	}

	@Override
	public String getName() {
		return name;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.dravera.ssp.compiler.frontend.interfaces.IProgramConfiguration#getStorageClass
	 * ()
	 */
	@Override
	public StorageClassEnum getStorageClass() {
		return this.storageClass;
	}

	@Override
	public String getTaskName() {
		return taskName;
	}

	@Override
	public void setName(final String name) {
		this.name = name;
		// Each call builds a new PouReference, so renaming replaces the call target rather than
		// editing the old reference.
		this.callStatement.setFBReference(new PouReference(name));
	}

	public void setStorageClass(final StorageClassEnum storageClass) {
		this.storageClass = storageClass;
	}

	public void setTaskName(final String taskName) {
		this.taskName = taskName;
	}

	public void addParameter(final ProgramConfigParameterAssignment parameter) {
		this.parameterList.add(parameter);
		// The same assignment object goes into both collections, so a change to it shows in the
		// list and in the call alike.
		this.callStatement.addParameter(parameter);
	}

	/**
	 * Returns the live list; items added directly to it are not passed on to the call statement.
	 */
	public LinkedList<ProgramConfigParameterAssignment> getParameterList() {
		return parameterList;
	}

	@Override
	public String toString() {
		String toString = "[ProgramConfiguration]\n"; //$NON-NLS-1$
		toString += this.getClass().toString() + "\n"; //$NON-NLS-1$
		toString += "Program config name: " + this.getName() + "\n"; //$NON-NLS-1$ //$NON-NLS-2$
		toString += "Storage class: " + storageClass.name() + "\n"; //$NON-NLS-1$ //$NON-NLS-2$
		toString += "Assigned to task: " + taskName + "\n"; //$NON-NLS-1$ //$NON-NLS-2$

		SourceLocation location = this.getLocation();
		toString += (location != null) ? location.toString()
		    : "[No source location available]"; //$NON-NLS-1$

		return toString;
	}

	@Override
	public TypeReference getTypeReference() {
		return this.typeReference;
	}

	@Override
	public void setTypeReference(final TypeReference typeReference) {
		this.typeReference = typeReference;
	}
}
