// Stand-in of the Bukkit/Spigot server API: base of events (written from the callers in this repo).
package org.bukkit.event;

public abstract class Event {
	private final boolean ASYNC;

	public Event() {
		this(false);
	}

	public Event(boolean pIsAsync) {
		ASYNC = pIsAsync;
	}

	public abstract HandlerList getHandlers();

	public String getEventName() {
		return getClass().getSimpleName();
	}

	public final boolean isAsynchronous() {
		return ASYNC;
	}
}
