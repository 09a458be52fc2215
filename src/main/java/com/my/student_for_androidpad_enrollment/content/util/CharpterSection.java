/*
 * Parses an XML stream into chapters with their sections, from two levels of treeNode elements.
 * The outer loop takes each treeNode start tag as a chapter, and an inner loop reads the treeNode
 * elements inside it as sections. Both levels take title and value2, and a section also takes
 * parentid when the global Const.CURRENT_SOURCE equals SOURCE_ENGLISH. When the inner loop ends,
 * the parser sits on the chapter's end tag and the case falls through to END_TAG, which appends
 * the chapter.
 */
package com.my.student_for_androidpad_enrollment.content.util;

import android.util.Xml;

import com.my.student_for_androidpad_enrollment.content.dto.CharpterData;
import com.my.student_for_androidpad_enrollment.content.dto.SectionData;

import java.io.InputStream;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

public class CharpterSection {

	public ArrayList<CharpterData> parse(InputStream is) throws Exception {
		CharpterData currentCharpterData = null;
		SectionData currentSectionData = null;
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
					// The next() at the bottom steps past each section's end tag, so the end tag
					// that stops this loop is the chapter's. A section must close right after it
					// opens; otherwise its own end tag stops the loop early and the chapter is
					// appended without it.
					while (eventType != XmlPullParser.END_TAG) {
						if (eventType == XmlPullParser.START_TAG
								&& parser.getName().equals("treeNode")) {
							//取节值
							currentSectionData = new SectionData();
							currentSectionData.setTitle(parser
									.getAttributeValue(null, "title"));
							currentSectionData.setValue(parser
									.getAttributeValue(null, "value2"));
							if (Const.CURRENT_SOURCE == Const.SOURCE_ENGLISH) {
								currentSectionData.setParentid(parser
										.getAttributeValue(null, "parentid"));
							}
							eventType = parser.next();
						}
						if (eventType == XmlPullParser.END_TAG) {
							sectionDatas.add(currentSectionData);
							currentSectionData = null;
						}
						eventType = parser.next();
					}
					currentCharpterData.setSectionDataList(sectionDatas);
				}
				// 章的结束标签落到下面的分支，把章加入列表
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
