package com.dravera.pas.pmulti.codegen.printers.diverse;

import com.dravera.pas.pmulti.codegen.cgobjects.CGBlock;
import com.dravera.pas.pmulti.codegen.cgobjects.CGInterface;
import com.dravera.pas.pmulti.codegen.cgobjects.CGInterfaceInterRes;
import com.dravera.pas.pmulti.codegen.cgobjects.CGObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Specialized sub class for end blocks , the end block printer has an inner class ParmValuePair
 * which is specialised to handle end blocks and gate outputs
 *
 */
public class EndBlockILPrinter extends AbstractPrintableBlock{
    
    /**
     * Pairs are kept in the order they were added. calculateILCode emits one LD/ST pair per entry
     * in that order.
     */
    private List<ParmValuePair> _endBlockparmList= new ArrayList<ParmValuePair>();
    private CGObject _checkForDeployment;

    
    public EndBlockILPrinter(CGBlock pLogicBlock)
    {
      super(pLogicBlock);
      
    }
    
    @Override
    public void addInterfaceValuePair(CGInterface pParameterName, CGInterface pParmValue) {
      super.addInterfaceValuePair(pParameterName, pParmValue);
      
      _endBlockparmList.add(new ParmValuePair(pParameterName, pParmValue));
      // Only the most recently added parameter is remembered. If it is an inter-resource
      // interface, it replaces the block in the deployment check.
      _checkForDeployment  = pParameterName;    
    }
    
  
   @Override
  public CGObject getObjectForDeploymentCheck()
  {
    if ( _checkForDeployment instanceof CGInterfaceInterRes)
       return _checkForDeployment;
    return super.getObjectForDeploymentCheck();
  }

   @Override
    protected String calculateILCode(){
      StringBuffer buffer = new StringBuffer();
      for (ParmValuePair parm :  _endBlockparmList) {
        buffer.append(parm.getText());
      }
      
      return buffer.toString();
    };
        
    
    /**
     * An Inner class that is used to merge a function input param to a local variable
     *
     */
    class ParmValuePair{
    
      /*local variable for input */
      private CGInterface _parmName;
           
      /*the parameter value i.e. conected to the input */
      private CGInterface _parmValue;
      
      public ParmValuePair(CGInterface pParmName, CGInterface pParmValue){
        _parmName= pParmName;
        _parmValue = pParmValue;        
      }
     
    public String getText()
      {
          String parm1Name  = getInterfaceNameLong(_parmValue);          
          // Loads the connected value and stores it into the local variable named after the
          // parameter.
          return "LD " + parm1Name+"\n" + "ST "+ getName(_parmName.getName()) + "\n";
      }     
    }


  @Override
  public boolean showSequenceNumber()
  {
    
    // End blocks never print a sequence number.
    return false;
  }

}
