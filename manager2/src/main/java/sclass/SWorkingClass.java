/*
 * Defines int constants used to encode UPS status flags, AVR mode, line type, operating-system
 * type and module presence. The status flags and module bits are single-bit masks that combine
 * with |. The AVR, line and OS values are plain codes, one per field.
 */
package sclass;

public class SWorkingClass {
    // UPS status bits
    public static final int UPS_NORMAL = 0x00000000;
    /**
     * Each status flag is one distinct bit, so a status can hold several flags: 0x22 is
     * UPS_BATTERY_LOW | UPS_ACFAIL. Test a flag with (status & UPS_FAIL) != 0. UPS_NORMAL is 0,
     * meaning no flag is set, so it cannot be tested with &.
     */
    public static final int UPS_FAIL = 0x00000001;
    public static final int UPS_BATTERY_LOW = 0x00000002;
    public static final int UPS_OVERLOAD = 0x00000004;
    public static final int UPS_OUTPUTOFF = 0x00000008;
    public static final int UPS_COMMLOST = 0x00000010;
    public static final int UPS_ACFAIL = 0x00000020;
    public static final int UPS_BYPASS = 0x00000040;
    public static final int UPS_COVEROPEN = 0x00000080;
    public static final int UPS_AVRMODE = 0x00000100;
    public static final int UPS_TESTING = 0x00000200;
    public static final int UPS_PHASEWRONG = 0x00000400;
    public static final int UPS_BATNOTENGAGED = 0x00000800;
    public static final int UPS_LOADHIGH = 0x00001000;
    public static final int UPS_LOADUNBALANCE = 0x00002000;
    public static final int UPS_INTERNALWARN = 0x00004000;
    public static final int UPS_BYPASSNOOUTPUT = 0x00008000;
    public static final int UPS_BYPASSABNORMAL = 0x00010000;

    // AVR modes
    public static final int AVR_NORMAL = 0;
    /**
     * The AVR modes are sequential codes, not bits, so a field holds exactly one of them and they
     * are compared with ==.
     */
    public static final int AVR_AVR = 1;
    public static final int AVR_BOOST = 2;
    public static final int AVR_BUCK = 3;

    // Line types
    public static final int ON_LINE = 0;
    /**
     * The same 0 and 1 encoding appears in the comment on iLineType in UPSWorkingClass.
     */
    public static final int OFF_LINE = 1;

    // Operating system types
    public static final int __UNKNOWN__ = 0;
    /**
     * Operating-system codes are plain values compared with ==. iOSName in WorkingClass is an int
     * with the same purpose.
     */
    public static final int __NT__ = 1;
    public static final int __95__ = 2;
    public static final int __31__ = 3;
    public static final int __DOS__ = 4;
    public static final int __NOVELL__ = 5;
    public static final int __MAC__ = 6;
    public static final int __UNIX__ = 7;
    public static final int __LINUX__ = 8;
    public static final int __SOLARIS_X86__ = 9;

    public static final int __98__ = 10;
    public static final int __2000__ = 11;
    public static final int __XP__ = 12;
    public static final int __AIX__ = 13;
    public static final int __HP_UX__ = 14;
    public static final int __SCO__ = 15;
    public static final int __TRU64__ = 16;
    public static final int __BSD__ = 17;

    public static final int __EPOC_x86__ = 18;
    public static final int __EPOC_Arm__ = 19;
    public static final int __Irix__ = 20;
    public static final int __NetWare__ = 21;
    public static final int __OS2__ = 22;
    public static final int __2003__ = 23;
    public static final int __LINUX_AMD64__ = 24;

    /**
     * No constant uses 25, 26 or 27, so those values match none of the names here.
     */
    public static final int __SOLARIS_Sparc__ = 28;
    public static final int __Vista__ = 29;

    // Bit masks
    public static final int BIT0 = 0x00000001;
    /**
     * Each BITn equals 1 << n, so BIT7 is 0x80. UPS_FAIL through UPS_COVEROPEN use the same eight
     * values.
     */
    public static final int BIT1 = 0x00000002;
    public static final int BIT2 = 0x00000004;
    public static final int BIT3 = 0x00000008;
    public static final int BIT4 = 0x00000010;
    public static final int BIT5 = 0x00000020;
    public static final int BIT6 = 0x00000040;
    public static final int BIT7 = 0x00000080;

    // Module presence bits
    public static final int bModule1Exist = BIT0;
    /**
     * Module n is present when bit n-1 is set. For example, 0x05 sets BIT0 and BIT2, meaning
     * modules 1 and 3 are present.
     */
    public static final int bModule2Exist = BIT1;
    public static final int bModule3Exist = BIT2;
    public static final int bModule4Exist = BIT3;
    public static final int bModule5Exist = BIT4;
    public static final int bModule6Exist = BIT5;
}
