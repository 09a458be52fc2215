/*
 * Groups an int type, a StudentZs and a Diagnosis, and writes them out by hand as one
 * brace-wrapped text in toString. The type is -1 until setType runs.
 */
package com.my.student_for_androidpad_enrollment.content.dto;

public class JsonStr {
	private int type=-1;

	private StudentZs studentZs =null;

	private Diagnosis diagnosis = null;

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public StudentZs getStudentZs() {
		return studentZs;
	}

	public void setStudentZs(StudentZs studentZs) {
		this.studentZs = studentZs;
	}

	public Diagnosis getDiagnosis() {
		return diagnosis;
	}

	public void setDiagnosis(Diagnosis diagnosis) {
		this.diagnosis = diagnosis;
	}

	@Override
	public String toString() {
		// Splices each part's own toString output between commas; for example, type 2 gives
		// {"type":2,<studentZs text>,<diagnosis text>}. Both parts must be set before this is
		// called.
		return "{" +
				"\"type\":"+ type +
				"," + studentZs.toString() +
				"," + diagnosis.toString() +
				'}';
	}
}
