// Stand-in for a TeamSpeak 3 server's ServerQuery interface (loopback, in memory): the commands and
// notifications teamspeak3-api 1.2.0 uses for the ts3 module, plus TS users driven by join/say/move/quit.
package stubs.teamspeak;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public class TeamSpeakServer {
	private final ServerSocket SOCKET;
	private final Consumer<String> OUT;
	private final Map<Integer, String> CHANNELS = new LinkedHashMap<>();
	private final Map<Integer, TSClient> CLIENTS = new LinkedHashMap<>();
	private int nextClientId = 1;

	private static class TSClient {
		int id, channel = 1, type;
		String uid, nick;
		PrintStream out;
		boolean notify;
	}

	public TeamSpeakServer(Consumer<String> pOut) throws IOException {
		OUT = pOut;
		CHANNELS.put(1, "Lobby");
		SOCKET = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
		Thread thread = new Thread(() -> {
			while (!SOCKET.isClosed())
				try {
					Socket socket = SOCKET.accept();
					new Thread(() -> serve(socket), "TS query session").start();
				} catch (IOException ignored) {
				}
		}, "TS query accept");
		thread.setDaemon(true);
		thread.start();
	}

	public int getPort() {
		return SOCKET.getLocalPort();
	}

	public void close() throws IOException {
		SOCKET.close();
	}

	/** ts join <nick> <uid> | ts <nick> say <text> | ts <nick> move <channel> | ts <nick> quit */
	public synchronized void handle(String pLine) {
		String[] parts = pLine.trim().split(" ", 3);
		if (parts[0].equals("join") && parts.length == 3) {
			TSClient client = new TSClient();
			client.id = nextClientId++;
			client.nick = parts[1];
			client.uid = parts[2];
			CLIENTS.put(client.id, client);
			event("notifycliententerview cfid=0 ctid=1 reasonid=0 clid=" + client.id + " client_unique_identifier=" + enc(client.uid)
					+ " client_nickname=" + enc(client.nick) + " client_type=0");
			return;
		}
		TSClient client = byNick(parts[0]);
		if (client == null || parts.length < 2) {
			OUT.accept("[TS] unknown user or action: " + pLine);
			return;
		}
		String arg = parts.length > 2 ? parts[2] : "";
		switch (parts[1]) {
		case "say":
			for (TSClient query : CLIENTS.values())
				if (query.type == 1 && query.notify)
					send(query, "notifytextmessage targetmode=1 msg=" + enc(arg) + " target=" + query.id + " invokerid=" + client.id
							+ " invokername=" + enc(client.nick) + " invokeruid=" + enc(client.uid));
			break;
		case "move":
			Integer channel = null;
			for (Map.Entry<Integer, String> entry : CHANNELS.entrySet())
				if (entry.getValue().equals(arg))
					channel = entry.getKey();
			if (channel == null)
				CHANNELS.put(channel = CHANNELS.size() + 1, arg);
			client.channel = channel;
			event("notifyclientmoved ctid=" + channel + " reasonid=0 clid=" + client.id);
			break;
		case "quit":
			CLIENTS.remove(client.id);
			event("notifyclientleftview cfid=" + client.channel + " ctid=0 reasonid=8 reasonmsg=leaving clid=" + client.id);
			break;
		default:
			OUT.accept("[TS] unknown action: " + pLine);
		}
	}

	private TSClient byNick(String pNick) {
		for (TSClient client : CLIENTS.values())
			if (client.type == 0 && client.nick.equals(pNick))
				return client;
		return null;
	}

	private void event(String pEvent) {
		for (TSClient query : CLIENTS.values())
			if (query.type == 1 && query.notify)
				send(query, pEvent);
	}

	private void send(TSClient pClient, String pLine) {
		synchronized (pClient.out) {
			pClient.out.print(pLine + "\n\r");
			pClient.out.flush();
		}
	}

	private void serve(Socket pSocket) {
		TSClient query = new TSClient();
		try (pSocket; BufferedReader in = new BufferedReader(new InputStreamReader(pSocket.getInputStream(), StandardCharsets.UTF_8))) {
			query.out = new PrintStream(pSocket.getOutputStream(), false, StandardCharsets.UTF_8);
			synchronized (this) {
				query.type = 1;
				query.id = nextClientId++;
				query.nick = "serveradmin";
				query.uid = "serveradmin";
				CLIENTS.put(query.id, query);
			}
			send(query, "TS3\n\rWelcome to the TeamSpeak 3 ServerQuery interface (stand-in).");
			String line;
			while ((line = in.readLine()) != null) {
				if (line.isBlank())
					continue;
				String[] tokens = line.trim().split(" ");
				Map<String, String> params = new HashMap<>();
				for (int i = 1; i < tokens.length; i++) {
					String[] pair = tokens[i].split("=", 2);
					params.put(pair[0], pair.length > 1 ? dec(pair[1]) : "");
				}
				String answer;
				synchronized (this) {
					answer = answer(query, tokens[0], params);
				}
				if (answer == null) {
					// An unknown command gets error 256, as on a real server, but a recognised one
					// always ends with error id=0, even where a real server reports an error, such
					// as clientmove with an unknown client or channel.
					send(query, "error id=256 msg=command\\snot\\sfound");
					continue;
				}
				if (!answer.isEmpty())
					send(query, answer);
				send(query, "error id=0 msg=ok");
				if (tokens[0].equals("quit"))
					break;
			}
		} catch (IOException ignored) {
		} finally {
			synchronized (this) {
				CLIENTS.remove(query.id);
			}
		}
	}

	private String answer(TSClient pQuery, String pCommand, Map<String, String> pParams) {
		switch (pCommand) {
		// login and use succeed with any arguments here, whereas a real server checks the
		// credentials and the virtual server id.
		case "login": case "use": case "quit":
			return "";
		case "servernotifyregister":
			// Registers this query for every notification whatever its event parameter, whereas a
			// real server registers only the named event type.
			pQuery.notify = true;
			return "";
		case "clientupdate":
			pQuery.nick = pParams.getOrDefault("client_nickname", pQuery.nick);
			return "";
		case "whoami":
			// Server, channel and database values are fixed here; only client_id and the nickname
			// reflect this query.
			return "virtualserver_status=online virtualserver_id=1 virtualserver_port=9987 client_id=" + pQuery.id
					+ " client_channel_id=1 client_nickname=" + enc(pQuery.nick) + " client_database_id=1 client_login_name=serveradmin"
					+ " client_unique_identifier=serveradmin client_origin_server_id=0";
		case "gm":
			OUT.accept("[TS] " + pParams.get("msg"));
			return "";
		case "sendtextmessage":
			TSClient target = CLIENTS.get(Integer.parseInt(pParams.getOrDefault("target", "0")));
			if (!"1".equals(pParams.get("targetmode")))
				OUT.accept("[TS] " + pParams.get("msg"));
			else if (target != null)
				OUT.accept("[" + target.nick + "] " + pParams.get("msg"));
			return "";
		case "clientlist":
			List<String> clients = new ArrayList<>();
			// Each entry always carries client_unique_identifier, whereas a real server adds it
			// only when the -uid option is given.
			for (TSClient client : CLIENTS.values())
				clients.add("clid=" + client.id + " cid=" + client.channel + " client_database_id=" + client.id + " client_nickname="
						+ enc(client.nick) + " client_type=" + client.type + " client_unique_identifier=" + enc(client.uid));
			return String.join("|", clients);
		case "channellist":
			List<String> channels = new ArrayList<>();
			for (Map.Entry<Integer, String> entry : CHANNELS.entrySet())
				channels.add("cid=" + entry.getKey() + " pid=0 channel_order=0 channel_name=" + enc(entry.getValue()));
			return String.join("|", channels);
		case "channelinfo":
			return "pid=0 channel_name=" + enc(CHANNELS.getOrDefault(Integer.parseInt(pParams.get("cid")), ""));
		case "clientmove":
			TSClient moved = CLIENTS.get(Integer.parseInt(pParams.get("clid")));
			int channel = Integer.parseInt(pParams.get("cid"));
			if (moved != null && CHANNELS.containsKey(channel)) {
				moved.channel = channel;
				OUT.accept("[" + moved.nick + "] moved to channel " + CHANNELS.get(channel));
				event("notifyclientmoved ctid=" + channel + " reasonid=1 invokerid=" + pQuery.id + " clid=" + moved.id);
			}
			return "";
		default:
			return null;
		}
	}

	private static String enc(String pText) {
		// Escapes only backslash, slash, space, pipe and newline, whereas a real ServerQuery also
		// escapes tab, carriage return and the other control characters.
		return pText.replace("\\", "\\\\").replace("/", "\\/").replace(" ", "\\s").replace("|", "\\p").replace("\n", "\\n");
	}

	private static String dec(String pText) {
		StringBuilder builder = new StringBuilder();
		for (int i = 0; i < pText.length(); i++) {
			char c = pText.charAt(i);
			if (c != '\\' || i + 1 == pText.length()) {
				builder.append(c);
				continue;
			}
			char n = pText.charAt(++i);
			// Only an escaped s, p or n becomes another character, and any other escape yields its
			// letter, so an escaped t gives t here where a real server reads a tab.
			builder.append(n == 's' ? ' ' : n == 'p' ? '|' : n == 'n' ? '\n' : n);
		}
		return builder.toString();
	}
}
