/*
 * Orders strings so any containing ModuleBus sort before all others, using String.compareTo within
 * each group; equal strings give 0.
 */
package com.dravera.pas.diag.ui.aspect.util.location;

import java.util.Comparator;

public class ModulebusSorter implements Comparator<String>{

	private static final String MODULEBUS = "ModuleBus"; //$NON-NLS-1$
	
	@Override
	public int compare(String o1, String o2) {
		if(o1.equals(o2)){
			return 0;
		}
		if(o1.contains(MODULEBUS)){
			if(o2.contains(MODULEBUS)){
				return o1.compareTo(o2);
			}
			else {
				return -1;
			}
		}
		else {
			if(o2.contains(MODULEBUS)){
				if(o1.contains(MODULEBUS)){
					return o1.compareTo(o2);
				}
				else {
					return 1;
				}
			}
			else {
				return o1.compareTo(o2);
			}			
		}
	}
}
