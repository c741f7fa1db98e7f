// Stands in for the Windows "net send" message binding. Only Windows osName values call it.
package monitor1;

public class WindowsMessage {

	public int sendMessage(String computer, String from, String to, String text) {
		throw new UnsupportedOperationException("sendMessage: no Windows messenger here");
	}
}
