/*
 * Wraps one subject record (id, image and name, all Strings) in a result object, and getResult()
 * is null until setResult runs, so check it before reading getSubjectName().
 */
package com.brasanix.shop.bean;

public class SubjectInfoData{

	/**
	 * id : 14
	 * subjectName : 护肤品专题
	 */

	private ResultBean result;

	public ResultBean getResult() {
		return result;
	}

	public void setResult(ResultBean result) {
		this.result = result;
	}

	public static class ResultBean {
		/**
		 * Kept as a String even though the sample shows a bare number.
		 */
		private String id;
		private String subjectImg;
		private String subjectName;

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getSubjectImg() {
			return subjectImg;
		}

		public void setSubjectImg(String subjectImg) {
			this.subjectImg = subjectImg;
		}

		public String getSubjectName() {
			return subjectName;
		}

		public void setSubjectName(String subjectName) {
			this.subjectName = subjectName;
		}
	}
}
