package jalnono;

import sun.rmi.registry.RegistryImpl;

import privozo.sutil;

// set up RMIRegistry, set up SimpleRMIImpl

public class jalnoNo
{
	static int testInt = 0;
	static int testExit = 0;
	static int osName = 0;
	static WarnDialog warnFrame;
 	
	public static void main(String[] args) 
	{    
		try
		{
        RegistryImpl thisRegistry = new RegistryImpl(2099);
        }
        catch (Exception connectException)
        {
        }
	    
	    
	String serverName = "";	    
	    
	    	serverName = "127.0.0.1";
        
        String RMIObjectPathClient = "//"+serverName +":"+2099+ "/"+"SimpleRMIImpl";
        
       	try
     	{
        // initialize RMIImpl
        SimpleRMIImpl thisRMIImpl = new SimpleRMIImpl(RMIObjectPathClient);
      	}
        catch (Exception connectException)
        {
        }
     	
     	    jalnoNo thisRMI = new jalnoNo();
     	    osName = new sutil().getosName();
     	    
        	while (true)
        	{
         		if (testExit != 2)        		
         		{
         			try
         			{
        				Thread.sleep(100);
        			} catch (InterruptedException exc)
         			{
        			}        		
         		}
         		else
         			
         		 System.exit(0);
         	}
       
        }   
}
