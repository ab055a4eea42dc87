// Stand-in for the Velocity proxy API (written from its callers in this repository).
package com.velocitypowered.api.event.player;

import com.velocitypowered.api.proxy.Player;

public final class PlayerChatEvent {
	private final Player PLAYER;
	private final String MESSAGE;
	private ChatResult result = ChatResult.allowed();

	public PlayerChatEvent(Player pPlayer, String pMessage) {
		PLAYER = pPlayer;
		MESSAGE = pMessage;
	}

	public Player getPlayer() {
		return PLAYER;
	}

	public String getMessage() {
		return MESSAGE;
	}

	public ChatResult getResult() {
		return result;
	}

	public void setResult(ChatResult pResult) {
		result = pResult;
	}

	/**
	 * Unlike Velocity's ChatResult, this one lacks message(...), so handlers can only allow or
	 * deny the text.
	 */
	public static final class ChatResult {
		private final boolean ALLOWED;

		private ChatResult(boolean pAllowed) {
			ALLOWED = pAllowed;
		}

		public static ChatResult allowed() {
			return new ChatResult(true);
		}

		public static ChatResult denied() {
			return new ChatResult(false);
		}

		public boolean isAllowed() {
			return ALLOWED;
		}
	}
}
