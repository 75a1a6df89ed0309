package com.dravera.pas.pmulti.codegen;

import java.util.HashSet;
import java.util.Set;

/**
 * This class records, during the generation of code for Multi, all occurrences
 * of loops which have been inserted into Multi.  We simply
 * record the id of the main target interface which was connected as a Loop Back.
 */
public class LoopCache {
	private Set<String> _inputInterfacesWhichAreLoopBacks;
	/**
	 * Created lazily without synchronization, so access is expected from one thread.
	 */
	private static LoopCache _soleInstance = null;

	private LoopCache() {
		_inputInterfacesWhichAreLoopBacks = new HashSet<>();
	}

	public static LoopCache getLoopBackCache() {
		if (_soleInstance == null) {
			_soleInstance = new LoopCache();
		}
		return _soleInstance;
	}

	//Reinitialises the cache by replacing the sole instance
	public void clearCache() {
		// Only later getLoopBackCache calls see the new empty instance; references already held
		// keep the old set.
		_soleInstance = new LoopCache();
	}

	public void breakLoopAtInput(String inputInterface) {
		_inputInterfacesWhichAreLoopBacks.add(inputInterface);
	}

	public boolean hasLoopBackBeenBrokenAtInput(String inputName) {
		return _inputInterfacesWhichAreLoopBacks.contains(inputName);
	}
}
