/*
 * Searches a PBaseObject tree depth-first for the first object of a given type whose name matches
 * ignoring case, recursing through child.accept(this) so one finder instance carries the result
 * across the whole walk; read getResult after the traversal.
 */
package com.dravera.pas.iec1131.model.visitors;

import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PVersionObject;
import com.dravera.pas.platform.model.visitors.IPBaseObjectFinder;

import java.util.Iterator;

/**
 * Suche nach einem Objekt anhand von Typ und Namen in einem Model.
 */
public class PBaseObjectByTypeAndNameFinder<T> implements IPBaseObjectFinder<T> {

	private final Class<T> _type;
	private final String _name;
	private T _result;

	public PBaseObjectByTypeAndNameFinder(Class<T> clazz, String name) {
		this._type = clazz;
		this._name = name;
	}

	@Override
	public void accept(PBaseObject baseObject) {
		
		// Objects that are not IMInterface end the walk here, so their children are never
		// searched.
		if (!IMInterface.class.isAssignableFrom(baseObject.getClass())) {
			return;
		}

		String name = ((IMInterface) baseObject).getDisplayName();
		if (name == null && baseObject instanceof PVersionObject) {
			name = ((PVersionObject) baseObject).getName();
		}

		if (
			_type.isInstance(baseObject) &&
			_name.equalsIgnoreCase(name)
		) {
			this._result = (T) baseObject;
		} else {
			Iterator<PBaseObject> children = baseObject.getChildren().iterator();
			while (children.hasNext()) {
				PBaseObject child = children.next();
				// Once any earlier child's subtree has stored a match, the remaining siblings are
				// skipped.
				if (this._result != null)
					return;
				child.accept(this);
			}
		}
	}

	public T getResult() {
		return _result;
	}

}
