/*
 * Defines the three possible choices in a rock-paper-scissors game.
 */
package de.lorvilia.partyandfriends.extensions.rockpaperscissor;

public enum RPSChoice {
	PAPER,
	ROCK,
	SCISSOR;
}
