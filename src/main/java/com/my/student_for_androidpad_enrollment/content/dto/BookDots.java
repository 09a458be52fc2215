/*
 * Carries two separate BookDto lists, dto2 and dto3; each is null until its setter runs, and the
 * class only stores and returns the references it is given.
 */
package com.my.student_for_androidpad_enrollment.content.dto;

import java.util.List;

public class BookDots {
	
	List<BookDto> dto2=null;
	List<BookDto> dto3=null;
	
	public List<BookDto> getDto2() {
		return dto2;
	}
	public void setDto2(List<BookDto> dto2) {
		this.dto2 = dto2;
	}
	public List<BookDto> getDto3() {
		return dto3;
	}
	public void setDto3(List<BookDto> dto3) {
		this.dto3 = dto3;
	}
	
	

}
