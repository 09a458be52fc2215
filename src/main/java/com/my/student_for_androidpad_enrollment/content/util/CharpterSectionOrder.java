/*
 * Parses an XML stream into a three-level tree of chapters, sections and points (OrderData), each
 * level being a treeNode element nested in the one above. A chapter takes title and value2. A
 * section adds parentid, diffi and typee, stored as type. A point adds knowledge_id,
 * knowledge_time, parentid, diffi and typee. The section loop stops on the chapter's end tag and
 * the point loop on the section's end tag, because the end tags of the elements inside them are
 * consumed before eventType is checked again. The chapter case then falls through to END_TAG,
 * which appends the chapter.
 */
package com.my.student_for_androidpad_enrollment.content.util;

import android.util.Xml;

import com.my.student_for_androidpad_enrollment.content.dto.CharpterData;
import com.my.student_for_androidpad_enrollment.content.dto.OrderData;
import com.my.student_for_androidpad_enrollment.content.dto.SectionData;

import java.io.InputStream;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

public class CharpterSectionOrder {

	public ArrayList<CharpterData> parse(InputStream is) throws Exception {
		CharpterData currentCharpterData = null;
		SectionData currentSectionData = null;
		OrderData currentOrderData = null;
		XmlPullParser parser = Xml.newPullParser(); //由android.util.Xml创建一个XmlPullParser实例  
		parser.setInput(is, "UTF-8");               //设置输入流 并指明编码方式  

		ArrayList<CharpterData> charpterDatas = new ArrayList<CharpterData>();

		int eventType = parser.getEventType();
		while (eventType != XmlPullParser.END_DOCUMENT) {
			switch (eventType) {
			case XmlPullParser.START_TAG:
				if (parser.getName().equals("treeNode")) {
					//1级  每一章.取章值
					currentCharpterData = new CharpterData();
					currentCharpterData.setTitle(parser.getAttributeValue(null,
							"title"));
					currentCharpterData.setValue(parser.getAttributeValue(null,
							"value2"));

					//2级 每一节
					eventType = parser.next();
					ArrayList<SectionData> sectionDatas = new ArrayList<SectionData>();
					while (eventType != XmlPullParser.END_TAG) {
						if (eventType == XmlPullParser.START_TAG
								&& parser.getName().equals("treeNode")) {
							//取节值
							currentSectionData = new SectionData();
							currentSectionData.setTitle(parser
									.getAttributeValue(null, "title"));
							currentSectionData.setValue(parser
									.getAttributeValue(null, "value2"));
							currentSectionData.setParentid(parser
									.getAttributeValue(null, "parentid"));
							currentSectionData.setDiffi(parser
									.getAttributeValue(null, "diffi"));
							currentSectionData.setType(parser
									.getAttributeValue(null, "typee"));
							eventType = parser.next();

							//3级  考点
							ArrayList<OrderData> orderDatas = new ArrayList<OrderData>();
							// A point whose start tag is followed by text or a child, rather than
							// its own end tag, is not added. Its end tag then lands in eventType
							// and stops this loop before the section's remaining points.
							while (eventType != XmlPullParser.END_TAG) {
								if (eventType == XmlPullParser.START_TAG) {
									if (parser.getName().equals("treeNode")) {
										//取考点
										currentOrderData = new OrderData();
										currentOrderData.setTitle(parser
												.getAttributeValue(null,
														"title"));
										currentOrderData.setValue(parser
												.getAttributeValue(null,
														"value2"));
										currentOrderData.setKnowledge_id(parser
												.getAttributeValue(null,
														"knowledge_id"));
										currentOrderData.setKnowledge_time(parser
												.getAttributeValue(null,
														"knowledge_time"));
										currentOrderData.setParentid(parser
												.getAttributeValue(null,
														"parentid"));
										currentOrderData.setDiffi(parser
												.getAttributeValue(null,
														"diffi"));
										currentOrderData.setType(parser
												.getAttributeValue(null,
														"typee"));
									}

									// 考点的结束标签只在这里读过，不计入eventType
									if (parser.next() == XmlPullParser.END_TAG
											&& parser.getName().equals(
													"treeNode")) {
										orderDatas.add(currentOrderData);
										currentOrderData = null;
									}
								}
								eventType = parser.next();
							}

							// Set even when no point was read, so a section without points gets an
							// empty list.
							currentSectionData.setOrderDataList(orderDatas);
						}
						// Here eventType is the section's end tag, so the section is complete. The
						// next() below steps past it, so the chapter's end tag is the next END_TAG
						// the section loop sees.
						if (eventType == XmlPullParser.END_TAG) {
							sectionDatas.add(currentSectionData);
							currentSectionData = null;
						}
						eventType = parser.next();
					}
					currentCharpterData.setSectionDataList(sectionDatas);
				}
			case XmlPullParser.END_TAG:
				if (parser.getName().equals("treeNode")) {
					charpterDatas.add(currentCharpterData);
					currentCharpterData = null;
				}
				break;
			}
			eventType = parser.next();
		}
		return charpterDatas;
	}
}
