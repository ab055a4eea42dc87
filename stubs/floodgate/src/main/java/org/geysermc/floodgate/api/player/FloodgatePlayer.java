// Stand-in for the Floodgate API (org.geysermc.floodgate.api.player.FloodgatePlayer): the callers only test it against null.
package org.geysermc.floodgate.api.player;

public class FloodgatePlayer {
}
