/*
 * Holds an HwconfigIMVariable together with its path, name and IOModule. The constructor sets all
 * four, and the getters read them back. There are no setters, so the values stay as constructed.
 */
package com.dravera.pas.hwconfig.safetyloop;

import com.dravera.pas.hwconfig.model.HwconfigIMVariable;
import com.dravera.pas.hwconfig.model.IOModule;

public class BatchIMVar {
	private HwconfigIMVariable imVar;
	private String path;
	private String name;
	private IOModule module;
        
	public BatchIMVar (HwconfigIMVariable imVar, String path, String name, IOModule module) {
		this.imVar = imVar;
		this.path = path;
                this.name = name;
                this.module = module;
	}

	public String getPath() {
		return path;
	}

        public String getName() {
            return name;
        }

	public HwconfigIMVariable getImVar() {
		return imVar;
	}

        public IOModule getModule() {
            return module;
        }

}
