/*
 * Declares three string prefixes as static constants; each ends in an underscore, so the appended
 * id stays separate from the prefix.
 */
package com.my.student_for_androidpad_enrollment.content.util;

/**
 * 缓存的键 (后面接科目id)
 */
public class Constants {

	public static final String HUIYIGUAN_ZHISHIDIAN = "huiyiguan_zhishidian_";
	public static final String HUIYIGUAN_KAODIAN = "huiyiguan_kaodian_";
	public static final String LIANGONGFANG_CHARPTERS = "liangongfang_charpters_";
}
