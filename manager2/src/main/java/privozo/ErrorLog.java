package privozo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.PrintWriter;

public class ErrorLog
{
    public static volatile int writeFlag = 0;
    
    public void WriteErrorLog(String fileName, String tmpfile, int fileLength, String message )
    {
        long    tmpLong = 0;
     
        if (message.length() >= 256)
            return;

        long nowTime = System.currentTimeMillis();
        
        synchronized (ErrorLog.class)
        {
        while ((writeFlag == 1) && ((System.currentTimeMillis()-nowTime) <= 100000))
        {
            try
            {
                Thread.sleep(100);
            }
            catch (InterruptedException e)
            {
            }           
        }        
        writeFlag = 1;
        }
        
        File errorLog = new File(fileName);
        
        if (errorLog.length() > (long)fileLength)
            cutErrorLog(fileName, tmpfile, fileLength);
        
        try
        {
            FileOutputStream fos = new FileOutputStream(fileName, true);
            PrintWriter pw = new PrintWriter(fos);
            
            tmpLong = System.currentTimeMillis(); 
            String dateString = new sutil().dateLongToString(0, tmpLong, 1, 0);
            
            dateString += " ";
          	dateString += message;
       	            
            pw.println(dateString);
            pw.close();
            fos.close();
            writeFlag = 0;
        }
        catch (Exception ex)
        {
            writeFlag = 0;
        }
    }
    
    
    public void WriteFile(String fileName, String message )
    {
        long    tmpLong = 0;
        if (message.length() >= 256)
            return;
            
        long nowTime = System.currentTimeMillis();
        
        
        File errorLog = new File(fileName);


        
        try
        {
            FileOutputStream fos = new FileOutputStream(fileName, true);
            PrintWriter pw = new PrintWriter(fos);
            
            tmpLong = System.currentTimeMillis(); 
            String dateString = new sutil().dateLongToString(0, tmpLong, 1, 0);
            
            dateString += " ";
          	dateString += message;
       	            
            pw.println(dateString);
            pw.close();
            fos.close();
        }
        catch (Exception ex)
        {
        }
    }
    
    void cutErrorLog( String fileName, String tmpFile, int fileLength )
    {
        boolean iseof = false;
        String  line = new String();
        long total = 0;
        
        try
        {
            FileInputStream fis = new FileInputStream(fileName);
            InputStreamReader isr = new InputStreamReader(fis);
            LineNumberReader lnr = new LineNumberReader(isr);
            FileOutputStream fos = new FileOutputStream(tmpFile, true);
            PrintWriter pw = new PrintWriter(fos);
        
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
                    total += line.length()+2;
                    if (total >= fileLength/2)
                        pw.println(line);
                }
                catch (IOException ex)
                {
                    iseof = true;
                }
            }
            lnr.close();
            isr.close();
            fis.close();
            pw.close();
            fos.close();
            File file1 = new File(fileName);
            file1.delete();
            File file2 = new File(tmpFile);
            file2.renameTo(file1);
         }
        catch (FileNotFoundException ex)
        {            
        }
        catch (IOException ex)
        {            
        }    
    }    
    
}
