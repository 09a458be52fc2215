/*
 * Reads treeNode elements from an XML stream and returns a list holding at most one chapter. Every
 * treeNode start tag, at any depth, builds both a chapter and a section from the same title and
 * value2 attributes. Each treeNode end tag appends the current chapter to the result.
 */
package com.my.student_for_androidpad_enrollment.content.util;

import android.util.Xml;

import com.my.student_for_androidpad_enrollment.content.dto.CharpterData;
import com.my.student_for_androidpad_enrollment.content.dto.SectionData;

import java.io.InputStream;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

/**
 * 解析器。
 * 
 */
public class Charpter {

	public ArrayList<CharpterData> parse(InputStream is) throws Exception {
		CharpterData currentCharpterData = null;
		SectionData currentSectionData = null;
		XmlPullParser parser = Xml.newPullParser(); //由android.util.Xml创建一个XmlPullParser实例  
		parser.setInput(is, "UTF-8");               //设置输入流 并指明编码方式  

		ArrayList<CharpterData> charpterDatas = new ArrayList<CharpterData>();
		// Created once for the whole parse and given to every chapter, so by the end each
		// chapter's list holds one section for every treeNode in the document.
		ArrayList<SectionData> sectionDatas = new ArrayList<SectionData>();

		int eventType = parser.getEventType();
		while (eventType != XmlPullParser.END_DOCUMENT) {
			switch (eventType) {
			case XmlPullParser.START_TAG:
				if (parser.getName().equals("treeNode")) {
					//1级  每一章
					currentCharpterData = new CharpterData();
					currentCharpterData.setTitle(parser.getAttributeValue(null,
							"title"));
					currentCharpterData.setValue(parser.getAttributeValue(null,
							"value2"));
					//2级 每一节
					//模拟，被写在代码里   练习题为1,3,5
					currentSectionData = new SectionData();
					currentSectionData.setTitle(parser.getAttributeValue(null,
							"title"));
					currentSectionData.setValue(parser.getAttributeValue(null,
							"value2"));
					currentSectionData.setDiffi("1,3,5");
					sectionDatas.add(currentSectionData);

					currentCharpterData.setSectionDataList(sectionDatas);
				}
				break;
			case XmlPullParser.END_TAG:
				if (parser.getName().equals("treeNode")) {
					charpterDatas.add(currentCharpterData);
					// Cleared here, so when a nested end tag is followed by its parent's end tag,
					// null is appended for the parent.
					currentCharpterData = null;
				}
				break;
			}
			eventType = parser.next();
		}

		//解析完了只取第一章
		if (charpterDatas != null && charpterDatas.size() > 1) {
			CharpterData tempCharpterData = charpterDatas.get(0);
			charpterDatas = new ArrayList<CharpterData>();
			charpterDatas.add(tempCharpterData);
		}

		return charpterDatas;
	}
}
