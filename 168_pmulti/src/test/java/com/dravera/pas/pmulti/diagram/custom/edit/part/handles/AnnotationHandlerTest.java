package com.dravera.pas.pmulti.diagram.custom.edit.part.handles;

import static org.junit.Assert.assertSame;

import com.dravera.pas.pmulti.diagram.edit.parts.FunctionBlockEditPart;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Collections;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.expressions.IEvaluationContext;
import org.junit.Test;

/**
 * Add Annotation takes the block selected in the editor from the context the workbench hands its handler, an
 * IEvaluationContext of the workbench's own class. (The block edit part is allocated without its
 * constructor, which needs the running diagram plug-ins.)
 */
public class AnnotationHandlerTest {

	@Test
	public void findsTheSelectedBlockInTheWorkbenchsContext() throws Exception {
		Field unsafeField = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
		unsafeField.setAccessible(true);
		Object unsafe = unsafeField.get(null);
		final Object block = unsafe.getClass().getMethod("allocateInstance", Class.class).invoke(unsafe,
				FunctionBlockEditPart.class);
		IEvaluationContext context = (IEvaluationContext) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IEvaluationContext.class }, new InvocationHandler() {
					public Object invoke(Object proxy, Method method, Object[] args) {
						return "getDefaultVariable".equals(method.getName()) ? Collections.singletonList(block) : null;
					}
				});

		ExecutionEvent event = new ExecutionEvent(null, Collections.emptyMap(), null, context);

		assertSame(block, new CreateAnnotationHandler().getBlockEditPart(event));
	}
}
