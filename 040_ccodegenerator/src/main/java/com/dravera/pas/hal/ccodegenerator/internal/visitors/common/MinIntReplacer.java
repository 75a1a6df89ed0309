package com.dravera.pas.hal.ccodegenerator.internal.visitors.common;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.ASignedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkInteger;

/**
 * Replaces Literals with -2.147.483.648 with the C equivalent expression (-2.147.483.647-1)
 */
public class MinIntReplacer extends DepthFirstAdapter{
	
		
		/** trigger for replacing signed numbers
		 * if numeric literal is a signed literal and has 2147483648, replace it with the expression (-2147483647-1)
		 */
		public void caseASignedNumericLiteral( ASignedNumericLiteral node ){
			// Unsigned literals are left alone, since 2147483648 alone is not the minimum int.
			if(node.getSign()!=null )
			{
				if(node.getValue().getText().equalsIgnoreCase("2147483648"))
				{
					// In C, 2147483648 does not fit a 32-bit int, so "-2147483648" is not an int
					// constant. (-2147483647-1) keeps the value and the int type.
					node.setValue(new TTkInteger("(-2147483647-1)"));
					// The sign is cleared because the expression already carries the minus.
					// Keeping it would negate the value again.
					node.setSign(null);
				}
			}
		}
}
