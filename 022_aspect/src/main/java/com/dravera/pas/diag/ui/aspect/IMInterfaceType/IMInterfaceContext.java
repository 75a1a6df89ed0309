/*
 * Chooses a ConditionStrategy by the kind of interface and can hold an explicitly chosen variable.
 * Every constructor sets the strategy first and then seeds its selected text, because the
 * strategy's parameterless getSelectedVariable matches variables against that text.
 * getSelectedVariable prefers the explicit variable and turns it into a concrete one: an array
 * becomes its index 0 proxy, and a structured value becomes its first member by sorted display
 * name.
 */
package com.dravera.pas.diag.ui.aspect.IMInterfaceType;

import com.dravera.pas.diag.ui.aspect.util.GUIUtils;
import com.dravera.pas.diag.ui.aspect.util.Indirect1131AccessUtility;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.arrays.ArrayIndexVarProxiesFactory;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.PageDefinitionType;

import java.util.ArrayList;
import java.util.Collections;

import org.eclipse.emf.common.util.EList;

public class IMInterfaceContext {
		private ConditionStrategy _strategy;
		private IMAbstractVariable _selectedVariable;
		
		public IMInterfaceContext() {
			_strategy = new NoStrategy();
		}
		
		public IMInterfaceContext(IMInterface im) {
			setStrategy(im);			
		}
		
		public IMInterfaceContext(IMInterface im, String selectedInterfaceName) {
			setStrategy(im);
			_strategy.setSelectedText(selectedInterfaceName);			
		}
		
		public IMInterfaceContext(IMInterface im, IMAbstractVariable v) {
			setStrategy(im);
			// The original variable is kept before v may be replaced below, so getSelectedVariable
			// still sees the complex variable itself.
			_selectedVariable =  v;
			if (v !=null) {
				// A complex variable is replaced by its first sub-variable, so the selected text
				// names a member rather than the container.
				if (v.isComplexVariable())
					v = v.getSubVariables().get(0);
				_strategy.setSelectedText(_strategy.getInterfaceName(v));
			}
			else
				_strategy.setSelectedText("");	 
		}
		
		/**
		 * This is true only when setStrategy found a component block type with no compound blocks,
		 * or whose first compound block has no instances.
		 */
		public boolean noInstanceExists() {
			return (_strategy instanceof PMultiComponentNoInstanceIMInterfacenStrategy);
		}
				
		/**
		 * The 1131 test runs before the instanceof tests, so an 1131-type interface gets the
		 * editor strategy whatever its class. Null and unmatched kinds get NoStrategy.
		 */
		private void setStrategy(IMInterface im) {
			if (im == null) {
				_strategy =  new NoStrategy();
			}
			else if (Indirect1131AccessUtility.is1131IMExecutionType(im)) 
				_strategy =  new EditorIMInterfaceStrategy(im);
			else if (im instanceof PageDefinitionType) {
				_strategy = new PMultiProgramMInterfaceStrategy(im);				
			} else if (im instanceof ComponentBlockType) {
				ComponentBlockType cbt = (ComponentBlockType) im;
				EList<CompoundBlock> cbs = cbt.getComponentBlocks();
				// Only the first compound block's instances are inspected; instances in later
				// blocks do not count.
				if ((cbs.size() == 0) ||(cbs.size() > 0) && (cbs.get(0).getInstances().size() ==0)) {					
					_strategy = new PMultiComponentNoInstanceIMInterfacenStrategy(im);
				}	
				else
					_strategy = new PMultiComponentMInterfaceStrategy(im);
			} else 
				_strategy = new NoStrategy();
		}	
		
		public ConditionStrategy getStrategy() {
			return _strategy;
		}
		
		public IMAbstractVariable getSelectedVariable() {
			if (_selectedVariable == null) {
				// Without an explicit variable, the strategy resolves one from its selected text.
				return _strategy.getSelectedVariable();
			}
			// Arrays resolve to the proxy for element 0.
			if (_selectedVariable.getDatatype() instanceof IfaceDataTypeArray)
				return ArrayIndexVarProxiesFactory.getArrayProxyForIndex(_selectedVariable,0);
			else if (_selectedVariable.isComplexVariable()) {
				ArrayList<String> _stringsForVariableCombo = new ArrayList<String>();
				for(IMAbstractVariable var : _selectedVariable.getSubVariables()) {
					_stringsForVariableCombo.add(var.getDisplayName());
				}							
				// The list is sorted with GUIUtils.ALPHA_NATURAL_COMPARATOR, and the first name
				// picks the member. A member that is itself an array gives its first proxy.
				Collections.sort(_stringsForVariableCombo, GUIUtils.ALPHA_NATURAL_COMPARATOR);
				String firstName = _stringsForVariableCombo.get(0);
				for (IMAbstractVariable var : _selectedVariable.getSubVariables()) {
					if (var.getDisplayName().equals(firstName)) {
						if (var.getDatatype() instanceof IfaceDataTypeArray) {
							return ArrayIndexVarProxiesFactory.getArrayIndexVarProxies(var, false).get(0);
						}
						else {
							return var;
						}
					}
				}
				// This is reached only when no sub-variable's display name equals the chosen first
				// name.
				return null;
			} else
				return _selectedVariable;							
		}		
}
