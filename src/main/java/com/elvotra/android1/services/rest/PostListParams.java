/*
 * Builds the post-list query from the account key, optional search text, sort name, skip offset
 * and leaf-search flag, plus a fixed size of 10.
 */
package com.elvotra.android1.services.rest;

import android.content.ContentValues;

final class PostListParams implements QueryWriter
	{

		final String accountKey;
		final String query;
		final String sortingCodeName;
		final long skip;
		final boolean searchLeafs;

		PostListParams(
			final String accountKey, 
			final String query, 
			final String sortingCodeName, 
			final long skip, 
			final boolean searchLeafs) {
			this.accountKey = accountKey;
			this.query = query;
			this.sortingCodeName = sortingCodeName;
			this.skip = skip;
			this.searchLeafs = searchLeafs;
		}
		
		public void fillValues(ContentValues contentValues) {
            contentValues.put("accountKey", accountKey);
			// Null or empty search text leaves the query key out entirely rather than sending an
			// empty value.
			if((query != null) && !query.isEmpty()) {
				contentValues.put("query", query);
			}
            contentValues.put("size", 10);
			contentValues.put("sortingCodeName", sortingCodeName);
			// skip and searchLeafs are stored as Long and Boolean values, not as text.
			contentValues.put("skip", skip);		
		    contentValues.put("searchLeafs", searchLeafs);
		}
	}
