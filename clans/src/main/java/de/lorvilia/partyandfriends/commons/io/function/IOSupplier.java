package de.lorvilia.partyandfriends.commons.io.function;

import java.io.IOException;

/**
 * Works like Supplier, but get may throw IOException, so lambdas that do I/O need no wrapping.
 */
@FunctionalInterface
public interface IOSupplier<T> {

	/**
	 * Gets a result.
	 *
	 * @return a result
	 * @throws IOException Signals that an I/O exception has occurred.
	 */
	T get() throws IOException;

}
