package manager2;
import java.net.InetAddress;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Builds a tree with a "Root" node that has a LAN branch and a WAN branch. Each branch holds
 * agent, then port, then UPS nodes, with optional cabinet and module nodes under a UPS. Nodes
 * whose status passes checkWarnIcon are also recorded as bracketed path strings.
 */
public class Manager2 implements Runnable {
	public static int osName;
	// Tree root node
	static DefaultMutableTreeNode top = new DefaultMutableTreeNode("Root");
	/**
	 * This is the number of stored LAN entries. It bounds the loop over sHostName and the other
	 * per-entry arrays below.
	 */
	static int iNetworkEntry = 0;
	// couple arrays to store network info
	static String[] sHostName = new String[1];
	static String[] sIpAddress = new String[1];
	static int[] agentPortNo = new int[1];
	/**
	 * The second dimension holds at most 5 ports per entry, so every port index read below is
	 * clamped to 0..4.
	 */
	static String[][] sComPort = new String[1][5];
	static int[][] lanPortIndex = new int[1][5];
	static int[][] UPSNumber = new int[1][5];
	/**
	 * The last dimension has 129 slots. Index 0 is the UPS itself, and indexes 1 to 128 are
	 * modules addressed as cabinet*16+module+1, so 8 cabinets of 16 modules fill it exactly.
	 */
	static int[][][] UPSAddress = new int[1][5][129];
	static int[][][] upsProtocol = new int[1][5][129];
	static int[][][] upsStatus = new int[1][5][129];
	static String[][][] sUPSModel = new String[1][5][129];
	static int[][] cabinetStatus = new int[1][5];
	static int[][][] moduleStatus = new int[1][5][129];
	static int[][] cabinetShow = new int[1][5];
	// this string array stores the paths of nodes that show a warn icon
	static String[] warnIconPath = new String[0];

	/**
	 * This method initialize tree data and set a data array store network
	 * topology
	 */
	public void createNodes() {
		int localPCNo = 0; // 本地 agent 的數目
		int netPCNo = 0; // 遠端 pc 的數目
		try {
			// The warn paths gathered in this call start from null rather than from the previous
			// run's list.
			warnIconPath = null; // reset icon array

			DefaultMutableTreeNode nodeLocal = null; // 本地 agent 的樹節點
			DefaultMutableTreeNode nodeInternet = null; // 遠端agent 的樹節點
			int agentIndex = 0; // index in used when creating tree nodes

			nodeLocal = new DefaultMutableTreeNode("LAN");
			// LAN is added before WAN, so LAN is always the first child of the root.
			top.add(nodeLocal);
			nodeInternet = new DefaultMutableTreeNode("WAN");
			top.add(nodeInternet);

			localPCNo = iNetworkEntry; // 本地 agent 的數目

			netPCNo = new mautil().magetDataInt(osName, 1928, -1, 0); // 遠端 pc 的數目

			// 設定樹節點
			int i = localPCNo + 1;
			// When this query returns 1, the local machine takes slot 0 of the LAN arrays, so one
			// extra slot is reserved. Otherwise the arrays hold only the stored LAN entries.
			if (new mautil().magetDataInt(osName, 101, -1, 0) == 1)
				;
			else
				i = localPCNo;
			DefaultMutableTreeNode[] nodePC = new DefaultMutableTreeNode[i]; // agent
			DefaultMutableTreeNode[][] nodePort = new DefaultMutableTreeNode[i][5]; // port
			DefaultMutableTreeNode[][][] nodeUPS = new DefaultMutableTreeNode[i][5][129]; // UPS
			DefaultMutableTreeNode[] nodeInternetPC = new DefaultMutableTreeNode[netPCNo]; // agent
			DefaultMutableTreeNode[][] nodeInternetPort = new DefaultMutableTreeNode[netPCNo][5]; // port
			DefaultMutableTreeNode[][][] nodeInternetUPS = new DefaultMutableTreeNode[netPCNo][5][129]; // UPS

			String tmpString; // used in composing tree node in following code
			String tmpStr2;
			int tmpInt, tmpInt2, tmpInt3;

			// This must test the same condition as the sizing above. Otherwise nodePC would lack
			// slot 0, or the local machine would overwrite a stored entry.
			if (new mautil().magetDataInt(osName, 101, -1, 0) == 1)
            {
				// 依序加入各 port 及其 UPS 資訊
				try {
					tmpString = InetAddress.getLocalHost().getHostName();
				} catch (Exception e) {
					// If the host name lookup throws, the node is labelled "localhost" and the
					// tree is still built.
					tmpString = "localhost";
				}
				nodePC[agentIndex] = new DefaultMutableTreeNode(tmpString);
				nodeLocal.add(nodePC[agentIndex]);

				tmpInt = new mautil().magetDataInt(osName, 2201, -1, 0); // 本機的端口數目

				for (int j = 0; j < tmpInt; j++) {
					tmpString = new mautil().magetDataString(osName, 2202, j, 0);  // com 端口號碼
					int k = new mautil().magetDataInt(osName, 2209, j, 0);  // 在二維陣列中的位置
					// A port position outside 0..4 falls back to slot 0 instead of indexing past
					// the 5-wide port dimension.
					if (k < 0 || k >= 5)
						k = 0;
					if (tmpString == null) // 端口號碼是空的
						tmpString = "Unknown Port";
					else if (tmpString.equals("")) // 端口號碼是空的
						tmpString = "Unknown Port";
					nodePort[agentIndex][j] = new DefaultMutableTreeNode(tmpString);
					// agentIndex is still 0 here, so index 0 names the same node as agentIndex.
					nodePC[0].add(nodePort[0][j]);

					// The UPS count is looked up by the clamped position k, but the port node is
					// stored by loop order j. The two can differ.
					tmpInt2 = new mautil().magetDataInt(osName, 2203, k, 0); // 目前端口的 UPS 台數

					for (int k1 = 0; k1 < tmpInt2; k1++) {
						tmpString = new mautil().magetUPSInfoString(osName, 502, k, k1, -1, 0);
						if (tmpString == null) // 機器型號是空的
							tmpString = "Unknown UPS";
						else if (tmpString.equals("")) // 機器型號是空的
							tmpString = "Unknown UPS";

						// 若 UPS Address 落在 0~15，則顯示 0 加上十六進位位址
						// 若 UPS Address 落在16~255，則顯示十六進位位址
						// 其他位址則不顯示
						tmpInt3 = new mautil().magetDataIntExt(osName, 2204, k, 0, k1);
						// The address is shown as two uppercase hex digits. For example, 10
						// becomes "(0A)" and 200 becomes "(C8)". Values below 0 or above 255 add
						// no suffix.
						if (tmpInt3 >= 0 && tmpInt3 <= 15) {
							try {
								tmpStr2 = Integer.toHexString(tmpInt3).toUpperCase();
							} catch (Exception e) {
								tmpStr2 = "";
							}
							if (!tmpStr2.equals("")) {
								tmpString = tmpString + "(0" + tmpStr2 + ")";
							}
						} else if (tmpInt3 >= 16 && tmpInt3 <= 255) {
							try {
								tmpStr2 = Integer.toHexString(tmpInt3).toUpperCase();
							} catch (Exception e) {
								tmpStr2 = "";
							}
							if (!tmpStr2.equals("")) {
								tmpString = tmpString + "(" + tmpStr2 + ")";
							}
						} else {
							tmpStr2 = "";
						}
						nodeUPS[agentIndex][j][k1] = new DefaultMutableTreeNode(tmpString);
						nodePort[agentIndex][j].add(nodeUPS[agentIndex][j][k1]);
						tmpInt3 = new mautil().magetUPSInfoInt(osName, 701, k, k1, -1, 0); // UPS status
						if (checkWarnIcon(tmpInt3)) {
							// A warn path is the bracketed, comma-joined chain of node labels from
							// the branch down, such as "[LAN,host,COM1,Model(0A)]". It is built
							// after the address suffix is added, so the suffix is part of the
							// path.
							tmpString = "[LAN," + nodePC[0].toString();
							tmpString = tmpString + "," + nodePort[agentIndex][j].toString();
							tmpString = tmpString + "," + nodeUPS[agentIndex][j][k1].toString() + "]";
							addWarnIcon(tmpString);
						}
                        // 端口只有一台 UPS 時，再進入次一層的節點
                        if (tmpInt2 == 1)
                        {
							//取得目前port的UPS type值
							tmpInt3 = new mautil().magetDataIntExt(osName, 2205, k, 0, k1);
							// Cabinet and module levels are only added when the port has exactly
							// one UPS and its type is 6 or 8. Every other type ends at the UPS
							// node.
							if (tmpInt3==6)
                            {
								//取得目前UPS狀態值
								int modStatus = new mautil().magetDataInt(osName, 726, k, 0);
                                for (int q = 0; q < 6; q++)
                                {//新增Module節點
                                    // Bit q of the mask marks module q+1. For example, a mask of 5
                                    // (binary 101) gives Module1 and Module3. Only bits 0 to 5 are
                                    // read for this type.
                                    if ((modStatus & (1 << q)) != 0)
                                    {
									    tmpString = "Module" + String.valueOf(q + 1);
									    DefaultMutableTreeNode modNode = new DefaultMutableTreeNode(tmpString);
									    nodeUPS[agentIndex][j][k1].add(modNode);
                                        // Module status uses slot q+1, because slot 0 holds the
                                        // UPS's own status.
                                        tmpInt3 = new mautil().magetUPSInfoInt(osName, 701, k, q + 1, -1, 0); // Module status
                                        if (checkWarnIcon(tmpInt3))
                                        {
										    tmpString = "[LAN," + nodePC[0].toString();
										    tmpString = tmpString + "," + nodePort[agentIndex][j].toString();
										    tmpString = tmpString + "," + nodeUPS[agentIndex][j][k1].toString();
										    tmpString = tmpString + "," + modNode.toString() + "]";
										    addWarnIcon(tmpString);
									    }
								    }
							    }
						    }
                            else if (tmpInt3==8)
                                {
								//取得目前UPS狀態值
								int canbStatus = new mautil().magetDataInt(osName, 726, k, 0);
                                //判斷有幾台Cabinet
                                int tmpintx = 0, tmpinty=-1;
                                // This counts the set bits among the low 8 cabinet bits. tmpinty
                                // ends at the highest set bit, which is the only one whenever the
                                // count is 1.
                                for (int p= 0; p < 8; p++)
                                {
                                    if ((canbStatus & (1 << p)) != 0)
                                    {
                                        tmpintx++; tmpinty = p;
                                    }
                                }
                                //Cabinet是否單台顯示
                                int canbShow = new mautil().magetDataInt(osName, 732, k, 0);
                                // A single cabinet is skipped as a level, and its modules hang
                                // directly under the UPS, unless canbShow is nonzero. A mask of 0
                                // goes to the multi-cabinet branch and adds no cabinet nodes.
                                if (tmpintx == 1 && canbShow == 0)
                                {//單台Cabinet進入次一層的Module節點
                                    int p = tmpinty;
                                    int modStatus = new mautil().magetUPSInfoInt(osName, 731, k, p,-1,0);
                                    for (int q = 0; q < 16; q++)
                                    {
                                        if ((modStatus & (1 << q)) != 0)
                                        {
                                            tmpString = "Module" + String.valueOf(q + 1);
                                            DefaultMutableTreeNode modNode = new DefaultMutableTreeNode(tmpString);
                                            nodeUPS[agentIndex][j][k1].add(modNode);

                                            // This is the flat module slot. Cabinet p=1 with
                                            // module q=2 gives 1*16+2+1 = 19, and the largest is
                                            // 7*16+15+1 = 128.
                                            tmpInt3 = new mautil().magetUPSInfoInt(osName, 701, k, p*16+q + 1, -1, 0);
                                            if (checkWarnIcon(tmpInt3))
                                            {
											    tmpString = "[LAN," + nodePC[0].toString();
											    tmpString = tmpString + "," + nodePort[agentIndex][j].toString();
											    tmpString = tmpString + "," + nodeUPS[agentIndex][j][k1].toString();
											    tmpString = tmpString + "," + modNode.toString() + "]";
											    addWarnIcon(tmpString);
                                            }
                                        }
                                    }
                                }
                                else
                                    {//多台Cabinet顯示，進入次一層的Cabinent
                                    for (int p = 0; p < 8; p++)
                                    {                                        
                                        if ((canbStatus & (1 << p)) != 0)
                                        {
	                                        //新增Cabinet節點
                                            int modStatus = new mautil().magetUPSInfoInt(osName, 731, k, p, -1, 0);
	                                        tmpString = "Cabinet" + String.valueOf(p + 1);
	                                        DefaultMutableTreeNode canbNode = new DefaultMutableTreeNode(tmpString);
                                            //新增Module Node在Cabinet下
                                            for (int q = 0; q < 16; q++)
                                            {
                                                if ((modStatus & (1 << q)) != 0)
                                                {
									                tmpString = "Module" + String.valueOf(q + 1);
									                DefaultMutableTreeNode modNode = new DefaultMutableTreeNode(tmpString);
                                                    canbNode.add(modNode);

                                                    tmpInt3 = new mautil().magetUPSInfoInt(osName, 701, k, p*16+q + 1, -1, 0);
                                                    if (checkWarnIcon(tmpInt3))
                                                    {
													    tmpString = "[LAN," + nodePC[0].toString();
													    tmpString = tmpString + "," + nodePort[agentIndex][j].toString();
													    tmpString = tmpString + "," + nodeUPS[agentIndex][j][k1].toString();
													    tmpString = tmpString + "," + canbNode.toString();
													    tmpString = tmpString + "," + modNode.toString() + "]";
													    addWarnIcon(tmpString);
                                                    }
                                                }
                                            }
									        // The cabinet node is attached only after its modules
									        // are added. A cabinet with an empty module mask still
									        // appears, with no children.
									        nodeUPS[agentIndex][j][k1].add(canbNode);
								        }
								    }
							    }
                            }
                        }
                    }
                }
                // This advances past the local slot so the stored LAN entries fill the following
                // slots.
                agentIndex++;
            }

			// 依序加入各 port 及其 UPS 資訊
			int iEntry = localPCNo;
			for (int i1 = 1; i1 <= iEntry; i1++) {
				// This stops early if iNetworkEntry claims more entries than the arrays hold.
				if (i1 - 1 >= sHostName.length)
					break; // avoid error
				tmpStr2 = sHostName[i1 - 1];
				// The label falls back from host name to IP address, then to "Unknown Host".
				if (tmpStr2 == null || tmpStr2.equals(""))
					tmpStr2 = sIpAddress[i1 - 1];
				if (tmpStr2 == null || tmpStr2.equals(""))
					tmpStr2 = "Unknown Host";
				nodePC[agentIndex] = new DefaultMutableTreeNode(tmpStr2);
				nodeLocal.add(nodePC[agentIndex]);

				int iPortNo = agentPortNo[i1 - 1];
				for (int j = 0; j < iPortNo; j++) {
					tmpStr2 = sComPort[i1 - 1][j];
					if (tmpStr2 == null || tmpStr2.equals("")) // 端口號碼是空的
						tmpStr2 = "Unknown Port";
					// The stored arrays are read at the clamped portIndex, while the tree slot
					// uses j. UPSNumber is the only array read at j.
					int portIndex = lanPortIndex[i1 - 1][j];
					if (portIndex < 0 || portIndex >= 5)
						portIndex = 0;

					nodePort[agentIndex][j] = new DefaultMutableTreeNode(tmpStr2);
					nodePC[agentIndex].add(nodePort[agentIndex][j]);

					int iUPSNo = UPSNumber[i1 - 1][j];  // 目前端口的 UPS 台數
					for (int k = 0; k < iUPSNo; k++) {
						tmpString = sUPSModel[i1 - 1][portIndex][k];
						if (tmpString == null || tmpString.equals("")) // 機器型號是空的
							tmpString = "Unknown UPS";

						// 若 UPS Address 落在 0~15，則顯示 0 加上十六進位位址
						// 若 UPS Address 落在16~255，則顯示十六進位位址
						// 其他位址則不顯示
						tmpInt3 = UPSAddress[i1 - 1][portIndex][k];
						if (tmpInt3 >= 0 && tmpInt3 <= 15) {
							try {
								tmpStr2 = Integer.toHexString(tmpInt3).toUpperCase();
							} catch (Exception e) {
								tmpStr2 = "";
							}
							if (!tmpStr2.equals("")) {
								tmpString = tmpString + "(0" + tmpStr2 + ")";
							}
						} else if (tmpInt3 >= 16 && tmpInt3 <= 255) {
							try {
								tmpStr2 = Integer.toHexString(tmpInt3).toUpperCase();
							} catch (Exception e) {
								tmpStr2 = "";
							}
							if (!tmpStr2.equals("")) {
								tmpString = tmpString + "(" + tmpStr2 + ")";
							}
						} else {
							tmpStr2 = "";
						}

						nodeUPS[agentIndex][j][k] = new DefaultMutableTreeNode(tmpString);
						nodePort[agentIndex][j].add(nodeUPS[agentIndex][j][k]);
						tmpInt3 = upsStatus[i1 - 1][portIndex][k]; // UPS status
						if (checkWarnIcon(tmpInt3)) {
							tmpString = "[LAN," + nodePC[agentIndex].toString();
							tmpString = tmpString + "," + nodePort[agentIndex][j].toString();
							tmpString = tmpString + "," + nodeUPS[agentIndex][j][k].toString() + "]";
							addWarnIcon(tmpString);
						}

						// This mirrors the local-machine logic but takes all values from the
						// stored arrays instead of queries.
						if (iUPSNo == 1) {
							tmpInt3 = upsProtocol[i1 - 1][portIndex][k]; // GUI type
							if (tmpInt3 == 6) {
								// For type 6, cabinetStatus is read as the module mask.
								int modStatus = cabinetStatus[i1 - 1][portIndex];
								for (int q = 0; q < 6; q++) {
									if ((modStatus & (1 << q)) != 0) {
										tmpString = "Module" + String.valueOf(q + 1);
										DefaultMutableTreeNode modNode = new DefaultMutableTreeNode(tmpString);
										nodeUPS[agentIndex][j][k].add(modNode);
										// This uses slot q+1, the same layout as the
										// cabinet*16+module+1 indexing below.
										tmpInt3 = upsStatus[i1 - 1][portIndex][q + 1]; // Module status
										if (checkWarnIcon(tmpInt3)) {
											tmpString = "[LAN," + nodePC[agentIndex].toString();
											tmpString = tmpString + "," + nodePort[agentIndex][j].toString();
											tmpString = tmpString + "," + nodeUPS[agentIndex][j][k].toString();
											tmpString = tmpString + "," + modNode.toString() + "]";
											addWarnIcon(tmpString);
										}
									}
								}
							} else if (tmpInt3 == 8) {
								int canbStatus = cabinetStatus[i1 - 1][portIndex];
								//判斷有幾台Cabinet
								int tmpintx = 0, tmpinty=-1;
								for (int p= 0; p < 8; p++)
								{
									if ((canbStatus & (1 << p)) != 0)
									{
										tmpintx++; tmpinty = p;
									}
								}
								//Cabinet是否單台顯示
								int canbShow = cabinetShow[i1-1][portIndex];
								if (tmpintx == 1 && canbShow == 0)
								{//單台Cabinet進入次一層的Module節點
									int p = tmpinty;
									int modStatus = moduleStatus[i1 - 1][portIndex][p];
									for (int q = 0; q < 16; q++)
									{
                                        if ((modStatus & (1 << q)) != 0)
									    {
										    tmpString = "Module" + String.valueOf(q + 1);
										    DefaultMutableTreeNode modNode = new DefaultMutableTreeNode(tmpString);
										    nodeUPS[agentIndex][j][k].add(modNode);
										    // Modules of the single cabinet p use the same flat
										    // slot p*16+q+1 as in the multi-cabinet case.
										    tmpInt3 = upsStatus[i1 - 1][portIndex][p*16+q + 1]; // Module status
										    if (checkWarnIcon(tmpInt3))
										    {
											    tmpString = "[LAN," + nodePC[agentIndex].toString();
											    tmpString = tmpString + "," + nodePort[agentIndex][j].toString();
											    tmpString = tmpString + "," + nodeUPS[agentIndex][j][k].toString();
											    tmpString = tmpString + "," + modNode.toString() + "]";
											    addWarnIcon(tmpString);
										    }
									    }
								    }
							    }
								else
								{//多台Cabinet顯示，進入次一層的Cabinent
                                    for (int p = 0; p < 8; p++)
									{
                                        if ((canbStatus & (1<<p)) !=0)
                                        {
											//新增Cabinet節點
											int modStatus = moduleStatus[i1 - 1][portIndex][p];
											tmpString = "Cabinet" + String.valueOf(p + 1);
											DefaultMutableTreeNode canbNode = new DefaultMutableTreeNode(tmpString);
											//新增Module Node在Cabinet下
											for (int q = 0; q < 16; q++)
											{
                                                if ((modStatus & (1 << q)) != 0)
                                                {
													tmpString = "Module" + String.valueOf(q + 1);
													DefaultMutableTreeNode modNode = new DefaultMutableTreeNode(tmpString);
                                                    canbNode.add(modNode);

													tmpInt3 = upsStatus[i1 - 1][portIndex][p*16+q + 1]; // Module status
													if (checkWarnIcon(tmpInt3))
													{
														tmpString = "[LAN," + nodePC[agentIndex].toString();
														tmpString = tmpString + "," + nodePort[agentIndex][j].toString();
														tmpString = tmpString + "," + nodeUPS[agentIndex][j][k].toString();
														tmpString = tmpString + "," + canbNode.toString();
														tmpString = tmpString + "," + modNode.toString() + "]";
														addWarnIcon(tmpString);
													}
                                                }
                                            }
											nodeUPS[agentIndex][j][k].add(canbNode);
										}
									}
								}
                            }
                        }
                    }
                }

				agentIndex++;
			}

			// 依序加入各 port 及其 UPS 資訊
			agentIndex = 0;
			iEntry = netPCNo;
			for (int i1 = 1; i1 <= iEntry; i1++) {
				// The WAN label takes the host name, then the IP address, then "Unknown Host".
				tmpStr2 = new mautil().magetDataString(osName, 1929, i1 - 1, 0); // 取出 host name
				if (tmpStr2 == null || tmpStr2.equals("")) // 若沒 host name
					tmpStr2 = new mautil().magetDataString(osName, 1930, i1 - 1, 0); // 取出
																						// ip
																						// address
				if (tmpStr2 == null || tmpStr2.equals("")) // 若沒 ip address
					tmpStr2 = "Unknown Host";

				nodeInternetPC[agentIndex] = new DefaultMutableTreeNode(tmpStr2);
				nodeInternet.add(nodeInternetPC[agentIndex]);

				int iPortNo = new mautil().magetDataInt(osName, 1931, i1 - 1, 0);
				for (int j = 0; j < iPortNo; j++) {
					tmpStr2 = new mautil().magetDataStringExt(osName, 1932, i1 - 1, 0, j); // 取得端口號碼
					if (tmpStr2 == null || tmpStr2.equals("")) // 端口號碼是空的
						tmpStr2 = "Unknown Port";
					// As on the LAN side, the data position is clamped to 0..4 and is kept apart
					// from the tree slot j.
					int portIndex = new mautil().magetDataIntExt(osName, 1946, i1 - 1, 0, j); // 在二維陣列中的位置
					if (portIndex < 0 || portIndex >= 5)
						portIndex = 0;
					nodeInternetPort[agentIndex][j] = new DefaultMutableTreeNode(tmpStr2);
					nodeInternetPC[agentIndex].add(nodeInternetPort[agentIndex][j]);

					int iUPSNo = new mautil().magetDataIntExt(osName, 1933, i1 - 1, 0, j); // 目前端口的
																							// UPS
																							// 台數
					for (int k = 0; k < iUPSNo; k++) {
						// Port position, UPS index and WAN entry index are passed as separate
						// arguments rather than as a flat index.
						tmpString = new mautil().magetUPSInfoString(osName, 1937, portIndex, k,	i1 - 1, 0);
						if (tmpString == null || tmpString.equals("")) // 機器型號是空的
							tmpString = "Unknown UPS";

						// 若 UPS Address 落在 0~15，則顯示 0 加上十六進位位址
						// 若 UPS Address 落在16~255，則顯示十六進位位址
						// 其他位址則不顯示
						tmpInt3 = new mautil().magetUPSInfoInt(osName, 1934, portIndex, k, i1 - 1, 0);
						if (tmpInt3 >= 0 && tmpInt3 <= 15) {
							try {
								tmpStr2 = Integer.toHexString(tmpInt3).toUpperCase();
							} catch (Exception e) {
								tmpStr2 = "";
							}
							if (!tmpStr2.equals("")) {
								tmpString = tmpString + "(0" + tmpStr2 + ")";
							}
						} else if (tmpInt3 >= 16 && tmpInt3 <= 255) {
							try {
								tmpStr2 = Integer.toHexString(tmpInt3).toUpperCase();
							} catch (Exception e) {
								tmpStr2 = "";
							}
							if (!tmpStr2.equals("")) {
								tmpString = tmpString + "(" + tmpStr2 + ")";
							}
						} else {
							tmpStr2 = "";
						}

						nodeInternetUPS[agentIndex][j][k] = new DefaultMutableTreeNode(tmpString);
						nodeInternetPort[agentIndex][j].add(nodeInternetUPS[agentIndex][j][k]);
						tmpInt3 = new mautil().magetUPSInfoInt(osName, 1936, portIndex, k, i1 - 1, 0); // UPS
																										// status
						if (checkWarnIcon(tmpInt3)) {
							tmpString = "[WAN," + nodeInternetPC[agentIndex].toString();
							tmpString = tmpString + "," + nodeInternetPort[agentIndex][j].toString();
							tmpString = tmpString + "," + nodeInternetUPS[agentIndex][j][k].toString() + "]";
							addWarnIcon(tmpString);
						}

						if (iUPSNo == 1) {
							tmpInt3 = new mautil().magetUPSInfoInt(osName, 1935, portIndex, k, i1 - 1, 0); // GUI
																											// type
							if (tmpInt3 == 6) {
								// For type 6, the same query as the cabinet mask below is read as
								// the module mask.
								int modStatus = new mautil().magetDataIntExt(osName, 1942, i1 - 1, 0, portIndex);
								for (int q = 0; q < 6; q++) {
									if ((modStatus & (1 << q)) != 0) {
										tmpString = "Module" + String.valueOf(q + 1);
										DefaultMutableTreeNode modNode = new DefaultMutableTreeNode(tmpString);
										nodeInternetUPS[agentIndex][j][k].add(modNode);
										tmpInt3 = new mautil().magetUPSInfoInt(osName, 1936, portIndex, q + 1, i1 - 1,
												0); // Module status
										if (checkWarnIcon(tmpInt3)) {
											tmpString = "[WAN," + nodeInternetPC[agentIndex].toString();
											tmpString = tmpString + "," + nodeInternetPort[agentIndex][j].toString();
											tmpString = tmpString + "," + nodeInternetUPS[agentIndex][j][k].toString();
											tmpString = tmpString + "," + modNode.toString() + "]";
											addWarnIcon(tmpString);
										}
									}
								}
							} else if (tmpInt3 == 8) {
								int canbStatus = new mautil().magetDataIntExt(osName, 1942, i1-1, 0, portIndex);
								//判斷有幾台Cabinet
								int tmpintx = 0, tmpinty=-1;
								for (int p= 0; p < 8; p++)
								{
									if ((canbStatus & (1 << p)) != 0)
									{
										tmpintx++; tmpinty = p;
									}
								}
								//Cabinet是否單台顯示
								int canbShow = new mautil().magetDataIntExt(osName, 1944, i1-1, 0, portIndex);
								if (tmpintx == 1 && canbShow == 0)
								{//單台Cabinet進入次一層的Module節點
									int p = tmpinty;
									int modStatus = new mautil().magetUPSInfoInt(osName, 1943, portIndex, p,i1-1, 0);
									for (int q = 0; q < 16; q++)
									{
                                        if ((modStatus & (1 << q)) != 0)
                                        {
										    tmpString = "Module" + String.valueOf(q + 1);
										    DefaultMutableTreeNode modNode = new DefaultMutableTreeNode(tmpString);
										    nodeInternetUPS[agentIndex][j][k].add(modNode);

										    // This uses the same flat module slot, p*16+q+1, as on
										    // the LAN side.
										    tmpInt3 = new mautil().magetUPSInfoInt(osName, 1936, portIndex, p*16+q + 1, i1 - 1,0); // Module status
										    if (checkWarnIcon(tmpInt3))
										    {
											    tmpString = "[WAN," + nodeInternetPC[agentIndex].toString();
											    tmpString = tmpString + "," + nodeInternetPort[agentIndex][j].toString();
											    tmpString = tmpString + "," + nodeInternetUPS[agentIndex][j][k].toString();
											    tmpString = tmpString + "," + modNode.toString() + "]";
											    addWarnIcon(tmpString);
										    }
                                        }
                                    }
                                }
								else
								{//多台Cabinet顯示，進入次一層的Cabinent
                                    for (int p = 0; p < 8; p++)
									{
                                        if ((canbStatus & (1<<p)) !=0)
                                        {
											//新增Cabinet節點
											int modStatus = new mautil().magetUPSInfoInt(osName, 1943, portIndex, p,i1-1, 0);
											tmpString = "Cabinet" + String.valueOf(p + 1);
											DefaultMutableTreeNode canbNode = new DefaultMutableTreeNode(tmpString);
											//新增Module Node在Cabinet下
											for (int q = 0; q < 16; q++)
											{
                                                if ((modStatus & (1 << q)) != 0)
                                                {
													tmpString = "Module" + String.valueOf(q + 1);
													DefaultMutableTreeNode modNode = new DefaultMutableTreeNode(tmpString);
                                                    canbNode.add(modNode);

													tmpInt3 = new mautil().magetUPSInfoInt(osName, 1936, portIndex, p*16+q + 1, i1-1, 0); // Module status
													if (checkWarnIcon(tmpInt3))
													{
														tmpString = "[WAN," + nodeInternetPC[agentIndex].toString();
														tmpString = tmpString + "," + nodeInternetPort[agentIndex][j].toString();
														tmpString = tmpString + "," + nodeInternetUPS[agentIndex][j][k].toString();
														tmpString = tmpString + "," + canbNode.toString();
														tmpString = tmpString + "," + modNode.toString() + "]";
														addWarnIcon(tmpString);
													}
                                                }
                                            }
                                        	// As on the LAN side, the cabinet is attached after
                                        	// its modules.
                                        	nodeInternetUPS[agentIndex][j][k].add(canbNode);
										}
                                    }
                                }
                            }
                        }
                    }
                }

				agentIndex++;
            }
		} catch (Exception e) {
		}
	}
}
