package com.dravera.pas.pmulti.pmultiModel.ast;

import com.dravera.pas.platform.logic.resources.IPasProject;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.adapters.XmlAdapter;

import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * This is the base class for all AST element instances.
 */
@XmlAccessorType(XmlAccessType.NONE)
public abstract class AbstractTransientInstance implements ITInstance {
	/** This is an adapter that is used in Multi AST XML Model. */
	static class Adapter extends XmlAdapter<AbstractTransientInstance, ITInstance> {
		/* Performs unmarshalling of AST element instances. */
		@Override
		public ITInstance unmarshal(AbstractTransientInstance instance) {
			// The instance is returned as it is. The adapter only lets JAXB bind fields that are
			// declared with the ITInstance interface type.
			return instance;
		}

		/* Performs marshalling of AST element instances. */
		@Override
		public AbstractTransientInstance marshal(ITInstance instance) {
			// Throws ClassCastException for any ITInstance that does not extend this class.
			return (AbstractTransientInstance) instance;
		}
	}
	
	/** Definition pas project for which the blockInstance is a flattened instance of the correspondent blockDefinition */
	private IPasProject _project = null;
	
	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	public int hashCode() {
		HashCodeBuilder hb = getHashCodeBuilder();
		return hb.toHashCode();
	}
	
	/**
	 * Constructs a HashCodeBuilder used in hashCode().
	 * Sub classes can overrides if they want to add more parts.
	 * @return the 'skeleton' of the underlying HashCodeBuilder
	 */
	public HashCodeBuilder getHashCodeBuilder() {
		// Uses the same parts as equals, project name and address, so equal instances get equal
		// hash codes. A subclass that appends more parts must also compare them in equals. The
		// project must be set before hashing.
		HashCodeBuilder hb = new HashCodeBuilder(17, 31);
		hb.append(getProject().getName());
		hb.append(getAddress());	
		return hb;
	}
	
	@Override
	public String toString() {
		return super.toString();
	}
	
	/**
	 * Allow subclasses to set the definition project    	
	 * @param proj - the project that owns the definition
	 */
	protected void setProject(IPasProject proj) {
		_project = proj;
	}
	
	/* (non-Javadoc)
	 * @see com.dravera.pas.pmulti.pmultiModel.ast.ITInstance#getProject()
	 */
	public IPasProject getProject() {
		return _project;
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	public boolean equals(Object obj) {
		if (!(obj instanceof AbstractTransientInstance)) {
			return false;
		}
		AbstractTransientInstance other = (AbstractTransientInstance)obj;
		// Projects are compared by name, not by identity. Instances held by two project objects
		// with the same name are therefore equal.
		if (!other._project.getName().equals(_project.getName())) {
			return false;
		}
		return other.getAddress().equals(getAddress());
	}
}
