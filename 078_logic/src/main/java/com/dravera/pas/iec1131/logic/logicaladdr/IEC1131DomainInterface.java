package com.dravera.pas.iec1131.logic.logicaladdr;

import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IInterface;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.Collection;

/**
 * Represents the object behind a @link Link object as the resolver hands it out (IInterface);
 * the interface-model variable of the same link is IEC1131DomainObject
 *   
 */

public class IEC1131DomainInterface implements IInterface {
	
	private final Link _link;
	private final AIfaceDataType _type;
	private Collection<IInterface> _children;

	public IEC1131DomainInterface(Link link, AIfaceDataType type){
		_link = link;
		_type = type;
		_children = null;
	}

	public Link getLink() {
		return _link;
	}

	public AIfaceDataType getType() {
		return _type;
	}

	/**
	 * The parent is resolved again on every call and is not cached.
	 */
	public IInterface getParent() {
		IEC1131DomainResolver resolver = new IEC1131DomainResolver();
		return resolver.getParent(_link);
	}

	/**
	 * Children are resolved once on first access and cached. Later project changes are not seen by
	 * this instance.
	 */
	public Collection<IInterface> getChildren() {
		if (_children == null) {

			IEC1131DomainResolver resolver = new IEC1131DomainResolver();
			_children = resolver.getChildren(_link);
		} 
		
		return _children;
	}

	public String toString() {
		return _link.toString()+" :"+_type.getClass().getSimpleName();
	}
}
