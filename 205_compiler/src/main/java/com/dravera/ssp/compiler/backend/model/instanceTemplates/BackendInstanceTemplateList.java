/*
 * Generic backend template list that adds an offset and a size to TemplateList and fills itself
 * from other lists. copyAndConvert rebuilds each element as a backend initializer or instance
 * template, choosing the class by the element's runtime type. addAll instead stores the given
 * elements unchanged, keyed by lower-cased name in the inherited storage map.
 */
package com.dravera.ssp.compiler.backend.model.instanceTemplates;

import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceTemplate;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceTemplateList;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IBaseTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplateList;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerTemplate;
import com.dravera.ssp.compiler.common.model.instanceTemplates.TemplateList;
import com.dravera.ssp.compiler.constants.ETemplateListType;

import java.util.AbstractMap;
import java.util.Collection;

public class BackendInstanceTemplateList<T extends IBaseTemplate> extends TemplateList<T> implements IBackendInstanceTemplateList<T> {

	private static final long serialVersionUID = 6440120330170183440L;

	private long offset = 0;
	private long size = 0;


	public BackendInstanceTemplateList( ETemplateListType templateListType) {
		super( templateListType);
	}
	
	public BackendInstanceTemplateList(ETemplateListType templateListType, IInstanceTemplateList<? extends IBaseTemplate> itl) {
		super( templateListType);
		this.copyAndConvert(itl);
	}

	@Override
	public long getOffset() {
		return offset;
	}

	@Override
	public long getSize() {
		return size;
	}

	@Override
	public void setOffset(long offset) {
		this.offset = offset;
	}

	@Override
	public void setSize(long size) {
		this.size = size;
	}

	@SuppressWarnings("unchecked")
	public void addAll(IBackendInstanceTemplateList<? extends T> btl) {
		if (btl != null) {
			// Elements are stored without conversion, so both lists share the same objects. A name
			// already present in any letter case is overwritten by the later element, and a null
			// name makes toLowerCase throw NullPointerException.
			for (IBaseTemplate bs : (Collection<IBaseTemplate>) (Collection) btl.getElements()) {
				((AbstractMap) this.storage).put(bs.getName().toLowerCase(), bs);
			}
		}
	}

	@SuppressWarnings("unchecked")
	public void copyAndConvert(IInstanceTemplateList<? extends IBaseTemplate> itl) {
		if (itl != null) {
			// Offset and size come from itl only when it is itself a backend list. Otherwise both
			// stay 0.
			if( itl instanceof IBackendInstanceTemplateList ) {
				this.offset = ((IBackendInstanceTemplateList<?>) itl).getOffset();
				this.size = ((IBackendInstanceTemplateList<?>) itl).getSize();
			}
			
			for (IBaseTemplate bs : (Collection<IBaseTemplate>) (Collection) itl.getElements()) {
				// Initializer templates are tested first. A BackendInstanceTemplate source, for
				// example, goes to the full-copy constructor. Any element that is neither kind
				// must be an IInstanceTemplate, or the cast throws ClassCastException.
				if( bs instanceof IInitializerTemplate) {
					this.add((T) new BackendInitializerTemplate((IInitializerTemplate) bs));
				}
				else if( bs instanceof IBackendInstanceTemplate) {
					this.add((T) new BackendInstanceTemplate((IBackendInstanceTemplate) bs));
				}
				else {
					this.add( (T) new BackendInstanceTemplate( (IInstanceTemplate) bs ) );
				}
			}
		}
	}

}
