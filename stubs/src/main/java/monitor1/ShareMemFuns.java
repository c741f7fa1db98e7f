// Stands in for the Windows/Mac host binding of the monitor (save-and-quit of other programs,
// OS shutdown and suspend, domain name). Only Windows and Mac osName values call it.
package monitor1;

public class ShareMemFuns {

	public void SaveAndQuit(int saveFile) {
		throw new UnsupportedOperationException("SaveAndQuit: no Windows host binding here");
	}

	public void ShutdownOS(String command, int force) {
		throw new UnsupportedOperationException("ShutdownOS: no Windows host binding here");
	}

	public void ShutdownOS() {
		throw new UnsupportedOperationException("ShutdownOS: no Mac host binding here");
	}

	public void SuspendOS() {
		throw new UnsupportedOperationException("SuspendOS: no Windows host binding here");
	}

	public String getDomainName(int osName) {
		throw new UnsupportedOperationException("getDomainName: no Windows host binding here");
	}
}
