/*
 * Answers name-based queries about POUs found in a project's library and its referenced library,
 * using case-insensitive caches built lazily. Each public query method first calls
 * initializeCache, which rebuilds the caches if the flag is cleared. A rebuild walks the elements
 * of both libraries and fills three structures: lowercase name to object, lowercase element name
 * to the objects it contributed, and the set of top-level names. Per-object attributes come from
 * an IContentAdapter obtained from ContentAdapterManager. When a project is given, a listener
 * clears the flag on relevant library changes, so the next query rebuilds.
 */
package com.dravera.pas.hal.internal.semantics.typelibs;

import com.dravera.pas.hal.ContentAdapterManager;
import com.dravera.pas.hal.IContentAdapter;
import com.dravera.pas.librarymanagement.ILibraryManagementListener;
import com.dravera.pas.librarymanagement.Library;
import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.librarymanagement.LibraryManagement;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.model.PObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

import org.eclipse.core.resources.IProject;
import org.eclipse.emf.ecore.EObject;

public class LibraryManagerAdapter {
	/**
	 * May be null; then no listener is registered and the referenced library falls back to a
	 * library looked up by fixed id.
	 */
	IProject adaptedProject;
	/**
	 * Read and set inside the lock by initializeCache, but cleared without the lock by the
	 * listener and dispose.
	 */
	boolean cacheInitialized = false;

	private final ReentrantLock cacheInitialisationLock = new ReentrantLock();
	private ILibraryManagementListener listener;
	private Library projectLibrary;
	private Library referencedLibrary;
	/**
	 * Volatile so readers see the maps most recently swapped in by initializeCache; readers never
	 * write to them.
	 */
	private volatile Map<String, PObject> elementCache = new HashMap<>();
	private volatile Map<String, List<PObject>> relatedCache = new HashMap<>();
	private volatile Set<String> topLevelCache = new HashSet<>();
	/**
	 * Written only during a rebuild, while the lock is held, and published by assigning them to
	 * the fields above.
	 */
	private Map<String, PObject> pendingElementCache = new HashMap<>();
	private Map<String, List<PObject>> pendingRelatedCache = new HashMap<>();
	private Set<String> pendingTopLevelCache = new HashSet<>();
	private IContentAdapter lastUsedAdapter;

	/**
	 * Reuses the previous adapter while it accepts the object, sparing a manager lookup; may
	 * return null, and the callers below then answer null or false.
	 */
	private IContentAdapter getAdapter(PObject object) {
		if (this.lastUsedAdapter != null && this.lastUsedAdapter.canAdapt(object))
			return this.lastUsedAdapter;

		this.lastUsedAdapter = ContentAdapterManager.getDefault().getAdapter(object);
		return this.lastUsedAdapter;
	}

	private String getCodeSource(PObject object) {
		IContentAdapter adapter = getAdapter(object);
		return (adapter != null) ? adapter.getCodeSource(object) : null;
	}

	private String getName(PObject object) {
		IContentAdapter adapter = getAdapter(object);
		return (adapter != null) ? adapter.getName(object) : null;
	}

	private String getType(PObject object) {
		IContentAdapter adapter = getAdapter(object);
		return (adapter != null) ? adapter.getType(object) : null;
	}

	private void loadAllLibraryElementPOUs(Library library) {
		for (Object le : (List) library.getElements()) {
			loadLibraryElementPOUs((LibraryElement) le);
		}
	}

	private void loadLibraryElementPOUs(LibraryElement element) {
		addToCaches(element.getElementName(), element.getContent());
	}

	/**
	 * Content order matters; e.g. element "Motor" with content [Helper, Motor] maps "helper" and
	 * "motor" and lists both under "motor", but only "motor" becomes top level because only its
	 * name matches the element name.
	 */
	private void addToCaches(String elementName, List<EObject> content) {
		if (content == null)
			return;

		for (EObject o : content) {
			if (!(o instanceof PObject))
				continue;

			PObject object = (PObject) o;

			String name = getName(object);
			if (Objects.isNull(name))
				continue;

			// Keys are lowercase and every query lowercases its argument, so lookups ignore case.
			String str = name.toLowerCase();
			// a POU already registered as top level ends the processing of this element
			if (this.pendingTopLevelCache.contains(str))
				break;

			// The first object registered under a name wins; later ones with that name are neither
			// mapped nor added to the related list.
			if (!this.pendingElementCache.containsKey(str)) {
				this.pendingElementCache.put(str, object);
				addToRelatedCache(elementName.toLowerCase(), object);
			}

			if (!elementName.equalsIgnoreCase(name)) {
				continue;
			}

			this.pendingTopLevelCache.add(str);

			// Runs only for objects that just became top level.
			processTexts(object);
		}
	}

	private void addToRelatedCache(String elementName, PObject object) {
		// The list is created on first use, so a key present in the related map has at least one
		// entry.
		List<PObject> lst = (List) this.pendingRelatedCache.get(elementName);
		if (lst == null) {
			lst = new ArrayList<>();
			this.pendingRelatedCache.put(elementName, lst);
		}
		lst.add(object);
	}

	private void processTexts(PObject object) {
		// Without a project library there is nothing to initialise the object's resources against.
		if (getProjectLibrary() == null)
			return;

		LibraryManagement.getDefault().getLibraryManager().getLibraryResourceManager()
				.initialiseAllResources(object, getProjectLibrary());
	}

	/**
	 * With a project, the library is looked up again on every call rather than reused; without
	 * one, it returns the field, which only this method assigns, so null.
	 */
	final Library getProjectLibrary() {
		if (this.adaptedProject != null) {
			this.projectLibrary = LibraryManagement.getDefault().getLibraryManager()
					.getProjectLibrary(this.adaptedProject);
		}
		return this.projectLibrary;
	}

	final Library getProjectReferencedLibrary() {
		// Memoised until dispose clears it.
		if (this.referencedLibrary == null)
			if (this.adaptedProject != null) {
				this.referencedLibrary = LibraryManagement.getDefault().getLibraryManager()
						.getProjectReferencedLibrary(this.adaptedProject);
			} else {
				this.referencedLibrary = LibraryManagement.getDefault().getLibraryManager()
						.getLibraryById("com.dravera.pas.library");
			}
		return this.referencedLibrary;
	}

	private String getVarSource(PObject object) {
		IContentAdapter adapter = getAdapter(object);
		return (adapter != null) ? adapter.getVarSource(object) : null;
	}

	private String getHierarchicalCRC(PObject object) {
		IContentAdapter adapter = getAdapter(object);
		return (adapter != null) ? adapter.getHierarchicalCRC(object) : null;
	}

	private boolean isPouCertified(PObject object) {
		IContentAdapter adapter = getAdapter(object);
		return (adapter != null) ? adapter.isCertified(object) : false;
	}

	private Safetytype getSafetyType(PObject object) {
		IContentAdapter adapter = getAdapter(object);
		return (adapter != null) ? adapter.getSafetyType(object) : null;
	}

	private Date getLastModificationDate(PObject object) {
		IContentAdapter adapter = getAdapter(object);
		return (adapter != null) ? adapter.getLastModificationDate(object) : null;
	}

	private String getLanguage(PObject object) {
		IContentAdapter adapter = getAdapter(object);
		return (adapter != null) ? adapter.getLanguage(object) : null;
	}

	private String getCRC(PObject object) {
		IContentAdapter adapter = getAdapter(object);
		return (adapter != null) ? adapter.getCRC(object) : null;
	}

	private String getProtectedBy(PObject object) {
		IContentAdapter adapter = getAdapter(object);
		return (adapter != null) ? adapter.getProtectedBy(object) : null;
	}

	/**
	 * The flag check and the rebuild run under the lock, so concurrent queries build the caches
	 * once. The maps are built anew and then swapped in, so that removed elements disappear.
	 */
	private void initializeCache() {
		this.cacheInitialisationLock.lock();
		try {
			if (!this.cacheInitialized) {

				// New maps are built so the published ones, possibly being read, are not changed
				// mid-build.
				this.pendingElementCache = new HashMap<>();
				this.pendingTopLevelCache = new HashSet<>();
				this.pendingRelatedCache = new HashMap<>();

				loadLibraryElementPOUs();

				// Swapped in only after the whole build, so readers see either the old or the new
				// content.
				this.elementCache = this.pendingElementCache;
				this.topLevelCache = this.pendingTopLevelCache;
				this.relatedCache = this.pendingRelatedCache;

				// Set last; if loading throws, the flag stays false and the next query retries.
				this.cacheInitialized = true;
			}
		} finally {
			this.cacheInitialisationLock.unlock();
		}
	}

	/**
	 * The listener is created and registered only for a non-null project.
	 */
	public LibraryManagerAdapter(IProject project) {
		this.adaptedProject = project;
		if (this.adaptedProject != null) {
			// Marks the cache as stale when a library changes. The maps are rebuilt on the next
			// query, not here.
			this.listener = new ILibraryManagementListener.Stub() {
				private void flushCacheIfUpdateInRelevantLibrary(Library lib) {
					// Compares by identity; this also triggers library lookups, and for the
					// referenced library may memoise it.
					if (getProjectLibrary() == lib || getProjectReferencedLibrary() == lib) {
						cacheInitialized = false;
					}
				}

				public void elementAdded(Library library, LibraryElement element) {
					flushCacheIfUpdateInRelevantLibrary(library);
				}

				public void elementRemoved(Library library, LibraryElement element) {
					flushCacheIfUpdateInRelevantLibrary(library);
				}

				public void elementReplaced(Library library, LibraryElement oldElement,
						LibraryElement newElement) {
					flushCacheIfUpdateInRelevantLibrary(library);
				}

				public void projectLibraryCreated(IProject project, Library library) {
					if (adaptedProject == project) {

						cacheInitialized = false;
					}
				}

				public void projectReferencedLibraryChanged(IProject project, Library library) {
					if (adaptedProject == project) {
						cacheInitialized = false;
					}
				}
			};

			LibraryManagement.getDefault().getLibraryManager().addListener(this.listener);
		}
	}

	/**
	 * Registers the listener again, for use after dispose removed it.
	 */
	public void activate() {
		LibraryManagement.getDefault().getLibraryManager().addListener(this.listener);
	}

	/**
	 * Cached maps are kept; clearing the flag makes the next query rebuild them, and clearing the
	 * referenced library makes it be looked up again.
	 */
	public void dispose() {
		if (this.listener != null) {
			LibraryManagement.getDefault().getLibraryManager().removeListener(this.listener);
		}
		this.referencedLibrary = null;
		this.cacheInitialized = false;
	}

	private void loadLibraryElementPOUs() {
		// The project library is loaded first, so its objects win over same-named ones from the
		// referenced library.
		Library[] libs = { getProjectLibrary(), getProjectReferencedLibrary() };
		for (Library lib : libs) {
			if (lib != null)
				loadAllLibraryElementPOUs(lib);
		}
	}

	/**
	 * Returns the adapter's names, not the lowercase keys, for every cached object whose type
	 * matches ignoring case, top level or not.
	 */
	public List<String> getPousInProjectLibraries(String pouType) {
		initializeCache();

		List<String> elementNames = new ArrayList<>();
		Map<String, PObject> cache = this.elementCache;
		for (String key : cache.keySet()) {
			if (getType(cache.get(key)).equalsIgnoreCase(pouType)) {
				elementNames.add(getName(cache.get(key)));
			}
		}
		return elementNames;
	}

	public String getPouCodeSource(String pouName) {
		initializeCache();

		PObject object = this.elementCache.get(pouName.toLowerCase());
		if (object != null) {
			return getCodeSource(object);
		}
		return null;
	}

	public String getPouType(String pouName) {
		initializeCache();

		PObject object = this.elementCache.get(pouName.toLowerCase());
		if (object != null) {
			return getType(object);
		}
		return null;
	}

	/**
	 * Keyed by element name; lists the names of objects first registered from that element, and
	 * returns null rather than an empty list when there are none.
	 */
	public List<String> getAllPousReferenced(String pouName) {
		initializeCache();

		List<PObject> lst = this.relatedCache.get(pouName.toLowerCase());
		if (lst != null && lst.size() > 0) {
			List<String> refer = new ArrayList<>();
			for (PObject object : lst) {
				refer.add(getName(object));
			}
			return refer;
		}
		return null;
	}

	public String getPouVarSource(String pouName) {
		initializeCache();

		PObject object = this.elementCache.get(pouName.toLowerCase());
		if (object != null) {
			return getVarSource(object);
		}
		return null;
	}

	/**
	 * Checks only top-level names; a null name gives false.
	 */
	public boolean hasPou(String pouName) {
		initializeCache();

		if (pouName != null) {
			return this.topLevelCache.contains(pouName.toLowerCase());
		}
		return false;
	}

	/**
	 * Matches any cached object, top level or not; unlike hasPou it does not accept a null name.
	 */
	public boolean isPOUInLib(String pouName) {
		initializeCache();

		return this.elementCache.containsKey(pouName.toLowerCase());
	}

	public String getHierarchicalCRC(String pouName) {
		initializeCache();

		PObject object = this.elementCache.get(pouName.toLowerCase());
		if (object != null) {
			return getHierarchicalCRC(object);
		}
		return null;
	}

	/**
	 * Unknown names, and objects with no adapter, give false.
	 */
	public boolean isPouCertified(String pouName) {
		initializeCache();

		PObject object = this.elementCache.get(pouName.toLowerCase());
		if (object != null) {
			return isPouCertified(object);
		}
		return false;
	}

	public Safetytype getSafetyType(String pouName) {
		initializeCache();

		PObject object = this.elementCache.get(pouName.toLowerCase());
		if (object != null) {
			return getSafetyType(object);
		}
		return null;
	}

	public Date getLastModificationDate(String pouName) {
		initializeCache();

		PObject object = this.elementCache.get(pouName.toLowerCase());
		if (object != null) {
			return getLastModificationDate(object);
		}
		return null;
	}

	public String getLanguage(String pouName) {
		initializeCache();

		PObject object = this.elementCache.get(pouName.toLowerCase());
		if (object != null) {
			return getLanguage(object);
		}
		return null;
	}

	public String getProtectedBy(String pouName) {
		initializeCache();

		PObject object = this.elementCache.get(pouName.toLowerCase());
		if (object != null) {
			return getProtectedBy(object);
		}
		return null;
	}

	public String getCRC(String pouName) {
		initializeCache();

		PObject object = this.elementCache.get(pouName.toLowerCase());
		if (object != null) {
			return getCRC(object);
		}
		return null;
	}

	/**
	 * Returns the ladder XMI that the object's adapter reads.
	 */
	public String getLadderLibPOUXMI(String pouName) {
		initializeCache();

		PObject lo = this.elementCache.get(pouName.toLowerCase());
		IContentAdapter adapter = getAdapter(lo);
		return (adapter != null) ? adapter.getLadderXMIFromFile(lo) : null;
	}
}
