package privozo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.PrintWriter;

public class LogClass
{

    public int getLogLines2( int platform, String fileName )
    {
        boolean iseof = false;
        String  line = new String();
        int    returnInt = 0;

        try
        {
            FileInputStream fis = new FileInputStream(fileName);
            InputStreamReader isr = new InputStreamReader(fis);
            LineNumberReader lnr = new LineNumberReader(isr);

            while (!iseof)
            {
                try
                {
                    line = lnr.readLine();
                    if (line == null)
                    {
                        iseof = true;
                        continue;
                    }
                    else
                        returnInt++;
                }
                catch (IOException ex)
                {
                    iseof = true;
                }
            }
            lnr.close();
            isr.close();
            fis.close();
        }
        catch (FileNotFoundException ex)
        {            
        }
        catch (IOException ex)
        {            
        }    
        return returnInt;
    }
    
    public String getLogRecord( int platform, String filename, int lineNumber )
    {
    	String  cclReturn = null;
		boolean iseof = false;
			    
    	try 
    	{
            FileInputStream fis = new FileInputStream(filename);
            InputStreamReader isr = new InputStreamReader(fis);
            LineNumberReader lnr = new LineNumberReader(isr);
            
            for (int i = 0; i < lineNumber; i++ )
            {
                try
                {
                    cclReturn = lnr.readLine();
                    if (cclReturn == null)
                    {
                        iseof = true;
                        break;
                    }
                }
                catch (IOException ex)
                {
                    iseof = true;
                }
            }
            lnr.close();
            isr.close();
            fis.close();    		
    	}
        catch (FileNotFoundException ex)
        {            
        }
        catch (IOException ex)
        {            
        }     	
    	
        return cclReturn;
    }
    

    public void cutLogFile2( int platform, String filename, String tmpfile, int length )
    {
        String  line = null;
         
        File logFile = new File(filename);
        File tmpFile = new File(tmpfile);
        boolean iseof = false;
               
        length = length / 2;
        int i = 0;
            
        try 
        {
            FileOutputStream fos = new FileOutputStream(tmpfile, true);
            PrintWriter pw = new PrintWriter(fos);
            FileInputStream fis = new FileInputStream(filename);
            InputStreamReader isr = new InputStreamReader(fis);
            LineNumberReader lnr = new LineNumberReader(isr);
         
            while (!iseof)
            {
                try
                {
                    line = lnr.readLine();
                    if (line == null)
                    {
                        iseof = true;
                        continue;
                    }
                    i++;
                    if (i > length)
                        pw.println(line);
                }
                catch (IOException ex)
                {
                    iseof = true;
                }
            }
            pw.flush();
            pw.close();
            fos.close();
            lnr.close();
            isr.close();
            fis.close();    		
        }
        catch (FileNotFoundException ex)
        {            
        }
        catch (IOException ex)
        {            
        }     
         logFile.delete();
         tmpFile.renameTo(logFile);
    }
    
    public void purgeAll( int platform, String filename )
    {
    	
        File logFile = new File(filename);
        if (logFile.exists())
         logFile.delete();    	
    	
    }
}
