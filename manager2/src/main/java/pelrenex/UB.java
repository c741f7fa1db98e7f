package pelrenex;

/**
 * The shared data buffers: Local is this agent, UpsRemote mirrors the agent the manager views.
 */
public class UB {
	public static PelreNex Local = new PelreNex();
	public static PelreNex UpsRemote = new PelreNex();

	/**
	 * Buffer 0 is Local; the LAN (1) and Internet (2) views share UpsRemote. Any other index has
	 * no buffer and gives null.
	 */
	public static PelreNex getBuffer(int bufferIndex) {
		switch (bufferIndex) {
			case 0:
				return Local;
			case 1:
			case 2:
				return UpsRemote;
			default:
				return null;
		}
	}
}
