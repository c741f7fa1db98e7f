/*
 * Formats dates and times as slash- and colon-separated text, parses such text back, and splits
 * comma-separated schedule and history strings into numbers. It also fills #HOST#, #TIME# and
 * #UPS# markers in templates, checks dotted IPv4 text, sets and tests bits in an int status mask,
 * maps the JVM's os.name to an int code, and sends plain-text mail through JavaMail. Parsers
 * return 1 or -1 and hand their values back through the public static fields, so every instance
 * shares one result set. The schedule and history parsers call getDateData and getTimeData, copy
 * those results into locals, and then write their own values into the same fields.
 */
package privozo;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Date;
import java.util.Properties;

import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;


public class sutil
{

    /**
     * Year from the last successful getDateData or schedule parse; the history parser stores the
     * start year of its range here, or -1 for ALL.
     */
    public static int sutilYear;

    public static int sutilMonth;

    public static int sutilDay;

    /**
     * Index of the first separator while getDateData or getTimeData runs, so every such call
     * overwrites it; the schedule parsers then store their action number here.
     */
    public static int sutilFirst;

    /**
     * Index of the last separator while getDateData or getTimeData runs; the schedule parsers then
     * store their frequency field here.
     */
    public static int sutilSecond;

    /**
     * Delay field from SNMPSchDownTestStringtoData; no other method shown writes it.
     */
    public static int sutilDelay;

    /**
     * Day of week from getDateData (Date.getDay, 0 for Sunday to 6), or the raw week field from
     * the schedule parsers.
     */
    public static int sutilWeek;

    /**
     * Milliseconds since the epoch of 00:00 local time on the date accepted by getDateData.
     */
    public static long sutilMinSecs;

    /**
     * Hour from getTimeData or a schedule parse; the history parser reuses it for the end year of
     * its range.
     */
    public static int sutilHour;

    /**
     * Minute from getTimeData or a schedule parse; the history parser reuses it for the end month
     * of its range.
     */
    public static int sutilMin;

    /**
     * Second from getTimeData or a schedule parse; the history parser reuses it for the end day of
     * its range.
     */
    public static int sutilSec;

    /**
     * Action text taken from the start of the history string.
     */
    public static String sutilString1;

    /**
     * Second comma-separated field of the history string, stored as text.
     */
    public static String sutilString2;

    /**
     * Set by the history parser to "ALL" or "RANGE", telling the caller whether the six range
     * fields hold dates or -1.
     */
    public static String sutilString3;

    public static String sutilString4;

    public static String sutilString5;

    public static String sutilString6;

    public static String sutilString7;

    /**
     * Number field, the second field of the outlet schedule string.
     */
    public static int sutilInt1;

    public static int sutilInt2;

    public static int sutilInt3;

    public static int sutilInt4;

    public static int sutilInt5;

    public static int sutilInt6;

    /**
     * Days field from SNMPSchDownTestStringtoData.
     */
    public static int sutilDays;
    
    /**
     * Everything after the seventh comma of a down test schedule string, commas included.
     */
    public static String sutilUPSList;

    /**
     * Holds no instance state, so any instance behaves like any other; results always land in the
     * shared static fields.
     */
    public sutil()
    {

    }

    /**
     * Builds a date from epoch milliseconds, then appends the time, so the result is the date in
     * one of three orders, a separator and HH:mm:ss.
     */
    public String dateLongToString(int DateFormat, long lLongSecs, int nType,
            int FormatTimeZone)
    {
        String sTmpDate = "";

        // Zero or a negative value skips all formatting and returns the empty string.
        if (lLongSecs > 0)
        {

            {
                long minSecs = lLongSecs;
                // The deprecated Date getters read fields in the JVM's default time zone, so the
                // same millisecond value can print differently on hosts in other zones.
                Date DateNow = new Date(minSecs);
                // getYear counts years since 1900, so 1900 is added back; the year is not padded.
                String sYear = String.valueOf((DateNow.getYear() + 1900));
                String sMonth = "";
                // getMonth is 0-based: 0 to 8 become "01" to "09" after adding one, while 9
                // becomes "10" without padding.
                if (DateNow.getMonth() < 9)
                {
                    sMonth = "0"
                            .concat(String.valueOf(String
                                    .valueOf((int) (DateNow.getMonth() + 1))));
                }
                else
                {
                    sMonth = String.valueOf((int) (DateNow.getMonth() + 1));
                }
                String sDay = "";
                // Day, hour, minute and second are already in their displayed ranges, so each is
                // padded only when at most 9, e.g. 7 gives "07" and 0 gives "00".
                if (DateNow.getDate() <= 9)
                {
                    sDay = "0"
                            .concat(String.valueOf(String
                                    .valueOf((int) (DateNow.getDate()))));
                }
                else
                {
                    sDay = String.valueOf((int) (DateNow.getDate()));
                }
                String sHour = "";
                if (DateNow.getHours() <= 9)
                {
                    sHour = "0"
                            .concat(String.valueOf(String
                                    .valueOf((int) (DateNow.getHours()))));
                }
                else
                {
                    sHour = String.valueOf((int) (DateNow.getHours()));
                }
                String sMin = "";
                if (DateNow.getMinutes() <= 9)
                {
                    sMin = "0"
                            .concat(String.valueOf(String
                                    .valueOf((int) (DateNow.getMinutes()))));
                }
                else
                {
                    sMin = String.valueOf((int) (DateNow.getMinutes()));
                }
                String sSec = "";
                if (DateNow.getSeconds() <= 9)
                {
                    sSec = "0"
                            .concat(String.valueOf(String
                                    .valueOf((int) (DateNow.getSeconds()))));
                }
                else
                {
                    sSec = String.valueOf((int) (DateNow.getSeconds()));
                }
                String sTime = "";
                // The time part is 24-hour HH:mm:ss, e.g. 8, 5, 0 gives "08:05:00".
                sTime = String.valueOf(sHour).concat(":");
                sTime = String.valueOf(sTime).concat(
                        String.valueOf(sMin));
                sTime = String.valueOf(sTime).concat(":");
                sTime = String.valueOf(sTime).concat(
                        String.valueOf(sSec));
                // Only 1 and 2 pick the middle and last cases; 0, negatives and any other value
                // fall into case 0 and give year first.
                int nDateformat = DateFormat;
                int i1;
                // 0: yyyy/mm/dd, 1: mm/dd/yyyy, 2: dd/mm/yyyy
                switch ((i1 = nDateformat) != 1
                        && i1 != 2 ? 0 : nDateformat == 1 ? 1 : 2)
                {
                case 0:
                    String sDate1 = "";
                    sDate1 = String.valueOf(sYear).concat("/");
                    sDate1 = String.valueOf(sDate1).concat(
                            String.valueOf(sMonth));
                    sDate1 = String.valueOf(sDate1).concat("/");
                    sDate1 = String.valueOf(sDate1).concat(
                            String.valueOf(sDay));
                    sTmpDate = sDate1;
                    break;

                // Month first: month 3 and day 7 give "03/07/" followed by the four-digit year.
                case 1:
                    String sDate2 = "";
                    sDate2 = String.valueOf(sMonth).concat("/");
                    sDate2 = String.valueOf(sDate2).concat(
                            String.valueOf(sDay));
                    sDate2 = String.valueOf(sDate2).concat("/");
                    sDate2 = String.valueOf(sDate2).concat(
                            String.valueOf(sYear));
                    sTmpDate = sDate2;
                    break;

                // Day first: month 3 and day 7 give "07/03/" followed by the year.
                case 2:
                    String sDate3 = "";
                    sDate3 = String.valueOf(sDay).concat("/");
                    sDate3 = String.valueOf(sDate3).concat(
                            String.valueOf(sMonth));
                    sDate3 = String.valueOf(sDate3).concat("/");
                    sDate3 = String.valueOf(sDate3).concat(
                            String.valueOf(sYear));
                    sTmpDate = sDate3;
                    break;
                }
                // nType 2 joins date and time with a comma, 3 and 4 with one space, and every
                // other value with two spaces; each path appends the time.
                int jint = nType;
                int i3;
                // separator between date and time depends on nType
                switch ((i3 = jint) != 2
                        && i3 != 3
                        && i3 != 4 ? 0 : jint == 2 ? 1 : jint == 3 ? 2 : 3)
                {
                case 0:
                    sTmpDate = String.valueOf(sTmpDate)
                            .concat("  ");
                    sTmpDate = String.valueOf(sTmpDate)
                            .concat(String.valueOf(sTime));
                    break;
                case 1:
                    sTmpDate = String.valueOf(sTmpDate)
                            .concat(",");
                    sTmpDate = String.valueOf(sTmpDate)
                            .concat(String.valueOf(sTime));
                    break;
                case 2:
                    sTmpDate = String.valueOf(sTmpDate)
                            .concat(" ");
                    sTmpDate = String.valueOf(sTmpDate)
                            .concat(String.valueOf(sTime));
                    break;
                case 3:
                    sTmpDate = String.valueOf(sTmpDate)
                            .concat(" ");
                    sTmpDate = String.valueOf(sTmpDate)
                            .concat(String.valueOf(sTime));
                    break;
                }
            }
        }
        return sTmpDate;
    }

    /**
     * Formats separate year, month and day with the same three orders as dateLongToString but
     * without a time part; no range checks are made on the inputs.
     */
    public String toDateFormat(int DateFormat, int Year, int Month, int Day)
    {
        String sDate1 = "";
        String sTmpDate1 = "";
        String sTmpDate2 = "";
        String sTmpDate3 = "";
        sDate1 = new String();
        // The year is used as given with no padding, while month and day get a leading zero only
        // when below 10, e.g. month 3 becomes "03" and month 12 stays "12".
        sTmpDate1 = String.valueOf(Year);
        if (Month >= 10)
        {
            sDate1 = new String();
            sTmpDate2 = String.valueOf(Month);
        }
        else
        {
            sDate1 = new String();
            sTmpDate2 = "0".concat(String.valueOf(Month));
        }
        if (Day >= 10)
        {
            sDate1 = new String();
            sTmpDate3 = String.valueOf(Day);
        }
        else
        {
            sDate1 = new String();
            sTmpDate3 = "0".concat(String.valueOf(Day));
        }
        // Same choice as in dateLongToString: 1 gives month/day/year, 2 gives day/month/year,
        // anything else year/month/day; e.g. format 2 with month 12 and day 5 gives "05/12/" and
        // the year.
        int nDateformat = DateFormat;
        int i1;
        switch ((i1 = nDateformat) != 1
                && i1 != 2 ? 0 : nDateformat == 1 ? 1 : 2)
        {
        case 0:
            String sDate1x = "";
            sDate1x = String.valueOf(sTmpDate1).concat("/");
            sDate1x = String.valueOf(sDate1x).concat(
                    String.valueOf(sTmpDate2));
            sDate1x = String.valueOf(sDate1x).concat("/");
            sDate1x = String.valueOf(sDate1x).concat(
                    String.valueOf(sTmpDate3));
            sDate1 = sDate1x;
            break;

        case 1:
            String sDate2x = "";
            sDate2x = String.valueOf(sTmpDate2).concat("/");
            sDate2x = String.valueOf(sDate2x).concat(
                    String.valueOf(sTmpDate3));
            sDate2x = String.valueOf(sDate2x).concat("/");
            sDate2x = String.valueOf(sDate2x).concat(
                    String.valueOf(sTmpDate1));
            sDate1 = sDate2x;
            break;

        case 2:
            String sDate3x = "";
            sDate3x = String.valueOf(sTmpDate3).concat("/");
            sDate3x = String.valueOf(sDate3x).concat(
                    String.valueOf(sTmpDate2));
            sDate3x = String.valueOf(sDate3x).concat("/");
            sDate3x = String.valueOf(sDate3x).concat(
                    String.valueOf(sTmpDate1));
            sDate1 = sDate3x;
            break;
        }
        return sDate1;
    }

    /**
     * Pads each of hour, minute and second to two digits only when below 10, e.g. 7, 5, 0 gives
     * "07:05:00"; values of 10 or more, such as 25, pass through as they are.
     */
    public String toTimeFormat(int Hour, int Min, int Sec)
    {

        String tmpTime = "";
        String sTmpTime = "";
        String sTmpHour = "";
        String sTmpMin = "";
        String sTmpSec = "";
        if (Hour >= 10)
        {
            sTmpTime = new String();
            sTmpHour = String.valueOf(Hour);
        }
        else
        {
            sTmpTime = new String();
            sTmpHour = "0".concat(String.valueOf(Hour));
        }
        if (Min >= 10)
        {
            sTmpTime = new String();
            sTmpMin = String.valueOf(Min);
        }
        else
        {
            sTmpTime = new String();
            sTmpMin = "0".concat(String.valueOf(Min));
        }
        if (Sec >= 10)
        {
            sTmpTime = new String();
            sTmpSec = String.valueOf(Sec);
        }
        else
        {
            sTmpTime = new String();
            sTmpSec = "0".concat(String.valueOf(Sec));
        }
        tmpTime = String.valueOf(sTmpHour).concat(":");
        tmpTime = String.valueOf(tmpTime).concat(
                String.valueOf(sTmpMin));
        tmpTime = String.valueOf(tmpTime).concat(":");
        tmpTime = String.valueOf(tmpTime).concat(
                String.valueOf(sTmpSec));
        return tmpTime;
    }

    /**
     * Parses a slash-separated date in the given order and returns 1 with the results in the
     * static fields, or -1; on failure sutilYear, sutilMonth and sutilDay keep their old values.
     */
    public int getDateData(int DateFormat, String TmpString)
    {
        int nRetCode = -1;
        int Year = 0;
        int Month = 0;
        int Day = 0;
        String sTmpMonth = "";
        String sTmpDay = "";
        String sTmpYear = "";
        // The length test runs on the untrimmed text, so leading or trailing spaces count toward
        // the minimum of four characters.
        if (TmpString.length() < 4)
        {
            nRetCode = -1;
        }
        else
        {
            sTmpYear = TmpString.trim();
            TmpString = sTmpYear;
            sutilFirst = 0;
            sutilSecond = 1;
            // These scratch indexes are the shared static fields, so even a failed call overwrites
            // sutilFirst and sutilSecond.
            sutilFirst = TmpString.indexOf("/");
            sutilSecond = TmpString.lastIndexOf("/");
            // Needs at least two slashes, none at either end and the first two not adjacent; with
            // three or more, the middle part keeps a slash and then fails the length test below,
            // e.g. "1/2/3/" plus a year gives a middle of "2/3".
            if (sutilFirst == -1 || sutilSecond == -1 || sutilFirst == sutilSecond || sutilFirst == 0 || sutilSecond == TmpString.length() - 1
                    || sutilSecond == sutilFirst + 1)
            {
                nRetCode = -1;
            }
            else
            {
                // DateFormat 1 reads month/day/year, 2 reads day/month/year, and any other value
                // year/month/day, matching the orders written by toDateFormat.
                switch (DateFormat)
                {
                case 1:
                    sTmpMonth = TmpString.substring(0, sutilFirst);
                    sTmpDay = TmpString.substring(sutilFirst + 1, sutilSecond);
                    sTmpYear = TmpString.substring(sutilSecond + 1,
                            TmpString.length());
                    break;

                case 2:
                    sTmpDay = TmpString.substring(0, sutilFirst);
                    sTmpMonth = TmpString.substring(sutilFirst + 1, sutilSecond);
                    sTmpYear = TmpString.substring(sutilSecond + 1,
                            TmpString.length());
                    break;

                default:
                    sTmpYear = TmpString.substring(0, sutilFirst);
                    sTmpMonth = TmpString.substring(sutilFirst + 1, sutilSecond);
                    sTmpDay = TmpString.substring(sutilSecond + 1,
                            TmpString.length());
                    break;
                }
                // The year part must be exactly four characters and month and day one or two, so
                // "3/7/" plus a four-digit year is accepted as well as the padded form.
                if (sTmpYear.length() != 4 || sTmpMonth.length() > 2 || sTmpDay.length() > 2)
                {
                    nRetCode = -1;
                }
                else
                {
                    // Default 0 makes any non-numeric part fail the range test below, since 0 is
                    // outside every allowed range.
                    Year = TransToInt(sTmpYear, 0);
                    Month = TransToInt(sTmpMonth, 0);
                    Day = TransToInt(sTmpDay, 0);
                    // Accepts years 1901 to 2099 only, months 1 to 12 and days 1 to 31 before the
                    // calendar check.
                    if (Year >= 2100 || Year <= 1900 || Month <= 0 || Month > 12 || Day <= 0 || Day > 31)
                    {
                        nRetCode = -1;
                    }
                    else
                    {
                        // rejects dates that Date rolls over, e.g. 02/30
                        Date ddd = new Date(Year - 1900, Month - 1, Day);
                        // The lenient Date constructor moves overflow into the next month, e.g.
                        // month 4 day 31 comes back as month 5 day 1, so comparing all three
                        // fields rejects it.
                        if ((ddd.getYear() + 1900) == Year && (ddd.getMonth() + 1) == Month && ddd.getDate() == Day)
                        {
                            // Success publishes the date, its weekday and its local-midnight
                            // milliseconds together.
                            nRetCode = 1;
                            sutilYear = Year;
                            sutilMonth = Month;
                            sutilDay = Day;
                            sutilWeek = ddd.getDay();
                            sutilMinSecs = ddd.getTime();
                        }
                        else
                        {
                            nRetCode = -1;
                        }
                    }
                }
            }
        }
        return nRetCode;
    }

    /**
     * Parses H:M:S text of one or two digits per part, returning 1 with sutilHour, sutilMin and
     * sutilSec set, or -1 with them unchanged.
     */
    public int getTimeData(String TmpString)
    {
        int nRetCode = -1;
        int Hour = 0;
        int Min = 0;
        int Sec = 0;
        String sTmpHour = "";
        String sTmpMin = "";
        String sTmpSec = "";
        // Checked before trimming, like getDateData; "1:2:3" is five characters and passes.
        if (TmpString.length() < 4)
        {
            nRetCode = -1;
        }
        else
        {
            sTmpHour = TmpString.trim();
            TmpString = sTmpHour;
            sutilFirst = 0;
            sutilSecond = 1;
            // Same separator rule as for dates: at least two colons, none at either end and the
            // first two not adjacent.
            sutilFirst = TmpString.indexOf(":");
            sutilSecond = TmpString.lastIndexOf(":");
            if (sutilFirst == -1 || sutilSecond == -1
                    || sutilFirst == sutilSecond
                    || sutilFirst == 0 || sutilSecond == TmpString.length() - 1
                    || sutilSecond == sutilFirst + 1)
            {
                nRetCode = -1;
            }
            else
            {
                sTmpHour = TmpString.substring(0, sutilFirst);
                sTmpMin = TmpString.substring(sutilFirst + 1, sutilSecond);
                sTmpSec = TmpString.substring(sutilSecond + 1, TmpString.length());
                if (sTmpHour.length() > 2 || sTmpMin.length() > 2 || sTmpSec.length() > 2)
                {
                    nRetCode = -1;
                }
                else
                {
                    // Default -1 lets a non-numeric part fail the range test, while 0 stays a
                    // valid hour, minute or second.
                    Hour = TransToInt(sTmpHour, -1);
                    Min = TransToInt(sTmpMin, -1);
                    Sec = TransToInt(sTmpSec, -1);
                    // Hours 0 to 23 and minutes and seconds 0 to 59; "23:59:59" is the largest
                    // accepted time.
                    if (Hour > 23 || Hour < 0
                            || Min < 0 || Min > 59
                            || Sec < 0 || Sec > 59)
                    {
                        nRetCode = -1;
                    }
                    else
                    {
                        nRetCode = 1;
                        sutilHour = Hour;
                        sutilMin = Min;
                        sutilSec = Sec;
                    }
                }
            }
        }
        return nRetCode;
    }

    /**
     * Parses a decimal int with an optional sign; any text Integer cannot parse, including
     * surrounding spaces, an empty string or null, yields Default instead of throwing.
     */
    public int TransToInt(String ST, int Default)
    {
        int theInt;
        try
        {
            theInt = (new Integer(ST)).intValue();
        }
        catch (NumberFormatException nfe)
        {
            theInt = Default;
        }
        return theInt;
    }

    /**
     * Joins the schedule fields with ", " in the order type, date, time, week, freq, delay, days,
     * list, e.g. "1, 03/07/yyyy, 08:05:00, 2, 1, 5, 0, A" for format 1.
     * SNMPSchDownTestStringtoData reads this layout but always parses the date as month/day/year,
     * so only DateFormat 1 reads back the same values.
     */
    public String toSNMPSchTestString(int DateFormat,
            int Type, int Week,
            int Year, int Month, int Day, int Hour, int Min, int Sec,
            int Freq, int Delay, int Days, String sUPSList)
    {

        String tmpStr = "";
        String sTmpDate = "";
        String sTmpTime = "";
        String sDelay = "";

        // The date uses the caller's DateFormat while the time is always HH:mm:ss.
        sTmpDate = toDateFormat(DateFormat, Year, Month, Day);
        sTmpTime = toTimeFormat(Hour, Min, Sec);

        sDelay = new String();

        tmpStr = String.valueOf(Type);
        tmpStr = String.valueOf(tmpStr).concat(", ");
        tmpStr = String.valueOf(tmpStr).concat(
                String.valueOf(String.valueOf(sTmpDate).concat(", ")));
        tmpStr = String.valueOf(tmpStr).concat(
                String.valueOf(sTmpTime));
        tmpStr = String.valueOf(tmpStr).concat(", ");
        tmpStr = String.valueOf(tmpStr);
        sDelay = new String();
        tmpStr = tmpStr.concat(String.valueOf((int) (Week)));
        tmpStr = String.valueOf(tmpStr).concat(", ");
        tmpStr = String.valueOf(tmpStr);
        sDelay = new String();
        tmpStr = tmpStr.concat(String.valueOf((int) (Freq)));
        tmpStr = String.valueOf(tmpStr).concat(", ");
        tmpStr = String.valueOf(tmpStr);
        sDelay = new String();
        tmpStr = tmpStr.concat(String.valueOf((int) (Delay)));
        tmpStr = String.valueOf(tmpStr).concat(", ");
        tmpStr = String.valueOf(tmpStr);
        sDelay = new String();
        tmpStr = tmpStr.concat(String.valueOf((int) (Days)));
        tmpStr = String.valueOf(tmpStr).concat(", ");
        // String.valueOf turns a null list into the text "null".
        tmpStr = String.valueOf(tmpStr).concat(
                String.valueOf(sUPSList));

        return tmpStr;
    }

    /**
     * Removes a single trailing CR LF pair only: "a\r\n\r\n" becomes "a\r\n", and text ending in a
     * lone LF or CR is returned unchanged; null and "" both give "".
     */
    public String cutCRLF(String Data)
    {
        String sRet = "";
        if (Data == null || Data.equals(""))
        {
            sRet = "";
        }
        else if (Data.endsWith("\r\n"))
        {
            sRet = Data.substring(0, Data.length() - 2);
        }
        else
        {
            sRet = Data;
        }
        return sRet;
    }

    /**
     * Reads the layout written by toSNMPSchTestString and returns 1 after publishing every field
     * to the statics, or -1.
     */
    public int SNMPSchDownTestStringtoData(int DateFormat, String Data)
    {
        int nRet = 1;
        String strAction = "";
        String strDate = "";
        String strTime = "";
        String iWDay = "";
        String iFreq = "";
        String iDelay = "";
        String strDays = "";
        String strUPSList = "";
        int intAction = 0;
        int intYear = 0;
        int intMonth = 0;
        int intDay = 0;
        int intHour = 0;
        int intMin = 0;
        int intSec = 0;
        int intWDay = 0;
        int intFreq = 0;
        int intDelay = 0;
        int intDays = 0;
        // Each search starts just past the previous comma, so the seven indexes are the first
        // seven commas in order.
        int com1 = Data.indexOf(",");
        int com2 = Data.indexOf(",", com1 + 1);
        int com3 = Data.indexOf(",", com2 + 1);
        int com4 = Data.indexOf(",", com3 + 1);
        int com5 = Data.indexOf(",", com4 + 1);
        int com6 = Data.indexOf(",", com5 + 1);
        int com7 = Data.indexOf(",", com6 + 1);
        // Fewer than seven commas fails at once; commas after the seventh stay in the trailing
        // list.
        if (com1 == -1 || com2 == -1 || com3 == -1
                || com4 == -1 || com5 == -1
                || com6 == -1 || com7 == -1)
        {
            nRet = -1;
        }
        if (nRet != -1)
        {
            // Each field after the first starts two characters past its comma, so the separator
            // must be a comma and one space, as toSNMPSchTestString writes it; the first field has
            // no such offset.
            strAction = Data.substring(0, com1);
            strDate = Data.substring(com1 + 2, com2);
            strTime = Data.substring(com2 + 2, com3);
            iWDay = Data.substring(com3 + 2, com4);
            iFreq = Data.substring(com4 + 2, com5);
            iDelay = Data.substring(com5 + 2, com6);
            strDays = Data.substring(com6 + 2, com7);
            strUPSList = Data.substring(com7 + 2, Data.length());
            // A bad field only marks nRet as -1; parsing carries on, so the result is -1 if any
            // field fails.
            try
            {
                intAction = (new Integer(strAction)).intValue();
            }
            catch (NumberFormatException nfe)
            {
                nRet = -1;
            }
            intYear = -1;
            intMonth = -1;
            intDay = -1;
            // The date is always read as month/day/year, whatever DateFormat is passed; the new
            // instance still writes the shared static fields, so the values are copied to locals
            // at once.
            if ((new sutil()).getDateData(1, strDate) == 1)
            {
                intYear = sutilYear;
                intMonth = sutilMonth;
                intDay = sutilDay;
            }
            else
            {
                nRet = -1;
            }
            intHour = -1;
            intMin = -1;
            intSec = -1;
            if ((new sutil()).getTimeData(strTime) == 1)
            {
                intHour = sutilHour;
                intMin = sutilMin;
                intSec = sutilSec;
            }
            else
            {
                nRet = -1;
            }
            try
            {
                intWDay = (new Integer(iWDay)).intValue();
            }
            catch (NumberFormatException nfe)
            {
                nRet = -1;
            }
            try
            {
                intFreq = (new Integer(iFreq)).intValue();
            }
            catch (NumberFormatException nfe)
            {
                nRet = -1;
            }
            try
            {
                intDelay = (new Integer(iDelay)).intValue();
            }
            catch (NumberFormatException nfe)
            {
                nRet = -1;
            }
            try
            {
                intDays = (new Integer(strDays)).intValue();
            }
            catch (NumberFormatException nfe)
            {
                nRet = -1;
            }
        }
        // Results are published only when every field parsed, but a failed run may already have
        // changed sutilFirst, sutilSecond and the date or time fields through getDateData and
        // getTimeData.
        if (nRet != -1)
        {
            // sutilFirst and sutilSecond are reused for action and frequency, replacing the
            // separator indexes left by the inner parses.
            sutilFirst = intAction;
            sutilYear = intYear;
            sutilMonth = intMonth;
            sutilDay = intDay;
            sutilHour = intHour;
            sutilMin = intMin;
            sutilSec = intSec;
            sutilWeek = intWDay;
            sutilSecond = intFreq;
            sutilDelay = intDelay;
            sutilDays = intDays;
            sutilUPSList = strUPSList;
        }
        return nRet;
    }

    /**
     * Reads "action, number, date, time, week, freq" with ", " separators and the date as
     * month/day/year, returning 1 with the static fields set, or -1.
     */
    public int SNMPSchOutletStringtoData(int DateFormat, String Data)
    {
        int nRet = 1;
        String strAction = "";
        String strNo = "";
        String strDate = "";
        String strTime = "";
        String iWDay = "";
        String iFreq = "";
        int intAction = 0;
        int intYear = 0;
        int intMonth = 0;
        int intDay = 0;
        int intHour = 0;
        int intMin = 0;
        int intSec = 0;
        int intWDay = 0;
        int intFreq = 0;
        int intNo = 0;
        int com1 = Data.indexOf(",");
        int com2 = Data.indexOf(",", com1 + 1);
        int com3 = Data.indexOf(",", com2 + 1);
        int com4 = Data.indexOf(",", com3 + 1);
        int com5 = Data.indexOf(",", com4 + 1);
        if (com1 == -1 || com2 == -1 || com3 == -1 || com4 == -1 || com5 == -1)
        {
            nRet = -1;
        }
        if (nRet != -1)
        {
            strAction = Data.substring(0, com1);
            strNo = Data.substring(com1 + 2, com2);
            strDate = Data.substring(com2 + 2, com3);
            strTime = Data.substring(com3 + 2, com4);
            iWDay = Data.substring(com4 + 2, com5);
            // Frequency is the rest of the string, so any sixth comma leaves text that Integer
            // cannot parse and the call fails.
            iFreq = Data.substring(com5 + 2, Data.length());
            try
            {
                intAction = (new Integer(strAction)).intValue();
            }
            catch (NumberFormatException nfe)
            {
                nRet = -1;
            }
            try
            {
                intNo = (new Integer(strNo)).intValue();
            }
            catch (NumberFormatException nfe)
            {
                nRet = -1;
            }
            intYear = -1;
            intMonth = -1;
            intDay = -1;
            if ((new sutil()).getDateData(1, strDate) == 1)
            {
                intYear = sutilYear;
                intMonth = sutilMonth;
                intDay = sutilDay;
            }
            else
            {
                nRet = -1;
            }
            intHour = -1;
            intMin = -1;
            intSec = -1;
            if ((new sutil()).getTimeData(strTime) == 1)
            {
                intHour = sutilHour;
                intMin = sutilMin;
                intSec = sutilSec;
            }
            else
            {
                nRet = -1;
            }
            try
            {
                intWDay = (new Integer(iWDay)).intValue();
            }
            catch (NumberFormatException nfe)
            {
                nRet = -1;
            }
            try
            {
                intFreq = (new Integer(iFreq)).intValue();
            }
            catch (NumberFormatException nfe)
            {
                nRet = -1;
            }
        }
        if (nRet != -1)
        {
            // Delay, days and the list are not touched here and keep whatever an earlier parse
            // left in them.
            sutilFirst = intAction;
            sutilInt1 = intNo;
            sutilYear = intYear;
            sutilMonth = intMonth;
            sutilDay = intDay;
            sutilHour = intHour;
            sutilMin = intMin;
            sutilSec = intSec;
            sutilWeek = intWDay;
            sutilSecond = intFreq;
        }
        return nRet;
    }

    /**
     * Reads "action, file, ALL" or "action, file," followed by a date range, and returns 1 with
     * the text fields, "ALL" or "RANGE", and the range in the date and time fields, or -1.
     */
    public int SNMPHistoryOperatorStringtoData(int DateFormat, String Data)
    {
        int nRet = 1;
        String strAction = "";
        String strFile = "";
        String strDate1 = "";
        String strDate2 = "";
        int intYear1 = 0;
        int intMonth1 = 0;
        int intDay1 = 0;
        int intYear2 = 0;
        int intMonth2 = 0;
        int intDay2 = 0;
        int com1 = Data.indexOf(",");
        int com2 = Data.indexOf(",", com1 + 1);
        if (com1 == -1 || com2 == -1)
        {
            nRet = -1;
        }
        if (nRet != -1)
        {
            strAction = Data.substring(0, com1);
            strFile = Data.substring(com1 + 2, com2);
            // The third field runs to the end of the string, so any further commas belong to the
            // range text.
            strDate1 = Data.substring(com2 + 2, Data.length());
            // The two text fields are written before the dates are checked, so they change even
            // when the call returns -1.
            sutilString1 = strAction;
            sutilString2 = strFile;
            intYear1 = -1;
            intMonth1 = -1;
            intDay1 = -1;
            intYear2 = -1;
            intMonth2 = -1;
            intDay2 = -1;
            // Only the exact, case-sensitive text "ALL" selects the whole history; the six range
            // values then stay -1.
            if (strDate1.equals("ALL"))
            {
                sutilString3 = "ALL";
            }
            else
            {
                String strDate3 = "";
                sutilString3 = "RANGE";
                String tmpStr = strDate1;
                // The start date must fill exactly the first ten characters, zero-padded
                // mm/dd/yyyy; characters 10 and 11 are skipped as the separator, and the end date
                // is everything from index 12.
                strDate2 = tmpStr.substring(0, 10);
                strDate3 = tmpStr.substring(12, tmpStr.length());
                if ((new sutil()).getDateData(1, strDate2) == 1)
                {
                    intYear1 = sutilYear;
                    intMonth1 = sutilMonth;
                    intDay1 = sutilDay;
                    // The end date is parsed only after the start date succeeds, and both use
                    // month/day/year.
                    if ((new sutil()).getDateData(1, strDate3) == 1)
                    {
                        intYear2 = sutilYear;
                        intMonth2 = sutilMonth;
                        intDay2 = sutilDay;
                    }
                    else
                    {
                        nRet = -1;
                    }
                }
                else
                {
                    nRet = -1;
                }
            }
        }
        if (nRet != -1)
        {
            sutilString1 = strAction;
            sutilString2 = strFile;
            // The range start goes into the year, month and day fields, and the end is stored in
            // the hour, minute and second fields.
            sutilYear = intYear1;
            sutilMonth = intMonth1;
            sutilDay = intDay1;
            sutilHour = intYear2;
            sutilMin = intMonth2;
            sutilSec = intDay2;
        }
        return nRet;
    }

    public int sutilCheckIPAddress(String IPAddress)
    {
        int dot1 = 0;
        int dot2 = 0;
        int dot3 = 0;
        int nRet = 1;
        int tmpI = 0;
        if (IPAddress == null)
        {
            nRet = -1;
            return nRet;
        }
        if (IPAddress.equals(""))
        {
            nRet = -1;
            return nRet;
        }
        // Only the first three dots are located; any further dot stays in the fourth part, where
        // it makes the parse fail.
        dot1 = IPAddress.indexOf(".");
        dot2 = IPAddress.indexOf(".", dot1 + 1);
        dot3 = IPAddress.indexOf(".", dot2 + 1);
        if (dot1 == -1 || dot2 == -1 || dot3 == -1)
        {
            nRet = -1;
        }
        if (nRet != -1)
        {
            String strData1 = "";
            String strData2 = "";
            String strData3 = "";
            String strData4 = "";
            strData1 = IPAddress.substring(0, dot1);
            strData2 = IPAddress.substring(dot1 + 1, dot2);
            strData3 = IPAddress.substring(dot2 + 1, dot3);
            strData4 = IPAddress.substring(dot3 + 1, IPAddress.length());
            // An empty part such as in "1..2.3" fails to parse; tmpI then keeps the prior value,
            // but nRet is already -1.
            try
            {
                tmpI = (new Integer(strData1)).intValue();
            }
            catch (NumberFormatException nfe)
            {
                nRet = -1;
            }
            if (tmpI < 0 || tmpI > 255)
            {
                nRet = -1;
            }
            try
            {
                tmpI = (new Integer(strData2)).intValue();
            }
            catch (NumberFormatException nfe)
            {
                nRet = -1;
            }
            if (tmpI < 0 || tmpI > 255)
            {
                nRet = -1;
            }
            try
            {
                tmpI = (new Integer(strData3)).intValue();
            }
            catch (NumberFormatException nfe)
            {
                nRet = -1;
            }
            if (tmpI < 0 || tmpI > 255)
            {
                nRet = -1;
            }
            try
            {
                tmpI = (new Integer(strData4)).intValue();
            }
            catch (NumberFormatException nfe)
            {
                nRet = -1;
            }
            if (tmpI < 0 || tmpI > 255)
            {
                nRet = -1;
            }
        }
        return nRet;
    }

    /**
     * Sets the bits of status in the mask with OR, e.g. 4 and 2 give 6.
     */
    public int sSetUPSStatus(
            int UPSStatus, int status)
    {
        return UPSStatus | status;
    }

    /**
     * Clears the bits of status with AND NOT, e.g. 6 and 2 give 4; bits not in status are
     * untouched.
     */
    public int sClearUPSStatus(int UPSStatus, int status)
    {
        return UPSStatus & ~status;
    }

    /**
     * Returns 1 when any bit of status is set in the mask, not only when all are, e.g. 4 and 6
     * give 1; a status of 0 always gives 0.
     */
    public int sCheckUPSStatus(
            int UPSStatus, int status)
    {
        int nRet = 0;
        if ((UPSStatus & status) != 0)
        {
            nRet = 1;
        }
        else
        {
            nRet = 0;
        }
        return nRet;
    }

    /**
     * Maps the JVM's os.name, os.version and os.arch to an int code by checking names in turn and
     * taking the first match; names not listed give 0.
     */
    public int getosName()
    {
        int ostype = 0;
        String osname = System.getProperty("os.name");
        String osversion = System.getProperty("os.version");
        System.getProperty("user.name");
        String osarch = System.getProperty("os.arch");

        // Most names are compared ignoring case, but several later branches use equals and need
        // the exact case.
        if (osname.equalsIgnoreCase("Windows XP"))
        {
            ostype = 12; // WINDOWS_XP
        }
        else if (osname.equalsIgnoreCase("Windows NT"))
        {
            // Only the first character of os.version is compared, as a char against '5', to pick
            // between two codes.
            if (osversion.charAt(0) < '5')
            {
                ostype = 1; // WINDOWS_NT
            }
            else
            {
                ostype = 11; // WINDOWS_2000
            }
        }
        else if (osname.equalsIgnoreCase("Windows 2000"))
        {
            ostype = 11; // WINDOWS_2000
        }
        else if (osname.equalsIgnoreCase("Windows 2003"))
        {
            ostype = 23; // WINDOWS_2003
        }
        else if (osname.equalsIgnoreCase("Windows 98")
                || osname.equalsIgnoreCase("Windows Me"))
        {
            ostype = 10; // WINDOWS_9X
        }
        else if (osname.equalsIgnoreCase("Windows 95"))
        {
            if (osversion.charAt(0) < '4')
            {
                ostype = 2; // WINDOWS_95
            }
            else
            {
                ostype = 10; // WINDOWS_9X
            }
        }
        else if (osname.equalsIgnoreCase("Windows Vista"))
        {
            ostype = 29;
        }
        else if (osname.equalsIgnoreCase("Linux"))
        {
            // Exactly "amd64" selects one code and every other architecture string the other.
            if (osarch.equals("amd64"))
            {
                ostype = 24; // LINUX_X86_64
            }
            else
            {
                ostype = 8; // LINUX
            }
        }
        else if (osname.equalsIgnoreCase("Solaris")
                || osname.equalsIgnoreCase("SunOS"))
        {
            if (osarch.equals("x86"))
            {
                ostype = 9; // Solaris_X86
            }
            else
            {
                ostype = 28; // SOLARIS_SPARC
            }
        }
        else if (osname.equalsIgnoreCase("AIX"))
        {
            ostype = 13; // IBM_AIX
        }
        else if (osname.equals("HP-UX"))
        {
            ostype = 14; // HP_UX
        }
        else if (osname.equals("UnixWare")
                || osname.equals("OpenServer")
                || osname.equalsIgnoreCase("OpenUNIX")
                || osname.equals("SCO_SV"))
        {
            ostype = 15; // SCO_Unix_UW
        }
        else if (osname.equals("Mac OS") // MAC_OS
                || osname.equals("Mac OS X"))
        {
            int iversion = 0;
            if (osversion.charAt(0) == '1'
                    && osversion.charAt(1) == '0'
                    && osversion.charAt(2) == '.')
            {
                try
                {
                    iversion = Integer.parseInt(osversion.substring(3, 4));
                }
                catch (Exception e)
                {
                    iversion = 0;
                }
            }
            if (iversion >= 3)
            {
                ostype = 6;
            }
            else
            {
                ostype = 6;
            }
        }
        else if (osname.equals("OSF1") // Tru64
                && osarch.equals("alpha"))
        {
            ostype = 16;
        }
        else if (osname.equals("FreeBSD")
                && (osarch.equals("i386") || osarch.equals("x86")))
        {
            ostype = 17;
        }
        else if (osname.equalsIgnoreCase("EPOC"))
        {
            if (osarch.equals("x86"))
            {
                ostype = 18; // WINDOWS_CE_X86
            }
            else
            {
                ostype = 19; // WINDOWS_CE
            }
        }
        else if (osname.equals("Irix")
                && osarch.equals("mips"))
        {
            ostype = 20;
        }
        else if (osname.toLowerCase().indexOf("netware") != -1)
        {
            ostype = 21;
        }
        else if (osname.equalsIgnoreCase("OS/2"))
        {
            ostype = 22; // IBM_O/S/2
        }
        // 0 means no branch matched.
        return ostype;
    }

    // Replaces every #HOST# with the local host name, or UNKNOWN if it cannot be resolved
    public String sutilTransferHOST(String Data)
    {
        // Each pass rebuilds Data as the text before the first marker, the host name and the text
        // after it, then searches again from index 0; Start stays 0 throughout.
        int Posi = -1;
        int Start = -1;
        int End = -1;
        int TimeNumber = -1;
        Start = 0;
        End = Data.length();
        Posi = Data.indexOf("#HOST#", 0);
        while (Posi != -1)
        {
            String tmpStr;
            try
            {
                // The host name is looked up again for every marker replaced.
                tmpStr = String.valueOf(
                        Data.substring(Start, Posi)).concat(
                        String.valueOf(InetAddress
                                .getLocalHost().getHostName()));
                tmpStr = String.valueOf(tmpStr).concat(
                        String.valueOf(Data.substring(
                                Posi + "#HOST#".length(),
                                End)));
            }
            catch (UnknownHostException uhe)
            {
                // When the lookup throws UnknownHostException, the marker becomes the text UNKNOWN
                // and the loop goes on.
                tmpStr = String.valueOf(Data.substring(Start,
                        Posi)).concat("UNKNOWN");
                tmpStr = String.valueOf(tmpStr).concat(
                        String.valueOf(Data.substring(
                                Posi + "#HOST#".length(),
                                End)));
            }
            Data = tmpStr;
            Posi = Data.indexOf("#HOST#", 0);
            // End must follow the new length, since each replacement changes it.
            End = Data.length();
        }
        return Data;
    }

    // Replaces every #TIME# with the given seconds formatted as mm:ss
    public String sutilTransferTIME(String Data, int Time)
    {
        // Converts Time, a count of seconds, to mm:ss once, then puts that text in place of every
        // #TIME# marker.
        int Posi = -1;
        int Start = -1;
        int End = -1;
        int TimeNumber = -1;
        String tmpStr;
        String minStr;
        String secStr;
        TimeNumber = Time;
        // The seconds part is Time % 60 padded to two digits, e.g. 125 gives 5, so "05".
        if (TimeNumber % 60 == 0)
        {
            secStr = "00";
        }
        else if (TimeNumber % 60 > 0 && TimeNumber % 60 <= 9)
        {
            secStr = "0".concat(String.valueOf(TimeNumber % 60));
        }
        else
        {
            secStr = String.valueOf(TimeNumber % 60);
        }
        // Subtracting the remainder first makes the division exact: (125 - 5) / 60 = 2, so minutes
        // are "02" and the text is "02:05"; minutes are not capped, so 3600 gives "60:00".
        TimeNumber -= TimeNumber % 60;
        TimeNumber /= 60;
        if (TimeNumber == 0)
        {
            minStr = "00";
        }
        else if (TimeNumber > 0 && TimeNumber <= 9)
        {
            minStr = "0".concat(String.valueOf(TimeNumber));
        }
        else
        {
            minStr = String.valueOf(TimeNumber);
        }
        Start = 0;
        End = Data.length();
        Posi = Data.indexOf("#TIME#", 0);
        // The same minute and second text replaces every marker, and each search restarts from
        // index 0.
        while (Posi != -1)
        {
            tmpStr = String.valueOf(Data.substring(Start, Posi))
                    .concat(String.valueOf(minStr));
            tmpStr = String.valueOf(tmpStr).concat(":");
            tmpStr = String.valueOf(tmpStr).concat(
                    String.valueOf(secStr));
            tmpStr = String.valueOf(tmpStr).concat(
                    String.valueOf(Data.substring(
                            Posi + "#TIME#".length(),
                            End)));
            Data = tmpStr;
            Posi = Data.indexOf("#TIME#", 0);
            End = Data.length();
        }
        return Data;
    }

    /**
     * Replaces every #UPS# with Ups, searching again from index 0 after each replacement;
     * String.valueOf turns a null Ups into the text "null".
     */
    public String sutilTransferUPS(String Data, String Ups)
    {
        int Posi = -1;
        int Start = -1;
        int End = -1;
        int TimeNumber = -1;
        Start = 0;
        End = Data.length();
        Posi = Data.indexOf("#UPS#", 0);
        while (Posi != -1)
        {
            String tmpStr = String.valueOf(Data.substring(Start,
                    Posi)).concat(String.valueOf(Ups));
            tmpStr = String.valueOf(tmpStr).concat(
                    String.valueOf(Data.substring(
                            Posi + "#UPS#".length(),
                            End)));
            Data = tmpStr;
            Posi = Data.indexOf("#UPS#", 0);
            End = Data.length();
        }
        return Data;
    }

    /**
     * Sends Content with subject title as a plain-text mail to one recipient; it does nothing when
     * either address is empty, and a MessagingException ends it without any signal to the caller.
     */
    public void SendEMail(int ostype, String title, String Content, String MailServer, String FromMailAddr, String ToMailAddr, int Mailauth,
                          String sendPassword)
    {
        if ((ToMailAddr.length() > 0) && (FromMailAddr.length() > 0))
        {
            // An empty server name is replaced by a built-in default host.
            if (MailServer.length() <= 0)
            {
                MailServer = "smtp.mailhost.example";
            }
                
            // The sender is kept as given, before any domain is added, and used as the SMTP user
            // name for login.
            String sUser = FromMailAddr;

            // bare user names are completed with the mail server as domain
            if (FromMailAddr.indexOf("@") == -1)
            {
                // Appends "@" and the server name, so a bare user name becomes an address in the
                // mail server's domain.
                FromMailAddr = String.valueOf(FromMailAddr).concat("@");
                FromMailAddr = String.valueOf(FromMailAddr).concat(String.valueOf(MailServer));
            }
            if (ToMailAddr.indexOf("@") == -1)
            {
                ToMailAddr = String.valueOf(ToMailAddr).concat("@");
                ToMailAddr = String.valueOf(ToMailAddr).concat(String.valueOf(MailServer));
            }

            // Only the host and the auth flag are set, so the port and the other SMTP settings
            // keep JavaMail's defaults.
            Properties props = new Properties();  
            props.put("mail.smtp.host", MailServer);             
            
            // The authenticator is built on every call but reaches the session only when Mailauth
            // is 1.
            SimpleAuthenticator auth = new SimpleAuthenticator(sUser, sendPassword);
            Session session;  
            
            // Only the value 1 turns on SMTP authentication; any other value sends without logging
            // in.
            if (Mailauth == 1)
            {                  
                props.put("mail.smtp.auth", "true");  
                session = Session.getInstance(props, auth);  
            }  
            else
            {  
                props.put("mail.smtp.auth", "false");  
                session = Session.getInstance(props, null);  
            }  
            
            try
            {               
                MimeMessage msg = new MimeMessage(session);               
                // An address JavaMail rejects throws AddressException, a subclass of
                // MessagingException, so the catch below ends the send.
                msg.setFrom(new InternetAddress(FromMailAddr));
                msg.setSubject(title);
                msg.setSentDate(new Date());
                msg.setText(Content);
                
                InternetAddress[] address ={new InternetAddress(ToMailAddr)};  
                msg.setRecipients(Message.RecipientType.TO,address);  
                
                // The authenticated path connects explicitly with host, user and password, and
                // calls saveChanges itself because sendMessage does not update the message
                // headers.
                if(Mailauth == 1)
                {  
                    Transport tr = session.getTransport("smtp");  
                    tr.connect(MailServer, sUser, sendPassword);  
                    msg.saveChanges();  
                    tr.sendMessage(msg, msg.getAllRecipients());  
                    tr.close();  
                }  
                else
                {  
                    // Transport.send calls saveChanges and opens and closes its own connection
                    // from the session properties.
                    Transport.send(msg);                     
                }


                try
                {
                    // After each send that does not throw, the calling thread pauses one second;
                    // an interruption during the pause is ignored.
                    Thread.sleep(1000L);
                }
                catch (Exception e)
                {
                }

            }
            catch (MessagingException me) { 
              }         
        }
    }

    /**
     * Returns the length of a month, counting leap years by the Gregorian rules.
     */
    public int getMonthDays(int Month, int Year)
    {
        // Month numbers outside 1 to 12 match no case and keep this default of 31.
        int nRet = 31;
        switch (Month)
        {
        case 1:
        case 3:
        case 5:
        case 7:
        case 8:
        case 10:
        case 12:
            nRet = 31;
            break;

        case 2:
            // Years divisible by 400 are leap years, other multiples of 100 are not, and other
            // multiples of 4 are; the order of the tests carries this rule.
            if (Year % 400 == 0)
            {
                nRet = 29;
            }
            else if (Year % 100 == 0)
            {
                nRet = 28;

            }
            else if (Year % 4 == 0)
            {
                nRet = 29;

            }
            else
            {

                nRet = 28;
            }
            break;

        case 4:
        case 6:
        case 9:
        case 11:
            nRet = 30;
            break;
        }
        return nRet;
    }
 }
