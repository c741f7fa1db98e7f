// Stands in for the Mac USB start-up thread; only osName 6 (Mac) starts it, and here it has no
// USB library to load, so the thread ends at once.
package monitor1;

public class MacUSBInit extends Thread {
}
