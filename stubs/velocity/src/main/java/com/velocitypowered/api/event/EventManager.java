// Stand-in for the Velocity proxy API (written from its callers in this repository).
package com.velocitypowered.api.event;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

public class EventManager {
	private final List<Object[]> HANDLERS = new ArrayList<>();

	public void register(Object plugin, Object listener) {
		for (Class<?> type = listener.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
			for (Method method : type.getDeclaredMethods()) {
				if (method.isAnnotationPresent(Subscribe.class) && method.getParameterCount() == 1) {
					method.setAccessible(true);
					HANDLERS.add(new Object[]{listener, method});
				}
			}
		}
	}

	public <E> CompletableFuture<E> fire(E event) {
		for (Object[] handler : new ArrayList<>(HANDLERS)) {
			Method method = (Method) handler[1];
			if (!method.getParameterTypes()[0].isInstance(event))
				continue;
			try {
				method.invoke(handler[0], event);
			} catch (InvocationTargetException e) {
				e.getCause().printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}
		// Handlers run synchronously on the caller's thread and the future is already complete,
		// whereas Velocity runs them asynchronously and completes the future afterwards.
		return CompletableFuture.completedFuture(event);
	}
}
