package com.dravera.pas.pmulti.pmultiModel.ast;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * This is the root node for Multi AST XML model and is used for parsing Multi AST.
 */
@XmlRootElement(name = "AstRoot")
@XmlAccessorType(XmlAccessType.NONE)
public class AstRoot {
	/** Block instance children. */
	@XmlElementWrapper(name = "children")
	@XmlElements({
		@XmlElement(name = "blockInstance", type = TBlockPojo.class),
		@XmlElement(name = "interfaceInstance", type = TInterfacePojo.class)
	})
	private List<? extends ITInstancePojo> _children;

	/** Specifies an empty constructor. */
	public AstRoot() {
		// JAXB needs this no-argument constructor. The empty child list is replaced when
		// unmarshalling.
		this(new ArrayList<ITInstance>());
	}
	
	/**
	 * Specifies a constructor with children.
	 * @param children - instance children
	 */
	public AstRoot(List<? extends ITInstance> children) {
		this._children = convertToPojo(children);
	}

	/**
	 * Converts real AST elements into POJOs for marshalling.
	 * @param children - AST elements to be converted.
	 * @return converted POJOs list.
	 */
	private List<? extends ITInstancePojo> convertToPojo(List<? extends ITInstance> children) {
		List<ITInstancePojo> list = new ArrayList<ITInstancePojo>();
		
		for (ITInstance itInstance: children) {			
			// Only TBlockInstance children become POJOs, and any other ITInstance is left out. The
			// mapping still accepts interfaceInstance elements when reading.
			if (itInstance instanceof TBlockInstance) {
				list.add(new TBlockPojo((TBlockInstance)itInstance));
			}
		}
		
		return list;
	}

	/**
	 * Returns AST childeren POJO elements.
	 * @return AST childeren POJO elements list.
	 */
	public List<? extends ITInstancePojo> getChildren() {
		// Returns the stored list itself, not a copy.
		return this._children;
	}
	
	/**
	 * Specifies AST childeren POJO elements list.
	 * @param children - the list to be set as children.
	 */
	public void setChildren(List<? extends ITInstancePojo> children) {
		this._children = children;
	}
	
}
