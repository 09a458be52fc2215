/*
 * Callback with one refresh method that takes any number of arguments.
 */
package com.my.student_for_androidpad_enrollment.content.util;

public interface QueryDateInterface {

	public void refresh(Object... param);
}
