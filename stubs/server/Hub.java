/*
 * Stand-in backend (see StandInServer): the chapter tree of a book for the diagnosis hub (public/getChapter.php), in the
 * XML that CharpterSectionOrder reads. It is built from the chapters of the question banks (english.json "englishBank",
 * yuwen.json "yuwenBank"), so the chapter and section ids are the ones the diagnoses use. An English unit has no
 * sections there (its diagnosis is per unit): it gets the sections of hub.json "unitSections".
 */
package server;

import org.json.JSONArray;
import org.json.JSONObject;

class Hub {

    static void register(StandInServer s) {
        // 章节树: courseID "01" 英语, "07" 语文; 章 <treeNode title value2>, 节为空元素; 本书没有章节时 tree 为 ""
        s.on("public/getChapter.php", p -> {
            String bank = "01".equals(p.get("courseID")) ? "englishBank" : "07".equals(p.get("courseID")) ? "yuwenBank" : null;
            JSONArray chapters = bank == null ? new JSONArray() : s.db.getJSONArray(bank);
            StringBuilder tree = new StringBuilder();
            for (int i = 0; i < chapters.length(); i++) {
                JSONObject ch = chapters.getJSONObject(i);
                if (!ch.getString("bookID").equals(p.get("bookID"))) {
                    continue;
                }
                String zhang = ch.getString("zhangID");
                tree.append("<treeNode title=\"").append(xml(ch.getString("title"))).append("\" value2=\"").append(zhang).append("\">");
                JSONArray sections = ch.has("sections") ? ch.getJSONArray("sections") : unitSections(s, zhang);
                for (int j = 0; j < sections.length(); j++) {
                    JSONObject sec = sections.getJSONObject(j);
                    tree.append("<treeNode title=\"").append(xml(sec.getString("title"))).append("\" value2=\"")
                            .append(sec.getString("mulu2")).append("\" parentid=\"").append(zhang).append("\"/>");
                }
                tree.append("</treeNode>");
            }
            return new JSONObject().put("tree", tree.length() == 0 ? "" : "<tree>" + tree + "</tree>");
        });
    }

    /** The sections of an English unit: hub.json's, with ids of the unit's id and their suffix. */
    static JSONArray unitSections(StandInServer s, String zhang) throws Exception {
        JSONArray all = s.db.getJSONArray("unitSections"), sections = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            JSONObject sec = all.getJSONObject(i);
            sections.put(new JSONObject().put("mulu2", zhang + sec.getString("suffix")).put("title", sec.getString("title")));
        }
        return sections;
    }

    static String xml(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
