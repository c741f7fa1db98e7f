/*
 * Static command table of four arrays, sized from Santak1Numbers when the class loads, plus shared
 * end strings and delay values.
 */
package monitor1;

class Santak1Class {

	public static int Santak1Numbers = 39;
	
	public static String []command =  new String[Santak1Numbers];
	public static int []readTime =  new int[Santak1Numbers];
	public static int []maxReplyLength =  new int[Santak1Numbers];
	public static int []commandMode =  new int[Santak1Numbers];
	public static String commandEnd;
	public static String upsEnd;
	public static int charDelay;	
	public static int readDelay;		
}
