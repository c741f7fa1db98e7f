package monitor1;

/**
 * Command table for the Santak1 protocol: each index pairs a command string with a read timeout,
 * maximum reply length and reply mode.
 */
public class UpsProt {
    public static Santak1Class Santak1 = new Santak1Class();

    /**
     * Index positions are part of the contract; callers refer to commands by slot number, so do
     * not renumber. Slots 8 and 10, and slots 20 and 37, carry the same command with different
     * settings.
     */
    void initProtocol() /* Initial protocol */ {
	// Every command is terminated by a carriage return, and the reply is expected to end with one
	// too.
	Santak1.commandEnd = "\r";
	Santak1.upsEnd = "\r";
	// Delay between characters sent, with no extra wait before reading.
	Santak1.charDelay = 10;
	Santak1.readDelay = 0;
	Santak1.command[0] = "Q";
	Santak1.readTime[0] = 2000;
	Santak1.maxReplyLength[0] = 64;
	// Mode 0 sends the string as written; mode 1 marks templates whose reply must be parsed.
	Santak1.commandMode[0] = 0; //Don't need to parse the reply

	Santak1.command[1] = "Q1";
	Santak1.readTime[1] = 2000;
	Santak1.maxReplyLength[1] = 47;
	Santak1.commandMode[1] = 0; //Don't need to parse the reply

	Santak1.command[2] = "Q4";
	Santak1.readTime[2] = 2000;
	Santak1.maxReplyLength[2] = 128;
	Santak1.commandMode[2] = 0; //Don't need to parse the reply

	Santak1.command[3] = "QF";
	Santak1.readTime[3] = 2000;
	Santak1.maxReplyLength[3] = 64;
	Santak1.commandMode[3] = 0; //Don't need to parse the reply

	Santak1.command[4] = "MD";
	Santak1.readTime[4] = 2000;
	Santak1.maxReplyLength[4] = 64;
	Santak1.commandMode[4] = 0; //Don't need to parse the reply

	Santak1.command[5] = "QP";
	Santak1.readTime[5] = 2000;
	Santak1.maxReplyLength[5] = 64;
	Santak1.commandMode[5] = 0; //Don't need to parse the reply

	// Lower-case letters and x characters are placeholders to be filled in before sending, which
	// is why this slot uses mode 1.
	Santak1.command[6] = "PSmGnLpHqExxxxDxxx";
	// Set commands use a 400 ms read timeout, while queries mostly wait 2000 ms or more.
	Santak1.readTime[6] = 400;
	Santak1.maxReplyLength[6] = 64;
	Santak1.commandMode[6] = 1; //Need to parse the reply

	Santak1.command[7] = "PF";
	Santak1.readTime[7] = 400;
	Santak1.maxReplyLength[7] = 8;
	Santak1.commandMode[7] = 0; //Don't need to parse the reply

	Santak1.command[8] = "T";
	Santak1.readTime[8] = 400;
	Santak1.maxReplyLength[8] = 8;
	Santak1.commandMode[8] = 1; //Need to parse the reply

	Santak1.command[9] = "TL";
	Santak1.readTime[9] = 400;
	Santak1.maxReplyLength[9] = 8;
	Santak1.commandMode[9] = 1; //Need to parse the reply

	Santak1.command[10] = "T";
	Santak1.readTime[10] = 400;
	Santak1.maxReplyLength[10] = 8;
	Santak1.commandMode[10] = 1; //Need to parse the reply

	Santak1.command[11] = "S";
	Santak1.readTime[11] = 400;
	Santak1.maxReplyLength[11] = 8;
	Santak1.commandMode[11] = 1; //Need to parse the reply

	Santak1.command[12] = "SR";
	Santak1.readTime[12] = 400;
	Santak1.maxReplyLength[12] = 8;
	Santak1.commandMode[12] = 1; //Need to parse the reply

	Santak1.command[13] = "C";
	Santak1.readTime[13] = 400;
	Santak1.maxReplyLength[13] = 8;
	Santak1.commandMode[13] = 1; //Need to parse the reply

	Santak1.command[14] = "CT";
	Santak1.readTime[14] = 400;
	Santak1.maxReplyLength[14] = 8;
	Santak1.commandMode[14] = 1; //Need to parse the reply

	Santak1.command[15] = "CB";
	Santak1.readTime[15] = 400;
	Santak1.maxReplyLength[15] = 8;
	Santak1.commandMode[15] = 0; //Don't need to parse the reply

	Santak1.command[16] = "PE";
	Santak1.readTime[16] = 400;
	Santak1.maxReplyLength[16] = 8;
	Santak1.commandMode[16] = 1; //Need to parse the reply

	Santak1.command[17] = "PD";
	Santak1.readTime[17] = 400;
	Santak1.maxReplyLength[17] = 8;
	Santak1.commandMode[17] = 1; //Need to parse the reply

	Santak1.command[18] = "QMT";
	Santak1.readTime[18] = 2000;
	Santak1.maxReplyLength[18] = 12;
	Santak1.commandMode[18] = 0; //Don't need to parse the reply

	Santak1.command[19] = "F";
	Santak1.readTime[19] = 2000;
	Santak1.maxReplyLength[19] = 22;
	Santak1.commandMode[19] = 0; //Don't need to parse the reply

	Santak1.command[20] = "WH";
	Santak1.readTime[20] = 3000;
	Santak1.maxReplyLength[20] = 128;
	// No mode comment here, but 0 behaves the same as in the other query slots.
	Santak1.commandMode[20] = 0;

	Santak1.command[21] = "Q2";
	Santak1.readTime[21] = 3000;
	// Q2 and QA allow the longest replies, 200 characters, with a 3000 ms timeout.
	Santak1.maxReplyLength[21] = 200;
	Santak1.commandMode[21] = 0;

	Santak1.command[22] = "WA";
	Santak1.readTime[22] = 3000;
	Santak1.maxReplyLength[22] = 100;
	Santak1.commandMode[22] = 0;

	Santak1.command[23] = "M";
	Santak1.readTime[23] = 1000;
	// Query replies of this kind are short: 2 to 4 characters.
	Santak1.maxReplyLength[23] = 2;
	Santak1.commandMode[23] = 0; //Don't need to parse the reply

	Santak1.command[24] = "GR?";
	Santak1.readTime[24] = 1000;
	Santak1.maxReplyLength[24] = 4;
	Santak1.commandMode[24] = 0; //Don't need to parse the reply

	Santak1.command[25] = "AR?";
	Santak1.readTime[25] = 1000;
	Santak1.maxReplyLength[25] = 4;
	Santak1.commandMode[25] = 0; //Don't need to parse the reply

	Santak1.command[26] = "AT?";
	Santak1.readTime[26] = 1000;
	Santak1.maxReplyLength[26] = 4;
	Santak1.commandMode[26] = 0; //Don't need to parse the reply

	Santak1.command[27] = "IP?";
	Santak1.readTime[27] = 1000;
	Santak1.maxReplyLength[27] = 4;
	Santak1.commandMode[27] = 0; //Don't need to parse the reply

	Santak1.command[28] = "EB?";
	Santak1.readTime[28] = 1000;
	Santak1.maxReplyLength[28] = 3;
	Santak1.commandMode[28] = 0; //Don't need to parse the reply

	Santak1.command[29] = "BL?";
	Santak1.readTime[29] = 1000;
	Santak1.maxReplyLength[29] = 4;
	Santak1.commandMode[29] = 0; //Don't need to parse the reply

	Santak1.command[30] = "SD?";
	Santak1.readTime[30] = 1000;
	Santak1.maxReplyLength[30] = 4;
	Santak1.commandMode[30] = 0; //Don't need to parse the reply

	Santak1.command[31] = "GRx";
	Santak1.readTime[31] = 400;
	Santak1.maxReplyLength[31] = 64;
	Santak1.commandMode[31] = 1; //Need to parse the reply

	Santak1.command[32] = "ARx";
	Santak1.readTime[32] = 400;
	Santak1.maxReplyLength[32] = 64;
	Santak1.commandMode[32] = 1; //Need to parse the reply

	Santak1.command[33] = "ATx";
	Santak1.readTime[33] = 400;
	Santak1.maxReplyLength[33] = 64;
	Santak1.commandMode[33] = 1; //Need to parse the reply

	Santak1.command[34] = "IPx";
	Santak1.readTime[34] = 400;
	Santak1.maxReplyLength[34] = 64;
	Santak1.commandMode[34] = 1; //Need to parse the reply

	Santak1.command[35] = "Vxxx";
	Santak1.readTime[35] = 400;
	Santak1.maxReplyLength[35] = 64;
	Santak1.commandMode[35] = 1; //Need to parse the reply

	Santak1.command[36] = "EBxx";
	Santak1.readTime[36] = 400;
	Santak1.maxReplyLength[36] = 64;
	Santak1.commandMode[36] = 1; //Need to parse the reply

	Santak1.command[37] = "WH";
	Santak1.readTime[37] = 2000;
	Santak1.maxReplyLength[37] = 100;
	Santak1.commandMode[37] = 0; //Don't need to parse the reply

	Santak1.command[38] = "QA";
	Santak1.readTime[38] = 3000;
	Santak1.maxReplyLength[38] = 200;
	Santak1.commandMode[38] = 0;
    }
}
