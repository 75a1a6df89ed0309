// Stand-in for redstone.xmlrpc.handlers.ReflectiveInvocationHandler (Redstone XML-RPC, not served on Maven Central).
package redstone.xmlrpc.handlers;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

import redstone.xmlrpc.XmlRpcException;
import redstone.xmlrpc.XmlRpcInvocationHandler;

/**
 * Executes a call on the public method of the same name and argument count of a target object
 * (this handler itself when it is subclassed).
 */
public class ReflectiveInvocationHandler implements XmlRpcInvocationHandler {
	private final Object target;

	public ReflectiveInvocationHandler() {
		this.target = this;
	}

	public ReflectiveInvocationHandler(Object target) {
		this.target = target;
	}

	public Object invoke(String methodName, List arguments) throws Throwable {
		Object[] args = arguments.toArray();
		for (Method m : target.getClass().getMethods()) {
			if (m.getName().equals(methodName) && m.getParameterTypes().length == args.length && fits(m.getParameterTypes(), args)) {
				try {
					return m.invoke(target, args);
				} catch (InvocationTargetException e) {
					throw e.getTargetException();
				}
			}
		}
		throw new XmlRpcException("Method " + methodName + " with " + args.length + " arguments not found");
	}

	private static boolean fits(Class<?>[] types, Object[] args) {
		for (int i = 0; i < types.length; i++) {
			Class<?> t = types[i];
			if (args[i] == null) {
				if (t.isPrimitive()) {
					return false;
				}
			} else if (t.isPrimitive()) {
				if (!(t == int.class && args[i] instanceof Integer || t == boolean.class && args[i] instanceof Boolean
						|| t == double.class && args[i] instanceof Double)) {
					return false;
				}
			} else if (!t.isInstance(args[i])) {
				return false;
			}
		}
		return true;
	}
}
