/*
 * Parses the same three-level chapter, section and point tree of treeNode elements as
 * CharpterSectionOrder, but reads fewer attributes. Sections take title, value2, parentid and
 * diffi; points take title, value2, knowledge_id and knowledge_time. Sections whose diffi is the
 * string "0" are still parsed, points included, but are left out of their chapter's list. Nesting
 * is tracked only by which loop is running, so each point must close right after it opens, and a
 * section's end tag must be the first end tag after its points.
 */
package com.my.student_for_androidpad_enrollment.content.util;

import android.util.Xml;

import com.my.student_for_androidpad_enrollment.content.dto.CharpterData;
import com.my.student_for_androidpad_enrollment.content.dto.OrderData;
import com.my.student_for_androidpad_enrollment.content.dto.SectionData;

import java.io.InputStream;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

public class YanWuChangCharpterSectionOrder {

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
							eventType = parser.next();

							//3级  考点
							ArrayList<OrderData> orderDatas = new ArrayList<OrderData>();
							// Ends on the section's end tag, since the end tag of each point is
							// consumed by the check further down.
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

						// Example: a section with diffi "2" is appended, while one with diffi "0"
						// is skipped. In that case currentSectionData keeps the skipped section
						// until the next section start replaces it.
						if (eventType == XmlPullParser.END_TAG
								&& !currentSectionData.getDiffi().equals("0")) {
							//diffi为0的节不取
							sectionDatas.add(currentSectionData);
							currentSectionData = null;
						}
						// Steps past the section's end tag, so the chapter's end tag is the next
						// END_TAG this loop sees.
						eventType = parser.next();
					}
					currentCharpterData.setSectionDataList(sectionDatas);
				}

			// Reached by fall-through after a chapter is parsed. The parser now sits on the
			// chapter's end tag, so the name check passes and the chapter is appended.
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
