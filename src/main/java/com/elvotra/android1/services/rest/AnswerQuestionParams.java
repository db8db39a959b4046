/*
 * Supplies the query parameters for answering a question: the post key and the answer text,
 * written under the names postKey and answer.
 */
package com.elvotra.android1.services.rest;

import android.content.ContentValues;

final class AnswerQuestionParams implements QueryWriter {
	final String postKey;
	final String answer;

	AnswerQuestionParams(final String postKey, final String answer) {
		this.postKey = postKey;
		this.answer = answer;
	}

	public void fillValues(final ContentValues contentValues) {
		contentValues.put("postKey", postKey);
		contentValues.put("answer", answer);
	}
}
