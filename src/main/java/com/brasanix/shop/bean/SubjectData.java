/*
 * Holds a response whose result wraps an advertisement string, a recommended count and a list of
 * MallSpecialsBean entries. Callers reach the list through getResult().getSubjectData(), and
 * getResult() is null until setResult has run.
 */
package com.brasanix.shop.bean;

import java.util.List;

public class SubjectData{

	/**
	 * recommended_number : 0
	 */

	private ResultBean result;

	public ResultBean getResult() {
		return result;
	}

	public void setResult(ResultBean result) {
		this.result = result;
	}

	/**
	 * Nested payload whose fields stay null, or 0 for the count, until set, so check
	 * getSubjectData for null before iterating.
	 */
	public static class ResultBean {
		private String advertisement;
		/**
		 * The underscore keeps this name identical to the recommended_number key in the sample
		 * above.
		 */
		private int recommended_number;
		private List<MallSpecialsBean> subjectData;

		public String getAdvertisement() {
			return advertisement;
		}

		public void setAdvertisement(String advertisement) {
			this.advertisement = advertisement;
		}

		public int getRecommended_number() {
			return recommended_number;
		}

		public void setRecommended_number(int recommended_number) {
			this.recommended_number = recommended_number;
		}

		public List<MallSpecialsBean> getSubjectData() {
			return subjectData;
		}

		public void setSubjectData(List<MallSpecialsBean> subjectData) {
			this.subjectData = subjectData;
		}

	}
}
