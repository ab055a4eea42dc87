// Stand-in for the PAF core, BungeeCord edition (written from the extensions' calls).
package de.lorvilia.partyandfriends.communication.sql.pool;

public class PoolData {
	public final int MIN_POOL_SIZE, MAX_POOL_SIZE, INITIAL_POOL_SIZE;

	public PoolData(int pMinPoolSize, int pMaxPoolSize, int pInitialPoolSize) {
		MIN_POOL_SIZE = pMinPoolSize;
		MAX_POOL_SIZE = pMaxPoolSize;
		INITIAL_POOL_SIZE = pInitialPoolSize;
	}
}
